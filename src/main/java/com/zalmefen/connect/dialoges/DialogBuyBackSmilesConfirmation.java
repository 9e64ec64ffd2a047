/*
 * Asks the user to confirm spending smile points on one reward. The constructor stores the
 * balance, the cost and the reward, then fills the message and the balance line. Back-press and
 * outside touches are ignored, so the dialog closes only through its buy or close control. Each of
 * those reports to the listener before cancelling.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvitor.models.getsmiles.Smile;
import com.zalmefen.acgreatentertainer.R;

import java.util.Locale;

public class DialogBuyBackSmilesConfirmation extends Dialog implements View.OnClickListener {

    public interface OnBuyBackConfirmationDialogListener {
        void onBuyClicked(Smile smile);

        void onCloseClicked();
    }

    private OnBuyBackConfirmationDialogListener onBuyBackListener;
    private int currentSmiles;
    private int smilesPointsBurnOnBuy;
    private com.calvitor.models.getsmiles.Smile smile;

    public DialogBuyBackSmilesConfirmation(Context context, int currentSmiles, int smilesPointsBurnOnBuy, Smile smile, OnBuyBackConfirmationDialogListener onBuyBackListener) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_smile_buyback_confirmation);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.currentSmiles = currentSmiles;
        this.smilesPointsBurnOnBuy = smilesPointsBurnOnBuy;
        this.onBuyBackListener = onBuyBackListener;
        this.smile = smile;

        setViews(smile);
    }

    private void setViews(Smile smile) {
        TextView tvUserSmiles = findViewById(R.id.tv_user_smiles);
        TextView tvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.tv_buy_now).setOnClickListener(this);
        findViewById(R.id.iv_close_buy_back).setOnClickListener(this);

        // A null reward leaves the message at the layout's text. The cost is turned into a string,
        // so the format resource receives two string arguments.
        if (smile != null) {
            tvMessage.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.user_smiles_to_buy_confirmation), "" + smilesPointsBurnOnBuy, smile.getRewardName()));
        }
        // Renders the balance followed by the smiles label, e.g. 250 becomes "250 " plus that
        // label. Locale.getDefault() picks the digit style.
        tvUserSmiles.setText(String.format(Locale.getDefault(), "%s %s", currentSmiles, getContext().getResources().getString(R.string.smiles)));

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_buy_now) {
            // The listener is not null-checked, so one must be supplied. The reward passed back is
            // the one given to the constructor and may be null.
            onBuyBackListener.onBuyClicked(smile);
            cancel();
        } else if (v.getId() == R.id.iv_close_buy_back) {
            onBuyBackListener.onCloseClicked();
            cancel();
        }
    }
}
