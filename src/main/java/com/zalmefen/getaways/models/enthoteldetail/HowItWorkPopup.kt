package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

/**
 * What an offers section's "how it works" link shows: its title and its explanation.
 */
data class HowItWorkPopup(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null
)
