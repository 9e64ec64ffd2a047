/*
 * Collects date of birth, nationality and gender in a modal form, prefilled from stored login
 * info, and submits them through ApisRequestManager. The constructor wires the views, parses any
 * stored date of birth into the year, month and day fields, and starts loading countries; the
 * stored nationality is matched only once that list arrives. Tapping a field opens a sub-dialog
 * whose callback writes back into the text views and the shared fields lastSelectedCountryItem,
 * selectedYear/Month/Day and genderApiParam. Confirm validates the displayed text and
 * connectivity, logs analytics, then sends the request; on success a profile refresh thread
 * finishes before the listener is told and the dialog closes.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.DemographicVerificationListener;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.Connectivity;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.models.CountryItemModel;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.utils.CountriesLoadingController;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadUserProfileUpdate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class DialogDemographicsInfo extends Dialog implements View.OnClickListener {

    private TextView tvDOB;
    private TextView tvNationality;
    private TextView tvGender;

    /**
     * Written by both the nationality picker and the country-of-residence picker, and by the
     * stored-nationality lookup; its shortname is the country value sent to the server and the
     * preselection for either picker.
     */
    private CountryItemModel lastSelectedCountryItem;

    /**
     * Kept as fields only so that dismiss() can close a picker that is still open.
     */
    private DialogCountrySelection dialogCountrySelection;
    private DialogDatePicker datePickerDialog;
    /**
     * Minus one means no date is known yet, which makes showDatePickerDialog default to 13 years
     * before today; the month is zero-based, as in Calendar.MONTH.
     */
    private int selectedYear = -1;
    private int selectedMonth = -1;
    private int selectedDay = -1;

    /**
     * Empty until the countries callback appends to it; both country pickers refuse to open while
     * it is empty.
     */
    private ArrayList<CountryItemModel> countriesList;
    /**
     * Created lazily on the first requestStarted and reused by later submits.
     */
    private ProgressDialogCustom progressBar;

    private Context context;
    /**
     * The value sent to the server, separate from the localized label in tvGender; null until the
     * gender picker returns a non-empty value.
     */
    private String genderApiParam;
    private DemographicVerificationListener demographicVerificationListener;

    /**
     * setContentView must run before setScreenViews because the views are looked up from this
     * layout, and the list must exist before getCountries because its callback appends to it.
     */
    public DialogDemographicsInfo(Context context, DemographicVerificationListener demographicVerificationListener) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_signup_success_info_v2);
        this.context = context;
        this.demographicVerificationListener = demographicVerificationListener;
        countriesList = new ArrayList<>();
        setScreenViews();
        getCountries();
    }

    /**
     * Logs the confirm click, then one GTM event per filled field; nationality is judged by the
     * selected item's shortname, not the displayed text, and ob_unlock is pushed whenever tvGender
     * exists, whether or not it holds text.
     */
    private void sendEvents() {

        AnalyticsEventJsonHandler.logEvent(AppClass.getContext(), "Demographics", "click_confirm", false);

        if (tvDOB != null) {
            if (!tvDOB.getText().toString().trim().equalsIgnoreCase("")) {
                GTMController.pushOpenScreenEvent("ob_demographics", "ob_dob");
            }
        }

        if (lastSelectedCountryItem != null) {
            if (!lastSelectedCountryItem.getShortname().equalsIgnoreCase("")) {
                GTMController.pushOpenScreenEvent("ob_demographics", "ob_nationality");
            }
        }

        if (tvGender != null) {
            if (!TextUtils.isEmpty(tvGender.getText().toString().trim())) {
                GTMController.pushOpenScreenEvent("ob_demographics", "ob_gender");
            }
            GTMController.pushOpenScreenEvent("ob_demographics", "ob_unlock");
        }

    }

    /**
     * Picks the first country whose shortname equals the stored nationality; with no match the
     * earlier selection, possibly null, stays. Any exception, such as a null shortname, is printed
     * and the field is left as it was.
     */
    private void setNationalityValue() {

        try {
            String nationalityValue = LoginUserInfo.getNationality(getContext());
            if (countriesList != null) {
                for (int i = 0; i < countriesList.size(); i++) {
                    if (countriesList.get(i).getShortname().equals(nationalityValue)) {
                        lastSelectedCountryItem = countriesList.get(i);
                        break;
                    }
                }

                if (lastSelectedCountryItem != null) {
                    tvNationality.setText(lastSelectedCountryItem.getName());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up and wires every clickable view, then prefills the date of birth; gender and
     * nationality are not prefilled here.
     */
    private void setScreenViews() {

        View iv_close = findViewById(R.id.iv_close);

        View btn_process = findViewById(R.id.btn_process);
        btn_process.setOnClickListener(this);

        // A GONE view gets no clicks, so the listener set below stays inert when cancelling is
        // disabled.
        if (!EntertainerConstants.isDemographicCancelEnabled()) {
            iv_close.setVisibility(View.GONE);
        }

        iv_close.setOnClickListener(this);

        tvDOB = findViewById(R.id.tv_dob);
        tvDOB.setOnClickListener(this);

        tvNationality = findViewById(R.id.tv_nationality);
        tvNationality.setOnClickListener(this);

        // This field is not kept; its picker writes into tvNationality and
        // lastSelectedCountryItem, the same as the nationality picker.
        TextView tv_country_of_res = findViewById(R.id.tv_country_of_res);
        tv_country_of_res.setOnClickListener(this);

        tvGender = findViewById(R.id.tv_gender);
        tvGender.setOnClickListener(this);

        String DOBValue = LoginUserInfo.getDOB(context);

        if (DOBValue != null && !DOBValue.equals("")) {
            tvDOB.setText(DOBValue);
        }

        // Runs even when no date is stored: null is skipped, and an empty string throws
        // ParseException, which is caught, so the fields stay at minus one.
        setSelectedDateNumricValues(DOBValue);
    }

    /**
     * Parses dd/MM/yyyy with the default lenient SimpleDateFormat; for example "05/03/1990" gives
     * year 1990, month 2 (zero-based) and day 5, and an out-of-range day such as "31/02/1990"
     * rolls over into March.
     */
    private void setSelectedDateNumricValues(String date) {

        Date datevalue;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        try {
            if(date != null) {
                datevalue = dateFormat.parse(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(datevalue);
                selectedYear = cal.get(Calendar.YEAR);
                selectedMonth = cal.get(Calendar.MONTH);
                selectedDay = cal.get(Calendar.DAY_OF_MONTH);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Preselects the current country by shortname, or nothing when none is chosen yet.
     */
    private void showCountriesSelectionDialog() {
        String selectedValue = null;
        if (lastSelectedCountryItem != null)
            selectedValue = lastSelectedCountryItem.getShortname();

        dialogCountrySelection = new DialogCountrySelection(context, context.getResources().getString(
                R.string.country_of_residence), countriesList, selectedValue, new DialogCountrySelection.OnDoneClickListener() {

            @Override
            public void onDoneClicked(CountryItemModel selectedCountryName) {
                lastSelectedCountryItem = selectedCountryName;
                tvNationality.setText(selectedCountryName.getName());
            }
        });

        dialogCountrySelection.showCommonDialog();
    }

    /**
     * Without a known date the picker opens on the same day 13 years ago, which is also the latest
     * date it allows, so a birth date less than 13 years back cannot be chosen.
     */
    private void showDatePickerDialog() {
        if (selectedYear == -1) {
            Calendar c = Calendar.getInstance();
            selectedYear = c.get(Calendar.YEAR) - 13;
            selectedMonth = c.get(Calendar.MONTH);
            selectedDay = c.get(Calendar.DAY_OF_MONTH);
        }

        DialogDatePicker.OnDateSelectedListener listner = new DialogDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int day, int month, int year) {

                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;

                // The month is zero-based, so day 5, month 2, year 1990 is shown as "05/03/1990",
                // the same format setSelectedDateNumricValues parses and updateUserInfo sends.
                tvDOB.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year));
            }
        };
        datePickerDialog = new DialogDatePicker(context, selectedDay, selectedMonth, selectedYear, listner);

        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -13);
        datePickerDialog.setMaxDateSelection(c);
        datePickerDialog.show();
    }

    /**
     * Empty results leave the earlier label and API value in place, so closing the picker with
     * nothing chosen changes nothing.
     */
    private void showGenderSelectionDialog() {

        DialogGenderSelection.GenderSelection listner = new DialogGenderSelection.GenderSelection() {
            @Override
            public void onGenderSeleted(String gender, String genderApiParam) {

                if (!TextUtils.isEmpty(gender)) {
                    tvGender.setText(gender);
                }

                if (genderApiParam != null && !TextUtils.isEmpty(genderApiParam)) {
                    DialogDemographicsInfo.this.genderApiParam = genderApiParam;
                }

            }
        };

        DialogGenderSelection dialogGenderSelection = new DialogGenderSelection(context, context.getResources().
                getString(R.string.gender), listner);

        dialogGenderSelection.show();

    }

    private void showNationalitySelectionDialog() {
        String selectedValue = null;
        if (lastSelectedCountryItem != null)
            selectedValue = lastSelectedCountryItem.getShortname();

        dialogCountrySelection = new DialogCountrySelection(context, context.getResources().getString(
                R.string.natinality_non_colon), countriesList, selectedValue,
                new DialogCountrySelection.OnDoneClickListener() {

                    @Override
                    public void onDoneClicked(CountryItemModel selectedCountryName) {
                        lastSelectedCountryItem = selectedCountryName;
                        tvNationality.setText(selectedCountryName.getName());
                    }
                });

        dialogCountrySelection.showCommonDialog();
    }

    /**
     * Sends the stored currency code, the date text as displayed, the selected shortname or null,
     * and genderApiParam. requestStarted shows the progress dialog, and requestCompleted reads the
     * "success" flag: on true the user is marked verified and a profile refresh thread starts, and
     * only its onProcessDone hides progress, notifies the listener and closes the dialog.
     */
    private void updateUserInfo() {
        String countryShortName = null;
        if (lastSelectedCountryItem != null)
            countryShortName = lastSelectedCountryItem.getShortname();

        ApisRequestManager.updateSignupUserInfo(context, LoginUserInfo.getCurrencyCode(context), tvDOB.getText().toString().trim(),
                countryShortName, genderApiParam, new VolleyRequestListener() {
                    @Override
                    public void requestCompleted(String jsonResponce) {
                        if (jsonResponce != null) {
                            try {
                                boolean success = new JSONObject(jsonResponce).getBoolean("success");
                                if (success) {
                                    // The verified flag is stored before the profile refresh runs,
                                    // so it is already set while that thread is working.
                                    LoginUserInfo.setIsDemographicsVerified("1");
                                    ThreadUserProfileUpdate profileUpdate = new ThreadUserProfileUpdate(AppClass.getContext(), new OnThreadHandlerListener() {

                                        @Override
                                        public void onProcessDone(Context context) {
                                            if (progressBar != null) {
                                                progressBar.dismiss();
                                            }

                                            if(demographicVerificationListener != null) {
                                                demographicVerificationListener.onDemographicVerified();
                                            }
                                            // This calls this dialog's own dismiss override, which
                                            // also closes any open picker and logs the dismiss
                                            // event.
                                            dismiss();
                                        }
                                    });
                                    profileUpdate.start();
                                } else {
                                    if (progressBar != null) {
                                        progressBar.dismiss();
                                    }
                                    // When "message" is absent, getString throws a JSONException,
                                    // which the catch below turns into the generic error.
                                    DialogCommonError dialogCommonError = new DialogCommonError(context, new JSONObject(jsonResponce).getString("message"));
                                    dialogCommonError.show();
                                }
                            } catch (Exception e) {
                                if (progressBar != null) {
                                    progressBar.dismiss();
                                }
                                DialogCommonError dialogCommonError = new DialogCommonError(context, context.getResources().getString(R.string.opps_wrong));
                                dialogCommonError.show();
                            }
                        }
                        super.requestCompleted(jsonResponce);
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                        super.requestEndedWithError(error);
                    }

                    @Override
                    public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                        // Connectivity is checked first, so an offline device always sees the
                        // network message, whatever the error body holds.
                        if (!Connectivity.isConnected(context)) {

                            DialogCommonError dialogCommonError = new DialogCommonError(context, context.getResources().getString(R.string.internet_connection_issue));
                            dialogCommonError.show();
                        } else {
                            if (errorResponce != null && errorResponce.getMessage() != null) {
                                DialogCommonError dialogCommonError = new DialogCommonError(context, errorResponce.getMessage());
                                dialogCommonError.show();
                            } else {
                                DialogCommonError dialogCommonError = new DialogCommonError(context, context.getResources().getString(R.string.opps_wrong));
                                dialogCommonError.show();
                            }
                        }

                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                        super.requestEndedWithErrorResponce(errorResponce);
                    }

                    @Override
                    public void requestStarted() {
                        if (progressBar == null) {
                            progressBar = new ProgressDialogCustom(context);
                        }
                        progressBar.show();
                        super.requestStarted();
                    }
                });
    }

    @Override
    public void dismiss() {
        AnalyticsEventJsonHandler.logEvent(AppClass.getContext(), "Demographics", "demographics_click", true);

        if (dialogCountrySelection != null && dialogCountrySelection.isShowing()) {
            dialogCountrySelection.dismiss();
        }
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
        super.dismiss();
    }

    /**
     * Each delivery is appended, so a second callback would add the countries again; a null list
     * is ignored, leaving the pickers on the wait message.
     */
    protected void getCountries() {
        new CountriesLoadingController(context, new CountriesLoadingController.OnCountriesLoadedListener() {
            @Override
            public void onCountriesLoaded(List<CountryItemModel> countires) {
                if (countires != null) {
                    countriesList.addAll(countires);
                    setNationalityValue();
                }
            }
        });
    }

    /**
     * The checks run in order: date, nationality, gender, then connectivity. The first failure
     * shows one error, and analytics and the request run only when every check passes; the checks
     * read the displayed text, not the stored selections.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_process) {

            if (tvDOB.getText().toString().trim().equals("")) {
                DialogCommonError dialogCommonError = new DialogCommonError(context, context.getResources().getString(
                        R.string.please_fill_required_fields));
                dialogCommonError.show();
            } else if (tvNationality.getText().toString().trim().equals("")) {
                DialogCommonError dialogCommonError = new DialogCommonError(context, context.getResources().getString(
                        R.string.please_fill_required_fields));
                dialogCommonError.show();
            } else if (tvGender.getText().toString().trim().equals("")) {
                DialogCommonError dialogCommonError = new DialogCommonError(context, context.getResources().getString(
                        R.string.please_fill_required_fields));
                dialogCommonError.show();
            } else if (!Connectivity.isConnected(context)) {
                DialogCommonError dialogCommonError = new DialogCommonError(context, context.getResources().getString(
                        R.string.internet_connection_issue));
                dialogCommonError.show();
            } else {
                sendEvents();
                updateUserInfo();
            }

        } else if (v.getId() == R.id.tv_dob) {

            showDatePickerDialog();

        } else if (v.getId() == R.id.iv_close) {

            // The listener is told before cancel(), and cancel then passes through dismiss(), so
            // both the close and the dismiss analytics events are logged.
            if(demographicVerificationListener != null) {
                demographicVerificationListener.onDemographicVerificationCanceled();
            }
            AnalyticsEventJsonHandler.logEvent(AppClass.getContext(), "Demographics", "click_close", true);
            cancel();

        } else if (v.getId() == R.id.tv_nationality) {

            // Countries load asynchronously, so until they arrive a wait message is shown instead
            // of an empty picker.
            if (countriesList.size() == 0) {
                DialogCommonSuccess dialogCommonSuccess = new DialogCommonSuccess(context,
                        context.getResources().getString(R.string.please_wait_countries));
                dialogCommonSuccess.show();
            } else {
                showNationalitySelectionDialog();
            }

        } else if (v.getId() == R.id.tv_country_of_res) {

            if (countriesList.size() == 0) {
                DialogCommonSuccess dialogCommonSuccess = new DialogCommonSuccess(context,
                        context.getResources().getString(R.string.please_wait_countries));
                dialogCommonSuccess.show();
            } else {
                showCountriesSelectionDialog();
            }

        } else if (v.getId() == R.id.tv_gender) {

            showGenderSelectionDialog();

        }
    }
}
