/*
 * Holds one inquiry offer option, which Gson fills from the JSON keys below and which @Parcelize
 * makes Parcelable. The radio button image URLs and selectedPosition are var, so they can be
 * changed after parsing.
 */
package com.zalmefen.getaways.models.enthoteldetail

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * selectedPosition has no SerializedName, so Gson matches it by its own field name. Its default is
 * -1.
 */
@Parcelize
data class ModelEntHotelDetailInquireOffer(
    @SerializedName("inquiry_radio_button_selected_image_url")
    var selectedRadioBtImageUrl: String? = null,
    @SerializedName("inquiry_radio_button_unselected_image_url")
    var unSelectedRadioBtImageUrl: String? = null,
    @SerializedName("inquiry_offer_title")
    val offerTitle: String? = null,
    @SerializedName("inquiry_offer_image_url")
    val offerImageUrl: String? = null,
    @SerializedName("offer_type")
    val offerType: Int? = null,
    @SerializedName("inquiry_offer_type")
    val enquireOfferType: Int? = null,
    var selectedPosition: Int = -1
): Parcelable
