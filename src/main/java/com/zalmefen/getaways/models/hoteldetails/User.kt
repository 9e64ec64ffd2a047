/*
 * Title, subtitle and image URL parsed by Gson and passable in a Parcel.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each field defaults to an empty string rather than null, though the types still allow null.
 */
@Parcelize
data class User(
    @SerializedName("sub_title")
    val subTitle: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("title")
    val title: String? = ""
) : Parcelable
