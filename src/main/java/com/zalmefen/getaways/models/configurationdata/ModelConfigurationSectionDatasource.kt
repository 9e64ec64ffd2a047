/*
 * Pairs an integer value with a display title from JSON; value is zero when the key is absent.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelConfigurationSectionDatasource(
    @field:Expose
    @field:SerializedName("value")
    var value: Int = 0,
    @field:Expose
    @field:SerializedName("title")
    var title: String? = null
)
