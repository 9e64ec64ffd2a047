/*
 * Records analytics sessions and events in a local store and uploads them to the server. Each
 * piece of work runs on a new background thread. A session start builds a header JSON of device
 * and app details and stores it as a session row. Each logged event gets location, network and
 * time added, is linked to the most recently stored session and is stored too. Syncing posts the
 * oldest stored session with its events, deletes both once the server answers, and repeats while
 * more than one session remains, so the newest session stays unless a sync asks for it. The
 * sequence counters in EventSequanceInfoModel are reset at session start and advanced for each
 * stored event.
 */
package com.zalmefen.getaways.analyticshandlers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.zalmefen.getaways.GetAways;
import com.zalmefen.getaways.communication.GetAwaysApis;
import com.zalmefen.getaways.communication.GetAwaysApisController;
import com.zalmefen.getaways.interfaces.VolleyCallListener;
import com.zalmefen.getaways.models.AnalyticsEventDataModel;
import com.zalmefen.getaways.models.AnalyticsSessionDataModel;
import com.zalmefen.getaways.models.EventSequanceInfoModel;
import com.zalmefen.getaways.models.configurationdata.Configuration;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;
import com.zalmefen.getaways.models.userbookings.ModelUserBookingResponse;
import com.zalmefen.getaways.utils.Connectivity;
import com.zalmefen.getaways.utils.ELog;
import com.zalmefen.getaways.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class AnalyticsEventHandler {

    /**
     * Does nothing when analytics is disabled. The token passed here is stored only as
     * session_token and __sid inside the header JSON, while a separately generated id becomes the
     * stored session token.
     */
    public static void onStartSession(Context context, String sessionToken) {
        if (Utils.IS_ANALYTICS_ENABLED) {
            new Thread(new SessionStartTask(context, sessionToken)).start();
        }

    }

    /**
     * Rewrites the most recently stored session header with the device id and current language, on
     * a background thread and only when analytics is enabled.
     */
    public static void onUpdateSession(Context context) {
        if (Utils.IS_ANALYTICS_ENABLED) {
            new Thread(new SessionUpdateTask(context)).start();
        }

    }

    /**
     * Unlike the session methods, this does not check whether analytics is enabled; the
     * AnalyticsEventJsonHandler callers check it before calling.
     */
    public static void logEvent(Context context, JSONObject event_json) {
        new Thread(new LogEventTask(context, event_json)).start();
    }

    /**
     * Continues a sync pass with isFirst false; it runs after a session has been posted, so the
     * chain stops once only the newest session is left. Skipped when there is no connection or
     * analytics is disabled.
     */
    private static void syncEvents() {
        if (Connectivity.isConnected(GetAways.INSTANCE.getContext())) {
            if (Utils.IS_ANALYTICS_ENABLED) {
                new Thread(new SyncEventsTask()).start();
            }
        }
    }

    /**
     * Deletes a stored session and its events.
     */
    private static void removeSession(AnalyticsSessionDataModel session) {
        // Sessions are removed by their id column and events by the relation field holding the
        // same session id, so both tables lose that session's rows.
        AnalyticsDatabaseHandler.removeItems(AnalyticsSessionDataModel.class, AnalyticsSessionDataModel.getIDColumnName(), session.getSession_info_id());
        AnalyticsDatabaseHandler.removeItems(AnalyticsEventDataModel.class, AnalyticsEventDataModel.getRelationIDFieldName(), session.getSession_info_id());
    }

    /**
     * Entry point for a sync pass. Passing true lets the pass post the only remaining session as
     * well, while false leaves a lone session untouched.
     */
    public static void syncEvents(boolean isFirst) {
        if (Connectivity.isConnected(GetAways.INSTANCE.getContext())) {
            if (Utils.IS_ANALYTICS_ENABLED) {
                new Thread(new SyncEventsTask(isFirst)).start();
            }
        }
    }

    /**
     * Maps the active connection to a short label. It returns "-" when there is none or it is not
     * connected, "WIFI" for Wi-Fi, or 2G/3G/4G from the mobile subtype. Any other connection type,
     * an unlisted subtype or an exception gives "?". Package-private because
     * AnalyticsEventJsonHandler also uses it for network_code.
     */
    static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected())
                return "-"; // not connected
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                return "WIFI";
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int networkType = info.getSubtype();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case 14:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    default:
                        return "?";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "?";
        }
        return "?";
    }

    private static String getAppVersion(Context context) {

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns null when package info cannot be read, so app_version and app_ver are then
            // left unset.
            return pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getUniqeID(Context context) {
        try {
            // Reads the Android secure ID, or returns an empty string if it cannot be read.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    private static String getScreenSize(Context context) {
        try {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // Formatted as width*height in pixels, e.g. 1080*1920.
            return metrics.widthPixels + "*" + metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getDeviceType(Context context) {
        try {
            int screenLayout = context.getResources().getConfiguration().screenLayout;
            int largeScreenInt = android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
            // Masking keeps only the screen-size bits. Large and extra-large sizes compare at or
            // above the large constant and count as tablet, while small and normal count as
            // mobile.
            if ((screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= largeScreenInt) {
                return "tablet";
            } else {
                return "mobile";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getDeviceName() {
        return android.os.Build.MANUFACTURER + " "
                + android.os.Build.DEVICE;

    }

    private static String getCurrentDate() {
        try {
            // H gives the hour without zero padding, so a time of nine in the morning formats as
            // 9:05:07 after the date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss",
                    Locale.ENGLISH);
            return simpleDateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int genRand() {
        // Seeded with the current time, so two calls within the same millisecond return the same
        // value.
        Random rand = new Random(System.currentTimeMillis());
        // The first term is 10000000 or 20000000 and the second adds 0 to 9999999, giving an
        // eight-digit number from 10000000 to 29999999; e.g. draws 1 and 1234567 give 21234567.
        return (rand.nextInt(2) + 1) * 10000000 + rand.nextInt(10000000);
    }

    private static String generateSessionID() {
        String session_id;
        try {
            // Produces ids shaped like and-<epoch millis>-<random>; the catch falls back to the id
            // without the random part.
            session_id = "and-" + (new Date()).getTime() + "-" + genRand();
        } catch (Exception e) {
            session_id = "and-" + (new Date()).getTime();
        }
        return session_id;

    }

    /**
     * Adds fields to the given object in place and returns that same object. Latitude and
     * longitude are added only when the latitude is set and is not "0". Any exception is printed
     * and leaves the fields already put.
     */
    private static JSONObject completeJson(Context context, JSONObject json_object) {
        {
            try {
                String deviceLatitude = FilterUserConfiguration.INSTANCE.getDeviceLat();
                if (deviceLatitude != null && !deviceLatitude.equals("0")) {
                    json_object.put("lat", deviceLatitude);
                    json_object.put("lon", FilterUserConfiguration.INSTANCE.getDeviceLng());
                }
                json_object.put("network", getNetworkType(context));
                json_object.put("current_date", getCurrentDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json_object;
    }

    /**
     * Puts each event's stored JSON string under body[0], body[1] and so on, in list order, into
     * the given map and returns that same map. A null map or list leaves it unchanged.
     */
    private static Map<String, String> generateJsonToPost(Map<String, String> map, List<AnalyticsEventDataModel> events) {
        if (map != null && events != null) {
            for (int i = 0; i < events.size(); i++) {
                map.put(String.format("body[%s]", i), events.get(i).getEvent_json());
            }
        }
        return map;
    }

    /**
     * Builds the session header JSON and stores it as a new session row.
     */
    @Instrumented
    private static class SessionStartTask implements Runnable {

        private Context context;
        private String sessionToken;


        private SessionStartTask(Context context, String session_token) {
            this.context = context;
            this.sessionToken = session_token;

        }

        public void run() {
            JSONObject session_data_json = new JSONObject();
            // This generated id, not the passed token, becomes the stored session token and
            // appears in the header as session_id.
            String generate_session_id = generateSessionID();
            try {
                session_data_json.put("session_token", sessionToken);
                session_data_json.put("__sid", sessionToken);
                session_data_json.put("session_id", generate_session_id);
                session_data_json.put("app_version", getAppVersion(context));
                session_data_json.put("app_ver", getAppVersion(context));
                session_data_json.put("device_os", "android");
                session_data_json.put("device_uid", getUniqeID(context));
                session_data_json.put("device_model", getDeviceName());
                session_data_json.put("device_type", getDeviceType(context));
                session_data_json.put("screen_resolution", getScreenSize(context));
                // Language and company are added only when their configuration objects are loaded.
                if (GetAways.INSTANCE.getConfigs() != null) {
                    session_data_json.put("language", GetAways.INSTANCE.getConfigs().getLanguage());
                }
                if (Configuration.INSTANCE.getConfig() != null) {
                    session_data_json.put("company", Configuration.INSTANCE.getConfig().getAnalyticsCompany());
                }
                session_data_json.put("api_version", GetAwaysApis.Companion.getAPI_VERSION());
                session_data_json.put("device_os_ver", android.os.Build.VERSION.RELEASE);
                session_data_json.put("created_at", getCurrentDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failure while building the JSON is only printed, so the session is still stored
            // with whatever fields were put before the failure.
            try {
                AnalyticsDatabaseHandler.intialiseDBOBject(context);
                AnalyticsSessionDataModel sessionData = new AnalyticsSessionDataModel();
                sessionData.setEvent_session_json(session_data_json.toString());
                sessionData.setEvents_session_token(generate_session_id);
                sessionData.setTimestamp(new Date());
                AnalyticsDatabaseHandler.addAnalyticObject(sessionData, AnalyticsSessionDataModel.class);
                // Both counters restart at 1 for the new session, so the first event logged
                // afterwards carries sequence number 1.
                EventSequanceInfoModel.setScreen_sequence_number(1);
                EventSequanceInfoModel.setSequence_no(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Instrumented
    private static class SessionUpdateTask implements Runnable {

        private Context context;


        private SessionUpdateTask(Context context) {
            this.context = context;
        }

        public void run() {

            try {
                AnalyticsDatabaseHandler.intialiseDBOBject(GetAways.INSTANCE.getContext());
                // Picks the newest session by its id column; if none is stored, the dereference
                // below throws, the exception is printed and nothing is written.
                AnalyticsSessionDataModel sessionData = (AnalyticsSessionDataModel) AnalyticsDatabaseHandler.getLastAddedObject(AnalyticsSessionDataModel.class,
                        "session_info_id");

                // Parses the stored header and adds device_id alongside the device_uid set at
                // session start.
                JSONObject session_data_json = new JSONObject(sessionData.getEvent_session_json());
                session_data_json.put("device_id", getUniqeID(context));
                if (GetAways.INSTANCE.getConfigs() != null) {
                    session_data_json.put("language", GetAways.INSTANCE.getConfigs().getLanguage());
                }

                AnalyticsDatabaseHandler.intialiseDBOBject(context);
                sessionData.setEvent_session_json(session_data_json.toString());
                AnalyticsDatabaseHandler.updateAnalyticObject(sessionData, AnalyticsSessionDataModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Instrumented
    private static class LogEventTask implements Runnable {
        private Context context;
        private JSONObject event_json;

        LogEventTask(Context context, JSONObject json_object) {
            this.event_json = json_object;
            this.context = context;

        }

        public void run() {
            try {
                // The JSON is completed here on the worker thread, so network and current_date
                // reflect when this task runs.
                event_json = completeJson(context, event_json);
                AnalyticsDatabaseHandler.intialiseDBOBject(GetAways.INSTANCE.getContext());
                AnalyticsSessionDataModel lastAddedObject = (AnalyticsSessionDataModel) AnalyticsDatabaseHandler.getLastAddedObject(AnalyticsSessionDataModel.class,
                        "session_info_id");
                AnalyticsEventDataModel eventData = new AnalyticsEventDataModel();
                // When no session is stored, the event is saved without a session id.
                if (lastAddedObject != null) {
                    eventData.setSession_info_id(lastAddedObject.getSession_info_id());
                }
                eventData.setEvent_json(event_json.toString());
                AnalyticsDatabaseHandler.addAnalyticObject(eventData, AnalyticsEventDataModel.class);
                // The counter is advanced only after the event is stored;
                // AnalyticsEventJsonHandler reads it when building the next event.
                EventSequanceInfoModel.setSequence_no(EventSequanceInfoModel.getSequence_no() + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Instrumented
    private static class SyncEventsTask implements Runnable {

        /**
         * False by default, so the no-argument form never posts a lone session.
         */
        private boolean isFirst = false;

        SyncEventsTask() {

        }

        SyncEventsTask(boolean isFirst) {
            this.isFirst = isFirst;
        }

        public void run() {
            AnalyticsDatabaseHandler.intialiseDBOBject(GetAways.INSTANCE.getContext());
            long sessionCount = AnalyticsDatabaseHandler.getEventsEntriesCounts(AnalyticsSessionDataModel.class);
            // The only remaining session is the current one; sync it only when asked to
            if (sessionCount > 1 || (sessionCount == 1 && isFirst)) {
                try {
                    // The oldest session is taken, so sessions are uploaded in the order they were
                    // started.
                    final AnalyticsSessionDataModel sessionData = (AnalyticsSessionDataModel) AnalyticsDatabaseHandler.getFirstAddedObject(AnalyticsSessionDataModel.class);
                    List<AnalyticsEventDataModel> eventsListData = (List<AnalyticsEventDataModel>) AnalyticsDatabaseHandler
                            .getObjectsByID(AnalyticsEventDataModel.class, AnalyticsEventDataModel.getRelationIDFieldName(), sessionData.getSession_info_id());

                    JSONObject session_start_json = new JSONObject(sessionData.getEvent_session_json());
                    // The header sent to the server gets synced_date; the stored header is not
                    // changed.
                    session_start_json.put("synced_date", getCurrentDate());

                    // A session with no events is not posted but is still removed right away.
                    if (eventsListData != null && eventsListData.size() > 0) {

                        // The form parameters are header with the session JSON, body[i] with each
                        // event's JSON, and __platform naming the client.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("header", session_start_json.toString());
                        params.putAll(generateJsonToPost(params, eventsListData));
                        params.put("__platform", "android");

                        GetAwaysApisController.postAnalyticsApi(params, new VolleyCallListener<ModelUserBookingResponse>() {
                            @Override
                            public void onError(@Nullable ModelUserBookingResponse responseData) {
                                if (responseData != null) {
                                    ELog.logError("Sync:", responseData.toString());
                                }
                            }

                            @Override
                            public void onResponse(@Nullable ModelUserBookingResponse responseData) {
                                if (responseData != null) {
                                    ELog.logError("Sync:", responseData.toString());
                                }
                                // The session and its events are deleted only once a response
                                // arrives, so an error keeps them for a later pass.
                                removeSession(sessionData);
                                // Continues with the next oldest session. E.g. with three stored
                                // sessions, a pass posts the first, then the second, and stops
                                // when one remains.
                                syncEvents();
                            }
                        });
                    } else {
                        // The empty session is dropped without a request, and no follow-up pass is
                        // started from here.
                        removeSession(sessionData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
