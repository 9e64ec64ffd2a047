/*
 * Describes one special-offer hotel card as Gson reads it from JSON, with each property bound to a
 * snake_case key through @SerializedName. Most fields are display values: price strings, colors,
 * texts and image links. Numeric counterparts sit beside some of them, such as integer price
 * amounts and Double start and end dates. The nested InfoSection list and WebApiParams object are
 * built by the same Gson pass. The ModelPreSelectedHomeContent link is the only mutable property,
 * so it can be set after parsing.
 */
package com.zalmefen.getaways.models.deals

import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.configurationdata.ModelPreSelectedHomeContent

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also generates a no-argument
 * constructor. Gson can call it, and a key missing from the JSON then keeps its default: an empty
 * string, zero, false or an empty list. Gson sets fields by reflection, though, so an explicit
 * JSON null can still leave a non-nullable property such as title or webApiParams holding null.
 * Only apiParams and preSelectedHomeContent declare that possibility in their types. apiParams
 * starts as an empty HashMap, and preSelectedHomeContent starts as null until it is parsed or
 * assigned. As a data class, equality and copy() cover all these properties, including the var.
 */
data class SpecialOffersSection(
    @SerializedName("actual_price")
    val actualPrice: String = "",
    @SerializedName("actual_price_amount")
    val actualPriceAmount: Int = 0,
    @SerializedName("analytics_source_type")
    val analyticsSourceType: String = "",
    @SerializedName("api_params")
    val apiParams: HashMap<String, String>? = hashMapOf(),
    @SerializedName("calendar_bg_color")
    val calendarBgColor: String = "",
    @SerializedName("calendar_text")
    val calendarText: String = "",
    @SerializedName("calendar_text_short")
    val calendarTextShort: String = "",
    @SerializedName("call_img_url")
    val callImgUrl: String = "",
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("discounted_price")
    val discountedPrice: String = "",
    @SerializedName("discounted_price_actual")
    val discountedPriceActual: Int = 0,
    @SerializedName("free_cancellation")
    val freeCancellation: Boolean = false,
    @SerializedName("free_parking")
    val freeParking: Boolean = false,
    @SerializedName("free_wireless_internet")
    val freeWirelessInternet: Boolean = false,
    @SerializedName("hotel_id")
    val hotelId: Int = 0,
    @SerializedName("hotel_max_price")
    val hotelMaxPrice: Int = 0,
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("info_sections")
    val infoSections: List<InfoSection> = listOf(),
    @SerializedName("is_breakfast")
    val isBreakfast: Boolean = false,
    @SerializedName("is_featured")
    val isFeatured: Boolean = false,
    @SerializedName("is_hww")
    val isHww: Boolean = false,
    @SerializedName("lat")
    val lat: String = "",
    @SerializedName("lng")
    val lng: String = "",
    @SerializedName("merchant_id")
    val merchantId: Int = 0,
    @SerializedName("offer_actual_price")
    val offerActualPrice: String = "",
    @SerializedName("offer_currency")
    val offerCurrency: String = "",
    @SerializedName("offer_discount_percentage")
    val offerDiscountPercentage: Int = 0,
    @SerializedName("offer_discount_price")
    val offerDiscountPrice: String = "",
    @SerializedName("offer_end_date")
    val offerEndDate: String = "",
    @SerializedName("offer_end_date_raw")
    val offerEndDateRaw: Double = 0.0,
    @SerializedName("offer_end_month")
    val offerEndMonth: String = "",
    @SerializedName("offer_hotel_name")
    val offerHotelName: String = "",
    @SerializedName("offer_hotel_rating")
    val offerHotelRating: Int = 0,
    @SerializedName("offer_location_name")
    val offerLocationName: String = "",
    @SerializedName("offer_percent_off")
    val offerPercentOff: Int = 0,
    @SerializedName("offer_start_date")
    val offerStartDate: String = "",
    @SerializedName("offer_start_date_raw")
    val offerStartDateRaw: Double = 0.0,
    @SerializedName("offer_start_month")
    val offerStartMonth: String = "",
    @SerializedName("offer_tag_bg_color")
    val offerTagBgColor: String = "",
    @SerializedName("offer_tag_text")
    val offerTagText: String = "",
    @SerializedName("outlet_id")
    val outletId: Int = 0,
    @SerializedName("per_night_text")
    val perNightText: String = "",
    @SerializedName("room_rating")
    val roomRating: Int = 0,
    @SerializedName("room_review_image_url")
    val roomReviewImageUrl: String = "",
    @SerializedName("room_review_url")
    val roomReviewUrl: String = "",
    @SerializedName("room_reviews")
    val roomReviews: String = "",
    @SerializedName("show_offer_banner")
    val showOfferBanner: Boolean = false,
    @SerializedName("stay_duration_price_text")
    val stayDurationPriceText: String = "",
    @SerializedName("stay_duration_text")
    val stayDurationText: String = "",
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("web_api_params")
    val webApiParams: WebApiParams = WebApiParams(),
    @SerializedName("offer_banner_color")
    val offer_banner_text: String = "",
    @SerializedName("offer_banner_text")
    val offerBanerText: String = "",
    @SerializedName("pre_selected_home_content")
    var preSelectedHomeContent : ModelPreSelectedHomeContent ?= null
)
