/*
 * Shows a promotional dialog with three actions: close, view offers and start booking. Each action
 * notifies an optional listener set through setOnKaligoAdvertListener. The two offer actions also
 * log an analytics event under "getaways" with the Travel category ID. Start booking opens
 * DialogKaligoWebDisplay with the endpoint given to the constructor. Every action then cancels
 * this dialog.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;

public class DialogKaligoAdvertDisplay extends Dialog implements
        View.OnClickListener {
    private Context context;
    private final String kaligoEndPoint;
    private final String category;
    /**
     * May stay null; each callback site checks for null first.
     */
    private OnKaligoAdvertListener onKaligoAdvertListener;

    public DialogKaligoAdvertDisplay(Context context, String category,
            String kaligoEndPoint) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_kaligo_advert);
        this.context = context;
        this.kaligoEndPoint = kaligoEndPoint;
        this.category = category;
        setupDialog();
    }

    private void setScreenViews() {
        findViewById(R.id.iv_close_dialog).setOnClickListener(this);
        findViewById(R.id.btn_view_offers).setOnClickListener(this);
        findViewById(R.id.btn_start_booking).setOnClickListener(this);
        // Members whose type is "2" do not see the member message.
        if (LoginUserInfo.getMemberType(AppClass.getContext()).equalsIgnoreCase(
                "2"))
            findViewById(R.id.tv_kaligo_member_message).setVisibility(View.GONE);

        EntertainerConstants.loadSingleImage((ImageView) findViewById(R.id.iv_bg),
                "assets://backgrounds/travel_getways_bg.png");

        // When getaways are enabled, the member heading and description replace the texts from the
        // layout.
        if (EntertainerConstants.isGetawaysEnabled()) {
            TextView tvHeading = findViewById(R.id.title);
            TextView tvDescription = findViewById(R.id.tv_description);
            LoginUserInfo.getMemberType(context);
            tvHeading.setText(getContext().getResources().getString(
                    R.string.gate_way_member_title));
            tvDescription.setText(getContext().getResources().getString(
                    R.string.gate_way_member_description));

        }


    }

    private void setupDialog() {
        // An outside touch cancels the dialog without going through onClick, so no listener
        // callback fires in that case.
        this.setCanceledOnTouchOutside(true);
        setScreenViews();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_dialog) {
            if (null != onKaligoAdvertListener)
                onKaligoAdvertListener.onCanceledCalled();
            this.cancel();

        } else if (v.getId() == R.id.btn_view_offers) {
            // Passes the category given at construction to the listener.
            if (null != onKaligoAdvertListener)
                onKaligoAdvertListener.onViewOffersCalled(category);
            AnalyticsEventJsonHandler.logEvent(AppClass.getContext(), "getaways", "click_view_offers", true,
                    EntertainerConstants.getAnalyticsCategoryID("Travel"));
            this.cancel();

        } else if (v.getId() == R.id.btn_start_booking) {
            // The web dialog is shown before this one is cancelled, so it opens on top while this
            // prompt goes away.
            new DialogKaligoWebDisplay(getContext(), kaligoEndPoint).show();
            if (null != onKaligoAdvertListener)
                onKaligoAdvertListener.onStartBookingCalled();
            AnalyticsEventJsonHandler.logEvent(AppClass.getContext(), "getaways", "click_start_booking", true,
                    EntertainerConstants.getAnalyticsCategoryID("Travel"));
            this.cancel();

        }
    }

    /**
     * May be called any time before a button is tapped; passing null stops the callbacks.
     */
    public void setOnKaligoAdvertListener(
            OnKaligoAdvertListener onKaligoAdvertListener) {
        this.onKaligoAdvertListener = onKaligoAdvertListener;
    }

    public interface OnKaligoAdvertListener {
        void onViewOffersCalled(String deals);

        void onStartBookingCalled();

        void onCanceledCalled();

    }

}
