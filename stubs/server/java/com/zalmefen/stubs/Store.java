// Stand-in server's data (see StandInServer): the plain files of stubs/server/data, read once, and
// the state that calls change (users, sessions), kept in memory for the server's lifetime.
package com.zalmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    /** A user: the profile the API hands out (ModelUserProfile's fields) and the password. */
    static final class User {
        final JsonObject profile;
        final String password;

        User(JsonObject profile, String password) {
            this.profile = profile;
            this.password = password;
        }

        String id() {
            return profile.get("user_id").getAsString();
        }

        String email() {
            return profile.get("email").getAsString();
        }
    }

    final File dir;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<JsonObject> redemptions = new ArrayList<>();

    Store(File dir) throws IOException {
        this.dir = dir;
        for (JsonElement user : read("users.json").getAsJsonArray()) {
            JsonObject profile = user.getAsJsonObject().deepCopy();
            String password = profile.remove("password").getAsString();
            users.add(new User(profile, password));
        }
        for (JsonElement redemption : read("redemptions.json").getAsJsonArray()) {
            redemptions.add(redemption.getAsJsonObject());
        }
    }

    /** A data file, parsed. */
    JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    /** The entry of a per-language object for language, else its "en" entry. */
    static JsonElement inLanguage(JsonObject byLanguage, String language) {
        return byLanguage.has(language) ? byLanguage.get(language) : byLanguage.get("en");
    }

    synchronized User userForSession(String token) {
        return sessions.get(token);
    }

    synchronized String openSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** The user's redemptions (offer_id, savings, redeemed_at as yyyy-MM-dd). */
    synchronized List<JsonObject> redemptions(User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject redemption : redemptions) {
            if (redemption.get("user_id").getAsString().equals(user.id())) list.add(redemption);
        }
        return list;
    }

    /** What the user's redemptions saved in the current year. */
    synchronized double savingsThisYear(User user) {
        String year = String.valueOf(java.time.Year.now().getValue());
        double total = 0;
        for (JsonObject redemption : redemptions(user)) {
            if (redemption.get("redeemed_at").getAsString().startsWith(year)) total += redemption.get("savings").getAsDouble();
        }
        return total;
    }

    synchronized int offersUsed(User user) {
        return redemptions(user).size();
    }

    synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    /** Items sorted by their "position". */
    static JsonArray byPosition(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> Integer.compare(a.getAsJsonObject().get("position").getAsInt(), b.getAsJsonObject().get("position").getAsInt()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }
}
