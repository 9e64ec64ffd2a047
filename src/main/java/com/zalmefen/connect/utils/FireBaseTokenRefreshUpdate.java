/*
 * Runs on its own thread to read the current Firebase registration token, log it, and pass it
 * first to the Appboy controller and then to the server registration call. The listener given to
 * the server call has empty start, error and completion hooks, so no outcome comes back to the
 * code that started the thread.
 */
package com.zalmefen.connect.utils;

import android.content.Context;

import com.engagement.controllers.FireBaseTokenController;
import com.engagement.interfaces.UserActionsListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zalmefen.connect.appboy.AppBoyController;

import org.json.JSONObject;

public class FireBaseTokenRefreshUpdate extends Thread {
    private Context context;

    public FireBaseTokenRefreshUpdate(Context context){
        this.context = context;
    }
    @Override
    public void run() {
        try{
            String token = FirebaseInstanceId.getInstance().getToken();

            ELog.logDebug("Token:" + token);

            AppBoyController.registerAppboyDeviceToken(token);
            FireBaseTokenController.sendRegistrationToServer(token,new UserActionsListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(String message) {

                }

                @Override
                public void onCompleted(JSONObject response) {

                }
            });
        }catch (Exception e){
            // Any exception while fetching or registering the token is only printed, and the
            // thread then ends without retrying.
            e.printStackTrace();
        }
    }
}
