/*
 * Shows a category's pre-popup using a title and background image from GetawaysPrePopupContent and
 * lists its sections in a RecyclerView. Tapping a section whose identifier is "travel_category" or
 * "getaways_category" notifies the listener (view offers with the category, or start booking),
 * logs analytics and cancels the dialog. The back button reports onCanceledCalled and then
 * cancels. The listener is attached through the setter after construction and is read at click
 * time.
 */
package com.zalmefen.connect.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdapterGetawaysPrePopup;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.models.ModelHomeScreenInfo;

public class DialogGetawaysPrePopup extends Dialog implements View.OnClickListener {
    private AppCompatImageView ivBack;
    private final String category;

    /**
     * Used as the context for both the layout manager and the adapter.
     */
    Activity context;

    private OnGetawaysPrePopupListener onGetawaysPrePopupListener;
    private AdapterGetawaysPrePopup adapterGetawaysPrePopup;
    private ModelHomeScreenInfo.GetawaysPrePopupContent getawaysPrePopupContent;

    /**
     * The content object must be non-null, because setupDialog reads its title, image and sections
     * straight away in the constructor.
     */
    public DialogGetawaysPrePopup(Activity context, String category, ModelHomeScreenInfo.GetawaysPrePopupContent getawaysPrePopupContent) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_getaways_pre_popup);
        this.context = context;
        this.category = category;
        this.getawaysPrePopupContent = getawaysPrePopupContent;
        setupDialog();
    }

    private void setScreenViews() {

        this.ivBack = findViewById(R.id.ivBack);
        this.ivBack.setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        // An empty title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(this.getawaysPrePopupContent.getScreen_title())) {
            tvTitle.setText(this.getawaysPrePopupContent.getScreen_title());
        }

        EntertainerStaticMethods.loadSingleImage((AppCompatImageView) findViewById(R.id.ivRoot), this.getawaysPrePopupContent.getBackgroundImage());

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.adapterGetawaysPrePopup = new AdapterGetawaysPrePopup(context);
        recyclerView.setAdapter(this.adapterGetawaysPrePopup);

        this.adapterGetawaysPrePopup.setData(getawaysPrePopupContent.getSections());
        this.adapterGetawaysPrePopup.setOnListItemClickListener(new AdapterGetawaysPrePopup.OnListItemClickListener() {
            @Override
            public void onItemClick(ModelHomeScreenInfo.Section section) {
                String travelIdentifier = "travel_category";
                // An exact, case-sensitive match; a section with any other identifier is ignored
                // and the dialog stays open.
                if (section.getSectionIdentifier().contentEquals(travelIdentifier)) {
                    if (DialogGetawaysPrePopup.this.onGetawaysPrePopupListener != null) {
                        DialogGetawaysPrePopup.this.onGetawaysPrePopupListener.onViewOffersCalled(DialogGetawaysPrePopup.this.category);
                    }
                    // Both section actions log under the category ID looked up for "Travel".
                    AnalyticsEventJsonHandler.logEvent(AppClass.getContext(), "category", "click_explore_offers", true, EntertainerStaticMethods.getAnalyticsCategoryID("Travel"));
                    DialogGetawaysPrePopup.this.cancel();
                } else {
                    String gtvIdentifier = "getaways_category";
                    if (section.getSectionIdentifier().contentEquals(gtvIdentifier)) {
                        if (DialogGetawaysPrePopup.this.onGetawaysPrePopupListener != null) {
                            DialogGetawaysPrePopup.this.onGetawaysPrePopupListener.onStartBookingCalled();
                        }
                        AnalyticsEventJsonHandler.logEvent(AppClass.getContext(), "category", "click_start_booking", true, EntertainerStaticMethods.getAnalyticsCategoryID("Travel"));
                        DialogGetawaysPrePopup.this.cancel();
                    }
                }
            }

        });
    }

    private void setupDialog() {
        // A tap outside the dialog cancels it without calling onCanceledCalled, unlike the back
        // button.
        setCanceledOnTouchOutside(true);
        setScreenViews();

    }

    public interface OnGetawaysPrePopupListener {
        void onViewOffersCalled(String category);
        void onStartBookingCalled();
        void onCanceledCalled();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            if (this.onGetawaysPrePopupListener != null) {
                this.onGetawaysPrePopupListener.onCanceledCalled();
            }
            // The listener hears about the cancel before the dialog closes.
            cancel();
        }
    }

    public void setOnGetawaysPrePopupListener(OnGetawaysPrePopupListener onGetawaysPrePopupListener) {
        this.onGetawaysPrePopupListener = onGetawaysPrePopupListener;
    }
}
