/*
 * Shows shared-offer entries one at a time in a dialog and lets the user accept or reject each one
 * through an API call. The constructor loads the first entry with setValues. That method advances
 * the shared currentItem index, fills the text and the list adapter, records the cheers fields,
 * then tints the views by the offer category. A Yes or No click sends the current entry's id, and
 * every non-null response calls setValues again to move to the next entry. Once the index passes
 * the end of the list, the dialog cancels itself; cheers offers with demographics enabled first
 * pass through DialogAcceptCheersRule.
 */
package com.zalmefen.connect.dialoges;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.ListAdaptorSharedOffers;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ModelConfigApiResult;
import com.zalmefen.connect.models.ModelErrorResponce;

import java.util.List;

import org.json.JSONObject;

public class DialogSharedOffersDisplay extends Dialog implements View.OnClickListener {

    /**
     * Index of the entry on screen. It starts at -1 because setValues increments before reading,
     * so the constructor's call shows entry 0.
     */
    private int currentItem = -1;
    private Activity context;
    private Button btnYes, btnNo;
    private TextView tvTitle, tvAceptDesc, tvOfferReceivedDesc;
    private ListAdaptorSharedOffers listviewAaptor;
    private List<ModelConfigApiResult.ModelEntryObject> entriesSharedModels;
    private ImageView ivClose, ivGiftIcon;
    private String category = null;
    private int viewsColor;
    /**
     * Sent as the request code. The response branches compare the returned object with these same
     * values: 0 for accept, 1 for reject.
     */
    private static final int REQUEST_CODE_ACCEPT = 0, REQUEST_CODE_REJECT = 1;
    private boolean isCheersOffer = false;
    /**
     * Location of the current entry, handed to the cheers rule dialog. It holds "-1" only until
     * setValues reads the first entry.
     */
    private String offersLocationID = "-1";

    private ProgressDialogCustom progressBarLoading;

    public DialogSharedOffersDisplay(Activity context, List<ModelConfigApiResult.ModelEntryObject> entriesSharedModels) {
        super(context, R.style.dialog_style_animation);
        this.context = context;
        this.entriesSharedModels = entriesSharedModels;
        setContentView(R.layout.dialog_shared_offers_display);
        setScreenViews();
        setValues();
        AnalyticsEventJsonHandler.logEvent(context, "Ping Accept Card", "Open", true);
    }

    /**
     * Keeps the layout's own text colour when viewsColor is 0, which is how a missing category
     * colour is treated here.
     */
    private void changeTextColor(TextView tvname) {
        if (viewsColor != 0) {
            tvname.setTextColor(viewsColor);
        }
    }

    /**
     * SRC_IN keeps the drawable's shape and replaces its colours with the category colour. Nothing
     * is changed when viewsColor is 0.
     */
    @SuppressWarnings("deprecation")
    private void convertDrawableColor(Drawable imageView) {
        if (viewsColor != 0) {
            imageView.setColorFilter(viewsColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Sends status "1" (accept) or "2" (reject) for the current entry. The entry id is read before
     * the request starts, so if currentItem has run past the list, the IndexOutOfBoundsException
     * cancels the dialog and no request is made.
     */
    @SuppressLint("InlinedApi")
    private void doAcceptRejectCall(String status, final int requestCode) {
        try {
            ApisRequestManager.hitAcceptRejectSharedOffereApi(getContext(),
                    requestCode, status,
                    String.valueOf(entriesSharedModels.get(currentItem).getEntryId()), new VolleyRequestListener() {
                        @Override
                        public void requestStarted() {
                            // The loader is created on first use and reused for later requests
                            // from this dialog.
                            if (progressBarLoading == null)
                                progressBarLoading = new ProgressDialogCustom(getContext());
                            progressBarLoading.show();
                            super.requestStarted();
                        }

                        @Override
                        public void requestCompleted(String result, Object object) {
                            progressBarLoading.cancel();
                            super.requestCompleted(result, object);
                            try {
                                if (result != null) {
                                    // Any non-null result advances to the next entry before the
                                    // status is checked, so an accept whose status is false still
                                    // moves on. Example: with two entries, the first reply moves
                                    // currentItem to 1 and the second to 2, and setValues then
                                    // cancels because size 2 is not greater than 2.
                                    setValues();
                                    if ((Integer) object == 0) {
                                        // Only the accept branch parses the body. It expects a
                                        // "data" object holding a boolean "status"; a missing key
                                        // throws into the catch below after the entry has already
                                        // advanced.
                                        JSONObject mainResponce = new JSONObject(result);
                                        JSONObject responceData = mainResponce.getJSONObject("data");
                                        boolean status = responceData.getBoolean("status");
                                        if (status) {
                                            Toast toast = new Toast(context);
                                            toast.setGravity(Gravity.BOTTOM, 0, 30);
                                            toast.setDuration(Toast.LENGTH_SHORT);
                                            LayoutInflater inflater = context.getLayoutInflater();
                                            // The temporary LinearLayout only supplies layout
                                            // params for inflation. attachToRoot is false, so the
                                            // toast view is not added to it.
                                            LinearLayout toastLay = new LinearLayout(AppClass.getContext());
                                            View layout = inflater.inflate(R.layout.layout_exit_toast, toastLay, false);
                                            TextView tvToast = layout.findViewById(R.id.tv_toast);
                                            tvToast.setText(context.getResources().getString(R.string.offer_accepted_sucessfully));
                                            toast.setView(layout);
                                            toast.show();
                                            AnalyticsEventJsonHandler.logEvent(context, "Ping Accept Card", "accept_succssfully_card", false);
                                        }
                                    } else {
                                        AnalyticsEventJsonHandler.logEvent(context, "Ping Accept Card", "successfully_canceled", false);
                                    }
                                } else {
                                    // A null result leaves currentItem unchanged, so the same
                                    // entry stays on screen and only a failure event is logged for
                                    // the request code.
                                    if ((Integer) object == 0) {
                                        AnalyticsEventJsonHandler.logEvent(context, "Ping Accept Card", "accpet_failed_card", false);
                                    } else if ((Integer) object == 1) {
                                        AnalyticsEventJsonHandler.logEvent(context, "Ping Accept Card", "failed_Cancel", false);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void requestEndedWithErrorResponce(ModelErrorResponce modelErrorResponce) {
                            // Errors keep the current entry. The server message is shown when
                            // present, otherwise the generic error string.
                            progressBarLoading.cancel();
                            if (modelErrorResponce != null && modelErrorResponce.getMessage() != null) {
                                new DialogCommonError(getContext(), modelErrorResponce.getMessage()).show();
                            } else {
                                new DialogCommonError(getContext(), getContext().getResources().getString(R.string.opps_wrong)).show();
                            }
                            super.requestEndedWithErrorResponce(modelErrorResponce);
                        }
                    });
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The accept call runs only from onDOBConfirmed, so closing the rule dialog without confirming
     * sends no request.
     */
    private void handleCheersAcceptRule(String locationID) {
        DialogAcceptCheersRule.OnCheersDateAcceptListener listener = new DialogAcceptCheersRule.OnCheersDateAcceptListener() {
            @Override
            public void onDOBConfirmed() {
                doAcceptRejectCall("1", REQUEST_CODE_ACCEPT);
            }
        };
        DialogAcceptCheersRule dialogAcceptCheersRule = new
                DialogAcceptCheersRule(context, locationID, listener);
        dialogAcceptCheersRule.show();
    }

    private void handleYesClick() {
        // An entry goes through the rule dialog only if it is a cheers offer and the global
        // demographic switch is on; otherwise the accept is sent at once.
        if (isCheersOffer && EntertainerConstants.isDemographicEnabled()) {
            handleCheersAcceptRule(offersLocationID);
        } else {
            doAcceptRejectCall("1", REQUEST_CODE_ACCEPT);
        }
        // Logged at click time, independent of the request outcome.
        AnalyticsEventJsonHandler.logEvent(context, "Ping Accept Card", "click_yes", false);
    }

    private void setColorForViews() {
        // Any failure while tinting, including running out of memory, leaves the views with the
        // colours they already had.
        try {
            // Recomputed on every setValues call. category is only replaced when the new entry has
            // at least one offer, so an entry with no offers keeps the previous entry's colour.
            viewsColor = EntertainerConstants.getCategoryColor(category);
            convertDrawableColor(btnNo.getBackground());
            convertDrawableColor(btnYes.getBackground());
            convertDrawableColor(ivGiftIcon.getDrawable());
            changeTextColor(tvTitle);
            changeTextColor(tvAceptDesc);
            changeTextColor(tvOfferReceivedDesc);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setScreenViews() {
        btnYes = findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(this);
        btnNo = findViewById(R.id.btn_no);
        btnNo.setOnClickListener(this);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvTitle = findViewById(com.cuckoo.R.id.tv_title);
        tvAceptDesc = findViewById(R.id.tv_acept_desc_shared);
        ListView lvSharedOffer = findViewById(R.id.lv_shared_offers);
        // The adapter starts empty; setValues supplies each entry's offers through setOffersArray.
        listviewAaptor = new ListAdaptorSharedOffers(context);
        lvSharedOffer.setAdapter(listviewAaptor);
        tvOfferReceivedDesc = findViewById(R.id.tv_offers_sel_desc);
        ivGiftIcon = findViewById(R.id.iv_gift_icon);
    }

    private void setValues() {
        try {
            currentItem++;
            // Past the last entry the dialog cancels itself, and setColorForViews below still
            // runs.
            if (entriesSharedModels.size() > currentItem) {
                ModelConfigApiResult.ModelEntryObject model = entriesSharedModels.get(currentItem);
                int offerCount = model.getOffers().size();
                if (offerCount > 0) {
                    category = model.getOffers().get(0).getCategory();
                }
                // The plural string is used only for more than one offer, so 0 and 1 both take the
                // singular form. Both formats receive the user name and the count as text.
                if (offerCount > 1) {
                    tvOfferReceivedDesc.setText(String.format(context.getResources().getString(R.string.has_sent_you_offerss), model.getUserName(), "" + offerCount));
                } else {
                    tvOfferReceivedDesc.setText(String.format(context.getResources().getString(R.string.has_sent_you_offer), model.getUserName(), "" + offerCount));
                }
                listviewAaptor.setOffersArray(model.getOffers());
                isCheersOffer = model.is_cheers();
                offersLocationID = model.getLocation_id();
            } else cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setColorForViews();
    }

    @Override
    public void onClick(View clickedView) {
        if (clickedView == btnYes) {
            handleYesClick();
        } else if (clickedView == btnNo) {
            // Reject skips the cheers rule dialog and is sent at once with status "2".
            doAcceptRejectCall("2", REQUEST_CODE_REJECT);
            AnalyticsEventJsonHandler.logEvent(context, "Ping Accept Card", "click_cancel", false);
        } else if (clickedView == ivClose) {
            AnalyticsEventJsonHandler.logEvent(context, "Ping Accept Card", "close_click", false);
            AnalyticsEventJsonHandler.logEvent(context, "Ping Accept Card", "Close", false);
            // Closing cancels without any API call, so the remaining entries stay unanswered.
            cancel();
        }
    }

}
