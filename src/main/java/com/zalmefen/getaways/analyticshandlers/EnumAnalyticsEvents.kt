package com.zalmefen.getaways.analyticshandlers

/**
 * Enums class for defining tracking use actions over app
 */
enum class EnumAnalyticsEvents(val identifier: String) {
    // User action on Home
    //Each action is tagged with relevant name for tracking
    CLICK_SEARCH("click_search"),
    /**
     * Identifier strings are what gets reported, so renaming a constant is safe but changing its
     * string splits the tracked data.
     */
    CLICK_MY_BOOKING("click_mybooking"),

    // User action on Destination Search
    CLICK_AD_BANNER("click_ad_banner"),
    CLICK_CLEAR_HISTORY("click_clear_history"),
    CLICK_RECENT_SEARCH("click_recent_search"),
    CLICK_HOTEL("click_hotel"),
    CLICK_POPULAR_SEARCH("click_popular_search"),

    // User action on Destination
    CLICK_EDIT_SEARCH("click_edit_search"),
    CLICK_TOP_FILTERS("click_top_filters"),
    CLICK_HOW_IT_WORKS("click_how_it_works"),
    CLICK_SORT_BY("click_sort_by"),
    CLICK_FILTER("click_filter"),
    CLICK_MAP_VIEW("click_map_view"),

    // User action on Hotel Details
    CLICK_HOTEL_OFFERS("click_hotel_offers"),
    CLICK_HOTEL_DETAILS("click_hotel_details"),
    /**
     * The constant says RATES but the identifier is the singular "click_inquire_rate"; the string
     * is what counts.
     */
    CLICK_INQUIRE_RATES("click_inquire_rate"),

    // User action on Hotel Offers
    CLICK_PHONE("click_phone"),
    CLICK_INQUIRE("click_inquire"),
    CLICK_OFFER("click_offer"),
    CLICK_REDEEM("click_redeem"),

    // User action on Offer Redemption
    TYPE_MERCHANT_PIN("type_merchant_pin"),
    REDEMPTION_FAIL("redemption_fail"),
    REDEMPTION_SUCCESS("redemption_success"),

    // User action on Hotel Rooms
    CLICK_HOTEL_ROOMS("click_hotel_rooms"),

    // User action on Hotel Review
    CLICK_REVIEWS("click_reviews"),
    // User action on Hotel Checkout
    CLICK_SEARCH_CRITERIA("click_search_criteria"),
    CLICK_BOOK("click_book"),
    CLICK_BOOK_PAY("click_book_pay"),

    // User action on Hotel Review more
    CLICK_REVIEW_MORE("click_review_more"),

    // User action on Hotel Map View
    CLICK_MAP("click_map"),
    CLICK_DIRECTIONS("click_directions"),

    // User action on my Booking
    CLICK_BOOK_AGAIN("click_book_again"),

   // User action on refreshed Hotel List
    SHOW_REFRESH_BUTTON("show_new_offer_available"),

   // User click on refresh button
    CLICK_REFRESH_BUTTON("click_new_offer_available")

    }
