/*
 * Holds one keyed, titled choice and whether it is selected, mapped from JSON by Gson.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

data class Option(


    @SerializedName("key")
    var key: String,

    @SerializedName("selected")
    var selected : Boolean,

    @SerializedName("title")
    var title: String,

)
