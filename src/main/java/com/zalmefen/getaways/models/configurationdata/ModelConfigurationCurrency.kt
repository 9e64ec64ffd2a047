/*
 * Holds one currency entry parsed by Gson, with each property bound to its JSON key.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON leave those fields null.
 */
data class ModelConfigurationCurrency(

     @SerializedName("id")
     @Expose
     var id: String? = null,
     @SerializedName("name")
     @Expose
     var name: String? = null,
     @SerializedName("translated_currency")
     @Expose
    var translatedCurrency: String? = null
)
