/*
 * Describes one room option as a title and value plus a tag with its text, background color and
 * text color as strings; Gson maps each SerializedName key and Parcelize generates the parcel
 * code.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RoomOption (
        @Expose
        @SerializedName("title")
        var title: String? = null,
        @Expose
        @SerializedName("value")
        var value: String? = null,
        @Expose
        @SerializedName("tag_text")
        var optionCounter: String = "",
        @Expose
        @SerializedName("tag_bg_color")
        var optionCounterbgColor: String? = null,
        @Expose
        @SerializedName("tag_text_color")
        var optionCounterTextColor: String? = null
) : Parcelable
