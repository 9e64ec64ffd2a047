// Stand-in for the engagement SDK's deep-link listener (see com.engagement.EngagementSdk).
package com.engagement.interfaces;

public interface DeepLinkActionsListener {
    void onDeepLinkReturn(String deepLink);
}
