/*
 * showRedeemDialog receives the offer together with the section that holds it. onOutletSelected
 * takes a nullable outlet, so every implementation needs a branch for null as well as for a real
 * outlet.
 */
package com.zalmefen.getaways.interfaces

import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem

/**
 * The ENT hotel detail's screen: an offer's row asks it for the offer's redemption dialog, and the
 * outlets dialog hands it the outlet picked (null when the row is gone).
 */
interface OnOutletSelectListener {
    fun showRedeemDialog(offer: OffersToDisplayItem, offersSection: ModelENTHotelDetailSectionsItem)

    fun onOutletSelected(outlet: ModelENTHotelOutletItem?)
}
