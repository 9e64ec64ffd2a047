/*
 * Wraps the AppsFlyer SDK: it starts tracking with a decrypted key, attaches the logged-in user's
 * id and email, and sends named events. Each event carries the user's id and email when they are
 * stored, plus any extra parameters. Every method does nothing unless
 * WLAppConfigurations.IS_APP_FLAYER_ENABLED is set. User data is read through LoginUserInfo for
 * the given context. All methods act on the one AppsFlyerLib instance that initializeAppsFlyerSdk
 * starts.
 */
package com.zalmefen.connect.analyticshandlers;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.utils.CLibController;
import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.utils.XOREncryption;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.util.HashMap;
import java.util.Map;

public class AppFlyerAnalyticHandler {

    public static final String TAG = "AppsFlyer_";

    /**
     * Map keys under which trackEvent adds the user's id and email to the event parameters when
     * those values are stored.
     */
    public static final String userId = "userId";
    public static final String userEmail = "userEmail";

    /**
     * Event names that callers pass to trackEvent as eventName.
     */
    public static final String EVENT_ONBOARDING_STARTED = "onboarding started";
    public static final String EVENT_FACEBOOK_LOGIN_SUCCESS = "facebook_login_success";
    public static final String EVENT_FACEBOOK_SIGN_UP_SUCCESS = "facebook_signup_success";
    public static final String EVENT_FACEBOOK_VIP_KEY_SIGN_UP_SUCCESS = "facebook_vip_signup_success";


    public static final String EVENT_SIGN_UP_SUCCESS = "signup_success";
    public static final String EVENT_LOGIN_SUCCESS = "login_success";
    public static final String EVENT_REDEMPTION_SUCCESS = "redeemption_success";
    public static final String EVENT_VIP_KEY_SUCCESS = "vipKey_success";
    public static final String EVENT_VIP_SIGN_UP_SUCCESS = "vip_signup_success";

    public static final String EVENT_CLICK_BUY = "click_buy";
    public static final String EVENT_CLICK_GIFT = "click_gift";
    public static final String EVENT_BOOKING_FORM_SUBMIT = "booking_form_submit";

    /**
     * The key comes from CLibController.getAF and is decrypted by XOREncryption.decryptFromCKey.
     * startTracking is then given the Application, not the Activity. Any exception is printed and
     * swallowed, so whether tracking started depends on which step threw.
     */
    public static void initializeAppsFlyerSdk(Activity activity)
    {
        if (WLAppConfigurations.IS_APP_FLAYER_ENABLED)
        {
            try
            {
                AppsFlyerLib.getInstance().startTracking(activity.getApplication(), XOREncryption.decryptFromCKey(CLibController.getInstance().getAF("")));
                ELog.logInfo(TAG,"initializeAppsFlyerSdk");

                /* Set the GCM Firebase Sender Id to enable app-uninstall tracking */
                AppsFlyerLib.getInstance().enableUninstallTracking(XOREncryption.decryptFromCKey(CLibController.getInstance().getGFBI("")));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the customer user id only when a context is given and a user id is stored; otherwise
     * the call does nothing.
     */
    public static void setCustomerId(Context context)
    {
        if (WLAppConfigurations.IS_APP_FLAYER_ENABLED)
        {
            if (context!=null && LoginUserInfo.getUserID(context)!=null)
            {
                AppsFlyerLib.getInstance().setCustomerUserId(LoginUserInfo.getUserID(context));
            }
        }
    }

    /**
     * Reads the stored email, while the overload below takes the email as an argument. Both skip
     * null or empty emails and pass EmailsCryptType.MD5, which tells the SDK to hash the address.
     */
    public static void setUserEmail(Context context)
    {
        if (WLAppConfigurations.IS_APP_FLAYER_ENABLED)
        {
            if (context!=null && LoginUserInfo.getUserEmail(context)!=null && !LoginUserInfo.getUserEmail(context).equals(""))
            {
                AppsFlyerLib.getInstance().setUserEmails(AppsFlyerProperties.EmailsCryptType.MD5, LoginUserInfo.getUserEmail(context));
            }
        }
    }

    public static void setUserEmail(Context context, String email)
    {
        if (WLAppConfigurations.IS_APP_FLAYER_ENABLED)
        {
            if (context!=null && email!=null && !email.equals(""))
            {
                AppsFlyerLib.getInstance().setUserEmails(AppsFlyerProperties.EmailsCryptType.MD5, email);
            }
        }
    }

    /**
     * The parameter map gets userId and userEmail only when LoginUserInfo has them. When neither
     * is stored, the event is sent with an empty map.
     */
    public static void trackEvent(Context context, String eventName)
    {
        if (WLAppConfigurations.IS_APP_FLAYER_ENABLED)
        {
            Map<String,Object> eventValues = new HashMap<>();
            if (LoginUserInfo.getUserID(context)!=null)
            {
                eventValues.put(userId,LoginUserInfo.getUserID(context));
            }
            if (LoginUserInfo.getUserEmail(context)!=null && !LoginUserInfo.getUserEmail(context).equals(""))
            {
                eventValues.put(userEmail,LoginUserInfo.getUserEmail(context));
            }
            AppsFlyerLib.getInstance().trackEvent(context,eventName,eventValues);
            ELog.logInfo(TAG,"Logging Event : " + eventName + " with params : " + eventValues.toString());
        }
    }

    /**
     * The extra pairs are added after the user fields, so a key named userId or userEmail replaces
     * them. values must have at least keys.length entries, or the loop throws
     * ArrayIndexOutOfBoundsException before anything is sent; extra values are ignored. Example:
     * keys {"plan"} and values {"gold"} with a stored user id give a map holding userId and plan.
     */
    public static void trackEvent(Context context, String eventName, String[] keys, String[] values)
    {
        if (WLAppConfigurations.IS_APP_FLAYER_ENABLED)
        {
            Map<String,Object> eventValues = new HashMap<>();
            if (LoginUserInfo.getUserID(context)!=null)
            {
                eventValues.put(userId,LoginUserInfo.getUserID(context));
            }

            if (LoginUserInfo.getUserEmail(context)!=null && !LoginUserInfo.getUserEmail(context).equals(""))
            {
                eventValues.put(userEmail,LoginUserInfo.getUserEmail(context));
            }

            for (int i =0;i<keys.length;i++)
            {
                eventValues.put(keys[i],values[i]);
            }

            AppsFlyerLib.getInstance().trackEvent(context,eventName,eventValues);
            ELog.logInfo(TAG,"Logging Event : " + eventName + " with params : " + eventValues.toString());
        }
    }
}
