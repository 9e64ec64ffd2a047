/*
 * Gson model for the "data" object of the hotel-detail response.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

data class ModelENTHotelDetailData
(
    @SerializedName("merchant_detail") val hotelDetail:ModelENTHotelDetail? = null,
)
