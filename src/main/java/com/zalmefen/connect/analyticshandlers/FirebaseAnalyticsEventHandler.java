/*
 * Sends events to Firebase Analytics through one static FirebaseAnalytics instance, which is
 * created from the application context on the first logEvent call. Both creating the instance and
 * logging are skipped when WLAppConfigurations.IS_FIREBASE_ANAYLTICS_ENABLED is false.
 */
package com.zalmefen.connect.analyticshandlers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

public class FirebaseAnalyticsEventHandler {

    public final static String EVENT_REGISTRATION_SUCCESS = "registration_success";
    public final static String EVENT_REDEMPTION_SUCCESS = "redemption_success";

    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Returns nothing; it only fills mFirebaseAnalytics, and leaves it null when the flag is off.
     */
    private static void getInstance(){
        if(WLAppConfigurations.IS_FIREBASE_ANAYLTICS_ENABLED) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppClass.getContext());
        }
    }

    /**
     * The context argument is not used, since the instance comes from AppClass.getContext(). The
     * send happens before the debug line that prints the bundle.
     */
    public static void logEvent(Context context, String eventName, Bundle bundle){
        if(WLAppConfigurations.IS_FIREBASE_ANAYLTICS_ENABLED) {
            if (mFirebaseAnalytics == null) {
                getInstance();
            }
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent(eventName, bundle);
                ELog.logDebug("Firebase : " + eventName + " Param : " + bundle.toString());
            }
        }
    }
}
