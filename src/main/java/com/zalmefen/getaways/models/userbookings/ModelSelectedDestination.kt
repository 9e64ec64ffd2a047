/*
 * Holds one chosen destination's coordinates, title and location id, read from JSON keys, and is
 * Parcelable so it can travel between Android components in an Intent or Bundle.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelSelectedDestination(
    @Expose @SerializedName("latitude") val latitude: Float? = null,
    @Expose @SerializedName("longitude") val longitude: Float? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("location_id") val locationId: String? = null
) : Parcelable
