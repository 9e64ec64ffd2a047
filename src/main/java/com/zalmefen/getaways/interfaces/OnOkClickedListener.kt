/*
 * Callback pair that reports whether OK or cancel was clicked.
 */
package com.zalmefen.getaways.interfaces

interface OnOkClickedListener {
    fun onOkClicked();
    fun onCancelClicked();
}
