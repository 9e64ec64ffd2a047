package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

/**
 * A line under an offer's name (its validity, a condition): its text, an optional icon and its
 * colour. The offers list also makes one for an offer that is not valid at the chosen outlet.
 */
data class AdditionalDetailsItem(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("color")
    var color: String? = null
)
