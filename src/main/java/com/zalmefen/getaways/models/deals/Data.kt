/*
 * Holds the special_offers JSON object, with an empty SpecialOffers as the constructor default.
 */
package com.zalmefen.getaways.models.deals

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("special_offers")
    val specialOffers: SpecialOffers = SpecialOffers()
)
