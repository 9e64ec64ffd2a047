// Stand-in for the old Braze SDK's push handler (see com.appboy.Appboy): Braze pushes carry the
// "_ab" marker in their data; such a message is Braze's and is taken, any other is handed back.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService {

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        // This only checks the marker; unlike Braze, the stub shows no notification.
        return remoteMessage != null && "true".equals(remoteMessage.getData().get("_ab"));
    }
}
