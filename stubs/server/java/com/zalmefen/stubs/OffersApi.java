// Stand-in server (see StandInServer): the main API's offers paths — a category's tabs, its outlets
// (the list and the map's pins, with the selected filters) and the filters to choose from — each
// computed from data/outlets.json: merchants, their outlets in the cities of locations.json with
// their places, amenities and offer types, and the names of each in every language.
package com.zalmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class OffersApi {

    static void register(StandInServer server) {
        Store store = server.store;

        // The tabs of a category ("All", or no category: the tabs of every category), named in the
        // asked language; each carries its "tid" in params, which the outlets call sends back.
        server.main("/app/tabs", call -> {
            call.requireUser();
            String category = call.field("category", "All");
            JsonArray tabs = new JsonArray();
            for (JsonElement element : store.read("outlets.json").getAsJsonObject().getAsJsonArray("tabs")) {
                JsonObject tab = element.getAsJsonObject();
                if (!"All".equals(category) && !contains(tab.getAsJsonArray("categories"), category)) continue;
                JsonObject item = new JsonObject();
                item.add("name", Store.inLanguage(tab.getAsJsonObject("names"), call.language()));
                item.add("section_type", tab.get("section_type"));
                JsonObject params = new JsonObject();
                params.add("tid", tab.get("tid"));
                item.add("params", params);
                item.addProperty("order", tabs.size() + 1);
                tabs.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("tabs", tabs);
            return StandInServer.ok("tabs", "", data);
        });

        // The outlets of the user's city (or, for Travel, of the billing country) in a category,
        // narrowed by the tab's offer type, the selected filters, a name query and the map's
        // radius (metres, around lat/lng or else the city's centre); sorted by name ("alpha") or
        // by distance ("default"), then paged with limit and offset. Distances are in metres from
        // the sent lat/lng, 0 without them (or with 0,0, the app's position before a fix).
        // The search screens send the query (query_type "name"): it matches a merchant's or an
        // outlet's name in the call's language, anywhere and ignoring case. With a query the
        // answer also carries search_results (ModelSearchSuggestionItem): the cuisines, types and
        // amenities whose label holds the query and that an outlet of the city and category has;
        // a tapped one comes back as "type=value" (cuisine, sub_category or
        // filters_selected_for_yes), which narrows the outlets like the filters do.
        server.main("/outlets", call -> {
            Store.User user = call.requireUser();
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            String language = call.language();
            String category = call.field("category", "All");
            String country = call.field("billing_country");
            String locationId = call.field("location_id");
            if (locationId == null && country == null) throw new StandInServer.Failure(400, "Please choose your city.");
            Double lat = number(call.field("lat"));
            Double lng = number(call.field("lng"));
            // 0,0 is the app's "no fix yet" (its stored default), not a place.
            boolean near = lat != null && lng != null && !(lat == 0 && lng == 0);
            double[] centre = near ? new double[]{lat, lng} : cityCentre(store, locationId);
            Double radius = number(call.field("radius"));

            // The tab: its offer type, none for "all"; an unknown tab matches nothing.
            boolean known = true;
            String offerType = null;
            String tid = call.field("tid");
            if (tid != null) {
                JsonObject tab = null;
                for (JsonElement element : file.getAsJsonArray("tabs")) {
                    if (element.getAsJsonObject().get("tid").getAsString().equalsIgnoreCase(tid)) tab = element.getAsJsonObject();
                }
                if (tab == null) known = false;
                else if (!tab.get("offer_type").isJsonNull()) offerType = tab.get("offer_type").getAsString();
            }
            // Shared offers: the data has none.
            if ("true".equals(call.field("isshared"))) known = false;

            // The selected filters as getFiltersJSON writes them (or as the query form's [] keys).
            Set<String> yes = strings(call, "filters_selected_for_yes");
            Set<String> no = strings(call, "filters_selected_for_no");
            Set<String> cuisines = strings(call, "cuisine_filter");
            String subCategory = call.field("sub_category_filter");
            // A tapped search suggestion: a cuisine or a type, by key.
            Set<String> cuisine = strings(call, "cuisine");
            String type = call.field("sub_category");
            boolean onlyNew = "true".equals(call.field("show_new_offers"));
            String query = call.field("query") == null ? null : call.field("query").trim();
            if (query != null && query.isEmpty()) query = null;

            Map<String, JsonObject> merchants = merchants(file);
            List<JsonObject> local = new ArrayList<>();
            List<JsonObject> matches = new ArrayList<>();
            for (JsonElement element : file.getAsJsonArray("outlets")) {
                JsonObject outlet = element.getAsJsonObject();
                JsonObject merchant = merchants.get(outlet.get("merchant_id").getAsString());
                if (country != null) {
                    if (!inCountry(store, outlet.get("country").getAsString(), country)) continue;
                } else if (!outlet.get("location_id").getAsString().equals(locationId)) {
                    continue;
                }
                if (!"All".equals(category) && !merchant.get("category").getAsString().equals(category)) continue;
                local.add(outlet);
                if (!known) continue;
                Set<String> types = set(outlet.getAsJsonArray("offer_types"));
                if (offerType != null && !types.contains(offerType)) continue;
                if (onlyNew && !types.contains("new")) continue;
                Set<String> amenities = set(outlet.getAsJsonArray("amenities"));
                if (!amenities.containsAll(yes)) continue;
                if (no.stream().anyMatch(amenities::contains)) continue;
                if (!cuisines.isEmpty() && cuisines.stream().noneMatch(set(merchant.getAsJsonArray("cuisines"))::contains)) continue;
                if (subCategory != null && !subCategory.equals(merchant.get("sub_category").getAsString())) continue;
                if (!cuisine.isEmpty() && cuisine.stream().noneMatch(set(merchant.getAsJsonArray("cuisines"))::contains)) continue;
                if (type != null && !type.equals(merchant.get("sub_category").getAsString())) continue;
                if (query != null && !named(merchant, query, language) && !named(outlet, query, language)) continue;
                if (radius != null && centre != null
                        && metres(centre[0], centre[1], outlet.get("lat").getAsDouble(), outlet.get("lng").getAsDouble()) > radius) continue;
                matches.add(outlet);
            }

            Comparator<JsonObject> order;
            if ("default".equals(call.field("sort")) && centre != null) {
                order = Comparator.comparingDouble(outlet -> metres(centre[0], centre[1], outlet.get("lat").getAsDouble(), outlet.get("lng").getAsDouble()));
            } else {
                order = Comparator.comparing((JsonObject outlet) -> name(merchants.get(outlet.get("merchant_id").getAsString()), language), String.CASE_INSENSITIVE_ORDER)
                        .thenComparing(outlet -> name(outlet, language), String.CASE_INSENSITIVE_ORDER);
            }
            matches.sort(order.thenComparingLong(outlet -> outlet.get("id").getAsLong()));

            int offset = Math.max(0, whole(call.field("offset"), 0));
            int limit = Math.max(0, whole(call.field("limit"), matches.size()));
            boolean member = "2".equals(user.profile.has("member_type") ? user.profile.get("member_type").getAsString() : null);
            Map<String, String> analytics = new HashMap<>();
            for (JsonElement element : store.read("home.json").getAsJsonObject().getAsJsonArray("categories")) {
                JsonObject item = element.getAsJsonObject();
                analytics.put(item.get("api_name").getAsString(), item.get("analytics_category_name").getAsString());
            }
            int from = Math.min(offset, matches.size());
            int to = (int) Math.min(matches.size(), (long) from + limit);
            JsonArray outlets = new JsonArray();
            for (JsonObject outlet : matches.subList(from, to)) {
                long distance = near ? Math.round(metres(lat, lng, outlet.get("lat").getAsDouble(), outlet.get("lng").getAsDouble())) : 0;
                outlets.add(outlet(file, outlet, merchants, analytics, distance, member, call));
            }

            JsonObject data = new JsonObject();
            data.add("outlets", outlets);
            if (query != null) data.add("search_results", suggestions(file, local, merchants, query, call));
            if (!member) {
                // Shown by the app when the list is empty and no filter is chosen.
                JsonObject promote = Store.inLanguage(file.getAsJsonObject("promote").getAsJsonObject("texts"), language).getAsJsonObject().deepCopy();
                promote.addProperty("image", call.address + "/files/" + file.getAsJsonObject("promote").get("image").getAsString());
                data.add("promote_user_to_buy_product", promote);
            }
            return StandInServer.ok("outlets", "", data);
        });

        // Per category of home.json, the filter sections its outlets allow: "Type" (single choice,
        // sub_category_filter), "Cuisine" (multiple, cuisine_filter) and "Amenities" (yes/no,
        // filters_selected_for_yes/no); an option's key is what the outlets call matches, its uid
        // is category_section_key.
        server.main("/filters", call -> {
            JsonObject file = store.read("outlets.json").getAsJsonObject();
            String language = call.language();
            Map<String, JsonObject> merchants = merchants(file);
            JsonArray categories = new JsonArray();
            for (JsonElement element : store.read("home.json").getAsJsonObject().getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                String apiName = category.get("api_name").getAsString();
                int categoryId = category.get("category_id").getAsInt();
                Set<String> subCategories = new LinkedHashSet<>();
                Set<String> cuisines = new LinkedHashSet<>();
                Set<String> amenities = new LinkedHashSet<>();
                for (JsonElement outlet : file.getAsJsonArray("outlets")) {
                    JsonObject merchant = merchants.get(outlet.getAsJsonObject().get("merchant_id").getAsString());
                    if (!merchant.get("category").getAsString().equals(apiName)) continue;
                    subCategories.add(merchant.get("sub_category").getAsString());
                    cuisines.addAll(set(merchant.getAsJsonArray("cuisines")));
                    amenities.addAll(set(outlet.getAsJsonObject().getAsJsonArray("amenities")));
                }
                JsonArray sections = new JsonArray();
                addSection(sections, file, categoryId, apiName, "sub_category", 1, file.getAsJsonObject("sub_categories"), subCategories, language);
                addSection(sections, file, categoryId, apiName, "cuisine", 2, file.getAsJsonObject("cuisines"), cuisines, language);
                addSection(sections, file, categoryId, apiName, "amenities", 3, file.getAsJsonObject("amenities"), amenities, language);
                JsonObject item = new JsonObject();
                item.addProperty("category_id", categoryId);
                item.addProperty("category_name", apiName);
                item.add("filter_sections", sections);
                categories.add(item);
            }
            return StandInServer.ok("filters", "", categories);
        });
    }

    /** An outlet as the app reads it (ModelOutletItem), with its merchant (ModelMerchant) and
     *  its offer types as text attributes. */
    private static JsonObject outlet(JsonObject file, JsonObject outlet, Map<String, JsonObject> merchants, Map<String, String> analytics,
                                     long distance, boolean member, StandInServer.Call call) {
        String language = call.language();
        JsonObject merchant = merchants.get(outlet.get("merchant_id").getAsString());
        String category = merchant.get("category").getAsString();
        List<String> types = new ArrayList<>(set(outlet.getAsJsonArray("offer_types")));

        JsonObject owner = new JsonObject();
        owner.add("id", merchant.get("id"));
        owner.addProperty("name", name(merchant, language));
        owner.addProperty("category", category);
        JsonArray categories = new JsonArray();
        categories.add(category);
        owner.add("categories", categories);
        owner.addProperty("logo_url", call.address + "/files/" + merchant.get("logo").getAsString());
        owner.addProperty("logo_small_url", call.address + "/files/" + merchant.get("logo").getAsString());
        owner.addProperty("photo_url", call.address + "/files/" + merchant.get("photo").getAsString());
        owner.addProperty("photo_small_url", call.address + "/files/" + merchant.get("photo").getAsString());
        List<String> cuisines = new ArrayList<>();
        for (String cuisine : set(merchant.getAsJsonArray("cuisines"))) {
            cuisines.add(Store.inLanguage(file.getAsJsonObject("cuisines").getAsJsonObject(cuisine), language).getAsString());
        }
        owner.addProperty("cuisine", cuisines.isEmpty()
                ? Store.inLanguage(file.getAsJsonObject("sub_categories").getAsJsonObject(merchant.get("sub_category").getAsString()), language).getAsString()
                : String.join(", ", cuisines));
        int count = 0;
        for (JsonElement other : file.getAsJsonArray("outlets")) {
            JsonObject item = other.getAsJsonObject();
            if (item.get("merchant_id").equals(outlet.get("merchant_id")) && item.get("location_id").equals(outlet.get("location_id"))) count++;
        }
        owner.addProperty("outlets_count", String.valueOf(count));
        owner.addProperty("is_featured", "0");
        owner.addProperty("categories_analytics", analytics.get(category));

        JsonObject item = new JsonObject();
        item.add("id", outlet.get("id"));
        item.addProperty("name", name(outlet, language));
        String address = Store.inLanguage(outlet.getAsJsonObject("human_location"), language).getAsString();
        item.addProperty("human_location", address);
        // The area: the address's last part ("Marina Walk, Dubai Marina": Dubai Marina).
        item.addProperty("neighborhood", address.substring(address.lastIndexOf(',') + 1).trim());
        item.add("lat", outlet.get("lat"));
        item.add("lng", outlet.get("lng"));
        item.addProperty("distance", distance);
        item.add("telephone", outlet.get("telephone"));
        if (types.contains("delivery")) item.add("delivery_telephone", outlet.get("telephone"));
        item.addProperty("merchant_name", name(merchant, language));
        item.add("merchant", owner);
        item.addProperty("top_offer_redeemability", member ? "1" : "0");
        item.addProperty("top_offer_type", types.isEmpty() ? "standard" : types.get(0));
        item.addProperty("is_purchased", member ? "1" : "0");
        item.add("billingcountry", outlet.get("country"));
        item.addProperty("is_cheers", "0");
        item.addProperty("is_delivery", types.contains("delivery") ? "1" : "0");
        item.addProperty("is_new", types.contains("new"));
        JsonArray offerTypes = new JsonArray();
        types.forEach(offerTypes::add);
        item.add("offer_types", offerTypes);
        JsonArray attributes = new JsonArray();
        for (String type : types) {
            JsonObject attribute = new JsonObject();
            attribute.addProperty("type", "text");
            attribute.add("value", Store.inLanguage(file.getAsJsonObject("offer_types").getAsJsonObject(type), language));
            attribute.addProperty("is_featured", false);
            attributes.add(attribute);
        }
        item.add("attributes", attributes);
        item.addProperty("merchant_categories_analytics", analytics.get(category));
        return item;
    }

    /** The search suggestions for the query: first the cuisines, then the types (sub-categories),
     *  then the amenities, each in the order of its labels, whose label in the call's language
     *  holds the query (ignoring case) and that one of the outlets has. The icon is the image of
     *  the first such outlet's merchant. */
    private static JsonArray suggestions(JsonObject file, List<JsonObject> outlets, Map<String, JsonObject> merchants,
                                         String query, StandInServer.Call call) {
        Map<String, String> cuisines = new HashMap<>();
        Map<String, String> subCategories = new HashMap<>();
        Map<String, String> amenities = new HashMap<>();
        for (JsonObject outlet : outlets) {
            JsonObject merchant = merchants.get(outlet.get("merchant_id").getAsString());
            String logo = merchant.get("logo").getAsString();
            for (String cuisine : set(merchant.getAsJsonArray("cuisines"))) cuisines.putIfAbsent(cuisine, logo);
            subCategories.putIfAbsent(merchant.get("sub_category").getAsString(), logo);
            for (String amenity : set(outlet.getAsJsonArray("amenities"))) amenities.putIfAbsent(amenity, logo);
        }
        JsonArray items = new JsonArray();
        addSuggestions(items, file.getAsJsonObject("cuisines"), cuisines, "cuisine", query, call);
        addSuggestions(items, file.getAsJsonObject("sub_categories"), subCategories, "sub_category", query, call);
        addSuggestions(items, file.getAsJsonObject("amenities"), amenities, "filters_selected_for_yes", query, call);
        return items;
    }

    /** The suggestions of one kind: the keys that have an icon (an outlet has them) and whose
     *  label holds the query. */
    private static void addSuggestions(JsonArray items, JsonObject labels, Map<String, String> icons, String type,
                                       String query, StandInServer.Call call) {
        for (Map.Entry<String, JsonElement> label : labels.entrySet()) {
            if (!icons.containsKey(label.getKey())) continue;
            String name = Store.inLanguage(label.getValue().getAsJsonObject(), call.language()).getAsString();
            if (!contains(name, query)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("icon", call.address + "/files/" + icons.get(label.getKey()));
            item.addProperty("type", type);
            item.addProperty("value", label.getKey());
            items.add(item);
        }
    }

    /** A filter section of the category with one option per key (in the order of the labels). */
    private static void addSection(JsonArray sections, JsonObject file, int categoryId, String category, String section,
                                   int selectionType, JsonObject labels, Set<String> keys, String language) {
        JsonArray options = new JsonArray();
        for (Map.Entry<String, JsonElement> label : labels.entrySet()) {
            if (!keys.contains(label.getKey())) continue;
            JsonObject option = new JsonObject();
            option.addProperty("key", label.getKey());
            option.add("name", Store.inLanguage(label.getValue().getAsJsonObject(), language));
            option.addProperty("uid", category + "_" + section + "_" + label.getKey());
            options.add(option);
        }
        if (options.size() == 0) return;
        JsonObject item = new JsonObject();
        item.addProperty("category_id", categoryId);
        item.addProperty("has_icons", "false");
        item.add("section_name", Store.inLanguage(file.getAsJsonObject("sections").getAsJsonObject(section), language));
        item.addProperty("section_order_id", sections.size() + 1);
        item.addProperty("selection_type", selectionType);
        item.add("options", options);
        sections.add(item);
    }

    static Map<String, JsonObject> merchants(JsonObject file) {
        Map<String, JsonObject> merchants = new HashMap<>();
        for (JsonElement merchant : file.getAsJsonArray("merchants")) {
            merchants.put(merchant.getAsJsonObject().get("id").getAsString(), merchant.getAsJsonObject());
        }
        return merchants;
    }

    static String name(JsonObject named, String language) {
        return Store.inLanguage(named.getAsJsonObject("names"), language).getAsString();
    }

    /** Whether the item's name in the language contains the query, ignoring case. */
    private static boolean named(JsonObject named, String query, String language) {
        return contains(name(named, language), query);
    }

    /** Whether the text contains the part, ignoring case. */
    private static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** The city's centre from locations.json, or null for an unknown city. */
    private static double[] cityCentre(Store store, String id) throws java.io.IOException {
        for (JsonElement element : store.read("locations.json").getAsJsonObject().getAsJsonArray("locations")) {
            JsonObject location = element.getAsJsonObject();
            if (location.get("id").getAsString().equals(id)) return new double[]{location.get("lat").getAsDouble(), location.get("lng").getAsDouble()};
        }
        return null;
    }

    /** Whether the country code matches the asked billing country: its code, id or a name. */
    private static boolean inCountry(Store store, String code, String asked) throws java.io.IOException {
        if (code.equalsIgnoreCase(asked)) return true;
        for (JsonElement element : store.read("countries.json").getAsJsonArray()) {
            JsonObject country = element.getAsJsonObject();
            if (!country.get("shortname").getAsString().equalsIgnoreCase(code)) continue;
            if (country.get("id").getAsString().equals(asked)) return true;
            for (Map.Entry<String, JsonElement> name : country.getAsJsonObject("names").entrySet()) {
                if (name.getValue().getAsString().equalsIgnoreCase(asked)) return true;
            }
        }
        return false;
    }

    /** A field's values: a JSON array's items, or one value (also under the name with "[]"). */
    private static Set<String> strings(StandInServer.Call call, String name) {
        Set<String> values = new LinkedHashSet<>();
        for (String key : new String[]{name, name + "[]"}) {
            JsonElement value = call.fields.get(key);
            if (value == null || value.isJsonNull()) continue;
            if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) values.add(item.getAsString());
            } else if (!value.getAsString().isEmpty()) {
                values.add(value.getAsString());
            }
        }
        return values;
    }

    private static Set<String> set(JsonArray array) {
        Set<String> values = new LinkedHashSet<>();
        if (array != null) array.forEach(item -> values.add(item.getAsString()));
        return values;
    }

    private static boolean contains(JsonArray array, String value) {
        return set(array).contains(value);
    }

    private static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int whole(String text, int fallback) {
        Double value = number(text);
        return value == null ? fallback : value.intValue();
    }

    /** The great-circle distance in metres (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
