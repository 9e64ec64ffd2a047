// Stand-in for the engagement SDK's user update (see com.engagement.EngagementSdk).
package com.engagement.controllers;

import com.engagement.EngagementSdk;
import com.engagement.interfaces.UserActionsListener;

import org.json.JSONObject;

public class RegisterUserController {

    private static final RegisterUserController singletonInstance = new RegisterUserController();
    private JSONObject userInfo;

    public static RegisterUserController getSingletonInstance() {
        return singletonInstance;
    }

    public void updateInfo(JSONObject info, UserActionsListener listener) {
        userInfo = info;
        EngagementSdk.answer(listener, "user_data", info);
    }
}
