/*
 * Gives the view types for hotel review rows: header, content and footer, numbered 0 to 2.
 */
package com.zalmefen.getaways.enums

enum class EnumHotelReviews(val viewType: Int) {
    VIEW_TYPE_HEADER(0),
    VIEW_TYPE_CONTENT(1),
    VIEW_TYPE_FOOTER(2)
}
