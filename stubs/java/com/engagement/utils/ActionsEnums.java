// Stand-in for the engagement SDK's event kinds (see com.engagement.EngagementSdk).
package com.engagement.utils;

public enum ActionsEnums {
    ACTION
}
