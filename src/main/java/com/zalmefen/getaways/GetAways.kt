/*
 * Holds the process-wide configuration and context for the getaways feature and opens its home
 * screen. setContext must run before withConfig, which keeps the configs in memory, saves them as
 * JSON in preferences and starts the home activity. When the in-memory value is unset, getConfigs
 * restores it from that JSON. getVolleyRequestQueue builds one shared request queue on first use.
 */
package com.zalmefen.getaways

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.android.volley.RequestQueue
import com.android.volley.VolleyLog
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.zalmefen.getaways.activites.ActivityGetAwaysHome
import com.zalmefen.getaways.utils.AppPreference

@Keep
@Instrumented
object GetAways {

    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    @Volatile
    private lateinit var getAwaysConfigs: GetAwaysConfigs

    @Volatile
    private lateinit var applicationContext: Context

    private var volleyRequestQueue: RequestQueue? = null

    /**
     * True only after setContext has run and configs were set by withConfig or restored by
     * getConfigs.
     */
    fun isInitialized(): Boolean =
        ::getAwaysConfigs.isInitialized && ::applicationContext.isInitialized

    @JvmStatic
    fun withConfig(configs: GetAwaysConfigs) {
        getAwaysConfigs = configs
        // If the context is unset, getContext throws here and the catch swallows it, so the
        // configs stay in memory but are not saved.
        try {
            GetAways.getContext()?.let {
                val  gson = Gson()
                val  json: String = GsonInstrumentation.toJson(gson, configs)
                AppPreference.setValueForKey(it, "app_configuration_model", json)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // This call is outside the try, so an unset context throws here; NEW_TASK is needed
        // because the stored context may not be an Activity.
        GetAways.getContext()?.let {
            val intent = Intent(it, ActivityGetAwaysHome::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.startActivity(intent)
        }

    }

    fun getConfigs(): GetAwaysConfigs? {
        if (!::getAwaysConfigs.isInitialized){
        try {
            var strConfigModel : String? = GetAways.getContext()?.let {
                AppPreference.getValueForKey(
                    it,
                    "app_configuration_model",
                    ""
                )
            }
            // A missing context gives null and a key that was never saved gives the empty default,
            // and both return null without setting the property.
            if(strConfigModel == null || strConfigModel.isEmpty()){
                return null
            }else{
                val gson = Gson()
                getAwaysConfigs  = GsonInstrumentation.fromJson(gson, strConfigModel, GetAwaysConfigs::class.java)
            }
        }catch (e:Exception){
            // If parsing fails, the property stays uninitialized, so null is returned.
            e.printStackTrace()
            return null
        }
        }
        return getAwaysConfigs
    }


    /** The same configs for the callers that read them as a property. */
    val configs: GetAwaysConfigs?
        @JvmName("configs") get() = getConfigs()

    /** The same context for the callers that read it as a property. */
    val context: Context?
        @JvmName("context") get() = applicationContext

    // Throws if setContext has not been called yet
    fun getContext() : Context?{
        return applicationContext
    }
    fun setContext(context: Context){
        applicationContext = context
    }


    /**
     * Created once from the stored context and then reused; Volley debug logging is turned off at
     * that point.
     */
    fun getVolleyRequestQueue(): RequestQueue?{
        if(volleyRequestQueue==null) {
            volleyRequestQueue = Volley.newRequestQueue(applicationContext)
            VolleyLog.DEBUG = false
        }
        return volleyRequestQueue
    }
}
