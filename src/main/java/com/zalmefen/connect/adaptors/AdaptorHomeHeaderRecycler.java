/*
 * Renders the tiles of one home header section as a horizontal RecyclerView list, using one of
 * three layouts per tile: a promotion/messaging banner, a savings summary, or a freemium welcome
 * card. The layout is chosen from the tile's identifier string. getItemViewType turns that
 * identifier into an integer, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder checks the identifier again and casts the holder back, so the three methods
 * must keep the same mapping or the cast fails. The promotion holder shares state with the
 * adaptor: its close button clears isPromotionTextEnabled, and loadBG reads homeSectionCount,
 * which comes from setHomeSectionCount.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogWebViewEventsHandler;
import com.zalmefen.connect.interfaces.InterfaceNextArrowClickListener;
import com.zalmefen.connect.models.EnumHomeScreenConstants;
import com.zalmefen.connect.models.ModelHomeScreenInfo;
import com.zalmefen.connect.models.ModelHomeSectionItem;
import com.zalmefen.connect.models.ModelHomeSectionTileItem;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class AdaptorHomeHeaderRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of the item count, view types and bound data; when it or its tile list is null the
     * list shows nothing.
     */
    private ModelHomeSectionItem homeSectionItem;
    private Activity activity;
    /**
     * Starts true and is set false only by the promotion close button; nothing here sets it back,
     * so the message stays hidden for the rest of this adaptor's life.
     */
    private boolean isPromotionTextEnabled = true;
    /**
     * Read only by loadBG to choose between the tall and small bundled backgrounds; it stays 0
     * until setHomeSectionCount is called, and 0 picks the small image.
     */
    private int homeSectionCount = 0;
    /**
     * Screen-wide data that drives the upgrade button; when it is null the button is hidden.
     */
    private ModelHomeScreenInfo.ModelHomeInfoData modelHomeInfoData;
    /**
     * Optional; while it is null, taps on the header's next arrow do nothing.
     */
    private InterfaceNextArrowClickListener nextArrowClickListener;

    AdaptorHomeHeaderRecycler(Activity activity, ModelHomeSectionItem homeSectionItem,
                              ModelHomeScreenInfo.ModelHomeInfoData modelHomeInfoData) {
        this.homeSectionItem = homeSectionItem;
        this.activity = activity;
        this.modelHomeInfoData = modelHomeInfoData;
    }

    /**
     * Picks the header background in priority order: the tile's own main top image, then a bundled
     * static image if that feature is on, then a day or night asset for the user's location. Any
     * exception is caught and printed, so a bad tile cannot stop the binding.
     */
    private void loadBG(final ImageView ivVoucher, ModelHomeSectionTileItem homeSectionTileItem) {
        try {
            String voucherImageURL = "";
            if (!TextUtils.isEmpty(homeSectionTileItem.getMainTopImage())) {
                voucherImageURL = homeSectionTileItem.getMainTopImage();
            } else if (WLAppConfigurations.IS_STATIC_HOME_BG_ENABLED) {
                // taller background when the header has only a few sections
                if (homeSectionCount > 0 && homeSectionCount < 3) {
                    // Example: a homeSectionCount of 1 or 2 gives the tall image, while 0 (never
                    // set) or 3 and above gives the small one.
                    voucherImageURL = "assets://" + "home_bg_tall.jpg";
                } else {
                    voucherImageURL = "assets://" + "home_bg_small.jpg";
                }
            } else {
                Calendar c = Calendar.getInstance();
                // Both bounds are strict, so "day" covers hours 7 through 18. At 06:59 the hour is
                // 6 and the night image is used; at 19:00 the night image is used again.
                if (c.get(Calendar.HOUR_OF_DAY) > 6 && c.get(Calendar.HOUR_OF_DAY) < 19) {
                    // The user location ID fills the %s. If no bundled asset has that name, the
                    // load fails and showImageOnFail shows default_bg instead.
                    voucherImageURL = String.format("assets://backgrounds/loc_day_%s.jpg",
                            LoginUserInfo.getUserLocationID(activity));
                } else {
                    voucherImageURL = String.format("assets://backgrounds/loc_night_%s.jpg",
                            LoginUserInfo.getUserLocationID(activity));
                }
            }

            // Returning here leaves whatever image the recycled view already had.
            if (voucherImageURL == null || voucherImageURL.equals("")) {
                return;
            }
            // The image is cached in memory and on disk and is shown unscaled at full ARGB_8888
            // colour. The fade has zero length, so the picture appears at once.
            DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .delayBeforeLoading(0)
                    .showImageOnFail(R.drawable.default_bg)
                    .cacheOnDisc(true)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(0))
                    .build();
            ImageLoader.getInstance().displayImage(voucherImageURL, ivVoucher, displayImageOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Example: a section with 3 tiles gives 3 items; a null section or null tile list gives 0,
        // so the bind methods are never called in that case.
        return homeSectionItem != null && homeSectionItem.getTiles() != null ? homeSectionItem
                .getTiles().size()
                : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Each branch compares the tile identifier with the enum constant's string form and
        // returns that constant's integer form. onCreateViewHolder checks the same integers. The
        // identifier is dereferenced directly, so every tile needs a non-null identifier.
        if (homeSectionItem != null && homeSectionItem.getTiles() != null &&
                homeSectionItem.getTiles().get(position).getIdentifier()
                        .equals(EnumHomeScreenConstants.MESSAGING.toString())) {
            return EnumHomeScreenConstants.MESSAGING.toInteger();
        } else if (homeSectionItem != null && homeSectionItem.getTiles() != null &&
                homeSectionItem.getTiles().get(position).getIdentifier()
                        .equals(EnumHomeScreenConstants.SAVINGS.toString())) {
            return EnumHomeScreenConstants.SAVINGS.toInteger();
        } else if (homeSectionItem != null && homeSectionItem.getTiles() != null &&
                homeSectionItem.getTiles().get(position).getIdentifier()
                        .equals(EnumHomeScreenConstants.FREEMIUM.toString())) {
            return EnumHomeScreenConstants.FREEMIUM.toInteger();
        }

        // Identifiers that match none of the three constants fall back to 0. For any type it does
        // not recognise, onCreateViewHolder returns an empty placeholder.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {

        // This repeats the identifier test from getItemViewType so each branch casts the holder to
        // the class built for that type. A tile with an unknown identifier matches no branch and
        // its holder is left untouched.
        if (homeSectionItem.getTiles().get(position).getIdentifier()
                .equals(EnumHomeScreenConstants.MESSAGING.toString())) {

            final ViewHolderHomeHeaderPromotion holderHeaderPromotion =
                    (ViewHolderHomeHeaderPromotion) holder;

            // The background is reloaded on every bind, including the rebind caused by the close
            // button.
            loadBG(holderHeaderPromotion.ivPromotionImage,
                    homeSectionItem.getTiles().get(position));
            //message
            if (WLAppConfigurations.IS_HOME_WELCOME_TEXT_ENABLED
                    && homeSectionItem.getTiles().get(position).getMessages() != null
                    && homeSectionItem.getTiles().get(position).getMessages().size() > 0
                    && isPromotionTextEnabled) {

                ModelHomeSectionTileItem modelHomeSectionTileItem =
                        homeSectionItem.getTiles().get(position);
                // A random message is picked on each bind, so a rebind after scrolling or closing
                // can show a different one. nextInt(size) returns 0 to size-1, so 3 messages give
                // index 0, 1 or 2. The size check above keeps nextInt from getting a zero bound,
                // which would throw.
                holderHeaderPromotion.tvPromotionText.setText(modelHomeSectionTileItem.getMessages()
                                .get(new Random().nextInt(homeSectionItem.getTiles().get(position)
                                        .getMessages().size())));
                holderHeaderPromotion.tvPromotionText.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(modelHomeSectionTileItem.getMainTopTextColor())) {
                    // The text falls back to opaque black if the colour string does not parse. If
                    // the colour string is empty, the view keeps whatever colour it already had,
                    // even from a recycled binding.
                    holderHeaderPromotion.tvPromotionText.setTextColor(EntertainerStaticMethods
                            .getParsedColor(modelHomeSectionTileItem.getMainTopTextColor(),
                                    0xFF000000));
                }

                if (!TextUtils.isEmpty(modelHomeSectionTileItem.getMainTopColor())) {
                    // The fallback 0x99FFFFFF is white with an alpha of 153 out of 255, which is
                    // about 60% opaque.
                    holderHeaderPromotion.rtlPromotion.setBackgroundColor(EntertainerStaticMethods
                            .getParsedColor(modelHomeSectionTileItem.getMainTopColor(),
                                    0x99FFFFFF));
                }
            } else {
                holderHeaderPromotion.tvPromotionText.setVisibility(View.GONE);
            }
            // Show upgrade button
            if (modelHomeInfoData != null && modelHomeInfoData.getShowUpgradeButton()) {
                holderHeaderPromotion.btnUpgradeApp.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(modelHomeInfoData.getUpgradeButtonBackgroundColor())) {
                    holderHeaderPromotion.btnUpgradeApp.setBackgroundColor(
                            EntertainerStaticMethods.getParsedColor(modelHomeInfoData
                                    .getUpgradeButtonBackgroundColor()));
                }
                if (!TextUtils.isEmpty(modelHomeInfoData.getUpgradeBtnTitle())) {
                    holderHeaderPromotion.btnUpgradeApp.setText(modelHomeInfoData
                            .getUpgradeBtnTitle());
                }
                if (!TextUtils.isEmpty(modelHomeInfoData.getUpgradeButtonTitleColor())) {
                    holderHeaderPromotion.btnUpgradeApp.setTextColor(
                            EntertainerStaticMethods.getParsedColor(modelHomeInfoData
                                    .getUpgradeButtonTitleColor()));
                }

            } else {
                holderHeaderPromotion.btnUpgradeApp.setVisibility(View.GONE);
            }


        } else if (homeSectionItem.getTiles().get(position).getIdentifier()
                .equals(EnumHomeScreenConstants.SAVINGS.toString())) {
            final ViewHolderHomeHeaderSavings holderHeaderPromotion =
                    (ViewHolderHomeHeaderSavings) holder;

            // With no savings object, none of the savings views are set.
            if (homeSectionItem.getTiles().get(position)
                    .getSavings() != null) {
                // English symbols make the grouping separator a comma whatever the device locale.
                // The pattern has no fraction digits, so for example 1234567 is shown as
                // 1,234,567.
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
                DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbols);

                holderHeaderPromotion.tvSavingThisYear.setText(
                        formatter.format(homeSectionItem.getTiles().get(position)
                                .getSavings().getSavings_this_year()));

                // A non-empty label from the tile wins. Otherwise the title is the
                // saved_amount_home string with the user's currency code filled in.
                if (homeSectionItem.getTiles().get(position)
                        .getSavings().getSavings_this_year_label() != null &&
                        !homeSectionItem.getTiles().get(position)
                                .getSavings().getSavings_this_year_label().equals("")) {
                    holderHeaderPromotion.tvSavingThisYearTitle.setText(homeSectionItem.getTiles().get(position)
                            .getSavings().getSavings_this_year_label());
                } else {
                    holderHeaderPromotion.tvSavingThisYearTitle.setText(
                            String.format(Locale.getDefault(),
                                    activity.getResources().getString(R.string.saved_amount_home),
                                    LoginUserInfo.getCurrencyCode(activity)));
                }

                // The smiles count is filled in even though the savings holder hides its container
                // when it is created.
                holderHeaderPromotion.tvSmilesEarned.setText(
                        formatter.format(homeSectionItem.getTiles().get(position)
                                .getSavings().getSmiles_earned()));

                holderHeaderPromotion.tvTotalOffers.setText(
                        formatter.format(homeSectionItem.getTiles().get(position)
                                .getSavings().getOffers_used()));

            }
        } else if (homeSectionItem.getTiles().get(position).getIdentifier()
                .equals(EnumHomeScreenConstants.FREEMIUM.toString())) {
            final ViewHolderHomeHeaderFreemium holderHeaderPromotion =
                    (ViewHolderHomeHeaderFreemium) holder;

            // Both text views are made visible first. A recycled holder that hid one for an
            // earlier tile then shows it again when this tile has text.
            holderHeaderPromotion.tvForegroundText.setVisibility(View.VISIBLE);
            holderHeaderPromotion.tvAdditionalText.setVisibility(View.VISIBLE);

            if (homeSectionItem.getTiles().get(position) != null) {
                ModelHomeSectionTileItem modelHomeSectionTileItem = homeSectionItem.getTiles().get(position);
                if (modelHomeSectionTileItem.getWelcomeTitle() != null) {
                    holderHeaderPromotion.tvWelcome.setText(modelHomeSectionTileItem.getWelcomeTitle());
                }
                if (modelHomeSectionTileItem.getForegroundText() != null &&
                        modelHomeSectionTileItem.getForegroundText().length() > 0) {
                    holderHeaderPromotion.tvForegroundText.setText(modelHomeSectionTileItem.getForegroundText());
                } else {
                    holderHeaderPromotion.tvForegroundText.setVisibility(View.GONE);
                }

                if (modelHomeSectionTileItem.getForegroundTextAdditional() != null &&
                        modelHomeSectionTileItem.getForegroundTextAdditional().length() > 0) {
                    holderHeaderPromotion.tvAdditionalText.setText(modelHomeSectionTileItem.getForegroundTextAdditional());
                } else {
                    holderHeaderPromotion.tvAdditionalText.setVisibility(View.GONE);
                }

                // The image is cleared before the optional load, so a recycled holder does not
                // keep an older tile's picture when this tile has no image.
                holderHeaderPromotion.ivBackground.setImageDrawable(null);
                if (modelHomeSectionTileItem.getImage() != null && modelHomeSectionTileItem.getImage().length() > 0) {
                    EntertainerStaticMethods.loadSingleImage(holderHeaderPromotion.ivBackground, modelHomeSectionTileItem.getImage());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        if (viewType == EnumHomeScreenConstants.MESSAGING.toInteger()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_home_header_promotion, parent, false);

            return new ViewHolderHomeHeaderPromotion(view);
        } else if (viewType == EnumHomeScreenConstants.FREEMIUM.toInteger()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_home_header_freemium, parent, false);

            return new ViewHolderHomeHeaderFreemium(view);
        }else if (viewType == EnumHomeScreenConstants.SAVINGS.toInteger()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_home_header_savings, parent, false);

            return new ViewHolderHomeHeaderSavings(view);
        }
        // onCreateViewHolder must not return null, so unknown types get an anonymous holder around
        // a blank View. onBindViewHolder leaves such holders alone.
        return new RecyclerView.ViewHolder(new View(activity)) {
        };

    }

    /**
     * Only loadBG reads this value. Calling it before items are bound means the first background
     * already has the right size.
     */
    public void setHomeSectionCount(int homeSectionCount) {
        this.homeSectionCount = homeSectionCount;
    }

    /**
     * The listener is read when the arrow is clicked, so setting it after holders exist still
     * takes effect.
     */
    public void setNextArrowClickListener(InterfaceNextArrowClickListener nextArrowClickListener) {
        this.nextArrowClickListener = nextArrowClickListener;
    }



    /**
     * Holder for the messaging tile. Its constructor wires the close button, the logos, the next
     * arrow and the upgrade button once per holder rather than on each bind.
     */
    public class ViewHolderHomeHeaderPromotion extends RecyclerView.ViewHolder {

        private ImageView ivPromotionImage;
        private TextView tvPromotionText;
        private RelativeLayout rtlPromotion;
        private Button btnUpgradeApp;

        ViewHolderHomeHeaderPromotion(View view) {
            super(view);

            ivPromotionImage = view.findViewById(R.id.iv_home_header_promotion);
            tvPromotionText = view.findViewById(R.id.tv_promotion_text);
            rtlPromotion = view.findViewById(R.id.rl_promotion);
            btnUpgradeApp = view.findViewById(R.id.btn_upgrade);

            view.findViewById(R.id.iv_remove_promotion_home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the flag and rebinding position 0 hides the message. This only
                    // refreshes the first item, so it relies on the messaging tile being at
                    // position 0.
                    isPromotionTextEnabled = false;
                    notifyItemChanged(0);
                }
            });
            // The logo and the arrow depend on static configuration flags and are set only when
            // the holder is created.
            if (WLAppConfigurations.IS_HAS_HOME_WL_LOGO) {
                view.findViewById(R.id.iv_wl_logo).setVisibility(View.VISIBLE);
            }
            if (WLAppConfigurations.IS_HAS_HOME_CATEGORY_WL_LOGO) {
                ((RelativeLayout.LayoutParams) rtlPromotion.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                View viewNextArrow = view.findViewById(R.id.iv_next_arrow_header_home);
                viewNextArrow.setVisibility(View.VISIBLE);
                viewNextArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (nextArrowClickListener != null) {
                            nextArrowClickListener.onNextArrowClicked();
                        }
                    }
                });
            }
            btnUpgradeApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With no connection, an error dialog is shown. Otherwise the products list
                    // URL is opened in a web view dialog, and an empty URL is silently skipped.
                    if (!ConnectionDetector.checkInternetConnection(activity)) {
                        new DialogCommonError(activity, activity.getResources().getString(R.string.connection_down)).show();
                    } else {
                        String upgradeUrl = ApisRequestManager.getProductsListUrl();

                        if (!TextUtils.isEmpty(upgradeUrl)) {
                            openWebView(upgradeUrl);
                        }

                    }
                }
            });
        }

        /**
         * Each call builds a new dialog, loads the URL and then shows it. The close listener is
         * empty, so closing the dialog has no further effect here.
         */
        private void openWebView(final String url) {
            DialogWebViewEventsHandler dialogWebViewEventsHandler = new DialogWebViewEventsHandler(activity);
            dialogWebViewEventsHandler.loadUrl(url);
            dialogWebViewEventsHandler.setCloseDialogListener(new DialogWebViewEventsHandler.OnCloseDialogListener() {
                @Override
                public void onDialogClosed() {
                }
            });

            dialogWebViewEventsHandler.show();
        }
    }

    /**
     * Holder for the savings tile. The constructor hides the smiles container, so the smiles value
     * bound in onBindViewHolder is not visible.
     */
    public class ViewHolderHomeHeaderSavings extends RecyclerView.ViewHolder {

        private TextView tvSavingThisYear;
        private TextView tvSavingThisYearTitle;
        private TextView tvTotalOffers;
        private TextView tvSmilesEarned;

        ViewHolderHomeHeaderSavings(View view) {
            super(view);

            tvSavingThisYear = view.findViewById(R.id.tv_saving_this_year);
            tvSavingThisYearTitle = view.findViewById(R.id.tv_saving_this_year_title);
            tvTotalOffers = view.findViewById(R.id.tv_total_offers);
            tvSmilesEarned = view.findViewById(R.id.tv_smiles_earned);
            view.findViewById(R.id.ll_smile_container).setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the freemium tile. It only looks up views, and onBindViewHolder resets their
     * visibility on each bind.
     */
    public class ViewHolderHomeHeaderFreemium extends RecyclerView.ViewHolder {

        private TextView tvWelcome;
        private TextView tvForegroundText;
        private TextView tvAdditionalText;
        private ImageView ivBackground;

        ViewHolderHomeHeaderFreemium(View view) {
            super(view);

            tvWelcome = view.findViewById(R.id.tv_welcome_message);
            tvForegroundText = view.findViewById(R.id.tv_foreground_text);
            tvAdditionalText = view.findViewById(R.id.tv_foreground_text_addional);
            ivBackground = view.findViewById(R.id.iv_home_header_freemium);
        }
    }

}
