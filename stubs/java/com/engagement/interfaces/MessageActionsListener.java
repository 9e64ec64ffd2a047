// Stand-in for the engagement SDK's push listener (see com.engagement.EngagementSdk).
package com.engagement.interfaces;

import android.os.Bundle;

import java.util.Map;

public interface MessageActionsListener {
    void onMessageNotPlatformEngagement(Map<String, String> data);

    void onMessageNotPlatformEngagement(Bundle data);

    void onMessageSilent(Map<String, String> data);

    void onMessageSilent(Bundle data);
}
