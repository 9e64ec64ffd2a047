// Stand-in for the engagement ("Hermes") messaging SDK, which no registry serves. Its server can't be
// had and the app runs with IS_HERMES_ENABLED off, so this plain replacement talks to no server: it
// exists once sdkInitialize has run, follows the active activity, keeps the registered user and the
// sent events in memory and answers each call through the listener; before sdkInitialize the calls
// answer onError. A push is this SDK's own when its data holds "engagement_push".
package com.engagement;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.engagement.interfaces.DeepLinkActionsListener;
import com.engagement.interfaces.MessageActionsListener;
import com.engagement.interfaces.UserActionsListener;
import com.engagement.models.registeruser.EngagementUser;

import org.json.JSONObject;

import java.util.Map;

public class EngagementSdk {

    private static EngagementSdk singletonInstance;

    private final Context context;
    private final String baseUrl;
    private Activity activeActivity;
    private EngagementUser registeredUser;
    private String pushToken;

    private EngagementSdk(Context context, String baseUrl) {
        this.context = context.getApplicationContext();
        this.baseUrl = baseUrl;
    }

    public static void sdkInitialize(Context context, String baseUrl) {
        singletonInstance = new EngagementSdk(context, baseUrl);
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle state) { singletonInstance.activeActivity = activity; }
                public void onActivityStarted(Activity activity) { }
                public void onActivityResumed(Activity activity) { singletonInstance.activeActivity = activity; }
                public void onActivityPaused(Activity activity) { }
                public void onActivityStopped(Activity activity) { }
                public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                public void onActivityDestroyed(Activity activity) {
                    if (singletonInstance.activeActivity == activity) singletonInstance.activeActivity = null;
                }
            });
        }
    }

    public static EngagementSdk getSingletonInstance() {
        return singletonInstance;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActiveActivity() {
        return activeActivity;
    }

    public void registerEngagementUser(EngagementUser user, JSONObject userData, UserActionsListener listener) {
        registeredUser = user;
        answer(listener, "user_id", user.getUserID());
    }

    public void sdkLogOut(String token, UserActionsListener listener) {
        registeredUser = null;
        answer(listener, "logged_out", true);
    }

    /** Stores the device's push token for the registered user (see FireBaseTokenController). */
    public void setPushToken(String token) {
        pushToken = token;
    }

    /** Answers listener through onStart and then onCompleted with the one value the call stored. */
    public static void answer(UserActionsListener listener, String key, Object value) {
        if (listener == null) return;
        listener.onStart();
        if (singletonInstance == null) {
            listener.onError("Engagement SDK is not initialised");
            return;
        }
        try {
            listener.onCompleted(new JSONObject().put("success", true).put(key, value));
        } catch (Exception e) {
            listener.onError(e.getMessage());
        }
    }

    /**
     * A push whose data holds "engagement_push" is shown as a notification that opens
     * activityToOpen, or handed to the deep-link listener when it carries "engagement_push_link";
     * one marked "engagement_silent" goes to onMessageSilent; every other push goes back to the app.
     */
    public static void setEngagementSdkMsg(Context context, Map<String, String> data, JSONObject notification,
                                           Class<?> activityToOpen, int smallIcon,
                                           MessageActionsListener messageListener, DeepLinkActionsListener deepLinkListener) {
        if (data == null || !data.containsKey("engagement_push")) {
            messageListener.onMessageNotPlatformEngagement(data);
        } else if ("true".equals(data.get("engagement_silent"))) {
            messageListener.onMessageSilent(data);
        } else if (notification != null && notification.has("engagement_push_link")) {
            deepLinkListener.onDeepLinkReturn(notification.optString("engagement_push_link"));
        } else {
            Intent intent = new Intent(context, activityToOpen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(data.get("engagement_push").hashCode(), new NotificationCompat.Builder(context, "default_channel_id")
                    .setSmallIcon(smallIcon)
                    .setContentTitle(notification == null ? null : notification.optString("engagement_push_title"))
                    .setContentText(notification == null ? null : notification.optString("engagement_push_body"))
                    .setContentIntent(pending)
                    .setAutoCancel(true)
                    .build());
        }
    }
}
