/*
 * Shows a single-row sort bar with two toggles, reward and discount, and reports the chosen sort
 * to an optional listener. The adapter's sortType is the only source of truth. A tap updates it,
 * updateSortOptions copies it onto the views' selected flags, and the listener is then told. Text
 * colour follows the selected flag through one shared ColorStateList. Clicks that happen before
 * setOnSortTypeSelectedListener is called still change sortType but reach no one.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.R

class AdSortingAdapter(context: Context, textSelectedColor: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once at construction and shared by all three labels, so every label recolours itself
     * when its selected flag changes.
     */
    private val textColors: ColorStateList = createTextColors(
        textSelectedColor,
        ContextCompat.getColor(
            context,
            R.color.bz_text_base
        )
    )

    private fun createTextColors(
        @ColorInt textSelectedColor: Int,
        @ColorInt textDisabledColor: Int
    ): ColorStateList {
        // States are matched in order, and the first match wins. A selected label takes
        // textSelectedColor, and any other label takes the bz_text_base colour passed in as
        // textDisabledColor.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )

        val colors = intArrayOf(textSelectedColor, textDisabledColor)

        return ColorStateList(states, colors)
    }

    enum class SortType {
        Reward,
        Discount,
        None
    }

    /**
     * Starts as None, so no option is highlighted on the first bind. It lives on the adapter
     * rather than the view, so it survives rebinding.
     */
    private var sortType: SortType = SortType.None

    fun getCurrentSortType(): SortType {
        return sortType
    }

    override fun getItemCount(): Int {
        // The bar is always exactly one row, and onBindViewHolder ignores position.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bz_view_feed_sort_options, parent, false)

        // This class never sets sortByText's selected flag, so the state list alone decides its
        // colour.
        view.findViewById<TextView>(R.id.sortByText).setTextColor(textColors)
        view.findViewById<TextView>(R.id.rewardText).setTextColor(textColors)
        view.findViewById<TextView>(R.id.discountText).setTextColor(textColors)
        return object : RecyclerView.ViewHolder(view) {}
    }

    interface OnSortTypeSelectedListener {
        fun onSortTypeSelected(sortType: SortType)
    }

    private var listener: OnSortTypeSelectedListener? = null

    fun setOnSortTypeSelectedListener(onSortTypeSelectedListener: OnSortTypeSelectedListener) {
        this.listener = onSortTypeSelectedListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val discountText = itemView.findViewById<TextView>(R.id.discountText)
        val rewardText = itemView.findViewById<TextView>(R.id.rewardText)

        // Reapplies the current sortType first, so a rebound or recycled row shows the stored
        // choice rather than stale flags.
        updateSortOptions(itemView)

        discountText.setOnClickListener {
            // This is a toggle that reads the view's selected flag, which updateSortOptions keeps
            // in step with sortType. For example, tapping discount while Reward is active gives
            // Discount, and tapping it again gives None.
            sortType = if (it.isSelected) {
                SortType.None
            } else {
                SortType.Discount
            }
            updateSortOptions(itemView)
            // The listener is called after the views are updated and also fires when the result is
            // None.
            listener?.onSortTypeSelected(sortType)
        }

        rewardText.setOnClickListener {
            sortType = if (it.isSelected) {
                SortType.None
            } else {
                SortType.Reward
            }
            updateSortOptions(itemView)
            listener?.onSortTypeSelected(sortType)
        }
    }

    /**
     * Leaves at most one of the two options selected, matching sortType exactly.
     */
    private fun updateSortOptions(itemView: View) {
        val discountText = itemView.findViewById<TextView>(R.id.discountText)
        val rewardText = itemView.findViewById<TextView>(R.id.rewardText)

        sortType.let {
            when (it) {
                SortType.Reward -> {
                    discountText.isSelected = false
                    rewardText.isSelected = true
                }

                SortType.Discount -> {
                    discountText.isSelected = true
                    rewardText.isSelected = false
                }

                SortType.None -> {
                    discountText.isSelected = false
                    rewardText.isSelected = false
                }
            }
        }
    }
}
