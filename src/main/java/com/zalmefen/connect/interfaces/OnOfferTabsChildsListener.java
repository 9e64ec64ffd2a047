/*
 * Lets offer tab children ask for a move to the locked offer.
 */
package com.zalmefen.connect.interfaces;

public interface OnOfferTabsChildsListener {
    void onMoveToLockedOffer();
}
