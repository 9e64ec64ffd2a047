// Stand-in for the old Braze SDK's subscription states (see com.appboy.Appboy).
package com.appboy.enums;

public enum NotificationSubscriptionType {
    /**
     * Braze also has OPTED_IN; this stub has only these two.
     */
    SUBSCRIBED, UNSUBSCRIBED
}
