// Stand-in for Google Analytics v4's HitBuilders (see GoogleAnalytics): a screen-view hit is the map
// of the campaign parameters read from the given URL's query.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        private final Map<String, String> hit = new HashMap<>();

        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            if (uri.isHierarchical()) {
                for (String key : uri.getQueryParameterNames()) {
                    // Keys stay as raw utm_ names, where the real builder maps them to hit
                    // parameters such as &cs and &cm.
                    if (key.startsWith("utm_")) hit.put(key, uri.getQueryParameter(key));
                }
            }
            return this;
        }

        public Map<String, String> build() {
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
