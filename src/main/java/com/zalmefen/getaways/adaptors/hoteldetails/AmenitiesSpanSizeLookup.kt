package com.zalmefen.getaways.adaptors.hoteldetails

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The amenities row of either hotel detail: the ENT detail's section and the third-party detail's
 * each hand it their holder.
 */
class AmenitiesSpanSizeLookup private constructor(private val section: RecyclerView.ViewHolder) : GridLayoutManager.SpanSizeLookup() {

    constructor(section: AdapterENTHotelDetail.ViewHolderGetawaysEatHotelAmenitiesSection) : this(section as RecyclerView.ViewHolder)

    constructor(section: AdapterHotelDetail.VHAmenities) : this(section as RecyclerView.ViewHolder)

    override fun getSpanSize(position: Int): Int {
        // Every position takes 3 spans except position 4, which takes 2.
        return if (position != 4) 3 else 2
    }
}
