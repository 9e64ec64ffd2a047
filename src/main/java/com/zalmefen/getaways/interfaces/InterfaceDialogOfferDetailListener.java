/*
 * Declares six callbacks with no behaviour of its own. Four carry an offer item,
 * onOfflineOfferRedeemed also passes an int ID, and onDoneSuccessBtnClicked adds a merchant ID,
 * customer info and two response strings.
 */
package com.zalmefen.getaways.interfaces;

import com.zalmefen.getaways.models.ModelCustomerInfo;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;

public interface InterfaceDialogOfferDetailListener {
    public void onPurchaseBtnClicked(OffersToDisplayItem offer);

    public void onDoneSuccessBtnClicked(OffersToDisplayItem offer, long merchantID, ModelCustomerInfo customerinfo, String serverResposnce, String decrptedResponce);

    public void onOfflineOfferRedeemed(int offerID, OffersToDisplayItem offer);

    public void onDoMerlinRedemption(OffersToDisplayItem offer);

    public void onRefreshMerchant();

    public void onRegisterCallStateListenerDeliverySync();
}
