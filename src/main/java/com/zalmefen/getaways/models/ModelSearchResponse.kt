/*
 * Wraps ModelSearchResponseData, but success here is a String, not a Boolean.
 */
package com.zalmefen.getaways.models

data class ModelSearchResponse(
    var success: String,
    var message: String,
    var data: ModelSearchResponseData
)
