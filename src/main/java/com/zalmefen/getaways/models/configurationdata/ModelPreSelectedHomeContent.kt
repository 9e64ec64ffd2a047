/*
 * Carries a pre-filled search (destination, rooms, stay dates, API parameters) that Gson reads
 * from JSON and that Android can pass between components as a Parcelable.
 */
package com.zalmefen.getaways.models.configurationdata

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.ModelSearchResult
import com.zalmefen.getaways.models.userbookings.ModelApiParams
import kotlinx.android.parcel.Parcelize

/**
 * All fields default to null, so JSON that lacks a key still parses; only apiParams is read-only
 * once built.
 */
@Parcelize
data class ModelPreSelectedHomeContent(
        @SerializedName("selected_destination")
        @Expose
        var selectetDestination: ModelSearchResult? = null,
        @SerializedName("rooms")
        @Expose
        var rooms: List<ModelPreSelectedHomeContentRoomItem>? = null,
        @SerializedName("checkin_date")
        @Expose
        var checkinDate: String? = null,
        @SerializedName("checkout_date")
        @Expose
        var checkoutDate: String? = null,
        @SerializedName("api_params")
        @Expose
        val apiParams: ModelApiParams? = null
) : Parcelable
