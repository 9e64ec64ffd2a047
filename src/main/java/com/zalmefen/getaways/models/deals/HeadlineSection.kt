/*
 * Holds the headline block's text, image URL and colour strings, mapped by Gson from snake_case
 * keys; every field defaults to an empty string.
 */
package com.zalmefen.getaways.models.deals

import com.google.gson.annotations.SerializedName

/**
 * Only the two terms-and-conditions link and text fields are var, so they can be reassigned after
 * parsing while the rest stay read-only.
 */
data class HeadlineSection(
    @SerializedName("headline_bg_color")
    val headlineBgColor: String = "",
    @SerializedName("headline_bg_image")
    val headlineBgImage: String = "",
    @SerializedName("headline_text")
    val headlineText: String = "",
    @SerializedName("headline_text_color")
    val headlineTextColor: String = "",
    @SerializedName("headline_title")
    val headlineTitle: String = "",
    @SerializedName("headline_title_color")
    val headlineTitleColor: String = "",
    @SerializedName("terms_and_conditions_link")
    var termsAndConditionsLink: String = "",
    @SerializedName("terms_and_conditions_text")
    var termsAndConditionsText: String = "",
    @SerializedName("terms_and_conditions_text_color")
    val termsAndConditionsTextColor: String = ""
)
