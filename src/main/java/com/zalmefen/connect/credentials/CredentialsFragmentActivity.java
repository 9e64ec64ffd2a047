/*
 * Hosts a two-page pager with a tab strip and serves as the shared back end of both pages. The
 * fragments call showProgress, hideProgress and showError around their requests, and pass each
 * log-in or sign-up answer to onLoginAnswer. onLoginAnswer either stores the session and opens the
 * home, or picks the follow-up the server asked for. The OnCredentialActivityCallback methods let
 * a page switch tabs or prefill the e-mail field of the other page. One progress dialog is kept in
 * a field and reused across all requests.
 */
package com.zalmefen.connect.credentials;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.CredentialsPagerAdaptor;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogLoginError;
import com.zalmefen.connect.dialoges.ProgressDialogCustom;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.interfaces.OnCredentialActivityCallback;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelLoginInfo;
import com.zalmefen.connect.models.ModelLoginResponse;

import org.json.JSONObject;

/**
 * The log-in and sign-up tabs. A successful log in or sign up stores the session and opens the
 * home; the answers that ask for more (an account in use elsewhere, a wrong password, an e-mail
 * with no account) are handled here for both the e-mail and the Facebook log in.
 */
public class CredentialsFragmentActivity extends AppCompatActivity implements OnCredentialActivityCallback {

    /**
     * The tab to open: 0 log in, 1 sign up.
     */
    public static final String EXTRA_PAGE = "credentials_page";

    private ViewPager pagerCredentials;
    private CredentialsPagerAdaptor credentialsPagerAdaptor;
    /**
     * Created on the first showProgress and then reused, so at most one progress dialog exists for
     * this activity.
     */
    private ProgressDialogCustom progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credentials);
        pagerCredentials = findViewById(R.id.pager_credentials);
        // The titles are in pager order. Later code casts getItem(0) to FragmentLogin and
        // getItem(1) to FragmentSignup, so this order must match what the adaptor returns.
        credentialsPagerAdaptor = new CredentialsPagerAdaptor(getSupportFragmentManager(),
                new CharSequence[]{getString(R.string.log_in), getString(R.string.sign_up)}, 2);
        pagerCredentials.setAdapter(credentialsPagerAdaptor);
        ((TabLayout) findViewById(R.id.tabs_credentials)).setupWithViewPager(pagerCredentials);
        // Without the extra the log-in tab opens.
        pagerCredentials.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE, 0));
    }

    @Override
    public void populateWithPrefilledUsername(String prefilledUsername) {
        // FragmentLogin.setEmail ignores the call while the tab's view is not yet created or the
        // name is null.
        FragmentLogin login = (FragmentLogin) credentialsPagerAdaptor.getItem(0);
        login.setEmail(prefilledUsername);
        pagerCredentials.setCurrentItem(0);
    }

    @Override
    public void onLoginRegistrationRequired(String username, String message) {
        // The tab is switched before the field is filled. The dialog appears only when the server
        // sent a non-empty message.
        pagerCredentials.setCurrentItem(1);
        ((FragmentSignup) credentialsPagerAdaptor.getItem(1)).setEmail(username);
        if (!TextUtils.isEmpty(message)) {
            new DialogCommonError(this, message).show();
        }
    }

    @Override
    public void onSetPageSelected(int pageIndex) {
        pagerCredentials.setCurrentItem(pageIndex);
    }

    /**
     * Logs in with the Facebook account that the sign-in handed over.
     */
    @Override
    public void onFacebookLoginDone(String userName, String authId) {
        try {
            // The server receives a JSON object with "id" set to the account's user id and "name"
            // set to the profile name. The catch covers the checked JSONException that put
            // declares.
            JSONObject facebookUser = new JSONObject().put("id", authId).put("name", userName);
            ApisRequestManager.doFacebookLoging(this, facebookUser, LoginUserInfo.getAffiliatedCode(this),
                    LoginUserInfo.getValueForKey(this, "DEEPLINK_VIP_KEY"), new VolleyRequestListener() {
                        @Override
                        public void requestStarted() {
                            showProgress();
                        }

                        @Override
                        public void requestCompleted(String response) {
                            hideProgress();
                            // This call returns text, so the String overload receives the answer
                            // and parses it here. The e-mail and the retry are both null. For a
                            // Facebook log in, an account in use elsewhere therefore falls through
                            // to the later branches of onLoginAnswer, and no e-mail is stored.
                            onLoginAnswer(GsonInstrumentation.fromJson(new Gson(), response, ModelLoginResponse.class), null, null);
                        }

                        @Override
                        public void requestEndedWithError(VolleyError error) {
                            // A plain network error only removes the spinner. No dialog is shown.
                            hideProgress();
                        }

                        @Override
                        public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                            // showError removes the spinner itself before showing the dialog.
                            showError(errorResponce);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showProgress() {
        // The dialog is created lazily.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogCustom(this);
        }
        // Showing a dialog while the activity is finishing is skipped. Its window would have no
        // live activity.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    void showError(ModelErrorResponce errorResponce) {
        hideProgress();
        if (!isFinishing()) {
            // If there is no parsed error or no message, the generic process_failed text is shown.
            new DialogCommonError(this, errorResponce != null && errorResponce.getMessage() != null
                    ? errorResponce.getMessage() : getString(R.string.process_failed)).show();
        }
    }

    /**
     * A log-in or sign-up answer: the session, or what the server asks for instead.
     *
     * @param email            the e-mail used, or null for a Facebook log in
     * @param forceLoginAgain  sends the log in again with force_login, for an account in use
     *                         elsewhere; null when there is nothing to send again
     */
    void onLoginAnswer(ModelLoginResponse response, String email, final Runnable forceLoginAgain) {
        // Nothing happens for a closing screen or an answer that could not be parsed.
        if (isFinishing() || response == null) {
            return;
        }
        ModelLoginInfo data = response.getData();
        // The branches are checked in this order, and the first match wins. For example, success
        // "TRUE" with a user id opens the home, even if the data also carries other sections.
        // Success "false" with both a registration flag and a reset-password section shows the
        // sign-up tab, because the registration check comes first.
        if ("true".equalsIgnoreCase(response.getSuccess()) && data != null && data.getUser_id() != null) {
            startHome(data, email);
        } else if (data != null && data.getUserAlreadyLoggedinSection() != null && forceLoginAgain != null) {
            new DialogLoginError(this, data.getUserAlreadyLoggedinSection(), new DialogLoginError.OnResetDialogListener() {
                @Override
                public void onDoneBtnClicked() {
                    forceLoginAgain.run();
                }
            }).show();
        } else if (data != null && data.getRegistration_required()) {
            // For a Facebook log in the e-mail is null. The sign-up tab opens, but its field stays
            // as it was.
            onLoginRegistrationRequired(email, response.getMessage());
        } else if (data != null && data.getResetPasswordSection() != null) {
            new DialogLoginError(this, data.getResetPasswordSection()).show();
        } else {
            new DialogCommonError(this, response.getMessage()).show();
        }
    }

    /**
     * Stores the session the way the app reads it and opens the home in a new task.
     */
    void startHome(ModelLoginInfo data, String email) {
        storeSession(data, email);
        openHome();
    }

    void storeSession(ModelLoginInfo data, String email) {
        LoginUserInfo.processSessionInfo(data, this);
        // Only e-mail log ins and sign ups pass an address. The Facebook path passes null, and the
        // key is left untouched.
        if (email != null) {
            LoginUserInfo.setValueForKey(this, "user_email_key", email);
        }
    }

    void openHome() {
        Intent home = new Intent(this, HomeFragmentActivity.class);
        // Clearing the task removes this screen and anything beneath it, so Back from the home
        // cannot return to the log in.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
        finish();
    }
}
