/*
 * Gson-mapped configuration payload with booking-detail config entries and sort options, read from
 * snake_case JSON keys.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationSortOption

data class ModelConfigrationResponseData
(
    @SerializedName("booking_detail_config")
    @Expose
    var bookingDetailConfig: ArrayList<ModelBokingDetailConfig>
    , @SerializedName("sort_options")
    var sortOptions:ArrayList<ModelConfigurationSortOption>
)
