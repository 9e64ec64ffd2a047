/*
 * Gson-mapped, parcelable description block for a hotel detail screen: a short text, how many
 * characters of it to show, a read-more label with its color string, and a list of detail items.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so keys missing from the JSON leave 0, null or an empty color
 * string.
 */
@Parcelize
data class ModelHotelDetailDescription(

        @field:SerializedName("short_description")
        val shortDescription: String? = null,

        @field:SerializedName("number_of_characters_to_show")
        val numberOfCharToShow: Int = 0,

        @field:SerializedName("read_more_text")
        val readMoreText: String? = null,

        @field:SerializedName("read_more_text_color")
        val readMoreTextColor: String? = "",

        @field:SerializedName("details")
        val detailList: ArrayList<DetailsItem>? = null
) : Parcelable
