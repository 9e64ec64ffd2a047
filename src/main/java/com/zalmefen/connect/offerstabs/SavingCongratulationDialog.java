/*
 * Shows a dialog after a redemption that states the estimated saving in the user's currency, and
 * can open a social share dialog. The constructor takes the merchant, offer and outlet identifiers
 * from the merchant if one is given, or else from the outlet's merchant. It then fills the views,
 * logs an open event and sends the savings and smiles broadcasts. The close and share buttons both
 * cancel the dialog and, for non-tutorial merchants, report a redeem action to the player
 * controller. Share then builds localized text and a link and opens SocialShareDialog, whose
 * callbacks log one event per network. The host must call onActivityResult so that the share
 * dialog receives activity results.
 */
package com.zalmefen.connect.offerstabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitor.models.getaction.Action;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.DemographicVerificationListener;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.dialoges.SocialShareDialog;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.gamification.controller.player.PlayerController;
import com.zalmefen.connect.gamification.utils.CustomerInfo;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelSectionedOfferItem;
import com.zalmefen.connect.utils.AppPreferences;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Dialog shown after a successful redemption, displaying the estimated saving.
 */
class SavingCongratulationDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private final String redemption_code;
    private ModelSectionedOfferItem modelOfferItem;
    private boolean isAppTutorial;
    private ModelOutletItem currentSelectedOutlet;
    private ModelMerchant merchantSelected;
    private String currentMerchantID;
    private String merchantName;
    private long currentOfferID;
    private long currentOutLetID;
    /**
     * Starts as "" and is set only from a non-null category on a passed merchant. The outlet
     * fallback path leaves it empty for every analytics event.
     */
    private String analyticsCategoryCode = "";
    private Fragment fragment;
    private DecimalFormat numberFormatter;
    private String selectedCategory;
    private CustomerInfo customerInfo;

    SavingCongratulationDialog(Activity context, Fragment fragment, ModelOutletItem selectedOutlet,
                               ModelSectionedOfferItem offer_item, ModelMerchant merchantSelected,
                               CustomerInfo customerInfo, String redemption_code, String error) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.sharing_activity);
        // With both flags off, the back key and touches outside the dialog do not dismiss it. Only
        // the handlers in onClick close it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        // Using Locale.ENGLISH symbols keeps comma grouping and ASCII digits on any device locale.
        // The pattern has no fraction digits, so the value is rounded. For example, 12345.6
        // becomes "12,346".
        numberFormatter = new DecimalFormat("###,###,###,###", symbols);
        this.activity = context;
        this.fragment = fragment;
        this.redemption_code = redemption_code;
        this.modelOfferItem = offer_item;
        this.merchantSelected = merchantSelected;
        this.currentSelectedOutlet = selectedOutlet;
        // A passed merchant takes priority. The outlet's merchant is used only when no merchant is
        // given. If neither exists, currentMerchantID stays null and is concatenated as the text
        // "null".
        if (merchantSelected != null) {
            merchantName = merchantSelected.getName();
            currentMerchantID = merchantSelected.getId() + "";
            selectedCategory = merchantSelected.getCategory();
            if (selectedCategory != null) {
                analyticsCategoryCode = selectedCategory;
            }
        } else if (selectedOutlet != null && selectedOutlet.getMerchant() != null) {
            currentMerchantID = selectedOutlet.getMerchant().getId() + "";
            merchantName = selectedOutlet.getMerchant().getName();
            selectedCategory = selectedOutlet.getMerchant().getCategory();
        }

        // offer_item is dereferenced without a check, so the constructor needs a non-null offer
        // even though onClick later tests modelOfferItem for null.
        currentOfferID = offer_item.getOffer_id();
        this.customerInfo = customerInfo;

        if (selectedOutlet != null) {
            // Without an outlet, currentOutLetID keeps its default of 0, and that 0 goes into the
            // analytics payloads and the share link.
            currentOutLetID = selectedOutlet.getId();
        }
        if (merchantSelected != null) {
            // Without a merchant this stays false, so redeem actions are still reported to the
            // player controller.
            isAppTutorial = merchantSelected.is_tutorial();
        }
        // Order matters here. The views and the open event read the offer, merchant and outlet
        // fields assigned above, so these calls must come after those assignments.
        setScreenViews();
        pushEvents();
        EntertainerConstants.sendBroadcastForSmilesUpdate(getContext()); // broadcast for savings and smiles updates
        EntertainerConstants.sendBroadcastForSavingUpdate(getContext());
        // The share button is hidden after setScreenViews has attached its click listener. The
        // listener stays registered while the button is hidden.
        findViewById(R.id.btn_share_success_screen).setVisibility(View.GONE);
    }

    private void checkUserAppRate() {
        EntertainerStaticMethods.checkIfUserRatedApp(activity);
    }

    private void pushEvents() {
        // The final true argument marks this open event differently from the click_next event,
        // which passes false. The category code is empty when the merchant came from the outlet.
        AnalyticsEventJsonHandler.logEvent(activity, "Redemption Success Card", "Open", "{\"merchant_id\":\"" + currentMerchantID + "\",\"offerID\":\"" + currentOfferID + "\"}",
                true, analyticsCategoryCode, null);
    }

    private void sendMerchantUpdateBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers registered in this app's process
        // for this exact action string receive it. Both the Facebook and the WhatsApp/Twitter
        // callbacks call it after a share.
        Intent broadcastIntent = new Intent("com.zalmefen.acgreat.merchent.update");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
    }

    private void setScreenViews() {
        findViewById(R.id.btn_share_success_screen).setOnClickListener(this);
        findViewById(R.id.iv_close_red_success).setOnClickListener(this);
        TextView tvEstimatedSavingText = findViewById(R.id.tvEstimatedSavingText);
        TextView tv_earned_smile_success = findViewById(R.id.tv_earned_smile_success);
        TextView tv_and_earned_title = findViewById(R.id.tv_and_earned_title);
        // The earned-smiles text and its lead-in are always hidden, so the message shows only the
        // saving.
        tv_earned_smile_success.setVisibility(View.GONE);
        tv_and_earned_title.setVisibility(View.GONE);
        try {
            // A null or non-numeric estimate throws here. The catch below then leaves the text
            // view as the layout defined it.
            double estimatedSaving = Double.valueOf(modelOfferItem.getSavings_estimate());
            String savingText;
            // Savings strictly between 0 and 1 are shown as "1" rather than rounded to "0". For
            // example, 0.4 shows "1", while 0 and 1.0 go through the formatter as "0" and "1".
            if (estimatedSaving < 1 && estimatedSaving > 0) {
                savingText = "1";
            } else {
                savingText = numberFormatter.format(estimatedSaving);
            }
            // Builds four space-separated pieces, a line break, then two more: the lead-in text,
            // the currency name, the amount, "with your", then the app name and "app". Two of the
            // strings come from the getaways module's resources.
            String value = String.format(Locale.getDefault(), "%s %s %s %s\n%s %s ", (activity.getResources().getString(com.zalmefen.getaways.R.string.your_have_just_sav)),
                    LoginUserInfo.getCurrencyName(activity), savingText, (activity.getResources().getString(R.string.with_your)), (activity.getResources().getString(com.zalmefen.getaways.R.string.app_name)),
                    (activity.getResources().getString(R.string.app)));
            tvEstimatedSavingText.setText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SocialShareDialog socialShareDialog;

    /**
     * Dialog has no activity-result callback of its own, so the host activity or fragment must
     * forward results here. They reach the share dialog once share has created it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (socialShareDialog != null) {
            socialShareDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close_red_success) {
            try {
                // Both demographic callbacks are empty, so this dialog takes no action on their
                // outcome. It closes regardless of whether the demographics dialog appears.
                EntertainerStaticMethods.isDemoGraphicsDialogShow(getContext(), "post_redemption", new DemographicVerificationListener() {
                    @Override
                    public void onDemographicVerified() {
                    }

                    @Override
                    public void onDemographicVerificationCanceled() {
                    }
                });
                checkUserAppRate();
                // The dialog is cancelled before the events are logged. Its fields stay readable
                // afterwards, so the logging below still has the IDs.
                cancel();
                AnalyticsEventJsonHandler.logEvent(activity, "Redemption Success Card", "click_close", "{\"merchant_id\":\"" + currentMerchantID + "\",\"offerID\":\"" + currentOfferID + "\",\"outlet_id\":\"" + currentOutLetID + "\"}",
                        true, analyticsCategoryCode, null);
                GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - success", "success_redemption_share");

                if (!isAppTutorial) {
                    // The close path and the share path both report the AED estimate.
                    PlayerController.getSingletonInstance().actionPlayerWithReedeemOffers("redeem_offer", activity, currentOfferID + "", currentOutLetID + "", (currentMerchantID + ""), modelOfferItem.getSavings_estimate_aed(), customerInfo);
                }
            } catch (Exception e) {
                // getStackTrace only returns the trace array, so any failure on the close path is
                // swallowed and nothing is printed.
                e.getStackTrace();
            }
        } else if (v.getId() == R.id.btn_share_success_screen) {
            // Unlike the open and close events, this event passes false as its flag and has no
            // outlet_id in its payload.
            AnalyticsEventJsonHandler.logEvent(activity, "Redemption Success Card", "click_next", "{\"merchant_id\":\"" + currentMerchantID + "\",\"offerID\":\"" + currentOfferID + "\"}", false, analyticsCategoryCode, null);
            GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - success", "success_redemption_share");
            cancel();

            if (!isAppTutorial && modelOfferItem != null) {
                PlayerController.getSingletonInstance().actionPlayerWithReedeemOffers("redeem_offer", activity, currentOfferID + "", currentOutLetID + "", (currentMerchantID + ""), modelOfferItem.getSavings_estimate_aed(), customerInfo);
            }

            // If the offer is null or the estimate fails to parse, text stays "" and savingText
            // stays null.
            String text = "";
            String savingText = null;
            if (modelOfferItem != null) {
                try {
                    double estimatedSaving = Double.valueOf(modelOfferItem.getSavings_estimate());
                    if (estimatedSaving < 1 && estimatedSaving > 0) {
                        savingText = "1";
                    } else {
                        savingText = numberFormatter.format(estimatedSaving);
                    }

                    String outletName = "";
                    if (currentSelectedOutlet != null) {
                        outletName = currentSelectedOutlet.getName();
                    }
                    // The same string resource is filled in two argument orders. For "cn" the
                    // order is merchant, outlet, currency, amount; for other languages it is
                    // currency, amount, merchant, outlet. Each localized resource's placeholders
                    // must follow its order.
                    if (AppPreferences.getSystemLanguage(activity) != null && AppPreferences.getSystemLanguage(activity).equals("cn")) {
                        text = String.format(getContext().getResources().getString(R.string.sharePostRedemtionText), merchantName, outletName, LoginUserInfo.getCurrencyName(getContext()), savingText);
                    } else {
                        text = String.format(getContext().getResources().getString(R.string.sharePostRedemtionText), LoginUserInfo.getCurrencyName(getContext()), savingText, merchantName, outletName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Joins the currency name and the formatted amount with an underscore. For example,
            // "AED" and "1,250" give "AED_1,250", grouping comma included. A null savingText gives
            // "<currency>_null".
            String currenncy_amount = LoginUserInfo.getCurrencyName(getContext()) + "_" + savingText;
            // The link template is filled with merchant id, outlet id and the currency_amount
            // string, in that order.
            String link = String.format(WebservicesLinks.getSharePostRedemptionLink(), currentMerchantID, currentOutLetID, currenncy_amount);

            Action action = PlayerController.getSingletonInstance().isActionContainInServerActionList(activity, "social_share");
            // "-1" is passed when the server action list has no "social_share" action. Otherwise
            // the action's own points are used.
            String reward_points = "-1";
            if (action != null) {
                reward_points = action.getPoints();
            }
            String imageUrl = null;
            if (merchantSelected != null) {
                // The logo is available only when a merchant was passed. On the outlet path the
                // share dialog receives a null image URL.
                imageUrl = merchantSelected.getLogo_url();
            }
            // The field is kept so that onActivityResult can forward results to this instance.
            socialShareDialog = new SocialShareDialog(activity, fragment, text, reward_points, imageUrl, link, 4);
            socialShareDialog.setOnShareCompletedListener(new SocialShareDialog.OnShareCompleted() {
                @Override
                public void onSharedFacebook() {
                    try {
                        // The Facebook callback does not report a "share" action to the player
                        // controller. Only the Twitter and WhatsApp callbacks do.
                        AnalyticsEventJsonHandler.logEvent(activity, "Savings Breakdown", "share_redemption",
                                "{\"reference_code\":\"" + redemption_code + "\",\"network_type\":\"Facebook\"}", false, analyticsCategoryCode, null);
                        GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - success", "facebook_redemption_share");

                        sendMerchantUpdateBroadcast();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSharedTwitter() {
                    try {
                        if (modelOfferItem != null) {
                            // Reports a "share" action with the same IDs and AED estimate as the
                            // redeem action, but only when an offer exists.
                            PlayerController.getSingletonInstance().actionPlayerWithReedeemOffers("share", activity, currentOfferID + "", currentOutLetID + "", (currentMerchantID + ""), modelOfferItem.getSavings_estimate_aed(), customerInfo);
                        }
                        GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - success", "twitter_redemption_share");

                        AnalyticsEventJsonHandler.logEvent(activity, "Savings Breakdown", "share_redemption",
                                "{\"reference_code\":\"" + redemption_code + "\",\"network_type\":\"Twitter\"}", false, analyticsCategoryCode, null);

                        sendMerchantUpdateBroadcast();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSharedWhatsApp() {
                    try {
                        if (modelOfferItem != null) {
                            PlayerController.getSingletonInstance().actionPlayerWithReedeemOffers("share", activity, currentOfferID + "", currentOutLetID + "", (currentMerchantID + ""), modelOfferItem.getSavings_estimate_aed(), customerInfo);
                        }
                        GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - success", "whatsapp_redemption_share");

                        AnalyticsEventJsonHandler.logEvent(activity, "Savings Breakdown", "share_redemption",
                                "{\"reference_code\":\"" + redemption_code + "\",\"network_type\":\"WhatsApp\"}", false, analyticsCategoryCode, null);
                        sendMerchantUpdateBroadcast();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // This dialog was already cancelled above, so the share dialog appears on its own and
            // handles the rest of the flow through the callbacks.
            socialShareDialog.show();
        }
    }
}
