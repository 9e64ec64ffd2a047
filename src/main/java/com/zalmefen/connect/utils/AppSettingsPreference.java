/*
 * Static typed get and set helpers over a private SharedPreferences file of app settings. Unlike
 * the other preference helpers, these take no Context: the static handle is opened lazily from
 * AppClass.getContext(), so that context must be available before the first call. Writes use
 * apply(), and each getter falls back to a fixed default or to the one supplied.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmefen.acgreatentertainer.AppClass;

public class AppSettingsPreference {

private static final String ENTERTAINER_USER_PREFERENCE_NAME="settings_preferences";
	
	private static SharedPreferences entertainerSettingsPrefs;
	
	/**
	 * The Boolean is unboxed for putBoolean, so passing a null value throws NullPointerException.
	 */
	public synchronized static void setValueForKey(String key, Boolean value){
		if(entertainerSettingsPrefs==null){
			 initializeSharedPreferences();
		}
		entertainerSettingsPrefs.edit().putBoolean(key, value).apply();
	}

	public synchronized static void setValueForKey(String key, int value){
		if(entertainerSettingsPrefs==null){
			 initializeSharedPreferences();
		}
		entertainerSettingsPrefs.edit().putInt(key, value).apply();
	}

	
	public synchronized static void setValueForKey(String key, String value){
		if(entertainerSettingsPrefs==null){
			 initializeSharedPreferences();
		}
		entertainerSettingsPrefs.edit().putString(key, value).apply();
	}
	
	/**
	 * Missing keys read as false for booleans, 0 for integers and null for strings unless a
	 * default is passed. Reading a key with a getter of a different type than it was stored with
	 * throws ClassCastException.
	 */
	public static Boolean getBooleanValueForKey(String key){
		if(entertainerSettingsPrefs==null){
			 initializeSharedPreferences();
		}
		return entertainerSettingsPrefs.getBoolean(key, false);
	}
	
	public static int getIntegerValueForKey(String key){
		if(entertainerSettingsPrefs==null){
			 initializeSharedPreferences();
		}
		return entertainerSettingsPrefs.getInt(key, 0);
	}
	
	public static int getIntegerValueForKey(String key, int defaultValue){
		if(entertainerSettingsPrefs==null){
			 initializeSharedPreferences();
		}
		return entertainerSettingsPrefs.getInt(key, defaultValue);
	}
	
	public static String getStringValueForKey(String key){
		if(entertainerSettingsPrefs==null){
			 initializeSharedPreferences();
		}
		return entertainerSettingsPrefs.getString(key, null);
	}
	
	public static String getStringValueForKey(String key,String defaultValue){
		if(entertainerSettingsPrefs==null){
			 initializeSharedPreferences();
		}
		return entertainerSettingsPrefs.getString(key, defaultValue);
	}

	/**
	 * Has the same effect as setValueForKey(String, int); both write with putInt.
	 */
	public synchronized static void setIntegerValueForKey(String key, int value){
		if(entertainerSettingsPrefs==null){
			 initializeSharedPreferences();
		}
		entertainerSettingsPrefs.edit().putInt(key, value).apply();
	}

	private static void initializeSharedPreferences() {
		entertainerSettingsPrefs = AppClass.getContext().getSharedPreferences(ENTERTAINER_USER_PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The flag is stored as a String and reads as "0" when it has never been set.
	 */
	public static String getIsGPSDialogDisable() {
		if (entertainerSettingsPrefs == null) {
			initializeSharedPreferences();
		}
		return entertainerSettingsPrefs.getString("dont_show_gps_setting", "0");
	}

	public synchronized  static void setIsGPSDialogDisable(String value) {
		if (entertainerSettingsPrefs == null) {
			initializeSharedPreferences();
		}
		entertainerSettingsPrefs.edit().putString("dont_show_gps_setting", value).apply();
	}
}
