/*
 * Shows a dialog where the user types a VIP key and submits it to the server, then acts on the
 * reply. Pressing Confirm first calls EntertainerStaticMethods.isDemoGraphicsDialogShow. If the
 * demographic dialog is verified or canceled, or is never shown, the key is submitted with
 * makeVipSubmitCall(false). A successful reply with is_cheers 1 and is_product_unlocked 0 opens
 * DialogAcceptCheersRule, and confirming the date of birth resubmits with true. Any other success
 * stores the session, refreshes the profile, sends a broadcast and logs analytics. Failures show
 * DialogCommonError and log failure events, and the vipKey field carries the submitted key into
 * the asynchronous callbacks.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.analyticshandlers.AppFlyerAnalyticHandler;
import com.zalmefen.connect.common.DemographicVerificationListener;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelVipKeyApiResult;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.utils.ThreadUserProfileUpdate;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retake verification dialog class. Handles user input for VIP key and confirms retake verification flow.
 *
 * <p>This dialog provides UI elements to input VIP key, execute verification API calls and handle Cheers
 * flow if the user needs to confirm date of birth.</p>
 */
public class DialogRetakeVerification extends Dialog implements View.OnClickListener {
    /**
     * Kept for the child dialogs, resources, broadcast and activity launch that the asynchronous
     * callbacks use after the constructor has returned.
     */
    private Context context;

    private int offerPosition;
    /**
     * Trimmed key from the last submit. It is overwritten on each submit and read later by the
     * callbacks to build analytics payloads.
     */
    private String vipKey;

    private EditText etVipKey;
    private DemographicVerificationListener demographicVerificationListener;
    /**
     * Created on the first requestStarted and then reused, so repeated submits share one progress
     * dialog.
     */
    private ProgressDialogCustom progressDialog;

    /**
     * Constructor for creating a dialog that retakes verification.
     *
     * @param context          - Current activity context used to show dialog.
     * @param demographicVerificationListener - demographic verification callback listener.
     * @param offerPosition          - position of the offer this dialog was opened for.
     */
    public DialogRetakeVerification(Context context, DemographicVerificationListener demographicVerificationListener, int offerPosition) {
        // setContentView must run before setScreenViews, because findViewById only finds views in
        // the inflated layout.
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_retake_verification);

        this.context = context;
        this.offerPosition = offerPosition;
        this.demographicVerificationListener = demographicVerificationListener;

        setScreenViews();
    }

    /**
     * Prompt user to confirm if its date of birth is correct or not.
     *
     * @param locationId - location id returned by the VIP key call.
     */
    private void handleCheersAcceptRule(String locationId) {
        // On confirmation the request is rebuilt from the current text of etVipKey, so any edit
        // made while the Cheers dialog was open is what gets sent.
        DialogAcceptCheersRule dialog = new DialogAcceptCheersRule(context, locationId, new DialogAcceptCheersRule.OnCheersDateAcceptListener() {
            @Override
            public void onDOBConfirmed() {
                makeVipSubmitCall(true);
            }
        });

        dialog.show();
    }

    /**
     * Handle cancel action when try it click event is detected.
     */
    private void handleTryClick() {
        cancel();
    }

    /**
     * Execute VIP Key REST API call to validate its key. Displays an error dialog if it's not successfully
     * validated. If it is valid then stores the session info and shows a success message.
     *
     * @param isCheersDOBConfirmed - whether the user has confirmed the Cheers date of birth rule.
     */
    private void makeVipSubmitCall(boolean isCheersDOBConfirmed) {
        try {
            // Trimming makes a key of only spaces equal to "" and rejects it below.
            vipKey = etVipKey.getText().toString().trim();

            // The connection check runs first, then the empty-key check. The request is made only
            // when both pass.
            if (!ConnectionDetector.checkInternetConnection(getContext())) {
                (new DialogCommonError(getContext(), getContext().getResources().getString(R.string.connection_down))).show();
            } else if (vipKey.equals("")) {
                (new DialogCommonError(getContext(), getContext().getResources().getString(R.string.vip_key_required))).show();
            } else {
                // Returns at once; every outcome arrives through the listener methods below, which
                // run after this method has finished.
                ApisRequestManager.makeVipkeyCall(context, isCheersDOBConfirmed, vipKey, new VolleyRequestListener() {
                    @Override
                    public void requestStarted() {
                        // Only the first request creates the dialog; later requests show the same
                        // instance again.
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialogCustom(context);
                        }

                        progressDialog.show();
                    }

                    @Override
                    public void requestCompleted(Object response) {
                        // The progress dialog is dismissed before the response is parsed, so it
                        // closes even if parsing throws.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        if (response != null) {
                            try {
                                ModelVipKeyApiResult responce = (ModelVipKeyApiResult) response;

                                // Success needs the literal string "true" and a non-null user id.
                                // For example, success "true" with a null user_id goes to the
                                // failure branch and is logged as vip_key_failed.
                                if (responce.getSuccess().equals("true") && (responce.getData().getUser_id() != null)) {
                                    // Example: is_cheers 1 and is_product_unlocked 0 shows the
                                    // Cheers dialog and stores nothing yet. is_cheers 1 with
                                    // is_product_unlocked 1 takes the normal success path.
                                    if (responce.getData().getIs_cheers() == 1 && responce.getData().getIs_product_unlocked() == 0) {
                                        handleCheersAcceptRule(responce.getData().getLocation_id());
                                    } else {
                                        // The session data is processed before the profile-update
                                        // thread starts and before the broadcast is sent.
                                        LoginUserInfo.processSessionInfo(responce.getData(), context);

                                        new ThreadUserProfileUpdate(AppClass.getContext(), null).start();
                                        // Sends a broadcast on this custom action string;
                                        // receivers registered for that action are notified after
                                        // the session is stored.
                                        Intent intent = new Intent("com.zalmefen.acgreat.outlets");
                                        context.sendBroadcast(intent);

                                        // The success dialog is shown only when the server returns
                                        // a message, and its Done button closes this dialog.
                                        // Without a message this dialog stays open.
                                        if (responce.getData().getMessage() != null) {
                                            DialogCommonSuccess commonDialog = new DialogCommonSuccess(context,
                                                responce.getData().getMessage(),
                                                context.getResources().getString(com.zalmefen.getaways.R.string.congratulation),
                                                new DialogCommonSuccess.OnDoneClickListener() {

                                                    @Override
                                                    public void onDoneClicked() {
                                                        cancel();
                                                    }
                                                }
                                            );
                                            commonDialog.show();
                                        }

                                        // JSONObject.put can throw JSONException. The outer catch
                                        // prints it and skips the remaining analytics calls.
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("vip_key", vipKey);
                                        AnalyticsEventJsonHandler.logEvent(context, "VIPKey", "vip_key_added_card", jsonObject, false);
                                        AnalyticsEventJsonHandler.logEvent(context, "VIPKey", "successfully added", false);

                                        AppFlyerAnalyticHandler.trackEvent(context, "vipKey_success", new String[]{"vipKey"}, new String[]{vipKey});
                                    }
                                } else {
                                    // An error dialog appears only when success is exactly
                                    // "false". Any other value only logs the failure events.
                                    if (responce != null && responce.getSuccess().equals("false")) {
                                        (new DialogCommonError(context, responce.getMessage())).show();
                                    }

                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("vip_key", vipKey);

                                    AnalyticsEventJsonHandler.logEvent(context, "VIPKey", "vip_key_failed", jsonObject, false);
                                    AnalyticsEventJsonHandler.logEvent(context, "VIPKey", "pin_failed", false);
                                }
                            } catch (Exception e) {
                                // A ClassCastException, from a response that is not a
                                // ModelVipKeyApiResult, or a JSONException is printed and
                                // swallowed here.
                                e.printStackTrace();
                            }
                        }

                        // Runs for both null and non-null responses, after all handling above.
                        super.requestCompleted(response);
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                        // A transport-level error only closes the progress dialog; no message is
                        // shown and nothing is logged.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void requestEndedWithErrorResponce(ModelErrorResponce error) {
                        // The server's message is shown only when the error body reports success
                        // false. The failure events below are logged in every case.
                        if (error != null && !error.getSuccess()) {
                            (new DialogCommonError(getContext(), error.getMessage()))
                                .show();
                        }

                        JSONObject jsonObject = new JSONObject();

                        // The JSONException is caught locally so both failure events are still
                        // logged, with an empty payload if the put failed.
                        try {
                            jsonObject.put("vip_key", vipKey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        AnalyticsEventJsonHandler.logEvent(context, "VIPKey", "vip_key_failed", jsonObject, false);
                        AnalyticsEventJsonHandler.logEvent(context, "VIPKey", "pin_failed", false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates and sets UI elements with the given values.
     */
    private void setScreenViews() {
        // Buy, Try it out and Confirm all route to onClick below. The key field is kept so that
        // makeVipSubmitCall can read it.
        TextView tvBuy = findViewById(R.id.tv_buy);
        tvBuy.setOnClickListener(this);

        TextView tvTryItOut = findViewById(R.id.tv_try_it_out);
        tvTryItOut.setOnClickListener(this);

        Button btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        etVipKey = findViewById(R.id.et_vip_code);
    }

    /**
     * Click listener implementation for setting dialog click interaction actions.
     *
     * @param view - The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Dispatches on view id. Ids not listed here do nothing.
        final int id = view.getId();

        if (id == R.id.tv_buy) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH, "%s://%s", context.getResources().getString(R.string.app_scheme), context.getResources().getString(R.string.productslist_deeplink)))));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

            cancel();
        } else if (id == R.id.tv_try_it_out) {
            handleTryClick();
        } else if (id == R.id.btn_confirm) {
            // Returns whether a demographic dialog was shown. If one was, submission waits for its
            // callback, and both verify and cancel submit.
            boolean isDialogShown = EntertainerStaticMethods.isDemoGraphicsDialogShow(context, "purchase_history", new DemographicVerificationListener() {
                @Override
                public void onDemographicVerified() {
                    makeVipSubmitCall(false);
                }

                @Override
                public void onDemographicVerificationCanceled() {
                    makeVipSubmitCall(false);
                }
            });

            // When no demographic dialog was shown, the key is submitted right away from this
            // click.
            if (!isDialogShown) {
                makeVipSubmitCall(false);
            }
        }
    }
}
