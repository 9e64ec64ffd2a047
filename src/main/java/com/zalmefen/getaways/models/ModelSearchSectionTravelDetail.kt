/*
 * Describes one attributed travel entry with a title, short title and image URL, each nullable so
 * a partial JSON object still maps.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelSearchSectionTravelDetail(
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("image_url")
        val imageUrl: String?,
        @Expose
        @SerializedName("title_short")
        val title_short: String?
)
