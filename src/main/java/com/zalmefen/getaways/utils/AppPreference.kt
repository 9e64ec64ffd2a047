/*
 * Reads and writes string, int, long and boolean values by key in one private SharedPreferences
 * file. The init block tries to open the file through the app-wide context, which may still be
 * null when the object is first touched. Each accessor takes a Context and opens the file from it
 * if the preferences object is still null. Writes go through apply(). Getters pass their fallback
 * straight to SharedPreferences, so a missing key yields that fallback.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.content.SharedPreferences

import com.zalmefen.getaways.GetAways

import kotlin.jvm.JvmStatic

object AppPreference {
    private var ENTERTAINER_GO_APP_PREFERENCE_NAME = "getaways_app_preferences"
    private var getawaysAppPrefs: SharedPreferences?

    init {
        ENTERTAINER_GO_APP_PREFERENCE_NAME = "getaways_app_preferences"
        // If GetAways.context is null here, getawaysAppPrefs stays null until an accessor opens it
        // from its own context.
        getawaysAppPrefs = GetAways.context?.getSharedPreferences(ENTERTAINER_GO_APP_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getDeviceLatitude(context: Context): String? {
        if (getawaysAppPrefs == null) {
            initializeSharedPreferences(context)
        }
        // Latitude is stored and returned as a string, with "0" when nothing has been saved yet.
        return getawaysAppPrefs?.getString(Constants.ENTERTAINER_LATITUDE_KEY, "0")
    }

    @JvmStatic
    fun getDeviceLongitude(context: Context): String? {
        if (getawaysAppPrefs == null) {
            initializeSharedPreferences(context)
        }
        return getawaysAppPrefs?.getString(Constants.ENTERTAINER_LONGITUDE_KEY, "0")
    }

    @JvmStatic
    fun getSystemLanguage(context: Context): String? {
        if (getawaysAppPrefs == null) {
            initializeSharedPreferences(context)
        }
        return getawaysAppPrefs?.getString(Constants.ENTERTAINER_SYSTEM_LANGUAGE, "en")
    }

    @JvmStatic
    fun setValueForKey(context: Context, key: String, Value: String): Unit? {
        initializeSharedPreferences(context)
        // apply() queues the write asynchronously, and the result is null only when no preferences
        // object could be obtained.
        return getawaysAppPrefs?.edit()?.putString(key, Value)?.apply()
    }

    @JvmStatic
    fun getValueForKey(context: Context, key: String, defaultValue: String): String? {
        initializeSharedPreferences(context)
        return getawaysAppPrefs?.getString(key, defaultValue)
    }

    @JvmStatic
    fun getValueForKey(context: Context, key: String, defaultValue: Int): Int {
        initializeSharedPreferences(context)
        // The 0 is used only when the preferences object is null, so a missing key still returns
        // defaultValue.
        return getawaysAppPrefs?.getInt(key, defaultValue) ?: 0
    }

    @JvmStatic
    fun getValueForKey(context: Context, key: String, defaultValue: Long): Long {
        initializeSharedPreferences(context)
        return getawaysAppPrefs?.getLong(key, defaultValue) ?: 0
    }

    @JvmStatic
    fun getValueForKey(context: Context, key: String, defaultValue: Boolean): Boolean {
        initializeSharedPreferences(context)
        return getawaysAppPrefs?.getBoolean(key, defaultValue) ?: false
    }

    /**
     * Opens the file at most once; later calls keep the existing instance whichever context they
     * pass.
     */
    private fun initializeSharedPreferences(context: Context) {
        if (getawaysAppPrefs == null) {
            getawaysAppPrefs = context.getSharedPreferences(ENTERTAINER_GO_APP_PREFERENCE_NAME, Context.MODE_PRIVATE)
        }
    }
}
