/*
 * Lists filter sections with view types 1 to 5, and the key strings mix snake_case with spaced,
 * capitalised text.
 */
package com.zalmefen.getaways.enums

enum class EnumFiltersSectionIdentifiers(val identifier: String, val viewType: Int) {
    HOTEL_NAME("hotel_name", 1),
    PRICE_RANGE("price_range", 2 ),
    AMENITIES("Amenities", 3),
    HOTEL_TYPES("Hotel types", 4),
    STAR_RATINGS("Star ratings", 5)
}
