// Stand-in server (see StandInServer): the products of data/products.json (each unlocks the offers of
// its merchants in data/outlets.json), their merchants, the user's purchases and products, the cart's
// pages (a billing stand-in that never takes a payment), the hotel enquiry and the quiz
// (data/questions.json). Purchases, enquiries and quiz answers are kept in the Store.
package com.zalmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zalmefen.stubs.StandInServer.Answer;
import com.zalmefen.stubs.StandInServer.Call;
import com.zalmefen.stubs.StandInServer.Failure;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zalmefen.stubs.ProfileApi.object;

final class ProductsApi {

    /** users is the "/users/*" route registered before (AccountApi's): the purchases path shares
     *  its pattern, and any other call goes on to it. */
    static void register(StandInServer server, StandInServer.Route users) throws IOException {
        Store store = server.store;
        String cart = store.read("config.json").getAsJsonObject().get("cart_path").getAsString();

        // The products that the member type (type, else the user's) may buy, in their sections
        // (ModelProductsApiResult), priced in the asked currency and valid for their months from today.
        server.main("/products", call -> {
            JsonObject file = store.read("products.json").getAsJsonObject();
            Map<String, JsonArray> sections = new LinkedHashMap<>();
            for (JsonObject product : forType(file, call.field("type", type(call.user)))) {
                String currency = currency(store, product, call);
                JsonObject summary = summary(store, product, call.language()), prices = product.getAsJsonObject("prices");
                sections.computeIfAbsent(product.get("section").getAsString(), k -> new JsonArray()).add(object("id", product.get("id"),
                        "sku", product.get("sku"), "magento_product_id", product.get("magento_product_id"), "name", in(product, "names", call.language()),
                        "offer_summary", summary.get("offer_summary"), "image", file(call, product.get("image")),
                        "currency", currency, "prices", object(currency, prices.get(currency)), "price_lsp", prices.get(currency),
                        "price_rrp", product.getAsJsonObject("rrp").get(currency), "language", call.language(), "location_id", product.get("location_id"),
                        "color_code", product.get("color_code"), "title_color", product.get("title_color"), "giftId", 0, "is_cheers", false,
                        "valid_to", LocalDate.now().plusMonths(product.get("validity_months").getAsInt()).toString()));
            }
            JsonArray info = new JsonArray();
            sections.forEach((section, products) -> info.add(object("section_title", in(file.getAsJsonObject("sections"), section, call.language()),
                    "products", products)));
            return StandInServer.ok("products", "", object("products_info", info));
        });

        // A product (product_id or product_sku) for its detail screen (ModelProductDetailResponce): its
        // info, its top four merchants by savings, its supplements, and the cart page that sells it.
        server.main("/product/details", call -> {
            JsonObject file = store.read("products.json").getAsJsonObject();
            JsonObject product = product(file, call.field("product_id"), call.field("product_sku"));
            String language = call.language(), currency = currency(store, product, call);
            JsonObject texts = in(file, "texts", language).getAsJsonObject(), summary = summary(store, product, language);
            JsonArray details = new JsonArray(), merchants = new JsonArray(), tiles = new JsonArray();
            details.add(object("product_info_section", object("id", product.get("id").getAsString(), "sfId", product.get("sku"),
                    "magento_product_id", product.get("magento_product_id"), "name", in(product, "names", language),
                    "offer_summary", summary.get("offer_summary"), "savings_summary", summary.get("savings_summary"),
                    "category_summary", summary.get("category_summary"), "product_summary", in(product, "summaries", language),
                    "travel_summary", product.has("travel") ? in(product, "travel", language) : null,
                    "prices", object(currency, product.getAsJsonObject("prices").get(currency)))));
            List<JsonObject> top = merchants(store, product);
            top.sort(Comparator.comparingInt(ProductsApi::savings).reversed());
            for (JsonObject merchant : top.subList(0, Math.min(4, top.size()))) {
                merchants.add(object("id", merchant.get("id"), "name", OffersApi.name(merchant, language), "logo_url", file(call, merchant.get("logo")),
                        "logo_small_url", file(call, merchant.get("logo")), "color_code", category(store, merchant).get("category_color").getAsString().substring(1),
                        "total_savings", String.format(texts.get("savings").getAsString(), summary.get("currency").getAsString(), savings(merchant))));
            }
            details.add(object("merchant_info_section", object("merchant_section_title", texts.get("top_merchants"), "merchants", merchants)));
            for (JsonElement element : product.getAsJsonArray("supplements")) {
                JsonObject tile = element.getAsJsonObject();
                tiles.add(object("title", in(tile, "titles", language), "description", in(tile, "descriptions", language), "border_color", tile.get("border_color"),
                        "main_image", file(call, tile.get("main_image")), "thumbnail_image", file(call, tile.get("thumbnail_image"))));
            }
            if (tiles.size() > 0) {
                details.add(object("product_supplements", object("product_supplements_section_title", texts.get("supplements"), "product_supplements_section_tiles", tiles)));
            }
            String buy = call.address + cart + "?product_id=" + product.get("id").getAsString() + "&language=" + language + "&currency=" + currency
                    + (call.user != null ? "&cid=" + call.user.id() : "");
            return StandInServer.ok("product_details", "", object("product_details", details,
                    "payment_info", object("buy_page_title", texts.get("buy"), "buy_page_url", buy)));
        });

        // A product's merchants (product_id or product_sku) for its partners list
        // (ModelProductMerchantItem), by name in the asked language, paged with limit and offset.
        server.main("/merchants", call -> {
            JsonObject product = product(store.read("products.json").getAsJsonObject(), call.field("product_id"), call.field("product_sku"));
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            String language = call.language();
            List<JsonObject> list = merchants(store, product);
            list.sort(Comparator.comparing((JsonObject merchant) -> OffersApi.name(merchant, language), String.CASE_INSENSITIVE_ORDER));
            JsonArray merchants = new JsonArray();
            for (JsonObject merchant : page(list, call)) {
                String type = in(file.getAsJsonObject("sub_categories"), merchant.get("sub_category").getAsString(), language).getAsString();
                boolean delivery = false;
                for (JsonElement offer : merchant.getAsJsonArray("offers")) delivery |= "delivery".equals(offer.getAsJsonObject().get("type").getAsString());
                merchants.add(object("id", merchant.get("id").getAsString(), "name", OffersApi.name(merchant, language), "category", merchant.get("category"),
                        "cuisine", type, "description", type, "digital_section", in(category(store, merchant), "names", language),
                        "is_cheers", "false", "is_delivery", String.valueOf(delivery), "is_more_sa", "false", "logo_url", file(call, merchant.get("logo")), "logo_small_url", file(call, merchant.get("logo")),
                        "photo_url", file(call, merchant.get("photo")), "photo_small_url", file(call, merchant.get("photo"))));
            }
            return StandInServer.ok("merchants", "", object("merchants", merchants));
        });

        // The user's purchases (name, price, currency, date), newest first, paged with limit and
        // offset, for the purchase history; any other /users/ call goes on.
        server.main("/users/*", call -> {
            if (!call.path.endsWith("/purchases")) return users.answer(call);
            Store.User user = own(call, "/users/", "/purchases");
            JsonObject file = store.read("products.json").getAsJsonObject();
            JsonArray rows = new JsonArray();
            for (JsonObject purchase : page(store.purchases(user), call)) {
                JsonObject product = product(file, purchase.get("product_id").getAsString(), null);
                rows.add(object("product_id", purchase.get("product_id"), "sku", product.get("sku"), "name", in(product, "names", call.language()),
                        "price", purchase.get("price"), "currency", purchase.get("currency"), "date", purchase.get("purchased_at").getAsString() + "UTC"));
            }
            return StandInServer.ok("purchases", "", rows);
        });

        // The user's products (ModelMyProductsResponse), a section for each product's city: a
        // member's membership (users.json's membership_product_id), valid until the membership
        // expires, and the purchases, each valid for its months from the day it was bought.
        server.main("/user/*", call -> {
            if (!call.path.matches("/user/[^/]+/products")) throw new Failure(404, "Unknown path " + call.path);
            Store.User user = own(call, "/user/", "/products");
            JsonObject file = store.read("products.json").getAsJsonObject();
            String validity = in(file, "texts", call.language()).getAsJsonObject().get("validity").getAsString();
            Map<JsonObject, LocalDate> owned = new LinkedHashMap<>();
            if ("2".equals(type(user)) && user.profile.has("membership_product_id")) {
                owned.put(product(file, user.profile.get("membership_product_id").getAsString(), null),
                        LocalDate.parse(user.profile.get("membership_expiration_date").getAsString().substring(0, 10)));
            }
            for (JsonObject purchase : store.purchases(user)) {
                JsonObject product = product(file, purchase.get("product_id").getAsString(), null);
                owned.put(product, LocalDate.parse(purchase.get("purchased_at").getAsString().substring(0, 10)).plusMonths(product.get("validity_months").getAsInt()));
            }
            Map<String, JsonArray> cities = new LinkedHashMap<>();
            for (Map.Entry<JsonObject, LocalDate> entry : owned.entrySet()) {
                JsonObject product = entry.getKey();
                LocalDate until = entry.getValue();
                String city = in(MainApi.findLocation(store, product.get("location_id").getAsString()), "names", call.language()).getAsString();
                cities.computeIfAbsent(city, k -> new JsonArray()).add(object("id", product.get("id").getAsString(), "sku", product.get("sku"),
                        "name", in(product, "names", call.language()), "expiry_date", until + "T23:59:59+0000", "product_validity_message", String.format(validity, until)));
            }
            JsonArray sections = new JsonArray();
            cities.forEach((city, products) -> sections.add(object("section_title", city, "sort_order", sections.size() + 1, "products", products)));
            return StandInServer.ok("my_products", "", object("products", sections));
        });

        // The cart (the configs' cart_url, in the app's DialogWebViewEventsHandler): the products for
        // the user (cid), or the one product_id, each with a Pay form; the page tells the app of its
        // loader and Close (close-view, else the close_view address) through JSInterface.doProcess.
        server.page(cart, call -> {
            JsonObject file = store.read("products.json").getAsJsonObject();
            String language = call.language();
            JsonObject texts = in(file, "texts", language).getAsJsonObject();
            if (call.field("close_view") != null) return page(language, "", "<p>" + esc(texts.get("close").getAsString()) + "</p>");
            Store.User user = call.field("cid") == null ? null : store.userById(call.field("cid"));
            List<JsonObject> products = call.field("product_id") != null ? List.of(product(file, call.field("product_id"), null)) : forType(file, type(user));
            StringBuilder body = new StringBuilder("<h1>" + esc(texts.get("cart").getAsString()) + "</h1>");
            for (JsonObject product : products) {
                String currency = currency(store, product, call);
                body.append("<div><h2>").append(esc(in(product, "names", language).getAsString())).append("</h2><p>")
                        .append(esc(in(product, "summaries", language).getAsString())).append("</p><p><b>").append(esc(price(product, currency)))
                        .append("</b></p><form method='post' action='").append(cart).append("/pay' onsubmit=\"send('show-loader')\">");
                for (String field : new String[]{"language", "cid", "coupon_code"}) {
                    if (call.field(field) != null) body.append(hidden(field, call.field(field)));
                }
                body.append(hidden("product_id", product.get("id").getAsString())).append(hidden("currency", currency)).append("<button type='submit'>")
                        .append(esc(texts.get("pay").getAsString())).append("</button></form><p><a href='").append(cart).append("?open_all_merchants=true&amp;product_sku=")
                        .append(esc(product.get("sku").getAsString())).append("'>").append(esc(texts.get("all_merchants").getAsString())).append("</a></p></div>");
            }
            return page(language, "send('hide-loader')", body.append(closeLink(cart, texts)));
        });

        // Paying: the stand-in's billing takes no payment; it answers that the product was not
        // charged and tells the app (profile-error). Nothing is recorded.
        server.page(cart + "/pay", call -> {
            if (!"POST".equals(call.method)) throw new Failure(405, "Please pay from the cart.");
            JsonObject file = store.read("products.json").getAsJsonObject();
            JsonObject product = product(file, call.field("product_id"), null), texts = in(file, "texts", call.language()).getAsJsonObject();
            String what = in(product, "names", call.language()).getAsString() + " (" + price(product, currency(store, product, call)) + ")";
            return page(call.language(), "send('hide-loader');send('profile-error')",
                    "<p>" + esc(String.format(texts.get("unpaid").getAsString(), what)) + "</p>" + closeLink(cart, texts));
        });

        // A hotel enquiry (BookingRequestDialog), recorded under a new reference once its fields are good
        // (dd/MM/yyyy dates, check-out after check-in, a hotel's outlet); else refused naming the field.
        server.main("/hotel/enquiry", call -> {
            Store.User user = call.requireUser();
            for (String field : new String[]{"first_name", "family_name", "email", "mobile", "check_in_date", "check_out_date", "merchant_id",
                    "outlet_id", "number_of_rooms", "number_of_guests"}) {
                if (call.field(field) == null) throw new Failure(422, "Please fill in the " + field.replace('_', ' ') + " (" + field + ").");
            }
            if (!call.field("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(422, "Please enter a valid e-mail (email).");
            LocalDate in = day(call, "check_in_date"), out = day(call, "check_out_date");
            if (in.isBefore(LocalDate.now())) throw new Failure(422, "The check-in date has passed (check_in_date).");
            if (!out.isAfter(in)) throw new Failure(422, "The check-out date must be after the check-in date (check_out_date).");
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            JsonObject hotel = OffersApi.merchants(file).get(call.field("merchant_id")), outlet = MerchantApi.raw(file, call.field("outlet_id"));
            if (hotel == null || !"Travel".equals(hotel.get("category").getAsString()) || outlet == null || !outlet.get("merchant_id").equals(hotel.get("id"))) {
                throw new Failure(422, "Please choose a hotel (merchant_id, outlet_id).");
            }
            int rooms = number(call.field("number_of_rooms"), 0), adults = number(call.field("number_of_guests"), 0);
            if (rooms < 1) throw new Failure(422, "Please ask for at least one room (number_of_rooms).");
            if (adults < 1) throw new Failure(422, "Please give at least one adult (number_of_guests).");
            JsonObject enquiry = object("user_id", user.id(), "merchant_id", hotel.get("id"), "outlet_id", outlet.get("id"), "check_in", in.toString(),
                    "check_out", out.toString(), "rooms", rooms, "adults", adults, "children", number(call.field("number_of_children"), 0));
            for (String field : new String[]{"salutation", "first_name", "family_name", "email", "mobile", "city", "country", "additional_details"}) {
                enquiry.addProperty(field, call.field(field, ""));
            }
            String reference = store.recordEnquiry(enquiry);
            return StandInServer.ok("hotel_enquiry", "success", object("is_enquiry_saved", true, "enquiry_number", reference, "message",
                    "Thank you, " + call.field("first_name") + ". Your enquiry " + reference + " for " + OffersApi.name(hotel, "en") + " (" + rooms
                            + (rooms == 1 ? " room, " : " rooms, ") + in + " to " + out + ") is sent; the hotel will answer at " + call.field("email") + "."));
        });

        // The quiz's questions in the asked language (with a session, those the user has not answered):
        // {"success", "message", "data": {"questions": [{id, question, options: [{id, text}]}]}}.
        server.main("/question", call -> {
            Map<Integer, Integer> answered = new LinkedHashMap<>();
            if (call.user != null) synchronized (store) { answered.putAll(store.answers(call.user)); }
            JsonArray questions = new JsonArray();
            for (JsonElement element : store.read("questions.json").getAsJsonArray()) {
                JsonObject question = element.getAsJsonObject();
                if (answered.containsKey(question.get("id").getAsInt())) continue;
                JsonArray options = new JsonArray();
                for (JsonElement option : question.getAsJsonArray("options")) {
                    options.add(object("id", option.getAsJsonObject().get("id"), "text", in(option.getAsJsonObject(), "text", call.language())));
                }
                questions.add(object("id", question.get("id"), "question", in(question, "question", call.language()), "options", options));
            }
            return Answer.json(object("success", true, "message", "", "data", object("questions", questions)));
        });

        // Records the user's answers ("answers": [{"question_id", "option_id"}, ...], a repeat replaces
        // the earlier one) once all are valid; data.answered counts those of this call.
        server.main("/player/answers", call -> {
            Store.User user = call.requireUser();
            Map<Integer, List<Integer>> quiz = quiz(store);
            Map<Integer, Integer> chosen = new LinkedHashMap<>();
            try {
                for (JsonElement element : JsonParser.parseString(call.field("answers", "[]")).getAsJsonArray()) {
                    int question = element.getAsJsonObject().get("question_id").getAsInt(), option = element.getAsJsonObject().get("option_id").getAsInt();
                    if (!quiz.containsKey(question)) throw new Failure(422, "There is no question " + question + ".");
                    if (!quiz.get(question).contains(option)) throw new Failure(422, "Option " + option + " is not an answer to question " + question + ".");
                    chosen.put(question, option);
                }
            } catch (RuntimeException e) {
                throw new Failure(400, "The answers could not be read.");
            }
            if (chosen.isEmpty()) throw new Failure(400, "Please answer the questions.");
            synchronized (store) {
                store.answers(user).putAll(chosen);
            }
            return Answer.json(object("success", true, "message", "Thank you for your answers.", "data", object("answered", chosen.size())));
        });
    }

    /** Whether the user has answered every question of the quiz (the player's is_questions_answered). */
    static boolean questionsAnswered(Store store, Store.User user) throws IOException {
        Map<Integer, List<Integer>> quiz = quiz(store);
        synchronized (store) {
            return store.answers(user).keySet().containsAll(quiz.keySet());
        }
    }

    /** The quiz's question ids, each with its options' ids. */
    private static Map<Integer, List<Integer>> quiz(Store store) throws IOException {
        Map<Integer, List<Integer>> quiz = new LinkedHashMap<>();
        for (JsonElement question : store.read("questions.json").getAsJsonArray()) {
            List<Integer> options = quiz.computeIfAbsent(question.getAsJsonObject().get("id").getAsInt(), k -> new ArrayList<>());
            question.getAsJsonObject().getAsJsonArray("options").forEach(option -> options.add(option.getAsJsonObject().get("id").getAsInt()));
        }
        return quiz;
    }

    /** The product of this id or sku; unknown ones fail with 404. */
    private static JsonObject product(JsonObject file, String id, String sku) throws Failure {
        for (JsonElement element : file.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("id").getAsString().equals(id) || product.get("sku").getAsString().equalsIgnoreCase(sku)) return product;
        }
        throw new Failure(404, "This product is no longer available.");
    }

    /** The id of the first product whose merchants hold this merchant, the product that sells its
     *  offers; 0 when none does. */
    static int unlocking(Store store, String merchantId) throws IOException {
        for (JsonElement product : store.read("products.json").getAsJsonObject().getAsJsonArray("products")) {
            for (JsonElement merchant : product.getAsJsonObject().getAsJsonArray("merchants")) {
                if (merchant.getAsString().equals(merchantId)) return product.getAsJsonObject().get("id").getAsInt();
            }
        }
        return 0;
    }

    /** The products that a member type (member_type: 1 prospect, 2 member) may buy. */
    private static List<JsonObject> forType(JsonObject file, String type) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement product : file.getAsJsonArray("products")) {
            if (product.getAsJsonObject().getAsJsonArray("types").contains(new JsonPrimitive(type))) products.add(product.getAsJsonObject());
        }
        return products;
    }

    private static String type(Store.User user) {
        return user != null && user.profile.has("member_type") ? user.profile.get("member_type").getAsString() : "1";
    }

    /** The call's currency (else the user's, or cid's) when the product has a price in it, else USD. */
    private static String currency(Store store, JsonObject product, Call call) {
        Store.User user = call.user != null ? call.user : call.field("cid") == null ? null : store.userById(call.field("cid"));
        String currency = call.field("currency", user != null && user.profile.has("currency") ? user.profile.get("currency").getAsString() : "USD");
        return product.getAsJsonObject("prices").has(currency) ? currency : "USD";
    }

    private static String price(JsonObject product, String currency) {
        return currency + " " + product.getAsJsonObject("prices").get(currency).getAsString();
    }

    /** What the product's merchants hold: their offers (offer_summary), the sum of the offers'
     *  savings in the currency of the product's city (savings_summary), their categories. */
    private static JsonObject summary(Store store, JsonObject product, String language) throws IOException {
        JsonObject texts = in(store.read("products.json").getAsJsonObject(), "texts", language).getAsJsonObject();
        List<JsonObject> merchants = merchants(store, product);
        int offers = 0, savings = 0;
        Set<String> categories = new LinkedHashSet<>();
        for (JsonObject merchant : merchants) {
            offers += merchant.getAsJsonArray("offers").size();
            savings += savings(merchant);
            categories.add(in(category(store, merchant), "names", language).getAsString());
        }
        String currency = MainApi.findLocation(store, product.get("location_id").getAsString()).get("currency").getAsString();
        return object("offer_summary", String.format(texts.get("offers").getAsString(), offers, merchants.size()), "currency", currency,
                "savings_summary", String.format(texts.get("savings").getAsString(), currency, savings),
                "category_summary", String.join(", ", categories));
    }

    /** The merchants of outlets.json whose offers the product unlocks. */
    private static List<JsonObject> merchants(Store store, JsonObject product) throws IOException {
        Map<String, JsonObject> all = OffersApi.merchants(store.read("outlets.json").getAsJsonObject());
        List<JsonObject> merchants = new ArrayList<>();
        for (JsonElement id : product.getAsJsonArray("merchants")) {
            if (all.containsKey(id.getAsString())) merchants.add(all.get(id.getAsString()));
        }
        return merchants;
    }

    private static int savings(JsonObject merchant) {
        int total = 0;
        for (JsonElement offer : merchant.getAsJsonArray("offers")) total += offer.getAsJsonObject().get("savings").getAsInt();
        return total;
    }

    /** The merchant's category in home.json. */
    private static JsonObject category(Store store, JsonObject merchant) throws IOException {
        for (JsonElement category : store.read("home.json").getAsJsonObject().getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("api_name").equals(merchant.get("category"))) return category.getAsJsonObject();
        }
        throw new IllegalStateException("No category " + merchant.get("category"));
    }

    /** The item's per-language entry key in the language. */
    private static JsonElement in(JsonObject item, String key, String language) {
        return Store.inLanguage(item.getAsJsonObject(key), language);
    }

    private static String file(Call call, JsonElement name) {
        return call.address + "/files/" + name.getAsString();
    }

    /** The logged-in user, when the path is prefix + the user's id + suffix; else 403. */
    private static Store.User own(Call call, String prefix, String suffix) throws Failure {
        Store.User user = call.requireUser();
        if (!call.path.equals(prefix + user.id() + suffix)) throw new Failure(403, "This is not your account.");
        return user;
    }

    /** The items from offset, at most limit of them. */
    private static <T> List<T> page(List<T> items, Call call) {
        int from = Math.min(items.size(), number(call.field("offset"), 0));
        return items.subList(from, Math.min(items.size(), from + number(call.field("limit"), items.size())));
    }

    private static int number(String text, int fallback) {
        return text != null && text.matches("\\d{1,9}") ? Integer.parseInt(text) : fallback;
    }

    private static LocalDate day(Call call, String field) throws Failure {
        try {
            return LocalDate.parse(call.field(field), DateTimeFormatter.ofPattern("dd/MM/uuuu"));
        } catch (RuntimeException e) {
            throw new Failure(422, "Please give the " + field.replace('_', ' ') + " as dd/mm/yyyy (" + field + ").");
        }
    }

    /** A cart page; send(id) passes an event to the app's web dialog (JSInterface), if any. */
    private static Answer page(String language, String onload, CharSequence body) {
        return Answer.html("<!DOCTYPE html><html lang='" + esc(language) + "' dir='" + ("ar".equals(language) ? "rtl" : "ltr") + "'><head>"
                + "<meta charset='utf-8'><meta name='viewport' content='width=device-width, initial-scale=1'><title>Cart</title><script>"
                + "function send(id){if(window.JSInterface){JSInterface.doProcess(id);return true}return false}</script></head>"
                + "<body onload=\"" + onload + "\">" + body + "</body></html>");
    }

    private static String closeLink(String cart, JsonObject texts) {
        return "<p><a href='" + cart + "?close_view=1' onclick=\"return !send('close-view')\">" + esc(texts.get("close").getAsString()) + "</a></p>";
    }

    private static String hidden(String name, String value) {
        return "<input type='hidden' name='" + esc(name) + "' value='" + esc(value) + "'>";
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
