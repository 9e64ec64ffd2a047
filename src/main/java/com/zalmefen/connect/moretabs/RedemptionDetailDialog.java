/*
 * Displays one redemption in a dialog: reference code, merchant, outlet, redemption time, currency
 * with savings, and merchant logo. The constructor prepares the date parser, a Calendar, the month
 * names and a two-digit number format, then binds the views and fills them once; nothing is
 * reloaded afterwards. getRedeemedDate turns the server timestamp into a display string whose
 * layout depends on whether the saved system language is cn.
 */
package com.zalmefen.connect.moretabs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.models.RedemptionHistoryModel;
import com.zalmefen.connect.utils.AppPreferences;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Package-private, like its constructor, so only code in the same package can open it.
 */
@SuppressLint("SimpleDateFormat")
class RedemptionDetailDialog extends Dialog implements View.OnClickListener {
    private TextView txtViewMarchantName, txtViewReferenceNo,
            txtViewOutletName, txtViewRedeemDate, txtViewRedeemPrice;
    private RedemptionHistoryModel.Redemption redemption;
    private SimpleDateFormat validaityDateTimeFormator;
    /**
     * Holds the parsed redemption time and splits it into calendar fields in the device's default
     * time zone.
     */
    private Calendar expiryDate;
    private Context context;
    private DecimalFormat numberFormaor;
    /**
     * Indexed by Calendar.MONTH, which is 0-based, so the resource array needs at least 12 entries
     * in calendar order.
     */
    private String[] monthsNameArray;
    private ImageView imgViewMerchentLogo, closeImageView;


    RedemptionDetailDialog(Context context, RedemptionHistoryModel.Redemption redemption) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_dialog_redemption_detail);
        this.context = context;
        this.redemption = redemption;
        // Here the zone is parsed with "Z" (an RFC 822 offset such as +0400), and "HH" is the
        // 24-hour field. The formatted output uses HOUR_OF_DAY, so it shows 24-hour time.
        validaityDateTimeFormator = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        expiryDate = Calendar.getInstance();
        monthsNameArray = context.getResources().getStringArray(R.array.months_name_array);
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
        // Pads to two ASCII digits whatever the device locale: 7 becomes 07, 14 stays 14.
        numberFormaor = new DecimalFormat("00", otherSymbols);
        setScreenViews();
        setScreenValues();

    }


    /**
     * The instant is shown in the device's zone, not the offset it was sent with. Example outside
     * cn: day 5, month index 2, hour 14, minute 7 give 05, the third month name, the year, then
     * 14:07; the cn layout puts the year first, adds the resource suffixes to year and day, and
     * leaves the day unpadded.
     */
    private String getRedeemedDate(String redeemDate) {
        Date rDate = null;
        try {
            rDate = validaityDateTimeFormator.parse(redeemDate);
            expiryDate.setTime(rDate);
            if (AppPreferences.getSystemLanguage(context) != null && AppPreferences.getSystemLanguage(context).equals("cn")) {

                return String.format(Locale.getDefault(),"%s%s %s %s%s, %s:%s", expiryDate.get(Calendar.YEAR), context.getResources().getString(R.string.year_cn_title), monthsNameArray[expiryDate.get(Calendar.MONTH)], expiryDate.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getString(R.string.day_cn_title), numberFormaor.format(expiryDate.get(Calendar.HOUR_OF_DAY)), numberFormaor.format(expiryDate.get(Calendar.MINUTE)));
            } else {
                return String.format(Locale.getDefault(),"%s %s %s, %s:%s", numberFormaor.format(expiryDate.get(Calendar.DAY_OF_MONTH)), monthsNameArray[expiryDate.get(Calendar.MONTH)], expiryDate.get(Calendar.YEAR), numberFormaor.format(expiryDate.get(Calendar.HOUR_OF_DAY)), numberFormaor.format(expiryDate.get(Calendar.MINUTE)));
            }
        } catch (Exception e) {
        }

        // Reached when the date is null, fails to parse or the month index is out of range; the
        // date view is then left blank.
        return "";
    }


    private void setImage(String outletUrl) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The launcher icon is shown for a missing URL or a failed load; images are cached on disc
        // and drawn unscaled in RGB_565 with a 300 ms fade-in.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).resetViewBeforeLoading(true)
                .cacheOnDisc(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
        imageLoader.displayImage(outletUrl, imgViewMerchentLogo, options);
    }

    private void setScreenValues() {
        try {

            // Any exception stops the remaining steps, so a failure before the logo skips the
            // image and both analytics events.
            txtViewReferenceNo.setText(redemption.getCode());
            txtViewMarchantName.setText(redemption.getMerchant());
            txtViewOutletName.setText(redemption.getOutlet());
            txtViewRedeemDate.setText(getRedeemedDate(redemption.getDate()));
            // Currency name and savings joined by one space, both as given.
            txtViewRedeemPrice.setText(String.format("%s %s", LoginUserInfo.getCurrencyName(context), redemption.getSavings()));
            setImage(redemption.getLogoUrl());
            // Two events are logged each time the dialog is built, the first carrying the merchant
            // and outlet ids as a JSON string.
            AnalyticsEventJsonHandler.logEvent(context, "RedemptionHistoryItem", "redeemption_success", "{\"merchant_id\":\"" + redemption.getMerchantId() + "\",\"outlet_id\":\"" + redemption.getOutletId() + "\"}", true);
            AnalyticsEventJsonHandler.logEvent(context, "Redemption History", "redempton_card", true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private void setScreenViews() {
        txtViewMarchantName = findViewById(R.id.textview_merchnet_name);
        txtViewReferenceNo = findViewById(R.id.textview_referecne_no);
        txtViewOutletName = findViewById(R.id.textview_outlet_name);
        txtViewRedeemDate = findViewById(R.id.textview_redeemed_date);
        txtViewRedeemPrice = findViewById(R.id.textview_redeemed_price);
        imgViewMerchentLogo = findViewById(R.id.imageview_marchent_icon);
        closeImageView=findViewById(R.id.closeImageView);
        // Only the close icon is wired to onClick, and it closes the dialog through cancel().
        closeImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==closeImageView)
        {
            cancel();
        }
    }

}
