/*
 * Holds one room entry from the hotel-details JSON, parsed by Gson through the snake_case keys in
 * each SerializedName annotation and passed between Android components as a Parcelable generated
 * by Parcelize. Every property has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use, which keeps those defaults for keys absent from the JSON. An explicit JSON null
 * still replaces a nullable default, so book_now_title: null gives a null bookNowTitle rather than
 * "Book Now".
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * Parcelize writes bookingCartParams, marked RawValue, with Parcel.writeValue at runtime, so
 * whatever Gson stores there must be a type Parcel can write or parceling fails. Some property
 * names differ from their keys, such as optionsList from room_list, so only the annotation string
 * controls parsing.
 */
@Parcelize
data class RoomsItem(

    @SerializedName("room_id") val roomId: Int? = null,
    @SerializedName("room_rating") val roomRating: Double? = null,
    @SerializedName("show_offer_banner") val showOfferBanner: Boolean? = null,
    @SerializedName("actual_price") val actualPrice: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("info_sections") val infoSections: List<InfoSectionsItem?>? = null,
    @SerializedName("info_title") val infoTitle: String? = null,
    @SerializedName("info_title_text_color") val infoTitleTextColor: String? = null,
    @SerializedName("room_reviews") val roomReviews: String? = null,
    @SerializedName("stay_duration_text") val stayDurationText: String? = null,
    @SerializedName("is_hww") val isHww: Boolean? = null,
    @SerializedName("info_image_url") val infoImageUrl: String? = null,
    @SerializedName("book_now_title") val bookNowTitle: String? = "Book Now",
    @SerializedName("room_list") val optionsList: List<RoomOption>? = null,
    @SerializedName("hotel_attributes") val attributeList: List<RoomOptionAttribute>? = null,
    @SerializedName("booking_cart_params") val bookingCartParams: @RawValue Any? = null,
    @SerializedName("cancel_policy_params") val cancelPolicyParams: HashMap<String, String>? = null,
    @SerializedName("percent_off_text_color") val percentOffTextColor: String? = null,
    @SerializedName("percent_off_text") val percentOffText: String? = null,
    @SerializedName("is_best_offer") val isBestOffer: Boolean = false,
    @SerializedName("discounted_price") val discountedPrice: String? = null,
    @SerializedName("bg_color") val roomBgColor: String? = null,
    @SerializedName("bg_border_color") val roomBorderColor: String? = null,
    @SerializedName("best_offer_image_url") val bestOfferImageUrl: String? = null,
    @SerializedName("percent_off_bg_color") val percentOffBgColor: String? = null
) : Parcelable
