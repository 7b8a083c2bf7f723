// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryAdapter of the com.zenvitec SDK (absent):
// the single filter row, a chip per category; a tap selects it and tells the listener.
package com.zenvitec.buzzad.benefit.presentation.feed.category

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CategoryAdapter(
    private val context: Context,
    private val textSelectedColor: Int,
    private val textDefaultColor: Int,
    private val backgroundSelectedColor: Int,
    private val backgroundDefaultColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var categories: List<FeedCategory> = emptyList()
    private var selected = 0
    private var listener: OnCategoryChangedListener? = null

    /** A new list selects its first category again. */
    fun setCategories(categories: List<FeedCategory>) {
        this.categories = categories
        selected = 0
        notifyDataSetChanged()
    }

    fun setOnCategoryChangedListener(listener: OnCategoryChangedListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context)
        val scroll = HorizontalScrollView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(row)
        }
        return object : RecyclerView.ViewHolder(scroll) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = (holder.itemView as ViewGroup).getChildAt(0) as LinearLayout
        row.removeAllViews()
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        categories.forEachIndexed { index, category ->
            row.addView(TextView(row.context).apply {
                text = category.name
                tag = category.tag
                isSelected = index == selected
                setPadding(padding * 2, padding, padding * 2, padding)
                setTextColor(if (isSelected) textSelectedColor else textDefaultColor)
                background = GradientDrawable().apply {
                    cornerRadius = padding * 2f
                    color = ColorStateList.valueOf(if (isSelected) backgroundSelectedColor else backgroundDefaultColor)
                }
                setOnClickListener {
                    selected = index
                    onBindViewHolder(holder, position)
                    listener?.onCategoryChanged(category)
                }
            })
        }
    }
}
