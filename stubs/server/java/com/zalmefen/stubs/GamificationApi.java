// Stand-in server (see StandInServer): the gamification library's 13 paths (com.calvitor.restkit.ApiUrl)
// under /gamify. A call names its user by the token the library was initialised with, which must be
// a session the Store knows, and (all but add_user_action and get_user_action) by user_id, which must
// be that session's user. The user's points are the Store's point records: an action added
// (add_user_action, add_action_detail) and smiles added (add_smile) earn them, smiles burned
// (burn_smile) spend them, and the smiles balance is that same count. Badges and levels are reached
// at the points of data/gamification.json, which also holds the app's actions (get_action) and the
// rewards bought with smiles (get_smiles). Every answer is the library's envelope: cmd (the path's
// name), success and data; a refused call answers success false and a message (status 200), as the
// controllers read it. Texts are English whatever "lang" asks.
package com.zalmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.zalmefen.stubs.ProfileApi.object;

final class GamificationApi {

    /** One path's data, for the user that the call's token names. */
    private interface Command {
        JsonElement data(StandInServer.Call call, Store.User user) throws Exception;
    }

    static void register(StandInServer server) throws IOException {
        Store store = server.store;
        JsonObject game = store.read("gamification.json").getAsJsonObject();
        JsonArray actions = game.getAsJsonArray("actions");

        serve(server, "get_action", (call, user) -> actions);

        // An action of get_action's list, by its identifier, for the points the call gives.
        serve(server, "add_user_action", (call, user) -> {
            JsonObject action = find(actions, "identifier", call.field("action_name"));
            return userAction(store.recordPoints(user, action.get("identifier").getAsString(), action.get("button_id").getAsString(), points(call)));
        });
        serve(server, "get_user_action", (call, user) -> {
            JsonArray list = new JsonArray();
            store.points(user).forEach(record -> list.add(userAction(record)));
            return list;
        });

        // An action, by its button_id, for the points the call gives; the info block is what the
        // app's dialog shows (alert 1 when the points reached a new level).
        serve(server, "add_action_detail", (call, user) -> {
            JsonObject action = find(actions, "button_id", call.field("action_id"));
            int amount = points(call);
            JsonObject before = latest(game.getAsJsonArray("levels"), store.pointsBalance(user));
            store.recordPoints(user, action.get("identifier").getAsString(), call.field("action_id"), amount);
            int balance = store.pointsBalance(user);
            return object("info", object("alert", latest(game.getAsJsonArray("levels"), balance) == before ? 0 : 1,
                    "title", action.get("button_tag").getAsString(), "subTitle", "+" + amount + " points",
                    "message", "You now have " + balance + " points."));
        });

        serve(server, "add_smile", (call, user) -> smiles(store, user, store.recordPoints(user, "add_smile", appAction(call), points(call))));
        serve(server, "burn_smile", (call, user) -> {
            int amount = points(call);
            synchronized (store) {
                if (store.pointsBalance(user) < amount) {
                    throw new StandInServer.Failure(400, "Not enough smiles: you have " + store.pointsBalance(user) + ".");
                }
                return smiles(store, user, store.recordPoints(user, "burn_smile", appAction(call), -amount));
            }
        });

        // The points by app action.
        serve(server, "get_user_points", (call, user) -> {
            Map<String, Integer> byAction = new LinkedHashMap<>();
            for (JsonObject record : store.points(user)) {
                byAction.merge(record.get("app_action_id").getAsString(), record.get("points").getAsInt(), Integer::sum);
            }
            JsonArray list = new JsonArray();
            byAction.forEach((action, points) -> list.add(object("app_action_id", action, "points", String.valueOf(points))));
            return list;
        });
        serve(server, "get_user_smiles", (call, user) -> object("current_smiles", store.pointsBalance(user)));

        // The rewards (of smile_type, unless that is empty), each buyable once the balance holds
        // its smiles.
        serve(server, "get_smiles", (call, user) -> {
            int balance = store.pointsBalance(user);
            JsonArray smiles = new JsonArray();
            for (JsonElement element : game.getAsJsonArray("smiles")) {
                JsonObject smile = element.getAsJsonObject().deepCopy();
                if (call.field("smile_type") != null && !call.field("smile_type").equals(smile.get("smile_type").getAsString())) continue;
                smile.addProperty("show_buy_button", balance >= smile.get("smile_points").getAsInt() ? 1 : 0);
                smiles.add(smile);
            }
            return object("smiles", smiles, "current_smiles", balance, "expired_smiles", 0);
        });

        serve(server, "getbadgesinfo", (call, user) -> {
            int balance = store.pointsBalance(user);
            JsonArray unlocked = new JsonArray(), locked = new JsonArray();
            for (JsonElement element : game.getAsJsonArray("badges")) {
                JsonObject badge = element.getAsJsonObject().deepCopy();
                if (balance >= badge.get("points").getAsInt()) {
                    unlocked.add(badge);
                } else {
                    badge.addProperty("current_smiles", balance);
                    locked.add(badge);
                }
            }
            return object("unlockedbadges", unlocked, "lockedbadges", locked);
        });

        // Every level with the points it takes and the user's points towards it; the highest one
        // reached is the latest earned.
        serve(server, "getlevelsinfo", (call, user) -> {
            int balance = store.pointsBalance(user);
            JsonObject latest = latest(game.getAsJsonArray("levels"), balance);
            JsonArray list = new JsonArray();
            for (JsonElement element : game.getAsJsonArray("levels")) {
                JsonObject level = element.getAsJsonObject().deepCopy();
                int needed = level.get("points").getAsInt();
                level.addProperty("level_total_points", String.valueOf(needed));
                level.addProperty("level_earned_points", String.valueOf(Math.min(balance, needed)));
                level.addProperty("is_latest_level_earn", element == latest ? 1 : 0);
                level.addProperty("current_smiles", balance);
                list.add(level);
            }
            return list;
        });

        // The highest badge and level reached, or (is_earned 0) the first one still to reach.
        serve(server, "userLatestEarnbadgeLevel", (call, user) -> {
            int balance = store.pointsBalance(user);
            JsonObject badge = latest(game.getAsJsonArray("badges"), balance);
            JsonObject level = latest(game.getAsJsonArray("levels"), balance);
            return object("latestearnbadge", badge != null ? earned(badge.get("name"), badge.get("desc"), 1)
                            : earned(first(game, "badges").get("name"), first(game, "badges").get("desc"), 0),
                    "latestearnlevel", level != null ? earned(level.get("level_name"), level.get("level_desc"), 1)
                            : earned(first(game, "levels").get("level_name"), first(game, "levels").get("level_desc"), 0));
        });

        serve(server, "get_badges_and_levels", (call, user) -> {
            int balance = store.pointsBalance(user);
            JsonArray list = new JsonArray();
            for (String type : new String[]{"badge", "level"}) {
                for (JsonElement element : game.getAsJsonArray(type + "s")) {
                    JsonObject item = element.getAsJsonObject();
                    list.add(object("type", type, "name", item.get(type.equals("badge") ? "name" : "level_name"),
                            "is_earned", balance >= item.get("points").getAsInt() ? 1 : 0));
                }
            }
            return object("badges_levels", list);
        });
    }

    /** Serves /cmd: the token and user_id checked, then the command's data in the envelope. */
    private static void serve(StandInServer server, String cmd, Command command) {
        server.gamification("/" + cmd, call -> {
            JsonObject body = new JsonObject();
            body.addProperty("cmd", cmd);
            try {
                Store.User user = server.store.userForSession(call.field("token", ""));
                if (user == null) throw new StandInServer.Failure(403, "Your session has expired, please log in again.");
                if (call.field("user_id") != null && !call.field("user_id").equals(user.id())) {
                    throw new StandInServer.Failure(403, "This token is not user " + call.field("user_id") + "'s.");
                }
                body.add("data", command.data(call, user));
                body.addProperty("success", true);
            } catch (StandInServer.Failure refused) {
                body.addProperty("success", false);
                body.addProperty("message", refused.getMessage());
            }
            return StandInServer.Answer.json(body);
        });
    }

    /** The call's points: a whole number above 0. */
    private static int points(StandInServer.Call call) throws StandInServer.Failure {
        try {
            int points = Integer.parseInt(call.field("points", ""));
            if (points > 0) return points;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new StandInServer.Failure(400, "Points must be a whole number above 0.");
    }

    /** The app action that smiles are added or burned on. */
    private static String appAction(StandInServer.Call call) throws StandInServer.Failure {
        if (call.field("app_action_id") == null) throw new StandInServer.Failure(400, "No app_action_id.");
        return call.field("app_action_id");
    }

    /** The item of the list whose field has this value. */
    private static JsonObject find(JsonArray list, String field, String value) throws StandInServer.Failure {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) return item.getAsJsonObject();
        }
        throw new StandInServer.Failure(400, "Unknown action " + value + ".");
    }

    /** The last item (badges and levels are listed by their points) that the balance reaches. */
    private static JsonObject latest(JsonArray items, int balance) {
        JsonObject latest = null;
        for (JsonElement item : items) {
            if (balance >= item.getAsJsonObject().get("points").getAsInt()) latest = item.getAsJsonObject();
        }
        return latest;
    }

    private static JsonObject first(JsonObject game, String list) {
        return game.getAsJsonArray(list).get(0).getAsJsonObject();
    }

    private static JsonObject earned(JsonElement name, JsonElement desc, int isEarned) {
        return object("name", name, "desc", desc, "is_earned", isEarned);
    }

    /** A point record as get_user_action lists it. */
    private static JsonObject userAction(JsonObject record) {
        return object("action_id", record.get("action_id"), "action_name", record.get("action_name"),
                "points", record.get("points").getAsString());
    }

    /** The info block of add_smile and burn_smile: the change, the balance, the record's id. */
    private static JsonObject smiles(Store store, Store.User user, JsonObject record) {
        int change = record.get("points").getAsInt();
        return object("info", object("alert", 0, "transaction_id", record.get("action_id").getAsInt(),
                "message", (change > 0 ? "You earned " + change : "You spent " + -change) + " smiles; you have " + store.pointsBalance(user) + "."));
    }
}
