/*
 * Adapter for the picker's title rows. Every row is inflated from one layout whatever its view
 * type, and its holder looks up the tv_title TextView once. onBindViewHolderCustom then writes the
 * supplied title string into that cached view.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;

public class SampleTitleAdapter extends BaseTitleDatePickerAdapter<SampleTitleAdapter.TitleViewHolder> {

    @Override
    protected void onBindViewHolderCustom(TitleViewHolder holder, String title) {
        holder.tvTitle.setText(title);
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_title_item_gta, parent, false));
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
