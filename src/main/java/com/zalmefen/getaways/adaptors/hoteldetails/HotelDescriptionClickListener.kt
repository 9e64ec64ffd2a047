/*
 * Starts the hotel description screen on click, using the holder's adapter context and passing its
 * section details.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Intent
import android.view.View

import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetailDescription

class HotelDescriptionClickListener constructor(val description: AdapterHotelDetail.VHHotelDescription) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(
            description.adapter.activityContext,
            ActivityGetAwaysHotelDetailDescription::class.java
        )
        // Key "list" carries the details; it is null when the holder has no section.
        intent.putExtra("list", description.hotelSection?.details)
        description.adapter.activityContext.startActivity(intent)

    }
}
