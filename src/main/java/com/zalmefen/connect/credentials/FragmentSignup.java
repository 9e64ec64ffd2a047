/*
 * The sign-up tab runs in two stages on one screen. signUp validates and sends the form; on
 * success the activity stores the session, and showVerification swaps the form for the
 * verification panel without leaving the screen. In that panel, resendEmail reuses the address
 * kept in signedUpEmail. sendCode and verifyCode send the chosen dialling code and the typed
 * number, and a confirmed code stores the verification state. Continue calls the activity's
 * openHome. The country list loads in the background when the view is created, and until it
 * arrives the country picker does not open. Any other sign-up answer goes to the activity's
 * onLoginAnswer without a retry action.
 */
package com.zalmefen.connect.credentials;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.Connectivity;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogCommonSuccess;
import com.zalmefen.connect.dialoges.DialogCountryCodeSelection;
import com.zalmefen.connect.models.CountryCodeItemModel;
import com.zalmefen.connect.models.ModelCodeVerificationResponse;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelLoginInfo;
import com.zalmefen.connect.models.ModelLoginResponse;
import com.zalmefen.connect.models.ModelResendEmailApiResponse;
import com.zalmefen.connect.models.ModelSendVerificationSMSResponse;
import com.zalmefen.connect.utils.CountriesCodesLoadingController;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-up tab. Once the account exists, the tab turns into its confirmation step: the
 * confirmation e-mail can be sent again, and the mobile number is confirmed with the code that the
 * server texts; Continue opens the home.
 */
public class FragmentSignup extends Fragment {

    /**
     * Views of the sign-up form. They are looked up once in onViewCreated.
     */
    private EditText etFirstName, etLastName, etSignupEmail, etSignupPassword;
    /**
     * Mobile-number and code fields of the verification panel.
     */
    private EditText etMobileNumber, etSmsCode;
    private TextView tvCountryCode, tvVerificationMessage;
    /**
     * The two panels; exactly one is visible at a time after showVerification runs.
     */
    private View llSignupForm, llVerification;
    /** The chosen country (ISO code) and its dialling code, which goes in front of the number. */
    private String countryIso = "AE", dialCode = "971";
    /**
     * Set only in showVerification. Until then, resendEmail would send null.
     */
    private String signedUpEmail;
    /**
     * Null until the background load finishes, or if it delivers null. chooseCountryCode checks
     * this.
     */
    private ArrayList<CountryCodeItemModel> countryCodes;

    public static FragmentSignup newInstance() {
        return new FragmentSignup();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etFirstName = view.findViewById(R.id.et_first_name);
        etLastName = view.findViewById(R.id.et_last_name);
        etSignupEmail = view.findViewById(R.id.et_signup_email);
        etSignupPassword = view.findViewById(R.id.et_signup_password);
        etMobileNumber = view.findViewById(R.id.et_mobile_number);
        etSmsCode = view.findViewById(R.id.et_sms_code);
        tvCountryCode = view.findViewById(R.id.tv_country_code);
        tvVerificationMessage = view.findViewById(R.id.tv_verification_message);
        llSignupForm = view.findViewById(R.id.ll_signup_form);
        llVerification = view.findViewById(R.id.ll_verification);
        // The label shows the dialling code with a "+", while the requests send it without one.
        tvCountryCode.setText("+" + dialCode);

        view.findViewById(R.id.btn_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
        view.findViewById(R.id.btn_resend_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendEmail();
            }
        });
        tvCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCountryCode();
            }
        });
        view.findViewById(R.id.btn_send_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        view.findViewById(R.id.btn_verify_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode();
            }
        });
        view.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                credentials().openHome();
            }
        });
        // The list arrives asynchronously. A copy is kept as an ArrayList for the selection
        // dialog, and a null list leaves the picker disabled.
        new CountriesCodesLoadingController(getActivity(), new CountriesCodesLoadingController.OnCountriesCodesLoadedListener() {
            @Override
            public void onCountriesCodesLoaded(List<CountryCodeItemModel> list) {
                countryCodes = list == null ? null : new ArrayList<>(list);
            }
        });
    }

    /**
     * This tab works only inside CredentialsFragmentActivity, which provides the spinner, error
     * handling and openHome.
     */
    private CredentialsFragmentActivity credentials() {
        return (CredentialsFragmentActivity) getActivity();
    }

    void setEmail(String email) {
        if (etSignupEmail != null && email != null) {
            etSignupEmail.setText(email);
        }
    }

    /**
     * Checks the fields in order and shows the first fault; a complete form is sent.
     */
    private void signUp() {
        final CredentialsFragmentActivity activity = credentials();
        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        final String email = etSignupEmail.getText().toString().trim();
        String password = etSignupPassword.getText().toString();
        if (!Connectivity.isConnected(activity)) {
            new DialogCommonError(activity, getString(R.string.connection_down)).show();
        } else if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            new DialogCommonError(activity, getString(R.string.please_fill_required_fields)).show();
        } else if (TextUtils.isEmpty(email)) {
            new DialogCommonError(activity, getString(R.string.please_enter_email)).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            new DialogCommonError(activity, getString(R.string.enter_valid_email)).show();
        } else if (password.length() < 6) {
            new DialogCommonError(activity, getString(R.string.password_too_short)).show();
        } else {
            // The null arguments are sent as given.
            ApisRequestManager.doSignup(activity, email, password, firstName, lastName, null, null, null, null,
                    LoginUserInfo.getValueForKey(activity, "DEEPLINK_VIP_KEY"), null, LoginUserInfo.getAffiliatedCode(activity), null,
                    new VolleyRequestListener() {
                        @Override
                        public void requestStarted() {
                            activity.showProgress();
                        }

                        @Override
                        public void requestCompleted(Object response) {
                            activity.hideProgress();
                            ModelLoginResponse answer = (ModelLoginResponse) response;
                            ModelLoginInfo data = answer.getData();
                            // A real account needs success "true", case ignored, and a user id.
                            // The session is then stored at once, but the home is not opened. The
                            // user stays on this tab for verification.
                            if ("true".equalsIgnoreCase(answer.getSuccess()) && data != null && data.getUser_id() != null) {
                                activity.storeSession(data, email);
                                showVerification(data, email);
                            } else {
                                // Any other answer, such as an e-mail already registered, is
                                // handled by the activity. The retry is null, so no in-use dialog
                                // can appear.
                                activity.onLoginAnswer(answer, email, null);
                            }
                        }

                        @Override
                        public void requestEndedWithError(VolleyError error) {
                            activity.hideProgress();
                        }

                        @Override
                        public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                            activity.showError(errorResponce);
                        }
                    });
        }
    }

    private void showVerification(ModelLoginInfo data, String email) {
        // The address is kept for resendEmail, since the form holding it is about to be hidden.
        signedUpEmail = email;
        llSignupForm.setVisibility(View.GONE);
        llVerification.setVisibility(View.VISIBLE);
        // Without an e-mail verification section, the message view keeps its layout text.
        if (data.getEmailVerificationSection() != null) {
            tvVerificationMessage.setText(data.getEmailVerificationSection().getMessage());
        }
    }

    private void resendEmail() {
        final CredentialsFragmentActivity activity = credentials();
        // No spinner is shown for this call. A plain network error ends silently, because
        // requestEndedWithError is not overridden.
        ApisRequestManager.doResendEmailApiCall(activity, signedUpEmail, new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                new DialogCommonSuccess(activity, ((ModelResendEmailApiResponse) response).getMessage()).show();
            }

            @Override
            public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                activity.showError(errorResponce);
            }
        });
    }

    private void chooseCountryCode() {
        // The picker is not opened before the country list has loaded.
        if (countryCodes == null) {
            return;
        }
        new DialogCountryCodeSelection(getActivity(), getString(R.string.country_code), countryCodes, countryIso,
                new DialogCountryCodeSelection.OnDoneClickListener() {
                    @Override
                    public void onDoneClicked(CountryCodeItemModel selectedCountryCode) {
                        // Both codes change together. dialCode is what sendCode and verifyCode
                        // send, and countryIso preselects the entry the next time the dialog
                        // opens.
                        countryIso = selectedCountryCode.getCode();
                        dialCode = selectedCountryCode.getDial_code();
                        tvCountryCode.setText("+" + dialCode);
                    }
                }).show();
    }

    private void sendCode() {
        final CredentialsFragmentActivity activity = credentials();
        String mobileNumber = etMobileNumber.getText().toString().trim();
        // Only an empty number is rejected here. Its format is left to the server.
        if (TextUtils.isEmpty(mobileNumber)) {
            new DialogCommonError(activity, getString(R.string.please_enter_mobile)).show();
            return;
        }
        // The dialling code goes without "+" and the number as typed, trimmed.
        ApisRequestManager.hitSMSCodeRequest(activity, dialCode, mobileNumber, new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                ModelSendVerificationSMSResponse answer = (ModelSendVerificationSMSResponse) response;
                // The code field and Verify button appear only when the server reports the code as
                // sent. The message dialog shows either way.
                if (answer.getData() != null && answer.getData().is_code_sent()) {
                    etSmsCode.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.btn_verify_code).setVisibility(View.VISIBLE);
                }
                // The message inside data is preferred, with the top-level message when data is
                // missing.
                new DialogCommonSuccess(activity, answer.getData() != null ? answer.getData().getMessage() : answer.getMessage()).show();
            }

            @Override
            public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                activity.showError(errorResponce);
            }
        });
    }

    private void verifyCode() {
        final CredentialsFragmentActivity activity = credentials();
        // The code and the number are read from the fields at tap time, without an empty check. If
        // the number was edited after the code was sent, the new number is what goes to the
        // server.
        ApisRequestManager.hitCodeConfirmationRequest(activity, etSmsCode.getText().toString().trim(), dialCode,
                etMobileNumber.getText().toString().trim(), new VolleyRequestListener() {
                    @Override
                    public void requestCompleted(Object response) {
                        ModelCodeVerificationResponse.ModelVerificationResponse answer = ((ModelCodeVerificationResponse) response).getData();
                        if (answer != null && answer.is_code_verified()) {
                            // The state is stored as the decimal text of the value, for example 2
                            // becomes "2".
                            LoginUserInfo.setVerificationState(String.valueOf(answer.getVerification_state()));
                            new DialogCommonSuccess(activity, answer.getMessage()).show();
                        } else {
                            // When the answer has no data, the generic process_failed text is
                            // shown instead of a server message.
                            new DialogCommonError(activity, answer != null ? answer.getMessage() : getString(R.string.process_failed)).show();
                        }
                    }

                    @Override
                    public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                        activity.showError(errorResponce);
                    }
                });
    }
}
