/*
 * The decision is made on each move from the total offset since the finger went down. The list
 * still runs its own touch handling through super.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A sideways list inside a vertical one: while a drag moves it sideways it keeps the parent from
 * taking the gesture, so the outer list scrolls only on vertical drags.
 */
class NestedScrollAwareRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            // Sideways wins only when the horizontal offset is strictly larger. A move of 30px
            // right and 10px down blocks the parent; 10px right and 30px down, or equal offsets,
            // let it intercept.
            MotionEvent.ACTION_MOVE -> parent?.requestDisallowInterceptTouchEvent(
                Math.abs(e.x - downX) > Math.abs(e.y - downY)
            )
        }
        return super.onInterceptTouchEvent(e)
    }
}
