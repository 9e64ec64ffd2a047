/*
 * Holds a booking search's rooms, guests, child ages, check-in and check-out dates and
 * destination, read from JSON keys by Gson and passed between Android components as a Parcelable.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable with a null default, so an absent JSON key stays null; dates stay
 * unparsed strings, and nothing ties childAges' size to childCount.
 */
@Parcelize
data class ModelBookingInfo(
    @field:Expose @field:SerializedName("room_count") val roomCount: Int? = null,
    @field:Expose @field:SerializedName("checkout_date") val checkoutDate: String? = null,
    @field:Expose @field:SerializedName("api_params") val apiParams: ModelApiParams? = null,
    @field:Expose @field:SerializedName("adult_count") val adultCount: Int? =null,
    @field:Expose @field:SerializedName("selected_destination") val selectedDestination: ModelSelectedDestination?= null,
    @field:Expose @field:SerializedName("checkin_date") val checkinDate: String? = null,
    @field:Expose @field:SerializedName("child_count") val childCount: Int? = null,
    @field:Expose @field:SerializedName("child_ages") val childAges: List<Int>? = null,
): Parcelable
