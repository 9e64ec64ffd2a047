/*
 * Maps one informational section from JSON: a title, an image, a link and an identifier, the
 * title, description and OK-button text of an alert, and an optional list of items.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the string fields, sectionList has no default, so code that builds this directly must
 * pass it, though null is allowed. It is a read-only List, while the outlet listing uses an
 * ArrayList.
 */
data class InfoSectionsItem(@SerializedName("section_title")
                       val sectionTitle: String = "",
                            @SerializedName("section_info_image_url")
                       val sectionInfoImageUrl: String = "",
                            @SerializedName("section_info_link")
                      val sectionInfoLink: String = "",
                            @SerializedName("section_identifier")
                       val sectionIdentifier: String = "",
                            @SerializedName("info_alert_title")
                       val infoAlertTitle: String = "",
                            @SerializedName("info_alert_description")
                      val infoAlertDescription: String = "",
                            @SerializedName("section_list")
                       val sectionList: List<SectionListItem>? ,
                            @SerializedName("info_alert_ok_button_text")
                       val infoAlertOkButtonText: String = "")
