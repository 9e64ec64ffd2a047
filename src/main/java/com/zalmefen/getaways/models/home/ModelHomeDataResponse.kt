/*
 * A ViewModel that fetches home data through GetAwaysApisController and publishes the inner data
 * object through LiveData; it is also the Gson wrapper whose data field carries that payload. Call
 * getHomeDataModel before loadHomeData, because the callbacks write to the lateinit LiveData that
 * is created there.
 */
package com.zalmefen.getaways.models.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.VolleyCallListener

class ModelHomeDataResponse : ViewModel(){

    @SerializedName("data")
    var modelHomeDataModel : ModelHomeData? = null

    lateinit var modelHomeLiveDataModel : MutableLiveData<ModelHomeData>

    fun getHomeDataModel() : LiveData<ModelHomeData>{

        // The LiveData is created only once, so repeated calls return the same instance and
        // existing observers stay subscribed.
        if(!::modelHomeLiveDataModel.isInitialized)
            modelHomeLiveDataModel = MutableLiveData()

        return modelHomeLiveDataModel
    }

    fun loadHomeData() {


        GetAwaysApisController.getHomeDataFromApi(object : VolleyCallListener<ModelHomeDataResponse> {
            override fun onError(errorModel: ModelHomeDataResponse?) {

                // On an error, the data from the error body is still published and may be null; a
                // missing error body publishes null.
                if (errorModel != null) {
                    modelHomeLiveDataModel.value = errorModel.modelHomeDataModel
                } else {
                    modelHomeLiveDataModel.value = null
                }

            }

            override fun onResponse(objectResponse: ModelHomeDataResponse?) {

                // A null response leaves the current value unchanged, unlike the error path.
                if (objectResponse != null) {
                    modelHomeLiveDataModel.value = objectResponse.modelHomeDataModel
                }
            }

        })


    }

}
