/*
 * Lays out RecyclerView items in a single row or column that exactly fills the list. Each
 * generated layout param is resized to an equal share of the padded width or height, and scrolling
 * is switched off in both directions. All three generateLayoutParams paths route through
 * spanLayoutSize, so items get their share however their params are created.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SortOptionRecyclerViewLinearLayoutManager : LinearLayoutManager {


    private val TAG = "SpanningLinearLayout"

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Space inside the padding, e.g. width 1080 with 20 px padding on each side gives 1040.
     */
    private fun getHorizontalSpace(): Int {
        return width - paddingRight - paddingLeft
    }

    private fun getVerticalSpace(): Int {
        return height - paddingBottom - paddingTop
    }

    // Splits the available space evenly between all items so nothing scrolls
    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == HORIZONTAL) {
            layoutParams.width = (getHorizontalSpace() / itemCount).toDouble().roundToInt()
        } else if (orientation == VERTICAL) {
            layoutParams.height = (getVerticalSpace() / itemCount).toDouble().roundToInt()
        }
        val TAG = "spanLayoutSize"
        val s = TAG + ":" + getHorizontalSpace() + " width: " + layoutParams.width + " height: " + layoutParams.height + " Count: " + itemCount
        return layoutParams
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return spanLayoutSize(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return spanLayoutSize(super.generateLayoutParams(c, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return spanLayoutSize(super.generateLayoutParams(lp))
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
    override fun canScrollVertically(): Boolean {
        return false
    }
}
