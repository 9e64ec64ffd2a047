package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

/**
 * One outlet of an ENT hotel's merchant: where it is (its address and its distance in metres) and
 * its phone; an offer names the outlets it is valid at by these ids.
 */
data class ModelENTHotelOutletItem(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("human_location")
    val humanLocation: String? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("telephone")
    val telephone: String? = null
)
