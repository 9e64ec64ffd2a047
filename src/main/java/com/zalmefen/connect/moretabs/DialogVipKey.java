/*
 * Presents a dialog where the user enters a VIP key, sends it to the server and reacts to the
 * answer. Every submission goes through handleVipKeyEntry, which reads the current text and passes
 * a listener to ApisRequestManager.makeVipkeyCall. A submission comes from the Done button, from a
 * prefilled key 1.5 seconds after construction, or from confirming the cheers rule dialog. A
 * successful answer either opens that rule dialog, whose confirmation resubmits with the cheers
 * flag set, or stores the session, broadcasts the change, shows a congratulation dialog and closes
 * this dialog. Failures are reported through an error dialog, the inline error text, or both.
 */
package com.zalmefen.connect.moretabs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AppFlyerAnalyticHandler;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogAcceptCheersRule;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogCommonSuccess;
import com.zalmefen.connect.dialoges.ProgressDialogCustom;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelVipKeyApiResult;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.utils.ThreadUserProfileUpdate;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogVipKey extends Dialog implements View.OnClickListener {

    private Context context;
    private EditText etVipKey;
    private TextView tvError, textViewDone, tvCancel;
    /**
     * Trimmed key of the latest submission; the success callback reads this field for the
     * analytics event.
     */
    private String vipKey;
    /**
     * Created on the first request and reused afterwards; shown in requestStarted and dismissed on
     * completion or on a network error.
     */
    private ProgressDialogCustom progressDialog;
    /**
     * Keeps the last cheers rule dialog so handleCheersAcceptRule can dismiss a showing one before
     * opening another.
     */
    private DialogAcceptCheersRule dialogAcceptCheersRule;
    /**
     * Confirming the cheers rule resubmits the key with isCheers true, the only caller that passes
     * true.
     */
    private DialogAcceptCheersRule.OnCheersDateAcceptListener onCheersDateAcceptListener = new DialogAcceptCheersRule.OnCheersDateAcceptListener() {
        @Override
        public void onDOBConfirmed() {
            handleVipKeyEntry(true);
        }
    };

    public DialogVipKey(Context context, final String initialVipKeyValue) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_vip_key);
        this.context = context;
        tvCancel = findViewById(R.id.tv_header_cancel);
        tvCancel.setOnClickListener(this);
        textViewDone = findViewById(R.id.textview_popup_ok);
        textViewDone.setOnClickListener(this);
        tvError = findViewById(R.id.textview_message_error);
        etVipKey = findViewById(R.id.edittext_vip_key);
        // Only a non-blank initial key triggers the automatic submission; null or whitespace
        // leaves the field empty.
        if(initialVipKeyValue!=null &&  !initialVipKeyValue.trim().equals("")) {
            etVipKey.setText(initialVipKeyValue);
            // The Handler is bound to the looper of the thread running the constructor, and the
            // submission runs 1500 ms later. Unlike the Done button, this path does not check
            // connectivity.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    handleVipKeyEntry(false);
                }
            }, 1500);

        }
    }

    /**
     * Both branches end with a fresh dialog for the given location; the first also dismisses the
     * one still showing, so this dialog keeps at most one of them open.
     */
    private void handleCheersAcceptRule(String locationId) {
        if(dialogAcceptCheersRule!=null && dialogAcceptCheersRule.isShowing()) {
            dialogAcceptCheersRule.dismiss();
            dialogAcceptCheersRule = new DialogAcceptCheersRule(context,locationId,onCheersDateAcceptListener);
            dialogAcceptCheersRule.show();
        }else
        {
            dialogAcceptCheersRule = new DialogAcceptCheersRule(context,locationId,onCheersDateAcceptListener);
            dialogAcceptCheersRule.show();
        }
    }


    /**
     * The key is reread from the EditText on every call, so a resubmission after the cheers rule
     * sends whatever the field holds at that moment.
     */
    private void handleVipKeyEntry(final boolean isCheers) {
        try {
             vipKey = etVipKey.getText().toString().trim();
            ApisRequestManager.makeVipkeyCall(context,isCheers, vipKey, new VolleyRequestListener() {
                @Override
                public void requestStarted() {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialogCustom(context);
                    }
                    progressDialog.show();
                }

                @Override
                public void requestCompleted(Object response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A null response skips all handling but still reaches the superclass call
                    // below.
                    if (response != null) {
                        try {
                            // A response of another type, or a null success field on the next
                            // line, throws here and is only printed by the catch below, leaving
                            // this dialog open.
                            ModelVipKeyApiResult result = (ModelVipKeyApiResult) response;
                            if (result.getSuccess().equals("true") && result.getData().getUser_id() != null) {
                                // Example: is_cheers 1 with is_product_unlocked 0 opens the rule
                                // dialog and leaves the session untouched; is_cheers 1 with
                                // is_product_unlocked 1, or is_cheers 0, takes the success path.
                                if(result.getData().getIs_cheers() == 1 && result.getData().getIs_product_unlocked()== 0)
                                {
                                    handleCheersAcceptRule(result.getData().getLocation_id());
                                }else {
                                    LoginUserInfo.processSessionInfo(result.getData(), context);
                                    new ThreadUserProfileUpdate(AppClass.getContext(), null).start();
                                    Intent intent = new Intent("com.zalmefen.acgreat.outlets");
                                    context.sendBroadcast(intent);
                                    if (result.getData().getMessage() != null) {
                                        // The success dialog is separate from this one, which is
                                        // dismissed right after; its Done starts a second profile
                                        // update and opens the all-offers deep link.
                                        new DialogCommonSuccess(context, result.getData().getMessage(), context.getResources().getString(com.zalmefen.getaways.R.string.congratulation), new DialogCommonSuccess.OnDoneClickListener() {
                                            @Override
                                            public void onDoneClicked() {
                                                new ThreadUserProfileUpdate(AppClass.getContext(), null).start();
                                                try {
                                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH, "%s://%s", context.getResources().getString(R.string.app_scheme), context.getResources().getString(R.string.alloffers_deeplink)))));
                                                    EntertainerStaticMethods.sendBroadcastForHomeRefresh(AppClass.getContext());
                                                } catch (ActivityNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).show();
                                    }
                                    // Runs whether or not a message came back, so a success
                                    // without a message closes the dialog with no confirmation.
                                    DialogVipKey.this.dismiss();
                                    AppFlyerAnalyticHandler.trackEvent(context, "vipKey_success", new String[]{"vipKey"}, new String[]{vipKey});
                                }
                            } else {
                                // Only the exact string false opens the error dialog; a true
                                // result without a user id, or any other value, only sets the
                                // inline text, and only when a message exists.
                                if (result.getSuccess().equals("false")) {
                                    new DialogCommonError(context, result.getMessage()).show();
                                }

                                JSONObject params = new JSONObject();
                                params.put("vip_key", vipKey);
                                if (result.getMessage() != null) {
                                    showErrorText(result.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The superclass hook runs after all handling, also when the response was null
                    // or handling threw.
                    super.requestCompleted(response);
                }

                @Override
                public void requestEndedWithError(VolleyError e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void requestEndedWithErrorResponce(ModelErrorResponce responce) {
                    // A response marked unsuccessful shows its own message; a null one, or one not
                    // marked unsuccessful, gets the generic resource text.
                    if(DialogVipKey.this.context != null) {
                        if (responce != null && !responce.getSuccess()) {
                            showErrorText(responce.getMessage());
                        } else {
                            showErrorText(DialogVipKey.this.context.getResources().getString(R.string.opps_wrong));
                        }
                        JSONObject params = new JSONObject();
                        try {
                            params.put("vip_key", vipKey);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Exceptions while reading the field or starting the request end here without being
            // rethrown, so nothing is shown.
            ex.getStackTrace();
        }

    }

    private void showErrorText(String message) {
        tvError.setText(message);
    }

    @Override
    public void onClick(View v) {

        if (v == tvCancel) {
            // cancel() runs any cancel listener set on the dialog before dismissing it.
            cancel();
        } else if (v == textViewDone) {

            // Clears the previous inline error first; a blank key or no connection is reported in
            // a separate error dialog and sends nothing.
            tvError.setText("");
            if (ConnectionDetector.checkInternetConnection(getContext())) {
                if (etVipKey.getText().toString().trim().equals("")) {
                    new DialogCommonError(getContext(), getContext().getResources().getString(R.string.vip_key_required)).show();
                } else {
                    handleVipKeyEntry(false);
                }
            } else {
                new DialogCommonError(getContext(), getContext().getResources().getString(R.string.connection_down)).show();
            }


        }

    }
}
