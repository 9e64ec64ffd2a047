package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

/**
 * Numeric fields such as zoom and price range are kept as strings with "0.0" defaults, so callers
 * must parse them. The three list fields have no defaults and are nullable, so each needs a null
 * check before use; the attributes' items may be null too.
 */
data class ModelSearchData(

	@SerializedName("show_refresh_btn")
	var show_refresh_btn: Boolean = false,

	@SerializedName("screen_title")
	var screenTitle: String = "",

	@SerializedName("map_zoom_level")
	var mapZoomLevel: String = "0.0",

	@SerializedName("price_max_range")
	var priceMaxRange: String = "0.0",

	@SerializedName("price_min_range")
	var priceMinRange: String = "0.0",

	@SerializedName("hotels_attributes")
	var hotelsAttributes: List<HotelsAttributesItem?>?,

	@SerializedName("hotels_outlet_listing")
	var hotelsOutletListing: List<HotelsOutletListingItem>?,

	@SerializedName("search_result_menus_config")
	var searchResultMenusConfig: List<SearchResultMenusConfig>?,

	@SerializedName("exclusive_offers_offset")
	var exclusive_offers_offset: String = "0"

)
