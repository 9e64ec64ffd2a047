/*
 * Declared with out T, so a BookingOutput of a response type passes where BookingOutput<Any> is
 * expected, as in showBookings.
 */
package com.zalmefen.getaways.mybooking

/**
 * The outcome of a bookings request as MyBookingViewModel posts it: Success with the response
 * (which may be null) or Error with the failed response.
 */
sealed class BookingOutput<out T> {

    data class Success<out T>(val output: T?) : BookingOutput<T>()

    data class Error<out T>(val error: T) : BookingOutput<T>()
}
