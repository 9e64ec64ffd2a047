/*
 * A ListView adapter for shared offers that shows each offer's name, a localised "valid until"
 * date, a category icon and the merchant logo. setOffersArray copies the offers into the adapter's
 * own list and refreshes the view. getView binds each row. getValidDate parses the offer's expiry
 * timestamp into one shared GMT calendar and builds the text from the months_name_array strings,
 * with a different order when the app language is "cn". Logos load through Universal Image Loader
 * with the options built in the constructor.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.CategoriesController;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.models.ModelConfigApiResult;
import com.zalmefen.connect.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/*
 *  Listadapter class for sharedofferslistviews
 */
public class ListAdaptorSharedOffers extends BaseAdapter {
    /**
     * Owned by the adapter and never null after construction; only its contents are replaced.
     */
    private List<ModelConfigApiResult.ModelSharedOffer> offersList;
    private Context activityContext;
    /**
     * One formatter and one calendar are reused by every getValidDate call, so each call
     * overwrites the last parsed instant.
     */
    private SimpleDateFormat validaityDateTimeFormator;
    /**
     * Day, month and year are read in GMT, not the device zone, so an expiry of 00:30 at a +04:00
     * offset shows the previous day.
     */
    private Calendar expiryDate;
    /**
     * Indexed by Calendar.MONTH, which is zero-based, so entry 0 must be January and the array
     * needs at least 12 entries.
     */
    private String[] monthsNameArray;
    private LayoutInflater layoutInflator;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /*view holder class for sharedofferslistviews*/
    private class OffersViewHolder {
        ImageView ivMerchent;
        ImageView ivOfferItemCatogoryIcon;
        TextView tvOfferName;
        TextView tvOffersRedeemDatetime;
    }

    /**
     * Constructor parameterized
     * @param cont Used for Get instance of contex class
     */
    public ListAdaptorSharedOffers(Context cont) {
        activityContext = cont;
        offersList = new ArrayList<>();
        // "HH" is the 24-hour field, and z expects a time zone name or offset at the end.
        validaityDateTimeFormator = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
        expiryDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
        monthsNameArray = activityContext.getResources().getStringArray(R.array.months_name_array);
        layoutInflator = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();

        // Logos are cached in memory and on disk, kept unscaled, and decoded as RGB_565 (2 bytes
        // per pixel). They fade in over 100 ms, with the smile drawable shown if loading fails.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.entertainer_smile_small_padding) // resource or drawable
                .delayBeforeLoading(0).cacheOnDisc(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(100)).build();

    }


    /**
     * Return Count of item size
     */
    @Override
    public int getCount() {
        if (offersList != null)
            return offersList.size();
        else
            return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        OffersViewHolder offerViewHolder = null;
        if (convertView == null) {
            convertView = layoutInflator.inflate(R.layout.layout_item_shared_offer, parent, false);
            offerViewHolder = new OffersViewHolder();
            offerViewHolder.ivMerchent = convertView.findViewById(R.id.iv_merchent);
            offerViewHolder.ivOfferItemCatogoryIcon = convertView.findViewById(R.id.imageview_offer_item_catogory_icon);
            offerViewHolder.tvOfferName = convertView.findViewById(R.id.textview_offer_name);
            offerViewHolder.tvOffersRedeemDatetime = convertView.findViewById(R.id.textview_offers_redeem_date_time);
            convertView.setTag(offerViewHolder);
        } else {
            offerViewHolder = (OffersViewHolder) convertView.getTag();
            // Only the logo is cleared on reuse, so the old merchant's logo is not shown while the
            // new one loads or when the URL is null.
            offerViewHolder.ivMerchent.setImageDrawable(null);
        }
        // A failing offer is logged and its row returned partly bound, so it does not break the
        // list.
        try {

            if (offersList.get(position).getOffer_name() != null)
                offerViewHolder.tvOfferName.setText(offersList.get(position).getOffer_name());
            // getValidDate returns "" when the timestamp cannot be parsed.
            if (offersList.get(position).getOffer_valid_to() != null)
                offerViewHolder.tvOffersRedeemDatetime.setText(getValidDate(offersList.get(position).getOffer_valid_to()));

            setIconsAndBackground(offerViewHolder.ivOfferItemCatogoryIcon, offersList.get(position).getCategory());

            if(offersList.get(position).getLogoSmallUrl() != null)
            {
                imageLoader.displayImage(offersList.get(position).getLogoSmallUrl(),
                        offerViewHolder.ivMerchent,options);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter.
     */
    public void setOffersArray(List<ModelConfigApiResult.ModelSharedOffer> offersArray) {
        offersList.clear();
        offersList.addAll(offersArray);
        notifyDataSetChanged();
    }

    /*expiray date format*/
    private String getValidDate(String keyAttributeValue) {
        try {
            Date start = validaityDateTimeFormator.parse(keyAttributeValue);
            expiryDate.setTime(start);
            // For "cn" the text reads: valid-until label, then year plus year title, month name,
            // then day plus day title. Every other language gets the label, then day, month name
            // and year.
            if (AppPreferences.getSystemLanguage(activityContext) != null && AppPreferences.getSystemLanguage(activityContext).equals("cn")) {
                return String.format(Locale.getDefault(), "%s %s%s %s %s%s",
                        activityContext.getResources().getString(R.string.valid_until),
                        expiryDate.get(Calendar.YEAR), activityContext.getResources().getString(R.string.year_cn_title),
                        monthsNameArray[expiryDate.get(Calendar.MONTH)],
                        expiryDate.get(Calendar.DAY_OF_MONTH), activityContext.getResources().getString(R.string.day_cn_title));
            } else {
                return String.format(Locale.getDefault(), "%s %s %s %s",
                        activityContext.getResources().getString(R.string.valid_until),
                        expiryDate.get(Calendar.DAY_OF_MONTH), monthsNameArray[expiryDate.get(Calendar.MONTH)],
                        expiryDate.get(Calendar.YEAR));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a parse or format failure; the row then shows empty expiry text.
        return "";
    }

    /**
     * A null category leaves the icon view unchanged.
     */
    private void setIconsAndBackground(ImageView imageView, String keyOfferItemCatogory) {
        if (keyOfferItemCatogory != null) {
            String url = CategoriesController.getCategoryImage(keyOfferItemCatogory);
            EntertainerConstants.loadSingleImage(imageView, url);
        }
    }

}
