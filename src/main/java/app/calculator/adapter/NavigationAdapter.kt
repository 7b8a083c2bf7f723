/*
 * Builds the navigation list of calculators for a RecyclerView as two sections: an optional
 * favorites section and a section with the remaining calculators, each led by a category header
 * row. The full ordered set of calculators is read once from a typed array resource when the
 * adapter is created. setFavorites splits that set into the two arrays from which getItemCount,
 * getItemViewType and getCalculatorAt all derive positions. onCreateViewHolder picks a header or
 * calculator row by view type, and onBindViewHolder fills the row and routes taps to the
 * registered listener. Until setFavorites is called, both arrays are empty and the list shows no
 * rows.
 */
package app.calculator.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.type.Calculator

/**
 * setFavorites redraws the whole list with notifyDataSetChanged rather than sending per-item
 * change events, and this annotation silences the lint warning about that.
 */
@SuppressLint("NotifyDataSetChanged")
class NavigationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 계산기 타입 순서를 저장
    private val calculators = App.appContext.resources
        .obtainTypedArray(R.array.list_calculator).run {
            // Each entry is a string resource id, mapped to its Calculator in array order, so the
            // resource order sets the order of the others section. Ids with no branch, and entries
            // with no resource id (which read as the default 0), fall back to GENERAL_CALCULATOR,
            // so the array can then hold that constant more than once.
            Array(length()) { index ->
                when (getResourceId(index, 0)) {
                    R.string.general_calculator -> Calculator.GENERAL_CALCULATOR
                    R.string.health_calculator -> Calculator.HEALTH_CALCULATOR
                    R.string.radix_converter -> Calculator.RADIX_CONVERTER
                    R.string.currency_converter -> Calculator.CURRENCY_CONVERTER
                    R.string.unit_converter -> Calculator.UNIT_CONVERTER
                    R.string.date_calculator -> Calculator.DATE_CALCULATOR
                    R.string.korea_lunar_date_converter -> Calculator.KOREA_LUNAR_CALCULATOR
                    R.string.world_time_converter -> Calculator.WORLD_TIME_CONVERTER
                    R.string.gpa_calculator -> Calculator.GPA_CALCULATOR
                    R.string.sales_tax_calculator -> Calculator.SALES_TAX_CALCULATOR
                    R.string.discount_calculator -> Calculator.DISCOUNT_CALCULATOR
                    R.string.fuel_efficiency_calculator -> Calculator.FUEL_EFFICIENCY_CALCULATOR
                    R.string.fuel_cost_calculator -> Calculator.FUEL_COST_CALCULATOR
                    R.string.severance_pay_calculator -> Calculator.SEVERANCE_PAY_CALCULATOR
                    R.string.annual_allowance_calculator -> Calculator.ANNUAL_ALLOWANCE_CALCULATOR
                    R.string.ovulation_calculator -> Calculator.OVULATION_CALCULATOR
                    R.string.tip_calculator -> Calculator.TIP_CALCULATOR
                    R.string.automobile_tax_calculator -> Calculator.AUTOMOBILE_TAX_CALCULATOR
                    R.string.loan_calculator -> Calculator.LOAN_CALCULATOR
                    R.string.salary_calculator -> Calculator.SALARY_CALCULATOR
                    R.string.savings_calculator -> Calculator.SAVINGS_CALCULATOR
                    R.string.unit_price_calculator -> Calculator.UNIT_PRICE_CALCULATOR
                    else -> Calculator.GENERAL_CALCULATOR
                }
            }
    }

    /**
     * Implemented by the host to react when a calculator row is tapped.
     */
    interface OnCalculatorClickListener {
        fun onCalculatorSelected(calculator: Calculator)
    }

    /**
     * Holds favorites in the caller's order, limited to calculators in the resource list; it
     * drives the first section.
     */
    private var favorites: Array<Calculator> = emptyArray()
    /**
     * Holds resource-list calculators not chosen as favorites, kept in resource order.
     */
    private var others: Array<Calculator> = emptyArray()
    /**
     * Stays null until setOnCalculatorClickListener is called; taps are ignored while it is null.
     */
    private var listener: OnCalculatorClickListener? = null

    /**
     * Replaces both sections and redraws the list. Example: resource list [A, B, C] with favorites
     * [C, X] gives favorites [C] and others [A, B], since X is not in the list. Duplicates in the
     * input stay duplicated, and an empty input moves every calculator into others.
     */
    fun setFavorites(favorites: Array<Calculator>) {
        // 현재 계산기 목록에 있는 즐겨찾기만 필터링
        val validFavorites = favorites.filter { calculators.contains(it) }
        // 즐겨찾기에 포함되지 않은 계산기들만 others로 설정
        val filteredOthers = calculators.filter { it !in favorites }

        this.favorites = validFavorites.toTypedArray()
        this.others = filteredOthers.toTypedArray()

        notifyDataSetChanged()
    }

    /**
     * Compares against the enum constant name, case-sensitively, and checks only the resource
     * list, not favorites.
     */
    fun containsCalculator(name: String): Boolean {
        return calculators.any { it.name == name }
    }

    fun setOnCalculatorClickListener(listener: OnCalculatorClickListener) {
        this.listener = listener
    }

    /**
     * Each non-empty section adds one header plus its items; an empty section adds nothing, not
     * even its header. Example: 2 favorites and 5 others give 3 + 6 = 9 rows.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (favorites.isNotEmpty()) {
            count += 1 + favorites.size  // 헤더 + 즐겨찾기 항목들
        }
        if (others.isNotEmpty()) {
            count += 1 + others.size  // 헤더 + 나머지 항목들
        }
        return count
    }

    /**
     * Row layout with 2 favorites: 0 is a header, 1–2 are favorites, 3 is a header, and 4 onward
     * are others. With no favorites, favoritesSize is 0, so the others header sits at position 0.
     * The -1 result is only reached for positions past the item count.
     */
    override fun getItemViewType(position: Int): Int {
        val favoritesSize = if (favorites.isNotEmpty()) 1 + favorites.size else 0

        return when {
            position < favoritesSize -> {
                if (position == 0) TYPE_CATEGORY else TYPE_FAVORITE
            }
            others.isNotEmpty() -> {
                if (position - favoritesSize == 0) TYPE_CATEGORY else TYPE_OTHER
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                // Position 0 with favorites is the favorites header. Any other header, including
                // the others header at position 0 when there are no favorites, shows the
                // all-calculators title.
                val isFirstPosition = position == 0
                val hasFavorites = favorites.isNotEmpty()
                
                holder.setCategory(
                    if (isFirstPosition && hasFavorites) {
                        App.appContext.getString(R.string.favorites)
                    } else {
                        App.appContext.getString(R.string.all_calculators)
                    }
                )
            }

            is CalculatorViewHolder -> {
                // Header positions map to null, so binding is skipped unless the position resolves
                // to a calculator.
                val calculator = getCalculatorAt(position)
                if (calculator != null) {
                    holder.bind(calculator)
                    // Holders are recycled across positions, so the click listener is reset on
                    // every bind to capture this position's calculator.
                    holder.itemView.setOnClickListener { onItemClick(calculator) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than TYPE_CATEGORY, favorite and other alike, uses the same calculator
        // row layout.
        return if (viewType == TYPE_CATEGORY) {
            CategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_navigation_category, parent, false)
            )
        } else {
            CalculatorViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_navigation, parent, false)
            )
        }
    }

    /**
     * Maps an adapter position back to its calculator by removing header rows: one for favorites,
     * or the whole favorites block plus one for others. Example: with 2 favorites, position 5
     * gives 5 − 3 − 1 = 1, the second entry of others. Header positions return null.
     */
    fun getCalculatorAt(position: Int): Calculator? {
        return when (getItemViewType(position)) {
            TYPE_FAVORITE -> favorites[position - 1]
            TYPE_OTHER -> {
                val favoritesSize = if (favorites.isNotEmpty()) 1 + favorites.size else 0
                others[position - favoritesSize - 1]
            }
            else -> null
        }
    }

    fun onItemClick(calculator: Calculator) {
        // Does nothing when no listener has been set.
        listener?.onCalculatorSelected(calculator)
    }

    /**
     * Favorite and other rows share a layout but keep separate types, so getCalculatorAt knows
     * which array to index.
     */
    companion object {
        private const val TYPE_CATEGORY = 0
        private const val TYPE_FAVORITE = 1
        private const val TYPE_OTHER = 2
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created, so each bind only sets text.
         */
        private val categoryView: TextView = itemView.findViewById(R.id.nav_category)

        fun setCategory(category: String) {
            categoryView.text = category
        }
    }

    class CalculatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Declared as a plain View because the icon is applied as its background, not as an image
         * source.
         */
        private val iconView: View = itemView.findViewById(R.id.nav_icon)
        private val titleView: TextView = itemView.findViewById(R.id.nav_title)

        @DrawableRes
        fun getIconResource(calculator: Calculator): Int {
            var iconResource = R.drawable.icon_cal_basic
            when (calculator) {
                Calculator.DATE_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_dday
                }

                Calculator.CURRENCY_CONVERTER -> {
                    iconResource = R.drawable.icon_cal_exchangerate
                }

                Calculator.HEALTH_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_bmi
                }

                Calculator.KOREA_LUNAR_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_solarlunar
                }

                Calculator.WORLD_TIME_CONVERTER -> {
                    iconResource = R.drawable.icon_cal_worldwideclock
                }

                Calculator.GPA_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_grade
                }

                Calculator.SALES_TAX_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_tax
                }

                Calculator.DISCOUNT_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_sale
                }

                Calculator.FUEL_EFFICIENCY_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_fuelefficiency
                }

                Calculator.FUEL_COST_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_fuelcost
                }

                Calculator.SEVERANCE_PAY_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_retiringallowance
                }

                Calculator.ANNUAL_ALLOWANCE_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_annualallowance
                }

                Calculator.OVULATION_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_ovulationday
                }

                Calculator.TIP_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_tip
                }

                Calculator.AUTOMOBILE_TAX_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_cartax
                }

                Calculator.LOAN_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_loan
                }

                Calculator.SALARY_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_yearlyincome
                }

                Calculator.SAVINGS_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_savings
                }

                Calculator.UNIT_CONVERTER -> {
                    iconResource = R.drawable.icon_cal_unit
                }

                Calculator.RADIX_CONVERTER -> {
                    iconResource = R.drawable.icon_cal_hexadecimal
                }

                Calculator.UNIT_PRICE_CALCULATOR -> {
                    iconResource = R.drawable.icon_cal_unitprice
                }

                else -> {}
            }
            return iconResource
        }

        fun bind(calculator: Calculator) {
            val ctx = itemView.context
            // Sets the icon as the background and the title from the calculator's stringId, both
            // using the row's own context.
            iconView.setBackgroundResource(getIconResource(calculator))
            titleView.text = ctx.getString(calculator.stringId)
        }
    }
}
