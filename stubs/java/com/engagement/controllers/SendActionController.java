// Stand-in for the engagement SDK's event sending (see com.engagement.EngagementSdk): the events
// are kept in memory.
package com.engagement.controllers;

import com.engagement.EngagementSdk;
import com.engagement.interfaces.UserActionsListener;
import com.engagement.utils.ActionsEnums;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SendActionController {

    private static final SendActionController singletonInstance = new SendActionController();
    private final List<JSONObject> sentEvents = new ArrayList<>();

    public static SendActionController getSingletonInstance() {
        return singletonInstance;
    }

    public void sendEvents(ActionsEnums type, JSONObject event, UserActionsListener listener) {
        sentEvents.add(event);
        EngagementSdk.answer(listener, "events", sentEvents.size());
    }
}
