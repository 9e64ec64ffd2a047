/*
 * Holds a travel date range as two Long values plus four display strings that views observe
 * through data binding; each string setter stores its value and then notifies its own BR id.
 */
package com.zalmefen.getaways.models.filteruserconfiguration

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.BR

/**
 * Only the two constructor Longs take part in the generated equals, hashCode, copy and toString,
 * so instances with equal dates but different formatted text compare equal.
 */
data class FilterUserTraverllerTime(var startDateMilli : Long?= 0, var endDateMilli : Long ?= 0): BaseObservable() {

    @Bindable
    @SerializedName("dateDifferenceFormatted")
    var dateDifferenceFormatted: String? = null
    set(value) {
        // The field is written before notifying, so an observer that reads the property on change
        // sees the new value.
        field = value
        notifyPropertyChanged(BR.dateDifferenceFormatted)
    }

    @Bindable
    @SerializedName("dateDifferenceFormattedForCalender")
    var dateDifferenceFormattedForCalender: String? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.dateDifferenceFormattedForCalender)
    }

    @Bindable
    @SerializedName("endDateFormatted")
    var endDateFormatted : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.endDateFormatted)
        }


    @Bindable
    @SerializedName("startDateFormatted")
    var startDateFormatted : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.startDateFormatted)
        }


}
