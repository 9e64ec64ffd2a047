package com.zalmefen.getaways.adaptors.hoteldetails

import android.view.View

import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail

class TravelDetailsClickListener(val info: AdapterHotelDetail.VHTravelDetailsInfo) :
    View.OnClickListener {

    override fun onClick(view: View) {

        (info.adapter.activityContext as ActivityGetAwaysHotelDetail).searchCriteria()
    }
}
