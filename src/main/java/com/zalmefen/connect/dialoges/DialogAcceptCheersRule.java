/*
 * Shows a consent dialog that collects a date of birth and a checkbox acceptance before a cheers
 * offer is confirmed to the caller. Each time it is shown, it looks up the rule for the given
 * location in the local database. If no rule is stored, it fetches the cheers configuration,
 * replaces all stored rules with the result and tries the lookup again. The rule's messages fill
 * the legal-terms text and the consent text, and a DD/MM/YYYY placeholder in the consent text
 * becomes a tappable date that opens a date picker. Submit reports onDOBConfirmed only when the
 * box is checked and the age, measured against the rule's server date, passes the rule's limit.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.models.ModelCheersConfigApiResponce;
import com.zalmefen.connect.models.ModelCheersRule;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.utils.ThreadUserProfileUpdate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class DialogAcceptCheersRule extends Dialog implements View.OnClickListener {

    private Context context;
    private OnCheersDateAcceptListener dateAcceptListener;
    private AppCompatCheckBox cbCheersAccept;
    private DialogDatePicker datePickerDialog;
    /**
     * Date of birth as dd/MM/yyyy text, taken from the saved profile or from the picker. While it
     * is null, isValidDate returns false, so submit cannot succeed until a date exists.
     */
    private String userSelectedDate = null;
    private ProgressDialogCustom progressBar;
    private TextView tvDOB, tvWarningMessage;
    /**
     * Picker position in Calendar terms, so the month is zero-based. The value -1 means no date
     * has been chosen yet, and the picker then opens on today.
     */
    private int selectedYear = -1, selectedMonth = -1, selectedDay = -1;
    /**
     * apiDateFormatter reads the rule's yyyy-MM-dd server date, and localDateFormatter reads the
     * user's dd/MM/yyyy date; the two formats are not interchangeable.
     */
    private SimpleDateFormat localDateFormatter, apiDateFormatter;
    private ProgressDialogCustom progressLoading;
    /**
     * Must be empty, null or numeric text, because setCheersRule passes it to Long.valueOf for the
     * database lookup.
     */
    private String locationID;
    private ModelCheersRule cheersRule;

    /**
     * Only the views are bound here; no rule is loaded until show() runs.
     */
    public DialogAcceptCheersRule(Context context, String locationID, OnCheersDateAcceptListener dateAcceptListener) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_cheers_accept);
        this.context = context;
        this.setScreenViews();
        this.dateAcceptListener = dateAcceptListener;
        this.locationID = locationID;
    }


    // valid when the age from the selected date is above the rule's age limit
    private boolean isValidDate() {
        try {
            if (cheersRule == null || userSelectedDate == null)
                return false;
            // Age is measured against the rule's date_today from the server, not against the
            // device clock.
            Date todayDate = apiDateFormatter.parse(cheersRule.getDate_today());
            // A malformed date from either source throws, and the catch below turns that into
            // false.
            Date selectedDate = localDateFormatter.parse(userSelectedDate);
            int diffYears = getDiffYears(selectedDate, todayDate);
            // The age must be strictly greater than the limit. For example, with a limit of 18, an
            // age of 18 gives false and an age of 19 gives true.
            return !(diffYears <= cheersRule.getAge_limit());
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Counts whole years by taking the difference of the years and subtracting one when first's
     * day of year comes later than last's. Example: a birth on day 222 and a check on day 121,
     * nineteen years later, gives 19 - 1 = 18.
     */
    private static int getDiffYears(Date first, Date last) {
        Calendar cal1 = getCalendar(first);

        Calendar cal2 = getCalendar(last);
        int diffYear = cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);
        if (cal1.get(Calendar.DAY_OF_YEAR) > cal2.get(Calendar.DAY_OF_YEAR))
            return diffYear - 1; // the birthday is not yet occurred in cal2 year
        return diffYear;
    }

    private static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal; }
    private void setScreenViews() {
        apiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        localDateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        findViewById(R.id.btn_submit_cheers).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        tvDOB = findViewById(R.id.tv_cheers_date);
        // Without LinkMovementMethod, the ClickableSpan added in getUnderlineDOBString would not
        // receive taps.
        tvDOB.setMovementMethod(LinkMovementMethod.getInstance());
        tvWarningMessage = findViewById(R.id.tv_cheers_warning_message);
        // Tapping the warning text opens the licence agreement in onClick.
        tvWarningMessage.setOnClickListener(this);
        cbCheersAccept = findViewById(R.id.checkbox_accept_cheers);
    }

    // pads the text and makes the date part underlined, white and clickable to open the date picker
    private SpannableString getUnderlineDOBString(String fullText, final String date) {
        // The run of spaces acts as a marker, so text that is already padded is not padded twice.
        // On the first pass, each '&' is also followed by a line break and the same indent, so
        // wrapped lines line up.
        if (!fullText.contains("       ")) {
            fullText = String.format("%s %s", "       ", fullText)
                    .replace("&", "&\n       ");
        }
        SpannableString content = new SpannableString(fullText);
        // date must occur in fullText, because its first occurrence sets the bounds of all three
        // spans.
        content.setSpan(new UnderlineSpan(), fullText.indexOf(date), fullText.indexOf(date) + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showDatePickerDialog();
            }
        },fullText.indexOf(date), fullText.indexOf(date) + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(Color.WHITE),fullText.indexOf(date), fullText.indexOf(date) + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    private void showDatePickerDialog() {
        // When no date is known yet, the picker starts on the device's current date.
        if (selectedYear == -1) {
            Calendar c = Calendar.getInstance();
            selectedYear = c.get(Calendar.YEAR);
            selectedMonth = c.get(Calendar.MONTH);
            selectedDay = c.get(Calendar.DAY_OF_MONTH);
        }
        datePickerDialog = new DialogDatePicker(context, selectedDay, selectedMonth, selectedYear, (dayOfMonth, month, year) -> {
            // The picker's month is zero-based, hence the +1. For example, day 5 and month index 0
            // give "05/01/" followed by the four-digit year.
            userSelectedDate = String.format(Locale.ENGLISH, "%02d/%02d/%04d", dayOfMonth, month + 1, year);
            // The consent message is what gets read, so it is checked along with the redemption
            // message.
            if (cheersRule != null && cheersRule.getRedemption_confirm_message() != null && cheersRule.getConsent_confirmation_message() != null && cheersRule.getConsent_confirmation_message().contains("DD/MM/YYYY")) {
                tvDOB.setText(getUnderlineDOBString(String.format(cheersRule.getConsent_confirmation_message().replace("DD/MM/YYYY", "%s"), userSelectedDate), userSelectedDate));
            } else if (cheersRule != null && cheersRule.getRedemption_confirm_message() != null && cheersRule.getConsent_confirmation_message() != null) {
                tvDOB.setText(getUnderlineDOBString(String.format("%s %s", cheersRule.getConsent_confirmation_message(), userSelectedDate), userSelectedDate));
            }
            // These are saved after the text is updated, so the next opening of the picker starts
            // on the date just chosen.
            selectedYear = year;
            selectedMonth = month;
            selectedDay = dayOfMonth;
        });
        datePickerDialog.show();
    }

    private void updateUserInfo() {
        ApisRequestManager.updateUserInfo(context, LoginUserInfo.getCurrencyCode(context), userSelectedDate, new VolleyRequestListener() {

                    @Override
                    public void requestStarted() {
                        if (progressBar == null) {
                            progressBar = new ProgressDialogCustom(context);
                        }
                        progressBar.show();
                        super.requestStarted();
                    }

                    @Override
                    public void requestCompleted(String response) {
                        try {
                            if (response != null) {
                                if (new JSONObject(response).getBoolean("success")) {
                                    new ThreadUserProfileUpdate(AppClass.getContext(), null).start();
                                    dateAcceptListener.onDOBConfirmed();
                                    dismiss();
                                } else {
                                    new DialogCommonError(context, new JSONObject(response).getString("message")).show();
                                }
                            }
                        } catch (Exception e) {
                            new DialogCommonError(context, context.getResources().getString(R.string.opps_wrong)).show();
                        }
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                        super.requestCompleted(response);
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                        super.requestEndedWithError(error);
                    }

                    @Override
                    public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                        if (errorResponce != null && errorResponce.getMessage() != null) {
                            new DialogCommonError(context, errorResponce.getMessage()).show();
                        } else {
                            new DialogCommonError(context, context.getResources().getString(R.string.opps_wrong)).show();
                        }
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                        super.requestEndedWithErrorResponce(errorResponce);
                    }
                }
        );

    }

    /**
     * Closes a picker that is still open first, so it is not left on screen after this dialog goes
     * away.
     */
    @Override
    public void dismiss() {
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit_cheers) {
                // If either check fails, the rule's age restriction message is shown whenever it
                // exists. This means an unchecked box also shows the age message, and the generic
                // required-fields text appears only when the rule or its message is missing.
                if (cbCheersAccept.isChecked() && isValidDate()) {
                    if (dateAcceptListener != null) {
                        dateAcceptListener.onDOBConfirmed();
                    }
                    dismiss();
                } else if (cheersRule != null && cheersRule.getAge_restriction_message() != null){
                    new DialogCommonError(context, cheersRule.getAge_restriction_message()).show();
                } else {
                    new DialogCommonError(context, context.getResources().getString(R.string.please_fill_required_fields)).show();
                }
        } else if (v.getId() == R.id.tv_cheers_date) {
            showDatePickerDialog();
        } else if(v.getId() == R.id.tv_cheers_warning_message) {
           // Opens the licence agreement page in a web view dialog that can be closed by tapping
           // outside it.
           WebviewDialog dialog = new WebviewDialog(context);
           dialog.setCanceledOnTouchOutside(true);
           dialog.setTitle(context.getResources().getString(R.string.end_user_licence) );
           dialog.loadPage(WebservicesLinks.getLicenseAgreement());
           dialog.show();
        } else if(v.getId() == R.id.iv_close) {
            EntertainerConstants.hideKeyboard(getContext());
            // cancel() closes the dialog through the overridden dismiss(), so any open picker is
            // closed too.
            cancel();
        }
    }
    /**
     * Runs only when no rule for this location is stored. A successful response goes to
     * handleCheersConfigurations, and an error response closes the dialog.
     */
    private void checkCheersConfig() {
        ApisRequestManager.hitCheersConfiguration(new VolleyRequestListener() {
            @Override
            public void requestStarted() {
                progressLoading = new ProgressDialogCustom(context);
                progressLoading.dismiss();
                super.requestStarted();
            }

            @Override
            public void requestCompleted(Object response) {
                try {
                    // If the cast or the handling throws, the exception is only printed, and the
                    // dialog stays open without a rule.
                    ModelCheersConfigApiResponce responce = (ModelCheersConfigApiResponce) response;
                    handleCheersConfigurations(responce);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (progressLoading != null) {
                    progressLoading.dismiss();
                }
            }

            @Override
            public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
                super.requestEndedWithErrorResponce(errorResponce);
                if (progressLoading != null) {
                    progressLoading.dismiss();
                }
                dismiss();
            }
        });
    }

    /**
     * Checks the local database first and goes to the network only when setCheersRule finds no
     * rule for this location.
     */
    private void getCheersRule() {
        if (!setCheersRule()) {
            checkCheersConfig();
        }
    }

    /**
     * A missing or empty rule list changes nothing. Otherwise the whole stored table is replaced,
     * and if this location still has no rule after that, the dialog closes.
     */
    private void handleCheersConfigurations(ModelCheersConfigApiResponce responce) {
        if (responce != null && responce.getData() != null && responce.getData().getCheers_rules() != null) {
            List<ModelCheersRule> cheersRules = responce.getData().getCheers_rules();
            if (cheersRules != null && cheersRules.size() > 0) {
                EntertainerDatabaseHandler.intialiseDBObject(getContext());
                EntertainerDatabaseHandler.removeAllItems(ModelCheersRule.class);
                EntertainerDatabaseHandler.insertIfNotExist(cheersRules, ModelCheersRule.class);
                if (!setCheersRule()) {
                    dismiss();
                }
            }
        }
    }

    /**
     * Returns false only when the database has no rule for the location. It returns true both when
     * the location id is empty, in which case the dialog is dismissed, and when a rule was found
     * and the texts were filled in.
     */
    private boolean setCheersRule() {
        if (locationID == null || locationID.equals("")) {
            dismiss();
            return true;
        }
        EntertainerDatabaseHandler.intialiseDBObject(context);
        // Only the first rule stored for the location is used.
        List<ModelCheersRule> rules = EntertainerDatabaseHandler.getObjectsByID(ModelCheersRule.class,  ModelCheersRule.getLocationColumnName() ,Long.valueOf(locationID));
        if (rules != null && rules.size() > 0) {
            this.cheersRule = rules.get(0);
        } else {
            return false;
        }
        // Underlines the licence phrase, matched first in the localized string and then in the
        // English one, so the user can see what tapping the warning opens. If neither phrase is
        // present, the message is shown as plain text.
        if (cheersRule.getMessage_for_legal_terms() != null && cheersRule.getMessage_for_legal_terms().contains(context.getResources().getString(R.string.end_user_licence))) {
            tvWarningMessage.setText(Html.fromHtml(cheersRule.getMessage_for_legal_terms().replace(context.getResources().getString(R.string.end_user_licence), String.format("<u>%s</u>", context.getResources().getString(R.string.end_user_licence)))));
        } else if (cheersRule.getMessage_for_legal_terms() != null && cheersRule.getMessage_for_legal_terms().contains(context.getResources().getString(R.string.end_user_licence_en))) {
            tvWarningMessage.setText(Html.fromHtml(cheersRule.getMessage_for_legal_terms().replace(context.getResources().getString(R.string.end_user_licence_en), String.format("<u>%s</u>", context.getResources().getString(R.string.end_user_licence_en)))));
        } else if (cheersRule.getMessage_for_legal_terms() != null) {
            tvWarningMessage.setText(cheersRule.getMessage_for_legal_terms());
        }
        if (cheersRule.getRedemption_confirm_message() != null && cheersRule.getConsent_confirmation_message() != null) {

            if (cheersRule.getConsent_confirmation_message().contains("DD/MM/YYYY")) {
                // The saved profile date is used as dd/MM/yyyy text, the format that
                // localDateFormatter parses in isValidDate and setSelectedDateNumricValues.
                String userDOB = LoginUserInfo.getDOB(context);
                if (userDOB != null && !userDOB.equals("")) {
                    userSelectedDate = userDOB;
                    setSelectedDateNumricValues();
                    tvDOB.setText(getUnderlineDOBString(cheersRule.getConsent_confirmation_message().replace("DD/MM/YYYY", userDOB), userSelectedDate));

                } else {
                    // With no saved date, the placeholder resource is made tappable while
                    // userSelectedDate stays null, so submit fails until a date is picked.
                    tvDOB.setText(getUnderlineDOBString(cheersRule.getConsent_confirmation_message().replace("DD/MM/YYYY", context.getResources().getString(R.string.dd_mm_yyyy)), context.getResources().getString(R.string.dd_mm_yyyy)));
                }
            } else {
                // Without the placeholder, no clickable span is added, so this text cannot open
                // the picker.
                tvDOB.setText(cheersRule.getConsent_confirmation_message());
            }
        }
        return true;

    }

    /**
     * The rule is loaded on every show, after the dialog is on screen.
     */
    public void show() {
        super.show();
        getCheersRule();
    }

    /**
     * Sets the picker's starting position from userSelectedDate. If parsing fails, the previous
     * values are kept.
     */
    private void setSelectedDateNumricValues() {
        if (userSelectedDate != null && localDateFormatter != null) {
            try {
                Date date = localDateFormatter.parse(userSelectedDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                selectedYear = cal.get(Calendar.YEAR);
                selectedMonth = cal.get(Calendar.MONTH);
                selectedDay = cal.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called once the submit checks pass and before the dialog closes.
     */
    public interface OnCheersDateAcceptListener {
        void onDOBConfirmed();
    }
}
