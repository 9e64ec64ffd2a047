package com.zalmefen.getaways.analyticshandlers

/**
 * Enums class for defining tracking use over different screens
 */
enum class EnumAnalyticsScreens(val identifier: String) {
    // User on Home Screen
    //Each screen is tagged with relevant name for tracking
    HOME("home"),

    // User on Destination Search Screen
    DESTINATION_SEARCH("Destination Search"),

    // User on Destination Screen
    DESTINATION("Destination"),

    // User on Hotel Details Screen
    HOTEL_DETAIL("hotel detail"),

    // User on Offer Redemption Screen
    REDEMPTION_CARD("redemption_card"),

    // User on Hotel Checkout Screen
    HOTEL_CHECKOUT("hotel check out"),

    // User on Hotel Map View Screen
    HOTEL_MAP("hotel map"),

    // User on My Booking Screen
    MY_BOOKING("my booking"),

    // User on Map View Based Destination Screen
    MAP_VIEW("Map View")
}
