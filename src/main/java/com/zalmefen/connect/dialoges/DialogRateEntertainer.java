/*
 * Asks the user to rate the app with three choices; each one logs an analytics event under "Rate
 * Card" and then cancels the dialog. A static reference to the most recently created instance lets
 * callers check isNotShowingRateDialog, to see whether one is already on screen, before calling
 * showRateIt.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.utils.AppPreferences;

import java.util.Calendar;

public class DialogRateEntertainer extends Dialog implements View.OnClickListener {

    private TextView textViewNoThanks, textViewRate, textViewRemindLater;
    /**
     * Replaced on every showRateIt call, even when show then fails.
     */
    private static DialogRateEntertainer dialogRate;

    public DialogRateEntertainer(Context context) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.layout_dialog_rate_entertainer);
        textViewNoThanks = findViewById(R.id.textview_no_thnaks);
        textViewNoThanks.setOnClickListener(this);

        textViewRate = findViewById(R.id.textview_rate_entertainer);
        textViewRate.setOnClickListener(this);

        textViewRemindLater = findViewById(R.id.textview_rate_remind_latter);
        textViewRemindLater.setOnClickListener(this);
    }

    public static boolean isNotShowingRateDialog() {
        return dialogRate == null || !dialogRate.isShowing();
    }

    /**
     * show throws BadTokenException when the context's window is no longer valid; it is caught
     * here so the caller does not crash.
     */
    public static void showRateIt(Context context) {
        try {
            dialogRate = new DialogRateEntertainer(context);
            dialogRate.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == textViewNoThanks) {
            // "No thanks" and "rate" both record is_user_rated as true, while "remind later"
            // stores a timestamp instead.
            AppPreferences.setValueForKey(getContext(), "is_user_rated", "true");
            AnalyticsEventJsonHandler.logEvent(getContext(), "Rate Card", "click_no_thanks", true);
            cancel();
        } else if (view == textViewRate) {
            AppPreferences.setValueForKey(getContext(), "is_user_rated", "true");
            // If no app handles the market link, the exception is caught, and the click is still
            // logged and the dialog cancelled.
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getApplicationContext().getPackageName()));
                getContext().startActivity(marketIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AnalyticsEventJsonHandler.logEvent(getContext(), "Rate Card", "click_rate_entertainer", true);
            cancel();
        } else if (view == textViewRemindLater) {
            // The current time in epoch milliseconds, stored as a string.
            AppPreferences.setValueForKey(getContext(), "last_date_time", "" + Calendar.getInstance().getTimeInMillis());
            AnalyticsEventJsonHandler.logEvent(getContext(), "Rate Card", "click_remind_me_later", true);
            cancel();
        }
    }

    public void showCommonDialog() {
        show();
    }
}
