/*
 * Carries the data for a merchant inquiry screen, which Gson fills from the JSON keys below:
 * texts, an icon, the bottom text color and the offers a user can choose. The class and its nested
 * offers are Parcelable, so the whole object can be put into a Bundle.
 */
package com.zalmefen.getaways.models.enthoteldetail

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * merchantId has no SerializedName and is a var that defaults to -1, so it can be set after
 * parsing. The offer list stays null, not empty, when its key is missing.
 */
@Parcelize
data class ModelEntHotelDetailInquiry(
    @SerializedName("merchant_inquiry_text")
    val merchantInquiryText: String? = null,
    @SerializedName("merchant_inquiry_icon")
    val merchantInquiryIcon: String? = null,
    @SerializedName("merchant_inquiry_submit_button_text")
    val inquiryButtonText: String? = null,
    @SerializedName("merchant_inquiry_navigation_title_text")
    val inquiryScreenTitle: String? = null,
    @SerializedName("merchant_inquiry_bottom_text_color")
    val inquiryBottomColor: String? = null,
    @SerializedName("merchant_inquiry_form_title_text")
    val formTitle: String? = null,
    @SerializedName("merchant_inquiry_bottom_text")
    val bottomText: String? = null,
    @SerializedName("merchant_available_offers_for_inquiry")
    val modelEntHotelDetailEnquireOffer: ArrayList<ModelEntHotelDetailInquireOffer>? = null,
    var merchantId: Long? = -1
) : Parcelable
