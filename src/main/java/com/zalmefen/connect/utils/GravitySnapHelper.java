/*
 * Changes two steps of LinearSnapHelper for horizontal lists. findSnapView picks the item to line
 * up, and calculateDistanceToFinalSnap gives the scroll that puts that item's edge on the padded
 * start or end. Both read the layout direction on every call, so gravity is taken in layout terms
 * and flips under right-to-left.
 */
package com.zalmefen.connect.utils;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that an item lines up with its start (Gravity.START) or end
 * (Gravity.END) edge, instead of the centre as LinearSnapHelper does.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    /**
     * Built lazily by helper and rebuilt when the list's layout manager changes.
     */
    private OrientationHelper horizontalHelper;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private boolean snapsToStart(RecyclerView.LayoutManager layoutManager) {
        boolean rtl = layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // In right-to-left the start edge is on the right, so START lines up the right-hand edge:
        // gravity START gives true, rtl gives true, and true != true is false.
        return (gravity == Gravity.START) != rtl;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = helper(layoutManager);
            // Example: an item whose start is at 30 px, with 16 px padding, needs a scroll of 14
            // px; a negative value scrolls back. The vertical distance stays 0.
            out[0] = snapsToStart(layoutManager)
                    ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                    : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical or non-linear managers fall back to centring.
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = helper(layoutManager);
        boolean start = snapsToStart(layoutManager);
        // Adapter order already follows layout direction, so the first visible item sits at the
        // start edge even in right-to-left.
        boolean first = gravity == Gravity.START;
        int position = first ? linear.findFirstVisibleItemPosition() : linear.findLastVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        View child = layoutManager.findViewByPosition(position);
        // Past the list's end there is nothing to line up; a half-hidden item gives way to its
        // neighbour.
        boolean atEnd = first ? linear.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                : linear.findFirstCompletelyVisibleItemPosition() == 0;
        if (child == null || atEnd) {
            return null;
        }
        int visible = start ? helper.getDecoratedEnd(child) - helper.getStartAfterPadding()
                : helper.getEndAfterPadding() - helper.getDecoratedStart(child);
        // Example with a 200 px item snapping to the start: 120 px still showing gives 240 >= 200,
        // so that item is chosen; 80 px gives 160, so the next item is chosen instead.
        if (visible * 2 >= helper.getDecoratedMeasurement(child)) {
            return child;
        }
        // If that neighbour is not laid out, null comes back and nothing snaps.
        return layoutManager.findViewByPosition(first ? position + 1 : position - 1);
    }
}
