/*
 * Lists six categories, each holding a readable label with spaces and capitals rather than a
 * snake_case key.
 */
package com.zalmefen.getaways.enums

enum class EnumENTCategories(val identifier: String){
    CATEGORY_RESTAURANTS("Restaurants and Bars"),
    CATEGORY_TRAVEL("Travel"),
    CATEGORY_BODY("Body"),
    CATEGORY_LEASURE("Leisure"),
    CATEGORY_SERVICES("Services"),
    CATEGORY_RETAIL("Retail")
}
