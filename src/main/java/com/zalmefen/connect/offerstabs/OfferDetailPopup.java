/*
 * Shows one offer in a dialog and runs its redemption. setOfferDetailInfo fills the views from a
 * merchant, outlet and offer, then picks one mode: purchase, no action, not valid at this outlet,
 * booking, show-and-go, or four-digit merchant PIN entry. The chosen action is stored as the tag
 * of btnPurchase. In PIN mode, keypad digits go through setPinCode into onPinCodeEnterted. That
 * method either checks the PIN against the merchant's stored hash and redeems, or sends it to the
 * server through makeRedemptionCall. A server or local redemption switches the dialog to a
 * reference-code view tagged TAG_DONE, and the listener registered through
 * setOnDoneButtonClickedListener is told about each outcome.
 */
package com.zalmefen.connect.offerstabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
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

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdaptorOfferAttributes;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.analyticshandlers.AppFlyerAnalyticHandler;
import com.zalmefen.connect.analyticshandlers.FirebaseAnalyticsEventHandler;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.enums.KeyboardButtonEnum;
import com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.interfaces.KeyboardButtonClickedListener;
import com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.views.KeyboardView;
import com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.views.PinCodeRoundView;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.ProgressDialogCustom;
import com.zalmefen.connect.dialoges.WebviewDialog;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.gamification.utils.CustomerInfo;
import com.zalmefen.connect.interfaces.InterfacePopupRedeemListener;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelOfferVoucherDetailItem;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelRedeemptionResponce;
import com.zalmefen.connect.models.ModelRedeemptionValues;
import com.zalmefen.connect.models.ModelSectionedOfferItem;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.utils.LocationAdaptorDetector;
import com.zalmefen.connect.utils.ThreadGenerateBarCode;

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
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Call setOfferDetailInfo before showing the dialog. It sets the offer, outlet and merchant
 * fields, and it is the only place ivLogo is looked up, which setSuccessViewValues later reads.
 * The dialog listens to its own clicks and to the PIN keypad, so one instance holds the PIN,
 * transaction and redemption state for a single offer.
 */
class OfferDetailPopup extends Dialog implements View.OnClickListener, KeyboardButtonClickedListener {

    /**
     * These strings are stored as the tag of btnPurchase, and onClick and onBackPressed compare
     * the tag's string form against them to pick an action. TAG_DONE marks the success view set by
     * setSuccessViewValues. TAG_PURCHASE is set by the purchase modes, and any tag other than
     * DONE, MERLIN or SHOW_N_GO falls through to the purchase action.
     */
    private static final String TAG_DONE = "1";
    private static final String TAG_PURCHASE = "2";
    private static final String TAG_MERLIN_REDEMPTION = "3";
    private static final String TAG_SHOW_N_GO_REDEMPTION = "5";
    /**
     * This is the value dialogType takes after setDialogForTravel. It selects the hotel rules page
     * in onClick and the travel customer label in setDialogInfoForMerchantPin.
     */
    private static final int TYPE_TRAVEL = 1;
    private Activity activity;
    private long currentMerchantID;
    private long currentOutletID;
    private long currentOfferID;
    private ModelSectionedOfferItem currentOffer;
    private TextView tvRefNo, tvOfferName, tvOfferDetail, tvOffersValidity, tvPinMessage;
    private ImageView ivClose, ivLogo, ivBarCode;
    private KeyboardView mKeyboardView;
    private Button btnPurchase;
    private TextView tvOfferSaving, tvTermsAndConditions;
    private View tvOdderSavingTitle, viewSeparator;
    /**
     * Only a successful server response fills these. An offline redemption leaves them as they
     * were, so onDoneSuccessBtnClicked then receives null or the earlier values.
     */
    private String referenceCode;
    private ModelOutletItem currentSelectedOutlet;
    private PinCodeRoundView customPinCodeViewGroup;
    private String referenceID;
    private String merchantName = "";
    /**
     * Holds the digits typed so far, at most four. It is cleared at once by resetEditTexts, while
     * the dot display catches up after a delay.
     */
    private String inputPin = "";
    private CustomerInfo customerInfo;
    /**
     * Stays 0 unless the merchant category is "Travel", in which case it becomes TYPE_TRAVEL.
     */
    private int dialogType = 0;
    private TextView tvCustomerName;
    private RecyclerView rvOfferTypes;
    private TextView tvOfferDCPInfo;
    private ProgressDialogCustom progressDialog;
    /**
     * Null means the next redemption call is a first attempt and gets a fresh id with is_reattempt
     * "0". A failed call leaves the id set, so the next PIN entry resends the same id with
     * is_reattempt "1". Only a success, server or offline, nulls it.
     */
    private String transactionId;
    private ModelMerchant merchantSelected;
    private String selectedCategory;
    /**
     * Starts as the display name of the offer. For non-English languages it is later overwritten
     * with the English name fetched from the server.
     */
    private String offerEnglishName = "";
    private TextView tvOffersRulesValues;
    private NestedScrollView nestedScroll;
    /**
     * Passed unchanged to onOfflineOfferRedeemed so the caller can find which list row was
     * redeemed locally.
     */
    private int offerPositionForOfflineRedemption;
    private InterfacePopupRedeemListener interfacePopupRedeemListener;
    /**
     * A new instance is created by every makeRedemptionCall. It mirrors the request values so that
     * handleOffLineRedeemption can store them. saveRedeemptionToDb relies on it having been
     * created first.
     */
    private ModelRedeemptionValues redemptionInfo;
    private LinearLayout llRefCodeContainer, llContainerBarCode;
    /**
     * Empty unless the offer's section detail has a SKU. It is added to analytics and to the
     * success event.
     */
    private String productSKU = "";


    /**
     * setContentView must run before setScreenViews, because every findViewById there needs the
     * layout. Touches outside the dialog do not close it, so a half-typed PIN or a shown reference
     * is not lost by accident.
     */
    OfferDetailPopup(Activity activity) {
        super(activity, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_offer_detail);
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        setScreenViews();
    }

    /**
     * Shakes the PIN dots and vibrates for 500 ms after a wrong PIN. The keypad is disabled while
     * the shake runs. When it ends, the keypad is enabled, the PIN is cleared and msg is shown if
     * it is not null. If any step throws, the PIN is still cleared and errorType is shown instead,
     * so the user always gets a message.
     */
    private void animateWrongPin(final String msg, final String errorType) {
        try {
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
            customPinCodeViewGroup.startAnimation(shake);
            shake.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mKeyboardView.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // enable the keyboard
                    mKeyboardView.setEnabled(true);
                    // The PIN is cleared only after the animation so the shake plays on the dots
                    // that were typed.
                    resetEditTexts();
                    if (msg != null) {
                        new DialogCommonError(getContext(), msg).show();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // A missing vibrator service skips the vibration, and the shake alone remains.
            Object systemService = activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (systemService != null) {
                Vibrator vibr = (Vibrator) systemService;
                vibr.vibrate(500);
            }
        } catch (Exception e) {
            resetEditTexts();
            new DialogCommonError(getContext(), errorType).show();
        }
    }

    /**
     * returns whether a call is ringing or in progress.
     *
     * @return true/false
     */
    private boolean checkCallStatusON() {
        // Treats off-hook or ringing as an active call. Any SecurityException,
        // NullPointerException, IllegalStateException or ClassCastException while reading the
        // state counts as no call and returns false. makeRedemptionCall uses this to send delivery
        // redemptions down the offline path during a call.
        try {
            TelephonyManager tManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tManager != null) {
                return (tManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK ||
                        tManager.getCallState() == TelephonyManager.CALL_STATE_RINGING);
            }
        } catch (SecurityException | NullPointerException | IllegalStateException | ClassCastException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * generates the barcode image on a background thread and shows it.
     */
    private void generateBarcode(String text) {

        ((TextView) findViewById(R.id.tv_barcode_text)).setText(text);

        // The caption text is set at once, and the bitmap arrives later through the listener. A
        // null bitmap hides the whole barcode container instead of showing an empty image.
        ThreadGenerateBarCode threadGenerateBarCode = new ThreadGenerateBarCode(text, new ThreadGenerateBarCode.OnBarCodeGenerateListener() {
            @Override
            public void onBarCodeGenerated(Bitmap bitmap) {
                if (bitmap != null) {

                    ivBarCode.setImageBitmap(bitmap);
                    llContainerBarCode.setVisibility(View.VISIBLE);

                } else {
                    llContainerBarCode.setVisibility(View.GONE);
                }
            }
        });

        threadGenerateBarCode.runThread();
    }

    /**
     * Returns the lower-case hex MD5 of the UTF-8 bytes, always 32 characters. For example, a
     * digest byte of 0x0A becomes "0a" and a byte of -1 becomes "ff". Any exception leaves sb
     * null, so the method returns null, and isMerchantPinCorrect then rejects the PIN.
     */
    private String generateMD5(String data) {
        StringBuilder sb = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(data.getBytes("UTF-8"));
            sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masks to 0..255 so negative bytes do not produce sign-extended hex such as
                // "ffffff9c". Values below 16 get a leading zero to keep two characters per byte.
                int v = b & 0xFF;
                if (v < 0x10)
                    sb.append('0');
                sb.append(Integer.toHexString(v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sb != null) {
            return sb.toString();
        }
        return null;
    }

    /**
     * used to generate reference code
     *
     * @return reference code
     */
    private String generateRefNo() {
        String reference_no;
        Calendar instance = Calendar.getInstance();
        long timeInMillis = instance.getTimeInMillis();
        String s = String.valueOf(timeInMillis);
        int length = s.length();
        // For a millisecond string such as "1234567890123" (13 characters), the first part is the
        // first five digits "12345". The second is the six digits from index 6 to index 11,
        // "789012", dropping the final digit. The result is "DLO-12345-789012".
        if (length > 6) {
            reference_no = String.format(Locale.ENGLISH, "DLO-%s-%s", s.substring(0, 5), s.substring(length - 7, length - 1));
        } else {
            // Only a timestamp of six digits or fewer reaches here. It appends a random number
            // from 1000 to 10998, since nextInt(9999) yields 0..9998.
            reference_no = String.format(Locale.ENGLISH, "DLO-%s-%s", s, new Random().nextInt(9999) + 1000);
        }
        return reference_no;
    }

    /**
     * Builds the validity line from a prefix and a calendar. Calendar.MONTH is zero-based, so it
     * indexes months_name_array directly; the array needs at least 12 entries. For language "cn"
     * the order is year with its suffix, month, then day with its suffix. Otherwise it is prefix,
     * day, month name and year, for example "<prefix> 5 <third month name> <year>" when MONTH is
     * 2.
     */
    private String getOfferTimeText(Calendar calendar, String replace) {
        String[] monthsNameArray = activity.getResources().getStringArray(R.array.months_name_array);
        if (AppPreferences.getSystemLanguage(activity) != null && AppPreferences.getSystemLanguage(activity).equals("cn")) {
            return String.format(Locale.getDefault(), "%s %s%s %s %s%s", replace,
                    calendar.get(Calendar.YEAR),
                    activity.getResources().getString(R.string.year_cn_title),
                    monthsNameArray[calendar.get(Calendar.MONTH)],
                    calendar.get(Calendar.DAY_OF_MONTH),
                    activity.getResources().getString(R.string.day_cn_title));
        } else {
            return String.format(Locale.getDefault(), "%s %s %s %s", replace,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    monthsNameArray[calendar.get(Calendar.MONTH)],
                    calendar.get(Calendar.YEAR));
        }
    }

    private String getSecondaryValidityText(ModelSectionedOfferItem offer) {
        if (offer != null) {
            // Redeemability 2 with an outlet list that does not contain the current outlet id
            // shows the not-valid-here text instead of any date. setOfferDetailInfo checks the
            // same condition to hide the button and the PIN.
            if (offer.getRedeemability() == 2 && offer.getOutlet_ids() != null && !offer.getOutlet_ids().contains("" + currentOutletID)) {
                return activity.getResources().getString(R.string.no_valid_at_this_location);
            }
            String sub_detail_label = offer.getSub_detail_label();
            if (sub_detail_label != null) {
                // APP_DATE is a placeholder inside the label. It is removed, the rest is trimmed
                // and used as the prefix, and the parsed validity date is appended in the form
                // built by getOfferTimeText.
                if (sub_detail_label.contains("APP_DATE")) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
                        Date parse = dateFormat.parse(offer.getValidity_date());
                        // The calendar uses GMT, so the shown day, month and year follow the
                        // parsed instant in GMT, not the device zone.
                        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
                        instance.setTime(parse);
                        sub_detail_label = getOfferTimeText(instance, sub_detail_label.replace("APP_DATE", "").trim());
                    } catch (ParseException e) {
                        // A date that cannot be parsed yields an empty label, and
                        // setDialogOfferSecondaryText then hides the validity line.
                        sub_detail_label = "";
                        e.printStackTrace();
                    }
                }
            } else {
                sub_detail_label = "";
            }
            return sub_detail_label;
        }
        return "";
    }

    private String getTransactionID() {
        return transactionId;
    }

    /**
     * completes a redemption locally without the server.
     */
    private void handleOffLineRedeemption() {
        // Completes a redemption without the server. It shows a locally generated reference,
        // clears the transaction id and tells the listener the row position. The local reference
        // is stored in redemptionInfo, which the current makeRedemptionCall filled just before
        // calling this method.
        String reference_no = generateRefNo();
        setSuccessViewValues(reference_no);
        setTransactionIDToNull();
        if (interfacePopupRedeemListener != null) {
            interfacePopupRedeemListener.onOfflineOfferRedeemed(offerPositionForOfflineRedemption, currentOffer);
        }
        // The record is saved with isSync 0, as set in makeRedemptionCall.
        saveRedeemptionToDb(reference_no);

    }

    /**
     * Clearing the selected state switches the PIN border back to the grey default drawable built
     * in setPinBG.
     */
    private void hideKeyBoard() {
        mKeyboardView.setVisibility(View.GONE);
        resetEditTexts();
        customPinCodeViewGroup.setSelected(false);
    }

    /**
     * check the merchant pin
     *
     * @param currentPin
     * @return {@code true} if entered pin is correct else in correct
     */
    private boolean isMerchantPinCorrect(String currentPin) {
        // Hashes the typed PIN and accepts it when the merchant's stored pin string contains that
        // hex digest, after trimming. A null merchant, a null stored pin or any other exception
        // returns false, as does a null or blank hash.
        try {
            String merchant_pin = merchantSelected.getMerchant_pin();
            String md5Value = generateMD5(currentPin);
            if (md5Value != null) {
                if (!md5Value.trim().equals("")) {
                    if (merchant_pin.trim().contains(md5Value)) {
                        return true;
                    }
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * do voucher redemption.
     *
     * @param enteredPin
     */
    private void makeRedemptionCall(final String enteredPin) {
        // Builds the request map and copies the same values into a new redemptionInfo. Delivery
        // offers fall back to a local redemption when a phone call is active or there is no
        // connection. Every other case posts to the redeem API, and its callbacks drive the
        // success view, the wrong-PIN shake or the return of the keypad.
        try {
            Map<String, String> redeemptionMap = new HashMap<>();
            redemptionInfo = new ModelRedeemptionValues();
            ApisRequestManager.setApiCommonPostParmsWithSystmLanguage(activity, redeemptionMap);

            redeemptionMap.put("offer_id", "" + currentOfferID);
            redemptionInfo.setOffer_id("" + currentOfferID);

            redeemptionMap.put("quantity", "1");
            redemptionInfo.setQuantity("1");

            redeemptionMap.put("user_id", LoginUserInfo.getUserID(activity));
            redemptionInfo.setUser_id(LoginUserInfo.getUserID(activity));

            redeemptionMap.put("outlet_id", "" + currentOutletID);
            redemptionInfo.setOutlet_id("" + currentOutletID);

            // merchant_id goes only into the local record. The request identifies the merchant
            // through offer and outlet.
            redemptionInfo.setMerchant_id("" + currentMerchantID);

            // add transaction id
            String transactionID = getTransactionID();
            // A null id means a first attempt, so a new id is generated and stored. Otherwise the
            // id kept from a failed call is resent with is_reattempt "1".
            if (transactionID == null) {
                redeemptionMap.put("is_reattempt", "0");
                redeemptionMap.put("transaction_id", setGetNewTransactionID());
            } else {
                redeemptionMap.put("is_reattempt", "1");
                redeemptionMap.put("transaction_id", getTransactionID());
            }

            redemptionInfo.setIs_reattempt(redeemptionMap.get("is_reattempt"));
            redemptionInfo.setTransaction_id(redeemptionMap.get("transaction_id"));

            // The isshared flag follows the offer section's pinged flag: "1" when it is set, "0"
            // otherwise.
            if (currentOffer.getSectionDetail() != null && currentOffer.getSectionDetail().is_pinged_section()) {
                redeemptionMap.put("isshared", "1");
            } else {
                redeemptionMap.put("isshared", "0");
            }

            redemptionInfo.setIsshared(redeemptionMap.get("isshared"));

            redeemptionMap.put("merchant_pin", enteredPin);
            redemptionInfo.setMerchant_pin(enteredPin);

            if (currentOffer != null) {
                if (currentOffer.isBarcodeEnabled()) {
                    redeemptionMap.put("is_barcode_enabled", "1");
                }
            }
            // send currency
            redeemptionMap.put("currency", LoginUserInfo.getCurrencyCode(activity));
            redemptionInfo.setCurrency(LoginUserInfo.getCurrencyCode(activity));

            // Coordinates are sent and stored only when location is enabled. Otherwise the request
            // carries no lat or lng keys.
            boolean addKey = LocationAdaptorDetector.getLocationGPSNetworkEnabilty(activity);
            if (addKey) {
                redeemptionMap.put("lat", AppPreferences.getDeviceLatitude(activity));
                redeemptionMap.put("lng", AppPreferences.getDeviceLongitude(activity));


                redemptionInfo.setLat(AppPreferences.getDeviceLatitude(activity));
                redemptionInfo.setLng(AppPreferences.getDeviceLongitude(activity));


            }

            // send system language
            redemptionInfo.setLanguage(AppPreferences.getSystemLanguage(activity));

            // add product  id
            if (currentOffer != null && currentOffer.getSectionDetail() != null && currentOffer.getSectionDetail().getProduct_id() > 0) {
                redeemptionMap.put("product_id", "" + currentOffer.getSectionDetail().getProduct_id());
                redemptionInfo.setProduct_id("" + currentOffer.getSectionDetail().getProduct_id());
            } else {
                redemptionInfo.setProduct_id("" + 0);
            }

            // set the sync status
            redemptionInfo.setIsSync(0);

            // set the offline time zone.
            Calendar cal = Calendar.getInstance();
            // Stores the device zone id beside a formatted local time, so an offline record keeps
            // when and where in time it was redeemed.
            TimeZone tz = cal.getTimeZone();
            redemptionInfo.setTime_zone(tz.getID());
            // set the time in zone based.
            redemptionInfo.setRedemption_time(String.valueOf(DateFormat.format("yyyy-MM-dd HH:mm:ss z", new Date())));

            // delivery offers are handled separately.
            boolean isNeedToCallHandleWithDelivery = false;
            boolean isAecallState = false;

            if (currentOffer != null && currentOffer.getSectionDetail() != null && currentOffer.getSectionDetail().is_delivery_section()) {
                isNeedToCallHandleWithDelivery = true;
                isAecallState = checkCallStatusON();
            }

            // Only delivery sections can go offline. Such an offer is redeemed locally when a call
            // is ringing or active, or when the connection check fails. Non-delivery offers always
            // go to the server.
            if ((isNeedToCallHandleWithDelivery && isAecallState) || (isNeedToCallHandleWithDelivery && !ConnectionDetector.checkInternetConnection(activity))) {
                handleOffLineRedeemption();
                // register the call state listener for syncing
                if (interfacePopupRedeemListener != null && ConnectionDetector.checkInternetConnection(activity)) {
                    interfacePopupRedeemListener.onRegisterCallStateListenerDeliverySync();
                }
                hideKeyBoard();

            } else {
                // isNeedToCallHandleWithDelivery tells the request manager whether this is a
                // delivery redemption. The progress dialog is created lazily once and reused
                // across attempts.
                ApisRequestManager.hitRedeemOfferApi(redeemptionMap, isNeedToCallHandleWithDelivery, new VolleyRequestListener() {
                    @Override
                    public void requestStarted() {
                        if (activity != null && !activity.isFinishing()) {
                            if (progressDialog == null) {
                                progressDialog = new ProgressDialogCustom(activity);
                            }
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void requestCompleted(Object serviceResponce) {
                        if (activity != null && !activity.isFinishing()) {
                            // clear editText boxes.
                            resetEditTexts();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }

                            hideKeyBoard();

                            try {

                                ModelRedeemptionResponce v = (ModelRedeemptionResponce) serviceResponce;
                                // Only the exact string "true" counts as success. Any other value
                                // shows the server message and logs an incorrect-pin event.
                                if (!v.getSuccess().equals("true")) {// success is false
                                    // show the error message.
                                    new DialogCommonError(activity, v.getMessage()).show();
                                    AnalyticsEventJsonHandler.logEvent(activity, "Redemption Card", "error_incorrect_pin", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\"}", false, selectedCategory);
                                } else if (v.getSuccess().equals("true")) {// success is true
                                    if (interfacePopupRedeemListener != null) {
                                        interfacePopupRedeemListener.onRefreshMerchant();
                                    }
                                    // The server's code and id are kept for
                                    // onDoneSuccessBtnClicked and shown as the reference.
                                    referenceCode = v.getData().getReferenceNo().getRedemption_code();
                                    referenceID = v.getData().getReferenceNo().getRedemption_id();

                                    setSuccessViewValues(referenceCode);
                                    // Clearing the id makes the next redemption a fresh first
                                    // attempt, not a retry.
                                    setTransactionIDToNull();

                                    if (merchantSelected != null) {
                                        trackRedemptionEvent(merchantSelected.getCategory(), v);
                                    }

                                } else {// failed.
                                    showKeyboard();
                                    new DialogCommonError(activity, activity.getResources().getString(R.string.opps_wrong)).show();
                                }


                            } catch (Exception e) {// unexpected response
                                // A response that is not a ModelRedeemptionResponce, or one with a
                                // null field, lands here. The keypad comes back so the user can
                                // try again, and the transaction id is kept.
                                showKeyboard();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }

                        }

                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                        if (activity != null && !activity.isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            // Transport errors leave transactionId set, so the next PIN entry is
                            // sent as a reattempt with the same id.
                            showKeyboard();
                        }
                    }

                    @Override
                    public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                        if (activity != null && !activity.isFinishing()) {
                            // A null error body counts as no usable answer. Delivery offers then
                            // finish offline, as in the call or no-connection branch, while other
                            // offers show the generic error and reopen the keypad.
                            if (errorResponce == null && isShowing()) {

                                if (currentOffer.getSectionDetail() != null && currentOffer.getSectionDetail().is_delivery_section()) {
                                    handleOffLineRedeemption();

                                    // register the call state listener for syncing
                                    if (interfacePopupRedeemListener != null && ConnectionDetector.checkInternetConnection(activity)) {
                                        interfacePopupRedeemListener.onRegisterCallStateListenerDeliverySync();
                                    }
                                    hideKeyBoard();
                                } else {
                                    showKeyboard();
                                    new DialogCommonError(getContext(), getContext().getResources().getString(R.string.opps_wrong)).showCommonDialog();
                                }
                            } else if (errorResponce != null && !errorResponce.getSuccess()) {
                                // Server-side PIN rejection shakes the dots with the server
                                // message, or the invalid PIN text when the message is null.
                                // Nothing is shown if the dialog has been closed.
                                if (isShowing()) {// only if popup is visible
                                    if (errorResponce.getMessage() != null) {

                                        animateWrongPin(errorResponce.getMessage(), errorResponce.getMessage());
                                    } else {
                                        animateWrongPin(getContext().getResources().getString(R.string.invalid_merchent_pin), getContext().getResources().getString(R.string.invalid_merchent_pin));
                                    }
                                    showKeyboard();
                                }
                            }

                            // Whatever the error branch, the progress dialog is closed, the PIN is
                            // cleared and a failure event is logged.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            resetEditTexts();

                            AnalyticsEventJsonHandler.logEvent(activity, "Redemption Card", "redeemption_failed_card", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\",\"Product_sku\":\"" + productSKU + "\"}", false, selectedCategory);

                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while building the request clears the PIN so the keypad is usable
            // again. No network call has been started at this point.
            resetEditTexts();
            e.printStackTrace();
        }
    }

    /**
     * merchant pin logs
     */
    private void merchantPinLogs() {
        // Sends two analytics events with the same payload, plus a screen event, for every
        // completed PIN entry, whatever the result.
        AnalyticsEventJsonHandler.logEvent(activity, "Redemption Card", "type_merchant_pin", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\"}", false, selectedCategory);

        AnalyticsEventJsonHandler.logEvent(activity, "Redemption Card", "merchant_pin", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\"}", false, selectedCategory);

        // GTM

        GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - merchant pin", "merchant_pin");

    }


    /**
     * Called when four digits have been typed. Without a listener the PIN is only cleared.
     * Delivery offers always check the PIN locally first, online or not, and send only a matching
     * PIN. Other offers send the PIN to the server when online, and show a connection error when
     * offline.
     */
    private void onPinCodeEnterted() {
        if (interfacePopupRedeemListener != null) {
            if (ConnectionDetector.checkInternetConnection(activity)) {
                if (currentOffer.getSectionDetail() != null && currentOffer.getSectionDetail().is_delivery_section()) {
                    // if offer is delivery then always check the pin correctly.
                    if (isMerchantPinCorrect(inputPin)) {
                        makeRedemptionCall(inputPin);
                    } else {
                        animateWrongPin(getContext().getResources().getString(R.string.invalid_merchent_pin), getContext().getResources().getString(R.string.invalid_merchent_pin));
                    }
                } else {
                    makeRedemptionCall(inputPin);
                }

            } else {
                // With no connection, only delivery offers can continue, because their PIN can be
                // checked against the stored hash and makeRedemptionCall then finishes them
                // locally.
                if (currentOffer.getSectionDetail() != null && currentOffer.getSectionDetail().is_delivery_section()) {
                    // if offer can be validated offline then check it.
                    if (isMerchantPinCorrect(inputPin)) {
                        makeRedemptionCall(inputPin);
                    } else {
                        animateWrongPin(getContext().getResources().getString(R.string.invalid_merchent_pin), getContext().getResources().getString(R.string.invalid_merchent_pin));
                    }
                } else
                // show error, internet is not connected.
                {
                    resetEditTexts();
                    new DialogCommonError(getContext(), getContext().getString(R.string.internet_connection_issue)).show();
                }
            }
        } else {
            resetEditTexts();
        }

        // Runs after every path, including the no-listener and offline-error paths.
        merchantPinLogs();

    }

    /**
     * reset pin edit text box
     */
    private void resetEditTexts() {
        // inputPin is cleared at once, so new keypad input starts fresh. The dots refresh after
        // 300 ms, letting the last typed dot stay visible briefly. If creating the Handler throws,
        // as it does on a thread without a Looper, the dots refresh immediately instead.
        inputPin = "";
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    customPinCodeViewGroup.refresh(inputPin.length());
                }
            }, 300);
        } catch (Exception e) {
            // This fallback keeps the dots in step when the delayed refresh cannot be scheduled.
            customPinCodeViewGroup.refresh(inputPin.length());
        }
    }

    /**
     * save redemption to local db.
     *
     * @param referenceNO
     */
    private void saveRedeemptionToDb(String referenceNO) {
        // Attaches the given reference to the record built by makeRedemptionCall and inserts or
        // updates it in the local database. Any failure is only printed, so the success view
        // already shown stays in place.
        try {
            redemptionInfo.setRedeemption_ref_no(referenceNO);
            EntertainerDatabaseHandler.intialiseDBObject(AppClass.getContext());
            EntertainerDatabaseHandler.insertORUpdateObject(ModelRedeemptionValues.class, redemptionInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies ids and models into fields that later steps use, including redemption, analytics and
     * the terms link. It colours the main views, sets the travel mode and fills the name, detail,
     * savings, rules and voucher list. It must run before the mode methods, because
     * setDialogInfoForMerchantPin reads merchantName, dialogType and offerEnglishName set here.
     */
    private void setDialogBasicOfferInfo(ModelMerchant merchantSelected, ModelOutletItem selectedOutlet, ModelSectionedOfferItem currentOffer) {

        this.currentSelectedOutlet = selectedOutlet;
        this.currentMerchantID = merchantSelected.getId();
        this.currentOutletID = selectedOutlet.getId();
        this.currentOfferID = currentOffer.getOffer_id();
        this.currentOffer = currentOffer;
        this.merchantSelected = merchantSelected;
        // The offer's own category wins, and the merchant category is used only when the offer has
        // none. Analytics use this value.
        selectedCategory = this.currentOffer.getCategory();
        if (selectedCategory == null) {
            selectedCategory = merchantSelected.getCategory();
        }
        // product sku
        if (this.currentOffer != null && this.currentOffer.getSectionDetail() != null && this.currentOffer.getSectionDetail().getProduct_sku() != null) {
            productSKU = this.currentOffer.getSectionDetail().getProduct_sku();
        }
        // set the background color.
        int color = EntertainerStaticMethods.getParsedColor(currentOffer.getCategoryColor());
        // A parsed colour of 0 leaves the layout's default colours in place.
        if (color != 0) {
            btnPurchase.setBackgroundColor(color);
            tvOfferName.setTextColor(color);
            tvOfferSaving.setTextColor(color);
            viewSeparator.setBackgroundColor(color);
            setPinBG(color);
        }
        try {
            // An exception at any point in this block skips the remaining fields silently, though
            // the open-card event below is still logged.
            if (merchantSelected.getCategory().equals("Travel")) {
                setDialogForTravel();
            }
            if (currentOffer.getName() != null) {
                setDialogOfferName(currentOffer.getName());
            }
            if (currentOffer.getOfferDetail() != null) {
                setDialogOfferDetail(currentOffer.getOfferDetail());
            }
            if (currentOffer.getSavings_estimate() != null) {
                setSavings(currentOffer.getSavings_estimate());
            }

            setRulesValues(currentOffer.getVoucherRulesOfUse());
            setVouchersDetails(currentOffer.getVoucherDetails());
            if (merchantSelected.getName() != null) {
                setDialogMerchantName(merchantSelected.getName());
            }
            // The licence line is shown only for a non-empty licence value.
            if (this.currentOffer.getDcp_license() != null && !this.currentOffer.getDcp_license().equals("")) {
                setDialogForLicenceNo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AnalyticsEventJsonHandler.logEvent(activity, "Redemption Card", "click_open_card", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\"}", true, selectedCategory);
    }

    /**
     * Shows the user's first and last name with the customer_en format. The travel variant below
     * produces the same text.
     */
    private void setDialogForEngNormalOffer() {
        tvCustomerName.setText(String.format(getContext().getResources().getString(R.string.customer_en), LoginUserInfo.getFirstName(getContext()) + " " + LoginUserInfo.getLastName(getContext())));
    }

    private void setDialogForEngTravelOffer() {
        tvCustomerName.setText(String.format(getContext().getResources().getString(R.string.customer_en), LoginUserInfo.getFirstName(getContext()) + " " + LoginUserInfo.getLastName(getContext())));
    }

    private void setDialogForLicenceNo() {
        tvOfferDCPInfo.setVisibility(View.VISIBLE);
        tvOfferDCPInfo.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.licence_no_value), currentOffer.getDcp_license()));
    }

    /**
     * Booking mode. The button gets TAG_MERLIN_REDEMPTION, so onClick hands the offer to
     * onDoMerlinRedemption, and the savings figure is hidden but keeps its space.
     */
    private void setDialogForMerlinOffer() {
        btnPurchase.setVisibility(View.VISIBLE);
        btnPurchase.setTag(TAG_MERLIN_REDEMPTION);// change tag
        btnPurchase.setText(getContext().getResources().getString(R.string.book_now));
        tvPinMessage.setVisibility(View.GONE);
        tvOfferSaving.setVisibility(View.INVISIBLE);
        tvOdderSavingTitle.setVisibility(View.GONE);
        tvOffersRulesValues.setVisibility(View.VISIBLE);
        tvTermsAndConditions.setVisibility(View.VISIBLE);
    }

    private void setDialogForMerlinPurchaseOffer() {
        btnPurchase.setTag(TAG_MERLIN_REDEMPTION);
        btnPurchase.setVisibility(View.VISIBLE);
        btnPurchase.setText(getContext().getResources().getString(R.string.book_now));// for merlin
        tvOffersValidity.setVisibility(View.GONE);
        tvOffersRulesValues.setVisibility(View.VISIBLE);
        tvOfferSaving.setVisibility(View.INVISIBLE);
        tvOdderSavingTitle.setVisibility(View.GONE);
        tvTermsAndConditions.setVisibility(View.VISIBLE);
    }

    private void setDialogForPurchaseEntertainerOffer() {
        btnPurchase.setTag(TAG_PURCHASE);
        btnPurchase.setVisibility(View.VISIBLE);
        btnPurchase.setText(getContext().getResources().getString(R.string.purchase));
        tvOffersValidity.setVisibility(View.GONE);
        findViewById(R.id.tv_voucher_buy_note).setVisibility(View.VISIBLE);
    }

    /**
     * Purchase offers whose Merlin flag is "1" or "true", ignoring case, show the booking button.
     * All other purchase offers show the purchase button and the buy note.
     */
    private void setDialogForPurchaseOffer(ModelSectionedOfferItem currentOffer) {
        if (currentOffer.getIsMerlinOffer() != null
                && (currentOffer.getIsMerlinOffer().equalsIgnoreCase("1") || currentOffer.getIsMerlinOffer().equalsIgnoreCase("true"))) {
            setDialogForMerlinPurchaseOffer();
        } else {
            setDialogForPurchaseEntertainerOffer();
        }
    }

    private void setDialogForPurchaseOffer() {
        btnPurchase.setTag(TAG_PURCHASE);
        btnPurchase.setVisibility(View.VISIBLE);
        btnPurchase.setText(getContext().getResources().getString(R.string.purchase));
        tvOffersValidity.setVisibility(View.GONE);
        findViewById(R.id.tv_voucher_buy_note).setVisibility(View.VISIBLE);
    }

    /**
     * PIN mode. The button is hidden and the merchant PIN views are prepared.
     */
    private void setDialogForRedeemAbleOffer() {
        btnPurchase.setVisibility(View.GONE);
        tvPinMessage.setVisibility(View.VISIBLE);
        setDialogInfoForMerchantPin();
    }

    private void setDialogForRedeemedOffer() {
        btnPurchase.setVisibility(View.GONE);
    }

    private void setDialogForShowNGoPurchaseOffer() {
        btnPurchase.setTag(TAG_SHOW_N_GO_REDEMPTION);
        btnPurchase.setVisibility(View.VISIBLE);
        btnPurchase.setText(getContext().getResources().getString(R.string.redeem));
        tvOfferSaving.setVisibility(View.INVISIBLE);
        tvOdderSavingTitle.setVisibility(View.GONE);
        tvTermsAndConditions.setVisibility(View.VISIBLE);
        tvOffersRulesValues.setVisibility(View.VISIBLE);
    }

    /**
     * Also switches the terms text to the hotel rules HTML, and dialogType now selects the hotel
     * rules link in onClick.
     */
    private void setDialogForTravel() {
        dialogType = TYPE_TRAVEL;
        tvTermsAndConditions.setText(Html.fromHtml(getContext().getResources().getString(R.string.see_hotal_rules_of_use)));
    }

    /**
     * Shows the PIN dots and the ask-the-merchant message built from merchantName. It also sets
     * the customer name line, whose final text uses the customer_en format.
     */
    private void setDialogInfoForMerchantPin() {

        customPinCodeViewGroup.setVisibility(View.VISIBLE);
        btnPurchase.setVisibility(View.GONE);
        tvPinMessage.setVisibility(View.VISIBLE);
        String merchantPinMessage = "";
        if (merchantName != null) {
            merchantPinMessage = String.format(getContext().getString(R.string.please_ask_merchent), merchantName);
        } else if (merchantSelected != null && merchantSelected.getName() != null) {
            merchantPinMessage = String.format(getContext().getString(R.string.please_ask_merchent), merchantSelected.getName());
        }
        tvPinMessage.setText(merchantPinMessage);
        // Rewrites the offer name with offerEnglishName, which at this point holds the name set
        // earlier by setDialogOfferName.
        setDialogOfferName(offerEnglishName);
        tvCustomerName.setText(String.format(getContext().getResources().getString(R.string.customer), LoginUserInfo.getFirstName(getContext()) + " " + LoginUserInfo.getLastName(getContext())));
        if (dialogType == TYPE_TRAVEL) {
            setDialogForEngTravelOffer();
        } else {
            setDialogForEngNormalOffer();
        }
        // For any language other than "en", the English offer name is fetched. The response only
        // updates offerEnglishName and leaves the shown name unchanged, and a malformed response
        // is ignored.
        if (AppPreferences.getSystemLanguage(activity) != null && !AppPreferences.getSystemLanguage(activity).equals("en")) {
            ApisRequestManager.hitOfferEnglishInfoApi(currentMerchantID, currentOfferID, new VolleyRequestListener() {
                @Override
                public void requestCompleted(String serviceResponce) {
                    try {
                        JSONObject jsonObject = new JSONObject(serviceResponce);
                        String offer_name_eng = jsonObject.getJSONObject("data").getString("offer_name");
                        setOfferNameEng(offer_name_eng);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void setDialogMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    private void setDialogOfferDetail(String offerDetail) {
        tvOfferDetail.setText(offerDetail);
    }

    private void setDialogOfferName(String offerName) {
        tvOfferName.setText(offerName);
        this.offerEnglishName = offerName;
    }

    private void setDialogOfferSecondaryText(String secondaryDateWithReason) {
        tvOffersValidity.setText(secondaryDateWithReason);
        // An empty or null text hides the validity line entirely, not just its text.
        tvOffersValidity.setVisibility(TextUtils.isEmpty(secondaryDateWithReason) ? View.GONE : View.VISIBLE);
    }

    /**
     * generate new transaction id
     */
    private String setGetNewTransactionID() {
        // get current date
        String androidTransactionFlag = "and-";
        // Builds "and-<millis>-<userId>-<merchantId>-<outletId>", for example
        // "and-1234567890123-77-10-20". It stores the id in transactionId so a failed call can be
        // retried with the same id.
        Date sysDate;
        try {
            sysDate = new Date();
            long currentTime = sysDate.getTime();
            transactionId = androidTransactionFlag + currentTime + "-" + LoginUserInfo.getUserID(getContext()) + "-" + currentMerchantID + "-"
                    + currentOutletID;
        } catch (Exception e) {

            // On an exception only the bare millisecond time is returned, and transactionId keeps
            // its old value.
            return "" + new Date().getTime();
        }
        // id is "and-'current time'-'User ID'-'Merchant ID'-'Outlet ID'"

        return transactionId;
    }

    private void setOfferNameEng(String offerEng) {
        offerEnglishName = offerEng;
    }

    /**
     * Builds a border that is drawn in the category colour while the PIN view is selected and grey
     * otherwise. showKeyboard and hideKeyBoard toggle that selected state. Each drawable is
     * mutated so the stroke change does not alter other users of the same shared drawable.
     */
    private void setPinBG(int colorValue) {
        try {
            StateListDrawable states = new StateListDrawable();
            // for selected state
            GradientDrawable gdPressed = (GradientDrawable) ContextCompat
                    .getDrawable(activity, R.drawable.shape_border_gray_no_corner).mutate();
            gdPressed.setStroke(activity.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_1), colorValue);
            states.addState(new int[]{android.R.attr.state_selected}, gdPressed);

            // default
            GradientDrawable gdDef = (GradientDrawable) ContextCompat
                    .getDrawable(activity, R.drawable.shape_border_gray_no_corner).mutate();
            gdDef.setStroke(activity.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_1), 0xff777777);
            states.addState(new int[]{-android.R.attr.state_selected}, gdDef);
            customPinCodeViewGroup.setBackgroundDrawable(states);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every PIN change passes through here. The dots are refreshed to the new length, and reaching
     * four digits, the pin length set in setScreenViews, triggers onPinCodeEnterted.
     */
    private void setPinCode(String code) {


        inputPin = code;
        customPinCodeViewGroup.refresh(inputPin.length());
        if (inputPin.length() >= 4) {
            onPinCodeEnterted();
        }
    }

    /**
     * Rules are joined with two spaces into one text, for example ["A", "B"] becomes "A  B". A
     * null list leaves the view as it was.
     */
    private void setRulesValues(List<String> detail) {
        if (detail != null) {
            tvOffersRulesValues.setText(TextUtils.join("  ", detail));
            tvOffersRulesValues.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats the estimate as a whole number with English grouping, for example "12500" becomes
     * "12,500" and "12.7" becomes "13". A value that Float.valueOf cannot parse is shown raw after
     * the currency name.
     */
    private void setSavings(String savings) {
        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###", symbols);
            savings = decimalFormat.format(Float.valueOf(savings));
            tvOfferSaving.setText(String.format(Locale.ENGLISH, "%s %s", LoginUserInfo.getCurrencyName(getContext()), savings));
        } catch (Exception e) {
            tvOfferSaving.setText(String.format(Locale.ENGLISH, "%s %s", LoginUserInfo.getCurrencyName(getContext()), savings));
        }

    }

    /**
     * find views.
     */
    private void setScreenViews() {
        // Binds the views and routes the close icon, action button, terms text and PIN dots to
        // onClick, and keypad presses to onKeyboardClick.
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        btnPurchase = findViewById(R.id.btn_redeem);
        btnPurchase.setOnClickListener(this);
        tvPinMessage = findViewById(R.id.tv_enter_pin_message);
        tvCustomerName = findViewById(R.id.tv_customer_name);
        tvTermsAndConditions = findViewById(R.id.tv_offer_rules);
        tvTermsAndConditions.setOnClickListener(this);
        tvOfferDCPInfo = findViewById(R.id.tv_offer_dcp_info);
        rvOfferTypes = findViewById(R.id.rv_offer_type);
        llRefCodeContainer = findViewById(R.id.ll_redeem_ref_container);
        tvRefNo = findViewById(R.id.tv_refernce_code);
        tvOfferSaving = findViewById(R.id.tv_offer_saving);
        customPinCodeViewGroup = findViewById(R.id.pin_code_round_view);
        // Four matches the digit count checked in setPinCode and onKeyboardClick.
        customPinCodeViewGroup.setPinLength(4);
        customPinCodeViewGroup.setOnClickListener(this);
        mKeyboardView = findViewById(R.id.pin_code_keyboard_view);
        mKeyboardView.setKeyboardButtonClickedListener(this);
        tvOfferName = findViewById(R.id.tv_offer_name);
        tvOffersValidity = findViewById(R.id.tv_offer_validity);
        tvOffersValidity.setVisibility(View.GONE);
        tvOdderSavingTitle = findViewById(R.id.tv_offer_saving_title);
        viewSeparator = findViewById(R.id.view_sperator);
        tvOfferDetail = findViewById(R.id.tv_offer_detail);
        tvOffersRulesValues = findViewById(R.id.tv_rules_values);

        nestedScroll = findViewById(R.id.nested_scroll_offer_detail);

        ivBarCode = findViewById(R.id.iv_barcode);

        llContainerBarCode = findViewById(R.id.container_bar_code);
    }

    /**
     * set offer detail on success popup.
     *
     * @param ref no.
     */
    private void setSuccessViewValues(String ref) {

        // set the reference no
        tvRefNo.setText(ref);
        // set button tag value.
        btnPurchase.setTag(TAG_DONE);
        // set the text value to done.
        btnPurchase.setText(getContext().getResources().getString(R.string.done_en));
        // Switches to the success view: reference shown, button tagged TAG_DONE with the done
        // text, and offer, PIN and terms views hidden. Both server and offline redemptions come
        // here.
        tvRefNo.setVisibility(View.VISIBLE);
        llRefCodeContainer.setVisibility(View.VISIBLE);
        btnPurchase.setVisibility(View.VISIBLE);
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


        // Margins are adjusted for the shorter success view. ivLogo must already have been found
        // by setOfferDetailInfo, or this line throws.
        int px = activity.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_30);
        ((LinearLayout.LayoutParams) ivLogo.getLayoutParams()).topMargin = activity.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_50);
        ((LinearLayout.LayoutParams) llRefCodeContainer.getLayoutParams()).topMargin = px;
        ((LinearLayout.LayoutParams) tvOfferDCPInfo.getLayoutParams()).topMargin = px;
        ((LinearLayout.LayoutParams) tvOfferName.getLayoutParams()).topMargin = activity.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_10);

        // generate barcode
        if (currentOffer != null) {
            // For barcode offers, the barcode now encodes the redemption reference in place of the
            // item code shown before.
            if (currentOffer.isBarcodeEnabled()) {
                generateBarcode(ref);
            }
        }

        // The success event carries the reference, so offline references are logged the same way
        // as server ones.
        AnalyticsEventJsonHandler.logEvent(activity, "Redemption Card", "redeemption_success_card", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\",\"merchant_ref\":\"" + ref + "\",\"Product_sku\":\"" + productSKU + "\"}", false, selectedCategory);

    }

    /**
     * make transaction id null.
     */
    private void setTransactionIDToNull() {
        // After this, the next redemption is treated as a first attempt.
        transactionId = null;
    }

    /**
     * Shows the voucher detail items in a horizontal list. A null list leaves the list empty and
     * unconfigured.
     */
    private void setVouchersDetails(List<ModelOfferVoucherDetailItem> offerVoucherDetailItems) {
        if (offerVoucherDetailItems != null) {

            rvOfferTypes.setNestedScrollingEnabled(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvOfferTypes.setLayoutManager(mLayoutManager);

            AdaptorOfferAttributes adaptorOfferAttributes = new AdaptorOfferAttributes(activity);
            rvOfferTypes.setAdapter(adaptorOfferAttributes);
            adaptorOfferAttributes.addAllData(offerVoucherDetailItems);
            adaptorOfferAttributes.notifyDataSetChanged();
        }
    }

    /**
     * shows the keyboard
     */
    private void showKeyboard() {
        // Opening the keypad always starts a fresh PIN, and selecting the dots gives them the
        // coloured border.
        mKeyboardView.setVisibility(View.VISIBLE);
        resetEditTexts();
        // Posting waits until layout has run, so the scroll to the d_25 offset lands after the
        // keypad is visible.
        nestedScroll.post(new Runnable() {
            @Override
            public void run() {
                nestedScroll.smoothScrollTo(0, activity.getResources().getDimensionPixelSize(com.cuckoo.R.dimen.d_25));
            }
        });
        customPinCodeViewGroup.setSelected(true);
    }

    /**
     * Reports the success to AppFlyerAnalyticHandler with six key-value pairs. Firebase receives a
     * separate event only when a user id exists. Any exception here is printed, so tracking never
     * interrupts the success view.
     */
    private void trackRedemptionEvent(String category, ModelRedeemptionResponce v) {

        try {
            String eventKeys[] = {"merchant_id", "offer_id", "outlet_id", "merchant_ref", "product_sku", "category"};
            String eventValues[] = {"" + currentMerchantID, "" + currentOfferID, "" + currentOutletID, v.getData().getReferenceNo().getRedemption_code(), productSKU, category};


            AppFlyerAnalyticHandler.trackEvent(activity, "redeemption_success", eventKeys, eventValues);
            if (LoginUserInfo.getUserID(activity) != null) {
                Bundle params = new Bundle();
                params.putString("user_ID", LoginUserInfo.getUserID(activity));
                params.putString("outlet_ID", "" + currentOutletID);
                FirebaseAnalyticsEventHandler.logEvent(activity, "redemption_success", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // GTM
        GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - redemption code", "redemption_code");
    }

    /**
     * Back deletes the last PIN digit first, and the keypad closes when that empties the PIN. On
     * the success view, back notifies the listener before closing. With the keypad open and no
     * digits, back just closes the keypad. Otherwise the dialog closes.
     */
    @Override
    public void onBackPressed() {
        if (inputPin.length() > 0) {
            if (!inputPin.isEmpty()) {
                setPinCode(inputPin.substring(0, inputPin.length() - 1));
            } else {
                setPinCode("");
            }


            if (inputPin.length() == 0) {
                hideKeyBoard();
            }
        } else if (btnPurchase.getTag() != null && btnPurchase.getTag().toString().equals(TAG_DONE)) {
            // Back on the success view reports the redemption the same way the done button and the
            // close icon do.
            if (interfacePopupRedeemListener != null) {
                interfacePopupRedeemListener.onDoneSuccessBtnClicked(currentOffer, currentOfferID, customerInfo, referenceCode, referenceID);
            }
            super.onBackPressed();
        } else if (mKeyboardView.getVisibility() == View.VISIBLE) {
            hideKeyBoard();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the close icon, the action button chosen by its tag, the terms text and the PIN
     * dots. Every path through the action button ends by cancelling the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            hideKeyBoard();
            // Closing from the success view still reports the redemption so the caller can update
            // its list.
            if (btnPurchase.getTag() != null && btnPurchase.getTag().toString().equals(TAG_DONE)) {
                if (interfacePopupRedeemListener != null) {
                    interfacePopupRedeemListener.onDoneSuccessBtnClicked(currentOffer, currentOfferID, customerInfo, referenceCode, referenceID);
                }
            }
            cancel();
            AnalyticsEventJsonHandler.logEvent(getContext(), "Redemption Card", "click_close", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\"}", false, selectedCategory);
        } else if (v == btnPurchase) {
            // The tag chooses between done, booking, show-and-go or purchase. A null tag falls
            // through to the purchase action.
            if (btnPurchase.getTag() != null && btnPurchase.getTag().toString().equals(TAG_DONE)) {
                if (interfacePopupRedeemListener != null) {
                    interfacePopupRedeemListener.onDoneSuccessBtnClicked(currentOffer, currentOfferID, customerInfo, referenceCode, referenceID);
                }
            } else {
                if (btnPurchase.getTag() != null && btnPurchase.getTag().toString().equals(TAG_MERLIN_REDEMPTION)) {
                    if (interfacePopupRedeemListener != null) {
                        interfacePopupRedeemListener.onDoMerlinRedemption(currentOffer);
                    }
                    AnalyticsEventJsonHandler.logEvent(getContext(), "Redemption Card", "click_book_now", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\",\"Product_sku\":\"" + productSKU + "\"}", false, selectedCategory);
                } else if (btnPurchase.getTag() != null && btnPurchase.getTag().toString().equals(TAG_SHOW_N_GO_REDEMPTION)) {
                    if (interfacePopupRedeemListener != null) {
                        interfacePopupRedeemListener.onDoShowAndGoOfferRedemption(currentOffer);
                    }
                    AnalyticsEventJsonHandler.logEvent(getContext(), "Redemption Card", "click_redeem", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\",\"Product_sku\":\"" + productSKU + "\"}", false, selectedCategory);
                    cancel();
                } else {
                    if (interfacePopupRedeemListener != null) {
                        interfacePopupRedeemListener.onPurchaseBtnClicked(currentOffer);
                    }
                    AnalyticsEventJsonHandler.logEvent(getContext(), "Redemption Card", "click_purchase", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\",\"Product_sku\":\"" + productSKU + "\"}", true, selectedCategory);
                }
            }
            cancel();
        } else if (v == tvTermsAndConditions) {
            // Travel offers open the hotel rules page, and all others open the general rules page.
            WebviewDialog webviewDialog = new WebviewDialog(getContext());
            webviewDialog.setCanceledOnTouchOutside(true);
            if (dialogType == TYPE_TRAVEL) {
                webviewDialog.setTitle(getContext().getResources().getString(R.string.hotal_rules_of_use));
                webviewDialog.loadPage(WebservicesLinks.getHotalRulesLinks());
                AnalyticsEventJsonHandler.logEvent(getContext(), "Redemption Card", "click_hotel_rule_of_use", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\",\"Product_sku\":\"" + productSKU + "\"}", false, selectedCategory);
            } else {
                webviewDialog.setTitle(getContext().getResources().getString(R.string.rules_of_use));
                webviewDialog.loadPage(WebservicesLinks.getRulesLinks());
                AnalyticsEventJsonHandler.logEvent(getContext(), "Redemption Card", "click_rule_of_use", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\",\"Product_sku\":\"" + productSKU + "\"}", false, selectedCategory);
            }

            webviewDialog.show();
            // GTM
            GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - " + merchantSelected.getCategory() + " - " + merchantName + " - " + currentSelectedOutlet.getName() + " - voucher", "rou");
        } else if (v == customPinCodeViewGroup) {
            // Tapping the dots opens the keypad, clears any partial PIN and logs a redeem click.
            showKeyboard();
            AnalyticsEventJsonHandler.logEvent(getContext(), "Redemption Card", "click_redeem", "{\"merchant_id\":\"" + currentMerchantID + "\",\"outlet_id\":\"" + currentOutletID + "\",\"offer_id\":\"" + currentOfferID + "\",\"Product_sku\":\"" + productSKU + "\"}", false, selectedCategory);
        }
    }

    /**
     * Keypad input for the four-digit PIN. Clear removes the last digit, and any other key appends
     * its value. A press arriving after four digits are already held empties the PIN instead of
     * adding to it.
     */
    @Override
    public void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum) {
        if (inputPin.length() < 4) {
            int buttonValue = keyboardButtonEnum.getButtonValue();
            // Clear on an empty PIN keeps it empty and still refreshes the dots.
            if (buttonValue == KeyboardButtonEnum.BUTTON_CLEAR.getButtonValue()) {
                if (!inputPin.isEmpty()) {
                    setPinCode(inputPin.substring(0, inputPin.length() - 1));
                } else {
                    setPinCode("");
                }
            } else {
                setPinCode(inputPin + buttonValue);
            }
        } else {
            // if input pin already has 4 digits then make it empty and then start entries.

            setPinCode("");

        }

    }

    @Override
    public void onRippleAnimationEnd() {

    }

    /**
     * Entry point after construction. It stores the customer type and count for the done callback,
     * fills the offer views, then picks the mode. The order of the branches matters: purchase
     * first, then redeemability 0 or 1, then not valid at this outlet, then booking, show-and-go,
     * and finally PIN entry.
     */
    void setOfferDetailInfo(ModelMerchant modelMerchant, ModelOutletItem selectedOutlet, ModelSectionedOfferItem currentOffer) {
        // customerInfo stays null when the merchant has no customer data, and the done callback
        // then receives null.
        if (modelMerchant.getCustomer() != null) {
            this.customerInfo = new CustomerInfo();
            customerInfo.setCustomerType(modelMerchant.getCustomer().getMember_type());
            customerInfo.setNonBoardingRedemptionCount(modelMerchant.getCustomer().getNoboarding_redemptions_count());
        }

        setDialogBasicOfferInfo(modelMerchant, selectedOutlet, currentOffer);
        setDialogOfferSecondaryText(getSecondaryValidityText(currentOffer));
        // Redeemability 0 shows purchase only when the section allows it. Otherwise the next
        // branch, for redeemability 0 or 1, shows no action button at all.
        if (currentOffer != null && currentOffer.getRedeemability() == 0 && currentOffer.getSectionDetail() != null && currentOffer.getSectionDetail().is_show_purchase_button()) {
            // purchase related.
            setDialogForPurchaseOffer(currentOffer);

        } else if (currentOffer != null && (currentOffer.getRedeemability() == 1 ||
                currentOffer.getRedeemability() == 0)) {
            // no redeem button
            setDialogForRedeemedOffer();

        } else if (currentOffer != null && currentOffer.getRedeemability() == 2 && currentOffer.getOutlet_ids() != null && !currentOffer.getOutlet_ids().contains("" + currentOutletID)) {
            // Hides both the button and the PIN so this offer cannot be redeemed at this outlet,
            // matching the not-valid text from getSecondaryValidityText.
            btnPurchase.setVisibility(View.GONE);
            customPinCodeViewGroup.setVisibility(View.GONE);
        } else if (currentOffer.getIsMerlinOffer() != null
                && (currentOffer.getIsMerlinOffer().equalsIgnoreCase("1") || currentOffer.getIsMerlinOffer().equalsIgnoreCase("true"))) {
            setDialogForMerlinOffer();
        } else if (currentOffer.isShowAndGo()) {
            setDialogForShowNGoPurchaseOffer();
        } else
        // for pin work.
        {
            setDialogForRedeemAbleOffer();
            // On screens denser than DENSITY_XXHIGH (480 dpi) the keypad opens at once. On smaller
            // densities the user taps the dots first.
            if (getContext().getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_XXHIGH) {
                showKeyboard();
            }
        }

        // ivLogo is found here, not in setScreenViews, and setSuccessViewValues depends on it
        // being set.
        ivLogo = findViewById(R.id.iv_merchant_icon);

        if (ivLogo != null && modelMerchant.getLogo_small_url() != null && !modelMerchant.getLogo_small_url().equalsIgnoreCase("")) {
            EntertainerStaticMethods.loadSingleImage(ivLogo, modelMerchant.getLogo_small_url());
        }

        if (currentOffer != null) {
            // Before redemption the barcode shows the offer's item code. setSuccessViewValues
            // replaces it with the reference.
            if (currentOffer.isBarcodeEnabled()) {
                generateBarcode(this.currentOffer.getItemCode());
            }
        }
    }

    /**
     * Call before an offline redemption can happen. The value is only passed back to
     * onOfflineOfferRedeemed.
     */
    void setOfferPositionForOfflineRedemption(int offerPositionForOfflineRedemption) {
        this.offerPositionForOfflineRedemption = offerPositionForOfflineRedemption;
    }

    /**
     * Without this listener, onPinCodeEnterted only clears the PIN and never redeems, and no
     * outcome is reported to the caller.
     */
    void setOnDoneButtonClickedListener(InterfacePopupRedeemListener interfacePopupRedeemListener) {
        this.interfacePopupRedeemListener = interfacePopupRedeemListener;
    }
}
