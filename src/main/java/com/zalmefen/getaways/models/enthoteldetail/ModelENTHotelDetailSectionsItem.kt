/*
 * Describes one section of a hotel detail screen as parsed from JSON by Gson, which fills each
 * property from the key named in its SerializedName annotation. A single flat type carries the
 * fields for every kind of section: title and description, merchant and map location, amenities
 * and details lists, read-more text, the how-it-works popup, purchase identifiers, offers and
 * expand limits. Flags such as isPingedSection, isDeliverySection and isExclusiveOffer mark which
 * kind a section is.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.hoteldetails.DetailsItem

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can build through it, and a missing key then keeps its default, for example 13 for
 * mapZoomLevel, 9 for expandMaxLimit and false for the Boolean flags. isShowMore is the only var
 * and has no SerializedName, so Gson uses the plain field name for it. It can be changed after
 * parsing without a copy. Because it sits in the primary constructor, changing it also changes
 * equals and hashCode.
 */
data class ModelENTHotelDetailSectionsItem(
    @SerializedName("section_title")
    val sectionTitle: String? = null,
    @SerializedName("section_identifier")
    val sectionIdentifier: String? = null,
    @SerializedName("section_description")
    val sectionDetail: String? = null,

    @SerializedName("merchant_rating")
    val rating: Float? = 0f,
    @SerializedName("merchant_detail")
    val merchantDetail: String? = null,
    @SerializedName("merchant_name")
    val hotelName: String? = "",
    @SerializedName("merchant_category_title")
    val hotelType: String? = "",
    @SerializedName("hotel_location")
    val hotelCity: String? = "",

    @SerializedName("merchant_lat")
    val hotelLat: String? = "",
    @SerializedName("merchant_lng")
    val hotelLng: String? = "",
    @SerializedName("hotel_location_text")
    val hotelLocationTitle: String? = "",

    @SerializedName("location_pin_image_url")
    val hotelLocationPin: String? = "",
    @SerializedName("map_zoom_level")
    val mapZoomLevel: Int = 13,

    @SerializedName("amenities")
    val amenitiesList: ArrayList<ModelEATHotelAmenity>? = null,

    @SerializedName("details")
    val details: ArrayList<DetailsItem>? = null,

    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("number_of_characters_to_show")
    val numberOfCharToShow: Int = 0,
    @SerializedName("read_more_text")
    val readMoreText: String? = null,
    @SerializedName("read_more_text_color")
    val readMoreTextColor: String? = "",
    @SerializedName("how_it_work_popup")
    val howItWorkPopup: HowItWorkPopup? = null,
    @SerializedName("product_sku")
    val productSku: String? = null,
    @SerializedName("purchase_product_id")
    val purchaseProductId: String? = null,
    @SerializedName("is_show_purchase_button")
    val isShowPurchaseButton: Boolean? = null,
    @SerializedName("product_id")
    val productId: Int = 0,
    @SerializedName("show_how_it_works_button")
    val showHowItWorksButton: Boolean? = false,

    @SerializedName("section_sub_title")
    val sectionSubTitle: String? = null,
    @SerializedName("how_it_works_button_text")
    val howItWorksButtonText: String? = null,
    @SerializedName("offers_to_display")
    val offersToDisplay: ArrayList<OffersToDisplayItem>? = null,

    @SerializedName("collapse_button_image_url")
    val collapseButtonImageUrl: String? = "https://i.ibb.co/m9ny95y/three-dots-more-indicator.png",
    @SerializedName("expand_button_image_url")
    val expandButtonImageUrl: String? = "https://i.ibb.co/m9ny95y/three-dots-more-indicator.png",
    @SerializedName("should_show_expand_button")
    val shouldShowExpandButton: Boolean = false,
    @SerializedName("expand_max_limit")
    val expandMaxLimit: Int? = 9,
    @SerializedName("how_it_works_button_text_color")
    val howItWorksButtonTextColor: String? = null,
    @SerializedName("is_pinged_section")
    val isPingedSection: Boolean = false,
    @SerializedName("is_delivery_section")
    val isDeliverySection: Boolean = false,
    @SerializedName("is_exclusive_offer")
    val isExclusiveOffer: Boolean = false,
    var isShowMore: Boolean = false

)
