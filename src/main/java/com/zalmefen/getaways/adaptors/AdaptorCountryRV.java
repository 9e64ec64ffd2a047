/*
 * Shows a list of country entries as "name dial code" rows in a RecyclerView and highlights at
 * most one of them. The host passes in the list and a click listener, and each row's view holder
 * reports taps back through that listener with the row's adapter position. The host then calls
 * setSelectedCurency with a position, which stores it and rebinds every row so only that row gets
 * the grey background.
 */
package com.zalmefen.getaways.adaptors;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.ModelCountryCodes;

import java.util.List;

public class AdaptorCountryRV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private ItemClickListener clickListener;

    private List<ModelCountryCodes> currencyArrayList;

    /**
     * Index of the highlighted row; -1 means none, so every row is drawn transparent.
     */
    private int selectedCurrency = -1;

    public interface ItemClickListener {
        void rowclick(int position, int viewId);
    }


    public AdaptorCountryRV(Context context, ItemClickListener clickListener, List<ModelCountryCodes> currencyArrayList) {
        this.mContext = context;
        this.clickListener = clickListener;
        this.currencyArrayList = currencyArrayList;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return (currencyArrayList != null ? currencyArrayList.size() : 0);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        CurrencyViewHolder currencyViewholder = (CurrencyViewHolder) holder;
        // Text is updated only when the entry has a non-empty name, and the dial code is appended
        // after one space.
        if (!TextUtils.isEmpty(currencyArrayList.get(position).getName())) {
            currencyViewholder.tvCurrencyName.setText(currencyArrayList.get(position).getName()+" "+currencyArrayList.get(position).getDial_code());
        }

        // Every branch sets a background, because a recycled holder may still carry the highlight
        // from another position.
        if (this.selectedCurrency!=-1) {
            if (this.selectedCurrency == position) {
                currencyViewholder.viewBg.setBackgroundColor(mContext.getResources().getColor(R.color.colorGray8cGTA));
            } else {
                currencyViewholder.viewBg.setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));
            }
        } else {
            currencyViewholder.viewBg.setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));
        }

    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_layout_gta, parent, false);
        return new CurrencyViewHolder(v, clickListener);
    }

    private class CurrencyViewHolder extends RecyclerView.ViewHolder {
        private View viewBg;
        private TextView tvCurrencyName;
        private ItemClickListener clickListener;

        private CurrencyViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            viewBg = itemView.getRootView();
            tvCurrencyName = itemView.findViewById(R.id.tv_currency_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.rowclick(getAdapterPosition(), itemView.getId());
                }
            });

        }
    }

    



    public void setSelectedCurency(int position){
        this.selectedCurrency =position;
        // notifyDataSetChanged rebinds all rows, which clears the old highlight as well as
        // painting the new one.
        notifyDataSetChanged();
    }
}
