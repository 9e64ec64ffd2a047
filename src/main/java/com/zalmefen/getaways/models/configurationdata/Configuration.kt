/*
 * Holds the app's one in-memory configuration and fills it either from the network through
 * fetchConfig or, when nothing is held yet, from a JSON copy kept in preferences under
 * "api_configuration_model". A successful fetch stores the data and writes that JSON copy. It then
 * pushes the preselected home content and currency into FilterUserConfiguration and reports true
 * to the listener. Missing data or an error reports false. A later fetch replaces whatever
 * getConfig restored from the cache.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.Gson
import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.AppPreference

object Configuration {

    @Volatile
    private lateinit var configuration: ModelConfigurationData

    /**
     * The lock covers only issuing the request, because onResponse runs later, outside this call.
     */
    @Synchronized
    fun fetchConfig(onConfigurationLoadListener: OnConfigurationLoadListener?) {

        GetAwaysApisController.getConfigDataFromApi(object :
            VolleyCallListener<ModelConfiguration> {
            override fun onResponse(objectResponse: ModelConfiguration?) {

                // A response without data reports false and leaves any earlier configuration
                // unchanged.
                if (objectResponse?.data != null) {
                    configuration = objectResponse.data!!
                    // Cache the configuration so it can be restored without the network
                    try {
                        GetAways.context?.let {
                            AppPreference.setValueForKey(
                                context = it,
                                "api_configuration_model",
                                Gson().toJson(configuration)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    GetAways.context?.let {
                        FilterUserConfiguration.setPreSelectedContent(
                            context = it,
                            configuration.preSelectedHomeContent
                        )
                        // Falls back to "AED" when there is no selected currency or its id is
                        // null.
                        FilterUserConfiguration.userCurrency = (
                            configuration.userSelectedCurrency?.id ?: "AED"
                        )
                    }

                    onConfigurationLoadListener?.onConfigurationLoadListener(true)
                } else {
                    onConfigurationLoadListener?.onConfigurationLoadListener(false)
                }
            }

            override fun onError(errorModel: ModelConfiguration?) {
                onConfigurationLoadListener?.onConfigurationLoadListener(false)
            }
        })
    }

    @Synchronized
    fun getConfig(): ModelConfigurationData? {
        // The preference cache is read only while nothing is in memory.
        if (!this::configuration.isInitialized) {
            try {
                val localConfiguration = GetAways.context?.let {
                    AppPreference.getValueForKey(
                        context = it,
                        "api_configuration_model",
                        ""
                    )
                }
                // An empty string is the default and also what a failed parse writes back, so
                // either case means there is no cached copy.
                if (localConfiguration.isNullOrEmpty()) {
                    return null
                }
                configuration = Gson()
                    .fromJson(localConfiguration, ModelConfigurationData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                // Blanking the stored JSON after a parse failure keeps the same bad value from
                // being read again on the next call.
                GetAways.context?.let {
                    AppPreference.setValueForKey(
                        context = it,
                        "api_configuration_model",
                        ""
                    )
                }
                return null
            }
        }

        return configuration
    }

    /** The same configuration for the callers that read it as a property. */
    val config: ModelConfigurationData?
        @JvmName("config") get() = getConfig()

    /**
     * Checks only the in-memory field, so unlike getConfig it never restores from the cache.
     */
    @Synchronized
    fun isInitialized():Boolean{
        return this::configuration.isInitialized
    }
}
