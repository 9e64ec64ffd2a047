/*
 * On click, passes the section's room count and the room adapter's shown row count to the holder's
 * more/less toggle.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.view.View

class RoomsMoreLessClickListener constructor(val info: AdapterHotelDetail.VHRoomsInfo) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // A missing section or room list counts as zero.
        val itemCount = info.hotelSection?.roomsItems?.size ?: 0

        info.showMoreLessRooms(itemCount, info.roomSectionAdapter.itemCount)
    }
}
