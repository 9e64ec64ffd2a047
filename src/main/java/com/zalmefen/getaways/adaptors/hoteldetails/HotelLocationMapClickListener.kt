/*
 * Opens the direction screen when the map is tapped, passing the hotel's coordinates and name,
 * then asks the location holder to log the event.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Intent

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.zalmefen.getaways.activites.ActivityGetAwayDirection
import com.zalmefen.getaways.enums.EnumHotelDetailsIdentifiers

class HotelLocationMapClickListener constructor(val locationInfo: AdapterHotelDetail.VHLocationInfo) :
    GoogleMap.OnMapClickListener {

    override fun onMapClick(lng: LatLng) {

        val intent = Intent(
            locationInfo.adapter.activityContext,
            ActivityGetAwayDirection::class.java
        )
        // Both coordinates are null extras when the holder has no hotel detail.
        intent.putExtra("LAT", locationInfo.hotelDetail?.hotelLat)
        intent.putExtra("LNG", locationInfo.hotelDetail?.hotelLng)
        // The name comes from the first section whose identifier equals the hotel header's; null
        // when none matches.
        intent.putExtra(
            "NAME",
            locationInfo.adapter.modelSelectedHotelDetail?.hotelDetailSectionItems?.firstOrNull { it.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_HEADER.identifer }?.hotelName
        )
        locationInfo.adapter.activityContext.startActivity(intent)
        locationInfo.triggerLogEvent()
    }
}
