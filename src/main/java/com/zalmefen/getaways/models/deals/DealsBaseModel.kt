/*
 * Maps the top-level deals JSON response for Gson, with status fields beside the data payload;
 * every field has an empty, zero or false default.
 */
package com.zalmefen.getaways.models.deals

import com.google.gson.annotations.SerializedName

data class DealsBaseModel(
    @SerializedName("cmd")
    val cmd: String = "",
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: Data = Data(),
    @SerializedName("http_response")
    val httpResponse: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
)
