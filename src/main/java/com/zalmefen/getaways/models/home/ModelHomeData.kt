/*
 * Payload held in the home response's data field: the booking search header, the list of home
 * sections, and a currency list left untyped as Any.
 */
package com.zalmefen.getaways.models.home

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

class ModelHomeData : BaseObservable(){


    @SerializedName("main_booking_search")
    var mainBookingSearch : ModelHomeMainBookingSearch? = null

    @SerializedName("home_sections")
    var homeSections : ArrayList<ModelHomeSection>? = null


    @SerializedName("currency_list")
    var currencyList : Any? = null

}
