/*
 * Any tap on the map opens the directions screen. The tapped coordinate is ignored. The hotel's
 * own latitude and longitude are sent as "LAT" and "LNG", and the merchant name from the detail
 * model as "NAME".
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Intent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.zalmefen.getaways.activites.ActivityGetAwayDirection

class MapClickListener(private val info: AdapterENTHotelDetail.VHLocationInfo) : GoogleMap.OnMapClickListener {
    override fun onMapClick(lng: LatLng?) {
        val intent = Intent(
            info.adapter.activityContext,
            ActivityGetAwayDirection::class.java
        )
        intent.putExtra("LAT", info.hotelDetail?.hotelLat)
        intent.putExtra("LNG", info.hotelDetail?.hotelLng)
        intent.putExtra("NAME", info.adapter.modelEntHotelDetail?.merchantName)
        info.adapter.activityContext.startActivity(intent)
    }
}
