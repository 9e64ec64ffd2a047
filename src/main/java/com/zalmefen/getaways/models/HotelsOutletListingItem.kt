/*
 * Maps one outlet listing section from JSON: an identifier, a title, optional background and title
 * colours, and its list of items. Every constructor parameter has a default, so Kotlin emits a
 * no-arg constructor and keys missing from the JSON keep these defaults.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class HotelsOutletListingItem(@SerializedName("section_identifier")
                       val sectionIdentifier: String = "",
                                   @SerializedName("section_title")
                       val sectionTitle: String = "",
                                   @SerializedName("section_bg_color")
                       val sectionBgColor: String? = null,
                                   @SerializedName("section_title_color")
                       val sectionTitleColor: String? = null,
                                   @SerializedName("section_list")
                       val sectionList: ArrayList<SectionListItem>? = ArrayList())
