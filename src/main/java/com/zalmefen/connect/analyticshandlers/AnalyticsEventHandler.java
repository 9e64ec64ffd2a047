/*
 * Records analytics sessions and events in a local database on background threads, mirrors each
 * event to the Facebook app-events logger, and uploads stored sessions to an analytics endpoint.
 * Starting a session builds a device and app JSON header, stores it as a new session row and
 * resets the shared counters in EventSequanceInfoModel. Each logged event gains location, network
 * and date fields and is stored under the most recently added session. Sync posts the oldest
 * session's header and events, and on success deletes them and syncs again. This drains every
 * older session, and the newest one is posted only when it is alone and the caller asks for it.
 */
package com.zalmefen.connect.analyticshandlers;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.android.volley.VolleyError;
import com.facebook.appevents.AppEventsLogger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.EUtils;
import com.zalmefen.connect.comunicationutils.EntertainerRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.AnalyticsEventDataModel;
import com.zalmefen.connect.models.AnalyticsSessionDataModel;
import com.zalmefen.connect.models.EventSequanceInfoModel;
import com.zalmefen.connect.utils.AppConfigPreferences;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.utils.ELog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class AnalyticsEventHandler {

	/**
	 * Starts a SessionStartTask on its own thread only when AppConfigPreferences.getAnylaticsOff
	 * returns the string "true", and otherwise does nothing. It returns at once, so an event
	 * logged right after this call may still be stored under the previous session.
	 */
	public static void onStartSession(Context context) {
		if (AppConfigPreferences.getAnylaticsOff(context).equals("true")) {
			new Thread(new SessionStartTask(context)).start();
		}
	}

	/**
	 * Same guard as onStartSession. Runs SessionUpdateTask, which rewrites identity fields in the
	 * latest session header and leaves the other header fields as SessionStartTask wrote them.
	 */
	public static void onUpdateSession(Context context) {
		if (AppConfigPreferences.getAnylaticsOff(context).equals("true")) {
			new Thread(new SessionUpdateTask(context)).start();
		}
	}

	/**
	 * Refreshes customer_id, device_install_token, language and member_type in the stored header
	 * of the newest session row.
	 */
	@Instrumented
	private static class SessionUpdateTask implements Runnable {
		private Context mContext;

		private SessionUpdateTask(Context context) {
			mContext = context;
		}

		@Override
		public void run() {
			try {
				AnalyticsDatabaseHandler
						.intialiseDBOBject(AppClass.getContext());
				// Picks the row with the highest session_info_id. If no session exists this is
				// null, the next call throws, and the catch below leaves the database unchanged.
				AnalyticsSessionDataModel analyticsSessionDataModel = (AnalyticsSessionDataModel) AnalyticsDatabaseHandler
						.getLastAddedObject(AnalyticsSessionDataModel.class,
								"session_info_id");

				JSONObject sessionJson = new JSONObject(
						analyticsSessionDataModel.getEvent_session_json());

				sessionJson.put("customer_id",
						LoginUserInfo.getUserID(mContext));
				sessionJson.put("device_install_token",
						LoginUserInfo.getDeviceUniqueToken(mContext));
				sessionJson.put("language",
						AppPreferences.getSystemLanguage(mContext));
				sessionJson.put("member_type",
						LoginUserInfo.getMemberType(mContext));

				AnalyticsDatabaseHandler.intialiseDBOBject(mContext);
				analyticsSessionDataModel.setEvent_session_json(JSONObjectInstrumentation.toString(sessionJson));
				// Saves the re-serialised header back into the same row, so later syncs post the
				// updated identity fields.
				AnalyticsDatabaseHandler.updateAnalyticObject(analyticsSessionDataModel, AnalyticsSessionDataModel.class);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the header for a new session from device, app and user details and stores it as a new
	 * session row.
	 */
	@Instrumented
	private static class SessionStartTask implements Runnable {
		private Context mContext;

		private SessionStartTask(Context context) {
			mContext = context;
		}

		@Override
		public void run() {
			JSONObject jsonObject = new JSONObject();
			// Generated outside the try so the row still gets its token even if building the JSON
			// fails partway.
			String session_id = generateSessionID();

			try {
				jsonObject.put("customer_id",
						LoginUserInfo.getUserID(mContext));
				jsonObject.put("session_id", session_id);
				jsonObject.put("app_ver", getAppVersion(mContext));
				jsonObject.put("app_version", getAppVersion(mContext));
				jsonObject.put("device_os", "android");
				jsonObject.put("device_uid", getUniqeID(mContext));
				jsonObject.put("device_model", getDeviceName());
				jsonObject.put("device_install_token",
						LoginUserInfo.getDeviceUniqueToken(mContext));
				jsonObject.put("screen_resolution", getScreenSize(mContext));
				jsonObject.put("device_type", getDeviceType(mContext));
				jsonObject.put("language",
						AppPreferences.getSystemLanguage(mContext));

				jsonObject.put("api_version", WebservicesLinks.getApiVersion());
				jsonObject.put("company", "ACG");
				jsonObject.put("device_os_ver", android.os.Build.VERSION.RELEASE);
				jsonObject.put("created_at", getCurrentDate());
				jsonObject.put("member_type",
						LoginUserInfo.getMemberType(mContext));
				jsonObject.put("wlcompany", "ACG");

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Runs even if a put above threw, so the row may hold a partly filled header.
			try {
				AnalyticsDatabaseHandler.intialiseDBOBject(mContext);

				AnalyticsSessionDataModel sessionDataModelDB = new AnalyticsSessionDataModel();
				sessionDataModelDB.setEvent_session_json(JSONObjectInstrumentation.toString(jsonObject));
				sessionDataModelDB.setEvents_session_token(session_id);

				sessionDataModelDB.setTimestamp(new Date());

				AnalyticsDatabaseHandler.addAnalyticObject(sessionDataModelDB, AnalyticsSessionDataModel.class);

				// Both counters go back to 0 only after the new row is stored. LogEventTask then
				// increments sequence_no for each event in this session.
				EventSequanceInfoModel.setScreen_sequence_number(0);
				EventSequanceInfoModel.setSequence_no(0);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Does not check the analytics preference. Each call gets its own thread, so events logged
	 * close together may be stored out of order. The caller's JSONObject is modified by
	 * completeJson.
	 */
	public static void logEvent(Context context, JSONObject jsonObject) {
		new Thread(new LogEventTask(context, jsonObject)).start();
	}

	@Instrumented
	private static class LogEventTask implements Runnable {
		private JSONObject mEventJson;
		private Context mContext;

		LogEventTask(Context context, JSONObject eventJson) {
			mEventJson = eventJson;
			mContext = context;
		}

		@Override
		public void run() {
			try {
				// Adds lat, lon, network and current_date to the event before it is stored.
				mEventJson = completeJson(mContext, mEventJson);

				AnalyticsDatabaseHandler.intialiseDBOBject(AppClass.getContext());

				// The event joins the newest session. With no session, session_info_id stays unset
				// and no Facebook event is sent.
				AnalyticsSessionDataModel analyticsSessionDataModel = (AnalyticsSessionDataModel) AnalyticsDatabaseHandler
						.getLastAddedObject(AnalyticsSessionDataModel.class,
								"session_info_id");

				AnalyticsEventDataModel eventDataModel = new AnalyticsEventDataModel();
				if (analyticsSessionDataModel != null)
					eventDataModel.setSession_info_id(analyticsSessionDataModel.getSession_info_id());
				eventDataModel.setEvent_json(mEventJson instanceof JSONObject ? JSONObjectInstrumentation.toString(mEventJson) : mEventJson.toString());

				AnalyticsDatabaseHandler.addAnalyticObject(eventDataModel, AnalyticsEventDataModel.class);

				// Bumped only after the event row is stored. If storing throws, the counter is
				// left unchanged.
				EventSequanceInfoModel.setSequence_no(EventSequanceInfoModel.getSequence_no() + 1);

                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
                // The Facebook event name is current_screen if present, else action, else the
                // literal "Randum". For example, {"action":"tap"} is logged as "tap".
                if (mEventJson.has("current_screen")) {
                    if(analyticsSessionDataModel!=null) {
                        Bundle params = getBundleForm(analyticsSessionDataModel.getEvent_session_json(), mEventJson);

                        logger.logEvent(mEventJson.getString("current_screen"), params);
                    }

                } else
                    if (mEventJson.has("action")) {
                        if(analyticsSessionDataModel!=null) {
                            Bundle params = getBundleForm(analyticsSessionDataModel.getEvent_session_json(), mEventJson);
                            logger.logEvent(mEventJson.getString("action"), params );
                            }
                    } else {
                            if(analyticsSessionDataModel!=null) {
                        Bundle params = getBundleForm(analyticsSessionDataModel.getEvent_session_json(), mEventJson);
                        logger.logEvent("Randum", params);
                            }
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * The first parameter is the session header JSON string. The method copies four header
		 * fields and the known event fields into a Bundle as strings. If the header string is null
		 * it returns an empty Bundle, so no event fields are copied either.
		 */
		private Bundle getBundleForm(String analyticsSessionDataModel, JSONObject mEventJson){
			Bundle params = new Bundle();
			if (analyticsSessionDataModel!=null){
				try{
					JSONObject sessionObj = new JSONObject(analyticsSessionDataModel);
					if(sessionObj.has("customer_id"))
						params.putString("customer_id",sessionObj.getString("customer_id"));
					if(sessionObj.has("app_ver"))
						params.putString("app_ver",sessionObj.getString("app_ver"));
					if(sessionObj.has("language"))
						params.putString("language", sessionObj.getString("language"));
					if(sessionObj.has("member_type"))
						params.putString("member_type", sessionObj.getString("member_type"));
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			if(analyticsSessionDataModel!=null){
				try {
					// getString turns non-string values into text, so a boolean is_new becomes
					// "true" or "false" in the Bundle.
					if(mEventJson.has("current_screen"))
						params.putString("current_screen",mEventJson.getString("current_screen"));
					if(mEventJson.has("action"))
						params.putString("action", mEventJson.getString("action"));
					if(mEventJson.has("current_date"))
						params.putString("current_date", mEventJson.getString("current_date"));
					if(mEventJson.has("merchant_id"))
						params.putString("merchant_id", mEventJson.getString("merchant_id"));
					if(mEventJson.has("outlet_id"))
						params.putString("outlet_id", mEventJson.getString("outlet_id"));
					if(mEventJson.has("offer_id"))
						params.putString("offer_id", mEventJson.getString("offer_id"));
					if(mEventJson.has("merchant_ref"))
						params.putString("merchant_ref", mEventJson.getString("merchant_ref"));
					if(mEventJson.has("Product_sku"))
						params.putString("Product_sku", mEventJson.getString("Product_sku"));
					if(mEventJson.has("search_query"))
						params.putString("search_query", mEventJson.getString("search_query"));
					if(mEventJson.has("search_type"))
						params.putString("search_type", mEventJson.getString("search_type"));
					if(mEventJson.has("is_new"))
						params.putString("is_new", mEventJson.getString("is_new"));
					if(mEventJson.has("product_sku"))
						params.putString("product_sku", mEventJson.getString("product_sku"));

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			return params;
		}
	}

	/**
	 * Called from the success callback to post the next oldest session. It never sets
	 * isSyncCurrentSession, so the chain stops once only the newest session remains.
	 */
	private static void syncEvents() {
		if(ConnectionDetector.checkInternetConnection(AppClass.getContext())&&AppConfigPreferences.getAnylaticsOff(AppClass.getContext()).equals("true"))
			new Thread(new SyncEventsTask()).start();
	}

	/**
	 * Checks both connectivity and the analytics preference. Passing true lets a lone remaining
	 * session be posted as well.
	 */
	public static void syncEvents(boolean isSyncCurrentSession) {
		if(ConnectionDetector.checkInternetConnection(AppClass.getContext())&&AppConfigPreferences.getAnylaticsOff(AppClass.getContext()).equals("true"))
			new Thread(new SyncEventsTask(isSyncCurrentSession)).start();
	}

	/**
	 * Posts one session per run. Later sessions are posted only through the chained call in the
	 * success callback.
	 */
	private static class SyncEventsTask implements Runnable {
		private boolean isSyncCurrentSession = false;

		SyncEventsTask() {}

		SyncEventsTask(boolean isSyncCurrentSession) {
			this.isSyncCurrentSession = isSyncCurrentSession;
		}

		@Override
		public void run() {

			AnalyticsDatabaseHandler
					.intialiseDBOBject(AppClass.getContext());

			long analyticsSessionDataModelsCount = AnalyticsDatabaseHandler.getEventsEntriesCounts(AnalyticsSessionDataModel.class);

			// With 3 sessions, the oldest is posted either way. With 1 session it is posted only
			// when isSyncCurrentSession is true, and with 0 nothing runs.
			if(analyticsSessionDataModelsCount>1 || (analyticsSessionDataModelsCount == 1 && isSyncCurrentSession)) {
				try {
					//get session event list
					Class<AnalyticsEventDataModel> sessionEventCls = AnalyticsEventDataModel.class;

					// The oldest stored session, which is never the one currently receiving events
					// while others exist.
					final AnalyticsSessionDataModel analyticsSessionDataModel = (AnalyticsSessionDataModel) AnalyticsDatabaseHandler
							.getFirstAddedObject(AnalyticsSessionDataModel.class);

					List<AnalyticsEventDataModel> eventsListDB = AnalyticsDatabaseHandler
							.getObjectsByID(sessionEventCls, AnalyticsEventDataModel.getRelationIDFieldName(), analyticsSessionDataModel.getSession_info_id());

					if (eventsListDB != null && eventsListDB.size() > 0) {
						String url = WebservicesLinks.getAnalyticsBaseUrl();

						Map<String, String> params = new HashMap<String, String>();
						// The stored session JSON is sent as a single form field named header.
						params.put("header", analyticsSessionDataModel.getEvent_session_json());

						// Events are added in list order as body[0], body[1] and so on, one JSON
						// string each.
						params = generateJsonToPost(params, eventsListDB);

						params.put("__platform", "android");
						String appVersion = EUtils.getVersionName();
						if (appVersion !=null)
							params.put("app_version",appVersion);
						params.put("company", "ACG");

						// Lets ApisRequestManager add its shared request fields to the same map
						// before posting.
						ApisRequestManager.setApiCommonParamsFromResponce(AppClass.getContext(), params);

						EntertainerRequestManager.volleyPostStringRequestNoRedirect(AppClass.getContext(),
								1, url, params, false,
								new VolleyRequestListener() {

									// Deletion waits for a successful response, so a failed post
									// keeps the data for a later sync.
									@Override
									public void requestCompleted(String sucessStringData) {

										ELog.logError("Sync:", sucessStringData);
										removeSession(analyticsSessionDataModel);
										syncEvents();
										super.requestCompleted(sucessStringData);
									}

									// On error the session and its events stay in the database and
									// are posted again on the next sync.
									@Override
									public void requestEndedWithError(VolleyError error) {
										if (error != null)
											ELog.logError("Sync:", error.toString());
										super.requestEndedWithError(error);
									}

								});

					} else {
						// A session with no events has nothing to post, so it is removed at once.
						// A posted session is removed only after the request succeeds.
						removeSession(analyticsSessionDataModel);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}
	/**
	 * Deletes the session row and then its events by the same id. If the first delete throws, the
	 * events are not deleted.
	 */
	private static void removeSession(AnalyticsSessionDataModel session) {
		try {
			AnalyticsDatabaseHandler
					.removeItems(AnalyticsSessionDataModel.class, AnalyticsSessionDataModel.getIDColumnName(), session.getSession_info_id());
			AnalyticsDatabaseHandler
					.removeItems(AnalyticsEventDataModel.class, AnalyticsEventDataModel.getRelationIDFieldName(), session.getSession_info_id());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Modifies the given object in place and returns it. If one put throws, the keys after it are
	 * not added.
	 */
	private static JSONObject completeJson(Context mContext,JSONObject mEventJson){

		try{
			mEventJson.put("lat",AppPreferences.getDeviceLatitude(mContext));
			mEventJson.put("lon",AppPreferences.getDeviceLongitude(mContext));
			mEventJson.put("network", getNetworkType());
			mEventJson.put("current_date", getCurrentDate());
		}catch (Exception e){
			e.printStackTrace();
		}

		return mEventJson;

	}

	/**
	 * For two stored events this adds body[0] and body[1] holding each event's JSON string. An
	 * exception stops the loop and keeps the keys already added.
	 */
	private static Map<String, String> generateJsonToPost(Map<String, String> params,
														  List<AnalyticsEventDataModel> eventsListDB) {
		try {
			for (int i = 0; i < eventsListDB.size(); i++) {
				params.put(String.format("body[%s]", i), eventsListDB.get(i)
						.getEvent_json());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	/**
	 * Seeded from the current time. nextInt(2) picks 0 or 1, which becomes a leading 1 or 2, and
	 * the second call fills the seven digits below it. For example, 1 and 2345678 give 22345678.
	 */
	private static int genRand() {
		Random rn = new Random(System.currentTimeMillis());
		// 10000000..29999999
		return (rn.nextInt(2) + 1) * 10000000 + rn.nextInt(10000000);
	}

	/**
	 * Produces "and-" + epoch millis + "-" + an eight-digit random number. The fallback leaves out
	 * the random part.
	 */
	private static String generateSessionID() {

		try {
			return "and-" + new Date().getTime() + "-"
					+ genRand();
		} catch (Exception e) {
			return "and-" + new Date().getTime();
		}

	}

	/**
	 * Width and height in pixels joined by "*", such as "1080*1920". Returns null on failure.
	 */
	private static String getScreenSize(Context mContext) {
		try {
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
			return dm.widthPixels + "*" + dm.heightPixels;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The installed package's version name, or null if the lookup throws.
	 */
	private static String getAppVersion(Context mContext) {
		try {
			String versionName = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0).versionName;

			return versionName;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Joins Build.MANUFACTURER and Build.DEVICE with a single space.
	 */
	private static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.DEVICE;
		return manufacturer + " " + model;
	}

	/**
	 * The masked screenLayout is compared with SIZE_LARGE, so large and xlarge screens give
	 * "tablet". Small, normal and undefined sizes give "mobile".
	 */
	private static String getDeviceType(Context mContext) {
		try {
			int screenSize = mContext.getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK;

			String deviceType = "mobile";

			if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
				deviceType = "tablet";
			}

			return deviceType;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Uses the device's default time zone. The hour pattern H is not zero-padded, so 9:05:03
	 * formats as "… 9:05:03". Locale.ENGLISH fixes the digit and text style whatever the device
	 * locale.
	 */
	private static String getCurrentDate() {
		try {


			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.ENGLISH);
			Date now = new Date();
			String strDate = sdf.format(now);
			return strDate;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Returns an empty string rather than null if the lookup throws.
	 */
	private static String getUniqeID(Context mContext) {
		try {
			return Settings.Secure.getString(mContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Returns "-" when there is no connected network and "WIFI" for Wi-Fi. Mobile subtypes map to
	 * "2G", "3G" or "4G". Unlisted subtypes, other network types and errors give "?".
	 */
	private static String getNetworkType() {

		String networkType = "?";

		try {
			ConnectivityManager cManager = (ConnectivityManager) AppClass
					.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cManager.getActiveNetworkInfo();

			if (info == null || !info.isConnected())
				return "-"; // not connected
			if (info.getType() == ConnectivityManager.TYPE_WIFI)
				return "WIFI";
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				int networkTypeSubType = info.getSubtype();
				switch (networkTypeSubType) {

					case TelephonyManager.NETWORK_TYPE_LTE:
						return "4G";
					case TelephonyManager.NETWORK_TYPE_CDMA:    // ~ 14-64 kbps
					case TelephonyManager.NETWORK_TYPE_EDGE:    // ~ 50-100 kbps
					case TelephonyManager.NETWORK_TYPE_GPRS:    // ~ 100 kbps
					case TelephonyManager.NETWORK_TYPE_IDEN:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
						return "2G";
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_HSDPA:   // ~ 2-14 Mbps
					case TelephonyManager.NETWORK_TYPE_HSPA:    // ~ 700-1700 kbps

					case TelephonyManager.NETWORK_TYPE_HSUPA:   // ~ 1-23 Mbps
					case TelephonyManager.NETWORK_TYPE_UMTS:    // ~ 400-7000 kbps
					case 14:// TelephonyManager.NETWORK_TYPE_EHRPD
					case 15:// TelephonyManager.NETWORK_TYPE_HSPAP

						return "3G";
					default:
						return networkType;
				}

			} else {
				return "?";
			}

		} catch (Exception e) {
			e.printStackTrace();
			return "?";
		}

	}

}
