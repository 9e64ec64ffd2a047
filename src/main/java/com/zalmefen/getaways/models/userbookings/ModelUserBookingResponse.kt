/*
 * Wraps the bookings reply, with status fields (message, code, cmd, http_response, success) beside
 * the data payload, each read from its SerializedName key.
 */
package com.zalmefen.getaways.models.userbookings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a null success differs from false and needs its
 * own check.
 */
data class ModelUserBookingResponse(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("code") val code: Int? = null,
    @Expose @SerializedName("cmd") val cmd: String? = null,
    @Expose @SerializedName("data") val data: ModelUserBookingData? = null,
    @Expose @SerializedName("http_response") val http_response: Int? = null,
    @Expose @SerializedName("success") val success: Boolean? = null
)
