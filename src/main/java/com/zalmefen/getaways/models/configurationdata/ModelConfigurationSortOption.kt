/*
 * Describes one sort choice, with a key and a selected flag, that Gson fills from JSON.
 */
package com.zalmefen.getaways.models.configurationdata

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelConfigurationSortOption(
    @field:Expose
    @field:SerializedName("key")
    var key: String,
    @field:SerializedName("title")
    @field:Expose
    var title: String? = null,
    @field:SerializedName("value")
    @field:Expose
    var value: String? = null,
    @field:SerializedName("selected")
    @field:Expose
    var isSelected: Boolean
) : Parcelable
