/*
 * Holds shared string keys, a request code and a default locale in one companion object, so other
 * code refers to them by name instead of repeating literals.
 */
package com.zalmefen.getaways.utils

import java.util.Locale

class Constants {

    companion object {
        /**
         * The const val entries are compile-time constants, so their values are copied into each
         * place that reads them.
         */
        const val ARG_HOTEL_ATTRIBUTES = "hotelAttributesFilters"
        const val ARG_IS_OPEN_INQUIRY = "is_open_inquiry_form"
        const val ARG_MERCHANT_DETAILS = "merchant_details"
        const val ARG_MIN_PRICE_VALUE = "minValueSelected"
        const val ARG_MAX_PRICE_VALUE = "maxValueSelected"
        const val HOTEL_DETAIL_UPDATED_REQUEST_CODE = 90

        @JvmField
        val localeDefault: Locale = Locale.ENGLISH

        /**
         * These keys are var, so any code can reassign them at runtime and later readers see the
         * changed value.
         */
        var APP_CATEGORY_ID_KEY: String = "category_id"
        var APP_CATEGORY_TITLE_KEY: String = "category_title"
        @JvmField
        var LOGIN_USER_ID_KEY: String = "LOGIN_USER_ID_KEY"
        @JvmField
        var LOGIN_USER_MEMBER_KEY: String = ""
        var ENTERTAINER_LATITUDE_KEY: String = "latitude"
        var ENTERTAINER_LONGITUDE_KEY: String = "longitude"
        var ENTERTAINER_SYSTEM_LANGUAGE: String = "sys_language"
        val IDENTIFIER_GALLERY: String = "gallery"
        val IDENTIFIER_HOTEL_LONG_DESCRIPTION: String = "hotel_long_description"
        val IDENTIFIER_AMENITY_VERTICAL_LIST: String = "amenity_vertical_list"
        val IDENTIFIER_AMENITY_HORIZONTAL_LIST: String = "amenity_horizontal_list"
        val IDENTIFIER_SORT_MENU: String = "sort_menu_list"
        val IDENTIFIER_SEARCH_TRAVEL_INFO: String = "search_travel_info_list"
        val IDENTIFIER_HOTEL_DETAIL_DESCRIPTION: String = "hotel_detail_description"
        val IDENTIFIER_DESTINATION_SEARCH_OFFER: String = "destination_search_offer"
        val IDENTIFIER_ROOM_ATTRIBUTE: String = "room_attribute_list"

    }


}
