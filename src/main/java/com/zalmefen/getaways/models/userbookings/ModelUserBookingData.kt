/*
 * Groups the bookings screen payload: previous and upcoming section lists, a list for
 * empty-booking sections and a screen title, each mapped from a snake_case JSON key.
 */
package com.zalmefen.getaways.models.userbookings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The booking_sections key fills userBookingEmptySectionList; every field defaults to null, so a
 * missing key leaves null and callers must null-check each list.
 */
data class ModelUserBookingData(
    @Expose @SerializedName(value = "previous_section") val previousSectionList: ArrayList<ModelSection>? = null,
    @Expose @SerializedName(value = "upcoming_section") val upcomingSectionList: ArrayList<ModelSection>? = null,
    @Expose @SerializedName(value = "booking_sections") val userBookingEmptySectionList: ArrayList<ModelSectionEmptyBooking>? = null,
    @Expose @SerializedName(value = "screen_title") val screenTitle: String?=null
)
