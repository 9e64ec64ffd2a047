/*
 * Fetches the user's bookings and exposes the result as LiveData. getUserBooking starts the API
 * call, and its callback wraps the reply in BookingOutput.Success or BookingOutput.Error before
 * posting it to booking. Observers get every result, and calling getUserBooking again issues a new
 * request.
 */
package com.zalmefen.getaways.mybooking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.userbookings.ModelUserBookingResponse

class MyBookingViewModel : ViewModel() {
    var booking: MutableLiveData<BookingOutput<Any>> = MutableLiveData()

    fun getUserBooking() {
        GetAwaysApisController.getUserBookingsDataFromApi(
            object : VolleyCallListener<ModelUserBookingResponse> {
                override fun onError(errorModel: ModelUserBookingResponse?) {
                    // postValue can be called from any thread and delivers the value on the main
                    // thread.
                    booking.postValue(BookingOutput.Error(errorModel as Any))
                }

                override fun onResponse(objectResponse: ModelUserBookingResponse?) {
                    booking.postValue(BookingOutput.Success(objectResponse))
                }
            }
        )
    }
}
