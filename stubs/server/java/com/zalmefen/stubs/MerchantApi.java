// Stand-in server (see StandInServer): the main API's merchant paths — a merchant's detail (its
// outlets in the user's city and its offers in sections, with what the user may still redeem),
// one outlet by id, redeeming an offer with the merchant's PIN, the sync of offline redemptions,
// the English names of a merchant and offer, buying with smiles (a used offer bought back, or a
// reward), and the licence keys (always refused). The offers, their savings and
// each merchant's PIN are in data/outlets.json; redemptions are kept in the Store.
package com.zalmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MerchantApi {

    /** An offer's redeemability as the app reads it (ModelSectionedOfferItem.redeemability). */
    static final int LOCKED = 0, REDEEMED = 1, REDEEMABLE = 2, REUSABLE = 3;
    private static final String[] STATUS = {"locked", "redeemed", "redeemable", "reusable"};

    /** outlets is the "/outlets" route registered before (OffersApi's list): the one outlet and
     *  a merchant's outlets are taken from its answer, so they read the same as in the list. */
    static void register(StandInServer server, StandInServer.Route outlets) {
        Store store = server.store;

        // A merchant's detail: the merchant (ModelMerchant) with its outlets in the user's city
        // (location_id; nearest first with lat/lng), its PIN as the MD5 hex that the app checks
        // offline, and its offers in sections (offers, monthly, delivery). Each offer carries
        // its redeemability for this user: 0 locked (not a member), 1 redeemed (a single-use
        // offer used this year, a monthly one used this month), 2 redeemable, 3 reusable; and
        // the outlets it is valid at. redeemability=not_redeemable keeps only locked and used
        // offers (the BuyMore screen).
        server.main("/merchants/*", call -> {
            Store.User user = call.requireUser();
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            String id = call.path.substring("/merchants/".length());
            if (id.isEmpty()) id = call.field("merchant_id", "");
            JsonObject merchant = merchant(file, id);
            if (merchant == null) throw new StandInServer.Failure(404, "This merchant is no longer available.");
            String language = call.language();
            boolean member = member(user);

            // Its outlets in the asked city, else in the city of its first outlet.
            String location = call.field("location_id");
            List<JsonObject> items = location == null ? new ArrayList<>() : outletItems(outlets, call, location, merchant);
            if (items.isEmpty()) {
                for (JsonElement outlet : file.getAsJsonArray("outlets")) {
                    if (outlet.getAsJsonObject().get("merchant_id").getAsString().equals(id)) {
                        items = outletItems(outlets, call, outlet.getAsJsonObject().get("location_id").getAsString(), merchant);
                        break;
                    }
                }
            }
            if (items.isEmpty()) throw new StandInServer.Failure(404, "This merchant is no longer available.");
            String currency = currency(store, items.get(0).get("id").getAsString(), file);

            JsonObject item = items.get(0).getAsJsonObject("merchant").deepCopy();
            JsonArray outletList = new JsonArray();
            items.forEach(outletList::add);
            item.add("outlets", outletList);
            item.addProperty("merchant_pin", md5(merchant.get("merchant_pin").getAsString()));
            item.addProperty("is_product_locked", !member);
            item.addProperty("is_pingable", false);
            item.addProperty("smiles_total_balance", store.pointsBalance(user));
            // Hotels take booking requests (/hotel/enquiry).
            item.addProperty("booking_request", "Travel".equals(merchant.get("category").getAsString()) ? "1" : "0");
            JsonArray heroes = new JsonArray();
            heroes.add(item.get("photo_url"));
            item.add("hero_urls", heroes);
            item.add("hero_small_urls", heroes);
            item.add("customer", customer(user));

            // Amenities of the listed outlets, as one attribute section (ModelAttributeItem: the key
            // names the app's icon).
            Set<String> amenities = new LinkedHashSet<>();
            for (JsonObject outlet : items) amenities.addAll(strings(raw(file, outlet.get("id").getAsString()).getAsJsonArray("amenities")));
            JsonObject texts = Store.inLanguage(file.getAsJsonObject("offer_texts"), language).getAsJsonObject();
            JsonArray attributes = new JsonArray();
            for (String amenity : amenities) {
                JsonObject attribute = new JsonObject();
                attribute.addProperty("key", amenity);
                attribute.add("name", Store.inLanguage(file.getAsJsonObject("amenities").getAsJsonObject(amenity), language));
                attributes.add(attribute);
            }
            JsonArray merchantAttributes = new JsonArray();
            if (attributes.size() > 0) {
                JsonObject section = new JsonObject();
                section.add("section_name", texts.get("amenities"));
                section.add("attributes", attributes);
                merchantAttributes.add(section);
            }
            item.add("merchant_attributes", merchantAttributes);
            // Its links, where the data has them.
            for (String[] link : new String[][]{{"email", "email"}, {"website", "website"}, {"menu_url", "pdf_url"}}) {
                if (merchant.has(link[0])) item.add(link[1], merchant.get(link[0]));
            }

            // The offers, grouped by their kind's section in the order of offer_sections.
            boolean onlyNotRedeemable = "not_redeemable".equals(call.field("redeemability"));
            Map<String, JsonArray> sections = new LinkedHashMap<>();
            for (String section : file.getAsJsonObject("offer_sections").keySet()) sections.put(section, new JsonArray());
            boolean delivery = false;
            String color = categoryColor(store, merchant.get("category").getAsString());
            for (JsonElement element : merchant.getAsJsonArray("offers")) {
                JsonObject offer = element.getAsJsonObject();
                JsonObject kind = file.getAsJsonObject("offer_kinds").getAsJsonObject(offer.get("type").getAsString());
                int redeemability = redeemability(store, user, offer, kind);
                if (onlyNotRedeemable && redeemability != LOCKED && redeemability != REDEEMED) continue;
                String section = kind.get("section").getAsString();
                delivery |= section.equals("delivery");
                sections.get(section).add(offer(file, merchant, offer, kind, redeemability, member, currency, color, call));
            }
            JsonArray offers = new JsonArray();
            for (Map.Entry<String, JsonArray> section : sections.entrySet()) {
                if (section.getValue().size() == 0) continue;
                JsonObject group = new JsonObject();
                group.add("section_name", Store.inLanguage(file.getAsJsonObject("offer_sections").getAsJsonObject(section.getKey()), language));
                group.addProperty("is_delivery_section", section.getKey().equals("delivery"));
                group.addProperty("is_monthly_section", section.getKey().equals("monthly"));
                group.addProperty("is_pinged_section", false);
                group.addProperty("show_pinged_offers_delivery_section", false);
                group.addProperty("show_pinged_offers_non_delivery_section", false);
                group.addProperty("is_show_purchase_button", !member);
                group.addProperty("product_id", 0);
                group.addProperty("purchase_product_id", ProductsApi.unlocking(store, id));
                group.add("offers_to_display", section.getValue());
                offers.add(group);
            }
            item.add("offers", offers);
            item.addProperty("has_delivery_offers", String.valueOf(delivery));
            if (delivery) item.add("delivery_section", deliverySection(file, merchant, currency, call));

            JsonObject data = new JsonObject();
            data.add("merchant", item);
            return StandInServer.ok("merchants", "", data);
        });

        // One outlet by outlet_id, in the outlets list's answer (ModelOutletsApiResult); any
        // other outlets call goes on to the list.
        server.main("/outlets", call -> {
            String outletId = call.field("outlet_id");
            if (outletId == null) return outlets.answer(call);
            call.requireUser();
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            JsonObject outlet = raw(file, outletId);
            if (outlet == null) throw new StandInServer.Failure(404, "This outlet is no longer available.");
            JsonObject merchant = merchant(file, outlet.get("merchant_id").getAsString());
            JsonArray list = new JsonArray();
            for (JsonObject item : outletItems(outlets, call, outlet.get("location_id").getAsString(), merchant)) {
                if (item.get("id").getAsString().equals(outletId)) list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("outlets", list);
            return StandInServer.ok("outlets", "", data);
        });

        // Redeems an offer at an outlet with the merchant's PIN (ModelRedeemptionResponce). A
        // wrong PIN, an offer not valid at the outlet, a locked or used offer fail with 422 and
        // the message that the app shows. The right PIN records the redemption once per
        // transaction_id: a reattempt of a recorded transaction answers its first code.
        server.main("/redemptions", call -> {
            Store.User user = call.requireUser();
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            JsonObject[] found = offer(file, call.field("offer_id", ""));
            if (found == null) throw new StandInServer.Failure(404, "This offer is no longer available.");
            JsonObject merchant = found[0], offer = found[1];
            String outletId = call.field("outlet_id", "");
            if (!validAt(file, merchant, offer).contains(outletId)) {
                throw new StandInServer.Failure(422, "This offer is not valid at this outlet.");
            }
            if (!merchant.get("merchant_pin").getAsString().equals(call.field("merchant_pin"))) {
                throw new StandInServer.Failure(422, "The merchant PIN is not correct. Please ask the merchant to enter it again.");
            }
            String transaction = call.field("transaction_id");
            if (transaction == null) throw new StandInServer.Failure(400, "The transaction_id field is missing.");
            JsonObject redemption = store.redemption(user, transaction);
            if (redemption == null) {
                JsonObject kind = file.getAsJsonObject("offer_kinds").getAsJsonObject(offer.get("type").getAsString());
                int redeemability = redeemability(store, user, offer, kind);
                if (redeemability == LOCKED) throw new StandInServer.Failure(422, "Become a member to use this offer.");
                if (redeemability == REDEEMED) throw new StandInServer.Failure(422, "You have already used this offer.");
                redemption = store.redeem(user, transaction, offer.get("id").getAsString(), outletId,
                        offer.get("savings").getAsDouble(), null, null);
            }
            String currency = currency(store, outletId, file);
            String savings = offer.get("savings").getAsString();
            JsonObject reference = new JsonObject();
            reference.add("redemption_code", redemption.get("redemption_code"));
            reference.add("redemption_id", redemption.get("redemption_id"));
            JsonObject data = new JsonObject();
            data.add("referenceNo", reference);
            data.add("offer_id", offer.get("id"));
            data.addProperty("outlet_id", outletId);
            data.add("merchant_id", merchant.get("id"));
            data.addProperty("transaction_id", transaction);
            data.addProperty("savings_estimate", savings);
            data.addProperty("savings_estimate_local_currency", savings);
            data.addProperty("currency", currency);
            data.add("redeemed_at", redemption.get("redeemed_at"));
            data.addProperty("savings_this_year", store.savingsThisYear(user));
            data.addProperty("offers_used", store.offersUsed(user));
            return StandInServer.ok("redemptions", "You saved " + currency + " " + savings + ".", data);
        });

        // The redemptions the app made offline (delivery offers, PIN checked on the phone), as
        // indexed fields offer_id[i], outlet_id[i], redemption_code[i], transaction_id[i],
        // redemption_time[i] ...: each is recorded once under its transaction_id with the app's
        // own code. The answer lists the codes and transactions taken (ModelRedeemptionSyncApiResponce),
        // those recorded before included, and the app deletes those rows; rows of an unknown
        // offer or outlet, or of an offer the user may not redeem, are left out.
        server.main("/redemptions/sync", call -> {
            Store.User user = call.requireUser();
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            JsonArray codes = new JsonArray();
            JsonArray transactions = new JsonArray();
            for (int i = 0; call.field("offer_id[" + i + "]") != null; i++) {
                JsonObject[] found = offer(file, call.field("offer_id[" + i + "]"));
                String outletId = call.field("outlet_id[" + i + "]", "");
                String code = call.field("redemption_code[" + i + "]");
                String transaction = call.field("transaction_id[" + i + "]", code);
                if (found == null || code == null || transaction == null || !validAt(file, found[0], found[1]).contains(outletId)) continue;
                if (store.redemption(user, transaction) == null) {
                    JsonObject kind = file.getAsJsonObject("offer_kinds").getAsJsonObject(found[1].get("type").getAsString());
                    int redeemability = redeemability(store, user, found[1], kind);
                    if (redeemability == LOCKED || redeemability == REDEEMED) continue;
                    String time = call.field("redemption_time[" + i + "]", "");
                    String day = time.matches("\\d{4}-\\d{2}-\\d{2}.*") ? time.substring(0, 10) : null;
                    store.redeem(user, transaction, found[1].get("id").getAsString(), outletId, found[1].get("savings").getAsDouble(), day, code);
                }
                if (transactions.contains(new com.google.gson.JsonPrimitive(transaction))) continue;
                codes.add(code);
                transactions.add(transaction);
            }
            JsonObject data = new JsonObject();
            data.addProperty("number_of_redemptions_synced", codes.size());
            data.add("redemption_codes", codes);
            data.add("transaction_ids", transactions);
            return StandInServer.ok("redemptions_sync", "", data);
        });

        // The English names of a merchant and one of its offers, for the redemption card.
        server.main("/merchantname", call -> {
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            JsonObject[] found = offer(file, call.field("offer_id", ""));
            JsonObject merchant = found != null ? found[0] : merchant(file, call.field("merchant_id", ""));
            if (merchant == null) throw new StandInServer.Failure(404, "This merchant is no longer available.");
            JsonObject data = new JsonObject();
            data.add("merchant_id", merchant.get("id"));
            data.add("merchant_name", merchant.getAsJsonObject("names").get("en"));
            if (found != null) {
                data.add("offer_id", found[1].get("id"));
                data.add("offer_name", file.getAsJsonObject("offer_kinds").getAsJsonObject(found[1].get("type").getAsString())
                        .getAsJsonObject("names").get("en"));
            }
            return StandInServer.ok("merchantname", "", data);
        });

        // Buying with smiles, the app's own points (not a payment): a used offer bought back
        // (offer_id; it costs smilesToBuyBack) or a reward of the smiles grid (points). The
        // user's smiles are the Store's point records, as /gamify keeps them: a balance that
        // covers the price is lowered by it, and a bought-back offer may be used again; else 200
        // with data.success false and the message (ModelBuyBackOfferResponse and
        // SmilesPurchaseResponse read both answers).
        server.main("/smiles/purchase", call -> {
            Store.User user = call.requireUser();
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            JsonObject[] found = offer(file, call.field("offer_id", ""));
            int required = found != null ? smilesToBuyBack(found[1]) : wholeNumber(call.field("points"));
            boolean bought;
            int balance;
            String message;
            synchronized (store) {
                balance = store.pointsBalance(user);
                bought = balance >= required;
                if (bought) {
                    store.recordPoints(user, found != null ? "buy_back" : "buy_reward", call.field("app_action_id", "0"), -required);
                    if (found != null) store.buyBack(user, found[1].get("id").getAsString());
                    balance -= required;
                    message = "You spent " + required + " smiles; you have " + balance + ".";
                } else {
                    message = "You do not have enough smiles for this: it needs " + required + " smiles and you have " + balance + ".";
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("success", bought);
            data.addProperty("is_balance_insufficient", !bought);
            data.addProperty("smiles_total_balance", balance);
            data.addProperty("smiles_required", required);
            data.addProperty("message", message);
            JsonObject body = StandInServer.envelope("smiles_purchase", message, data);
            body.addProperty("success", bought);
            return StandInServer.Answer.json(body);
        });

        // A VIP key (ModelVipKeyApiResult): a licence check that the stand-in always refuses,
        // with 200 and success false, whatever key is sent.
        server.main("/validate/key", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_cheers", 0);
            data.addProperty("is_product_unlocked", 0);
            JsonObject body = StandInServer.envelope("validate_key", "This key is not valid. Please check it and try again.", data);
            body.addProperty("success", false);
            return StandInServer.Answer.json(body);
        });

        // A key check by e-mail (ValidationModel; hitNewKeyApi reads the same): always refused,
        // validation_status false, with whether an account has the e-mail.
        server.main("/validates", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("validation_status", false);
            data.addProperty("is_customer_exists", store.userByEmail(call.field("email", "")) != null);
            return StandInServer.ok("validates", "This key is not valid. Please check it and try again.", data);
        });
    }

    /** An offer as the app reads it (ModelSectionedOfferItem). */
    private static JsonObject offer(JsonObject file, JsonObject merchant, JsonObject offer, JsonObject kind, int redeemability,
                                    boolean member, String currency, String color, StandInServer.Call call) {
        String language = call.language();
        JsonObject texts = Store.inLanguage(file.getAsJsonObject("offer_texts"), language).getAsJsonObject();
        String category = merchant.get("category").getAsString();
        boolean single = !kind.get("reusable").getAsBoolean();
        LocalDate today = LocalDate.now();
        LocalDate from = kind.get("monthly").getAsBoolean() ? today.withDayOfMonth(1) : today.withDayOfYear(1);
        LocalDate until = kind.get("monthly").getAsBoolean() ? from.plusMonths(1).minusDays(1) : from.plusYears(1).minusDays(1);
        String savings = offer.get("savings").getAsString();

        JsonObject item = new JsonObject();
        item.add("offer_id", offer.get("id"));
        item.add("offer_type", offer.get("type"));
        item.add("name", Store.inLanguage(kind.getAsJsonObject("names"), language));
        item.add("details", texts.get("details"));
        item.add("offer_detail", texts.get("details"));
        item.addProperty("category", category);
        item.addProperty("category_color", color);
        item.addProperty("voucher_type_image", call.address + "/files/" + merchant.get("logo").getAsString());
        item.addProperty("savings_estimate", savings);
        item.addProperty("savings_estimate_aed", savings);
        item.addProperty("savings_estimate_local_currency", savings);
        item.addProperty("currency", currency);
        item.addProperty("show_savings", true);
        item.addProperty("valid_from_date", from + "T00:00:00UTC");
        item.addProperty("expiration_date", until + "T23:59:59UTC");
        item.addProperty("validity_date", until + "T23:59:59UTC");
        item.add("sub_detail_label", texts.get("valid_until"));
        item.addProperty("voucher_restrictions", "");
        item.add("voucher_rules_of_use", texts.get("rules"));
        JsonArray outletIds = new JsonArray();
        validAt(file, merchant, offer).forEach(outletIds::add);
        item.add("outlet_ids", outletIds);
        item.addProperty("redeemability", redeemability);
        item.addProperty("redeemability_status", STATUS[redeemability]);
        item.addProperty("is_pingable", false);
        item.addProperty("is_pinged", false);
        item.addProperty("is_cheers", false);
        item.addProperty("is_show_smiles", false);
        item.addProperty("show_smiles", false);
        item.addProperty("smiles_earn_value", 0);
        item.addProperty("smiles_burn_value", single ? smilesToBuyBack(offer) : 0);
        item.addProperty("is_topup_offer_allowed", single && member);
        item.addProperty("offer_pay_back_app_action_id", single ? 1 : 0);
        item.addProperty("is_barcode_enabled", false);
        item.addProperty("is_promo_code_offer", false);
        item.addProperty("is_show_and_go", false);
        item.addProperty("is_swipe_based_offer_redemption", false);
        item.addProperty("is_merlin_offer", "0");
        item.addProperty("is_live_offer", false);
        JsonArray details = new JsonArray();
        JsonObject type = file.getAsJsonObject("offer_types").getAsJsonObject(offer.get("type").getAsString());
        if (type != null) {
            JsonObject detail = new JsonObject();
            detail.add("title", Store.inLanguage(type, language));
            detail.addProperty("color", color);
            details.add(detail);
        }
        item.add("additional_details", details);
        return item;
    }

    /** A delivering merchant's delivery section (DeliverySectionModel): the instruction pages and
     *  its menu's sections with their dishes, priced in the outlet's currency. */
    private static JsonObject deliverySection(JsonObject file, JsonObject merchant, String currency, StandInServer.Call call) {
        JsonArray tutorials = new JsonArray();
        for (JsonElement image : file.getAsJsonArray("delivery_tutorials")) tutorials.add(call.address + "/files/" + image.getAsString());
        JsonArray sections = new JsonArray();
        int id = 0;
        for (JsonElement element : merchant.has("menu") ? merchant.getAsJsonArray("menu") : new JsonArray()) {
            JsonObject section = element.getAsJsonObject();
            JsonArray menus = new JsonArray();
            for (JsonElement dish : section.getAsJsonArray("dishes")) {
                JsonObject menu = new JsonObject();
                menu.addProperty("id", merchant.get("id").getAsInt() * 100 + ++id);
                menu.add("title", Store.inLanguage(dish.getAsJsonObject().getAsJsonObject("names"), call.language()));
                menu.addProperty("price", currency + " " + dish.getAsJsonObject().get("price").getAsString());
                menu.add("description", Store.inLanguage(dish.getAsJsonObject().getAsJsonObject("descriptions"), call.language()));
                menu.addProperty("img", call.address + "/files/" + merchant.get("logo").getAsString());
                menu.addProperty("is_deliverable", true);
                menus.add(menu);
            }
            JsonObject item = new JsonObject();
            item.add("title", Store.inLanguage(section.getAsJsonObject("names"), call.language()));
            item.add("menus", menus);
            sections.add(item);
        }
        JsonObject delivery = new JsonObject();
        delivery.add("delivery_tutorials_info", tutorials);
        delivery.add("menu_section", sections);
        return delivery;
    }

    /** The offer's redeemability for the user: locked for a non-member, reusable for an offer
     *  of a reusable kind, else redeemed once used in this year (a monthly kind: this month). */
    private static int redeemability(Store store, Store.User user, JsonObject offer, JsonObject kind) {
        if (!member(user)) return LOCKED;
        if (kind.get("reusable").getAsBoolean()) return REUSABLE;
        LocalDate today = LocalDate.now();
        LocalDate since = kind.get("monthly").getAsBoolean() ? today.withDayOfMonth(1) : today.withDayOfYear(1);
        return store.used(user, offer.get("id").getAsString(), since.toString()) ? REDEEMED : REDEEMABLE;
    }

    /** The ids of the merchant's outlets where the offer is valid: all of them for a standard or
     *  reusable offer, else those that have its offer type. */
    static List<String> validAt(JsonObject file, JsonObject merchant, JsonObject offer) {
        String type = offer.get("type").getAsString();
        boolean typed = file.getAsJsonObject("offer_types").has(type);
        List<String> ids = new ArrayList<>();
        for (JsonElement element : file.getAsJsonArray("outlets")) {
            JsonObject outlet = element.getAsJsonObject();
            if (!outlet.get("merchant_id").equals(merchant.get("id"))) continue;
            if (typed && !strings(outlet.getAsJsonArray("offer_types")).contains(type)) continue;
            ids.add(outlet.get("id").getAsString());
        }
        return ids;
    }

    /** The merchant's outlets in the city as the outlets list answers them (ModelOutletItem),
     *  nearest first when the call has a position. */
    private static List<JsonObject> outletItems(StandInServer.Route outlets, StandInServer.Call call, String location,
                                                JsonObject merchant) throws Exception {
        StandInServer.Call list = new StandInServer.Call("GET", "/outlets", call.address);
        list.user = call.user;
        for (String key : new String[]{"language", "session_token"}) {
            if (call.fields.has(key)) list.fields.add(key, call.fields.get(key));
        }
        list.fields.addProperty("location_id", location);
        String lat = call.field("lat"), lng = call.field("lng");
        if (lat != null && lng != null && !(number(lat) == 0 && number(lng) == 0)) {
            list.fields.addProperty("lat", lat);
            list.fields.addProperty("lng", lng);
            list.fields.addProperty("sort", "default");
        }
        StandInServer.Answer answer = outlets.answer(list);
        JsonObject body = JsonParser.parseString(new String(answer.bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : body.getAsJsonObject("data").getAsJsonArray("outlets")) {
            JsonObject item = element.getAsJsonObject();
            if (item.getAsJsonObject("merchant").get("id").equals(merchant.get("id"))) items.add(item);
        }
        return items;
    }

    private static JsonObject customer(Store.User user) {
        JsonObject customer = new JsonObject();
        for (String key : new String[]{"user_id", "member_type", "membership_expiration_date", "using_trial", "is_phone_verified",
                "is_demographics_updated", "verification_state"}) {
            if (user.profile.has(key)) customer.add(key, user.profile.get(key));
        }
        customer.addProperty("max_number_allowed_shares", 0);
        customer.addProperty("total_shares", 0);
        customer.addProperty("is_user_account_frozen", false);
        customer.addProperty("noboarding_redemptions_count", "0");
        return customer;
    }

    private static boolean member(Store.User user) {
        return user.profile.has("member_type") && "2".equals(user.profile.get("member_type").getAsString());
    }

    /** The smiles that buying back a used offer costs: ten per unit of its savings. */
    private static int smilesToBuyBack(JsonObject offer) {
        return offer.get("savings").getAsInt() * 10;
    }

    private static JsonObject merchant(JsonObject file, String id) {
        for (JsonElement merchant : file.getAsJsonArray("merchants")) {
            if (merchant.getAsJsonObject().get("id").getAsString().equals(id)) return merchant.getAsJsonObject();
        }
        return null;
    }

    /** The merchant and the offer of this id, or null. */
    static JsonObject[] offer(JsonObject file, String id) {
        for (JsonElement merchant : file.getAsJsonArray("merchants")) {
            for (JsonElement offer : merchant.getAsJsonObject().getAsJsonArray("offers")) {
                if (offer.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return new JsonObject[]{merchant.getAsJsonObject(), offer.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The outlet of this id as in the data file, or null. */
    static JsonObject raw(JsonObject file, String id) {
        for (JsonElement outlet : file.getAsJsonArray("outlets")) {
            if (outlet.getAsJsonObject().get("id").getAsString().equals(id)) return outlet.getAsJsonObject();
        }
        return null;
    }

    /** The currency of the outlet's city (locations.json), AED when unknown. */
    private static String currency(Store store, String outletId, JsonObject file) throws java.io.IOException {
        JsonObject outlet = raw(file, outletId);
        if (outlet != null) {
            for (JsonElement location : store.read("locations.json").getAsJsonObject().getAsJsonArray("locations")) {
                if (location.getAsJsonObject().get("id").equals(outlet.get("location_id"))) return location.getAsJsonObject().get("currency").getAsString();
            }
        }
        return "AED";
    }

    /** The category's colour from home.json, or null. */
    private static String categoryColor(Store store, String category) throws java.io.IOException {
        for (JsonElement item : store.read("home.json").getAsJsonObject().getAsJsonArray("categories")) {
            if (item.getAsJsonObject().get("api_name").getAsString().equals(category)) return item.getAsJsonObject().get("category_color").getAsString();
        }
        return null;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static Set<String> strings(JsonArray array) {
        Set<String> values = new LinkedHashSet<>();
        if (array != null) array.forEach(item -> values.add(item.getAsString()));
        return values;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static int wholeNumber(String text) {
        double value = text == null ? Double.NaN : number(text);
        return Double.isNaN(value) ? 0 : (int) value;
    }
}
