/*
 * Callbacks for an offer redemption popup: purchase, Merlin and show-and-go requests each pass the
 * offer item, while completion also passes the redemption log id, customer info and both codes.
 * Offline redemption reports the item's list position instead.
 */
package com.zalmefen.connect.interfaces;

import com.zalmefen.connect.gamification.utils.CustomerInfo;
import com.zalmefen.connect.models.ModelSectionedOfferItem;

public interface InterfacePopupRedeemListener {
    void onPurchaseBtnClicked(ModelSectionedOfferItem offerItem);

    void onDoMerlinRedemption(ModelSectionedOfferItem offerItem);

    void onDoShowAndGoOfferRedemption(ModelSectionedOfferItem offerItem);

    void onDoneSuccessBtnClicked(ModelSectionedOfferItem offerItem, long merchant_redemption_log_id, CustomerInfo customerInfo, String code, String showAndGoCode);

    void onRegisterCallStateListenerDeliverySync();

    void onOfflineOfferRedeemed(int itemPosition, ModelSectionedOfferItem item);

    void onRefreshMerchant();
}
