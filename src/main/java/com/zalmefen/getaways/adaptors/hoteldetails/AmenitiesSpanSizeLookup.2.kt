package com.zalmefen.getaways.adaptors.hoteldetails

import androidx.recyclerview.widget.GridLayoutManager

class AmenitiesSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (position) {
            // Item at position 4 takes 2 spans and every other item takes 3; the grid's span count
            // must be at least 3 or these sizes are rejected.
            4 -> 2
            else -> 3
        }
    }
}
