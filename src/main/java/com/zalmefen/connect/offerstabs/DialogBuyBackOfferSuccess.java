/*
 * Confirms a finished buy-back by showing the offer name, the merchant name and the balance left
 * after the purchase. That balance is computed locally from the merchant's prior total and the
 * offer's burn value. The dialog ignores the back key and outside taps, so the user leaves it
 * through the close icon, which notifies the caller and then cancels.
 */
package com.zalmefen.connect.offerstabs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelSectionedOfferItem;

import java.util.Locale;

public class DialogBuyBackOfferSuccess extends Dialog implements View.OnClickListener {

    private OnBuyBackSuccessDialogListener onBuyBackListener;

    private ModelSectionedOfferItem offerItem;

    private ModelMerchant merchantItem;

    /**
     * this dialog show when an offer was bought back successfully
     */

    public DialogBuyBackOfferSuccess(Context context, ModelSectionedOfferItem offerObject, ModelMerchant merchantObject, OnBuyBackSuccessDialogListener onBuyBackListener) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_earn_back_offer_success);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.offerItem = offerObject;
        this.onBuyBackListener = onBuyBackListener;
        this.merchantItem = merchantObject;
        setViews(offerObject, merchantObject);
    }

    /**
     * Subtracts the burn value from the total balance, e.g. 120 and 50 give 70. When the burn
     * exceeds the balance, e.g. 30 and 50, it returns the balance unchanged, so the result is
     * never negative.
     */
    private int getNewBalance() {
        int newBalance = 0;
        if (offerItem.getSmiles_burn_value() > merchantItem.getSmiles_total_balance()) {
            newBalance = merchantItem.getSmiles_total_balance();
        } else if (merchantItem.getSmiles_total_balance() - offerItem.getSmiles_burn_value() >= 0) {
            newBalance = merchantItem.getSmiles_total_balance() - offerItem.getSmiles_burn_value();
        }
        return newBalance;
    }


    private void setViews(ModelSectionedOfferItem offerObject, ModelMerchant merchantObject) {

        TextView tvNewLevelBalance = ((TextView) findViewById(R.id.tv_bb_new_smile_balance));

        TextView tvMerchantName = ((TextView) findViewById(R.id.tv_merchent_name));

        TextView tvOfferName = ((TextView) findViewById(R.id.tv_offer_name));

        findViewById(R.id.iv_close_buy_back).setOnClickListener(this);

        // getNewBalance dereferences both models, so the balance and offer name are set only when
        // both are present.
        if (offerObject != null && merchantObject != null) {

            tvNewLevelBalance.setText(String.format(Locale.getDefault(), "%d %s", getNewBalance(), getContext().getResources().getString(R.string.smiles)));
            tvOfferName.setText(offerObject.getName());
        }

        // The merchant name is shown whenever it exists, independent of the offer.
        if (merchantObject != null && merchantObject.getName() != null) {
            tvMerchantName.setText(merchantObject.getName());
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_buy_back) {
            onBuyBackListener.onCloseClicked();
            cancel();
        }
    }

    public interface OnBuyBackSuccessDialogListener {
        void onCloseClicked();

    }

}
