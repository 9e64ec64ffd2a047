package com.zalmefen.getaways.models.enthoteldetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One amenity of a hotel's amenities section: its name (titleValue) and its icon's address
 * (value). Parcelable, as the amenities screen receives the whole list.
 */
@Parcelize
data class ModelEATHotelAmenity(
    @SerializedName("title")
    val titleValue: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable
