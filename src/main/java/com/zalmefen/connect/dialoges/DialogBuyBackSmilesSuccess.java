/*
 * Reports the result of a smile-points purchase. The isSuccessSmile flag picks between two views.
 * The success view shows the balance after deducting the cost; the failure view shows the
 * unchanged balance. Both format counts through getformateNumberValues, which uses a
 * comma-grouping formatter built once in the constructor. A server message in the response data
 * replaces the layout's message unless it is "0", and the close icon is the only exit since
 * back-press and outside touches are disabled.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.SmilesPurchaseResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DialogBuyBackSmilesSuccess extends Dialog implements View.OnClickListener {
    public interface OnBuyBackSuccessDialogListener {
        void onCloseClicked();
    }

    private OnBuyBackSuccessDialogListener onBuyBackListener;
    private int currentSmiles;
    private int smilesPointsBurnOnBuy;
    private boolean isSuccessSmile;
    private Context context;
    private DecimalFormat numberformatter;

    public DialogBuyBackSmilesSuccess(boolean isSuccessSmile, Context context, int currentSmiles, int smilesPointsBurnOnBuy, SmilesPurchaseResponse.Data data, OnBuyBackSuccessDialogListener onBuyBackListener) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_earn_back_smiles_success);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.isSuccessSmile = isSuccessSmile;
        this.context = context;
        this.currentSmiles = currentSmiles;
        this.smilesPointsBurnOnBuy = smilesPointsBurnOnBuy;
        this.onBuyBackListener = onBuyBackListener;
        // English symbols keep the grouping separator a comma whatever the device locale. The
        // pattern groups by three, so 1234567 formats as "1,234,567".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        // Must be built before setViews, which formats numbers through it.
        numberformatter = new DecimalFormat("###,###,###,###", symbols);
        setViews(data);
    }


    /**
     * Returns the remaining balance after the purchase, clamped at zero. A balance of 500 and a
     * cost of 120 gives "380"; a cost above the balance gives "0" instead of a negative number.
     */
    private String getNewBalance() {
        //        8-80=0
        return currentSmiles >= smilesPointsBurnOnBuy ? getformateNumberValues(currentSmiles - smilesPointsBurnOnBuy) : "0";
    }

    private String getformateNumberValues(int number) {
        String strCurrentSmiles;
        // For an int this branch matches only 1, which is returned without going through the
        // formatter.
        if (number <= 1 && number > 0) {
            strCurrentSmiles = "1";
        } else if (number <= 0) {
            // Zero and negative counts both display as "0".
            strCurrentSmiles = "0";
        } else {
            strCurrentSmiles = numberformatter.format(number);

        }
        return strCurrentSmiles;
    }

    private void setViews(SmilesPurchaseResponse.Data data) {
        TextView tvNewSmileBalance = findViewById(R.id.tv_bb_new_smile_balance);
        TextView tvSuccess = findViewById(R.id.tv_bb_success);
        TextView tvSuccessMessage = findViewById(R.id.tv_bb_success_message);
        TextView tvNewBalanceTitle = findViewById(R.id.tv_bb_new_balance_title);
        TextView tvOfferName = findViewById(R.id.tv_offer_name);
        findViewById(R.id.iv_close_buy_back).setOnClickListener(this);
        if (!isSuccessSmile) {
            tvSuccess.setText(context.getResources().getString(R.string.opps));
            tvNewBalanceTitle.setText(context.getResources().getString(R.string.your_balance));
            tvNewSmileBalance.setText(String.format(Locale.getDefault(), "%s %s", getformateNumberValues(currentSmiles), getContext().getResources().getString(R.string.smiles)));

        } else {
            tvSuccess.setText(context.getResources().getString(R.string.success));
            tvNewBalanceTitle.setText(context.getResources().getString(R.string.your_new_balance));
            tvNewSmileBalance.setText(String.format(Locale.getDefault(), "%s %s", getNewBalance(), getContext().getResources().getString(R.string.smiles)));
        }
        // The message is shown only when present and not the literal "0", compared ignoring case.
        // Otherwise the layout's text stays.
        if (data != null && data.getMessage() != null && !data.getMessage().equalsIgnoreCase("0")) {
            tvSuccessMessage.setText(data.getMessage());
        }


    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_buy_back) {
            // Always notifies the listener, in both the success and the failure layout.
            onBuyBackListener.onCloseClicked();
            cancel();
        }
    }
}
