// Stand-in server (see StandInServer): the paths of the app's main API, each answer computed from
// the call's fields, its session and the data files.
package com.zalmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainApi {

    static void register(StandInServer server) {
        Store store = server.store;

        // Landing tutorial pages in the asked language; image paths become URLs on this server.
        server.main("/app/tutorial", call -> {
            JsonObject tutorial = Store.inLanguage(store.read("tutorial.json").getAsJsonObject(), call.language()).getAsJsonObject().deepCopy();
            for (JsonElement page : tutorial.getAsJsonArray("app_tutorial")) {
                JsonObject item = page.getAsJsonObject();
                item.addProperty("image_url", call.address + "/files/" + item.get("image").getAsString());
                item.remove("image");
            }
            tutorial.addProperty("background_image", call.address + "/files/" + tutorial.remove("background").getAsString());
            JsonObject data = new JsonObject();
            data.add("tutorial", tutorial);
            return StandInServer.ok("tutorial", "", data);
        });

        // The app configuration; with a session also the user's profile.
        server.main("/configs", call -> {
            JsonObject config = store.read("config.json").getAsJsonObject().deepCopy();
            config.addProperty("cart_url", call.address + config.remove("cart_path").getAsString());
            JsonObject data = new JsonObject();
            data.add("config", config);
            if (call.user != null) {
                data.add("customer", call.user.profile);
            }
            data.add("offer_pinging_pending", new JsonArray());
            return StandInServer.ok("configs", "", data);
        });

        // Countries in the asked language, by position.
        server.main("/country", call -> {
            JsonArray countries = new JsonArray();
            for (JsonElement country : store.read("countries.json").getAsJsonArray()) {
                JsonObject item = country.getAsJsonObject().deepCopy();
                item.add("name", Store.inLanguage(item.remove("names").getAsJsonObject(), call.language()));
                item.addProperty("language", call.language());
                countries.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("countries", Store.byPosition(countries));
            return StandInServer.ok("country", "", data);
        });
    }
}
