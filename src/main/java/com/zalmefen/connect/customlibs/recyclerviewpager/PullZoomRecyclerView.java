/*
 * Wraps a RecyclerView it creates itself and watches touches before the list sees them. A press
 * made while the list is at its top arms a pull, and a later downward move takes the gesture from
 * the list. While it owns the gesture, it sets the zoom view's layout height from the drag, and it
 * restores the resting height on release or cancel. Nothing happens until setZoomView has been
 * called.
 */
package com.zalmefen.connect.customlibs.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose header (the zoom view, inside the header container) grows while the list,
 * already at its top, is pulled further down, and springs back when released.
 */
public class PullZoomRecyclerView extends FrameLayout {

    /** How much of the pull goes into the header's height. */
    private static final float PULL_RATIO = 0.5f;

    private final RecyclerView recyclerView;
    private View zoomView;
    private View headerContainer;
    private int headerHeight;
    /**
     * The Y of the press that armed a pull, or -1 when no pull is armed. Every check below treats
     * a negative value as not armed.
     */
    private float pullStartY = -1;

    public PullZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setHeaderContainer(View headerContainer) {
        this.headerContainer = headerContainer;
    }

    /** The header's height when not pulled. */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    private boolean atTop() {
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reset on every press, so an armed pull never carries over from an earlier gesture. A
            // press while the list is scrolled down leaves it unarmed.
            pullStartY = atTop() ? event.getY() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pullStartY >= 0 && zoomView != null
                && event.getY() > pullStartY && atTop()) {
            // Only a downward move while still at the top takes the gesture. From then on, events
            // go to onTouchEvent and the list stops scrolling.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomView == null || pullStartY < 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving back above the start point clamps the extra to zero instead of shrinking
                // the header. For example, a 200px resting height dragged 120px down becomes 200 +
                // 60 = 260px.
                setZoomHeight(baseHeight() + (int) (Math.max(0, event.getY() - pullStartY) * PULL_RATIO));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setZoomHeight(baseHeight());
                pullStartY = -1;
                return true;
            default:
                return true;
        }
    }

    private int baseHeight() {
        if (headerHeight <= 0) {
            // When no height was given, the first pull takes the current height of the container
            // (or of the zoom view) and keeps it. That measurement must happen before the header
            // has grown.
            headerHeight = headerContainer != null ? headerContainer.getHeight() : zoomView.getHeight();
        }
        return headerHeight;
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }
}
