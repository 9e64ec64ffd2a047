/*
 * apiParamName sits outside the constructor, so equals, hashCode and copy ignore it; two ranges
 * that differ only in that name compare equal.
 */
package com.zalmefen.getaways.models.filters

/**
 * The price range picked in the filters; the listing requests send both bounds as text
 * (selected_min_range, selected_max_range). 0 and 0 mean that no range was picked. The filters
 * adapter names it after the price section's option (apiParamName).
 */
data class ModelPriceRangeSelected(
    var currency: String?,
    var minValueSelected: Long?,
    var maxValueSelected: Long?
) {
    var apiParamName: String? = null
}
