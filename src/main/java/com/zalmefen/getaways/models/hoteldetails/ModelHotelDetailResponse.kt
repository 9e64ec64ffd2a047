/*
 * Response envelope for hotel details, with data, a success flag and a message, that is also a
 * ViewModel: it fetches that response through GetAwaysApisController and publishes the result as
 * LiveData.
 */
package com.zalmefen.getaways.models.hoteldetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.VolleyCallListener

data class ModelHotelDetailResponse(

        @field:SerializedName("data")
        val modelHotelDetailData: ModelHotelDetailData? = null,

        @field:SerializedName("success")
        val success: Boolean? = null,

        @field:SerializedName("message")
        val message: String? = null

) : ViewModel() {
    /**
     * loadData replaces this holder on every load, so each call to getHotelDetailDataModel returns
     * a new LiveData, and observers of an earlier one receive no later results.
     */
    lateinit var modelHotelDetail: MutableLiveData<ModelHotelDetailResponse>

    private fun loadData(hotelID: Int, apiParams: HashMap<String, String>?) {
        modelHotelDetail = MutableLiveData()
        GetAwaysApisController.getHotelDetailDataFromApi(hotelID, apiParams, object : VolleyCallListener<ModelHotelDetailResponse> {
            // A failure with no error model publishes null, so observers must accept a null value.
            override fun onError(errorModel: ModelHotelDetailResponse?) {
                if (errorModel != null) {
                    modelHotelDetail.value = errorModel
                } else {
                    modelHotelDetail.value = null
                }
            }

            // A null success payload publishes nothing, so the fresh holder stays unset and
            // observers are never called.
            override fun onResponse(objectResponse: ModelHotelDetailResponse?) {
                if (objectResponse != null) {
                    modelHotelDetail.value = objectResponse
                }
            }
        })

    }

    fun getHotelDetailDataModel(hotelID: Int, apiParams: HashMap<String, String>?): LiveData<ModelHotelDetailResponse> {
        if (!::modelHotelDetail.isInitialized) {
            modelHotelDetail = MutableLiveData()
        }
        loadData(hotelID, apiParams)
        return modelHotelDetail

    }
}
