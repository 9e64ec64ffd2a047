package com.zalmefen.getaways.adaptors.hoteldetails

import androidx.recyclerview.widget.GridLayoutManager

class AmenitiesSpanSizeLookup(private val section: AdapterENTHotelDetail.ViewHolderGetawaysEatHotelAmenitiesSection) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Every position takes 3 spans except position 4, which takes 2.
        return if (position != 4) 3 else 2
    }
}
