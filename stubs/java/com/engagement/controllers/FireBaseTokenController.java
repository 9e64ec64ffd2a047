// Stand-in for the engagement SDK's token registration (see com.engagement.EngagementSdk).
package com.engagement.controllers;

import com.engagement.EngagementSdk;
import com.engagement.interfaces.UserActionsListener;

public class FireBaseTokenController {

    public static void sendRegistrationToServer(String token, UserActionsListener listener) {
        if (EngagementSdk.getSingletonInstance() != null) {
            EngagementSdk.getSingletonInstance().setPushToken(token);
        }
        EngagementSdk.answer(listener, "token", token);
    }
}
