package com.zalmefen.connect.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmefen.connect.wlutils.WLCompanyConstants;

import java.util.Locale;

/**
 * @Description a class defined for taking values or application settings from
 *              AppPreferences for a particular key with each type of values
 */
public class AppPreferences {

    // define the file name
    private static final String ENTERTAINER_APP_PREFERENCE_NAME = "entertainer_app_preferences";

    // define share preference object
    private static SharedPreferences entertainerAppPrefs;

    /**
     * @Method_Description method is defined for getting whether the app was
     *                     installed from the store
     * @param context
     * @return Boolean
     */
    public synchronized static Boolean getIsAppInstallFromStore(Context context) {
        // The preferences object is created on first use by whichever method runs first;
        // unsynchronized getters can run this check at the same time, which only repeats the same
        // lookup.
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        // Defaults to false when the flag has never been written.
        return entertainerAppPrefs.getBoolean("is_app_install_from_store", false);
    }

    /**
     * @Method_Description method is defined for getting whether the language
     *                     has been changed
     * @param context
     * @return Boolean
     */
    public static Boolean isLanguageChange(Context context) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        return entertainerAppPrefs.getBoolean("is_language_change", false);
    }


    /**
     * @Description method is defined for setting value for any value type that
     *              will be set to AppPreferences according to key value only to
     *              get those values for global usage
     */
    public synchronized static void setValueForKey(Context context, String key,
                                                   String value) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        entertainerAppPrefs.edit().putString(key, value).apply();

    }

    /**
     * @Description method is defined for setting value for any value type that
     *              will be set to AppPreferences according to key value only to
     *              get those values for global usage
     */
    public synchronized static void setValueForKey(Context context, String key,
                                                   int value) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        entertainerAppPrefs.edit().putInt(key, value).apply();
    }

    /**
     * @Description method is defined for setting value for any value type that
     *              will be set to AppPreferences according to key value only to
     *              get those values for global usage
     */
    public synchronized static void setValueForKey(Context context, String key,
                                                   boolean value) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        entertainerAppPrefs.edit().putBoolean(key, value).apply();
    }

    /**
     * @Description method is defined for storing whether the app was
     *              installed from the store
     */

    public synchronized static void setIsAppInstallFromStore(Context context, Boolean value) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        entertainerAppPrefs.edit().putBoolean("is_app_install_from_store", value).apply();

    }

    public synchronized static void setIsLanguageChange(Context context, Boolean value) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }

        entertainerAppPrefs.edit().putBoolean("is_language_change", value).apply();
    }


    /**
     * @Description method is defined for initializing the AppPreferences file
     */
    private static void initializeSharedPreferences(Context context) {
        entertainerAppPrefs = context.getSharedPreferences(
                ENTERTAINER_APP_PREFERENCE_NAME, Context.MODE_PRIVATE);

    }


    /**
     * @Description method is defined for getting int value of id when
     *              setValueForKey method used previously for AppPreferences
     */
    public static int getValueForKey(Context context, String key,
                                     int defaultValue) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        return entertainerAppPrefs.getInt(key, defaultValue);
    }

    /**
     * @Description method is defined for getting boolean value of id when
     *              setValueForKey method used previously for AppPreferences
     */
    public static boolean getValueForKey(Context context, String key,
                                         boolean defaultValue) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        return entertainerAppPrefs.getBoolean(key, defaultValue);
    }

    /**
     * @return String
     * @Description method is defined for getting String value of id when
     * setValueForKey method used previously for AppPreferences
     */
    public static String getValueForKey(Context context, String key) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        return entertainerAppPrefs.getString(key, null);

    }

    public synchronized static void setIsUserLanguagePost(Boolean value, String languageCode,
                                                          String userId, Context context) {

        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }

        // The key joins user and language, for example "User_42_en", so each user and language
        // pair keeps its own flag; a null argument becomes the text "null" in the key.
        entertainerAppPrefs.edit().putBoolean(("User_" + userId + "_" + languageCode), value).apply();

    }

    public static boolean getIsUserLanguagePost(Context context,
                                                String languageCode, String userId) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        // Must build the key exactly as setIsUserLanguagePost does, or the lookup misses and
        // returns false.
        return entertainerAppPrefs.getBoolean("User_" + userId + "_" + languageCode, false);
    }

    public synchronized static void setSystemLanguage(Context context,
                                                      String languageCode) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }

        entertainerAppPrefs.edit().putString("sys_language", languageCode).apply();
    }

    /**
     * @return String
     * @Description method is defined for getting the app language: the device
     * language if supported, otherwise the stored one
     */
    public static String getSystemLanguage(Context context) {

        // The device language takes priority over the stored value whenever it is in the supported
        // list, so setSystemLanguage only matters for unsupported device languages.
        String appLangCode = Locale.getDefault().getLanguage();
        if (WLCompanyConstants.LANGUAGES_CODES.contains(appLangCode)) {
            return appLangCode;
        }

        // Only reached when the device language is unsupported; falls back to "en" when nothing is
        // stored.
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }
        return entertainerAppPrefs.getString("sys_language", "en");
    }


    public synchronized static void setDeviceLongitude(Context context, String deviceLongitudeValue) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }

        entertainerAppPrefs.edit().putString("longitude", deviceLongitudeValue).apply();
    }

    public synchronized static String getDeviceLongitude(Context context) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }

        // Coordinates are stored as strings; "0" is returned when no location has been saved.
        return entertainerAppPrefs.getString("longitude", "0");
    }

    public synchronized static void setDeviceLatitude(Context context, String deviceLatitudeValue) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);
        }

        entertainerAppPrefs.edit().putString("latitude", deviceLatitudeValue).apply();
    }

    public synchronized static String getDeviceLatitude(Context context) {
        if (entertainerAppPrefs == null) {
            initializeSharedPreferences(context);

        }

        // Same rule as longitude: "0" when no latitude has been saved.
        return entertainerAppPrefs.getString("latitude", "0");
    }
}
