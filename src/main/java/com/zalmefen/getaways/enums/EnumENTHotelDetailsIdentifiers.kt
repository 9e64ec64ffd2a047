/*
 * Names hotel detail sections by string and int. The ints skip 4 to 7, and "details" has 2 here
 * but 5 in EnumHotelDetailsIdentifiers.
 */
package com.zalmefen.getaways.enums

enum class EnumENTHotelDetailsIdentifiers(val identifer: String, val intIdentifier: Int) {
    SECTION_ENT_HOTEL_OFFERS_SECTION("offers", 1),
    SECTION_HOTEL_DETAILS("details", 2),
    SECTION_ENT_HOTEL_AMENITIES_SECTION("amenities", 3),
    SECTION_ENT_HOTEL_HEADER("header", 8),
    SECTION_ENT_HOTEL_LOCATION("location", 9),
    SECTION_ENT_HOTEL_TRAVEL_DETAIL("travellers_detail", 10),
}
