/*
 * Adds nothing to its parent class: the constructor passes the layout manager straight through, so
 * all end-of-list behaviour lives in com.zalmefen.getaways.utils.RecyclerViewScrollEndListener.
 */
package com.zalmefen.connect.customviews;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The list scroll listener that the hotel module has in com.zalmefen.getaways.utils, under the
 * name the offers and search screens use: onScrolledToEnd fires near the end of the list.
 */
public class RecyclerViewScrollEndListener extends com.zalmefen.getaways.utils.RecyclerViewScrollEndListener {

    public RecyclerViewScrollEndListener(LinearLayoutManager recylerViewLayoutManager) {
        super(recylerViewLayoutManager);
    }
}
