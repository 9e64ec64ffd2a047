/*
 * Confirmation dialog for spending a merchant's smiles balance on one offer. The constructor
 * inflates the layout, keeps the offer and merchant, and fills in texts and click handlers.
 * Tapping the buy button sends the request through ApisRequestManager. Its callbacks show a
 * progress dialog, and then either report the purchase to the caller and cancel this dialog, or
 * show DialogCommonError with the server message. The close icon reports the close and cancels.
 */
package com.zalmefen.connect.offerstabs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.ProgressDialogCustom;
import com.zalmefen.connect.models.ModelBuyBackOfferResponse;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelSectionedOfferItem;

import java.util.Locale;

public class DialogBuyBackOffer extends Dialog implements View.OnClickListener {

    /**
     * Receives both the close and the purchase outcome; it is called without a null check, so
     * callers must pass one.
     */
    private OnBuyBackListener onBuyBackListener;

    /**
     * Kept so that the request and the success callback use the same offer and merchant that the
     * dialog displays.
     */
    private ModelSectionedOfferItem offerItem;

    private ModelMerchant merchantObject;

    /**
     * this dialog show when user try buy back the offer
     */

    public DialogBuyBackOffer(Context context, ModelSectionedOfferItem offerObject, ModelMerchant merchantObject, OnBuyBackListener onBuyBackListener) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_earn_back_offer);
        this.offerItem = offerObject;
        this.merchantObject = merchantObject;

        this.onBuyBackListener = onBuyBackListener;
        // Runs after setContentView because setViews looks up views in that layout.
        setViews(offerObject, merchantObject);
    }


    private void doBuyBackCall() {

        // Each tap creates a new listener, so its progress dialog belongs to that request alone.
        ApisRequestManager.doBuyBackOfferCall(getContext(), offerItem, merchantObject, new VolleyRequestListener() {
            // Created lazily in requestStarted and shared by the three callbacks, so whichever
            // callback ends the request can hide it.
            ProgressDialogCustom progressBarCall;

            @Override
            public void requestCompleted(Object responce) {
                // Any other response, including null, skips straight to hiding the progress dialog
                // with no message to the user.
                if (responce != null && responce instanceof ModelBuyBackOfferResponse) {
                    ModelBuyBackOfferResponse object=((ModelBuyBackOfferResponse)responce);
                    // Success is read from the nested data object, while the error text comes from
                    // the top-level message.
                    if (object.getData().isSuccess()) {
                        // The caller is notified before this dialog is cancelled.
                        onBuyBackListener.onOfferBoughtSuccessfully(offerItem, merchantObject);
                        cancel();
                    }
                    else
                    {
                        DialogCommonError dialogCommonError=new DialogCommonError(getContext(),object.getMessage());
                        dialogCommonError.show();

                    }
                }

                // Hidden whatever the response contained, once the request has completed.
                if (progressBarCall != null) {
                    progressBarCall.cancel();
                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                // A request error only hides the progress dialog; nothing else is shown.
                if (progressBarCall != null) {
                    progressBarCall.cancel();
                }
            }

            @Override
            public void requestStarted() {
                // Repeat starts reuse the one dialog instead of stacking new ones.
                if (progressBarCall == null) {
                    progressBarCall = new ProgressDialogCustom(getContext());
                }
                progressBarCall.show();
            }
        });

    }


    private void setViews(ModelSectionedOfferItem offerObject, ModelMerchant merchantObject) {

        TextView tvTotalSmiles = ((TextView) findViewById(R.id.tv_total_smiles));

        TextView tvSmilesToBuy = ((TextView) findViewById(R.id.tv_smiles_required));

        TextView tvMerchantName = ((TextView) findViewById(R.id.tv_merchent_name));

        TextView tvOfferName = ((TextView) findViewById(R.id.tv_offer_name));

        findViewById(R.id.btn_buy_offer_by_smiles).setOnClickListener(this);

        findViewById(R.id.iv_close_buy_back).setOnClickListener(this);

        if (offerObject != null) {

            // Formats the balance as an integer followed by the localized smiles label, e.g. a
            // balance of 120 gives "120 " and then that label.
            tvTotalSmiles.setText(String.format(Locale.getDefault(), "%d %s", merchantObject.getSmiles_total_balance(), getContext().getResources().getString(R.string.smiles)));
            tvOfferName.setText(offerObject.getName());
            // The string resource itself is the format pattern; the burn value is turned into a
            // String by concatenating it with "" before it is passed.
            tvSmilesToBuy.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.user_smiles_to_buy)
                    , offerObject.getSmiles_burn_value() + ""));

        }

        // Without a name, the merchant text keeps the layout's default.
        if (merchantObject != null && merchantObject.getName() != null) {
            tvMerchantName.setText(merchantObject.getName());
        }

    }

    @Override
    public void onClick(View v) {
        // The two registered views are told apart by id.
        if (v.getId() == R.id.btn_buy_offer_by_smiles) {
            doBuyBackCall();
        } else if (v.getId() == R.id.iv_close_buy_back) {
            onBuyBackListener.onCloseClicked();
            cancel();
        }
    }


    public interface OnBuyBackListener {
        void onCloseClicked();

        void onOfferBoughtSuccessfully(ModelSectionedOfferItem offerObject, ModelMerchant merchantObject);
    }
}
