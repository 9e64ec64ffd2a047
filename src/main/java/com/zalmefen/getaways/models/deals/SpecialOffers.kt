/*
 * Groups the headline block with the list of offer sections, defaulting to an empty headline and
 * an empty list.
 */
package com.zalmefen.getaways.models.deals

import com.google.gson.annotations.SerializedName

data class SpecialOffers(
    @SerializedName("headline_section")
    val headlineSection: HeadlineSection = HeadlineSection(),
    @SerializedName("special_offers_section")
    val specialOffersSection: List<SpecialOffersSection> = emptyList()
)
