// Stand-in server (see StandInServer): the profile paths — the player and its savings, the
// redemption history and its summary (on the redemption-history host), the friends' ranking,
// unfriending, the app language, and the offers that users share with each other (send, accept or
// reject, the lists sent and received). Savings and history come from the Store's redemptions,
// their merchants, offers and outlets from data/outlets.json; friends are the users' "friends".
package com.zalmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProfileApi {

    static void register(StandInServer server) {
        Store store = server.store;

        // The player (ModelPlayerResponce): names, e-mail, about_me and country (a call with
        // about_me or country stores them first), and the savings of the redemptions: this year's,
        // lifetime, this year's monthly average so far, the yearly average since the first one; and
        // is_questions_answered, 1 once the user has answered every quiz question (ProductsApi).
        server.main("/get_user/profile", call -> {
            Store.User user = call.requireUser();
            synchronized (store) {
                for (String field : new String[]{"about_me", "country"}) {
                    if (call.fields.has(field)) user.profile.addProperty(field, call.field(field, ""));
                }
            }
            LocalDate today = LocalDate.now();
            List<JsonObject> redemptions = store.redemptions(user);
            double yearly = 0, lifetime = 0;
            int first = today.getYear();
            for (JsonObject redemption : redemptions) {
                int year = Integer.parseInt(redemption.get("redeemed_at").getAsString().substring(0, 4));
                lifetime += redemption.get("savings").getAsDouble();
                if (year == today.getYear()) yearly += redemption.get("savings").getAsDouble();
                first = Math.min(first, year);
            }
            String since = text(user, "created_at", today.toString());
            return StandInServer.ok("player_profile", "", object("id", Integer.parseInt(user.id()), "userId", Integer.parseInt(user.id()),
                    "email", user.email(), "first_name", text(user, "firstname", ""), "last_name", text(user, "lastname", ""),
                    "country", text(user, "country", text(user, "country_of_residence", "")), "about_me", text(user, "about_me", ""),
                    "user_creation_date", since, "player_creation_date", since, "member_since", since,
                    "redemptionsCount", String.valueOf(redemptions.size()), "savings", String.valueOf(Math.round(yearly)),
                    "savings_yearly_int", Math.round(yearly), "savings_lifetime_int", Math.round(lifetime),
                    "savings_monthly_avg_int", Math.round(yearly / today.getMonthValue()),
                    "savings_yearly_avg_int", Math.round(lifetime / (today.getYear() - first + 1)), "img", currency(user),
                    "is_questions_answered", ProductsApi.questionsAnswered(store, user) ? 1 : 0));
        });

        // The user's redemptions (RedemptionHistoryModel) in months, newest first, each with its
        // offer, merchant, outlet, category, savings, day and reference code.
        server.history("/user/redemption/history", call -> {
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (JsonObject row : history(store, call.requireUser(), call)) {
                months.computeIfAbsent(row.get("date").getAsString().substring(0, 7), k -> new JsonArray()).add(row);
            }
            JsonArray list = new JsonArray();
            int total = 0;
            for (Map.Entry<String, JsonArray> month : months.entrySet()) {
                String name = Month.of(Integer.parseInt(month.getKey().substring(5))).getDisplayName(TextStyle.FULL, Locale.forLanguageTag(call.language()));
                list.add(object("index", list.size(), "month", name + " " + month.getKey().substring(0, 4),
                        "redemption_count", month.getValue().size(), "redemptions", month.getValue()));
                total += month.getValue().size();
            }
            return StandInServer.ok("redemption_history", "", object("current_year", LocalDate.now().getYear(),
                    "total_redemptions", total, "month_wise_redemmptions", list));
        });

        // The savings summary (ModelRedemptionSummeryResponse) of this year (summary_type by_year)
        // or this month (by_month): progress_data has each category's savings and the period's
        // total, which the breakdown's bars compare; graph_data the period's savings per month
        // (by_year, index 1-12) or per day (by_month).
        server.history("/user/redemption/summary", call -> {
            Store.User user = call.requireUser();
            boolean byMonth = "by_month".equals(call.field("summary_type"));
            LocalDate today = LocalDate.now();
            String month = today.toString().substring(0, 7), period = byMonth ? month : month.substring(0, 4), currency = currency(user);
            Map<String, double[]> categories = new LinkedHashMap<>();
            JsonArray homeCategories = store.read("home.json").getAsJsonObject().getAsJsonArray("categories");
            for (JsonElement category : homeCategories) categories.put(category.getAsJsonObject().get("api_name").getAsString(), new double[2]);
            double[] graph = new double[byMonth ? today.lengthOfMonth() : 12];
            double total = 0, thisMonth = 0, lifetime = 0;
            int count = 0;
            for (JsonObject row : history(store, user, call)) {
                String date = row.get("date").getAsString();
                double savings = row.get("savings").getAsDouble();
                lifetime += savings;
                if (date.startsWith(month)) thisMonth += savings;
                if (!date.startsWith(period)) continue;
                total += savings;
                count++;
                graph[Integer.parseInt(byMonth ? date.substring(8, 10) : date.substring(5, 7)) - 1] += savings;
                double[] category = categories.computeIfAbsent(row.get("category").getAsString(), k -> new double[2]);
                category[0] += savings;
                category[1]++;
            }
            JsonArray progress = new JsonArray();
            for (Map.Entry<String, double[]> category : categories.entrySet()) {
                String name = category.getKey();
                for (JsonElement item : homeCategories) {
                    JsonObject home = item.getAsJsonObject();
                    if (home.get("api_name").getAsString().equals(name)) name = Store.inLanguage(home.getAsJsonObject("names"), call.language()).getAsString();
                }
                progress.add(object("index", progress.size(), "name", name, "currency", currency, "savings", category.getValue()[0],
                        "redemption_count", (int) category.getValue()[1], "total_savings", total, "total_redemptions", count));
            }
            JsonArray points = new JsonArray();
            for (int i = 0; i < graph.length; i++) points.add(object("index", i + 1, "value", graph[i], "currency", currency));
            return StandInServer.ok("redemption_summary", "", object("currency", currency, "current_year", today.getYear(),
                    "current_month", today.getMonth().getDisplayName(TextStyle.FULL, Locale.forLanguageTag(call.language())),
                    "current_month_saving", thisMonth, "life_time_saving", lifetime, "progress_data", progress, "graph_data", points));
        });

        // The user and the user's friends (FriendListModel), ranked by this year's savings, and
        // the sections that invite more friends.
        server.main("/user/friends/ranking", call -> {
            Store.User user = call.requireUser();
            List<Store.User> people = new ArrayList<>();
            people.add(user);
            for (JsonElement id : friends(store, user).deepCopy()) {
                Store.User friend = store.userById(id.getAsString());
                if (friend != null) people.add(friend);
            }
            people.sort(Comparator.comparingDouble((Store.User person) -> store.savingsThisYear(person)).reversed());
            JsonArray ranking = new JsonArray();
            for (Store.User person : people) {
                ranking.add(object("user_id", Long.parseLong(person.id()), "name", name(person),
                        "savings", Math.round(store.savingsThisYear(person)), "currency", currency(person)));
            }
            JsonObject sections = object("connect_section", invite(call, user, "Share offers with your friends and see who saves the most."),
                    "referral_section", invite(call, user, "Invite your friends to join and save together."));
            return StandInServer.ok("friends_ranking", "", object("friends_connect_referral_sections", sections, "user_friends_ranking", ranking));
        });

        // Removes friend_id from the user's friends and the user from theirs (ModelUnfriendResponse).
        server.main("/user/unfriend", call -> {
            Store.User user = call.requireUser();
            String id = call.field("friend_id", "");
            synchronized (store) {
                if (!friends(store, user).remove(new JsonPrimitive(id))) {
                    throw new StandInServer.Failure(404, "This person is not one of your friends.");
                }
                Store.User friend = store.userById(id);
                if (friend != null) friends(store, friend).remove(new JsonPrimitive(user.id()));
            }
            return StandInServer.ok("unfriend", "Removed from your friends.", object("unfriend_status", "1"));
        });

        // The app's language for the user (the call's language, else English), kept on the profile.
        server.main("/userlanguages", call -> {
            Store.User user = call.requireUser();
            synchronized (store) {
                user.profile.addProperty("language", call.language());
            }
            return StandInServer.ok("userlanguages", "Your language is saved.", object("language", call.language()));
        });

        // Shares the offers offer_id[i] with the user of the e-mail: recorded pending, for the
        // other to accept. An unknown e-mail or offer is refused with the app's error.
        server.main("/sharing/send", call -> {
            Store.User user = call.requireUser();
            String email = call.field("email", "");
            Store.User to = store.userByEmail(email);
            if (to == null) throw new StandInServer.Failure(422, "There is no account for " + email + ". Ask your friend to join first.");
            if (to == user) throw new StandInServer.Failure(422, "You cannot share offers with yourself.");
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            JsonArray offers = new JsonArray();
            for (int i = 0; call.field("offer_id[" + i + "]") != null; i++) {
                String id = call.field("offer_id[" + i + "]");
                if (MerchantApi.offer(file, id) == null) throw new StandInServer.Failure(404, "This offer is no longer available.");
                offers.add(id);
            }
            if (offers.size() == 0) throw new StandInServer.Failure(400, "Please choose the offers to share.");
            store.share(user, to, offers);
            String message = "You shared " + offers.size() + (offers.size() == 1 ? " offer" : " offers") + " with " + name(to) + ".";
            return StandInServer.ok("sharing_send", message, object("status", true, "message", message));
        });

        // Accepts (status 1) or rejects (2) a pending share sent to the user (entry_id), once.
        server.main("/sharing/accept", call -> {
            Store.User user = call.requireUser();
            String status = call.field("status", "");
            if (!status.equals("1") && !status.equals("2")) throw new StandInServer.Failure(400, "Please accept or reject the offer.");
            synchronized (store) {
                JsonObject share = null;
                for (JsonObject item : store.shares(user, false)) {
                    if (item.get("entry_id").getAsString().equals(call.field("entry_id"))) share = item;
                }
                if (share == null) throw new StandInServer.Failure(404, "This shared offer is no longer available.");
                if (share.get("status").getAsInt() != 0) throw new StandInServer.Failure(422, "You have already answered this shared offer.");
                share.addProperty("status", Integer.parseInt(status));
                share.addProperty("answered_at", LocalDateTime.now(ZoneOffset.UTC).withNano(0) + "UTC");
            }
            return StandInServer.ok("sharing_accept", status.equals("1") ? "The offer is yours." : "The offer is declined.",
                    object("status", true, "accepted", status.equals("1")));
        });

        // The offers shared with the user and by the user (ModelReceivedOffersApiResult), one
        // row an offer, newest first; a received row names its sender, a sent one its recipient.
        for (boolean sent : new boolean[]{false, true}) {
            server.main(sent ? "/sharing/sendoffers" : "/sharing/receivedoffers", call -> {
                Store.User user = call.requireUser();
                JsonObject file = store.read("outlets.json").getAsJsonObject();
                JsonArray rows = new JsonArray();
                for (JsonObject share : store.shares(user, sent)) {
                    Store.User other = store.userById(share.get(sent ? "recipient_id" : "sender_id").getAsString());
                    for (JsonElement id : share.getAsJsonArray("offer_ids")) {
                        JsonObject offer = sharedOffer(file, id.getAsString(), call);
                        rows.add(object("offerName", offer.get("offer_name"), "merchantName", offer.get("merchant_name"),
                                "category", offer.get("category"), "logoUrl", offer.get("logoUrl"), "logoSmallUrl", offer.get("logoSmallUrl"),
                                "createdDate", share.get("created_at"), "status", share.get("status"), "senderId", share.get("sender_id"),
                                "acceptedDate", share.get("status").getAsInt() == 1 ? share.get("answered_at") : null,
                                sent ? "recipienName" : "senderName", name(other), "recipientEmail", sent ? other.email() : null));
                    }
                }
                return StandInServer.ok(sent ? "sharing_sendoffers" : "sharing_receivedoffers", "", object("shareOffers", rows));
            });
        }
    }

    /** The user's pending received shares as the configuration hands them out
     *  (ModelConfigApiResult.ModelEntryObject), for the app to accept or reject. */
    static JsonArray pending(Store store, Store.User user, StandInServer.Call call) throws IOException {
        JsonObject file = store.read("outlets.json").getAsJsonObject();
        JsonArray entries = new JsonArray();
        for (JsonObject share : store.shares(user, false)) {
            if (share.get("status").getAsInt() != 0) continue;
            Store.User sender = store.userById(share.get("sender_id").getAsString());
            JsonArray offers = new JsonArray();
            for (JsonElement id : share.getAsJsonArray("offer_ids")) offers.add(sharedOffer(file, id.getAsString(), call));
            entries.add(object("entry_id", share.get("entry_id"), "is_cheers", false, "location_id", offers.get(0).getAsJsonObject().get("location_id"),
                    "userId", Long.parseLong(sender.id()), "userName", name(sender), "offerId", share.get("offer_ids"), "offers", offers));
        }
        return entries;
    }

    /** An offer as a shared offer (ModelConfigApiResult.ModelSharedOffer), valid to the end of
     *  its month (a monthly offer) or year, with the city of its first outlet (location_id). */
    private static JsonObject sharedOffer(JsonObject file, String id, StandInServer.Call call) {
        JsonObject[] found = MerchantApi.offer(file, id);
        JsonObject kind = file.getAsJsonObject("offer_kinds").getAsJsonObject(found[1].get("type").getAsString());
        LocalDate today = LocalDate.now();
        LocalDate until = kind.get("monthly").getAsBoolean() ? today.withDayOfMonth(today.lengthOfMonth()) : today.withDayOfYear(today.lengthOfYear());
        String logo = call.address + "/files/" + found[0].get("logo").getAsString();
        return object("offerId", id, "offer_name", Store.inLanguage(kind.getAsJsonObject("names"), call.language()),
                "merchant_name", Store.inLanguage(found[0].getAsJsonObject("names"), call.language()), "category", found[0].get("category"),
                "logoUrl", logo, "logoSmallUrl", logo, "offer_valid_to", until + "T23:59:59UTC",
                "location_id", MerchantApi.raw(file, MerchantApi.validAt(file, found[0], found[1]).get(0)).get("location_id"));
    }

    /** The user's redemptions as history rows (RedemptionHistoryModel.Redemption), newest
     *  first; the server keeps their days, so the time is midnight. */
    private static List<JsonObject> history(Store store, Store.User user, StandInServer.Call call) throws IOException {
        JsonObject file = store.read("outlets.json").getAsJsonObject();
        List<JsonObject> redemptions = store.redemptions(user);
        Collections.reverse(redemptions);
        redemptions.sort(Comparator.comparing((JsonObject redemption) -> redemption.get("redeemed_at").getAsString()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject redemption : redemptions) {
            JsonObject[] found = MerchantApi.offer(file, redemption.get("offer_id").getAsString());
            JsonObject outlet = MerchantApi.raw(file, redemption.get("outlet_id").getAsString());
            if (found == null || outlet == null) continue;
            JsonObject kind = file.getAsJsonObject("offer_kinds").getAsJsonObject(found[1].get("type").getAsString());
            rows.add(object("id", redemption.get("redemption_id"), "code", redemption.get("redemption_code"),
                    "date", redemption.get("redeemed_at").getAsString() + "T00:00:00+0000",
                    "offer", Store.inLanguage(kind.getAsJsonObject("names"), call.language()), "merchant_id", found[0].get("id"),
                    "merchant", Store.inLanguage(found[0].getAsJsonObject("names"), call.language()), "category", found[0].get("category"),
                    "logo_url", call.address + "/files/" + found[0].get("logo").getAsString(), "outlet_id", outlet.get("id"),
                    "outlet", Store.inLanguage(outlet.getAsJsonObject("names"), call.language()), "savings", redemption.get("savings")));
        }
        return rows;
    }

    /** An invitation section (FriendListModel.ConnectSection, ReferralSection); no smiles. */
    private static JsonObject invite(StandInServer.Call call, Store.User user, String message) {
        String link = "https://www.dealsapp.example/tryapp?ref=" + user.id();
        return object("image_url", call.address + "/files/cover_welcome.png", "message", message, "share_link", link,
                "share_text", name(user) + " saves with the app. Join and save too: " + link);
    }

    /** The user's friends' ids, as kept on the profile. */
    private static JsonArray friends(Store store, Store.User user) {
        synchronized (store) {
            if (!user.profile.has("friends")) user.profile.add("friends", new JsonArray());
            return user.profile.getAsJsonArray("friends");
        }
    }

    /** A JSON object of name, value pairs; null values are left out. */
    static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value == null || value instanceof JsonNull) continue;
            object.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : value instanceof Number ? new JsonPrimitive((Number) value)
                    : value instanceof Boolean ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(value.toString()));
        }
        return object;
    }

    private static String name(Store.User user) {
        return (text(user, "firstname", "") + " " + text(user, "lastname", "")).trim();
    }

    private static String currency(Store.User user) {
        return text(user, "currency", "AED");
    }

    private static String text(Store.User user, String field, String fallback) {
        JsonElement value = user.profile.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? fallback : value.getAsString();
    }
}
