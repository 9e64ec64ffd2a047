/*
 * Receives FCM push messages and token changes. Messages that the Braze helper does not handle go
 * to the engagement SDK, with any notification fields copied into a JSON object. The SDK's
 * callbacks either open a link or pass the raw data map to `handlePushReceivedData`. That method
 * broadcasts the data's "notification" object while the app's own task is on top, or else calls
 * `showNotification`. `showNotification` creates the default channel on first use and posts a
 * notification that opens `HomeFragmentActivity`. New tokens go to both the Appboy controller and
 * the engagement backend, and the result callbacks do nothing.
 */
package com.zalmefen.acgreatentertainer;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appboy.AppboyFirebaseMessagingService;
import com.engagement.EngagementSdk;
import com.engagement.controllers.FireBaseTokenController;
import com.engagement.interfaces.DeepLinkActionsListener;
import com.engagement.interfaces.MessageActionsListener;
import com.engagement.interfaces.UserActionsListener;
import com.google.firebase.messaging.RemoteMessage;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.zalmefen.connect.appboy.AppBoyController;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // The Braze helper returns true when it consumed the message; only a false result lets the
        // engagement path run.
        if (!AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            //Messages not handled by Braze are passed to the Engagement SDK
            if (remoteMessage != null && remoteMessage.getData() != null) {
            // Stays null when the message has no notification part, and is then passed to the SDK
            // as null.
            JSONObject jsonObject = null;

            if (remoteMessage != null && remoteMessage.getNotification() != null) {
                //Adding notification fields into the payload
                jsonObject = new JSONObject();
                // Each notification field is copied only when present, and each put has its own
                // try, so a failure on one key still lets the later keys be added.
                if (remoteMessage.getNotification().getBody() != null) {
                    try {
                        jsonObject.put("engagement_push_body", remoteMessage.getNotification().getBody());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (remoteMessage.getNotification().getTitle() != null) {
                    try {
                        jsonObject.put("engagement_push_title", remoteMessage.getNotification().getTitle());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (remoteMessage.getNotification().getIcon() != null) {
                    try {
                        jsonObject.put("engagement_push_icon", remoteMessage.getNotification().getIcon());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (remoteMessage.getNotification().getLink() != null) {
                    try {
                        jsonObject.put("engagement_push_link", remoteMessage.getNotification().getLink());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (remoteMessage.getNotification().getColor() != null) {
                    try {
                        jsonObject.put("engagement_push_background_color", remoteMessage.getNotification().getColor());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

                // Hands the data map, the optional notification JSON, the activity to launch and
                // the small icon to the SDK, together with two callback objects.
                EngagementSdk.setEngagementSdkMsg(getApplicationContext(), remoteMessage.getData(), jsonObject, HomeFragmentActivity.class, R.drawable.ic_launcher, new MessageActionsListener() {
                    @Override
                    public void onMessageNotPlatformEngagement(Map<String, String> data) {
                        // Ignores the `data` argument and reads the message's own map, and only
                        // when it has at least one key; the map's `toString` form is what gets
                        // parsed as JSON later.
                        if (remoteMessage.getData() != null && remoteMessage.getData().keySet().size() > 0) {
                            handlePushReceivedData(getApplicationContext(), remoteMessage.getData().toString());
                        }
                    }

                    @Override
                    public void onMessageSilent(Map<String, String> data) {
                        // Opens the notification link, if any, with a generic view intent;
                        // `FLAG_ACTIVITY_NEW_TASK` is needed when the starting context is not an
                        // Activity.
                        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getLink() != null && remoteMessage.getNotification().getLink().toString() != null) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(remoteMessage.getNotification().getLink().toString()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppClass.getContext().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onMessageNotPlatformEngagement(Bundle data) {
                        // Same handling as the Map overload, for the Bundle form of the callback.
                        if (remoteMessage.getData() != null && remoteMessage.getData().keySet().size() > 0) {
                            handlePushReceivedData(getApplicationContext(), remoteMessage.getData().toString());
                        }
                    }

                    @Override
                    public void onMessageSilent(Bundle data) {
                        // Same link-opening logic as the Map overload of this callback.
                        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getLink() != null && remoteMessage.getNotification().getLink().toString() != null) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(remoteMessage.getNotification().getLink().toString()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppClass.getContext().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new DeepLinkActionsListener() {
                    @Override
                    public void onDeepLinkReturn(String s) {
                        // Any deep-link string from the SDK is opened as a view intent, and a
                        // failure to start an activity is only printed.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(s));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppClass.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Base behaviour runs first; each new token is then registered with Braze through the
        // Appboy controller and sent to the engagement backend.
        super.onNewToken(token);
        AppBoyController.registerAppboyDeviceToken(token);
        // The callbacks are empty, so success or failure of the server registration has no effect
        // here.
        FireBaseTokenController.sendRegistrationToServer(token, new UserActionsListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted(JSONObject jsonObject) {
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    /**
     * Broadcasts the push data when the app is in the foreground, otherwise shows a notification.
     */
    private void handlePushReceivedData(Context context, String data) {

        // Any parse error, missing "notification" key or system-service failure lands in the catch
        // below, and then nothing is broadcast or shown.
        try {
            // `getJSONObject` throws rather than returning null when the key is missing or not an
            // object.
            JSONObject pushData = new JSONObject(data).getJSONObject("notification");

            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(ACTIVITY_SERVICE);

            // The app counts as foreground only when its own process has foreground importance
            // and, element 0 being the top task, its task is on top.
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills `processInfo` with the calling process's own state, including its importance.
            ActivityManager.getMyMemoryState(processInfo);
            // If the returned list is empty, `get(0)` below throws and the catch drops the push.
            List<ActivityManager.RunningTaskInfo> services = activityManager.getRunningTasks(Integer.MAX_VALUE);

            boolean activityRunning = false;
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && services.get(0).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName()))
                activityRunning = true;

            // In the foreground the data is sent twice under the same action and extra key: once
            // in-process through `LocalBroadcastManager`, and once as a system broadcast.
            if (activityRunning) {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                Intent intent = new Intent("com.zalmefen.acgreat");
                // `pushData` is a non-null `JSONObject`, so the instrumentation `toString` branch
                // is the one taken.
                intent.putExtra("push_notification_data_acgreat", !(pushData instanceof JSONObject) ? pushData.toString() : JSONObjectInstrumentation.toString(pushData));
                localBroadcastManager.sendBroadcast(intent);

                Intent intentDuplicate = new Intent("com.zalmefen.acgreat");
                // `setPackage` limits this system broadcast to receivers inside the app's own
                // package.
                intentDuplicate.setPackage(context.getPackageName());
                intentDuplicate.putExtra("push_notification_data_acgreat", !(pushData instanceof JSONObject) ? pushData.toString() : JSONObjectInstrumentation.toString(pushData));
                context.sendBroadcast(intentDuplicate);
            } else {
                // In the background the push becomes a system notification instead of a broadcast.
                showNotification(context, pushData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts one notification whose title is the app name and whose text is the "msg"
     * field of `data`; any failure, such as a missing "msg" key, is caught and nothing is posted.
     */
    private void showNotification(Context context, JSONObject data) {
        try {

            NotificationCompat.Builder mBuilder;
            // From Android O the builder is tied to "default_channel_id", the same channel created
            // further down.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                try {
                    mBuilder = new NotificationCompat.Builder(context, "default_channel_id")
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setContentTitle(context.getResources().getString(R.string.app_name));
                } catch (NoSuchMethodError e) {
                    mBuilder = new NotificationCompat.Builder(context)
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setContentTitle(context.getResources().getString(R.string.app_name));
                }
            } else {
                mBuilder = new NotificationCompat.Builder(context)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentTitle(context.getResources().getString(R.string.app_name));
            }


            // `getString` throws when "msg" is absent, skipping the rest of the method.
            mBuilder.setContentText(data.getString("msg"));


            //Default notification sound
            Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            mBuilder.setSound(notificationSoundUri);


            // Both branches set the same icon; the accent colour is applied only from Lollipop
            // onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.drawable.ic_launcher);
                mBuilder.setColor(context.getResources().getColor(R.color.color_primary));
            } else {
                mBuilder.setSmallIcon(R.drawable.ic_launcher);
            }

            Bundle extras = new Bundle();
                // The whole JSON object travels as a string extra under the same key the
                // foreground broadcast uses.
                extras.putString("push_notification_data_acgreat", !(data instanceof JSONObject) ? data.toString() : JSONObjectInstrumentation.toString(data));

            Intent notificationIntent;
            notificationIntent = new Intent(context, HomeFragmentActivity.class);
            // `NEW_TASK` combined with `CLEAR_TASK` clears any existing task and starts the home
            // activity fresh when the notification is tapped.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            notificationIntent.putExtras(extras);
            // The random request code, from 0 to 899999, keeps each PendingIntent distinct, so a
            // later push does not reuse an earlier intent with its old extras; two equal draws
            // would still collide.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(900000),
                    notificationIntent, 0);


            mBuilder.setContentIntent(pendingIntent);


            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel is created only if it does not exist yet, so its sound, vibration and
            // importance settings apply only on the first creation.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (notificationManager.getNotificationChannel("default_channel_id") == null) {
                    {

                        NotificationChannel mChannel = new NotificationChannel("default_channel_id", "Default Channel", NotificationManager.IMPORTANCE_HIGH);
                        mChannel.enableVibration(true);

                        mChannel.setSound(notificationSoundUri, new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .build());

                        // Durations in milliseconds alternating off and on, starting with a 100 ms
                        // wait, then 200 ms of vibration, and so on across nine values.
                        long[] vibrationPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                        mChannel.setVibrationPattern(vibrationPattern);

                        notificationManager.createNotificationChannel(mChannel);
                    }

                }
            }


            // Tag plus a random id gives each push its own slot; posting with an id already in use
            // under this tag would replace that notification.
            notificationManager.notify("default_channel_id", new java.util.Random().nextInt(900000), mBuilder.build());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
