/*
 * Shows a user's profile savings summary and, by view type, a levels and badges card, all read
 * from one player response given at construction. A null response gives zero rows, and any other
 * response gives exactly one row, at position 0. The SAVINGS and LEVELS_BADGES constants decide
 * both the position and the view type, so a row's type always equals its position, or is -1 for
 * any other position. Levels and badges images load through Universal Image Loader, and the
 * holders' click handlers open the breakdown, levels and badges screens and log analytics events.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.gamification.activity.FragmentActivityBadges;
import com.zalmefen.connect.gamification.activity.FragmentActivityLevel;
import com.zalmefen.connect.models.EnumProfileSavingsScreenConstants;
import com.zalmefen.connect.models.ModelPlayerResponce;
import com.zalmefen.connect.userprofile.ActivityBreakDownContainer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ProfileSavingsFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ModelPlayerResponce reponceModel;
    private Context context;
    /**
     * Replaced in the constructor: 0 for a null response, 1 otherwise, so getItemCount never
     * reaches the initial 2.
     */
    private int itemCount = 2;
    private DecimalFormat numberFormatter;
    private DisplayImageOptions imgDownloadOptions;

    public ProfileSavingsFragmentAdapter(ModelPlayerResponce playerResponce, Context context) {
        this.reponceModel = playerResponce;
        this.context = context;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        // English symbols keep the grouping character a comma whatever the device locale, so
        // 1234567 becomes "1,234,567".
        this.numberFormatter = new DecimalFormat("###,###,###,###", symbols);
        if (playerResponce == null) {
            itemCount = 0;
        } else {
            itemCount = 1;

        }
    }

    /**
     * Does nothing for a null or empty URL, so the image view keeps whatever it showed before.
     */
    private void downloadImageRes(ImageView imageView, final String imageUrl) {

        if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
            // The options are built on the first load and reused for later calls; a failed load
            // shows the smile drawable and a successful one fades in over 200 ms.
            if (imgDownloadOptions == null) {
                imgDownloadOptions = new DisplayImageOptions.Builder()
                        .showImageOnFail(R.drawable.entertainer_smile)
                        .delayBeforeLoading(0)
                        .cacheOnDisc(true)
                        .cacheInMemory(true)
                        .imageScaleType(ImageScaleType.NONE)
                        .bitmapConfig(Bitmap.Config.ARGB_4444)
                        .considerExifParams(true)
                        .displayer(new FadeInBitmapDisplayer(200))
                        .build();
            }
            ImageLoader.getInstance().displayImage(imageUrl, imageView,
                    imgDownloadOptions, new SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri,
                                                     View view) {
                            // While loading, the view is made visible and shows the badge
                            // placeholder.
                            view.setVisibility(View.VISIBLE);
                            ((ImageView) view).setImageResource(R.drawable.lg_badge_img);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri,
                                                    View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                        }
                    });
        }
    }

    /**
     * Values of zero or below show "0". Because the parameter is an int, the first branch matches
     * only 1, and larger values are grouped, so 25000 becomes "25,000".
     */
    private String getFormatNumberValues(int values) {
        if (values <= 1 && values > 0) {
            return "1";
        } else if (values <= 0) {
            return "0";

        } else {

            return "" + numberFormatter.format(values);
        }
    }

    @Override
    public int getItemCount() {

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {

        // A position matching a constant returns that same constant as its type.
        if (position == EnumProfileSavingsScreenConstants.SAVINGS.toInteger()) {
            return EnumProfileSavingsScreenConstants.SAVINGS.toInteger();

        } else if (position == EnumProfileSavingsScreenConstants.LEVELS_BADGES.toInteger()) {
            return EnumProfileSavingsScreenConstants.LEVELS_BADGES.toInteger();
        }


        // Any other position gets -1, which onCreateViewHolder answers with an empty holder.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Depends on reponceModel being non-null, which holds because a null response gives zero
        // rows.
        if (i == EnumProfileSavingsScreenConstants.SAVINGS.toInteger()) {
            ViewHolderProfileSavings profileSavings = (ViewHolderProfileSavings) viewHolder;
            // A missing yearly saving leaves the value text as the layout set it, while the
            // currency is always set.
            if (reponceModel.getData().getSavingsYearlyInt() != null) {
                profileSavings.tvTotalSavingProfileValue.setText(getFormatNumberValues(reponceModel.getData().getSavingsYearlyInt().intValue()));
            }
            profileSavings.tvTotalSavingProfileCurrency.setText(LoginUserInfo.getCurrencyCode(context));

        } else if (i == EnumProfileSavingsScreenConstants.LEVELS_BADGES.toInteger()) {
            ViewHolderProfileLevelsBadges profileLevelsBadges = (ViewHolderProfileLevelsBadges) viewHolder;

            // The level block is filled only for a non-blank name. Otherwise the title, name and
            // image keep what the layout or a reused holder already showed.
            if (reponceModel.getNameLevel() != null && !reponceModel.getNameLevel().equalsIgnoreCase("")) {

                profileLevelsBadges.tvTitleLevel.setText(context.getResources().getString(R.string.cuurent_level));

                if (reponceModel.getNameLevel() != null) {
                    profileLevelsBadges.tvLevelName.setText(reponceModel.getNameLevel().trim());
                }
                // Earned means exactly 1. An earned level has its filter cleared, because a reused
                // view may still be grey; any other value sets saturation 0, which draws the image
                // in greyscale.
                if (reponceModel.getIsEarnedLevel() == 1) {
                    profileLevelsBadges.ivLevel.setColorFilter(null);
                } else {
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);

                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    profileLevelsBadges.ivLevel.setColorFilter(filter);
                }
                downloadImageRes(profileLevelsBadges.ivLevel, reponceModel.getImageUrlLevel());

            }

            // The badge block follows the same rules as the level block: filled only for a
            // non-blank name, with an earned value of exactly 1 clearing the greyscale filter.
            if (reponceModel.getNameBadge() != null && !reponceModel.getNameBadge().equalsIgnoreCase("")) {

                profileLevelsBadges.tvTitleBadges.setText(context.getResources().getString(R.string.cuurent_badge));

                if (reponceModel.getNameBadge() != null) {
                    profileLevelsBadges.tvBadgesName.setText(reponceModel.getNameBadge().trim());
                }

                if (reponceModel.getIsEarnedBadge() == 1) {
                    profileLevelsBadges.ivBadges.setColorFilter(null);
                } else {
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);

                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    profileLevelsBadges.ivBadges.setColorFilter(filter);
                }
                downloadImageRes(profileLevelsBadges.ivBadges, reponceModel.getImageUrlBadge());

            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == EnumProfileSavingsScreenConstants.SAVINGS.toInteger()) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_home_saving_view, viewGroup, false);
            return new ViewHolderProfileSavings(v);
        } else if (viewType == EnumProfileSavingsScreenConstants.LEVELS_BADGES.toInteger()) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile_badges_levels_view, viewGroup, false);
            return new ViewHolderProfileLevelsBadges(v);
        }


        // Fallback for type -1: a bare view that onBindViewHolder leaves alone, since the position
        // matches neither constant.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }


    /**
     * The listener is attached once per holder rather than on each bind.
     */
    private class ViewHolderProfileSavings extends RecyclerView.ViewHolder {
        private TextView tvTotalSavingProfileValue;
        private TextView tvTotalSavingProfileCurrency;
        private TextView tvSavingBreakdown;


        ViewHolderProfileSavings(View itemView) {
            super(itemView);
            tvTotalSavingProfileValue = itemView.findViewById(R.id.textview_total_saving_profile_value);
            tvTotalSavingProfileCurrency = itemView.findViewById(R.id.textview_total_saving_profile_currency);
            tvSavingBreakdown = itemView.findViewById(R.id.textview_saving_breakdown);
            // Opens the breakdown screen without an animation, with both savings and redemption
            // extras set to true, then logs the click event.
            tvSavingBreakdown.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityBreakDownContainer.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("showSaving", true);
                    intent.putExtra("showRedemption", true);
                    context.startActivity(intent);
                    AnalyticsEventJsonHandler.logEvent(context, "My Profile", "click_savings_breakdown", false);

                }
            });

        }

    }


    /**
     * Each "view all" link opens its own screen and then logs an event under "My Profile".
     */
    private class ViewHolderProfileLevelsBadges extends RecyclerView.ViewHolder {


        private TextView tvTitleLevel;
        private ImageView ivLevel;
        private TextView tvLevelName;
        private TextView tvViewAllLevels;
        private TextView tvTitleBadges;
        private ImageView ivBadges;
        private TextView tvBadgesName;
        private TextView tvViewAllBadges;

        ViewHolderProfileLevelsBadges(View itemView) {
            super(itemView);
            tvTitleLevel = itemView.findViewById(R.id.tv_title_level);
            ivLevel = itemView.findViewById(R.id.iv_level);
            tvLevelName = itemView.findViewById(R.id.tv_level_name);
            tvViewAllLevels = itemView.findViewById(R.id.tv_view_all_level);
            tvViewAllLevels.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, FragmentActivityLevel.class));
                    AnalyticsEventJsonHandler.logEvent(context, "My Profile", "click_view_levels", true);
                }
            });

            tvTitleBadges = itemView.findViewById(R.id.tv_title_badge);
            ivBadges = itemView.findViewById(R.id.iv_badge);
            tvBadgesName = itemView.findViewById(R.id.tv_badge_name);
            tvViewAllBadges = itemView.findViewById(R.id.tv_view_all_badge);
            tvViewAllBadges.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, FragmentActivityBadges.class));
                    AnalyticsEventJsonHandler.logEvent(context, "My Profile", "Badges", true);
                }
            });
        }

    }


}
