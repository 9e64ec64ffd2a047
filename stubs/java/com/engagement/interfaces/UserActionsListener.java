// Stand-in for the engagement SDK's call listener (see com.engagement.EngagementSdk).
package com.engagement.interfaces;

import org.json.JSONObject;

public interface UserActionsListener {
    void onStart();

    void onCompleted(JSONObject response);

    void onError(String error);
}
