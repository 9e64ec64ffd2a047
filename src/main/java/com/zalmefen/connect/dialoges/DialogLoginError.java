/*
 * Shows one dialog layout in one of two modes, picked by which model the constructor receives: a
 * password-reset form with an email field, or an already-logged-in prompt with yes and no buttons.
 * contentInitialization fills the title, message, button labels and icon from that model. onClick
 * sends the main button either to the reset request or to the OnResetDialogListener callback. The
 * reset path checks the email, sends it through ApisRequestManager, and checks whether the
 * activity is finishing before it shows any progress or result dialog.
 */
package com.zalmefen.connect.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.Connectivity;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelLoginInfo;
import com.zalmefen.connect.utils.ConnectionDetector;

import org.json.JSONObject;

public class DialogLoginError extends Dialog implements View.OnClickListener {

    /**
     * Email input; it is visible and read only in reset mode.
     */
    private EditText etEmal;
    /**
     * Host activity, kept for resources and so each network callback can check isFinishing before
     * touching the UI.
     */
    private Activity activity;

    /**
     * Created lazily when the first request starts, then reused by later requests from this
     * dialog.
     */
    private ProgressDialogCustom progressDialog;
    /**
     * Each constructor sets at most one of these two models. The reset model is checked first
     * everywhere, and when both are null the dialog dismisses itself during setup.
     */
    private ModelLoginInfo.ModelResetPassInfo modelResetInfo;
    private ModelLoginInfo.ModelUserAlreadyLogedIn userAlreadyLoggedinSection;
    /**
     * Set only by the already-logged-in constructor; when it is null there, the main button just
     * dismisses.
     */
    private OnResetDialogListener onResetDialogListener;

    /**
     * Reset-mode constructor. The layout must be set before contentInitialization, because that
     * method looks up views by id.
     */
    public DialogLoginError(@NonNull Activity context, ModelLoginInfo.ModelResetPassInfo modelResetInfo) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_reset_password);

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the email field and button
        // stay reachable.
        if (getWindow() != null)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.modelResetInfo = modelResetInfo;
        this.activity = context;
        contentInitialization();
    }

    private void contentInitialization() {

        ImageView ivCross = findViewById(R.id.iv_close);
        ivCross.setOnClickListener(this);

        TextView tvNoButton = findViewById(R.id.tv_change_mind);
        tvNoButton.setOnClickListener(this);

        TextView tvDescription = findViewById(R.id.tv_description);
        TextView tvTitle = findViewById(com.cuckoo.R.id.tv_title);
        etEmal = findViewById(R.id.et_email);

        Button btnDone = findViewById(R.id.btn_reset_pass);
        btnDone.setOnClickListener(this);

        ImageView ivExclamationMark = findViewById(R.id.iv_lock);

        // Reset mode hides the "no" option and shows the email field. The message is parsed as
        // HTML, so markup in its text is rendered.
        if (modelResetInfo != null) {
            tvTitle.setText(modelResetInfo.getTitle());
            btnDone.setText(modelResetInfo.getButtonTitle());
            tvNoButton.setVisibility(View.GONE);
            etEmal.setVisibility(View.VISIBLE);
            tvDescription.setText(Html.fromHtml(modelResetInfo.getMessage()));

            // A null or empty image string falls back to the bundled lock drawable; otherwise the
            // image is loaded from the given value.
            if (TextUtils.isEmpty(modelResetInfo.getImage())) {

                // The theme-aware getDrawable overload exists only from API 21, so older devices
                // use the single-argument one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    ivExclamationMark.setImageDrawable(activity.getResources().getDrawable(R.drawable.locked_offer_icon, getContext().getTheme()));
                else
                    ivExclamationMark.setImageDrawable(activity.getResources().getDrawable(R.drawable.locked_offer_icon));

            }else{

                EntertainerStaticMethods.loadSingleARGBImage(ivExclamationMark,modelResetInfo.getImage());
            }

        } else if (userAlreadyLoggedinSection != null) {
            tvDescription.setText(userAlreadyLoggedinSection.getMessage());
            tvTitle.setText(userAlreadyLoggedinSection.getTitle());
            btnDone.setText(userAlreadyLoggedinSection.getYesButtonTitle());
            tvNoButton.setVisibility(View.VISIBLE);
            tvNoButton.setText(userAlreadyLoggedinSection.getNoButtonTitle());
            etEmal.setVisibility(View.GONE);

            if (TextUtils.isEmpty(userAlreadyLoggedinSection.getImage())) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    ivExclamationMark.setImageDrawable(activity.getResources().getDrawable(R.drawable.locked_offer_icon, getContext().getTheme()));
                else
                    ivExclamationMark.setImageDrawable(activity.getResources().getDrawable(R.drawable.locked_offer_icon));

            }else{

                EntertainerStaticMethods.loadSingleARGBImage(ivExclamationMark,userAlreadyLoggedinSection.getImage());
            }
        } else {
            // Neither model is present, so there is nothing to show and the dialog is closed.
            dismiss();
        }
    }


    private void hitResetPasswordApiCall() {

        if (!Connectivity.isConnected(activity)) {
            new DialogCommonError(activity, activity.getResources().getString(R.string.connection_down)).show();
        } else if (TextUtils.isEmpty(etEmal.getText().toString().trim())) {
            new DialogCommonError(activity, activity.getResources().getString(R.string.please_enter_email)).show();
        } else if (!isValidEmail(etEmal.getText().toString().trim())) {
            new DialogCommonError(activity, activity.getResources().getString(R.string.enter_valid_email)).show();
        } else {

            ApisRequestManager.doResetPassCall(activity, etEmal.getText().toString().trim(), new VolleyRequestListener() {

                @Override
                public void requestStarted() {
                    // A callback may arrive after the activity has closed, and showing a dialog on
                    // a finishing activity fails, so each callback returns early in that case.
                    if (activity == null || activity.isFinishing())
                        return;

                    EntertainerConstants.hideKeyboard(getContext());

                    if (progressDialog == null)
                        progressDialog = new ProgressDialogCustom(activity);

                    progressDialog.show();
                }

                @Override
                public void requestCompleted(String response) {
                    if (activity != null && !activity.isFinishing()) {

                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.cancel();

                        try {
                            // When success is true the message comes from data.message; when false
                            // it comes from the top-level message. Either way it appears in a
                            // success dialog, so {"success":true,"data":{"message":"Sent"}} shows
                            // "Sent".
                            JSONObject jsonObject = new JSONObject(response);
                            String msg;
                            if (jsonObject.getBoolean("success"))
                                msg = jsonObject.getJSONObject("data").getString("message");
                            else
                                msg = jsonObject.getString("message");

                            DialogCommonSuccess successDialog = new DialogCommonSuccess(activity, msg);
                            // Dismissing the result also closes this reset dialog, so the user is
                            // not left on the form.
                            successDialog.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    DialogLoginError.this.dismiss();
                                }
                            });
                            successDialog.show();
                        } catch (Exception e) {
                            // Any parse failure, such as a missing key or a body that is not JSON,
                            // falls back to the generic password reminder text, and this dialog
                            // stays open.
                            new DialogCommonSuccess(activity, activity.getResources().getString(R.string.password_reminder)).show();
                        }
                    }

                    // Passed on to the base listener even when the activity is finishing.
                    super.requestCompleted(response);
                }

                @Override
                public void requestEndedWithError(VolleyError error) {

                    if (activity == null || activity.isFinishing())
                        return;

                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.cancel();
                }

                @Override
                public void requestEndedWithErrorResponce(ModelErrorResponce responce) {

                    if (activity == null || activity.isFinishing())
                        return;

                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.cancel();

                    try {
                        // A response flagged as unsuccessful shows its own message; a successful
                        // one shows nothing here.
                        if (!responce.getSuccess()) {
                            new DialogCommonError(activity, responce.getMessage()).showCommonDialog();
                        }
                    } catch (Exception e) {

                        // Reached when reading the response throws, for example on a null
                        // response. The fallback text depends on whether the device currently has
                        // an internet connection.
                        if (activity != null) {

                            if (!ConnectionDetector.checkInternetConnection(activity)) {
                                new DialogCommonError(activity, activity.getResources().getString(R.string.internet_connection_issue)).show();
                            } else {
                                new DialogCommonError(activity, activity.getResources().getString(R.string.process_failed)).show();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Null input, or any exception from the matcher, gives false; only a full match of the Android
     * email pattern passes.
     */
    private boolean isValidEmail(CharSequence target) {
        try {
            return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The main button's action depends on the mode set at construction. In already-logged-in
        // mode the listener is called before the dialog is dismissed.
        if (id == R.id.btn_reset_pass) {
            if (modelResetInfo != null) {
                hitResetPasswordApiCall();
            } else if (userAlreadyLoggedinSection != null && onResetDialogListener != null) {
                onResetDialogListener.onDoneBtnClicked();
                dismiss();
            } else {
                dismiss();
            }
        } else if (id == R.id.iv_close) {
            // cancel, unlike dismiss, also fires any cancel listener. Closing with the cross
            // therefore counts as a cancellation, while the "no" text is a plain dismiss.
            cancel();
        } else if (id == R.id.tv_change_mind) {
            dismiss();
        }
    }

    /**
     * Already-logged-in constructor. The listener is stored after contentInitialization, which
     * does not read it; it is needed only once the button is clicked.
     */
    public DialogLoginError(FragmentActivity activity, ModelLoginInfo.ModelUserAlreadyLogedIn userAlreadyLoggedinSection, OnResetDialogListener onResetDialogListener) {
        super(activity, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_reset_password);

        if (getWindow() != null)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.userAlreadyLoggedinSection = userAlreadyLoggedinSection;
        this.activity = activity;
        contentInitialization();
        this.onResetDialogListener = onResetDialogListener;
    }

    /**
     * Implemented by the caller to act on the "yes" choice in already-logged-in mode.
     */
    public interface OnResetDialogListener {
        void onDoneBtnClicked();
    }
}
