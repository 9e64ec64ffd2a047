package com.zalmefen.getaways.models.filters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the filters call (GetAwaysApisController.getFiltersDataFromApi), in the module's
 * common response shape; data holds the filter sections in the order the filters dialog lists
 * them.
 */
data class FilterResponse(
    @Expose @SerializedName("success") val success: Boolean? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("code") val code: Int? = null,
    @Expose @SerializedName("data") val data: ArrayList<FilterSection>? = null
)
