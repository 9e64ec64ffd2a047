/*
 * Builds the server URLs the client calls, from a base URL and a bundle URL that CLibController
 * returns for the configured "flavor". Initializers and the init block run in the order written,
 * so the init block must stay above every property that calls completeBaseUrl(); otherwise reading
 * the lateinit COMPLETE_BASE_URL throws. Endpoint getters rebuild their URL on each read, and the
 * analytics URL comes from Configuration instead.
 */
package com.zalmefen.getaways.communication

import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.utils.CLibController

class GetAwaysApis  {

    companion object {
        private lateinit var BASE_URL: String
        private lateinit var BUNDLE_URL: String
        private lateinit var COMPLETE_BASE_URL: String

        init {
            // Flavor falls back to an empty string when GetAways is not initialized yet or has no
            // "flavor" extra param.
            BASE_URL = CLibController.instance.getBaseUrlOnline(
               if(GetAways.isInitialized()) GetAways.configs?.extraParams?.get("flavor")?: "" else ""
            )
            BUNDLE_URL = CLibController.instance.getBundleUrlOnline(
                if(GetAways.isInitialized()) GetAways.configs?.extraParams?.get("flavor")?: "" else ""
            )
            // Plain concatenation with no separator added, so any slash between the two parts has
            // to come from the returned values.
            COMPLETE_BASE_URL = BASE_URL + BUNDLE_URL
        }

        /**
         * Resolved once, with the same flavor fallback, when the companion object first loads.
         */
        var API_VERSION =
            CLibController.instance.getApiVersion(
                if(GetAways.isInitialized()) GetAways.configs?.extraParams?.get("flavor")?: "" else ""
            )

        val HOTAL_USE_OF_USE_LINKS = "https://www.company.example/hotel-rules-of-use"
        val RULES_OF_USE_LINKS = "https://www.company.example/rules-of-use"

        // The "custom" flavor takes its base URL from the "customUrl" extra param
        private fun completeBaseUrl() : String {
            // The nullable equals returns false for a missing flavor, which falls through to the
            // cached URL. If "customUrl" is missing, endpoints become bare paths such as "/home".
            if(GetAways.configs?.extraParams?.get("flavor").equals("custom")){
                return GetAways.configs?.extraParams?.get("customUrl")?: ""
            }
            return COMPLETE_BASE_URL
        }

        // Getters always rebuild the endpoint from the current base URL
        var HOME_END_POINT: String = completeBaseUrl() + "/home"
            get() = completeBaseUrl() + "/home"
        var SEARCH_DESTINATION_END_POINT: String = completeBaseUrl() + "/destinations"
            get() = completeBaseUrl() + "/destinations"
        var HOTEL_LISTING_END_POINT: String = completeBaseUrl() + "/hotels_listing"
            get() = completeBaseUrl() + "/hotels_listing"
        var HOTEL_LISTING_END_POINT_CACHE: String = completeBaseUrl() + "/hotels_listing_cache"
            get() = completeBaseUrl() + "/hotels_listing_cache"
        var SPECIAL_OFFERS_END_POINT: String = completeBaseUrl() + "/special_offers"
            get() = completeBaseUrl() + "/special_offers"
        var CONFIG_END_POINT: String = completeBaseUrl() + "/config"
            get() = completeBaseUrl() + "/config"
        /**
         * Unlike the other paths, this one ends with a slash.
         */
        var HOTEL_DETAIL_END_POINT: String = completeBaseUrl() + "/hotel_details/"
            get() = completeBaseUrl() + "/hotel_details/"
        var USER_BOOKINGS: String = completeBaseUrl() + "/user_bookings"
            get() = completeBaseUrl() + "/user_bookings"
        var FILTERS: String = completeBaseUrl() + "/filters"
            get() = completeBaseUrl() + "/filters"
        var CANCEL_POLICY_END_POINT: String = completeBaseUrl() + "/cancel_policy"
            get() = completeBaseUrl() + "/cancel_policy"
        var BOOKING_ENQUIRY: String = completeBaseUrl() + "/booking_inquiry"
            get() = completeBaseUrl() + "/booking_inquiry"
        var SEARCH_DESTINATION_CLEAR_HISTORY: String = completeBaseUrl() + "/clear_history"
            get() = completeBaseUrl() + "/clear_history"
        var REDEEM_OFFER: String = completeBaseUrl() + "/redemptions"
            get() = completeBaseUrl() + "/redemptions"
        /**
         * Uses the config's analyticsUrl, read on every access, with no separator added before
         * "analytics".
         */
        var ANALYTICS_END_POINT = "analytics"
            get() = Configuration.getConfig()?.analyticsUrl + "analytics"

        // Google Map DIRECTION CONFIGURATIONS
        val GOOGLE_MAP_DIRECTION_INTENT_URL = "http://maps.google.com/maps?daddr=%f,%f"
    }

}
