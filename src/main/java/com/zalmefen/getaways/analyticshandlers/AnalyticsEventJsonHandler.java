/*
 * Builds the JSON body of each analytics event and passes it to AnalyticsEventHandler.logEvent,
 * which stores it on a background thread. Every logEvent overload first checks that analytics is
 * enabled, adds the common fields through appendCommonBodyParams and, for a screen visit, advances
 * the screen sequence counter after handing the event on. The overloads differ in where the event
 * object comes from: a new empty object, one parsed from a string, or one supplied by the caller.
 * Any exception is swallowed, so a failed event is dropped without a trace.
 */
package com.zalmefen.getaways.analyticshandlers;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.zalmefen.getaways.GetAways;
import com.zalmefen.getaways.models.EventSequanceInfoModel;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;
import com.zalmefen.getaways.utils.Connectivity;
import com.zalmefen.getaways.utils.ELog;
import com.zalmefen.getaways.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AnalyticsEventJsonHandler {


    /**
     * Same format as in AnalyticsEventHandler, but returns null on failure without printing.
     */
    private static String getCurrentDate() {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss",
                    Locale.ENGLISH);
            return simpleDateFormat.format(new Date());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads both sequence counters at call time, before the storing task runs. lat and lon are
     * each added when non-null. location_id falls back to an empty string unless the configs and
     * their extra params exist and contain that key. Only JSONException is caught, which leaves
     * the fields already put.
     */
    private static void appendCommonBodyParams(JSONObject dataJsonObject, String screenName, String action) {
        try {
            dataJsonObject.put("sequence_no", EventSequanceInfoModel.getSequence_no());
            if (screenName != null) {
                dataJsonObject.put("current_screen", screenName);
            }
            dataJsonObject.put("screen_sequence_number", EventSequanceInfoModel.getScreen_sequence_number());
            if (action != null) {
                dataJsonObject.put("action", action);
            }
            dataJsonObject.put("created_date", getCurrentDate());
            dataJsonObject.put("network_code", AnalyticsEventHandler.getNetworkType(GetAways.INSTANCE.getContext()));
            if (FilterUserConfiguration.INSTANCE.getDeviceLat() != null) {
                dataJsonObject.put("lat", FilterUserConfiguration.INSTANCE.getDeviceLat());
            }
            if (FilterUserConfiguration.INSTANCE.getDeviceLng() != null) {
                dataJsonObject.put("lon", FilterUserConfiguration.INSTANCE.getDeviceLng());
            }
            dataJsonObject.put("category_id", "HW");
            if (GetAways.INSTANCE.getConfigs() != null) {
                if (GetAways.INSTANCE.getConfigs().getExtraParams() != null) {
                    if (GetAways.INSTANCE.getConfigs().getExtraParams().containsKey("location_id")) {
                        dataJsonObject.put("location_id", GetAways.INSTANCE.getConfigs().getExtraParams().get("location_id"));
                    } else {
                        dataJsonObject.put("location_id", "");
                    }
                } else {
                    dataJsonObject.put("location_id", "");
                }
            } else {
                dataJsonObject.put("location_id", "");
            }
        } catch (JSONException je) {
        }
    }

    /**
     * Starts from an empty object, so the event holds only the common fields.
     */
    public static void logEvent(String screenName, String action, boolean isScreenVisit) {
        if (Utils.IS_ANALYTICS_ENABLED) {
            ELog.logInfo("Mongo", screenName + " : " + action);
            JSONObject dataJsonObject = new JSONObject();
            try {
                appendCommonBodyParams(dataJsonObject, screenName, action);
                AnalyticsEventHandler.logEvent(GetAways.INSTANCE.getContext(), dataJsonObject);
                if (isScreenVisit) {
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
                }
            } catch (Exception e) {

            }
        }
    }

    public static void logEvent(String screenName, String action, String data, boolean isScreenVisit) {
        if (Utils.IS_ANALYTICS_ENABLED) {
            ELog.logInfo("Mongo", screenName + " : " + action + " : " + data);
            try {
                // Invalid JSON in data throws here, and the event is dropped.
                final JSONObject dataJsonObject = new JSONObject(data);
                appendCommonBodyParams(dataJsonObject, screenName, action);
                AnalyticsEventHandler.logEvent(GetAways.INSTANCE.getContext(), dataJsonObject);
                if (isScreenVisit) {
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Null screen and action are passed, so current_screen and action are present only if the
     * caller's object already has them.
     */
    public static void logEvent(JSONObject data, boolean isScreenVisit) {
        if (Utils.IS_ANALYTICS_ENABLED) {
            try {
                appendCommonBodyParams(data, null, null);
                AnalyticsEventHandler.logEvent(GetAways.INSTANCE.getContext(), data);
                if (isScreenVisit) {
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
                }
            } catch (Exception e) {

            }
        }
    }

    public static void logEvent(String screenName, String action, JSONObject data, boolean isScreenVisit) {
        if (Utils.IS_ANALYTICS_ENABLED) {
            try {
                if (data != null) {
                    ELog.logInfo("Mongo", screenName + " : " + action + " : " + data.toString());
                }
                // A null data object makes this call throw; the outer catch absorbs it, so nothing
                // is logged.
                appendCommonBodyParams(data, screenName, action);
                AnalyticsEventHandler.logEvent(GetAways.INSTANCE.getContext(), data);
                if (isScreenVisit) {
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
                }
            } catch (Exception e) {

            }
        }
    }

}
