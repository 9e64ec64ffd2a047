/*
 * Shows a purchase message with a cancel control and a choose control for one offer item. Cancel
 * simply dismisses. Choose hands the stored item back through InterfacePurchaseDialogListner and
 * then dismisses, leaving the next step to the caller.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.ModelSectionedOfferItem;

public class DialogBuyProduct extends Dialog {
    private InterfacePurchaseDialogListner purchaseDialogListner;
    private ModelSectionedOfferItem selectedOfferItem;

    public DialogBuyProduct(Context context, ModelSectionedOfferItem selectedOfferItem, String purchaseMessage, InterfacePurchaseDialogListner purchaseDialogListner) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dilaog_sku_purcahse);
        this.purchaseDialogListner = purchaseDialogListner;
        this.selectedOfferItem = selectedOfferItem;
        ((TextView) findViewById(R.id.textview_purchase_message)).setText(purchaseMessage);
        ((TextView) findViewById(R.id.textview_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dismiss rather than cancel, so no cancel listener runs and the listener
                // hears nothing.
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.textview_choose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If onChoose throws, dismiss is skipped and the dialog stays open.
                try {
                    purchaseDialogListner.onChoose(DialogBuyProduct.this.selectedOfferItem);
                    dismiss();
                } catch (Exception ee) {

                }
            }
        });
    }

    public interface InterfacePurchaseDialogListner {
        void onChoose(ModelSectionedOfferItem selectedOfferItem);
    }
}
