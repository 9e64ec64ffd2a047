/*
 * Shows a simple prompt that offers to open the system location settings. Each of its three text
 * views closes the dialog; one also launches the settings screen, and another first records a
 * stored flag.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.utils.AppSettingsPreference;

public class DialogGpsSetting extends Dialog implements View.OnClickListener {

    private TextView textViewCancel, textViewSetting, tvDontShow;

    public DialogGpsSetting(Context context) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.layout_popup_gps_setting);
        textViewCancel = findViewById(R.id.textview_popup_cancel);
        textViewCancel.setOnClickListener(this);
        textViewSetting = findViewById(R.id.textview_popup_setting);
        textViewSetting.setOnClickListener(this);
        tvDontShow = findViewById(R.id.tv_popup_not_show);
        tvDontShow.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == textViewCancel) {
            this.cancel();
        } else if (v == textViewSetting) {
            try {
                this.cancel();
                // Cancel runs before the launch, so the prompt is gone even when no activity
                // handles the location settings action; that failure is only logged.
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (v == tvDontShow) {
            // Stores the string "1" through the preference helper, then closes the dialog as the
            // other buttons do.
            AppSettingsPreference.setIsGPSDialogDisable("1");
            this.cancel();
        }

    }


    public void showCommonDialog() {
        this.show();
    }

}
