/*
 * Wraps the Appboy (Braze) SDK behind static calls that do nothing unless IS_APPBOY_ENABLED is
 * set. initSdk configures the SDK once for the application, and the other methods then reach it
 * through Appboy.getInstance with the app context. registerUpdateAppBoyUser copies the logged-in
 * profile from LoginUserInfo onto the current Braze user, then refreshes birth date, location and
 * push token. Event, attribute and sync calls are skipped when no "user_id" is stored, but the
 * token and location calls do not check for a user.
 */
package com.zalmefen.connect.appboy;

import android.app.Application;

import com.android.volley.VolleyError;
import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.AppboyUser;
import com.appboy.configuration.AppboyConfig;
import com.appboy.enums.Month;
import com.appboy.enums.NotificationSubscriptionType;
import com.appboy.models.outgoing.AppboyProperties;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.CLibController;
import com.zalmefen.connect.utils.ELog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static com.zalmefen.connect.wlutils.WLAppConfigurations.IS_APPBOY_ENABLED;

public class AppBoyController {

    /**
     * Key of the custom location attribute that updateLocation writes on the current user.
     */
    public final static String LOCATION = "Location";

    private static AppBoyController instance;

    /**
     * Asks the app's own server to sync this user's Braze data; the listener only logs the URL on
     * success or the error on failure, so nothing is retried.
     */
    public static void appBoySynceData() {
        if (IS_APPBOY_ENABLED) {
            if (LoginUserInfo.getValueForKey(AppClass.getContext(), "user_id", null) != null)
                ApisRequestManager.hitSyncAppBoyDataApi(new VolleyRequestListener() {
                    @Override
                    public void requestCompleted(String url) {
                        super.requestCompleted(url);
                        ELog.logError("AppBOY", url);
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                        super.requestEndedWithError(error);
                        ELog.logError("AppBOY", error + "");

                    }

                    @Override
                    public void requestStarted() {
                        super.requestStarted();
                    }
                });

        }
    }

    /**
     * Does nothing when Braze is disabled, so every later Appboy.getInstance call depends on this
     * having run first in a build where it is enabled.
     */
    public static void initSdk(Application application) {
        if (IS_APPBOY_ENABLED) {
            // The key comes from CLibController for "production" whatever BUILD_TYPE says; icons
            // are passed as resource entry names, not ids.
            Appboy.configure(application, new AppboyConfig.Builder()
                    .setApiKey(CLibController.getInstance().getBrazeKey("production"))
                    .setPushHtmlRenderingEnabled(true)
                    .setPushDeepLinkBackStackActivityEnabled(true)
                    .setInAppMessageTestPushEagerDisplayEnabled(true)
                    .setNewsfeedVisualIndicatorOn(true)
                    .setHandlePushDeepLinksAutomatically(true)
                    .setPushDeepLinkBackStackActivityClass(HomeFragmentActivity.class)
                    .setHandlePushDeepLinksAutomatically(true)
                    .setSmallNotificationIcon(application.getResources().getResourceEntryName(R.drawable.ic_launcher))
                    .setLargeNotificationIcon(application.getResources().getResourceEntryName(R.drawable.ic_launcher))
                    .setDefaultNotificationChannelName(application.getString(R.string.appboy_channel_name))
                    .setDefaultNotificationChannelDescription(application.getString(R.string.appboy_channel_description))
                    .build());
            // The lifecycle listener lets the SDK track sessions and in-app messages for each
            // activity in the app.
            application.registerActivityLifecycleCallbacks(new AppboyLifecycleCallbackListener());
            Appboy.getInstance(application).setAppboyImageLoader(new GlideAppboyImageLoader());
        }
    }

    public static void logout(Application application) {
        if (IS_APPBOY_ENABLED) {
        }
    }

    /**
     * Hands a push token to Braze with no logged-in check, so a token can be registered before any
     * user is set.
     */
    public static void registerAppboyDeviceToken(String token) {
        if (IS_APPBOY_ENABLED) {
            Appboy.getInstance(AppClass.getContext()).registerAppboyPushMessages(token);
        }
    }

    /**
     * With updateOnly false the stored "user_id" becomes the Braze user first, so the fields below
     * land on that user; with true they go to whichever user is already current.
     */
    public static void registerUpdateAppBoyUser(boolean updateOnly) {
        if (IS_APPBOY_ENABLED) {
            if (LoginUserInfo.getValueForKey(AppClass.getContext(), "user_id", null) != null) {
                Appboy braze = Appboy.getInstance(AppClass.getContext());
                if (!updateOnly) {
                    String userId = LoginUserInfo.getValueForKey(AppClass.getContext(), "user_id", "");
                    braze.changeUser(userId);
                }

                AppboyUser user = braze.getCurrentUser();
                user.setFirstName(LoginUserInfo.getValueForKey(AppClass.getContext(), "user_first_name", ""));
                user.setLastName(LoginUserInfo.getValueForKey(AppClass.getContext(), "user_last_name", ""));
                user.setEmail(LoginUserInfo.getValueForKey(AppClass.getContext(), "user_email_key", ""));


                // The per-user keys are built from this id, e.g. id "42" reads "location_42" and
                // "loc_name_42"; both attributes are skipped when it is null.
                String userId = LoginUserInfo.getUserID(AppClass.getContext());
                if (userId != null) {

                    user.setCustomUserAttribute("selected_location_id",
                            LoginUserInfo.getValueForKey(AppClass.getContext(), "location_" + userId, ""));
                }

                user.setCustomUserAttribute("wlcompany", "SampleCo");
                user.setCustomUserAttribute("company_name", "SampleCo");

                if (userId != null) {

                    user.setCustomUserAttribute("selected_location_name",
                            LoginUserInfo.getValueForKey(AppClass.getContext(), "loc_name_" + userId, ""));
                }
                user.setCountry(LoginUserInfo.getValueForKey(AppClass.getContext(), "country_of_resident_name", ""));
                user.setAvatarImageUrl(LoginUserInfo.getProfileImage(AppClass.getContext()));
                user.setPhoneNumber(LoginUserInfo.getValueForKey(AppClass.getContext(), "user_mobile_no"));


                // Push is subscribed only when the stored flag is exactly "1"; null or any other
                // value unsubscribes, while email is always set to subscribed.
                if (LoginUserInfo.getSendNotifications(AppClass.getContext()) != null && LoginUserInfo.getSendNotifications(AppClass.getContext()).equals("1")) {
                    user.setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED);
                } else {
                    user.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED);
                }
                user.setEmailNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED);
                // These three run after the profile fields, on the same current user.
                setDatOfBirth(user);
                updateLocation();
                updateFcmToken();

            }
        }
    }

    /**
     * Any exception from the SDK is swallowed, so a failed attribute write never reaches the
     * caller.
     */
    public static void sendCustomAttribute(String key, String value) {
        if (IS_APPBOY_ENABLED) {
            try {
                if (LoginUserInfo.getValueForKey(AppClass.getContext(), "user_id", null) != null) {
                    Appboy.getInstance(AppClass.getContext()).getCurrentUser().setCustomUserAttribute(key, value);
                }
            } catch (Exception ignored) {

            }

        }
    }


    public static void sendCustomEvent(String screenName) {
        if (IS_APPBOY_ENABLED) {
            if (LoginUserInfo.getValueForKey(AppClass.getContext(), "user_id", null) != null) {
                Appboy.getInstance(AppClass.getContext()).logCustomEvent(screenName);
            }
        }
    }

    /**
     * Same login check as the single-argument form, but sends the event with its properties
     * attached.
     */
    public static void sendCustomEvent(AppboyProperties properties, String event_name) {

        if (IS_APPBOY_ENABLED) {
            if (LoginUserInfo.getValueForKey(AppClass.getContext(), "user_id", null) != null) {
                Appboy.getInstance(AppClass.getContext()).logCustomEvent(event_name, properties);
            }
        }
    }


    /**
     * Parses "dd/MM/yyyy" in English locale, e.g. "14/03/1990" gives year 1990, Calendar month 2
     * (zero-based) and day 14; an empty or null value, or a ParseException, leaves the birth date
     * unset.
     */
    private static void setDatOfBirth(AppboyUser user) {
        if (IS_APPBOY_ENABLED) {
            String dob = LoginUserInfo.getDOB(AppClass.getContext());
            if (dob != null && !dob.equalsIgnoreCase("")) {
                // SimpleDateFormat is lenient by default, so an out-of-range date such as
                // "31/02/1990" rolls over to 3 March instead of failing.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

                try {
                    Date d = sdf.parse(dob);
                    Calendar c = Calendar.getInstance();
                    c.setTime(d);
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    user.setDateOfBirth(year, Month.getMonth(month), day);
                } catch (ParseException e) {
                }
            }
        }
    }

    /**
     * Reads the current Firebase token and registers it again, so Braze keeps the device's latest
     * token after a profile update.
     */
    private static void updateFcmToken() {
        if (IS_APPBOY_ENABLED) {
            String token = FirebaseInstanceId.getInstance().getToken();
            Appboy.getInstance(AppClass.getContext()).registerAppboyPushMessages(token);
        }
    }


    /**
     * Reads the stored device latitude and longitude as strings and parses them to doubles before
     * setting the location attribute.
     */
    public static void updateLocation() {
        if (IS_APPBOY_ENABLED) {
            Appboy braze = Appboy.getInstance(AppClass.getContext());
            double lat = Double.parseDouble(AppPreferences.getDeviceLatitude(AppClass.getContext()));
            double lon = Double.parseDouble(AppPreferences.getDeviceLongitude(AppClass.getContext()));
            braze.getCurrentUser().setLocationCustomAttribute(LOCATION, lat, lon);
        }
    }


}
