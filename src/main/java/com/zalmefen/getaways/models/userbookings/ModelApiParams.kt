/*
 * Nullable hotel, merchant and outlet ids under snake_case JSON keys, passable in a Parcel.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelApiParams(
    @Expose
    @SerializedName("hotel_id")
    val hotelId: Int? = null,
    @Expose
    @SerializedName("merchant_id")
    val merchantId: Int? = null,
    @Expose
    @SerializedName("outlet_id")
    val outletId: Int? = null
) : Parcelable
