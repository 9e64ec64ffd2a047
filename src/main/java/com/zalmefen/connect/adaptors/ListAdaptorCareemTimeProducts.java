/*
 * A ListView adapter that lists each product time in a CareemTimeResponse by display name, with
 * its ETA converted to whole minutes. setProductsArray swaps in a new response and refreshes the
 * list. Rows reuse a holder kept in the view's tag.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.CareemTimeResponse;

/**
 * <h>ListAdaptorCareemTimeProducts class</h>
 * <p>
 * Lists Careem products with their estimated arrival time in minutes.
 * </p>
 */
public class ListAdaptorCareemTimeProducts extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private CareemTimeResponse careemTimeResponse;

    /**
     * Stored as the row view's tag, so findViewById runs only when a row is first inflated.
     */
    public class CareemProdViewHolder {
        public TextView tvProductName;
        public TextView tvProductTime;
    }

    public ListAdaptorCareemTimeProducts(Context activityContext) {
        layoutInflator = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Once a response is set, getTimes() must be non-null here.
        if (careemTimeResponse != null)
            return careemTimeResponse.getTimes().size();
        else
            return 0;

    }

    @Override
    public Object getItem(int position) {
        // Rows are addressed only by position; getItem and getItemId carry no data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CareemProdViewHolder careemProdViewHolder = null;
        if (convertView == null) {
            convertView = layoutInflator.inflate(R.layout.item_careem_list, parent, false);
            careemProdViewHolder = new CareemProdViewHolder();
            careemProdViewHolder.tvProductName = convertView.findViewById(R.id.tv_name);
            careemProdViewHolder.tvProductTime = convertView.findViewById(R.id.tv_time);
            convertView.setTag(careemProdViewHolder);

        } else {
            // A reused row is blanked so that a failed bind below shows empty text instead of
            // another product's values.
            careemProdViewHolder = (CareemProdViewHolder) convertView.getTag();
            careemProdViewHolder.tvProductName.setText("");
            careemProdViewHolder.tvProductTime.setText("");
        }
        try {
            // eta is divided by 60 in integer arithmetic and truncated: an eta of 150 becomes 2
            // and shows "2 Min".
            long esta = (careemTimeResponse.getTimes().get(position).getEta()) / 60;
            careemProdViewHolder.tvProductName.setText(careemTimeResponse.getTimes().get(position).getDisplay_name());
            careemProdViewHolder.tvProductTime.setText(String.format("%d Min", esta));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public void setProductsArray(CareemTimeResponse careemProducts) {
        this.careemTimeResponse = careemProducts;
        notifyDataSetChanged();
    }


}
