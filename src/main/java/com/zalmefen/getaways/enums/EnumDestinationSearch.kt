/*
 * Names the destination search sections, pairing each string key with an int from 0 to 4 that
 * matches declaration order.
 */
package com.zalmefen.getaways.enums

enum class EnumDestinationSearch(val sectionIdentifier: String, val sectionIntIdentifier: Int) {
    SEARCH_LOCATION_NAME("section_selected_location", 0),
    SECTION_OFFER("section_selected_offers", 1),
    POPULAR_DESTINATION("section_popular_destination", 2),
    RECENT_SEARCH("section_recent_searches", 3),
    SEARCH_NO_RESULT("section_empty_view", 4)
}
