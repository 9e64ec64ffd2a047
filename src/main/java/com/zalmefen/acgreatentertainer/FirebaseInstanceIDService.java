package com.zalmefen.acgreatentertainer;

import com.engagement.controllers.FireBaseTokenController;
import com.engagement.interfaces.UserActionsListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zalmefen.connect.appboy.AppBoyController;

import org.json.JSONObject;

/**
 * Handles token rotation through the older instance-id service; onNewToken in
 * FirebaseMessagingService does the same two registrations.
 */
public class FirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "FirebaseService";

    @Override
    public void onTokenRefresh() {

        //Logic to handle the scenario where FCM Token is refreshed.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();


        // Built but never logged or used.
        String msg = "Refreshed token: " + refreshedToken;

        // Braze gets the new token first, then the Engagement backend; the token may be null if
        // none is available yet.
        AppBoyController.registerAppboyDeviceToken(refreshedToken);
        //Whenever there is token refresh scenario, the new token needs to be registered on Engagement backend.
        FireBaseTokenController.sendRegistrationToServer(refreshedToken, new UserActionsListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted(JSONObject jsonObject) {

            }

            @Override
            public void onError(String error) {

            }
        });

    }




}
