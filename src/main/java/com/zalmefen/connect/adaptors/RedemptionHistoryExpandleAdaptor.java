/*
 * Feeds an expandable list of redemption history grouped by month. Each group row shows one
 * month's label and redemption count, and its child rows show one redemption's merchant, outlet,
 * savings, category icon and logo. Counts and row contents are read straight from the
 * RedemptionHistoryModel given to the constructor: groupPosition indexes the month-wise list and
 * childPosition indexes that month's redemptions. Both view methods reuse recycled rows through
 * holders kept in the view tag and clear old content before binding. Logos load asynchronously
 * through the shared ImageLoader with options built once, and the share button passes its bound
 * redemption to the listener.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.CategoriesController;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.models.RedemptionHistoryModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RedemptionHistoryExpandleAdaptor extends BaseExpandableListAdapter {

    private Context activityContext;
    private DisplayImageOptions options;
    /**
     * Read once at construction, so a later change to the user's currency does not reach rows
     * bound by this adapter.
     */
    private String currency;
    private RedemptionHistoryModel redemptionHistoryModel;
    private DecimalFormat numberformatter;
    private LayoutInflater layoutInflator;
    private ImageLoader imageLoader;
    private ShareRedemptionClickListener shareRedemptionClickListner;

    public RedemptionHistoryExpandleAdaptor(Context context, RedemptionHistoryModel mRedemptionHistoryModel, ShareRedemptionClickListener shareRedemptionClickListner) {
        this.activityContext = context;
        this.shareRedemptionClickListner = shareRedemptionClickListner;
        this.currency = LoginUserInfo.getCurrencyName(activityContext);
        layoutInflator = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        this.redemptionHistoryModel = mRedemptionHistoryModel;
        // English symbols fix the grouping separator to a comma whatever the device locale, so
        // 1234567 always prints as "1,234,567".
        final DecimalFormatSymbols symbolLabel = new DecimalFormatSymbols(Locale.ENGLISH);
        numberformatter = new DecimalFormat("###,###,###,###", symbolLabel);
        // On a failed load the loader shows the smile drawable. Images are cached in memory and on
        // disc and are not scaled. RGB_565 uses two bytes per pixel, and a 100 ms fade runs on
        // display.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.entertainer_smile).delayBeforeLoading(0)
                .cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();
    }

    /**
     * Rows are built from the model inside the view methods, so item lookup through this method
     * and the constant ids are not used by this adapter.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OffersViewHolder holder;

        try {

            // The click listener is attached only when the row is inflated. It reads the
            // redemption from the button's tag at click time, so it stays correct after the row is
            // recycled and re-tagged.
            if (convertView == null) {
                convertView = layoutInflator.inflate(
                        R.layout.redemption_child_item_layout, parent, false);
                holder = new OffersViewHolder();
                holder.outletName = (TextView) convertView
                        .findViewById(R.id.textview_offername);
                holder.outletAddress = (TextView) convertView
                        .findViewById(R.id.textview_offer_location);
                holder.textViewSaving = (TextView) convertView
                        .findViewById(R.id.textview_savings);
                holder.outletDistance = (TextView) convertView
                        .findViewById(R.id.textview_distance);
                holder.imageviewOutlet = (ImageView) convertView
                        .findViewById(R.id.imageview_offer);
                holder.layoutTypeContaner = (LinearLayout) convertView
                        .findViewById(R.id.layout_container_types);
                holder.progressBarLoadinImage = (ProgressBar) convertView
                        .findViewById(R.id.progressBar_loading_out_let_image);
                holder.share_btn = convertView.findViewById(R.id.share_btn);
                convertView.setTag(holder);

                holder.share_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shareRedemptionClickListner != null)
                            shareRedemptionClickListner.OnShareRedemptionClick(v.getTag());
                    }
                });
            } else {
                // A recycled row is cleared first so nothing from its previous redemption shows
                // while the new one binds. removeAllViews is required because addTypes adds
                // another icon on every bind.
                holder = (OffersViewHolder) convertView.getTag();
                holder.outletName.setText("");
                holder.outletAddress.setText("");
                holder.outletDistance.setText("");
                holder.textViewSaving.setText("");
                holder.layoutTypeContaner.removeAllViews();
                holder.imageviewOutlet.setImageDrawable(null);
                holder.progressBarLoadinImage
                        .setVisibility(View.GONE);
            }

            // Any exception here, such as null data or an index out of range, is caught below, and
            // the row is returned cleared but unfilled.
            RedemptionHistoryModel.Redemption redeemMonth = redemptionHistoryModel.getData().getMonthWiseRedemmptions().get(groupPosition).getRedemptions().get(childPosition);

            // The tag carries the redemption to the share click listener.
            holder.share_btn.setTag(redeemMonth);

            holder.outletName.setText(redeemMonth.getMerchant());
            holder.outletAddress.setText(redeemMonth.getOutlet());
            // Label, currency and amount are joined with spaces. Savings are truncated to int
            // before formatting, so 1234.9 shows as "1,234".
            holder.textViewSaving.setText(String.format(Locale.getDefault() , "%s %s %s", activityContext.getResources()
                    .getString(R.string.savings), currency,
                    getFormattedNumberValues((int) redeemMonth.getSavings())));
                addTypes(redeemMonth.getCategory(), holder.layoutTypeContaner);

            // The progress bar is shown before the download starts, and the loader's listener
            // hides it on completion or failure. With no URL the fallback drawable is set
            // directly.
            if (!TextUtils.isEmpty(redeemMonth.getLogoUrl())) {
                holder.progressBarLoadinImage
                        .setVisibility(View.VISIBLE);
                downloadImageRes(holder.imageviewOutlet,
                        holder.progressBarLoadinImage, redeemMonth.getLogoUrl());
            } else
                holder.imageviewOutlet.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.entertainer_smile));

            // Every child row hides the share button; INVISIBLE keeps its space in the layout,
            // unlike GONE.
            holder.share_btn.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            // The failure is only printed, and the possibly partly bound view is still returned.
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Returns 0 when the data, the month list or that month's redemptions are null. The group
     * index itself is not bounds-checked.
     */
    public int getChildrenCount(int groupPosition) {
        if (redemptionHistoryModel.getData() != null && redemptionHistoryModel.getData().getMonthWiseRedemmptions() != null && redemptionHistoryModel.getData().getMonthWiseRedemmptions().get(groupPosition).getRedemptions() != null)
            return redemptionHistoryModel.getData().getMonthWiseRedemmptions().get(groupPosition).getRedemptions().size();
        else return 0;
    }

    public Object getGroup(int groupPosition) {
        return null;
    }

    /**
     * Returns 0 when the data or the month list is null, so an unloaded model shows an empty list.
     */
    public int getGroupCount() {
        if (redemptionHistoryModel.getData() != null && redemptionHistoryModel.getData().getMonthWiseRedemmptions() != null)
            return redemptionHistoryModel.getData().getMonthWiseRedemmptions().size();
        else return 0;
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        TitleViewHolder holder;

        try {
            if (convertView == null) {
                convertView = layoutInflator.inflate(
                        R.layout.redeemption_group_item_layout, parent, false);
                holder = new TitleViewHolder();
                holder.groupViewLayout = (RelativeLayout) convertView
                        .findViewById(R.id.groupViewLayout);
                holder.monthTv = (TextView) convertView
                        .findViewById(R.id.month_tv);
                holder.totalTv = (TextView) convertView
                        .findViewById(R.id.total_tv);
                holder.ivPlusMinus = convertView.findViewById(R.id.ivPlusMinus);
                convertView.setTag(holder);
            } else {
                holder = (TitleViewHolder) convertView.getTag();
                holder.monthTv.setText("");
                holder.totalTv.setText("");
            }

            // Appending "" makes the value a String, so setText receives text rather than an int.
            holder.monthTv.setText(redemptionHistoryModel.getData().getMonthWiseRedemmptions().get(groupPosition).getMonth() + "");
            holder.totalTv.setText(redemptionHistoryModel.getData().getMonthWiseRedemmptions().get(groupPosition).getRedemptionCount() + "");

            // Both branches set the background and indicator state, because a recycled row may
            // carry the other state. Expanded rows are green with a selected indicator, and
            // collapsed rows are gray.
            if (isExpanded) {
                holder.groupViewLayout.setBackgroundColor(activityContext
                        .getResources().getColor(R.color.color_green_saving_breakdown));
                holder.ivPlusMinus.setSelected(true);

            } else {
                holder.groupViewLayout.setBackgroundColor(activityContext
                        .getResources().getColor(R.color.color_lt_gray));
                holder.ivPlusMinus.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * False fits getGroupId and getChildId, which return 0 for every row.
     */
    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class TitleViewHolder {
        TextView monthTv;
        TextView totalTv;
        RelativeLayout groupViewLayout;
        ImageView ivPlusMinus;
    }

    private class OffersViewHolder {
        TextView outletName, outletAddress, outletDistance, textViewSaving;
        LinearLayout layoutTypeContaner;
        ImageView imageviewOutlet;
        ProgressBar progressBarLoadinImage;
        ImageView share_btn;
    }

    /**
     * Looks up the category's icon URL and adds nothing when it is null. Otherwise it puts a new
     * icon at index 0 of the container, sized to the d_15 dimension wide and the container's full
     * height, and loads the image into it.
     */
    private void addTypes(String categoryId, LinearLayout layoutType) {
        try {
            String iconUrl = CategoriesController.getCategoryImage(categoryId);

            if (iconUrl != null) {
                ImageView imageviewTypeItemImage = new ImageView(activityContext);
                imageviewTypeItemImage.setPadding(0, 0, 0, 0);
                imageviewTypeItemImage
                        .setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageviewTypeItemImage
                        .setLayoutParams(new LinearLayout.LayoutParams(
                                activityContext.getResources()
                                        .getDimensionPixelOffset(com.cuckoo.R.dimen.d_15),
                                LinearLayout.LayoutParams.MATCH_PARENT));

                layoutType.addView(imageviewTypeItemImage, 0);
                EntertainerStaticMethods.loadSingleARGBImage(imageviewTypeItemImage, iconUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty path. Once loading starts, the listener shows the progress
     * bar and clears the image with resource 0 so no stale logo remains. It hides the bar again on
     * completion or failure.
     */
    private void downloadImageRes(ImageView resultsLogoImageView,
                                  final ProgressBar brodcastLoadingPrgBar, String brodcastLoadImagePath) {

        if (brodcastLoadImagePath != null &&
                !brodcastLoadImagePath
                        .equalsIgnoreCase("")) {

            imageLoader.displayImage(
                    brodcastLoadImagePath,
                    resultsLogoImageView, options,
                    new SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingComplete(
                                String imageUri, View view,
                                Bitmap loadedImage) {
                            brodcastLoadingPrgBar
                                    .setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadingFailed(String imageUri,
                                                    View view, FailReason failReason) {
                            brodcastLoadingPrgBar
                                    .setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingStarted(String imageUri,
                                                     View view) {

                            brodcastLoadingPrgBar
                                    .setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                            ((ImageView) view).setImageResource(0);
                        }
                    });

        }
    }

    /**
     * Because value is an int, the first branch matches only 1, and zero or negatives become "0".
     * Larger values get grouping, for example 25000 becomes "25,000".
     */
    private String getFormattedNumberValues(int value) {
        if (value <= 1 && value > 0)
            return "1";
        else if (value <= 0)
            return "0";
        else
            return numberformatter.format(value) + "";
    }

    /**
     * The argument is the share button's tag, a RedemptionHistoryModel.Redemption bound in
     * getChildView.
     */
    public interface ShareRedemptionClickListener {
        void OnShareRedemptionClick(Object object);
    }

}
