/*
 * Subclasses only bind a name into a holder. Positions 0 to 6 map to Sunday through Saturday,
 * matching the seven columns of NavDataPicker's title row.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * The date picker's row of week days, Sunday first, as their short names.
 */
public abstract class BaseTitleDatePickerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Fixed to English, so the names do not follow the device's language. Index 0 of the array is
     * never read.
     */
    private final String[] titles = DateFormatSymbols.getInstance(Locale.ENGLISH).getShortWeekdays();

    protected abstract void onBindViewHolderCustom(VH holder, String title);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // getShortWeekdays is indexed by Calendar's days, Sunday (1) to Saturday (7)
        onBindViewHolderCustom(holder, titles[position + 1]);
    }

    @Override
    public int getItemCount() {
        return 7;
    }
}
