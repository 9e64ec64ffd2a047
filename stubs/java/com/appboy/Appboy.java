// Stand-in for the old Braze SDK (com.appboy), which the registry no longer serves under that
// package. Braze is an outside engagement service and is not rebuilt: this keeps what the app hands
// it (configuration, push token, users and their attributes, custom events) in memory, sends nothing.
package com.appboy;

import android.content.Context;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Appboy {

    private static Appboy instance;
    private static AppboyConfig config;

    private IAppboyImageLoader imageLoader;
    private String pushToken;
    private final Map<String, AppboyUser> users = new HashMap<>();
    private AppboyUser currentUser = new AppboyUser(null);
    private final List<String> loggedEvents = new ArrayList<>();

    public static void configure(Context context, AppboyConfig appboyConfig) {
        config = appboyConfig;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void setAppboyImageLoader(IAppboyImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void registerAppboyPushMessages(String token) {
        pushToken = token;
    }

    /** The push token registered last, for a run to read. */
    public String getPushToken() {
        return pushToken;
    }

    public void changeUser(String userId) {
        AppboyUser user = users.get(userId);
        if (user == null) {
            user = new AppboyUser(userId);
            users.put(userId, user);
        }
        currentUser = user;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    public void logCustomEvent(String eventName) {
        loggedEvents.add(eventName);
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        // The properties are ignored and only the name is kept, unlike Braze, which records them
        // with the event.
        loggedEvents.add(eventName);
    }
}
