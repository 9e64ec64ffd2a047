/*
 * Holds one filter option's selection state, analytics and API parameter names, selected and
 * unselected images, ordering, and a currency range.
 */
package com.zalmefen.getaways.models.filters

data class Option(
    var is_selected: Boolean,
    val analytics_param_name: String,
    val analytics_value: String,
    val api_param_name: String,
    var image_url: String,
    var image_url_selected: String,
    var key: String,
    val name: String,
    val order_id: Int,
    var max_range: Int,
    var min_range: Int,
    val currency: String,
    val uid: String
)
