/*
 * Holds one hotel-details section with its expand and collapse settings, parsed by Gson and made
 * Parcelable by @Parcelize.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so a no-arg constructor exists and absent keys keep those
 * defaults, such as 9 for expandMaxLimit. isShowMore is the only var, and changing it alters
 * equals and hashCode.
 */
@Parcelize
data class DetailsItem(
    @SerializedName("section_title")
    val sectionTitle: String? = null,
    @SerializedName("section_identifier")
    val sectionIdentifier: String? = null,
    @SerializedName("detail_description")
    val sectionDetail: String? = null,
    @SerializedName("section_sub_title")
    val sectionSubTitle: String? = null,
    @SerializedName("collapse_button_image_url")
    val collapseButtonImageUrl: String? = "",
    @SerializedName("expand_button_image_url")
    val expandButtonImageUrl: String? = "",
    @SerializedName("should_show_expand_button")
    val shouldShowExpandButton: Boolean = false,
    @SerializedName("expand_max_limit")
    val expandMaxLimit: Int? = 9,
    @SerializedName("section_list")
    val sectionList: ArrayList<SectionListItem>? = null,
    var isShowMore: Boolean = false
) : Parcelable
