/*
 * Asks the user whether to request location permission. Back presses and outside touches cannot
 * cancel the dialog, so one of its three text views must close it. Yes notifies the optional
 * listener first, don't-show stores the integer 1 under "location_permission_dlg", and cancel just
 * closes.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.utils.AppSettingsPreference;

public class DialogLocationPermission extends Dialog implements View.OnClickListener {

    private TextView textViewCancel, tvYes, tvDontShow;
    private OnLocationPermissonListener listener;

    public DialogLocationPermission(Context context, OnLocationPermissonListener listener) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_location_permission);
        this.listener = listener;
        textViewCancel = findViewById(R.id.textview_popup_cancel);
        textViewCancel.setOnClickListener(this);
        tvYes = findViewById(R.id.tv_yes_please);
        tvYes.setOnClickListener(this);
        tvDontShow = findViewById(R.id.tv_popup_not_show);
        tvDontShow.setOnClickListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void onClick(View v) {
        if (v == textViewCancel) {
            this.cancel();
        } else if (v == tvYes) {
            if (null != listener)
                listener.onRequestPermission();
            this.cancel();
        } else if (v == tvDontShow) {
            AppSettingsPreference.setIntegerValueForKey("location_permission_dlg",1);
            this.cancel();
        }

    }


    public interface OnLocationPermissonListener{
        public void onRequestPermission();
    }

}
