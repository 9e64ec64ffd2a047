/*
 * Builds both lists in code, with no layout file. The title row takes the height it needs and the
 * grid fills the rest. Callers then set the two adapters. The grid's layout manager is made only
 * in setDataPickerAdapter.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The date picker view: the week days' row over the months' grid of seven columns, where a
 * month's title row takes the whole width.
 */
public class NavDataPicker extends LinearLayout {

    private final RecyclerView titleRecyclerView;
    private final RecyclerView contentRecyclerView;

    public NavDataPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleRecyclerView = new RecyclerView(context);
        // Seven columns, one for each week day that the title adapter returns.
        titleRecyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        addView(titleRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentRecyclerView = new RecyclerView(context);
        // A height of 0 with weight 1 gives the grid all the height left below the title row.
        addView(contentRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setTitleAdapter(BaseTitleDatePickerAdapter<?> adapter) {
        titleRecyclerView.setAdapter(adapter);
    }

    public void setDataPickerAdapter(final BaseSelectDataPickerAdapter<?> adapter) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A month title fills a whole row, so each month starts on a fresh row and its
                // blank cells push day 1 under its own week day.
                return adapter.getItemViewType(position) == BaseNavDate.TYPE_MONTH ? 7 : 1;
            }
        });
        contentRecyclerView.setLayoutManager(layoutManager);
        contentRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getContentRecyclerView() {
        return contentRecyclerView;
    }
}
