/*
 * Static helpers over one private SharedPreferences file of configuration strings. The file handle
 * is kept in a static field and opened lazily by whichever method runs first, using the Context
 * passed to it; once it is set, later Context arguments are ignored. setUserConfigValues writes
 * one field of a config API item, and the getters read string values back with their own defaults.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.models.ModelConfigApiResult;

public class AppConfigPreferences {
	
	
	private static final String ENTERTAINER_CONFIG_PREFERENCE_NAME="entertainer_config_preferences";
	
	private static SharedPreferences entertainerConfigPrefs;
	
	public static String getAnylaticsOff(Context context){
		if(entertainerConfigPrefs==null){
			 initializeSharedPreferences(context);
		}
		// Returns the string "true" when nothing has been stored under this key yet.
		return entertainerConfigPrefs.getString("is_anaylictis_off", "true");
	}
	

	public static String getValueForKey(Context context, String key){
		if(entertainerConfigPrefs==null){
			 initializeSharedPreferences(context);
		}
		return entertainerConfigPrefs.getString(key,null);
	}

	private static void initializeSharedPreferences(Context context) {
		entertainerConfigPrefs = context.getSharedPreferences(ENTERTAINER_CONFIG_PREFERENCE_NAME, Context.MODE_PRIVATE);
	}
	
	public synchronized static void setUserConfigValues(Context context,ModelConfigApiResult.ModelConfigItem modelConfigItem){
		SharedPreferences.Editor editor=null;
		try {
			if(entertainerConfigPrefs==null){
				 initializeSharedPreferences(context);
			}
			editor=entertainerConfigPrefs.edit();

			// The else-if chain stores at most one value per call: the first non-empty field in
			// the order analytics, countries, currencies, locations, filters. For example, an item
			// with both countries and filters set writes only the countries key.
			if(!TextUtils.isEmpty(modelConfigItem.getLogAnalytics())){
				editor.putString("is_anaylictis_off", modelConfigItem.getLogAnalytics());
			}else if(!TextUtils.isEmpty(modelConfigItem.getCountries())){
				editor.putString("config_countries_v", modelConfigItem.getCountries());
			}else if(!TextUtils.isEmpty(modelConfigItem.getCurrencies())){
				editor.putString("confiq_currencies_v", modelConfigItem.getCurrencies());
			}else if(!TextUtils.isEmpty(modelConfigItem.getLocations())){
				// Locations are saved with the current app language as a prefix, for example "en_"
				// followed by the locations value.
				editor.putString("config_locations_v",AppPreferences.getSystemLanguage(AppClass.getContext())+"_"+modelConfigItem.getLocations());
			}else if(!TextUtils.isEmpty(modelConfigItem.getFilters())){
				editor.putString("config_filters_v", modelConfigItem.getFilters());
			}

			editor.apply();
		} catch (Exception e) {
			// If an exception is thrown part way through, any value already put is still applied
			// before the trace is printed.
			if(editor != null){
				editor.apply();
			}
			e.printStackTrace();
		}
	}
	
	public static void setValueForKey(Context context, String key, String value){
		if(entertainerConfigPrefs==null){
			 initializeSharedPreferences(context);
		}
		entertainerConfigPrefs.edit().putString(key, value).apply();
	}
}
