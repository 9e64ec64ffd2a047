// Stand-in for the old firebase-iid FirebaseInstanceIdService, which no served firebase-iid holds any
// more (the served ones hand token refreshes to FirebaseMessagingService.onNewToken instead).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
