/*
 * Everything is drawn in onDrawOver, after the tiles, into the strip that getItemOffsets adds
 * below them. The sizes are dp, turned into pixels once.
 */
package com.zalmefen.getaways.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of dots under a sideways list, one for each tile, the first visible tile's dot
 * filled. A list of one tile draws none. It reserves the dots' height below the tiles.
 */
class CirclePagerIndicatorDecoration : RecyclerView.ItemDecoration() {

    /**
     * Uses the system display density: at density 2, the radius is 6px, the spacing 16px and the
     * strip 32px.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density
    private val height = 16 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count < 2) return
        // With no visible tile this is -1, and no dot is filled; any other layout manager always
        // fills the first dot.
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        // The span from the first dot's centre to the last. At 16px spacing, 5 dots span 64px, and
        // in a 400px-wide list the first dot sits at x = 168.
        val width = (count - 1) * spacing
        val startX = (parent.width - width) / 2f
        val y = parent.height - height / 2f
        for (i in 0 until count) {
            paint.color = if (i == active) Color.DKGRAY else Color.LTGRAY
            c.drawCircle(startX + i * spacing, y, radius, paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height.toInt()
    }
}
