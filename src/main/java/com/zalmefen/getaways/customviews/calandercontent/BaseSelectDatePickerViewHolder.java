/*
 * Adds nothing to RecyclerView.ViewHolder beyond passing on the cell's view; it is the common
 * bound for the adapter's holder type.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of a date picker cell; the adapter listens to its clicks.
 */
public class BaseSelectDatePickerViewHolder extends RecyclerView.ViewHolder {
    public BaseSelectDatePickerViewHolder(View itemView) {
        super(itemView);
    }
}
