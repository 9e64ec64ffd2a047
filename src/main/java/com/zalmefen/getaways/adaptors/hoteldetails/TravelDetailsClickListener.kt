package com.zalmefen.getaways.adaptors.hoteldetails

import android.view.View
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail

class TravelDetailsClickListener(private val info: AdapterENTHotelDetail.VHTravelDetailsInfo) : View.OnClickListener {

    /**
     * The cast ties this listener to ActivityGetAwaysHotelDetail; any other host activity throws.
     */
    override fun onClick(v: View?) {
        (info.adapter.activityContext as ActivityGetAwaysHotelDetail).searchCriteria()
    }
}
