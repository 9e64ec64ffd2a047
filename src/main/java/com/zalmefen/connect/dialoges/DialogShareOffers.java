/*
 * Shows a dialog for sharing a merchant's selected offers with another email address. The
 * constructor takes a tint color from the offer category and binds and tints the views. It sums
 * the selected quantities into the merchant text, writes a note about shares used and remaining,
 * and logs an open event. Send checks the email, then asks for confirmation with DialogYesNo.
 * Choosing yes passes the email and the selection map to OnShareSendListener and closes the
 * dialog. Close, Send and Cancel each log an analytics event carrying the merchant id.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.models.ModelMerchant;

import java.util.HashMap;

/**
 * Offers share dialog class.
 *
 * <p>This dialog class is responsible for displaying user the number of selected offers and
 * letting the user share them with another email address.</p>
 */
public class DialogShareOffers extends Dialog implements View.OnClickListener {
    private OnShareSendListener onDoneListener;
    private ModelMerchant marchentObj;

    /**
     * 0 means no category color was found; every tint step skips when this is 0.
     */
    private int viewsColor = 0;
    /**
     * Sum of the quantities in listSelectedOffersIds, computed once in setMerchentInfo and reused
     * in the confirmation text.
     */
    private int numbersOfOffers = 0;

    private Context context;
    private String category;
    private Button btnSend;
    private Button btnCancel;
    private EditText etShareEmail;
    private ImageView ivClose;
    private TextView tvMerchentInfo;
    private TextView tvRemaingNote;
    /**
     * Maps offer id to selected quantity. Only the values are summed; the keys serve only to
     * iterate.
     */
    private HashMap<Long, Integer> listSelectedOffersIds;

    /**
     * Constructor for creating Share Offers dialog.
     *
     * @param context          - Current activity context used to show dialog.
     * @param marchentObj             - marchant object info.
     * @param category             - category is associated with selected offer.
     * @param listSelectedOffersIds             - list of selected offers ids.
     * @param onDoneListener - callback listener.
     */
    public DialogShareOffers(Context context, ModelMerchant marchentObj, String category, HashMap<Long, Integer> listSelectedOffersIds, OnShareSendListener onDoneListener) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_share_offers);

        this.marchentObj = marchentObj;
        this.context = context;
        this.onDoneListener = onDoneListener;
        this.listSelectedOffersIds = listSelectedOffersIds;
        this.category = category;

        // Order matters: the tinting in setScreenViews reads viewsColor, and setShareTextDesc
        // writes to tvRemaingNote, which setScreenViews binds.
        setColorForViews();
        setScreenViews();
        setShareTextDesc();

        if (marchentObj != null) {
            // Built by string concatenation. For example, merchant id 42 gives
            // {"merchant_id":"42"}.
            String jsonData = "{" + "\"merchant_id\":" + "\"" + marchentObj.getId() + "\"" + "}";

            AnalyticsEventJsonHandler.logEvent(context, "Ping Card", "click_card_open", jsonData, true);
        }
    }

    /**
     * Convert textview color according to offer category.
     *
     * @param view - target textview.
     */
    private void changeTextColor(TextView view) {
        try {
            // Leaves the layout's own text color when no category color is set.
            if (viewsColor != 0) {
                view.setTextColor(viewsColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Convert image drawable color according to offer category.
     *
     * @param drawable - target drawable.
     */
    private void convertDrawableColor(Drawable drawable) {
        try {
            if (viewsColor != 0) {
                // SRC_IN draws viewsColor only where the drawable is opaque, so the icon shape is
                // kept and its color replaced.
                drawable.setColorFilter(viewsColor, PorterDuff.Mode.SRC_IN);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validate email input.
     *
     * @param target - text to validate.
     * @return true if valid, false otherwise.
     */
    private boolean isValidEmail(CharSequence target) {
        // A null target is rejected before matching.
        if (target == null)
            return false;
        else {
            try {
                // Matching uses the Android EMAIL_ADDRESS pattern on the text as given by the
                // caller.
                return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Sets color for views to be use by set views function.
     */
    private void setColorForViews() {
        // Runs before any view is bound so the tint helpers can read the category color.
        viewsColor = EntertainerConstants.getCategoryColor(category);
    }

    /**
     * Sets merchant info text.
     */
    private void setMerchentInfo() {
        try {
            // Example: {7→2, 9→1} gives 3. Unboxing a null value throws, which is caught and
            // leaves the partial sum.
            for (Long id : listSelectedOffersIds.keySet()) {
                numbersOfOffers = numbersOfOffers + listSelectedOffersIds.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses the plural string when the count is above 1 and the singular string for 0 or 1.
            // A null merchant name becomes "".
            if (marchentObj.getName() != null) {
                if (numbersOfOffers > 1) tvMerchentInfo.setText(String.format(context.getResources().getString(R.string.you_want_to_share_offers), "" + numbersOfOffers, marchentObj.getName()));
                else tvMerchentInfo.setText(String.format(context.getResources().getString(R.string.you_want_to_share_offer), "" + numbersOfOffers, marchentObj.getName()));
            } else {
                if (numbersOfOffers > 1) tvMerchentInfo.setText(String.format(context.getResources().getString(R.string.you_want_to_share_offers), "" + numbersOfOffers, ""));
                else tvMerchentInfo.setText(String.format(context.getResources().getString(R.string.you_want_to_share_offer), "" + numbersOfOffers, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates and sets UI elements with the given values.
     */
    private void setScreenViews() {
        TextView tvTitle;

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        convertDrawableColor(((ImageView) findViewById(R.id.iv_gift_icon)).getDrawable());

        btnSend = findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        convertDrawableColor(btnSend.getBackground());

        // The title is tinted the same way as the merchant info text below.
        tvTitle = findViewById(com.cuckoo.R.id.tv_title);
        changeTextColor(tvTitle);

        tvMerchentInfo = findViewById(R.id.tv_offers_sel_desc);
        changeTextColor(tvMerchentInfo);

        etShareEmail = findViewById(R.id.et_share_email);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        tvRemaingNote = findViewById(R.id.tv_remainig_note);

        convertDrawableColor(btnCancel.getBackground());

        // Must run after tvMerchentInfo is bound, since it writes into that view.
        setMerchentInfo();
    }

    /**
     * Inserts text depending upon the number of shares already made and remaining with the merchant.
     */
    private void setShareTextDesc() {
        try {
            // Example: max 5, total 1 gives remaining 4 and the single message. Max 4, total 3
            // gives remaining 1 and the multi_remaing message. Total 0, or total 1 with remaining
            // 1 or less, falls to the first-time message showing the max.
            int remaing = marchentObj.getCustomer().getMax_number_allowed_shares() - marchentObj.getCustomer().getTotal_shares();
            int total = marchentObj.getCustomer().getTotal_shares();

            if (total == 1 && remaing > 1) {
                // replace collapses double spaces left by the format arguments into one.
                tvRemaingNote.setText(String.format(context.getResources().getString(R.string.you_haved_pinged_single), ("" + (marchentObj.getCustomer().getTotal_shares())), ("" + (remaing))).replace("  ", " "));
            } else if (total > 1 && remaing > 1) {
                tvRemaingNote.setText(String.format(context.getResources().getString(R.string.you_haved_pinged_multi), ("" + marchentObj.getCustomer().getTotal_shares()), ("" + (remaing))).replace("  ", " "));
            } else if (total > 1 && remaing <= 1) {
                tvRemaingNote.setText(String.format(context.getResources().getString(R.string.you_haved_pinged_multi_remaing), ("" + marchentObj.getCustomer().getTotal_shares()), ("" + (remaing))).replace("  ", " "));
            } else {
                tvRemaingNote.setText(String.format(context.getResources().getString(R.string.frist_time_ping), ("" + marchentObj.getCustomer().getMax_number_allowed_shares())).replace("  ", " "));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows confirmation message ask user to proceed ping or not.
     */
    private void showConfirmationDialog() {
        // The email is read once here for the message text. onYesClicked reads the field again
        // when the user answers.
        DialogYesNo dialogCommon = new DialogYesNo(context, String.format(context.getResources().getString(R.string.are_you_sure_you_want_to_share), numbersOfOffers + ""), etShareEmail.getText().toString().trim(), new DialogYesNo.OnYesNoClickListner() {

            @Override
            public void onNoClicked() {
            }

            @Override
            public void onYesClicked() {
                if (onDoneListener != null) {
                    // Passes on the same map instance the caller supplied, together with the
                    // trimmed email.
                    onDoneListener.onDoneClicked(etShareEmail.getText().toString().trim(), listSelectedOffersIds);
                }

                // The dialog closes only after a yes. A no leaves it open for a new email.
                cancel();
            }
        });

        dialogCommon.show();
    }


    /**
     * Callback interface to share the selected offers with another email.
     */
    public interface OnShareSendListener {
        /**
         * Called once per confirmed send, with the trimmed email and the selection map.
         */
        public void onDoneClicked(String shareEmail, HashMap<Long, Integer> listSelectedOffersIds);
    }

    /**
     * Click listener implementation for setting dialog click interaction actions.
     *
     * @param v - The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        String jsonData = "";

        // Compares view references rather than ids, so this works only for the views bound in
        // setScreenViews.
        if (v == ivClose) {
            cancel();

            jsonData = "{" + "\"merchant_id\":" + "\"" + marchentObj.getId() + "\"" + "}";
            AnalyticsEventJsonHandler.logEvent(context, "Ping Card", "click_close", jsonData, false);
        } else if (v == btnSend) {
            // Checks run in this order: empty, equal to the logged-in user's email (exact string
            // match), then the email pattern. The first failing check shows its error.
            if (etShareEmail.getText().toString().trim().equals("")) {
                (new DialogCommonError(context, context.getResources().getString(R.string.please_enter_email))).show();
            } else if (etShareEmail.getText().toString().trim().equals(LoginUserInfo.getUserEmail(context))) {
                (new DialogCommonError(context, context.getResources().getString(R.string.cant_share_with_you))).show();
            } else if (!isValidEmail(etShareEmail.getText().toString().trim())) {
                (new DialogCommonError(context, context.getResources().getString(R.string.enter_valid_email))).show();
            } else {
                showConfirmationDialog();
            }

            // click_ping is logged on every Send click, whether or not validation passed.
            jsonData = "{" + "\"merchant_id\":" + "\"" + marchentObj.getId() + "\"" + "}";
            AnalyticsEventJsonHandler.logEvent(context, "Ping Card", "click_ping", jsonData, false);
        } else if (v == btnCancel) {
            // Cancel logs before closing, while Close logs after cancel().
            jsonData = "{" + "\"merchant_id\":" + "\"" + marchentObj.getId() + "\"" + "}";

            AnalyticsEventJsonHandler.logEvent(context, "Ping Card", "click_cancel", jsonData, false);
            cancel();
        }
    }
}
