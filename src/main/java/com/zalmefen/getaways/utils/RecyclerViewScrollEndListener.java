/*
 * A RecyclerView scroll listener that, after every scroll event, checks the LinearLayoutManager's
 * fully visible positions and calls one of three hook methods. Subclasses override the hooks,
 * which do nothing by default.
 */
package com.zalmefen.getaways.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollEndListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager recylerViewLayoutManager;

    public RecyclerViewScrollEndListener(LinearLayoutManager recylerViewLayoutManager) {
        super();
        this.recylerViewLayoutManager = recylerViewLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The branches are checked in order, so at most one hook fires per scroll event; with one
        // item or none, no hook fires. Because this runs on every scroll, the same hook can fire
        // many times in a row.
        if(recylerViewLayoutManager.getItemCount() > 1 && recylerViewLayoutManager.findFirstCompletelyVisibleItemPosition() == 1){
            onScrolledToStart();
        }
        else if(recylerViewLayoutManager.getItemCount() > 1 && recylerViewLayoutManager.findFirstCompletelyVisibleItemPosition() == 3){
            onScrolledToMiddle();
        }
        else if(recylerViewLayoutManager.getItemCount() > 1 && recylerViewLayoutManager.findLastCompletelyVisibleItemPosition() >= recylerViewLayoutManager.getItemCount() - 5){
            onScrolledToEnd();
        }
    }

    public void onScrolledToEnd() {
    }

    public void onScrolledToStart() {
    }

    public void onScrolledToMiddle(){

    }
}
