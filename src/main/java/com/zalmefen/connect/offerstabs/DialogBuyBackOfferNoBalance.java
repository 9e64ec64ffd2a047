/*
 * Shows that the smiles balance is too low for a buy-back. It displays only the merchant's total
 * balance and a close icon, which reports the close to the caller and then cancels the dialog.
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

public class DialogBuyBackOfferNoBalance extends Dialog implements View.OnClickListener {

    /**
     * Uses its own one-method interface, separate from DialogBuyBackOffer's, so callers implement
     * only the close callback.
     */
    private OnBuyBackListener onBuyBackListener;

    /**
     * this dialog show when user tries to buy back an offer without enough smiles balance
     */

    public DialogBuyBackOfferNoBalance(Context context, ModelSectionedOfferItem offerObject, ModelMerchant merchantObject, OnBuyBackListener onBuyBackListener) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_earn_back_offer_no_balance);
        this.onBuyBackListener = onBuyBackListener;
        // Called after setContentView so the view lookups find the inflated layout.
        setViews(offerObject, merchantObject);

    }

    private void setViews(ModelSectionedOfferItem offerObject, ModelMerchant merchantObject) {
        TextView tvTotalSmiles = ((TextView) findViewById(R.id.tv_total_smiles));

        findViewById(R.id.iv_close_buy_back).setOnClickListener(this);

        // Without a merchant, the balance text keeps the layout's default; the format gives e.g.
        // "45 " plus the smiles label.
        if (merchantObject != null) {
            tvTotalSmiles.setText(String.format(Locale.getDefault(), "%d %s",
                    merchantObject.getSmiles_total_balance(),
                    getContext().getResources().getString(R.string.smiles)));

        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_buy_back) {
            // The listener is notified before the dialog cancels and must not be null.
            onBuyBackListener.onCloseClicked();
            cancel();
        }
    }


    public interface OnBuyBackListener {
        void onCloseClicked();
    }
}
