/*
 * Holds a booking enquiry result: status fields plus a nested BookingEnquiryData payload.
 */
package com.zalmefen.getaways.models.enthoteldetail

data class ModelENTBookingEnquiry(
    val cmd: String,
    val code: Int,
    val `data`: BookingEnquiryData,
    val http_response: Int,
    val message: String,
    val success: Boolean
)
