/*
 * A tap on the hotel header's phone field opens the dialer for the currently selected outlet's
 * number. It then logs a phone-click analytics event for the hotel-detail screen. The event
 * carries the outlet id and the detail's analytics source type.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import org.json.JSONObject

class TelephoneClickListener(private val header: AdapterENTHotelDetail.VHHotelHeader) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (header.binding.tvTelephone != null) {
            val item: ModelENTHotelOutletItem? = header.adapter.modelCurrentSelectedOutlet
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, so the user
            // still has to place the call.
            val dial = Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + item?.telephone))
            header.adapter.activityContext.startActivity(dial)

            ///call event
            val callClickEventData = JSONObject()
            // The id comes from the selected outlet, not the hotel detail model, so it matches the
            // number that was dialled.
            callClickEventData.put("hotel_id", header.adapter.modelCurrentSelectedOutlet?.id)
            callClickEventData.put("soure_type", header.adapter.modelEntHotelDetail?.analyticsSourceType)
            // The event is logged only after startActivity returns, so it is skipped if starting
            // the activity throws.
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_PHONE.identifier, callClickEventData, true)
        }
    }
}
