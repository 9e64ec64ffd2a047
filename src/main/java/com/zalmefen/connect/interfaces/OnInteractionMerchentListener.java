/*
 * Host callbacks exposing the sharing button, reloading data and selecting an outlet by index.
 */
package com.zalmefen.connect.interfaces;

import android.widget.Button;

public interface OnInteractionMerchentListener {

    Button getSharingSelectorBtn();

    void reloadMerchentData();

    void setCurrentOutletByIndex(int position);
}
