/*
 * Holds one item of a home section, parsed by Gson from the JSON keys named in each
 * @SerializedName. Most fields are nullable and start as null. Fields given another starting value
 * keep it when their key is absent, because the class's no-arg constructor runs before Gson fills
 * the fields.
 */
package com.zalmefen.getaways.models.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.ModelSearchSectionTravelDetail

class ModelHomeSectionItem {
    @SerializedName("from_text")
    var from_text: String? = null

    @SerializedName("price_text")
    var price_text: String? = null

    @SerializedName("per_night_text")
    var per_night_text: String? = null

    @SerializedName("item_title")
    var itemTitle: String? = null

    @SerializedName("item_actual_price")
    var itemActualPrice: String? = null

    @SerializedName("item_discount_price")
    var itemDiscountPrice: String? = null

    @SerializedName("item_image_url")
    var itemImageUrl: String? = null

    @SerializedName("item_rating_image")
    var itemRatingImage: String? = null

    @SerializedName("item_rating")
    var itemRating: String? = null

    @SerializedName("deep_link")
    var deepLink: String? = null

    /**
     * Each entry is a ModelSearchSectionTravelDetail; the list stays null, not empty, when the key
     * is absent.
     */
    @Expose
    @SerializedName("attributed_travel_info")
    var listAttr: List<ModelSearchSectionTravelDetail>? = null

    @SerializedName("item_description")
    var itemDescription: String? = null

    @SerializedName("item_list")
    var itemList: List<ModelHomeSectionItemListItem>? = null

    @SerializedName("show_offer_text")
    var show_offer_text: String? = null

    @SerializedName("should_open_deeplink")
    var should_open_deeplink: Boolean? = false

    /**
     * Starts as an empty map, so a missing key leaves it empty rather than null.
     */
    @Expose
    @SerializedName("api_params")
    val apiParams = HashMap<String, String>()

    @Expose
    @SerializedName("analytics_source_type")
    val analytics_source_type: String? = ""

    @Expose
    @SerializedName("search_position")
    val search_position: String? = ""

    @Expose
    @SerializedName("sort_type")
    val sortType: String? = ""

    /**
     * Zero when the key is absent; entityId returns this value whenever entity_id is missing.
     */
    @Expose
    @SerializedName("hotel_id")
    val hotel_id: Int? = 0

    /**
     * The parsed "entity_id", else the parsed hotel_id: Gson writes the fields after the object is
     * built, so the fallback is read when asked for.
     */
    @Expose
    @SerializedName("entity_id")
    val entityId: Int? = null
        get() = field ?: hotel_id
}
