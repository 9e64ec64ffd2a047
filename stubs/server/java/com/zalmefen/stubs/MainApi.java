// Stand-in server (see StandInServer): the paths of the app's main API, each answer computed from
// the call's fields, its session and the data files.
package com.zalmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmefen.stubs.StandInServer.Answer;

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

        // The app configuration; with a session also the user's profile and the offers shared
        // with the user that wait for an answer.
        server.main("/configs", call -> {
            JsonObject config = store.read("config.json").getAsJsonObject().deepCopy();
            config.addProperty("cart_url", call.address + config.remove("cart_path").getAsString());
            // The list versions tell the app when its stored copies are stale.
            config.addProperty("locations", store.read("locations.json").getAsJsonObject().get("version").getAsString());
            JsonObject data = new JsonObject();
            data.add("config", config);
            if (call.user != null) {
                data.add("customer", call.user.profile);
                // A user's own settings may turn the analytics off.
                if (call.user.profile.has("log_analytics")) config.add("log_analytics", call.user.profile.get("log_analytics"));
            }
            data.add("offer_pinging_pending", call.user != null ? ProfileApi.pending(store, call.user, call) : new JsonArray());
            return StandInServer.ok("configs", "", data);
        });

        // The cities the app serves, in the asked language, with the list's version.
        server.main("/locations", call -> {
            JsonObject file = store.read("locations.json").getAsJsonObject();
            JsonArray locations = new JsonArray();
            for (JsonElement location : file.getAsJsonArray("locations")) {
                locations.add(location(location.getAsJsonObject(), call));
            }
            JsonObject data = new JsonObject();
            data.add("locations", locations);
            JsonObject body = StandInServer.envelope("locations", "", data);
            body.addProperty("version", file.get("version").getAsString());
            return Answer.json(body);
        });

        // The logged-in user's home for the asked location: a cover with a welcome and the
        // user's savings, the categories the location has, and its featured tiles.
        server.main("/home", call -> {
            Store.User user = call.requireUser();
            JsonObject home = store.read("home.json").getAsJsonObject();
            JsonObject location = findLocation(store, call.field("location_id"));
            if (location == null) throw new StandInServer.Failure(400, "Please choose your city.");
            String language = call.language();
            String city = Store.inLanguage(location.getAsJsonObject("names"), language).getAsString();

            JsonArray sections = new JsonArray();
            JsonArray cover = new JsonArray();
            JsonObject welcome = tile("messaging_tile", call.address + "/files/cover_welcome.png");
            JsonArray messages = new JsonArray();
            messages.add(String.format(Store.inLanguage(home.getAsJsonObject("welcome"), language).getAsString(),
                    city, user.profile.get("firstname").getAsString()));
            welcome.add("messages", messages);
            cover.add(welcome);
            JsonObject savingsTile = tile("savings_tile", call.address + "/files/cover_savings.png");
            JsonObject savings = new JsonObject();
            savings.addProperty("savings_this_year", store.savingsThisYear(user));
            savings.addProperty("offers_used", store.offersUsed(user));
            // The smiles earned: the user's point records that added to the balance.
            savings.addProperty("smiles_earned", store.points(user).stream().mapToInt(record -> record.get("points").getAsInt()).filter(points -> points > 0).sum());
            savings.addProperty("savings_this_year_label", String.format(
                    Store.inLanguage(home.getAsJsonObject("savings_label"), language).getAsString(), location.get("currency").getAsString()));
            savingsTile.add("savings", savings);
            cover.add(savingsTile);
            sections.add(section("main_cover", null, cover));

            JsonArray categories = new JsonArray();
            for (JsonElement category : home.getAsJsonArray("categories")) {
                JsonObject item = category.getAsJsonObject().deepCopy();
                for (JsonElement offered : location.getAsJsonArray("categories")) {
                    if (offered.getAsString().equals(item.get("api_name").getAsString())) {
                        item.add("display_name", Store.inLanguage(item.remove("names").getAsJsonObject(), language));
                        item.addProperty("image", call.address + "/files/" + item.get("image").getAsString());
                        item.addProperty("identifier", "category");
                        categories.add(item);
                    }
                }
            }
            sections.add(section("categories", null, categories));

            JsonArray featured = new JsonArray();
            for (JsonElement tile : location.getAsJsonArray("featured")) {
                JsonObject item = tile.getAsJsonObject().deepCopy();
                item.add("message", Store.inLanguage(item.remove("names").getAsJsonObject(), language));
                item.addProperty("image", call.address + "/files/" + item.get("image").getAsString());
                item.addProperty("identifier", "featured");
                item.addProperty("is_external_link", false);
                featured.add(item);
            }
            if (featured.size() > 0) {
                JsonObject section = section("featured_sections", String.format(
                        Store.inLanguage(home.getAsJsonObject("featured_title"), language).getAsString(), city), featured);
                section.addProperty("section_identifier", "featured");
                sections.add(section);
            }

            JsonObject data = new JsonObject();
            data.add("home_sections", sections);
            JsonObject validation = new JsonObject();
            validation.addProperty("session_token", call.field("session_token"));
            validation.addProperty("__i", user.id());
            validation.addProperty("__sid", "0");
            data.add("validation_params", validation);
            data.addProperty("location_version", store.read("locations.json").getAsJsonObject().get("version").getAsString());
            data.addProperty("show_upgrade_button", !"2".equals(user.profile.get("member_type").getAsString()));
            data.addProperty("show_purchase_history", true);
            data.addProperty("is_getaways_enable", "1");
            data.addProperty("is_kaligo_travel_enable", "0");
            data.addProperty("is_access_travel_enable", "0");
            return StandInServer.ok("home", "", data);
        });

        // The cheers and delivery rules, their messages in the asked language.
        server.main("/configurations/cheers", call -> {
            JsonArray rules = new JsonArray();
            for (JsonElement rule : store.read("cheers.json").getAsJsonArray()) {
                JsonObject item = rule.getAsJsonObject().deepCopy();
                for (java.util.Map.Entry<String, JsonElement> message : Store.inLanguage(item.remove("messages").getAsJsonObject(), call.language()).getAsJsonObject().entrySet()) {
                    item.add(message.getKey(), message.getValue());
                }
                rules.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("cheers_rules", rules);
            data.add("delivery_rules", new JsonArray());
            return StandInServer.ok("cheers", "", data);
        });

        // Countries in the asked language, by position. With istravel=true (the Travel screen,
        // ModelTravelCountriesResult) only the countries that have Travel outlets, each with its
        // region (the app's group header) and flag in the asked language, and the global travel
        // ads, of which the data has none.
        server.main("/country", call -> {
            boolean travel = "true".equals(call.field("istravel"));
            java.util.Set<String> travelCountries = travel ? travelCountries(store) : null;
            JsonArray countries = new JsonArray();
            for (JsonElement country : store.read("countries.json").getAsJsonArray()) {
                JsonObject item = country.getAsJsonObject().deepCopy();
                item.add("name", Store.inLanguage(item.remove("names").getAsJsonObject(), call.language()));
                item.addProperty("language", call.language());
                JsonObject regions = item.remove("regions").getAsJsonObject();
                String flag = item.remove("flag").getAsString();
                if (travel) {
                    if (!travelCountries.contains(item.get("shortname").getAsString())) continue;
                    item.add("region", Store.inLanguage(regions, call.language()));
                    item.addProperty("flag", call.address + "/files/" + flag);
                }
                countries.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("countries", Store.byPosition(countries));
            if (travel) data.add("global_travel_ads", new JsonArray());
            return StandInServer.ok("country", "", data);
        });
    }

    /** The country codes of the outlets whose merchant is in the Travel category. */
    private static java.util.Set<String> travelCountries(Store store) throws java.io.IOException {
        JsonObject file = store.read("outlets.json").getAsJsonObject();
        java.util.Set<String> travelMerchants = new java.util.HashSet<>();
        for (JsonElement merchant : file.getAsJsonArray("merchants")) {
            if ("Travel".equals(merchant.getAsJsonObject().get("category").getAsString())) {
                travelMerchants.add(merchant.getAsJsonObject().get("id").getAsString());
            }
        }
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (JsonElement outlet : file.getAsJsonArray("outlets")) {
            if (travelMerchants.contains(outlet.getAsJsonObject().get("merchant_id").getAsString())) {
                codes.add(outlet.getAsJsonObject().get("country").getAsString().toUpperCase());
            }
        }
        return codes;
    }

    static JsonObject findLocation(Store store, String id) throws java.io.IOException {
        for (JsonElement location : store.read("locations.json").getAsJsonObject().getAsJsonArray("locations")) {
            if (location.getAsJsonObject().get("id").getAsString().equals(id)) return location.getAsJsonObject();
        }
        return null;
    }

    /** A location as the app reads it (ModelLocationItem), named in the call's language. */
    private static JsonObject location(JsonObject location, StandInServer.Call call) {
        JsonObject item = new JsonObject();
        item.add("id", location.get("id"));
        item.add("name", Store.inLanguage(location.getAsJsonObject("names"), call.language()));
        item.addProperty("language", call.language());
        item.add("currency", location.get("currency"));
        item.add("active", location.get("active"));
        item.add("lat", location.get("lat"));
        item.add("lng", location.get("lng"));
        item.addProperty("flag", call.address + "/files/" + location.get("flag").getAsString());
        item.addProperty("background", call.address + "/files/city_background.png");
        item.addProperty("is_show_category", location.getAsJsonArray("categories").size() > 0);
        return item;
    }

    private static JsonObject tile(String identifier, String image) {
        JsonObject tile = new JsonObject();
        tile.addProperty("identifier", identifier);
        tile.addProperty("image", image);
        return tile;
    }

    private static JsonObject section(String identifier, String title, JsonArray tiles) {
        JsonObject section = new JsonObject();
        section.addProperty("identifier", identifier);
        if (title != null) section.addProperty("title", title);
        section.add("tiles", tiles);
        return section;
    }
}
