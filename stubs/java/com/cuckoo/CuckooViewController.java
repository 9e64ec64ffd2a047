// Stand-in for the "Cuckoo" web-view SDK, which no registry serves: it composes the page address
// from the base URL, the API key, the country and the appended pairs, and opens it with ACTION_VIEW
// instead of the SDK's own web screen. Its resources (com.cuckoo.R) come from stubs/res.
package com.cuckoo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class CuckooViewController {

    private String baseUrl;
    private String apiKey;
    private String country;
    private String backButtonText;
    private String headerTextColor;
    private String headerColor;
    private int headerImageResourceId;
    private boolean askLocationPermission;
    private final Map<String, String> pairs = new LinkedHashMap<>();

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setBackButtonText(String backButtonText) {
        this.backButtonText = backButtonText;
    }

    public void setHeaderTextColor(String headerTextColor) {
        this.headerTextColor = headerTextColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public void setHeaderImageResourceId(int headerImageResourceId) {
        this.headerImageResourceId = headerImageResourceId;
    }

    public void setAskLocationPremission(boolean askLocationPermission) {
        this.askLocationPermission = askLocationPermission;
    }

    public void appendKeyValuePair(String key, String value) {
        pairs.put(key, value);
    }

    public void pushViewController(Activity activity, CuckooViewController controller) {
        Uri.Builder page = Uri.parse(controller.baseUrl).buildUpon();
        if (controller.apiKey != null) page.appendQueryParameter("api_key", controller.apiKey);
        if (controller.country != null) page.appendQueryParameter("country", controller.country);
        for (Map.Entry<String, String> pair : controller.pairs.entrySet()) {
            page.appendQueryParameter(pair.getKey(), pair.getValue());
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, page.build()));
    }
}
