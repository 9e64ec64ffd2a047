package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

/**
 * What the server answers to a booking inquiry that it took: the title of the note that thanks the
 * user (the answer's message is its text).
 */
data class BookingEnquiryData(
    @SerializedName("title")
    val title: String? = null
)
