/*
 * Callbacks from an offer list adapter, each carrying a flag and the adapter position.
 */
package com.zalmefen.connect.interfaces;

public interface InterfaceOfferAdaptorListener {

    void onExpendViewClicked(boolean shouldToggle, int rvAdpPosition);

    void onViewMoreAttributesClicked(boolean shouldExpand, int rvAdpPosition);
}
