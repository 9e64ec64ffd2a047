/*
 * Holds one hotel-details info section that Gson fills from snake_case JSON keys and Android can
 * pass around as a Parcelable; every field defaults to null, so missing keys stay null.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so SectionListItem must itself
 * be parcelable for this class to compile.
 */
@Parcelize
data class InfoSectionsItem(

    @field:SerializedName("section_title")
    val sectionTitle: String? = null,

    @field:SerializedName("section_info_image_url")
    val sectionInfoImageUrl: String? = null,

    @field:SerializedName("section_info_link")
    val sectionInfoLink: String? = null,

    @field:SerializedName("section_identifier")
    val sectionIdentifier: String? = null,

    @field:SerializedName("info_alert_title")
    val infoAlertTitle: String? = null,

    @field:SerializedName("info_alert_description")
    val infoAlertDescription: String? = null,

    @field:SerializedName("section_list")
    val sectionList: List<SectionListItem?>? = null,

    @field:SerializedName("info_alert_ok_button_text")
    val infoAlertOkButtonText: String? = null
) : Parcelable
