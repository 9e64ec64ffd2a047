/*
 * Shows a history list of pinged offers. Each row has an offer name, a merchant name, a sender or
 * recipient line, a short created date, a category icon and a merchant logo. The adapter owns its
 * list, which setOffersArray replaces wholesale before triggering a redraw; getView reads it
 * position by position through a view holder kept in each row's tag. The pinged-by and pinged-to
 * strings and both date formats are prepared once in the constructor and reused for every row.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.CategoriesController;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.models.ModelReceivedOffersApiResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <h1>AdaptorPingsItemsHistory</h1>
 * <p>
 * This Adapter populates the list view with ping history items.  It accepts the list and sets the adapter.
 *
 */
public class AdaptorPingsItemsHistory extends BaseAdapter {

    /**
     * Starts empty and changes only through setOffersArray, so getCount is zero until that is
     * called.
     */
    private List<ModelReceivedOffersApiResult.ModelReceivedOffersObject> offersList;
    private SimpleDateFormat validityDateTimeFormat;
    private SimpleDateFormat dateFormat;
    /**
     * Format strings loaded once from resources; getView substitutes the sender or recipient name
     * into them with String.format.
     */
    private String pingedByText;
    private String pingedToText;
    private LayoutInflater layoutInflater;

    /**
     * <p>
     * Constructor of this class.
     *
     */
    public AdaptorPingsItemsHistory(Context context) {
        offersList = new ArrayList<>();
        // Created dates are parsed with a 24-hour hour field and a trailing zone, and shown only
        // as day/month/year.
        validityDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        pingedByText = context.getResources().getString(R.string.pinged_by);
        pingedToText = context.getResources().getString(R.string.pinged_to);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Converts a created timestamp from the parse pattern to day/month/year. A null or unparseable
     * value is caught and returns an empty string rather than failing the row.
     */
    private String getValidDate(String createdDate) {
        try {
            Date inputDate = validityDateTimeFormat.parse(createdDate);

            return dateFormat.format(inputDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Loads the image that CategoriesController maps to the category name; a null category loads
     * nothing.
     */
    private void setIconsAndBackground(ImageView imageView, String category) {
        if (category != null) {
            EntertainerStaticMethods.loadSingleARGBImage(imageView, CategoriesController.getCategoryImage(category));
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        if (offersList != null) {
            count = offersList.size();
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
        OffersViewHolder offersViewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.layout_item_shared_history_offer, parent, false);
            offersViewHolder = new OffersViewHolder();
            offersViewHolder.ivMerchant = view.findViewById(R.id.iv_merchent);
            offersViewHolder.ivOfferItemCategoryIcon = view.findViewById(R.id.imageview_offer_item_catogory_icon);
            offersViewHolder.tvOfferName = view.findViewById(R.id.textview_offer_name);
            offersViewHolder.tvOffersRedeemDatetime = view.findViewById(R.id.textview_offers_redeem_date_time);
            offersViewHolder.tvMerchantName = view.findViewById(R.id.textview_merchent_name);
            offersViewHolder.tvDateTime = view.findViewById(com.zalmefen.getaways.R.id.tv_date_time);
            view.setTag(offersViewHolder);
        } else {
            // Blanking the merchant logo first keeps a recycled row from showing the previous
            // offer's logo while the new one loads, or when this offer has no logo URL.
            offersViewHolder = (OffersViewHolder) view.getTag();
            offersViewHolder.ivMerchant.setImageDrawable(null);
            offersViewHolder.ivMerchant.setImageResource(0);
        }
        try {

            if (offersList.get(position).getOfferName() != null) {
                offersViewHolder.tvOfferName.setText(offersList.get(position).getOfferName());
            }
            if (offersList.get(position).getMerchantName() != null) {
                offersViewHolder.tvMerchantName.setText(offersList.get(position).getMerchantName());
            }
            // The sender takes precedence over the recipient, and the literal string "null" counts
            // as missing just like a Java null. When neither name is usable, the line is left as
            // it was.
            if (offersList.get(position).getSenderName() != null && !offersList.get(position)
                    .getSenderName().equals("null")) {
                offersViewHolder.tvOffersRedeemDatetime.setText(String.format(pingedByText, offersList
                        .get(position).getSenderName()));
            } else if (offersList.get(position).getRecipienName() != null && !offersList.get(position)
                    .getRecipienName().equals("null")) {
                offersViewHolder.tvOffersRedeemDatetime.setText(String.format(pingedToText, offersList
                        .get(position).getRecipienName()));
            }
            if (offersList.get(position).getCreatedDate() != null) {
                offersViewHolder.tvDateTime.setText(getValidDate(offersList.get(position).getCreatedDate()));
            }
            if (offersList.get(position).getCategory() != null) {
                setIconsAndBackground(offersViewHolder.ivOfferItemCategoryIcon, offersList.get(position).getCategory());
            }
            if (offersList.get(position).getLogoSmallUrl() != null)
                EntertainerStaticMethods.loadSingleImage(offersViewHolder.ivMerchant, offersList.get
                        (position).getLogoSmallUrl());
        } catch (Exception e) {
            e.getStackTrace();
        }

        return view;
    }

    /**
     * Clears the adapter's own list and copies the given items into it, so later changes to the
     * caller's list are not seen until this is called again; items must not be null.
     * notifyDataSetChanged then redraws the rows.
     */
    public void setOffersArray(List<ModelReceivedOffersApiResult.ModelReceivedOffersObject> items) {
        offersList.clear();
        offersList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * View holder for adapter.
     */
    public class OffersViewHolder {
        ImageView ivOfferItemCategoryIcon;
        TextView tvOfferName;
        TextView tvOffersRedeemDatetime;
        TextView tvMerchantName;
        TextView tvDateTime;
        ImageView ivMerchant;
    }
}
