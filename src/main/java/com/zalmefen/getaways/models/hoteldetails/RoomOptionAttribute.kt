/*
 * Carries one attribute of a room option: a title with its color, an icon image URL, info text
 * with an alert title, and a popup flag; Gson maps the keys and Parcelize writes every property.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RoomOptionAttribute(
        @Expose
        @SerializedName("title")
        var title: String? = null,
        @Expose
        @SerializedName("title_text_color")
        var titleColor: String? = null,
        @Expose
        @SerializedName("info_description")
        var detail: String? = null,
        @Expose
        @SerializedName("info_alert_title")
        var infoTitle: String = "",
        @Expose
        @SerializedName("icon_img")
        var imageUrl: String? = null,
        @Expose
        @SerializedName("show_popup")
        var isShowCancelPopup: Boolean = false
) : Parcelable
