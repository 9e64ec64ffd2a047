// Stand-in for the old Braze SDK's configuration (see Appboy): a builder that keeps the values.
package com.appboy.configuration;

import java.util.HashMap;
import java.util.Map;

public class AppboyConfig {

    /**
     * Nothing in this stub reads these values, while Braze reads its config to set the API key and
     * the look of its notifications.
     */
    private final Map<String, Object> values;

    private AppboyConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {

        private final Map<String, Object> values = new HashMap<>();

        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setApiKey(String apiKey) {
            return set("api_key", apiKey);
        }

        public Builder setSmallNotificationIcon(String icon) {
            return set("small_icon", icon);
        }

        public Builder setLargeNotificationIcon(String icon) {
            return set("large_icon", icon);
        }

        public Builder setDefaultNotificationChannelName(String name) {
            return set("channel_name", name);
        }

        public Builder setDefaultNotificationChannelDescription(String description) {
            return set("channel_description", description);
        }

        public Builder setPushHtmlRenderingEnabled(boolean enabled) {
            return set("push_html", enabled);
        }

        public Builder setPushDeepLinkBackStackActivityEnabled(boolean enabled) {
            return set("back_stack", enabled);
        }

        public Builder setInAppMessageTestPushEagerDisplayEnabled(boolean enabled) {
            return set("eager_display", enabled);
        }

        public Builder setNewsfeedVisualIndicatorOn(boolean on) {
            return set("newsfeed_indicator", on);
        }

        public Builder setHandlePushDeepLinksAutomatically(boolean handle) {
            return set("handle_deep_links", handle);
        }

        public Builder setPushDeepLinkBackStackActivityClass(Class<?> activityClass) {
            return set("back_stack_activity", activityClass);
        }

        public AppboyConfig build() {
            return new AppboyConfig(new HashMap<>(values));
        }
    }
}
