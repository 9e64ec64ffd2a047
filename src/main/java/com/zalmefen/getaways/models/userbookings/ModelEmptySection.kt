/*
 * Describes one entry of an empty-bookings section, a nullable title and image URL, read from JSON
 * and parcelable.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelEmptySection(
    @field:Expose @field:SerializedName("title") var title: String? = null,
    @field:Expose @field:SerializedName("image_url") var image_url: String? = null,
) : Parcelable
