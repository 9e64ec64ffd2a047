/*
 * Shows an offer's attributes in a RecyclerView whose backing list mixes two models, additional
 * details and voucher details, and picks each position's view type from the item's class. Both
 * types share one holder class but inflate different layouts. Additional-detail titles may contain
 * an APP_DATE placeholder, which is replaced with the offer's validity date only if setOfferItem
 * has supplied an offer. Voucher cells start at a fixed width and widen to share the screen when
 * the list is short.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.models.EnumOffersAttributesConstants;
import com.zalmefen.connect.models.ModelOfferAdditionalDetailItem;
import com.zalmefen.connect.models.ModelOfferVoucherDetailItem;
import com.zalmefen.connect.models.ModelSectionedOfferItem;
import com.zalmefen.connect.utils.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AdaptorOfferAttributes
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Activity activity;
    /**
     * Holds items of either model. Any other object maps to view type 0 and gets an empty
     * placeholder view.
     */
    private ArrayList<Object> listAdaptorData;
    private SimpleDateFormat validityDateTimeFormat;
    private Calendar calenderObject;
    private String[] monthsNameArray;
    private int deviceWidth;
    private int defaultVoucherDetailItemSize;
    private int minimumVoucherDetailItemSize;
    private String systemLanguage;
    private ModelSectionedOfferItem offerItem;

    public AdaptorOfferAttributes(Activity activityContext)
    {
        this.activity = activityContext;
        listAdaptorData = new ArrayList<>();
        setScreenProperties();
        // Lowercase z reads a time zone such as GMT or GMT+04:00 after the seconds. The calendar
        // is fixed to GMT, so the day, month and year shown are the GMT ones.
        validityDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
        calenderObject = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
        monthsNameArray = activity.getResources().getStringArray(R.array.months_name_array);
        // Captured once here, and getOfferTimeText compares this stored value when choosing the
        // format.
        systemLanguage = AppPreferences.getSystemLanguage(activityContext);
    }

    // Replaces the APP_DATE placeholder with the offer's validity date
    private String checkDateReplacement(String title)
    {
        // Returns the title unchanged when it has no placeholder, when no offer is set, or when
        // the validity date does not parse. Otherwise the placeholder is removed and the formatted
        // date is added after the remaining text, so the date always ends up at the end, wherever
        // APP_DATE stood.
        if (title.contains("APP_DATE") && offerItem != null)
        {
            try
            {
                Date dateTime = validityDateTimeFormat.parse(offerItem.getValidity_date());
                calenderObject.setTime(dateTime);
                return getOfferTimeText(calenderObject, title.replace("APP_DATE", ""));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        return title;
    }

    private String getOfferTimeText(Calendar cal, String textMessage)
    {
        // For "cn" the message is followed by year plus suffix, month name, then day plus suffix;
        // other languages get day, month name, year after the message.
        if (AppPreferences.getSystemLanguage(activity) != null && systemLanguage.equals("cn"))
            return String.format(Locale.getDefault(),
                    "%s %s%s %s %s%s",
                    textMessage,
                    cal.get(Calendar.YEAR),
                    activity.getResources().getString(R.string.year_cn_title),
                    monthsNameArray[cal.get(Calendar.MONTH)],
                    cal.get(Calendar.DAY_OF_MONTH),
                    activity.getResources().getString(R.string.day_cn_title)
            );
        else
            return String.format(Locale.getDefault(),
                    "%s %s %s %s",
                    textMessage,
                    cal.get(Calendar.DAY_OF_MONTH),
                    monthsNameArray[cal.get(Calendar.MONTH)],
                    cal.get(Calendar.YEAR)
            );

    }

    private void setScreenProperties()
    {
        try
        {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            deviceWidth = dm.widthPixels;
        }
        catch (Exception e)
        {
            // A failure here leaves deviceWidth at 0, which turns off the voucher width stretching
            // in onBindViewHolder.
            deviceWidth = 0;
        }

        defaultVoucherDetailItemSize = activity.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_100);
        minimumVoucherDetailItemSize = activity.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_70);
    }

    public void add(Object object)
    {
        // Only changes the backing list; no change notification is sent here.
        listAdaptorData.add(object);
    }

    public void addAllData(List data)
    {
        // Only changes the backing list; no change notification is sent here.
        listAdaptorData.addAll(data);
    }

    void clearAllData()
    {
        // Only changes the backing list; no change notification is sent here.
        listAdaptorData.clear();
    }

    @Override
    public int getItemCount()
    {
        if (listAdaptorData != null)
        {
            return listAdaptorData.size();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns the view type based on the data type of the item
     */
    @Override
    public int getItemViewType(int position)
    {
        // A position out of range also gives 0, the placeholder type.
        if (listAdaptorData != null && listAdaptorData.size() > position)
        {
            if (listAdaptorData.get(position) instanceof ModelOfferAdditionalDetailItem)
            {
                return EnumOffersAttributesConstants.ADDITIONAL_DETAILS.toInteger();
            }
            else if (listAdaptorData.get(position) instanceof ModelOfferVoucherDetailItem)
            {
                return EnumOffersAttributesConstants.VOUCHERS_DETAILS.toInteger();
            }
            else
            {
                return 0;
            }
        }
        else
        {
            return 0;
        }
    }

    /**
     * Binds item data to the View Holder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (getItemViewType(position) == EnumOffersAttributesConstants.ADDITIONAL_DETAILS.toInteger())
        {
            ViewHolderOfferAdditionalDetail holderType1 = (ViewHolderOfferAdditionalDetail) holder;
            // Resets recycled state first (no image, logo hidden, default gray text) before this
            // item's values are applied.
            holderType1.ivLogo.setImageDrawable(null);
            holderType1.ivLogo.setVisibility(View.GONE);
            holderType1.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_dark_gray));
            ModelOfferAdditionalDetailItem offerAdditionalDetailItem = (ModelOfferAdditionalDetailItem) listAdaptorData.get(position);
            if (offerAdditionalDetailItem != null)
            {
                if (offerAdditionalDetailItem.getImage() != null && offerAdditionalDetailItem.getImage().length() > 0)
                {
                    holderType1.ivLogo.setVisibility(View.VISIBLE);
                    EntertainerStaticMethods.loadSingleARGBImage(holderType1.ivLogo, offerAdditionalDetailItem.getImage());
                }
                if (offerAdditionalDetailItem.getTitle() != null)
                {
                    holderType1.tvTitle.setText(checkDateReplacement(offerAdditionalDetailItem.getTitle().trim()));
                }
                // A parsed value of 0 is treated as no colour, so the default gray set above
                // stays.
                int parsedColor = EntertainerStaticMethods.getParsedColor(offerAdditionalDetailItem.getColor());
                if (parsedColor != 0)
                    holderType1.tvTitle.setTextColor(parsedColor);
            }
        }
        else if (getItemViewType(position) == EnumOffersAttributesConstants.VOUCHERS_DETAILS.toInteger())
        {
            ViewHolderOfferAdditionalDetail holderType1 = (ViewHolderOfferAdditionalDetail) holder;
            // The width is reset to the default on each bind because the holder may come from a
            // row that was widened.
            holderType1.parentView.getLayoutParams().width = defaultVoucherDetailItemSize;
            holderType1.ivLogo.setImageDrawable(null);
            holderType1.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_dark_gray));
            ModelOfferVoucherDetailItem voucherItem = (ModelOfferVoucherDetailItem) listAdaptorData.get(position);
            if (voucherItem != null)
            {
                EntertainerStaticMethods.loadSingleARGBImage(holderType1.ivLogo, voucherItem.getImage());
                if (voucherItem.getTitle() != null)
                {
                    holderType1.tvTitle.setText(voucherItem.getTitle().trim());
                }
                int parsedColor = EntertainerStaticMethods.getParsedColor(voucherItem.getColor());
                if (parsedColor != 0)
                    holderType1.tvTitle.setTextColor(parsedColor);
                // With one to three items and a known screen width, each cell gets an equal share
                // of the screen if that share is above the minimum. Example: a width of 1080 with
                // 3 items gives 360 pixels each; with 4 or more items the cells keep the default
                // width. The count includes every item in the list, not only vouchers.
                if (listAdaptorData.size() > 0 && listAdaptorData.size() <= 3 && deviceWidth != 0)
                {
                    int itemWidth = deviceWidth / listAdaptorData.size();
                    if (itemWidth > minimumVoucherDetailItemSize)
                    {
                        holderType1.parentView.getLayoutParams().width = itemWidth;
                    }
                }
            }
        }
    }

    /**
     * Return view holder by type of layout file
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == EnumOffersAttributesConstants.ADDITIONAL_DETAILS.toInteger())
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_additinal_attribute, parent, false);
            return new ViewHolderOfferAdditionalDetail(view);
        }
        else if (viewType == EnumOffersAttributesConstants.VOUCHERS_DETAILS.toInteger())
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_voucher_attribute, parent, false);
            return new ViewHolderOfferAdditionalDetail(view);
        }
        else
        {
            // Unknown types get a blank view so the RecyclerView still receives a holder.
            return new RecyclerView.ViewHolder(new View(activity))
            {
            };
        }
    }

    /**
     * Needed before binding titles that contain APP_DATE. The offer is only read during later
     * binds, and nothing is refreshed here.
     */
    public void setOfferItem(ModelSectionedOfferItem item)
    {
        this.offerItem = item;
    }

    private class ViewHolderOfferAdditionalDetail extends RecyclerView.ViewHolder
    {
        private View parentView;
        private ImageView ivLogo;
        private TextView tvTitle;

        ViewHolderOfferAdditionalDetail(View itemView)
        {
            super(itemView);
            parentView = itemView;
            ivLogo = itemView.findViewById(R.id.iv_offer_attribute);
            tvTitle = itemView.findViewById(R.id.tv_offer_attribute_name);
        }
    }
}
