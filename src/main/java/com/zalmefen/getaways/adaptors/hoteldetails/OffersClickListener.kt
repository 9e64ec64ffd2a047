/*
 * A tap on an offers row shows the how-it-works dialog for exclusive offers. Any other offer loads
 * its rule-of-use popup instead.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.view.View

class OffersClickListener(private val section: AdapterENTHotelDetail.ViewHolderGetawaysEntHotelOffersSection) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null room section skips the dialog and calls the popup loader with a null argument.
        if(section.roomSection != null && section.roomSection?.isExclusiveOffer!!) {
            section.showHowItWorksDialog()
        } else {
            section.loadHotelRuleOfUse(section.roomSection?.howItWorkPopup)
        }
    }
}
