/*
 * Holds the parsed hotel-detail response and, as a ViewModel, fetches it through
 * GetAwaysApisController. A caller invokes getENTHotelDetailDataModel, which starts the request
 * and returns the LiveData that the callback later fills with the response or the error model.
 */
package com.zalmefen.getaways.models.enthoteldetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.VolleyCallListener

data class ModelENTHotelDetailResponse (
    @SerializedName("data") val data:ModelENTHotelDetailData?=null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null
): ViewModel(){

    /**
     * Replaced by a new instance on every load, so each getENTHotelDetailDataModel call returns a
     * different LiveData and observers of an earlier one see no later results.
     */
    lateinit var modelHotelDetail:MutableLiveData<ModelENTHotelDetailResponse>
    private fun loadHomeData(merchantID:Int,hotelID:Int,outletID:Int,apiParams: HashMap<String, String>?) {

        modelHotelDetail=MutableLiveData()
        GetAwaysApisController.getENTHotelDetailDataFromApi(merchantID,hotelID,outletID,apiParams,object :
            VolleyCallListener<ModelENTHotelDetailResponse> {
            // Both branches post errorModel as it stands, so observers must treat a null value as
            // a failed request.
            override fun onError(errorModel: ModelENTHotelDetailResponse?) {

                if (errorModel!=null) {
                    modelHotelDetail.value=errorModel
                }
                else {
                    modelHotelDetail.value= null
                }
            }

            override fun onResponse(objectResponse: ModelENTHotelDetailResponse?) {
                // A null response posts nothing, so observers see no change.
                if(objectResponse!=null) {
                    modelHotelDetail.value=objectResponse
                }
            }
        })
    }

    fun getENTHotelDetailDataModel(merchantID:Int,hotelID:Int,outletID:Int,apiParams: HashMap<String, String>?):
            LiveData<ModelENTHotelDetailResponse> {
        if (!::modelHotelDetail.isInitialized) {
            modelHotelDetail= MutableLiveData()
        }
        loadHomeData(merchantID,hotelID,outletID,apiParams)
        return modelHotelDetail
    }
}
