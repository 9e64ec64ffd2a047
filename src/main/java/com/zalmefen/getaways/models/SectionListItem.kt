/*
 * Holds one item of a listing section as read from JSON by Gson, with each property bound to its
 * snake_case key through @SerializedName. It carries display text, image URLs, prices, rating,
 * coordinates, banner styling and flags, plus nested merchant details, info sections and string
 * maps of API and cancellation parameters. Only lat and lng are var, so code holding an item can
 * change its coordinates after parsing while everything else stays fixed.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.hotelslisting.ModelMerchantDetails
import java.util.HashMap

/**
 * Because infoSections and apiParams have no defaults, Kotlin generates no no-argument
 * constructor, so Gson builds instances without running this constructor; a key missing from the
 * JSON then leaves its field null, false or zero instead of the default written here, even for
 * non-null String types. Prices and percentages stay as strings, so any arithmetic must parse them
 * first.
 */
data class SectionListItem(

    @SerializedName("stay_duration_price_text")
    val stayDurationPriceText: String = "",

    @SerializedName("room_rating")
    val roomRating: Float = 0.0f,

    @SerializedName("show_offer_banner")
    val showOfferBanner: Boolean = false,

    @SerializedName("room_review_image_url")
    val roomReviewImageUrl: String = "",

    @SerializedName("sub_title")
    val subTitle: String = "",

    @SerializedName("lng")
    var lng: String? = "",

    @SerializedName("actual_price")
    val actualPrice: String = "",

    @SerializedName("cancel_policy_params")
    val cancelPolicyParams: HashMap<String, String>? = null,

    @SerializedName("merchant_detail")
    val merchantDetails: ModelMerchantDetails? = null,

    @SerializedName("image_url")
    val imageUrl: String = "",

    @SerializedName("hotel_id")
    val hotelId: Int = 0,

    @SerializedName("merchant_id")
    val merchantId: Long? = 0,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("discounted_price")
    val discountedPrice: String = "",

    @SerializedName("discount_percentage")
    val discountedPercent: String = "",

    @SerializedName("info_sections")
    val infoSections: List<InfoSectionsItem>?,

    @SerializedName("api_params")
    val apiParams: HashMap<String, String>,

    @SerializedName("offer_banner_text")
    val offerBannerText: String = "",

    @SerializedName("outlet_id")
    val outletId: Long? = 0,

    @SerializedName("room_reviews")
    val roomReviews: String = "",

    @SerializedName("call_img_url")
    val callImgUrl: String = "",

    @SerializedName("stay_duration_text")
    val stayDurationText: String = "",

    @SerializedName("is_hww")
    val isHww: Boolean = false,

    @SerializedName("lat")
    var lat: String? = "",

    @SerializedName("offer_banner_image")
    val offerBannerImage: String = "",

    @SerializedName("analytics_source_type")
    val analytics_source_type: String? = "",

    @SerializedName("search_position")
    val search_position: String? = "",

    @SerializedName("title_text_color")
    val titlTextColor: String = "",


    @SerializedName("banner_button_title_color")
    val bannerBtnTitleColor: String = "",

    @SerializedName("banner_button_background_image")
    val bannerBgImg: String = "",

    @SerializedName("banner_button_accessory_image")
    val bannerArrowImg: String = "",

    @SerializedName("banner_button_title")
    val bannerBtnTitle: String = "",

    @SerializedName("show_banner_button")
    val showBannerBtn: Boolean = false,

    @SerializedName("is_show_all_tile")
    val showExclusiveOffer: Boolean = false,

    @SerializedName("screen_title")
    val screenTitle: String? = null,

    )
