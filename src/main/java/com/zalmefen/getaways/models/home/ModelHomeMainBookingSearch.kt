/*
 * Bindable header content for the home booking search, parsed from main_booking_search, with the
 * shared section fields inherited from ModelHomeSectionBase. Each setter stores its value and then
 * notifies its BR id, so bound views refresh whenever a value is assigned.
 */
package com.zalmefen.getaways.models.home

import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.BR

class ModelHomeMainBookingSearch : ModelHomeSectionBase() {


    @Bindable
    @SerializedName("background_image")
    var backgroundImage: String? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.backgroundImage)
    }

    @Bindable
    @SerializedName("date")
    var date: String? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.date)
    }

    @Bindable
    @SerializedName("destination")
    var destination: String? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.destination)
    }

    @Bindable
    @SerializedName("logo_image")
    var logoImage: String? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.logoImage)
    }

    /**
     * Typed as String, so a persons count is shown as received rather than computed.
     */
    @Bindable
    @SerializedName("persons")
    var persons: String? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.persons)
    }
}
