/*
 * Feeds a ListView with outlet rows, each showing a name, a formatted distance and an optional
 * address. getView fills one row per position from the list passed to the constructor, and caches
 * the row's child views in a holder stored in the row's tag. setSelectedOutlet stores one
 * highlighted position and redraws; getView paints that row light gray and every other row
 * transparent.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.ModelOutletItem;

import java.util.List;

public class AdaptorOtherLocationsListview extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private List<ModelOutletItem> outletsArrayList;

    /**
     * Position of the highlighted row, where -1 means none. The value is not checked against the
     * list size, so an out-of-range position simply matches no row.
     */
    private int selectedOutLet = -1;

    public AdaptorOtherLocationsListview(Context context, List<ModelOutletItem> outletsArrayList, String venderName) {
        this.outletsArrayList = outletsArrayList;
        layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Formats a distance for display. Zero gives an empty string, and values up to and including
     * 1000 get " m", so 450 gives "450 m" and 1000 gives "1000 m". Larger values are divided by
     * 1000 and get " km". Any exception, such as one from a null item, also yields an empty
     * string.
     */
    private String getDistance(ModelOutletItem item) {
        try {
            if (item.getDistance() <= 1000) {
                if (item.getDistance() != 0)
                    return item.getDistance() + " m";
                else
                    return "";
            } else {
                return item.getDistance() / 1000 + " km";
            }
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        if (outletsArrayList != null) {
            count = outletsArrayList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OtherLocationsViewHolder otherLocationsViewHolder;
        if (view == null) {
            view = layoutInflator.inflate(R.layout.layout_item_other_outlet, null);
            otherLocationsViewHolder = new OtherLocationsViewHolder();
            otherLocationsViewHolder.textViewOtherOutletName = view.findViewById(R.id.textview_outlet_name);
            otherLocationsViewHolder.textViewOtherOutletDistance = view.findViewById(R.id.textview_distance);
            otherLocationsViewHolder.textViewOtherOutltAddress = view.findViewById(R.id.textview_outlet_location);
            otherLocationsViewHolder.imageViewMArcehntIcon = view.findViewById(R.id.imageview_other_outlet_marchent);
            view.setTag(otherLocationsViewHolder);
        } else {
            // A recycled row still shows the previous outlet's text. Clearing it matters because
            // the address below is only set when it is non-null, so a missing address would
            // otherwise show the earlier row's value.
            otherLocationsViewHolder = (OtherLocationsViewHolder) view.getTag();
            otherLocationsViewHolder.textViewOtherOutletName.setText("");
            otherLocationsViewHolder.textViewOtherOutletDistance.setText("");
            otherLocationsViewHolder.textViewOtherOutltAddress.setText("");
        }
        try {
            otherLocationsViewHolder.textViewOtherOutletName.setText(outletsArrayList.get(position).getName());
            otherLocationsViewHolder.textViewOtherOutletDistance.setText(getDistance(outletsArrayList.get(position)));

            if (outletsArrayList.get(position).getHuman_location() != null) {
                otherLocationsViewHolder.textViewOtherOutltAddress.setText(outletsArrayList.get(
                        position).getHuman_location());
            }

            // Both branches set the background, so a recycled row that was highlighted before
            // loses its gray when it now shows another position.
            if (selectedOutLet != -1 && selectedOutLet == position) {
                view.setBackgroundColor(Color.LTGRAY);
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Changes the highlighted row and calls notifyDataSetChanged so visible rows are rebuilt with
     * the new background. Pass -1 to clear the highlight.
     */
    public void setSelectedOutlet(int selectedOutLet) {
        this.selectedOutLet = selectedOutLet;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so getView looks them up only once per inflated row.
     */
    private class OtherLocationsViewHolder {
        TextView textViewOtherOutletName;
        TextView textViewOtherOutletDistance;
        TextView textViewOtherOutltAddress;
        ImageView imageViewMArcehntIcon;
    }
}
