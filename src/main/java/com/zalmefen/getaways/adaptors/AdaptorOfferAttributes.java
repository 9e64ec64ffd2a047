/*
 * Fills a list of offer attributes from a mixed list holding AdditionalDetailsItem and
 * VoucherDetailsItem objects. The class of each object picks its view type and layout, and any
 * other object gets an empty placeholder view. Additional-detail rows show an optional image and a
 * title in which an APP_DATE token is replaced by the offer's validity date, so setOfferItem must
 * be called before binding for that to happen. Voucher rows show an image and a title, and when
 * the list has one to three items they share the screen width between them. The data methods only
 * change the backing list, so the caller must notify the adapter afterwards.
 */
package com.zalmefen.getaways.adaptors;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.enums.EnumOffersAttributesConstants;
import com.zalmefen.getaways.models.enthoteldetail.AdditionalDetailsItem;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;
import com.zalmefen.getaways.models.enthoteldetail.VoucherDetailsItem;
import com.zalmefen.getaways.utils.ConstantFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AdaptorOfferAttributes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Holds items of either detail type in display order; each item's runtime class decides how it
     * is drawn.
     */
    private ArrayList<Object> listAdaptorData;
    /**
     * Pixel widths read from dimension resources: the width every voucher row starts from, and the
     * width that an evenly split row must exceed to be used.
     */
    private int defaultVoucherDetailItemSize;
    private int minimumVoucherDetailItemSize;
    /**
     * Screen width in pixels, or 0 if it could not be read, which turns off splitting the width
     * between vouchers.
     */
    private int deviceWidth;
    private boolean isExclusiveOffer = false;
    private OffersToDisplayItem offerItem;

    private SimpleDateFormat validityDateTimeFormat;
    private String[] monthsNameArray;
    /**
     * Shared GMT calendar reused by every date replacement, so day, month and year are read in GMT
     * whatever the device zone.
     */
    private Calendar calenderObject;

    public AdaptorOfferAttributes(Activity activity) {
        this.activity = activity;
        listAdaptorData = new ArrayList<>();
        setScreenProperties();
        // The trailing z lets the parser accept a general time-zone suffix on the validity date.
        validityDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
        calenderObject = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
        // Indexed by Calendar.MONTH, which counts from 0, so the array must list January first and
        // hold at least twelve names.
        monthsNameArray = activity.getResources().getStringArray(R.array.months_name_array_gta);

    }

    /**
     * For a title such as "Valid till APP_DATE", the token is dropped, leaving "Valid till ", and
     * the day, month name and year are appended after a further space, so two spaces separate
     * them. Text without the token, with no offer item set, or whose validity date fails to parse
     * is returned unchanged.
     */
    private String checkDateReplacement(String offerText) {
        if (offerText.contains("APP_DATE")) {
            if (offerItem != null) {
                try {
                    Date validityDate = validityDateTimeFormat.parse(offerItem.getValidityDate());
                    calenderObject.setTime(validityDate);
                    String headerData = offerText.replace("APP_DATE", "");
                    offerText=getOfferTimeText(calenderObject,headerData);
                } catch (ParseException e) {
                }

            }
        }
        return offerText;
    }

    private String getOfferTimeText(Calendar calendar,String headerData) {

        // Day and year print as plain numbers; a MONTH value of 2 picks monthsNameArray[2], the
        // third name.
        return String.format(Locale.ENGLISH, "%s %s %s %s", headerData,
                calendar.get(Calendar.DAY_OF_MONTH), monthsNameArray[calendar.get(Calendar.MONTH)],
                calendar.get(Calendar.YEAR));
    }


    private void setScreenProperties() {
        try {
            DisplayMetrics mericsOBject = new DisplayMetrics();
            // Any failure reading the display metrics falls back to a width of 0 instead of
            // stopping the adapter from being built.
            activity.getWindowManager().getDefaultDisplay().getMetrics(mericsOBject);
            deviceWidth = mericsOBject.widthPixels;
        } catch (Exception ex) {
            deviceWidth = 0;
        }
        defaultVoucherDetailItemSize = activity.getResources().getDimensionPixelOffset(R.dimen.d_100_getaway);
        minimumVoucherDetailItemSize = activity.getResources().getDimensionPixelOffset(R.dimen.d_70_getaway);
    }

    /**
     * None of the data methods call a notify method, so the list is not redrawn until the caller
     * does.
     */
    public void add(Object itemObjects) {
        listAdaptorData.add(itemObjects);
    }

    public void addAllData(List listToAdapter) {
        listAdaptorData.addAll(listToAdapter);
    }

    public void clearAllData() {
        if (listAdaptorData != null)
            listAdaptorData.clear();
    }

    @Override
    public int getItemCount() {
        return (listAdaptorData != null ? listAdaptorData.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The size check keeps an out-of-range position from throwing; such positions, and items
        // of any other class, get type 0.
        if (listAdaptorData != null && listAdaptorData.size() > position) {
            if (listAdaptorData.get(position) instanceof AdditionalDetailsItem)
                return EnumOffersAttributesConstants.ADDITIONAL_DETAILS.getIntValue();
            else if (listAdaptorData.get(position) instanceof VoucherDetailsItem)
                return EnumOffersAttributesConstants.VOUCHERS_DETAILS.getIntValue();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == EnumOffersAttributesConstants.ADDITIONAL_DETAILS.getIntValue()) {
            ViewHolderOfferAdditionalDetail holderOfferAttribute = (ViewHolderOfferAdditionalDetail) holder;
            // The image is cleared and hidden first because holders are recycled; it is shown
            // again only when this item has a non-empty image string.
            holderOfferAttribute.ivLogo.setImageDrawable(null);
            holderOfferAttribute.ivLogo.setVisibility(View.GONE);
            AdditionalDetailsItem itemDetails = (AdditionalDetailsItem) listAdaptorData.get(position);
            if (itemDetails != null) {
                if (itemDetails.getImage() != null && itemDetails.getImage().length() > 0) {
                    holderOfferAttribute.ivLogo.setVisibility(View.VISIBLE);
                    ConstantFunctions.Companion.loadARGBImage(activity, itemDetails.getImage(), holderOfferAttribute.ivLogo);
                }

                if (itemDetails.getTitle() != null)
                    holderOfferAttribute.tvTitle.setText(checkDateReplacement(itemDetails.getTitle().trim()));
                // A parsed colour of 0 is treated as no colour, leaving the title's current
                // colour.
                int color = ConstantFunctions.Companion.parseColor(itemDetails.getColor());
                if (color != 0)
                    holderOfferAttribute.tvTitle.setTextColor(color);
            }
        } else if (getItemViewType(position) == EnumOffersAttributesConstants.VOUCHERS_DETAILS.getIntValue()) {
            ViewHolderOfferAdditionalDetail voucherAdditionalAttribute = (ViewHolderOfferAdditionalDetail) holder;
            // The width is reset to the default before any override, since a recycled holder may
            // still have a split width from an earlier bind.
            voucherAdditionalAttribute.parentView.getLayoutParams().width = defaultVoucherDetailItemSize;
            voucherAdditionalAttribute.ivLogo.setImageDrawable(null);
            // The title colour is reset in the same way, then replaced when the item's colour
            // parses to non-zero.
            voucherAdditionalAttribute.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorLightC7));
            VoucherDetailsItem itemDetails = (VoucherDetailsItem) listAdaptorData.get(position);


            if (itemDetails != null) {
                ConstantFunctions.Companion.loadARGBImage(activity, itemDetails.getImage(), voucherAdditionalAttribute.ivLogo);

                if (itemDetails.getTitle() != null)
                    voucherAdditionalAttribute.tvTitle.setText(itemDetails.getTitle().trim());
                int color = ConstantFunctions.Companion.parseColor(itemDetails.getColor());
                if (color != 0)
                    voucherAdditionalAttribute.tvTitle.setTextColor(color);

                // The split counts every item in the list, not only vouchers. With a 1080-pixel
                // screen and three items, each row gets 1080 / 3 = 360 pixels, used only if that
                // is larger than the minimum. With four or more items every voucher keeps the
                // default width.
                if (listAdaptorData.size() > 0 && listAdaptorData.size() <= 3) {
                    if (deviceWidth != 0) {
                        int itemWidth = deviceWidth / listAdaptorData.size();
                        if (itemWidth > minimumVoucherDetailItemSize)
                            voucherAdditionalAttribute.parentView.getLayoutParams().width = itemWidth;
                    }
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        if (EnumOffersAttributesConstants.ADDITIONAL_DETAILS.getIntValue() == i) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_additinal_attribute_gta, parent, false);
            return new ViewHolderOfferAdditionalDetail(v);
        } else if (EnumOffersAttributesConstants.VOUCHERS_DETAILS.getIntValue() == i) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_voucher_attribute_gta, parent, false);
            return new ViewHolderOfferAdditionalDetail(v);
        } else
        {
            // Unknown view types get an empty anonymous holder, so an object of another class
            // renders as a blank view instead of throwing.
            return new RecyclerView.ViewHolder(new View(activity)) {
            };
        }
    }


    /**
     * Sets the offer whose validity date fills APP_DATE; rows already bound keep their old text
     * until they are rebound.
     */
    public void setOfferItem(OffersToDisplayItem offerItem, boolean isExclusiveOffer) {
        this.offerItem = offerItem;
        this.isExclusiveOffer = isExclusiveOffer;
    }

    /**
     * Used for both detail layouts, so each of them must contain the iv_offer_attribute and
     * tv_offer_attribute_name views.
     */
    private class ViewHolderOfferAdditionalDetail extends RecyclerView.ViewHolder {
        private View parentView;
        private ImageView ivLogo;
        private TextView tvTitle;

        ViewHolderOfferAdditionalDetail(View itemView) {
            super(itemView);
            parentView = itemView;
            ivLogo = itemView.findViewById(R.id.iv_offer_attribute);
            tvTitle = itemView.findViewById(R.id.tv_offer_attribute_name);
        }
    }
}
