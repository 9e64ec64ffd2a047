/*
 * Names hotel details sections, each pairing a string key with a unique int from 1 to 10 in
 * declaration order. Because the ints start at 1, each equals its ordinal plus one.
 */
package com.zalmefen.getaways.enums

enum class EnumHotelDetailsIdentifiers(val identifer: String, val intIdentifier: Int) {
    SECTION_HOTEL_ROOM_ITEM("section_hotel_room_item", 1),
    SECTION_HOTEL_FEATURES("features", 2),
    SECTION_HOTEL_AMENITIES("amenities", 3),
    SECTION_HOTEL_ROOMS("rooms", 4),
    SECTION_HOTEL_DETAILS("details", 5),
    SECTION_HOTEL_REVIEWS("reviews", 6),
    SECTION_HOTEL_CONTACTS("contacts", 7),
    SECTION_HOTEL_HEADER("header", 8),
    SECTION_HOTEL_LOCATION("location", 9),
    SECTION_HOTEL_TRAVEL_DETAIL("travellers_detail", 10)
}
