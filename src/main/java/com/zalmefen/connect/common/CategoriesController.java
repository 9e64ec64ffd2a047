/*
 * Caches category records keyed by API name in a static map, backed by a JSON list stored in a
 * private SharedPreferences file. Most lookups first load the map from preferences when it is
 * still null, then read one field of the matching record. setCategories replaces the map right
 * away and writes the JSON on a background thread. When the map or an entry is missing, lookups
 * return a fallback: the given name, null, -1, "" or "All".
 */
package com.zalmefen.connect.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.models.ModelCategoryItem;
import com.zalmefen.connect.models.ModelHomeSectionTileItem;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadHandlers;

import java.util.HashMap;
import java.util.List;

@Instrumented
public class CategoriesController {

    /**
     * Stays null while nothing is stored, so each lookup tries to load from preferences again
     * until data exists or setCategories fills it.
     */
    private static HashMap<String, ModelCategoryItem> categoriesHashMap;

    private static final String CATEGORIES_APP_PREFERENCE_NAME = "categories_app_preferences";
    private static final String CATEGORIES_PREF_JSON_KEY = "categories_json_key";
    private static SharedPreferences categoriesAppPrefs;

    /**
     * Returns the record's analytics name, or the given apiName when the map or the entry is
     * missing.
     */
    public static String getAnalyticsCategoryName(String apiName) {
        initialiseCategories();
        String name = apiName;
        if (categoriesHashMap != null) {
            ModelCategoryItem categoryItem = categoriesHashMap.get(apiName);
            if (categoryItem != null) {
                name = categoryItem.getAnalyticsCategoryName();
            }
            return name;
        }
        return name;
    }

    /**
     * Rebuilds the map from stored JSON, keyed by each item's API name, so a repeated name keeps
     * the later item; returns null when nothing is stored or parsing yields null, and an empty map
     * for an empty list.
     */
    private static HashMap<String, ModelCategoryItem> getCategoriesFromPreference() {
        if (categoriesAppPrefs == null) {
            initializeSharedPreferences();
        }
        String categoriesJsonString = categoriesAppPrefs.getString(CATEGORIES_PREF_JSON_KEY, null);

        HashMap<String, ModelCategoryItem> categoryItems = null;
        if (categoriesJsonString != null) {
            List<ModelCategoryItem> list = GsonInstrumentation.fromJson(new Gson(), categoriesJsonString, new TypeToken<List<ModelCategoryItem>>() {
            }.getType());
            if (list != null) {
                categoryItems = new HashMap<>();
                for (ModelCategoryItem item : list) {
                    categoryItems.put(item.getApiName(), item);
                }

            }

        }
        return categoryItems;
    }

    /**
     * Unlike the other lookups this does not load from preferences, so it returns apiName
     * unchanged until the map has been filled elsewhere.
     */
    public static String getCategoryApiName(String apiName) {
        String name = apiName;
        if (categoriesHashMap != null) {
            ModelCategoryItem categoryItem = categoriesHashMap.get(apiName);
            if (categoryItem != null) {
                name = categoryItem.getApiName();
            }
            return name;
        }
        return name;
    }

    /**
     * Adds a leading '#' only when the color has none anywhere, e.g. "FF8800" becomes "#FF8800"
     * and "#FF8800" stays as is; unknown names give null.
     */
    public static String getCategoryColor(String apiName) {
        initialiseCategories();
        String color = null;
        if (categoriesHashMap != null) {
            ModelCategoryItem categoryItem = categoriesHashMap.get(apiName);
            if (categoryItem != null) {
                color = categoryItem.getCategoryColor();
            }
            if (color != null && !color.contains("#")) {
                color = "#" + color;
            }
            return color;
        }
        return color;
    }

    public static String getCategoryFeatureImage(String apiName) {
        initialiseCategories();
        if (categoriesHashMap != null) {
            ModelCategoryItem categoryItem = categoriesHashMap.get(apiName);
            if (categoryItem != null) {
                return categoryItem.getFeaturedMerchantIconUrl();
            }
            return null;
        }
        return null;
    }

    /**
     * Returns -1 when the map or the entry is missing.
     */
    public static int getCategoryID(String apiName) {
        initialiseCategories();
        if (categoriesHashMap != null) {
            ModelCategoryItem categoryItem = categoriesHashMap.get(apiName);
            if (categoryItem != null) {
                return categoryItem.getCategoryId();
            }
            return -1;
        }
        return -1;
    }

    public static String getCategoryImage(String apiName) {
        initialiseCategories();
        if (categoriesHashMap != null) {
            ModelCategoryItem categoryItem = categoriesHashMap.get(apiName);
            if (categoryItem != null) {
                return categoryItem.getImage();
            }
            return null;
        }
        return null;
    }

    public static String getCategoryMapIcon(String apiName) {
        initialiseCategories();
        if (categoriesHashMap != null) {
            ModelCategoryItem categoryItem = categoriesHashMap.get(apiName);
            if (categoryItem != null) {
                return categoryItem.getMapPinUrl();
            }
            return null;
        }
        return null;
    }

    public static String getCategoryMapIconInActive(String apiName) {
        initialiseCategories();
        if (categoriesHashMap != null) {
            ModelCategoryItem categoryItem = categoriesHashMap.get(apiName);
            if (categoryItem != null) {
                return categoryItem.getMapPinInvalidUrl();
            }
            return null;
        }
        return null;
    }

    /**
     * Package-private; returns "" rather than null for an unknown name.
     */
    static String getCategoryName(String apiName) {
        initialiseCategories();
        if (categoriesHashMap != null) {
            ModelCategoryItem categoryItem = categoriesHashMap.get(apiName);
            if (categoryItem != null) {
                return categoryItem.getDisplayName();
            }
            return "";
        }
        return "";
    }

    /**
     * HashMap order does not follow the stored list, so the "first" name is whichever key the map
     * yields first; "All" is returned when the map is null or empty.
     */
    public static String getFirstCategoryAPIName() {
        initialiseCategories();
        if (categoriesHashMap != null && categoriesHashMap.size() > 0) {
            return categoriesHashMap.get(categoriesHashMap.keySet().iterator().next()).getApiName();
        } else {
            return "All";
        }


    }

    private static void initialiseCategories() {
        if (categoriesHashMap == null) {
            categoriesHashMap = getCategoriesFromPreference();
        }
    }


    private static void initializeSharedPreferences() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
        categoriesAppPrefs = AppClass.getContext().getSharedPreferences(CATEGORIES_APP_PREFERENCE_NAME, 0);
    }


    /**
     * Serializes and writes on a ThreadHandlers worker, so this returns before the JSON is stored;
     * the in-memory map is already current by then.
     */
    private static void saveCategories(List<ModelCategoryItem> itemList) {
        ThreadHandlers threadHandlers = new ThreadHandlers(AppClass.getContext(), itemList, new OnThreadHandlerListener() {
            @Override
            public void onDoProcess(Context context, Object object) {
                if (object != null) {
                    String localKeywordJson = GsonInstrumentation.toJson(new Gson(), object, new TypeToken<List<ModelCategoryItem>>() {
                    }.getType());
                    if (localKeywordJson != null) {
                        saveCategoriesJSON(localKeywordJson);
                    }
                }
                super.onDoProcess(context);
            }

            @Override
            public void onProcessDone(Context context) {
                super.onProcessDone(context);
            }
        });
        threadHandlers.start();
    }

    private static void saveCategoriesJSON(String json) {
        if (categoriesAppPrefs == null) {
            initializeSharedPreferences();
        }
        // apply() writes to disk asynchronously, and the new value is visible to reads right away.
        categoriesAppPrefs.edit().putString(CATEGORIES_PREF_JSON_KEY, json).apply();
    }

    /**
     * A null list keeps the current map; any other list, even an empty one, replaces it fully.
     */
    public static void setCategories(List<ModelHomeSectionTileItem> itemList) {

        if (itemList != null) {
            categoriesHashMap = new HashMap<>();
            for (ModelCategoryItem item : itemList) {
                categoriesHashMap.put(item.getApiName(), item);
            }
            // tile items are stored as category items
            saveCategories((List) itemList);
        }
    }
}
