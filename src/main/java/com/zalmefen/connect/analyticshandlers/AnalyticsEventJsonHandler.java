/*
 * Builds analytics event JSON objects and hands them to AnalyticsEventHandler.logEvent, but only
 * when AppConfigPreferences.getAnylaticsOff returns the string "true". Each short overload fills
 * its missing arguments with null and passes them to a fuller overload. The full overloads write
 * the shared counters from EventSequanceInfoModel, the screen name, the action, optional category
 * data and the user's location into a JSON object. The screen_sequence_number counter is raised
 * only after a send succeeds and only when the caller passes true, so the numbering seen across
 * events depends on which calls pass true.
 */
package com.zalmefen.connect.analyticshandlers;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.models.EventSequanceInfoModel;
import com.zalmefen.connect.utils.AppConfigPreferences;
import com.zalmefen.connect.utils.ELog;

import org.json.JSONObject;

@Instrumented
public class AnalyticsEventJsonHandler {

    /**
     * Screen identifiers that callers pass as screenName; they end up in the event's
     * current_screen field.
     */
    public static final String ScreenAccountInformation = "AccountInformation";
    public static final String ScreenAppLaunch = "AppLaunch";
    public static final String ScreenBookingForm = "BookingForm";
    public static final String ScreenEndUserLicenseAgreement = "EndUserLicenseAgreement";
    public static final String ScreenHelp = "Help";
    public static final String ScreenHotelRulesOfUse = "HotelRulesOfUse";
    public static final String ScreenPingReceived = "PingReceived";
    public static final String ScreenPingSentHistory = "SentHistory";
    public static final String ScreenPurchaseHistory = "PurchaseHistory";
    public static final String ScreenRedemptionHistoryDetail = "RedemptionHistoryItem";
    public static final String ScreenRulesOfUse = "RulesOfUse";

    public static final String SCREEN_NAME_HOME = "Home";
    public static final String SCREEN_NAME_OFFER_PING_HISTORY = "Offer Ping History";
    public static final String SCREEN_NAME_MY_PROFILE = "My Profile";
    public static final String SCREEN_NAME_FAVOURITES = "Favourites";
    public static final String SCREEN_NAME_PINGED = "Pinged";
    public static final String SCREEN_NAME_MY_INFORMATION = "My Information";
    public static final String SCREEN_NAME_REDEMPTION_HISTORY = "Redemption History";
    public static final String SCREEN_NAME_OFFERS_MAP = "Offers Map";
    public static final String SCREEN_NAME_OFFERS_LIST = "Offers List";
    public static final String SCREEN_NAME_FILTERS = "Filters";
    public static final String SCREEN_NAME_DEMOGRAPHICS = "Demographics";
    public static final String SCREEN_NAME_VIP_KEY = "VIPKey";
    public static final String SCREEN_NAME_NOTIFICATIONS = "Notifications";
    public static final String SCREEN_NAME_MERCHANT_DETAIL = "Merchant Detail";
    public static final String SCREEN_NAME_PRODUCT_DETAIL = "Product Detail";
    public static final String SCREEN_NAME_REDEMPTION_CARD = "Redemption Card";
    public static final String SCREEN_NAME_REDEMPTION_SUCCESS_CARD = "Redemption Success Card";
    public static final String SCREEN_NAME_OFFERS = "Offers";
    public static final String SCREEN_NAME_GETAWAYS = "getaways";
    public static final String SCREEN_NAME_TRAVEL = "Travel";
    public static final String SCREEN_NAME_PRODUCT = "Product";
    public static final String SCREEN_NAME_CONNECT_TO_FRIENDS = "Connect to friends";
    public static final String SCREEN_NAME_REFER_A_FRIEND = "Refer a friend";
    public static final String SCREEN_NAME_PREFERENCES = "Preferences";

    public static final String SCREEN_NAME_FACEBOOK_REGISTER = "Facebook Registration";
    public static final String SCREEN_NAME_REGISTER = "Register";

    public static final String SCREEN_NAME_LOGIN = "Login";
    public static final String SCREEN_NAME_PING_CARD = "Ping Card";
    public static final String SCREEN_NAME_PING_ACCEPT_CARD = "Ping Accept Card";
    public static final String SCREEN_NAME_PIN_RESET = "PIN Reset";
    public static final String SCREEN_NAME_CATEGORY = "category";

    public static final String SCREEN_NAME_QUICK_SEARCH = "Quick Search";
    public static final String SCREEN_NAME_ADVANCE_SEARCH = "Advance Search";

    public static final String SCREEN_RATE_APP = "Rate Card";

    public static final String SCREEN_NAME_SAVINGS_BREAKDOWN = "Savings Breakdown";


    /**
     * Action names that callers pass as eventName; they are written to the action field.
     */
    public static final String EVENT_NAME_OPEN = "Open";
    public static final String EVENT_NAME_CLOSE = "Close";


    /**
     * Passes null for both category arguments, so the event has no category_id, categories or
     * categories_analytics key.
     */
    public static void logEvent(Context context, String screenName, String eventName, boolean isIncrementSequenceNo) {
        logEvent(context, screenName, eventName, isIncrementSequenceNo, null, null);
    }

    public static void logEvent(Context context, String screenName, String eventName, boolean isIncrementSequenceNo, String categoryName) {
        logEvent(context, screenName, eventName, isIncrementSequenceNo, categoryName, null);
    }

    /**
     * Builds a new event object from scratch. Example: with screen_sequence_number at 4 and
     * isIncrementSequenceNo true, the event carries 4 and the counter becomes 5, so the next event
     * carries 5. With false, the next event also carries 4.
     */
    public static void logEvent(Context context, String screenName, String eventName, boolean isIncrementSequenceNo, String categoryiId, String categories) {

        // Any other value skips the whole call, including the log line, the send and the counter
        // update.
        if (AppConfigPreferences.getAnylaticsOff(context).equals("true")) {

            ELog.logInfo("Mongo", screenName + " : " + eventName);
            JSONObject eventJson = new JSONObject();
            try {
                eventJson.put("sequence_no", EventSequanceInfoModel.getSequence_no());
                eventJson.put("current_screen", screenName);
                eventJson.put("screen_sequence_number", EventSequanceInfoModel.getScreen_sequence_number());
                eventJson.put("action", eventName);

                // Stores the result of EntertainerConstants.getAnalyticsCategoryID for the raw id,
                // not the id itself.
                if (categoryiId != null) {
                    eventJson.put("category_id", EntertainerConstants.getAnalyticsCategoryID(categoryiId));
                }

                if (categories != null) {
                    // The same categories string is written under both keys.
                    eventJson.put("categories", categories);
                    eventJson.put("categories_analytics", categories);
                }

                // The location is read through AppClass's application context, not the context
                // passed in. The key is left out when no location is stored.
                if (LoginUserInfo.getUserLocationID(AppClass.getContext()) != null) {
                    eventJson.put("location_id", LoginUserInfo.getUserLocationID(AppClass.getContext()));

                }


                AnalyticsEventHandler.logEvent(context, eventJson);

                // The increment comes after the send, so the event just sent keeps the old number.
                // An exception in any earlier step jumps to the catch, and the counter stays
                // unchanged.
                if (isIncrementSequenceNo) {
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * eventValue is treated as JSON text and parsed by the String overload below. If it is not a
     * JSON object string, parsing fails there and nothing is sent.
     */
    public static void logEvent(Context context, String screenName, String eventName, String eventValue, boolean isIncrementSequenceNo) {
        logEvent(context, screenName, eventName, eventValue, isIncrementSequenceNo, null, null);
    }

    /**
     * Takes a whole event as JSON text. This overload sets no current_screen, action or category
     * keys, so they must already be in the string.
     */
    public static void logEvent(Context context, String eventJson, boolean isIncrementSequenceNo) {

        if (AppConfigPreferences.getAnylaticsOff(context).equals("true")) {
            try {

                // Every single quote is removed before parsing, including any inside values. Text
                // that still fails to parse throws JSONException, which the catch prints, and
                // nothing is sent.
                JSONObject eventJsonObject = new JSONObject(eventJson.replace("'", ""));

                eventJsonObject.put("sequence_no", EventSequanceInfoModel.getSequence_no());
                eventJsonObject.put("screen_sequence_number", EventSequanceInfoModel.getScreen_sequence_number());

                if (LoginUserInfo.getUserLocationID(AppClass.getContext()) != null) {
                    eventJsonObject.put("location_id", LoginUserInfo.getUserLocationID(AppClass.getContext()));
                }


                AnalyticsEventHandler.logEvent(context, eventJsonObject);

                if (isIncrementSequenceNo) {
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void logEvent(Context context, String screenName, String eventName, String eventValueJSON, boolean isIncrementSequenceNo, String categoryId) {
        logEvent(context, screenName, eventName, eventValueJSON, isIncrementSequenceNo, categoryId, null);
    }

    /**
     * Parses eventValueJSON into a new object and adds the standard keys on top. Because put
     * replaces existing keys, any sequence_no, current_screen, screen_sequence_number or action
     * already in the text is overwritten by the counters and arguments.
     */
    public static void logEvent(Context context, String screenName, String eventName, String eventValueJSON, boolean isIncrementSequenceNo, String categoryId, String categories) {

        if (AppConfigPreferences.getAnylaticsOff(context).equals("true")) {
            // The raw text is logged before it is parsed, so the log line appears even when
            // parsing then fails.
            ELog.logInfo("Mongo", screenName + " : " + eventName + " : " + eventValueJSON);

            try {
                JSONObject eventValueJson = new JSONObject(eventValueJSON);


                eventValueJson.put("sequence_no", EventSequanceInfoModel.getSequence_no());
                eventValueJson.put("current_screen", screenName);
                eventValueJson.put("screen_sequence_number", EventSequanceInfoModel.getScreen_sequence_number());
                eventValueJson.put("action", eventName);

                if (categories != null) {
                    eventValueJson.put("categories", categories);
                    eventValueJson.put("categories_analytics", categories);
                }

                if (categoryId != null) {
                    eventValueJson.put("category_id", EntertainerConstants.getAnalyticsCategoryID(categoryId));
                }

                if (LoginUserInfo.getUserLocationID(AppClass.getContext()) != null) {
                    eventValueJson.put("location_id", LoginUserInfo.getUserLocationID(AppClass.getContext()));
                }


                AnalyticsEventHandler.logEvent(context, eventValueJson);

                if (isIncrementSequenceNo) {
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Passes null for the category id and the categories, so neither category key is added to the
     * object.
     */
    public static void logEvent(Context context, String screenName, String eventName, JSONObject eventValueJSON, boolean isIncrementSequenceNo) {
        logEvent(context, screenName, eventName, eventValueJSON, isIncrementSequenceNo, null, null);
    }

    /**
     * Writes the standard keys straight into the caller's JSONObject, so the caller's object still
     * holds them after the call. Keys with the same names that were already there are replaced.
     */
    public static void logEvent(Context context, String screenName, String eventName, JSONObject eventValueJSON, boolean isIncrementSequenceNo, String categoryId, String categories) {

        if (AppConfigPreferences.getAnylaticsOff(context).equals("true")) {
            try {
                // The null check covers only the log line. With a null object, the first put below
                // throws NullPointerException, which the catch absorbs, so nothing is sent and the
                // counter does not change.
                if(eventValueJSON!=null) {
                    ELog.logInfo("Mongo", screenName + " : " + eventName + " : " + (eventValueJSON instanceof JSONObject ? JSONObjectInstrumentation.toString(eventValueJSON) : eventValueJSON.toString()));
                }

                eventValueJSON.put("sequence_no", EventSequanceInfoModel.getSequence_no());
                eventValueJSON.put("current_screen", screenName);
                eventValueJSON.put("screen_sequence_number", EventSequanceInfoModel.getScreen_sequence_number());
                eventValueJSON.put("action", eventName);

                if (categoryId != null) {
                    eventValueJSON.put("category_id", EntertainerConstants.getAnalyticsCategoryID(categoryId));
                }

                if (categories != null) {
                    eventValueJSON.put("categories", categories);
                    eventValueJSON.put("categories_analytics", categories);
                }

                if (LoginUserInfo.getUserLocationID(AppClass.getContext()) != null) {
                    eventValueJSON.put("location_id", LoginUserInfo.getUserLocationID(AppClass.getContext()));

                }


                AnalyticsEventHandler.logEvent(context, eventValueJSON);

                if (isIncrementSequenceNo) {
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
