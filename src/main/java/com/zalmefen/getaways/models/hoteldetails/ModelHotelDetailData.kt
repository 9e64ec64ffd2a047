/*
 * Wraps one hotel detail object found under the response key "hotel_detail".
 */
package com.zalmefen.getaways.models.hoteldetails

import com.google.gson.annotations.SerializedName

data class ModelHotelDetailData(
    @SerializedName("hotel_detail")
    val hotelDetail: ModelHotelDetail? = null
)
