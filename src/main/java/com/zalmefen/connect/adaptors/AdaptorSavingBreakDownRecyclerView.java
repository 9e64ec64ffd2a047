/*
 * Shows one row per savings category with its name, a currency-prefixed whole-number saving and a
 * progress bar that animates to the category's percentage of total savings. Each row reads its own
 * total from the item, so rows need not share one total. setData only replaces the list reference
 * and calls no notify method.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.ModelRedemptionSummeryResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AdaptorSavingBreakDownRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created on first use in getFormattedNumberValues and reused for every later row.
     */
    private DecimalFormat formatter;
    private Activity activity;
    private List<ModelRedemptionSummeryResponse.ProgressData> itemsList;

    public AdaptorSavingBreakDownRecyclerView(FragmentActivity activity, List<ModelRedemptionSummeryResponse.ProgressData> progressItems) {
        this.activity = activity;
        this.itemsList = progressItems;
    }

    private void bindProgressRowView(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderProgress viewHolder = (ViewHolderProgress) holder;

        viewHolder.tvTitle.setText(itemsList.get(position).getName());

        // For currency "USD" and savings 2500.0 the text reads "USD 2,500".
        viewHolder.tvSavingAmount.setText(String.format("%s %s", itemsList.get(position).getCurrency(),
                getFormattedNumberValues(itemsList.get(position).getSavings())));
        // Animate the bar towards this item's share of the total savings
        ObjectAnimator animation = ObjectAnimator.ofInt(viewHolder.pbrValue, "progress", calculateProgress(itemsList.get(position).getTotal_savings(), itemsList.get(position).getSavings()));
        // Each bind starts a new half-second animation, so a row replays its fill whenever it is
        // rebound.
        animation.setDuration(500); //in milliseconds
        animation.start();

    }

    private String getFormattedNumberValues(double value) {
        if (formatter == null) {
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
            // The pattern groups thousands with no decimals, and English symbols keep the comma
            // separator on any device locale; 1234567.8 formats as "1,234,568".
            formatter = new DecimalFormat("###,###,###,###", otherSymbols);
        }
        // Savings above zero but at most one show as "1", so a small saving such as 0.4 never
        // reads as "0"; zero and negative values show "0".
        if (value > 0.0 && value <= 1.00) {
            return "1";
        } else if (value <= 0.0) {
            return "0";
        } else {
            return "" + formatter.format(value);
        }

    }

    @Override
    public int getItemCount() {
        return itemsList != null ? itemsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding a row is printed and that row is left as it was.
        try {
            bindProgressRowView(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_breakdown_progress, parent, false);
        return new ViewHolderProgress(itemView);
    }

    public void setData(List<ModelRedemptionSummeryResponse.ProgressData> progressData) {
        itemsList = progressData;
    }

    private int calculateProgress(double totalSavings, double catSavings) {
        // The share is scaled to a whole percentage by truncation, so total 400 and category 150
        // give 37.5, cast to 37.
        return (int) ((catSavings / totalSavings) * 100);
    }

    public static class ViewHolderProgress extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvSavingAmount;
        private ProgressBar pbrValue;

        public ViewHolderProgress(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_breakdown_item_title);
            tvSavingAmount = itemView.findViewById(R.id.tv_breakdown_saving_amount);
            pbrValue = itemView.findViewById(R.id.pb_breakdown_value);
        }
    }
}
