/*
 * Describes an empty-bookings section read from JSON: its title, identifier, a list of entries,
 * and a label and visibility flag for a clear button.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * show_clear_button is a nullable Boolean, so callers must treat null apart from false.
 */
@Parcelize
data class ModelSectionEmptyBooking(
    @field:Expose @field:SerializedName("clear_button_title") var clear_button_title:String? = null,
    @field:Expose @field:SerializedName("section_list") var emptySectionList:List<ModelEmptySection>? = null,
    @field:Expose @field:SerializedName("section_title") var section_title:String? = null,
    @field:Expose @field:SerializedName("section_identifier") var section_identifier:String? = null,
    @field:Expose @field:SerializedName("show_clear_button") var show_clear_button:Boolean? = null,
) : Parcelable
