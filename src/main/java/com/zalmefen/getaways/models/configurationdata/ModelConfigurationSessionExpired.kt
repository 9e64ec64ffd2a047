/*
 * Carries the session-expired prompt's texts and its interval in minutes, read from JSON by Gson.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps desc_text to detail and time_interval_minutes to timeInterval.
 */
data class ModelConfigurationSessionExpired(
    @field:Expose
    @field:SerializedName("btn_text")
    val btnText: String,
    @field:Expose
    @field:SerializedName("desc_text")
    val detail: String,
    @field:Expose
    @field:SerializedName("time_interval_minutes")
    val timeInterval: Int,
    @field:Expose
    @field:SerializedName("title_text")
    val title: String
)
