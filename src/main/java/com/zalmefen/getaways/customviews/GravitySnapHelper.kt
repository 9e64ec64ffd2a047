/*
 * RecyclerView's snapping calls two steps here: findSnapView picks the attached tile whose chosen
 * edge is nearest the list's padded edge, and calculateDistanceToFinalSnap returns how far to
 * scroll so that edge meets it. Both steps share one cached OrientationHelper and the same
 * start-or-end choice, so they always measure the same edge. A list that does not scroll sideways
 * gets no snap view and a zero distance.
 */
package com.zalmefen.getaways.customviews

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that a tile lines up with the start edge (Gravity.START) or the end
 * edge (Gravity.END) of the list, where LinearSnapHelper would centre it. Right-to-left layouts
 * swap the two edges.
 */
class GravitySnapHelper(private val gravity: Int) : LinearSnapHelper() {

    /**
     * Cached for one layout manager; helper() builds a new one when the list gets another layout
     * manager.
     */
    private var helper: OrientationHelper? = null

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        helper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }

    /**
     * True means tiles are measured by their start edges. The inequality acts as an exclusive or:
     * START in a left-to-right layout, or END in a right-to-left one, gives true.
     */
    private fun snapsToStart(layoutManager: RecyclerView.LayoutManager): Boolean =
        (gravity == Gravity.START) != (layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL)

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = helper(layoutManager)
            out[0] = if (snapsToStart(layoutManager))
                // Example: a tile starting at 40 px with 16 px of start padding gives 24, a 24 px
                // scroll forward that brings the tile's start to the padding.
                helper.getDecoratedStart(targetView) - helper.startAfterPadding
            else
                helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        }
        return out
    }

    /**
     * The tile nearest to the snapping edge; null for a list that does not scroll sideways.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) return null
        val helper = helper(layoutManager)
        val toStart = snapsToStart(layoutManager)
        val edge = if (toStart) helper.startAfterPadding else helper.endAfterPadding
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }.minByOrNull {
            Math.abs((if (toStart) helper.getDecoratedStart(it) else helper.getDecoratedEnd(it)) - edge)
        }
    }
}
