// Stand-in server (see StandInServer): the analytics upload (the analytics host, "/analytics"),
// which keeps the events of each session it is sent, and /feed/appboy, the main API's request to
// sync the user's data with the engagement service, which it records.
package com.zalmefen.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class AnalyticsApi {

    static void register(StandInServer server) {
        Store store = server.store;

        // The app posts one session at a time: "header" (the session's JSON) and its events as
        // body[0], body[1], ..., with the session token of the user who made them.
        server.page("/analytics", call -> {
            if (!"POST".equals(call.method)) throw new StandInServer.Failure(405, "Analytics are posted.");
            Store.User user = store.userForSession(call.field("session_token"));
            if (user == null) throw new StandInServer.Failure(403, "Your session has expired, please log in again.");
            if (call.field("header") == null) throw new StandInServer.Failure(400, "The session header is missing.");
            JsonObject session = JsonParser.parseString(call.field("header")).getAsJsonObject();
            int received = 0;
            for (; call.field("body[" + received + "]") != null; received++) {
                JsonObject event = JsonParser.parseString(call.field("body[" + received + "]")).getAsJsonObject();
                event.add("session", session);
                store.recordAnalyticsEvent(user, event);
            }
            JsonObject data = new JsonObject();
            data.addProperty("received", received);
            return StandInServer.ok("analytics", "", data);
        });

        server.main("/feed/appboy", call -> {
            Store.User user = call.requireUser();
            store.send(user.profile.get("email").getAsString(), "Your data was synced with the engagement service.");
            JsonObject data = new JsonObject();
            data.addProperty("user_id", user.id());
            return StandInServer.ok("feed_appboy", "", data);
        });
    }
}
