/*
 * Keeps a session countdown and the last search parameters as process-wide state. createAndStart
 * restarts the timer, which sets sessionExpired to true when it runs out, and stop resets it to
 * false. setParams keeps the cin_date, cout_date, search_type_id and rooms entries so
 * isSameParamsApiCall can tell whether a new request repeats them.
 */
package com.zalmefen.getaways.utils

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData

object TimerSingleton {

    private var sessionExpired = MutableLiveData<Boolean>()
    private lateinit var countDownTimer: CountDownTimer
    private const val TAG = "TimerSingleton"
    private var apiRequestParams : Map<String,String> = mapOf<String,String>()
    private var previousFilteredParam : Map<String,String> = mapOf<String,String>()

    fun createAndStart(minutes: Int) {
        // Cancelling first keeps only one timer running; e.g. 15 minutes gives 900000 ms, ticking
        // each second with nothing done per tick.
        stop()
        countDownTimer = object : CountDownTimer((minutes * 60 * 1000).toLong(), 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                sessionExpired.value = true
            }
        }
        countDownTimer.start()
    }

    fun getParame() : Map<String,String>{
        return previousFilteredParam
    }

    fun getSessionExpired(): MutableLiveData<Boolean>{
        return sessionExpired
    }

     fun isSameParamsApiCall(map: HashMap<String, String>) : Boolean{
        // Only these four keys take part, so other entries in map never affect the result.
        val filteredParamsMap = map.filterKeys {
            it == "cin_date" || it == "cout_date" || it == "search_type_id" || it == "rooms"
        }

         return filteredParamsMap.toString() == previousFilteredParam.toString()

    }


    fun setParams(params : Map<String,String>) {
        this.apiRequestParams = params
        this.previousFilteredParam = apiRequestParams.filterKeys { it == "cin_date" || it == "cout_date" || it == "search_type_id" || it == "rooms" }
    }


    fun stop() {
        // The isInitialized check covers the first call, before any timer exists; setting value
        // means stop must run on the main thread.
        if(::countDownTimer.isInitialized)
        countDownTimer.cancel()
        sessionExpired.value = false
    }

}
