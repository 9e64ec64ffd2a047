/*
 * The log-in tab validates the e-mail form locally and sends it through ApisRequestManager. It
 * relies on CredentialsFragmentActivity for the spinner, error dialogs and the handling of the
 * answer. For Facebook it registers a callback with the SDK's LoginManager and forwards activity
 * results to it. A successful Facebook sign-in gives the profile name and user id to the host's
 * onFacebookLoginDone, which makes the server call. The retry for an account in use elsewhere is a
 * Runnable that calls logIn again with "1".
 */
package com.zalmefen.connect.credentials;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.Connectivity;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.interfaces.OnCredentialActivityCallback;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelLoginResponse;

import java.util.Arrays;

/**
 * The log-in tab: e-mail and password, or the Facebook account.
 */
public class FragmentLogin extends Fragment {

    private EditText etLoginEmail;
    private EditText etLoginPassword;
    /**
     * The SDK's result router. onActivityResult must feed it, or the registered FacebookCallback
     * never fires.
     */
    private CallbackManager callbackManager;

    public static FragmentLogin newInstance() {
        return new FragmentLogin();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etLoginEmail = view.findViewById(R.id.et_login_email);
        etLoginPassword = view.findViewById(R.id.et_login_password);
        view.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is the normal attempt; only the retry after the in-use dialog sends "1".
                logIn("0");
            }
        });

        // The manager is created before registerCallback and lives as long as the view, so results
        // arriving after the Facebook screen closes still reach this callback.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The current profile can still be null right after sign-in, and the name then
                // goes out as an empty string. The user id always comes from the access token.
                Profile profile = Profile.getCurrentProfile();
                ((OnCredentialActivityCallback) getActivity()).onFacebookLoginDone(profile != null ? profile.getName() : "",
                        loginResult.getAccessToken().getUserId());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Errors show the SDK's message. A cancel is silent.
                new DialogCommonError(getActivity(), error.getMessage()).show();
            }
        });
        view.findViewById(R.id.btn_facebook_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the fragment makes the result come back to this fragment's
                // onActivityResult, which forwards it to callbackManager.
                LoginManager.getInstance().logInWithReadPermissions(FragmentLogin.this, Arrays.asList("public_profile", "email"));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is what delivers the Facebook sign-in result to the callback registered
        // in onViewCreated.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    void setEmail(String email) {
        // The call does nothing before the view exists or when no name is given.
        if (etLoginEmail != null && email != null) {
            etLoginEmail.setText(email);
        }
    }

    /**
     * Checks the fields in order and shows the first fault; a complete form is sent.
     *
     * @param forceLogin "1" to log in although the account is in use elsewhere
     */
    private void logIn(final String forceLogin) {
        // This tab works only inside CredentialsFragmentActivity, whose package-level helpers it
        // calls.
        final CredentialsFragmentActivity activity = (CredentialsFragmentActivity) getActivity();
        // The e-mail is trimmed but the password is sent exactly as typed, spaces included.
        final String email = etLoginEmail.getText().toString().trim();
        String password = etLoginPassword.getText().toString();
        // Only the first failing check is reported, in this order: network, empty e-mail, e-mail
        // format, empty password.
        if (!Connectivity.isConnected(activity)) {
            new DialogCommonError(activity, getString(R.string.connection_down)).show();
        } else if (TextUtils.isEmpty(email)) {
            new DialogCommonError(activity, getString(R.string.please_enter_email)).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            new DialogCommonError(activity, getString(R.string.enter_valid_email)).show();
        } else if (TextUtils.isEmpty(password)) {
            new DialogCommonError(activity, getString(R.string.please_enter_password)).show();
        } else {
            ApisRequestManager.doDirectLoginCall(activity, forceLogin, email, password,
                    LoginUserInfo.getValueForKey(activity, "DEEPLINK_VIP_KEY"), null, new VolleyRequestListener() {
                        @Override
                        public void requestStarted() {
                            activity.showProgress();
                        }

                        @Override
                        public void requestCompleted(Object response) {
                            activity.hideProgress();
                            // The retry calls logIn again when the user confirms. It re-reads and
                            // re-checks the fields as they are at that moment, then sends "1".
                            activity.onLoginAnswer((ModelLoginResponse) response, email, new Runnable() {
                                @Override
                                public void run() {
                                    logIn("1");
                                }
                            });
                        }

                        @Override
                        public void requestEndedWithError(VolleyError error) {
                            // A network error without a parsed body just closes the spinner.
                            activity.hideProgress();
                        }

                        @Override
                        public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                            activity.showError(errorResponce);
                        }
                    });
        }
    }
}
