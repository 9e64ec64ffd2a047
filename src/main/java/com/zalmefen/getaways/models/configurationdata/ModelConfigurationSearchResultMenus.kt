/*
 * Holds one search-result menu entry that Gson reads from JSON: an image URL, a title, a numeric
 * type, an identifier and two color strings.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor, and absent keys stay
 * null.
 */
data class ModelConfigurationSearchResultMenus(
    @field:Expose
    @field:SerializedName("menu_image_url")
    var menu_image_url: String? = null,
    @field:Expose
    @field:SerializedName("menu_title")
    var menu_title: String? = null,
    @field:Expose
    @field:SerializedName("menu_type")
    var menu_type: Int? = null,
    @field:Expose
    @field:SerializedName("menu_identifier")
    var menu_identifier: String? = null,
    @field:Expose
    @field:SerializedName("background_color")
    var background_color: String? = null,
    @field:Expose
    @field:SerializedName("text_color")
    var text_color: String? = null
)
