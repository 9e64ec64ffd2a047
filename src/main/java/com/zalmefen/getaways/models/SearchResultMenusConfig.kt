/*
 * Describes one menu on the search results screen as Gson reads it from JSON: its identifier,
 * title, image, colours as strings, an integer type and its sort options.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationSortOption

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; filterCount
 * has no SerializedName, so Gson matches it by its own field name.
 */
data class SearchResultMenusConfig (
    @SerializedName("background_color")
    var backgroundColor: String = "",

    @SerializedName("menu_identifier")
    var menuIdentifier: String = "",

    @SerializedName("menu_image_url")
    var menuImageUrl: String = "",

    @SerializedName("menu_title")
    var menuTitle: String = "",

    @SerializedName("menu_type")
    var menuType: Int = 0,

    @SerializedName("options")
    var options: List<ModelConfigurationSortOption> = listOf(),

    @SerializedName("text_color")
    var textColor: String = "",

    var filterCount: String = "0"
)
