/*
 * One rated entry of the reviews list, read by Gson; Parcelize writes all three constructor
 * properties.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReviewsListItem(
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("value")
    val value: Int? = null
) : Parcelable
