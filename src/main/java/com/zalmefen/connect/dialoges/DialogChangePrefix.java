/*
 * Lets the user edit four service base addresses. The fields open pre-filled with the values
 * WebservicesLinks currently returns. Submit writes each field's text to AppPreferences under its
 * own key and closes the dialog. The text is saved as typed, so an empty field is stored as an
 * empty string.
 */
package com.zalmefen.connect.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.utils.AppPreferences;

public class DialogChangePrefix extends Dialog implements View.OnClickListener {
    private final Activity context;
    private EditText etPrefix, etPrefixAnalytics, etPrefixRedemption, etPrefixMessaging;
    private TextView tv_submit;

    public DialogChangePrefix(Activity context) {
        super(context, R.style.dialog_style_simple);
        // Resizes the window when the keyboard opens so the lower fields stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_change_prefix);

        this.context = context;

        setSecreenView();


    }


    private void setSecreenView() {
        //regsiter click
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        etPrefix = findViewById(R.id.et_prefix);
        etPrefixAnalytics = findViewById(R.id.et_prefix_analytics);
        etPrefixRedemption = findViewById(R.id.et_prefix_redemption);
        etPrefixMessaging = findViewById(R.id.et_prefix_messaging);

        // Each field maps to one preference key in onClick: the base API address to "prefix",
        // analytics to "prefix_analytics", history to "prefix_redemption" and messaging to
        // "prefix_messaging".
        etPrefix.setText(WebservicesLinks.getBaseAPIURL());
        etPrefixAnalytics.setText(WebservicesLinks.getAnalyticsBaseUrl());
        etPrefixRedemption.setText(WebservicesLinks.getBaseAPIHistory());
        etPrefixMessaging.setText(WebservicesLinks.getAPIMessaging());

    }


    @Override
    public void onClick(View v) {
        // Only submit writes the preferences; closing the dialog any other way discards the edits.
        if (v == tv_submit) {
            AppPreferences.setValueForKey(AppClass.getContext(),"prefix",etPrefix.getText().toString());
            AppPreferences.setValueForKey(AppClass.getContext(),"prefix_analytics",etPrefixAnalytics.getText().toString());
            AppPreferences.setValueForKey(AppClass.getContext(),"prefix_redemption",etPrefixRedemption.getText().toString());
            AppPreferences.setValueForKey(AppClass.getContext(),"prefix_messaging",etPrefixMessaging.getText().toString());
            cancel();
        }
    }
}
