/*
 * Shows an offer's details in a dialog and, for a redeemable offer, collects a 4-digit merchant
 * PIN on an on-screen keyboard, then sends a redemption request. After construction the host calls
 * setOfferDetailInfo to fill the views and pick a mode: purchase, already redeemed, not valid at
 * this outlet, Merlin redeem button, or PIN entry. Each key press goes through setPinCode, and the
 * fourth digit triggers makeRedemptionCall. Its callbacks either switch the dialog to a success
 * view with a reference code, or clear the PIN and show an alert. The tag on the main button
 * records the current state and decides what that button, the close icon and Back do. A
 * transaction ID survives failed attempts so retries are flagged as reattempts, and it is cleared
 * only after a successful redemption.
 */
package com.zalmefen.getaways.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.GetAways;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.AdaptorOfferAttributes;
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents;
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens;
import com.zalmefen.getaways.communication.GetAwaysApis;
import com.zalmefen.getaways.communication.GetAwaysApisController;
import com.zalmefen.getaways.customviews.lib.enums.KeyboardButtonEnum;
import com.zalmefen.getaways.customviews.lib.interfaces.KeyboardButtonClickedListener;
import com.zalmefen.getaways.customviews.lib.views.KeyboardView;
import com.zalmefen.getaways.customviews.lib.views.PinCodeRoundView;
import com.zalmefen.getaways.enums.EnumEFTOfferRedeemableType;
import com.zalmefen.getaways.enums.EnumENTCategories;
import com.zalmefen.getaways.interfaces.InterfaceDialogOfferDetailListener;
import com.zalmefen.getaways.interfaces.VolleyCallListener;
import com.zalmefen.getaways.models.ModelCustomerInfo;
import com.zalmefen.getaways.models.ModelRedeemptionResponce;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;
import com.zalmefen.getaways.models.enthoteldetail.VoucherDetailsItem;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;
import com.zalmefen.getaways.utils.Connectivity;
import com.zalmefen.getaways.utils.ConstantFunctions;
import com.zalmefen.getaways.utils.Constants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the close icon, main button, rules link and PIN view, and as
 * the keyboard listener, so onClick and onKeyboardClick see every user action.
 */
public class DialogOfferDetail extends Dialog implements View.OnClickListener, KeyboardButtonClickedListener {


    /**
     * The three tags are stored on btnRedeemPurchase and compared as strings; DONE marks the
     * success state, MERLIN_REDEMPTION a direct redeem, and any other tag or none sends the click
     * to purchase.
     */
    private static final String TAG_DONE = "1";
    private static final String TAG_PURCHASE = "2";
    private static final String TAG_MERLIN_REDEMPTION = "3";
    /**
     * Set once in setDialogBasicOfferInfo and reused in the redemption request, the transaction
     * ID, the outlet validity checks and the analytics payloads.
     */
    private long currentMerchantID;
    private long currentOutletID;
    private long currentOfferID;
    private OffersToDisplayItem currentOffer;
    private ModelENTHotelDetail merchantSelected;

    /**
     * A fresh empty object is created in each setOfferDetailInfo call and only handed back to the
     * listener when Done is reported.
     */
    private ModelCustomerInfo customerInfo;

    private ModelENTHotelOutletItem currentSelectedOutlet;


    private Activity activity;
    private String merchantName = "";
    private String selectedCategory;
    private Button btnRedeemPurchase;

    private ImageView ivClose;
    private ImageView ivLogo;
    private TextView tvOfferDetail;

    private PinCodeRoundView customPinCodeViewGroup;
    private KeyboardView mKeyboardView;

    /**
     * Holds 0 to 4 typed digits; it reaches 4 only long enough for setPinCode to submit it, and
     * resetEditTexts empties it again.
     */
    private String inputPin = "";


    private InterfaceDialogOfferDetailListener interfacePopupRedeemListener;
    private TextView tvPinMessage;
    private TextView tvCustomerName;
    private TextView tvOffersValidity;
    private TextView tvTermsAndConditions;
    private TextView tvOfferDCPInfo;
    private LinearLayout llRefCodeContainer;
    private TextView tvRefNo;
    private RecyclerView rvOfferTypes;
    private NestedScrollView nestedScroll;
    private DialogGetAwayProgressLoading progressDialog;
    /**
     * Null means the next request starts a new transaction; it keeps its value after a failed call
     * so the retry reuses it, and is nulled only on success.
     */
    private String transactionId;
    private TextView tvOfferName;
    private TextView tvOffersRulesValues;

    private View viewSeparator;
    private View tvOdderSavingTitle;
    private String referenceCode;
    private String referenceID;
    private ModelENTHotelDetailSectionsItem offerSectionDetail;
    private TextView tvOfferSaving;
    /**
     * Becomes TYPE_TRAVEL in setDialogForTravel; it is read later to pick the customer-name setter
     * and the rules-of-use page, so it must be set before those run.
     */
    private int dialogType = 0;
    private static final int TYPE_TRAVEL = 1;
    /**
     * Records the last name passed to setDialogOfferName, so setDialogInfoForMerchantPin can write
     * the same name back to tvOfferName.
     */
    private String offerEnglishName = "";
    private String productSKU = "";

    /**
     * The content view has to be set before setScreenViews, because every findViewById there looks
     * in this layout; tapping outside does not close the dialog.
     */
    public DialogOfferDetail(Activity dialogActivity) {
        super(dialogActivity, R.style.dialog_style_simple_primary_header_gta);
        setContentView(R.layout.dialog_offer_detail_gta);
        setCanceledOnTouchOutside(false);
        activity = dialogActivity;
        setScreenViews();
    }

    /**
     * Shakes the PIN dots and disables the keyboard while the shake runs, so no digits can be
     * typed until it ends. At the end it clears the PIN and shows animMsg, if there is one, in an
     * alert. If loading or starting the animation throws, the PIN is cleared at once and failMsg
     * is shown instead.
     */
    private void animateWrongPin(final String animMsg, String failMsg) {
        try {
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
            customPinCodeViewGroup.startAnimation(shake);
            shake.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                    mKeyboardView.setEnabled(false);
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    mKeyboardView.setEnabled(true);
                    resetEditTexts();
                    if (animMsg != null) {
                        DialogGetAwayAlert dialogAlert = new DialogGetAwayAlert(activity, "", animMsg, false);
                        dialogAlert.show();
                    }
                }
            });
        } catch (Exception e) {
            resetEditTexts();
            DialogGetAwayAlert dialogAlert = new DialogGetAwayAlert(activity, "", failMsg, false);
            dialogAlert.show();
        }
    }

    private boolean checkCallStatusON() {
        TelephonyManager tm;

        try {
            tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return false;
            }
            if ((tm.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) || (tm.getCallState() == TelephonyManager.CALL_STATE_RINGING)) {
                return true;
            } else {
                return false;
            }
        } catch (SecurityException se) {
            return false;
        }catch (NullPointerException npe) {
            return false;
        }catch (IllegalStateException ise) {
            return false;
        }catch (ClassCastException ce) {
            return false;
        }
    }

    private String generateMD5(String valueToEncrypt) {
        StringBuilder hexString = null;

        try{
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hashedBytes = digest.digest( valueToEncrypt.getBytes(StandardCharsets.UTF_8) );
            hexString = new StringBuilder(hashedBytes.length * 2);
            for (final byte element : hashedBytes) {
                final int v = (element & 0xFF);
                if (v < 16)  hexString.append('0');
                hexString.append(Integer.toHexString(v));
            }
        }
        catch( Exception e ){
        }

        if (hexString != null)
            return hexString.toString();
        else
            return null;
    }

    //Generate reference number
    private String generateRefNo(){

        Calendar c = Calendar.getInstance();
        String currentMillis = String.valueOf( c.getTimeInMillis() );
        int len = currentMillis.length();
        String refCode;

        String app = "DLO";
        if ( len > 6 ){
            refCode = String.format(Locale.ENGLISH, "%s-%s-%s", app, currentMillis.substring(0, 5),
                    currentMillis.substring(len - 7, len - 1));
        }
        else{
            Random random = new Random();
            int number = random.nextInt(9999) + 1000;
            refCode = String.format(Locale.ENGLISH, "%s-%s-%s", app, currentMillis, number);
        }

        return refCode;
    }



    /**
     * Fills "%s %s %s %s" with the label, day of month, month name and year. Calendar.MONTH is
     * zero-based and indexes the string array directly, so the array needs twelve names starting
     * with January; for example, month index 2 picks the third entry.
     */
    private String getOfferTimeText(Calendar cal, String offerRedemableDate) {
        String[] monthsNames = activity.getResources().getStringArray(R.array.months_name_array_gta);
        String offerRedemableText = "%s %s %s %s";

        return String.format(Constants.localeDefault, offerRedemableText, offerRedemableDate, cal.get(Calendar.DAY_OF_MONTH),
                monthsNames[cal.get(Calendar.MONTH)],  cal.get(Calendar.YEAR));
    }

    /**
     * Gives the validity line under the offer name. An offer flagged redeemable whose outlet list
     * omits the current outlet gets the not-valid-here message. Otherwise the server label is
     * shown, and an APP_DATE placeholder in it is swapped for the parsed validity date. A null
     * offer or label gives an empty string.
     */
    private String getSecondaryValidityText(OffersToDisplayItem offerDetailData) {
        if (offerDetailData != null) {
            // If the offer is redeemable but not at the current outlet, show "no_valid_at_this_location"
            // Otherwise show corresponding offer secondary text which we get from api
            if (offerDetailData.getRedeemability()!=null&&offerDetailData.getRedeemability() == EnumEFTOfferRedeemableType.REDEEMABLE.getIntValue()&&
                            offerDetailData.getOutletIds()!=null&& !offerDetailData.getOutletIds().contains(currentOutletID)) {
                return activity.getResources().getString(R.string.no_valid_at_this_location);
            } else {
                //checking if the valid from date has key App_date then changing it to format which is needed
                String offerRedemablePeriodText = offerDetailData.getSubDetailLabel();
                if (offerRedemablePeriodText != null) {
                    // The date is only substituted when the placeholder is present and a validity
                    // date exists; a label with APP_DATE but no date is returned as is,
                    // placeholder included.
                    if (offerRedemablePeriodText.contains("APP_DATE")  && offerDetailData.getValidityDate() != null) {
                        try {
                            // The pattern needs a timezone token after the seconds; an input the
                            // pattern cannot parse throws ParseException, and the whole line
                            // becomes empty.
                            Date validFrom = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH)
                                    .parse( offerDetailData.getValidityDate() );
                            // Reading the fields in GMT keeps the day, month and year as the
                            // timestamp gives them in GMT rather than in the device zone.
                            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
                            cal.setTime(validFrom);
                            // Only the placeholder is removed and any spaces around it stay, so a
                            // label ending in "APP_DATE" keeps its trailing space, and the
                            // format's own space then gives two spaces before the day.
                            offerRedemablePeriodText = offerRedemablePeriodText.replace("APP_DATE", "");
                            return getOfferTimeText(cal, offerRedemablePeriodText);
                        } catch (ParseException pe) {
                            return "";
                        }
                    } else {
                        return offerRedemablePeriodText;
                    }
                }
            }
        }
        return "";
    }


    private String getTransactionID() {
        return transactionId;
    }

    /**
     * Hides the digit pad, clears the PIN and deselects the PIN view, which switches its border
     * back to the grey unselected state set up in setPinBG.
     */
    private void hideKeyBoard() {
        mKeyboardView.setVisibility(View.GONE);
        resetEditTexts();
        customPinCodeViewGroup.setSelected(false);
    }



    /**
     * Builds the form parameters for one redemption attempt, shows the loading dialog, and calls
     * the API. The callbacks decide between the success view and a retry with the keyboard
     * reopened. If building the map throws, the PIN is cleared but the request is still sent with
     * whatever entries were already added.
     */
    private void makeRedemptionCall(String merchantPin) {

        HashMap<String, String> paramsMap = new HashMap<>();
        try {
            paramsMap.put("offer_id", "" + currentOfferID);
            paramsMap.put("quantity", "1");
            paramsMap.put("outlet_id", "" + currentOutletID);
            // The first attempt creates a transaction ID and sends is_reattempt 0. Later attempts
            // after a failure send the stored ID with is_reattempt 1, because only a success nulls
            // transactionId.
            if (getTransactionID() == null) {
                paramsMap.put("is_reattempt", "0");
                paramsMap.put("transaction_id", setGetNewTransactionID());
            } else {
                paramsMap.put("is_reattempt", "1");
                paramsMap.put("transaction_id", getTransactionID());
            }
            if (currentOffer!=null&&currentOffer.isFamilyOffer()) {
                // Reached only when the flag is true, so the string concatenation always yields
                // "true" here.
                paramsMap.put("is_family_offer", "" + currentOffer.isFamilyOffer());
            } else {
                paramsMap.put("is_family_offer", "false");
            }
            if (currentOffer!=null&&currentOffer.isBirthdayOffer() == 1) {
                paramsMap.put("is_birthday_offer", "true");
            } else {
                paramsMap.put("is_birthday_offer", "false");
            }
            if (currentOffer!=null&&currentOffer.getFamilyIdentifier() != null) {
                paramsMap.put("family_identifier", currentOffer.getFamilyIdentifier());
            } else {
                paramsMap.put("family_identifier", "");
            }

            paramsMap.put("merchant_pin", merchantPin);
            paramsMap.put("currency", FilterUserConfiguration.INSTANCE.getUserCurrency());
            String currentLat = FilterUserConfiguration.INSTANCE.getDeviceLat();
            // A latitude of "0" is treated as no fix, and then neither lat nor lng is sent.
            if (currentLat != null && !currentLat.equals("0")) {
                String currentLng = FilterUserConfiguration.INSTANCE.getDeviceLng();
                paramsMap.put("lat", currentLat);
                paramsMap.put("lng", currentLng);
            }


            // The same shared flag goes out under both key spellings, with 1 for a pinged section
            // and 0 otherwise, including when there is no section.
            if (offerSectionDetail != null && offerSectionDetail.isPingedSection()) {
                paramsMap.put("isshared", "1");
                paramsMap.put("is_shared", "1");
            } else {
                paramsMap.put("isshared", "0");
                paramsMap.put("is_shared", "0");
            }

            // product_id is left out entirely when there is no section or its product ID is zero
            // or negative.
            if(offerSectionDetail != null && offerSectionDetail.getProductId() > 0){
                paramsMap.put("product_id", "" + offerSectionDetail.getProductId());
            }

        } catch (Exception e) {
            resetEditTexts();
        }

        // The loader is created on first use and reused on later attempts; it is not shown if the
        // activity is finishing, but the request is still sent.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog == null)
                progressDialog = new DialogGetAwayProgressLoading(activity);

            progressDialog.show();
        }


        GetAwaysApisController.INSTANCE.makeRedemption(paramsMap, new VolleyCallListener<ModelRedeemptionResponce>() {
            @Override
            public void onResponse(@Nullable ModelRedeemptionResponce responce) {
                // Every UI step is skipped once the activity is finishing, because dialogs
                // attached to a dying activity cannot be shown.
                if(activity != null && !activity.isFinishing()) {

                    resetEditTexts();


                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.cancel();

                    hideKeyBoard();

                    try {

                        // if response is not null and success is not true then show the server's message
                        if (responce != null && !responce.getSuccess()) {
                            DialogGetAwayAlert dialog = new DialogGetAwayAlert(activity, "", responce.getMessage(), false);
                            dialog.show();
                            return;

                        }

                        if (responce != null && responce.getSuccess()) {
                            // The host is told to refresh the merchant before the success view is
                            // built, so a later failure in this block still leaves the host
                            // refreshed.
                            if (interfacePopupRedeemListener != null) {
                                interfacePopupRedeemListener.onRefreshMerchant();
                            }

                                // If data or the reference object is missing, the exception
                                // handler below reopens the keyboard and returns, so the success
                                // view and analytics are skipped.
                                referenceCode = responce.getData().getReferenceNo().getRedemption_code();
                                referenceID = responce.getData().getReferenceNo().getRedemption_id();
                                setSuccessViewValues(referenceCode);

                                // Clearing the ID here means the next redemption from this dialog
                                // starts a new transaction instead of a reattempt.
                                setTransactionIDToNull();
                                sendHomeRefreshBradocast();


                        } else {

                            // Reached only when the response itself is null; the keyboard is
                            // reopened so the PIN can be typed again.
                            showKeyboard();
                            DialogGetAwayAlert dialogAlert = new DialogGetAwayAlert(activity, "", activity.getResources().getString(R.string.opps_wrong_gta), false);
                            dialogAlert.show();
                        }
                    } catch (Exception e) {
                        showKeyboard();
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.cancel();
                        return;
                    }

                    // Analytics failures are swallowed so a logging problem never affects the
                    // redemption UI.
                    try {
                        JSONObject jsonObject = new JSONObject();
                            jsonObject.put("offer_id", currentOfferID);
                            jsonObject.put("outlet_id", currentOutletID);
                            jsonObject.put("offer_type", "Getaway");
                            jsonObject.put("reference_code", referenceCode);

                        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.REDEMPTION_CARD.getIdentifier(), EnumAnalyticsEvents.REDEMPTION_SUCCESS.getIdentifier(), jsonObject, false);
                    } catch (Exception ex) {
                        //Handling crash exception
                    }

                }

            }

            @Override
            public void onError(@Nullable ModelRedeemptionResponce responce) {


                if(activity != null && !activity.isFinishing()) {

                    // Both branches act only while this dialog is still showing; if it was
                    // dismissed, only the loader, PIN reset and failure analytics below run.
                    if(responce == null && DialogOfferDetail.this.isShowing()) {
                        showKeyboard();
                        DialogGetAwayAlert dialogAlert = new DialogGetAwayAlert(activity, "", getContext().getResources().getString(R.string.opps_wrong_gta), false);
                        dialogAlert.show();
                    }
                    else if(responce != null && !responce.getSuccess() && DialogOfferDetail.this.isShowing()) {


                        // The server message serves as both the post-shake text and the fallback
                        // text, and the invalid-PIN string is used when there is no message.
                        if(responce.getMessage() != null)
                            animateWrongPin(responce.getMessage(),responce.getMessage());
                        else
                            animateWrongPin(getContext().getResources().getString(R.string.invalid_merchent_pin),getContext().getResources().getString(R.string.invalid_merchent_pin));
                        showKeyboard();

                    }


                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.cancel();


                    resetEditTexts();


                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("offer_id", currentOfferID);
                        jsonObject.put("outlet_id", currentOutletID);
                        jsonObject.put("offer_type", "Getaway");

                        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.REDEMPTION_CARD.getIdentifier(), EnumAnalyticsEvents.REDEMPTION_FAIL.getIdentifier(), jsonObject, false);
                    } catch (Exception ex) {
                        //Handling crash exception
                    }
                }
            }
        });

    }


    /**
     * Sends the typed PIN only when a listener is set and the device is online; in every other
     * case the PIN is cleared, and without a listener no request is ever made.
     */
    private void onPinCodeEntered() {

        if (interfacePopupRedeemListener != null) {
                if (Connectivity.isConnected(activity)) {
                    makeRedemptionCall(inputPin);


                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("offer_id", currentOfferID);
                        jsonObject.put("offer_type", "Getaway");
                        // This event is logged right after the request is sent, before any
                        // response, so it counts submissions rather than outcomes.
                        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.REDEMPTION_CARD.getIdentifier(), EnumAnalyticsEvents.TYPE_MERCHANT_PIN.getIdentifier(), jsonObject, false);
                    } catch (Exception ex) {
                        //Handling crash exception
                    }


                } else {
                    resetEditTexts();
                    DialogGetAwayAlert dialogAlert = new DialogGetAwayAlert(activity, "", getContext().getString(R.string.opps_wrong_check_internet), false);
                    dialogAlert.show();
                }

        } else {
            resetEditTexts();
        }
    }

    /**
     * inputPin is emptied at once, but the dot view is refreshed only after 300 ms. At that point
     * refresh reads the length of inputPin, so digits typed during the delay are counted. The
     * no-argument Handler needs a Looper on the current thread; if creating it throws, the view is
     * refreshed straight away.
     */
    private void resetEditTexts() {

        inputPin = "";

        try {
            new Handler().postDelayed(new Runnable() {
                                          public void run() {
                                              customPinCodeViewGroup.refresh(inputPin.length());
                                          }
                                      },
                    300);

        } catch (Exception e) {
            customPinCodeViewGroup.refresh(inputPin.length());
        }


    }

    /**
     * Copies the merchant, outlet, offer and section into fields and fills the common views. It
     * depends on setScreenViews having bound the views. The offer ID is narrowed to int before
     * being stored in the long field.
     */
    private void setDialogBasicOfferInfo(ModelENTHotelDetail  merchantSelected, ModelENTHotelOutletItem currentSelectedOutlet, OffersToDisplayItem currentOffer, ModelENTHotelDetailSectionsItem offerSectionDetail) {
        this.currentSelectedOutlet = currentSelectedOutlet;
        currentMerchantID = merchantSelected.getMerchantID();
        currentOutletID = this.currentSelectedOutlet.getId();
        currentOfferID = currentOffer.getOfferId().intValue();

        this.currentOffer = currentOffer;
        this.merchantSelected = merchantSelected;
        this.offerSectionDetail = offerSectionDetail;
        selectedCategory = this.currentOffer.getCategory();

        // The offer's own category wins, and the merchant category is the fallback when the offer
        // has none.
        if (selectedCategory == null) {
            selectedCategory = merchantSelected.getCategory();
        }

        if(offerSectionDetail != null && offerSectionDetail.getProductSku() != null){
            productSKU = offerSectionDetail.getProductSku();
        }
        
        int designColor = ConstantFunctions.Companion.parseColor(currentOffer.getCategoryColor());
        
        // A parsed colour of 0 is treated as no colour, so the button, name, saving, separator and
        // PIN border keep their layout defaults.
        if(designColor != 0) {
            btnRedeemPurchase.setBackgroundColor(designColor);
            tvOfferName.setTextColor(designColor);
            tvOfferSaving.setTextColor(designColor);
            viewSeparator.setBackgroundColor(designColor);
            setPinBG(designColor);
        }

        // Any exception from here on is swallowed, so the remaining views stay unfilled but the
        // dialog still opens.
        try {
            // The travel mode has to be set before setOfferDetailInfo reaches the PIN setup, which
            // reads dialogType to choose the customer-name text.
            if (merchantSelected.getCategory() != null && merchantSelected.getCategory().equals(EnumENTCategories.CATEGORY_TRAVEL ) ) {
                setDialogForTravel();
            }

            if (currentOffer.getName() != null) {
                setDialogOfferName(currentOffer.getName());
            }

            if (currentOffer.getOfferDetail() != null) {
                setDialogOfferDetail(currentOffer.getOfferDetail());
            }

            if (currentOffer.getSavingsEstimate() != null) {
                setSavings("" + currentOffer.getSavingsEstimate());
            }

            setRulesValues(currentOffer.getVoucherRulesOfUse());
            setVouchersDetails(currentOffer.getVoucherDetails());

            // The merchant name stored here feeds the ask-the-merchant prompt in
            // setDialogInfoForMerchantPin.
            if (merchantSelected.getMerchantName() != null) {
                setDialogMerchantName(merchantSelected.getMerchantName());
            }




            // The licence line stays hidden unless the offer has a non-empty licence value.
            if(this.currentOffer.getDcpLicense()!=null&&!this.currentOffer.getDcpLicense().equals("")){
                setDialogForLicenceNo();
            }
        } catch (Exception ex) {
            //Handling crash exception
        }
    }

    /**
     * Sets tvCustomerName with the customer_en format, replacing any text set earlier.
     */
    private void setDialogForEngNormalOffer() {
        if( GetAways.INSTANCE.getConfigs() != null) {
            tvCustomerName.setText(String.format(getContext().getResources().getString(R.string.customer_en), GetAways.INSTANCE.getConfigs().getUserName()));
        }
    }

    private void setDialogForEngTravelOffer() {

        if( GetAways.INSTANCE.getConfigs() != null) {
            tvCustomerName.setText(String.format(getContext().getResources().getString(R.string.customer_en), GetAways.INSTANCE.getConfigs().getUserName()));
        }
    }

    /**
     * Shows the licence line, with the offer's licence value put into the licence_no_value format.
     */
    private void setDialogForLicenceNo(){
        tvOfferDCPInfo.setVisibility(View.VISIBLE);
        tvOfferDCPInfo.setText(String.format(Constants.localeDefault,getContext().getResources().getString(R.string.licence_no_value),currentOffer.getDcpLicense()));
    }

    /**
     * Offers flagged Merlin skip the PIN: the main button is tagged for direct redemption, and a
     * click hands the offer to the listener's onDoMerlinRedemption.
     */
    private void setDialogForMerlinOffer(){
        btnRedeemPurchase.setVisibility(View.VISIBLE);
        btnRedeemPurchase.setTag(TAG_MERLIN_REDEMPTION);
        btnRedeemPurchase.setText(getContext().getResources().getString(R.string.redeem));
        tvPinMessage.setVisibility(View.GONE);
        tvOfferSaving.setVisibility(View.INVISIBLE);
        tvOdderSavingTitle.setVisibility(View.GONE);
        tvTermsAndConditions.setVisibility(View.INVISIBLE);
    }

    /**
     * Same tag and text as the normal purchase layout, and it also hides the saving figure, its
     * title and the rules link.
     */
    private void setDialogForMerlinPurchaseOffer(){
        btnRedeemPurchase.setTag(TAG_PURCHASE);
        btnRedeemPurchase.setVisibility(View.VISIBLE);
        btnRedeemPurchase.setText(getContext().getResources().getString(R.string.purchase));
        tvOffersValidity.setVisibility(View.GONE);
        findViewById(R.id.tv_voucher_buy_note).setVisibility(View.VISIBLE);
        tvOfferSaving.setVisibility(View.INVISIBLE);
        tvOdderSavingTitle.setVisibility(View.GONE);
        tvTermsAndConditions.setVisibility(View.INVISIBLE);
    }

    private void setDialogForPurchaseEntertainerOffer(){
        btnRedeemPurchase.setTag(TAG_PURCHASE);
        btnRedeemPurchase.setVisibility(View.VISIBLE);
        btnRedeemPurchase.setText(getContext().getResources().getString(R.string.purchase));
        tvOffersValidity.setVisibility(View.GONE);
        findViewById(R.id.tv_voucher_buy_note).setVisibility(View.VISIBLE);
    }

    /**
     * Only an explicit true Merlin flag picks the Merlin purchase layout; a null flag or a null
     * offer falls back to the normal purchase layout.
     */
    private void setDialogForPurchaseOffer(OffersToDisplayItem currentOffer){
        if(currentOffer != null && currentOffer.isMerlinOffer() != null && currentOffer.isMerlinOffer() == true)
            setDialogForMerlinPurchaseOffer();
        else
            setDialogForPurchaseEntertainerOffer();
    }

    /**
     * PIN-entry mode: the main button stays hidden until a redemption succeeds and
     * setSuccessViewValues shows it as Done.
     */
    private void setDialogForRedeemAbleOffer() {
        btnRedeemPurchase.setVisibility(View.GONE);
        tvPinMessage.setVisibility(View.VISIBLE);

        //show the merchant pin entry
        setDialogInfoForMerchantPin();


    }

    private void setDialogForRedeemedOffer() {
        btnRedeemPurchase.setVisibility(View.GONE);
        tvOffersValidity.setVisibility(View.VISIBLE);
    }

    /**
     * The rules link text is replaced with the hotel version, and dialogType later picks the hotel
     * rules page in onClick.
     */
    private void setDialogForTravel() {
        dialogType = TYPE_TRAVEL;
        tvTermsAndConditions.setText(Html.fromHtml(getContext().getResources().getString(R.string.see_hotal_rules_of_use)));
    }


    /**
     * Shows the PIN view and the prompt naming the merchant. merchantName starts as an empty
     * string rather than null, so the first branch runs even when no merchant name was stored, and
     * the prompt is then formatted with an empty name.
     */
    private void setDialogInfoForMerchantPin() {
        customPinCodeViewGroup.setVisibility(View.VISIBLE);
        btnRedeemPurchase.setVisibility(View.GONE);
        tvPinMessage.setVisibility(View.VISIBLE);
        String alertText = "";
        if (merchantName != null) {
            alertText = String.format(getContext().getString(R.string.please_ask_merchent), merchantName);
        } else if (merchantSelected != null ) {
            if (merchantSelected.getMerchantName() != null) {
                alertText = String.format(getContext().getString(R.string.please_ask_merchent), merchantSelected.getMerchantName());
            }
        }
        tvPinMessage.setText(alertText);

        // Writes the stored offer name back into tvOfferName, reapplying the name set in
        // setDialogBasicOfferInfo.
        setDialogOfferName(offerEnglishName);

        // The customer format set here is then overwritten by the travel or normal setter below,
        // which both use customer_en.
        if( GetAways.INSTANCE.getConfigs() != null) {
            tvCustomerName.setText(String.format(getContext().getResources().getString(R.string.customer), GetAways.INSTANCE.getConfigs().getUserName()));
        }
        if (dialogType == TYPE_TRAVEL ) {
            setDialogForEngTravelOffer();
        } else {
            setDialogForEngNormalOffer();
        }

    }

    private void setDialogMerchantName(String name) {
        this.merchantName = name;
    }

    //Methods For Setting Information On Dialog
    private void setDialogOfferDetail(String offerDetail) {
        tvOfferDetail.setText(offerDetail);
    }


    private void setDialogOfferName(String offerName) {
        tvOfferName.setText(offerName);
        offerEnglishName = offerName;

    }

    private void setDialogOfferSecondaryText(String offerSecondaryText) {
        tvOffersValidity.setText(offerSecondaryText);

    }


    /**
     * Builds "and-" + current millis + config token + merchant ID + outlet ID and stores it. If
     * configs are null, nothing is stored and null is returned, so transaction_id is sent as null
     * and the next attempt still counts as a first try. On an exception only a bare timestamp is
     * returned, and it is not stored.
     */
    private String setGetNewTransactionID() {
        try {
            if (GetAways.INSTANCE.getConfigs() != null) {
                transactionId = "and-" + new Date().getTime() + "-" + GetAways.INSTANCE.getConfigs().getToken() + "-" + currentMerchantID + "-" + currentOutletID;
            }
        } catch (Exception ex) {
            //Handling crash exception
            return "" + new Date().getTime();
        }
        return transactionId;
    }

    private void setOfferNameEng(String offerName) {
        offerEnglishName = offerName;
    }

    /**
     * Builds a two-state border for the PIN view: the category colour when it is selected and grey
     * when it is not. showKeyboard and hideKeyBoard toggle the selection. Each drawable is mutated
     * so its stroke change does not affect other users of the same resource. The cast needs a
     * shape drawable; any failure leaves the old background.
     */
    private void setPinBG(int borderColor) {
        try {
            StateListDrawable selector = new StateListDrawable();
            Drawable drawableSelected = ContextCompat.getDrawable(activity, R.drawable.shape_border_gray_no_corner_gta);
            GradientDrawable gradientDrawable = (GradientDrawable) drawableSelected.mutate();
            gradientDrawable.setStroke(activity.getResources().getDimensionPixelOffset(R.dimen.d_1_getaway), borderColor);
            selector.addState(new int[]{android.R.attr.state_selected}, gradientDrawable);

            Drawable drawableNOTSelected = ContextCompat.getDrawable(activity, R.drawable.shape_border_gray_no_corner_gta);

            GradientDrawable gradientNOTSelected = (GradientDrawable) drawableNOTSelected.mutate();
            gradientNOTSelected.setStroke(activity.getResources().getDimensionPixelOffset(R.dimen.d_1_getaway), activity.getResources().getColor(R.color.colorGray8cGTA));
            selector.addState(new int[]{-android.R.attr.state_selected}, gradientNOTSelected);

            customPinCodeViewGroup.setBackgroundDrawable(selector);
        } catch (Exception e) {
            //Handling crash exception
        }
    }

    /**
     * Every PIN change goes through here, so the dots always match inputPin; reaching 4 digits
     * submits at once.
     */
    private void setPinCode(String strInput) {
        inputPin = strInput;
        customPinCodeViewGroup.refresh(inputPin.length());

        if (inputPin.length() >= 4) {
            onPinCodeEntered();
        }
    }

    /**
     * The rules are joined with two spaces on one line, and a null list leaves the view as the
     * layout defines it.
     */
    private void setRulesValues(List<String> rulesList) {
        if (rulesList != null) {
            tvOffersRulesValues.setText(TextUtils.join("  ", rulesList));
            tvOffersRulesValues.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Parses the estimate as a float and formats it with comma grouping and no decimals, using
     * DecimalFormat's default half-even rounding. For example, "12500" gives "12,500" and "1234.6"
     * gives "1,235". The text is set only when a currency is configured. If parsing fails, the raw
     * string is shown with the currency instead.
     */
    private void setSavings(String savings) {
        try {
            DecimalFormatSymbols symbol = new DecimalFormatSymbols( Locale.ENGLISH );
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###", symbol);
            float price;
            price = Float.valueOf(savings);
            savings = decimalFormat.format( price );

            if(!TextUtils.isEmpty(FilterUserConfiguration.INSTANCE.getUserCurrency()))
                tvOfferSaving.setText(String.format(Locale.ENGLISH,"%s %s", FilterUserConfiguration.INSTANCE.getUserCurrency(), savings ));


        } catch (Exception ex) {
            //Handling crash exception
            tvOfferSaving.setText(String.format(Locale.ENGLISH,"%s %s", FilterUserConfiguration.INSTANCE.getUserCurrency(), savings ));
        }

    }

    /**
     * Binds the views that exist before any offer data arrives. ivLogo is bound later in
     * setOfferDetailInfo, so setSuccessViewValues relies on that method having run first.
     */
    private void setScreenViews() {

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        btnRedeemPurchase = findViewById(R.id.btn_redeem);
        btnRedeemPurchase.setOnClickListener(this);

        tvPinMessage = findViewById(R.id.tv_enter_pin_message);
        tvCustomerName = findViewById(R.id.tv_customer_name);

        tvTermsAndConditions   = findViewById(R.id.tv_offer_rules);
        tvTermsAndConditions.setOnClickListener(this);

        tvOfferDCPInfo=findViewById(R.id.tv_offer_dcp_info);

        rvOfferTypes = findViewById(R.id.rv_offer_type);

        llRefCodeContainer = findViewById(R.id.ll_redeem_ref_container);

        tvRefNo = findViewById(R.id.tv_refernce_code);


        tvOfferSaving = findViewById(R.id.tv_offer_saving);

        customPinCodeViewGroup = findViewById(R.id.pin_code_round_view);
        // The length 4 matches the hard-coded limits in setPinCode and onKeyboardClick; changing
        // one without the others would break submission.
        customPinCodeViewGroup.setPinLength(4);

        customPinCodeViewGroup.setOnClickListener(this);

        mKeyboardView = findViewById(R.id.pin_code_keyboard_view);
        mKeyboardView.setKeyboardButtonClickedListener(this);

        tvOfferName = findViewById(R.id.tv_offer_name);
        tvOffersValidity = findViewById(R.id.tv_offer_validity);
        tvOdderSavingTitle = findViewById(R.id.tv_offer_saving_title);

        viewSeparator = findViewById(R.id.view_sperator);

        tvOfferDetail = findViewById(R.id.tv_offer_detail);
        tvOffersRulesValues = findViewById(R.id.tv_rules_values);

        nestedScroll = findViewById(R.id.nested_scroll_offer_detail);


    }

    /**
     * Turns the dialog into its success state: the reference code is shown, and the tag becomes
     * DONE so the button, close icon and Back all report onDoneSuccessBtnClicked. Nearly all offer
     * views are hidden, and the logo, reference code, licence line and name get new top margins.
     */
    private void setSuccessViewValues(String refCode) {
        tvRefNo.setText(refCode);
        btnRedeemPurchase.setTag(TAG_DONE);
        btnRedeemPurchase.setText(getContext().getResources().getString(R.string.done));
        tvRefNo.setVisibility(View.VISIBLE);
        llRefCodeContainer.setVisibility(View.VISIBLE);
        btnRedeemPurchase.setVisibility(View.VISIBLE);
        tvOdderSavingTitle.setVisibility(View.GONE);

        tvOfferSaving.setVisibility(View.GONE);
        rvOfferTypes.setVisibility(View.GONE);
        customPinCodeViewGroup.setVisibility(View.GONE);

        tvTermsAndConditions.setVisibility(View.GONE);
        tvCustomerName.setVisibility(View.GONE);
        tvOffersValidity.setVisibility(View.GONE);
        tvOffersValidity.setVisibility(View.GONE);
        tvPinMessage.setVisibility(View.GONE);
        viewSeparator.setVisibility(View.GONE);

        tvOfferDetail.setVisibility(View.GONE);
        tvOffersRulesValues.setVisibility(View.GONE);

        int mergin = activity.getResources().getDimensionPixelOffset(R.dimen.d_30_getaway);

        // The layout params are edited in place; the casts assume each view sits directly in a
        // LinearLayout.
        LinearLayout.LayoutParams paramsLogo = (LinearLayout.LayoutParams) ivLogo.getLayoutParams();
        paramsLogo.topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.d_50_getaway);


        LinearLayout.LayoutParams paramsRefCode = (LinearLayout.LayoutParams) llRefCodeContainer.getLayoutParams();
        paramsRefCode.topMargin = mergin;

        LinearLayout.LayoutParams parmsLicenceCode = (LinearLayout.LayoutParams) tvOfferDCPInfo.getLayoutParams();
        parmsLicenceCode.topMargin = mergin;

        LinearLayout.LayoutParams paramsTvOfferName = (LinearLayout.LayoutParams) tvOfferName.getLayoutParams();
        paramsTvOfferName.topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.d_10_getaway);

    }

    private void setTransactionIDToNull() {
        transactionId = null;
    }

    /**
     * A null list leaves the recycler empty. Otherwise a horizontal list is filled with one
     * adapter item per voucher detail.
     */
    private void setVouchersDetails(List<VoucherDetailsItem> voucherDetails) {

        if (voucherDetails != null) {
            rvOfferTypes.setNestedScrollingEnabled(true);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvOfferTypes.setLayoutManager(mLayoutManager);

            AdaptorOfferAttributes adaptorOfferAttributes = new AdaptorOfferAttributes(activity);
            rvOfferTypes.setAdapter(adaptorOfferAttributes);

            adaptorOfferAttributes.addAllData(voucherDetails);
            adaptorOfferAttributes.notifyDataSetChanged();

        }
    }

    /**
     * Opens the digit pad with an empty PIN and selects the PIN view, which switches it to the
     * coloured border. The scroll is posted so it runs after the pad's visibility change has been
     * laid out.
     */
    private void showKeyboard() {

        mKeyboardView.setVisibility(View.VISIBLE);
        resetEditTexts();
        nestedScroll.post(new Runnable() {
            @Override
            public void run() {
                nestedScroll.smoothScrollTo(0, activity.getResources().getDimensionPixelSize(R.dimen.d_25_getaway));
            }
        });

        customPinCodeViewGroup.setSelected(true);

    }

    /**
     * Back first deletes one typed digit, and hides the pad once none are left. In the success
     * state it reports Done and closes. An open, empty pad is hidden. Only then does the dialog
     * close as usual. For example, with "12" typed, three presses give "1", then an empty PIN with
     * the pad hidden, then closing.
     */
    @Override
    public void onBackPressed() {
        //if a pin is being typed then remove its last digit
        if (inputPin.length() > 0) {

            if (!inputPin.isEmpty()) {
                setPinCode( inputPin.substring(0, inputPin.length() - 1));
            } else {
                setPinCode("");
            }

            if( inputPin.length() == 0 ){
                hideKeyBoard();
            }
        } else if ((btnRedeemPurchase.getTag() != null && btnRedeemPurchase.getTag().toString().equals(TAG_DONE))) {
            if (interfacePopupRedeemListener != null) {
                interfacePopupRedeemListener.onDoneSuccessBtnClicked(currentOffer,
                        currentOfferID,
                        customerInfo,
                        referenceCode,
                        referenceID
                );

            }
            super.onBackPressed();
        } else if(mKeyboardView.getVisibility() == View.VISIBLE) {
            hideKeyBoard();
        } else{
            super.onBackPressed();
        }


    }

    @Override
    public void onClick(View v) {

        // The close icon reports Done only in the success state; in every other state it just
        // hides the pad and cancels.
        if (v == ivClose) {
            hideKeyBoard();
            if ((btnRedeemPurchase.getTag() != null && btnRedeemPurchase.getTag().toString().equals(TAG_DONE))) {
                if (interfacePopupRedeemListener != null) {
                    interfacePopupRedeemListener.onDoneSuccessBtnClicked(currentOffer,
                            currentOfferID,
                            customerInfo,
                            referenceCode,
                            referenceID
                    );

                }
            }
            cancel();
        } else if ( v == btnRedeemPurchase) {

            if ((btnRedeemPurchase.getTag() != null && btnRedeemPurchase.getTag().toString().equals(TAG_DONE))) {
                if (interfacePopupRedeemListener != null) {
                    interfacePopupRedeemListener.onDoneSuccessBtnClicked(currentOffer,
                            currentOfferID,
                            customerInfo,
                            referenceCode,
                            referenceID
                    );

                }
            }  else if ((btnRedeemPurchase.getTag() != null && btnRedeemPurchase.getTag().toString().equals(TAG_MERLIN_REDEMPTION))) {
                if (interfacePopupRedeemListener != null) {
                    interfacePopupRedeemListener.onDoMerlinRedemption(currentOffer);
                }
            }
            else {
                if (interfacePopupRedeemListener != null) {
                    interfacePopupRedeemListener.onPurchaseBtnClicked(currentOffer);
                }

            }
            cancel();

        } else if (v == tvTermsAndConditions) {

            // The page URL gets the configured language as a query parameter; without configs the
            // web dialog is still shown, with nothing loaded.
            WebViewDialogForCookies webViewDialogAgreements = new WebViewDialogForCookies(getContext());
            webViewDialogAgreements.setCanceledOnTouchOutside(true);

            if (dialogType == TYPE_TRAVEL) {
                webViewDialogAgreements.setTitle(getContext().getResources().getString(R.string.hotal_rules_of_use));
                if (GetAways.INSTANCE.getConfigs() != null) {
                        webViewDialogAgreements.loadPage(GetAwaysApis.Companion.getHOTAL_USE_OF_USE_LINKS() + "?language=" + GetAways.INSTANCE.getConfigs().getLanguage());


                }
            } else {
                webViewDialogAgreements.setTitle(getContext().getResources().getString(R.string.rules_of_use));
                if (GetAways.INSTANCE.getConfigs() != null) {
                        webViewDialogAgreements.loadPage(GetAwaysApis.Companion.getRULES_OF_USE_LINKS() + "?language=" + GetAways.INSTANCE.getConfigs().getLanguage());

                    }
                }

            webViewDialogAgreements.show();

        } else if (v == customPinCodeViewGroup) {

            // A tap on the PIN dots is how the pad opens when it was not opened automatically.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("offer_id", currentOfferID);
                jsonObject.put("offer_type", "Getaway");

                AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.REDEMPTION_CARD.getIdentifier(), EnumAnalyticsEvents.CLICK_REDEEM.getIdentifier(), jsonObject, false);

            } catch(Exception e){
                //Handling crash exception
            }

            showKeyboard();

        }
    }

    /**
     * Below 4 digits, the clear key removes the last digit and any other key appends its numeric
     * value. Once 4 digits are held, for example while a request is in flight, any key clears the
     * PIN instead. For example, "123" plus the 4 key gives "1234", which submits.
     */
    @Override
    public void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum) {
        if( inputPin.length() < 4 ) {
            int value = keyboardButtonEnum.getButtonValue();
            if (value == KeyboardButtonEnum.BUTTON_CLEAR.getButtonValue()) {
                if (!inputPin.isEmpty()) {
                    setPinCode(inputPin.substring(0, inputPin.length() - 1));
                } else {
                    setPinCode("");
                }
            } else {
                setPinCode(inputPin + value);
            }
        } else {
            setPinCode("");
        }
    }




    /**
     * Required by the keyboard listener interface; nothing here needs to react when the ripple
     * ends.
     */
    @Override
    public void onRippleAnimationEnd() {

    }

    /**
     * The public entry point. It fills the common fields and the validity line, then picks one
     * display mode from the offer's redeemability. The last branch also covers a null
     * redeemability. Redeemable PIN offers open the pad at once on screens denser than 480 dpi,
     * such as 560 dpi; at 420 dpi the pad waits for a tap.
     */
    public void setOfferDetailInfo(ModelENTHotelDetail  merchant, ModelENTHotelOutletItem  outlet, OffersToDisplayItem offer, ModelENTHotelDetailSectionsItem sectionDetail ) {

        customerInfo = new ModelCustomerInfo();

        setDialogBasicOfferInfo(merchant, outlet, offer, sectionDetail);

        String secondaryText = getSecondaryValidityText(offer);
        setDialogOfferSecondaryText(secondaryText);

        if (offer!=null&&offer.getRedeemability()!=null&&offer.getRedeemability() == EnumEFTOfferRedeemableType.NON_REDEEMABLE.getIntValue()) {
            if(offerSectionDetail != null && offerSectionDetail.isShowPurchaseButton()) {
                setDialogForPurchaseOffer(offer);
            }
            else {
                setDialogForRedeemedOffer();
            }
        } else if ( offer!=null&&offer.getRedeemability()!=null&&( offer.getRedeemability() == EnumEFTOfferRedeemableType.REDEEMED.getIntValue() || offer.getRedeemability() == EnumEFTOfferRedeemableType.NON_REDEEMABLE.getIntValue() ) ) {
            setDialogForRedeemedOffer();
        }  else if (offer!=null&&offer.getRedeemability()!=null&&offer.getRedeemability()== EnumEFTOfferRedeemableType.REDEEMABLE.getIntValue() && (offer.getOutletIds() != null && ! offer.getOutletIds().contains(currentOutletID))) {

            btnRedeemPurchase.setVisibility(View.GONE);
            customPinCodeViewGroup.setVisibility(View.GONE);
        } else {
            if(offer.isMerlinOffer() != null && offer.isMerlinOffer() == true)
                setDialogForMerlinOffer();
            else {
                setDialogForRedeemAbleOffer();
                if (getContext().getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_XXHIGH )
                    showKeyboard();
            }
        }

        // The logo is bound here rather than in setScreenViews, and the success view later reads
        // its layout params.
        ivLogo = findViewById(R.id.iv_merchant_icon);
        if(ivLogo != null)
            ConstantFunctions.Companion.loadARGBImage(activity, merchant.getLogoUrl(), ivLogo);


    }


    /**
     * Must be called before any PIN is typed, because onPinCodeEntered only clears the PIN and
     * never contacts the server when no listener is set.
     */
    public void setOnDoneButtonClickedListener(InterfaceDialogOfferDetailListener listener) {
        interfacePopupRedeemListener = listener;
    }

    private void sendHomeRefreshBradocast() {

    }
}
