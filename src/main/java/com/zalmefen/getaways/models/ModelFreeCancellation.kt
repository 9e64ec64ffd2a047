/*
 * Maps a JSON object with a success flag, title and message onto nullable fields.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelFreeCancellation(

    @Expose
    @SerializedName("success")
    var success: Boolean? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null

)
