package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Configuration data from Api
 */
data class ModelConfiguration(

    @SerializedName("success")
    @Expose
    var success: Boolean? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("data")
    @Expose
    var data: ModelConfigurationData? = null


    )
