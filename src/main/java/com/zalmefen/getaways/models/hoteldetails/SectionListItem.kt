/*
 * Title and value pair parsed by Gson from JSON, both null by default, and passable in a Parcel.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SectionListItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable
