// Stand-in server's data (see StandInServer): the plain files of stubs/server/data, read once, and
// the state that calls change (users, sessions, redemptions, shared offers, purchases, hotel
// enquiries, quiz answers, gamification points, the hotel module's history), kept in memory for the
// server's lifetime.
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

/**
 * Builds the in-memory state once, in the constructor, from users.json and redemptions.json. Each
 * user's password, linked Facebook account, opening smiles and quiz answers are split off the
 * profile: they go into the User, a points record and the answers map. From then on, every method
 * that reads or changes state is synchronized on the Store. Users, redemptions, shares and points
 * are found by scanning their lists, and new ids come from list sizes or from the highest user id
 * so far. A user's hotel history is copied from hotels.json the first time it is needed and is
 * handed out only as deep copies.
 */
final class Store {

    /** A user: the profile the API hands out (ModelUserProfile's fields), the password and the
     *  Facebook account linked to it, if any. */
    static final class User {
        final JsonObject profile;
        final String password;
        final String facebook;

        User(JsonObject profile, String password, String facebook) {
            this.profile = profile;
            this.password = password;
            this.facebook = facebook;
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
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private final List<JsonObject> redemptions = new ArrayList<>();
    private final List<JsonObject> shares = new ArrayList<>();
    private final List<JsonObject> purchases = new ArrayList<>();
    private final List<JsonObject> enquiries = new ArrayList<>();
    private final Map<String, Map<Integer, Integer>> answers = new HashMap<>();
    private final List<JsonObject> analyticsEvents = new ArrayList<>();
    private final List<JsonObject> points = new ArrayList<>();
    private final Map<String, JsonObject> hotelHistory = new HashMap<>();

    Store(File dir) throws IOException {
        this.dir = dir;
        for (JsonElement user : read("users.json").getAsJsonArray()) {
            JsonObject profile = user.getAsJsonObject().deepCopy();
            String password = profile.remove("password").getAsString();
            JsonElement facebook = profile.remove("facebook");
            JsonElement quizAnswers = profile.remove("quiz_answers");
            JsonElement smiles = profile.remove("smiles");
            users.add(new User(profile, password, facebook == null ? null : facebook.getAsString()));
            if (smiles != null) recordPoints(users.get(users.size() - 1), "opening_balance", "0", smiles.getAsInt());
            if (quizAnswers != null) {
                Map<Integer, Integer> given = new java.util.TreeMap<>();
                quizAnswers.getAsJsonObject().entrySet().forEach(answer -> given.put(Integer.valueOf(answer.getKey()), answer.getValue().getAsInt()));
                answers.put(profile.get("user_id").getAsString(), given);
            }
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
        Session session = sessions.get(token);
        return session == null ? null : session.user;
    }

    synchronized String openSession(User user) {
        return openSession(user, null);
    }

    /** Opens a session of the user on the device (device_uid); returns its token. */
    synchronized String openSession(User user, String device) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(user, device));
        return token;
    }

    synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    /** Whether the user has a session open on a device other than this one. */
    synchronized boolean hasSessionElsewhere(User user, String device) {
        for (Session session : sessions.values()) {
            if (session.user == user && (session.device == null || !session.device.equals(device))) return true;
        }
        return false;
    }

    /** Closes every session of the user. */
    synchronized void closeSessions(User user) {
        sessions.values().removeIf(session -> session.user == user);
    }

    synchronized User userByEmail(String email) {
        for (User user : users) {
            if (user.email().equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    synchronized User userById(String id) {
        for (User user : users) {
            if (user.id().equals(id)) return user;
        }
        return null;
    }

    synchronized User userByFacebook(String facebook) {
        for (User user : users) {
            if (facebook.equals(user.facebook)) return user;
        }
        return null;
    }

    /** A new user with the next free id. */
    synchronized User addUser(JsonObject profile, String password) {
        int id = 1000;
        for (User user : users) id = Math.max(id, Integer.parseInt(user.id()));
        profile.addProperty("user_id", String.valueOf(id + 1));
        User user = new User(profile, password, null);
        users.add(user);
        return user;
    }

    /** What a mail or text "sent" to this address or number said, newest last: the server's outbox. */
    synchronized List<String> sent(String to) {
        return new ArrayList<>(outbox.getOrDefault(to.toLowerCase(), new ArrayList<>()));
    }

    /** The analytics events that the app uploaded, each with its session and user, oldest first. */
    synchronized List<JsonObject> analyticsEvents() {
        return new ArrayList<>(analyticsEvents);
    }

    synchronized void recordAnalyticsEvent(User user, JsonObject event) {
        event.addProperty("user_id", user.id());
        analyticsEvents.add(event);
    }

    synchronized void send(String to, String text) {
        outbox.computeIfAbsent(to.toLowerCase(), k -> new ArrayList<>()).add(text);
    }

    /** A new confirmation code for the phone number; it replaces any earlier one. */
    synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    synchronized boolean checkCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private static final class Session {
        final User user;
        final String device;

        Session(User user, String device) {
            this.user = user;
            this.device = device;
        }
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

    /** Whether the user redeemed the offer on or after the day (yyyy-MM-dd), and has not bought
     *  it back since. */
    synchronized boolean used(User user, String offerId, String since) {
        for (JsonObject redemption : redemptions(user)) {
            if (redemption.get("offer_id").getAsString().equals(offerId) && !redemption.has("bought_back")
                    && redemption.get("redeemed_at").getAsString().compareTo(since) >= 0) return true;
        }
        return false;
    }

    /** The offer bought back with smiles: its redemptions so far no longer use it up (their
     *  savings still count). */
    synchronized void buyBack(User user, String offerId) {
        for (JsonObject redemption : redemptions(user)) {
            if (redemption.get("offer_id").getAsString().equals(offerId)) redemption.addProperty("bought_back", true);
        }
    }

    /** The user's redemption with this transaction_id, or null. */
    synchronized JsonObject redemption(User user, String transactionId) {
        for (JsonObject redemption : redemptions(user)) {
            if (redemption.has("transaction_id") && redemption.get("transaction_id").getAsString().equals(transactionId)) return redemption;
        }
        return null;
    }

    /** Records a redemption of the user under its transaction_id, once: a transaction recorded
     *  before answers its first record. A new one gets the next redemption id and the given code
     *  (an offline redemption's own reference), else one made from that id. */
    synchronized JsonObject redeem(User user, String transactionId, String offerId, String outletId, double savings,
                                   String redeemedAt, String code) {
        JsonObject earlier = redemption(user, transactionId);
        if (earlier != null) return earlier;
        int id = 7000 + redemptions.size() + 1;
        JsonObject redemption = new JsonObject();
        redemption.addProperty("user_id", user.id());
        redemption.addProperty("offer_id", offerId);
        redemption.addProperty("outlet_id", outletId);
        redemption.addProperty("savings", savings);
        redemption.addProperty("redeemed_at", redeemedAt != null ? redeemedAt : java.time.LocalDate.now().toString());
        redemption.addProperty("transaction_id", transactionId);
        redemption.addProperty("redemption_id", String.valueOf(id));
        redemption.addProperty("redemption_code", code != null ? code : String.format("R%06d", id * 7919 % 1000000));
        redemptions.add(redemption);
        return redemption;
    }

    /** Records offers (their ids) that the user shares with another, pending (status 0) until
     *  the other accepts (1) or rejects (2) them; returns the share under its entry_id. */
    synchronized JsonObject share(User from, User to, JsonArray offerIds) {
        JsonObject share = new JsonObject();
        share.addProperty("entry_id", String.valueOf(8000 + shares.size() + 1));
        share.addProperty("sender_id", from.id());
        share.addProperty("recipient_id", to.id());
        share.add("offer_ids", offerIds);
        share.addProperty("created_at", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0) + "UTC");
        share.addProperty("status", 0);
        shares.add(share);
        return share;
    }

    /** The shares the user sent (sent) or received, newest first. */
    synchronized List<JsonObject> shares(User user, boolean sent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject share : shares) {
            if (share.get(sent ? "sender_id" : "recipient_id").getAsString().equals(user.id())) list.add(0, share);
        }
        return list;
    }

    /** The user's purchases, newest first: none, since the stand-in's billing never takes a
     *  payment. */
    synchronized List<JsonObject> purchases(User user) {
        List<JsonObject> list = new ArrayList<>(purchases);
        list.removeIf(purchase -> !purchase.get("user_id").getAsString().equals(user.id()));
        return list;
    }

    /** Records a hotel enquiry under a new reference, which it returns. */
    synchronized String recordEnquiry(JsonObject enquiry) {
        enquiry.addProperty("enquiry_number", String.format("HE-%05d", 10001 + enquiries.size()));
        enquiries.add(enquiry);
        return enquiry.get("enquiry_number").getAsString();
    }

    /** The user's quiz answers (option id by question id), to read and change holding the Store. */
    synchronized Map<Integer, Integer> answers(User user) {
        return answers.computeIfAbsent(user.id(), k -> new java.util.TreeMap<>());
    }

    /** Records points that the user earned (positive) or spent (negative) on an app action, under
     *  the next action_id; returns the record (action_id, user_id, action_name, app_action_id,
     *  points). */
    synchronized JsonObject recordPoints(User user, String actionName, String appActionId, int amount) {
        JsonObject record = new JsonObject();
        record.addProperty("action_id", String.valueOf(9000 + points.size() + 1));
        record.addProperty("user_id", user.id());
        record.addProperty("action_name", actionName);
        record.addProperty("app_action_id", appActionId);
        record.addProperty("points", amount);
        points.add(record);
        return record;
    }

    /** The user's point records, oldest first. */
    synchronized List<JsonObject> points(User user) {
        List<JsonObject> list = new ArrayList<>(points);
        list.removeIf(record -> !record.get("user_id").getAsString().equals(user.id()));
        return list;
    }

    /** The user's points: all earned less all spent. */
    synchronized int pointsBalance(User user) {
        int balance = 0;
        for (JsonObject record : points(user)) balance += record.get("points").getAsInt();
        return balance;
    }

    /** The user's hotel history (bookings, recently viewed hotels, recent searches), first as
     *  hotels.json has it; what /clear_history clears stays cleared for the server's lifetime. */
    synchronized JsonObject hotelHistory(User user) throws IOException {
        if (!hotelHistory.containsKey(user.id())) {
            JsonObject users = read("hotels.json").getAsJsonObject().getAsJsonObject("users");
            hotelHistory.put(user.id(), users.has(user.id()) ? users.getAsJsonObject(user.id()).deepCopy() : new JsonObject());
        }
        return hotelHistory.get(user.id()).deepCopy();
    }

    /** Empties one list of the user's hotel history ("recent_searches" or "recently_viewed"). */
    synchronized void clearHotelHistory(User user, String list) throws IOException {
        hotelHistory(user);
        hotelHistory.get(user.id()).add(list, new JsonArray());
    }

    /** Puts a search first among the user's recent searches, in place of an earlier one of the
     *  same destination. */
    synchronized void searched(User user, JsonObject search) throws IOException {
        hotelHistory(user);
        JsonObject history = hotelHistory.get(user.id());
        JsonArray searches = new JsonArray();
        searches.add(search);
        for (JsonElement earlier : history.has("recent_searches") ? history.getAsJsonArray("recent_searches") : new JsonArray()) {
            if (!earlier.getAsJsonObject().get("location_id").equals(search.get("location_id"))) searches.add(earlier);
        }
        history.add("recent_searches", searches);
    }

    /** Records a booking inquiry of the user in the user's hotel history ("inquiries"); returns
     *  how many the user has sent. */
    synchronized int inquire(User user, JsonObject inquiry) throws IOException {
        hotelHistory(user);
        JsonObject history = hotelHistory.get(user.id());
        if (!history.has("inquiries")) history.add("inquiries", new JsonArray());
        history.getAsJsonArray("inquiries").add(inquiry);
        return history.getAsJsonArray("inquiries").size();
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
