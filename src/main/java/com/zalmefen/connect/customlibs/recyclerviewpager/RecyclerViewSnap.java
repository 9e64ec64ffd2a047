/*
 * Tracks one current page index, starting at 0, and updates it only when scrolling comes to rest
 * under a LinearLayoutManager; any other layout manager leaves it unchanged. Listeners are called
 * in the order they were added, with the old and new index, and only when the index actually
 * differs.
 */
package com.zalmefen.connect.customlibs.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list read as pages: when a scroll settles, its listeners hear which page (the first
 * fully shown item, else the first shown) has become current.
 */
public class RecyclerViewSnap extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> pageChangedListeners = new ArrayList<>();
    private int currentPage = 0;

    public RecyclerViewSnap(Context context) {
        this(context, null);
    }

    public RecyclerViewSnap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // A partly shown item counts only when no item is fully shown, as when an item is wider
        // than the list. NO_POSITION from both lookups, as with an empty list, changes nothing.
        int page = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (page == NO_POSITION) {
            page = layoutManager.findFirstVisibleItemPosition();
        }
        if (page != NO_POSITION && page != currentPage) {
            int oldPage = currentPage;
            currentPage = page;
            for (OnPageChangedListener listener : pageChangedListeners) {
                listener.OnPageChanged(oldPage, page);
            }
        }
    }
}
