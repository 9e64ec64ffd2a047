/*
 * Describes one room of the pre-filled search, with its guest counts and room labels; Gson maps it
 * to JSON, and Android can pass it as a Parcelable.
 */
package com.zalmefen.getaways.models.configurationdata

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Counts are nullable Ints, so callers must handle a missing count apart from zero.
 */
@Parcelize
data class ModelPreSelectedHomeContentRoomItem(
        @SerializedName("adults_count")
        @Expose
        var adultsCount: Int? = null,
        @SerializedName("child_count")
        @Expose
        var childCount: Int? = null,
        @SerializedName("room_no")
        @Expose
        var roomNo: String? = null,
        @SerializedName("room_title")
        @Expose
        var roomTitle: String? = null
) : Parcelable
