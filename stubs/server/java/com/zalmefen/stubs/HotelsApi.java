// Stand-in server (see StandInServer): the hotel module's API (the base that stubs/native/
// native-lib.c hands out, "/getaways" plus the bundle "/v1"). Its calls carry the host app's
// session token as s_token, which names the user; each answer is computed from
// stubs/server/data/hotels.json (a hotel's detail also from hotel_details.json) and the user's hotel
// history in Store; an ENT hotel's (a merchant of the app's offers) detail, its offers'
// redemptions with the merchant's PIN and its booking inquiries come from hotel_details.json's
// ent_hotels. The module's booking page (its configuration's booking_url) is here too.
package com.zalmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class HotelsApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH);

    static void register(StandInServer server) {
        Store store = server.store;

        // The configuration: currencies, the screens' texts and icons, the checkout and analytics
        // addresses, and the search that the home starts from: the destination that the host app
        // asked for (its location_id), a stay starting a week from today, and the default rooms;
        // the traveller details' room template ("rooms") and edit sections come with the file.
        server.hotel("/config", call -> {
            Store.User user = user(store, call);
            JsonObject file = store.read("hotels.json").getAsJsonObject();
            JsonObject config = file.getAsJsonObject("config").deepCopy();
            JsonObject stay = config.remove("stay").getAsJsonObject();
            config.addProperty("booking_url", call.address + "/getaways/checkout");
            config.addProperty("analytics_url", call.address + "/");
            JsonObject ui = config.getAsJsonObject("ui_config");
            for (String icon : new String[]{"destination_icon", "calender_icon", "guest_icon", "my_booking_icon", "right_arrow", "close_icon_dark", "placeholder_image", "app_corporate_image_url",
                    "selection_tick", "filter_show_more_option_image_url", "search_ic_dark"}) {
                ui.addProperty(icon, file(call, ui.get(icon).getAsString()));
            }
            String currency = call.field("currency", user.profile.get("currency").getAsString());
            for (JsonElement known : config.getAsJsonArray("currencies")) {
                if (known.getAsJsonObject().get("id").getAsString().equals(currency)) config.add("user_selected_currency", known);
            }
            LocalDate checkIn = LocalDate.now().plusDays(stay.get("days_from_today").getAsInt());
            // the date dialog offers the days from today to a year on
            DateTimeFormatter calendarDay = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
            ui.addProperty("calender_min_check_in_date", LocalDate.now().format(calendarDay));
            ui.addProperty("calender_max_check_out_date", LocalDate.now().plusYears(1).format(calendarDay));
            JsonObject preselected = new JsonObject();
            preselected.add("selected_destination", destination(file, call.field("location_id", "1"), call));
            preselected.addProperty("checkin_date", checkIn.toString());
            preselected.addProperty("checkout_date", checkIn.plusDays(stay.get("nights").getAsInt()).toString());
            preselected.add("rooms", stay.get("rooms"));
            config.add("pre_selected_home_content", preselected);
            return StandInServer.ok("config", "", config);
        });

        // The home: the search header, then the user's bookings row (always: my bookings says when
        // there are none) and the next stay among them, the special offers of the asked
        // destination, and the user's recently viewed hotels and recent searches; any other
        // section with nothing to show is left out.
        server.hotel("/home", call -> {
            Store.User user = user(store, call);
            JsonObject file = store.read("hotels.json").getAsJsonObject();
            JsonObject texts = file.getAsJsonObject("texts");
            JsonObject history = store.hotelHistory(user);
            JsonArray sections = new JsonArray();
            sections.add(section("section_home_header", null));

            JsonArray bookings = history.has("bookings") ? history.getAsJsonArray("bookings") : new JsonArray();
            JsonObject myBookings = section("section_my_booking", texts.get("my_booking").getAsString());
            myBookings.addProperty("section_image", file(call, "cat_retail.png"));
            sections.add(myBookings);
            JsonObject next = null;
            for (JsonElement booking : bookings) {
                LocalDate in = LocalDate.parse(booking.getAsJsonObject().get("check_in").getAsString());
                if (!in.isBefore(LocalDate.now()) && (next == null || in.isBefore(LocalDate.parse(next.get("check_in").getAsString())))) {
                    next = booking.getAsJsonObject();
                }
            }
            if (next != null) sections.add(upcoming(file, texts, next));

            String locationId = call.field("location_id", "1");
            JsonArray offers = new JsonArray();
            for (JsonElement hotel : file.getAsJsonArray("hotels")) {
                if (locationId.equals(hotel.getAsJsonObject().get("location_id").getAsString())) offers.add(offer(texts, hotel.getAsJsonObject(), call));
            }
            addIfAny(sections, section("section_hotel_banner", texts.get("special_offers").getAsString()), offers);

            JsonArray viewed = new JsonArray();
            for (JsonElement id : history.has("recently_viewed") ? history.getAsJsonArray("recently_viewed") : new JsonArray()) {
                viewed.add(viewedHotel(hotel(file, id.getAsInt()), call));
            }
            addIfAny(sections, clearable(section("section_recent_hotels", texts.get("recent_hotels").getAsString()), texts), viewed);

            JsonArray searches = new JsonArray();
            for (JsonElement search : history.has("recent_searches") ? history.getAsJsonArray("recent_searches") : new JsonArray()) {
                searches.add(recentSearch(file, search.getAsJsonObject(), call));
            }
            addIfAny(sections, clearable(section("section_recent_searches", texts.get("recent_searches").getAsString()), texts), searches);

            JsonObject main = texts.getAsJsonObject("main_booking_search").deepCopy();
            main.addProperty("background_image", file(call, main.get("background_image").getAsString()));
            main.addProperty("logo_image", file(call, main.get("logo_image").getAsString()));
            JsonObject data = new JsonObject();
            data.add("main_booking_search", main);
            data.add("home_sections", sections);
            return StandInServer.ok("home", "", data);
        });

        // Clears one section of the user's history: the recent searches or the recently viewed
        // hotels; the next /home leaves the section out.
        server.hotel("/clear_history", call -> {
            Store.User user = user(store, call);
            String section = call.field("section_identifier");
            String kept = "section_recent_searches".equals(section) ? "recent_searches"
                    : "section_recent_hotels".equals(section) ? "recently_viewed" : null;
            if (kept == null) throw new StandInServer.Failure(400, "There is no history to clear in " + section + ".");
            store.clearHotelHistory(user, kept);
            JsonObject body = StandInServer.envelope("clear_history", "Your history was cleared.", new JsonObject());
            body.remove("data");
            return StandInServer.Answer.json(body);
        });

        // The destination search. With no query: the user's recent searches and the popular
        // destinations. With a query: the destinations and hotels whose name holds it (case and
        // accents aside), or the no-result section when none does.
        server.hotel("/destinations", call -> {
            Store.User user = user(store, call);
            JsonObject file = store.read("hotels.json").getAsJsonObject();
            JsonObject texts = file.getAsJsonObject("texts");
            String query = call.field("query");
            JsonArray sections = new JsonArray();
            JsonArray results = new JsonArray();
            if (query == null || query.isBlank()) {
                JsonObject history = store.hotelHistory(user);
                JsonArray searches = new JsonArray();
                for (JsonElement search : history.has("recent_searches") ? history.getAsJsonArray("recent_searches") : new JsonArray()) {
                    JsonObject recent = recentSearch(file, search.getAsJsonObject(), call);
                    JsonObject item = listItem(destination(file, search.getAsJsonObject().get("location_id").getAsString(), call));
                    item.add("attributed_travel_info", recent.get("attributed_travel_info"));
                    item.add("deep_link", recent.get("deep_link"));
                    searches.add(item);
                }
                JsonObject recent = clearable(section("section_recent_searches", texts.get("recent_searches").getAsString()), texts);
                recent.addProperty("show_clear_button", true);
                addIfAny(sections, recent, searches);
                JsonArray popular = new JsonArray();
                for (JsonElement known : file.getAsJsonArray("destinations")) {
                    popular.add(listItem(destination(file, known.getAsJsonObject().get("location_id").getAsString(), call)));
                }
                addIfAny(sections, section("section_popular_destination", texts.get("popular").getAsString()), popular);
            } else {
                String wanted = plain(query.trim());
                for (JsonElement known : file.getAsJsonArray("destinations")) {
                    JsonObject destination = destination(file, known.getAsJsonObject().get("location_id").getAsString(), call);
                    if (plain(destination.get("title").getAsString()).contains(wanted)) results.add(destination);
                }
                for (JsonElement known : file.getAsJsonArray("hotels")) {
                    JsonObject hotel = known.getAsJsonObject();
                    if (!plain(hotel.get("name").getAsString()).contains(wanted)) continue;
                    JsonObject place = destination(file, hotel.get("location_id").getAsString(), call);
                    JsonObject result = place.deepCopy();
                    result.addProperty("title", hotel.get("name").getAsString());
                    result.addProperty("sub_title", place.get("title").getAsString() + ", " + place.get("sub_title").getAsString());
                    result.addProperty("search_type_id", "2");
                    JsonObject params = new JsonObject();
                    params.addProperty("hotel_id", hotel.get("hotel_id").getAsString());
                    result.add("search_params", params);
                    results.add(result);
                }
                if (results.size() == 0) {
                    JsonObject empty = new JsonObject();
                    empty.addProperty("title", String.format(texts.get("no_result").getAsString(), query.trim()));
                    empty.addProperty("image_url", file(call, "cat_travel.png"));
                    JsonArray list = new JsonArray();
                    list.add(empty);
                    addIfAny(sections, section("section_empty_view", null), list);
                }
            }
            JsonObject data = new JsonObject();
            data.add("sections", sections);
            data.add("search_result", results);
            return StandInServer.ok("destinations", "", data);
        });

        // All deals: the special offers of the destination that the home's banner names (its
        // api_params' location_id), under the configured headline; the banner's hotel comes first.
        server.hotel("/special_offers", call -> {
            user(store, call);
            JsonObject file = store.read("hotels.json").getAsJsonObject();
            JsonObject texts = file.getAsJsonObject("texts");
            String locationId = call.field("location_id", "1");
            String first = call.field("hotel_id", "");
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement hotel : file.getAsJsonArray("hotels")) {
                JsonObject h = hotel.getAsJsonObject();
                if (!locationId.equals(h.get("location_id").getAsString())) continue;
                found.add(first.equals(h.get("hotel_id").getAsString()) ? 0 : found.size(), deal(file, texts, h, call));
            }
            JsonArray deals = new JsonArray();
            found.forEach(deals::add);
            JsonObject specialOffers = new JsonObject();
            specialOffers.add("headline_section", texts.getAsJsonObject("deals_headline"));
            specialOffers.add("special_offers_section", deals);
            JsonObject data = new JsonObject();
            data.add("special_offers", specialOffers);
            return StandInServer.ok("special_offers", "", data);
        });

        // The hotel listing. Its cache answers the same, computed again from the request, which
        // carries the whole search. The hotels: the searched destination's (a picked hotel's
        // hotel_id, or the picked destination: its search_type_id at d_lat/d_long; where none is
        // picked, the host app's location_id), or with map_search those within radius km
        // of d_lat/d_long; kept by the top attributes (hww_only, min_stars), the filters' options
        // (stars[], amenities[], types[], hotel_name[]) and the price a night in
        // selected_min_range..selected_max_range (0 and 0: any); in the order of sort_by (1 price
        // up, 2 price down, 3 stars, else the file's); priced in the request's currency for its
        // nights (cout_date less cin_date), with its guests (the rooms' a and c); a page of limit
        // from offset. A destination's first page also holds its ENT hotels among those kept, as
        // exclusive offers with a tile that lists them all; nothing kept, no section.
        StandInServer.Route listing = call -> {
            Store.User user = user(store, call);
            JsonObject file = store.read("hotels.json").getAsJsonObject();
            JsonObject setup = file.getAsJsonObject("listing");
            String currency = call.field("currency", "AED");
            double rate = rate(file, currency);
            boolean map = "true".equals(call.field("map_search"));
            String hotelId = call.field("hotel_id", "");
            String locationId = "";
            for (JsonElement known : file.getAsJsonArray("destinations")) {
                JsonObject d = known.getAsJsonObject();
                if (d.get("search_type_id").getAsString().equals(call.field("search_type_id", "")) && d.get("latitude").getAsString().equals(call.field("d_lat", ""))
                        && d.get("longitude").getAsString().equals(call.field("d_long", ""))) locationId = d.get("location_id").getAsString();
            }
            if (locationId.isEmpty()) locationId = call.field("location_id", "");
            if (!hotelId.isEmpty()) locationId = hotel(file, Integer.parseInt(hotelId)).get("location_id").getAsString();
            JsonObject place = destination(file, locationId.isEmpty() ? "1" : locationId, call);
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            int low = Integer.MAX_VALUE, high = 0;
            for (JsonElement known : file.getAsJsonArray("hotels")) {
                JsonObject hotel = known.getAsJsonObject();
                if (map ? kilometres(hotel, call) > Double.parseDouble(call.field("radius", "0"))
                        : !place.get("location_id").getAsString().equals(hotel.get("location_id").getAsString())
                        || !hotelId.isEmpty() && !hotelId.equals(hotel.get("hotel_id").getAsString())) continue;
                int night = (int) Math.round(hotel.get("offer_price").getAsInt() * rate);
                low = Math.min(low, night);
                high = Math.max(high, night);
                if (kept(hotel, night, call)) found.add(hotel);
            }
            String sort = call.field("sort_by", "0");
            if (sort.equals("1") || sort.equals("2")) found.sort(java.util.Comparator.comparingInt(h -> h.get("offer_price").getAsInt() * (sort.equals("1") ? 1 : -1)));
            if (sort.equals("3")) found.sort(java.util.Comparator.comparingInt(h -> -h.get("stars").getAsInt()));
            Stay asked = new Stay(call.field("cin_date", "0"), call.field("cout_date", "0"), call.field("rooms", "[]"));
            long nights = asked.nights();
            int guests = asked.adults() + asked.children();
            // A destination's search (its first page; not the map's, nor a hotel's) becomes the
            // user's latest recent search.
            if (!map && "0".equals(call.field("offset", "0")) && hotelId.isEmpty()) {
                JsonObject search = new JsonObject();
                search.addProperty("location_id", place.get("location_id").getAsString());
                search.addProperty("check_in", asked.in.toString());
                search.addProperty("check_out", asked.out.toString());
                search.addProperty("adults", asked.adults());
                search.addProperty("children", asked.children());
                search.addProperty("rooms", asked.rooms.size());
                store.searched(user, search);
            }
            String stay = nights + (nights == 1 ? " night, " : " nights, ") + guests + (guests == 1 ? " guest" : " guests");
            int offset = Integer.parseInt(call.field("offset", "0")), limit = Integer.parseInt(call.field("limit", "30"));
            JsonArray sections = new JsonArray();
            JsonArray exclusive = new JsonArray();
            for (JsonObject hotel : found) {
                if (!map && offset == 0 && call.field("hww_only") == null && hotel.has("is_hww")) exclusive.add(row(file, hotel, currency, rate, nights, stay, call));
            }
            if (exclusive.size() > 0) {
                JsonObject all = new JsonObject();
                all.addProperty("is_show_all_tile", true);
                all.addProperty("title", setup.get("see_all").getAsString());
                all.addProperty("image_url", file(call, "featured_hotel.png"));
                all.addProperty("screen_title", String.format(setup.get("exclusive_title").getAsString(), place.get("title").getAsString()));
                JsonObject params = new JsonObject();
                params.addProperty("location_id", place.get("location_id").getAsString());
                params.addProperty("hww_only", "1");
                all.add("api_params", params);
                exclusive.add(all);
                JsonObject section = section("exclusive_offers_listing", setup.get("exclusive").getAsString());
                section.add("section_list", exclusive);
                sections.add(section);
            }
            JsonArray rows = new JsonArray();
            for (int i = offset; i < found.size() && rows.size() < limit; i++) rows.add(row(file, found.get(i), currency, rate, nights, stay, call));
            if (!found.isEmpty()) {
                String title = map ? String.format(setup.get("area").getAsString(), found.size()) : found.size() == 1
                        ? String.format(setup.get("one_result").getAsString(), place.get("title").getAsString())
                        : String.format(setup.get("results").getAsString(), found.size(), place.get("title").getAsString());
                JsonObject section = section(map ? "search_similar_results" : "search_results", offset == 0 ? title : null);
                section.add("section_list", rows);
                sections.add(section);
            }
            JsonArray menus = new JsonArray();
            for (JsonElement known : setup.getAsJsonArray("menus")) {
                JsonObject menu = known.getAsJsonObject().deepCopy();
                menu.addProperty("menu_image_url", file(call, menu.get("menu_image_url").getAsString()));
                if (menu.get("menu_identifier").getAsString().equals("menu_currency")) menu.addProperty("menu_title", currency);
                if (menu.get("menu_identifier").getAsString().equals("menu_sort")) {
                    JsonArray options = setup.getAsJsonArray("sort_options").deepCopy();
                    for (JsonElement option : options) option.getAsJsonObject().addProperty("selected", option.getAsJsonObject().get("value").getAsString().equals(sort));
                    menu.add("options", options);
                }
                menus.add(menu);
            }
            JsonObject data = new JsonObject();
            data.addProperty("screen_title", place.get("title").getAsString());
            data.addProperty("price_min_range", String.valueOf(high == 0 ? 0 : low));
            data.addProperty("price_max_range", String.valueOf(high));
            data.addProperty("map_zoom_level", setup.get("map_zoom_level").getAsString());
            data.add("hotels_attributes", setup.get("attributes"));
            data.add("search_result_menus_config", menus);
            data.add("hotels_outlet_listing", sections);
            return StandInServer.ok("hotels_listing", "", data);
        };
        server.hotel("/hotels_listing", listing);
        server.hotel("/hotels_listing_cache", listing);

        // The listing's filters: the hotel name, the price a night (from the cheapest hotel to the
        // dearest, in the request's currency) and the star ratings, amenities and hotel types that
        // the hotels have, each option under the parameter that the listing's kept() reads. The
        // call names no destination, so all the hotels count.
        server.hotel("/filters", call -> {
            user(store, call);
            JsonObject file = store.read("hotels.json").getAsJsonObject();
            JsonObject names = file.getAsJsonObject("listing").getAsJsonObject("filters");
            String currency = call.field("currency", "AED");
            double rate = rate(file, currency);
            java.util.TreeSet<String> stars = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
            java.util.Set<String> amenities = new java.util.LinkedHashSet<>(), types = new java.util.LinkedHashSet<>();
            int low = Integer.MAX_VALUE, high = 0;
            for (JsonElement known : file.getAsJsonArray("hotels")) {
                JsonObject hotel = known.getAsJsonObject();
                stars.add(hotel.get("stars").getAsString());
                hotel.getAsJsonArray("amenities").forEach(a -> amenities.add(a.getAsString()));
                types.add(hotel.get("type").getAsString());
                low = Math.min(low, (int) Math.round(hotel.get("offer_price").getAsInt() * rate));
                high = Math.max(high, (int) Math.round(hotel.get("offer_price").getAsInt() * rate));
            }
            JsonArray sections = new JsonArray();
            JsonObject name = filterOption("hotel_name", "", names.get("hotel_name").getAsString(), currency);
            sections.add(filterSection("hotel_name", names, java.util.List.of(name)));
            JsonObject price = filterOption("price", "", names.get("price_night").getAsString(), currency);
            price.addProperty("min_range", low);
            price.addProperty("max_range", high);
            sections.add(filterSection("price_range", names, java.util.List.of(price)));
            java.util.List<JsonObject> options = new java.util.ArrayList<>();
            for (String star : stars) {
                JsonObject option = filterOption("stars", star, star, currency);
                option.addProperty("image_url", file(call, "cat_leisure.png"));
                option.addProperty("image_url_selected", file(call, "cat_beauty.png"));
                options.add(option);
            }
            sections.add(filterSection("Star ratings", names, options));
            options = new java.util.ArrayList<>();
            for (String amenity : amenities) options.add(filterOption("amenities", amenity, amenity, currency));
            sections.add(filterSection("Amenities", names, options));
            options = new java.util.ArrayList<>();
            for (String type : types) options.add(filterOption("types", type, type, currency));
            sections.add(filterSection("Hotel types", names, options));
            return StandInServer.ok("filters", "", sections);
        });

        // A hotel's detail for the request's stay (its hotel_id, cin_date and cout_date in seconds,
        // and rooms; an ENT hotel's, asked with is_hww 1, is entDetail's): the header, the stay, the rooms of hotel_details.json that take the most
        // guests asked in one room, priced for the nights and the number of rooms (with their
        // options, cancellation attribute, checkout and cancellation params), the amenities, the
        // description, the location and the reviews.
        server.hotel("/hotel_details/", call -> {
            Store.User user = user(store, call);
            if ("1".equals(call.field("is_hww"))) return entDetail(store, user, call);
            JsonObject file = store.read("hotels.json").getAsJsonObject();
            JsonObject all = store.read("hotel_details.json").getAsJsonObject(), texts = all.getAsJsonObject("texts");
            String id = call.field("hotel_id", "");
            JsonObject hotel = hotel(file, id.matches("\\d{1,9}") ? Integer.parseInt(id) : -1);
            JsonObject detail = all.getAsJsonObject("hotels").getAsJsonObject(id);
            if (detail == null) throw new StandInServer.Failure(404, "No detail of hotel " + id + ".");
            Stay stay = new Stay(call.field("cin_date", "0"), call.field("cout_date", "0"), call.field("rooms", "[]"));
            JsonArray sections = new JsonArray();
            JsonObject header = section("header", null);
            header.addProperty("hotel_name", hotel.get("name").getAsString());
            header.addProperty("hotel_type", detail.get("type").getAsString());
            header.addProperty("hotel_location", detail.get("address").getAsString());
            header.addProperty("hotel_rating", hotel.get("stars").getAsInt());
            sections.add(header);
            sections.add(section("travellers_detail", texts.get("stay").getAsString()));

            JsonArray rooms = new JsonArray();
            for (JsonElement known : detail.getAsJsonArray("rooms")) {
                JsonObject type = known.getAsJsonObject();
                if (type.get("sleeps").getAsInt() >= stay.mostInARoom()) rooms.add(room(texts, id, type, stay, call));
            }
            JsonObject roomSection = section("rooms", rooms.size() > 0 ? texts.get("rooms").getAsString() : String.format(texts.get("no_rooms").getAsString(), stay.mostInARoom()));
            roomSection.add("rooms", rooms);
            roomSection.addProperty("max_rooms_to_show", detail.get("max_rooms").getAsInt());
            roomSection.addProperty("show_more_room_text", String.format(texts.get("show_more").getAsString(), rooms.size()));
            roomSection.addProperty("show_less_room_text", texts.get("show_less").getAsString());
            sections.add(roomSection);

            JsonObject amenities = section("amenities", texts.get("amenities").getAsString());
            amenities.add("amenities", pairs(detail.getAsJsonArray("amenities"), call, true));
            sections.add(amenities);

            String about = detail.get("about").getAsString();
            JsonObject description = section("details", texts.get("about").getAsString());
            description.addProperty("short_description", about.substring(0, about.indexOf('.') + 1));
            description.addProperty("read_more_text", texts.get("read_more").getAsString());
            JsonArray parts = new JsonArray();
            parts.add(part("description", texts.get("about").getAsString(), "detail_description", about));
            parts.add(part("features", texts.get("highlights").getAsString(), "section_sub_title", detail.get("highlights").getAsString()));
            JsonObject amenityPart = part("amenities", texts.get("amenities").getAsString(), null, null);
            amenityPart.add("section_list", pairs(detail.getAsJsonArray("amenities"), call, true));
            amenityPart.addProperty("should_show_expand_button", true);
            amenityPart.addProperty("expand_max_limit", 3);
            amenityPart.addProperty("expand_button_image_url", file(call, "cat_retail.png"));
            amenityPart.addProperty("collapse_button_image_url", file(call, "cat_retail.png"));
            parts.add(amenityPart);
            JsonObject contacts = part("contacts", texts.get("contact").getAsString(), null, null);
            contacts.add("section_list", pairs(detail.getAsJsonArray("contacts"), call, false));
            parts.add(contacts);
            description.add("details", parts);
            sections.add(description);

            JsonObject location = section("location", texts.get("location").getAsString());
            location.addProperty("hotel_lat", detail.get("lat").getAsString());
            location.addProperty("hotel_lng", detail.get("lng").getAsString());
            location.addProperty("hotel_location_text", detail.get("address").getAsString());
            location.addProperty("location_pin_image_url", file(call, "cat_travel.png"));
            location.addProperty("map_zoom_level", 14);
            sections.add(location);
            sections.add(reviews(texts, detail.getAsJsonObject("reviews"), call));

            JsonObject hotelDetail = new JsonObject();
            hotelDetail.addProperty("hotel_id", id);
            hotelDetail.addProperty("hotel_lat", detail.get("lat").getAsString());
            hotelDetail.addProperty("hotel_lng", detail.get("lng").getAsString());
            JsonArray images = new JsonArray();
            for (JsonElement image : detail.getAsJsonArray("images")) images.add(file(call, image.getAsString()));
            hotelDetail.add("hotel_images", images);
            hotelDetail.add("hotel_detail_sections", sections);
            JsonObject data = new JsonObject();
            data.add("hotel_detail", hotelDetail);
            return StandInServer.ok("hotel_details", "", data);
        });

        // A room's cancellation policy (its cancel_policy_params: hotel_id, room_id, cin_date): free
        // until its free_cancellation_days before the check-in, or non-refundable; the answer's
        // title and message are at its top, as ModelFreeCancellation reads them.
        server.hotel("/cancel_policy", call -> {
            user(store, call);
            JsonObject texts = store.read("hotel_details.json").getAsJsonObject().getAsJsonObject("texts");
            int days = roomType(store, call.field("hotel_id", ""), call.field("room_id", "")).get("free_cancellation_days").getAsInt();
            LocalDate until = day(call.field("cin_date", "0")).minusDays(days);
            String message = days == 0 ? texts.get("cancellation_none").getAsString()
                    : String.format(texts.get(until.isBefore(LocalDate.now()) ? "cancellation_over" : "cancellation_until").getAsString(), until.format(LONG_DAY));
            JsonObject body = StandInServer.envelope("cancel_policy", message, new JsonObject());
            body.remove("data");
            body.addProperty("title", texts.get(days == 0 ? "non_refundable" : "free_cancellation").getAsString());
            return StandInServer.Answer.json(body);
        });

        // The booking page (the configuration's booking_url, which the module's Book now posts to in
        // its web page dialog): __p (the app's common params, whose s_token names the user) and
        // __dts (the hotel, the room, the dates in seconds and the rooms), both encrypted as the
        // API's params are; it shows the booking and its total with a Pay button.
        server.page("/getaways/checkout", call -> {
            JsonObject texts = store.read("hotel_details.json").getAsJsonObject().getAsJsonObject("texts").getAsJsonObject("checkout");
            Booking booking = new Booking(server, store, call);
            StringBuilder body = new StringBuilder("<h1>").append(ProductsApi.esc(texts.get("title").getAsString())).append("</h1><h2>")
                    .append(ProductsApi.esc(booking.hotel)).append("</h2><p>").append(ProductsApi.esc(booking.room)).append("</p><p>")
                    .append(ProductsApi.esc(String.format(texts.get("dates").getAsString(), booking.stay.in.format(LONG_DAY), booking.stay.out.format(LONG_DAY), booking.stay.nights())))
                    .append("</p><p>").append(ProductsApi.esc(String.format(texts.get("guests").getAsString(), booking.stay.adults(), booking.stay.children(), booking.stay.rooms.size())))
                    .append("</p><p>").append(ProductsApi.esc(texts.get("total").getAsString())).append(": <b>").append(booking.total).append("</b></p>")
                    .append("<form method='post' action='/getaways/checkout/pay'>");
            for (String field : new String[]{"__p", "__dts"}) {
                body.append("<input type='hidden' name='").append(field).append("' value='").append(ProductsApi.esc(call.field(field))).append("'>");
            }
            body.append("<button type='submit'>").append(ProductsApi.esc(String.format(texts.get("pay").getAsString(), booking.total))).append("</button></form>");
            return checkoutPage(texts, body);
        });

        // Paying: the billing stand-in takes no payment; it answers that the booking's total was not
        // taken and records nothing, so the booking stays unpaid.
        server.page("/getaways/checkout/pay", call -> {
            if (!"POST".equals(call.method)) throw new StandInServer.Failure(405, "Please pay from the booking page.");
            JsonObject texts = store.read("hotel_details.json").getAsJsonObject().getAsJsonObject("texts").getAsJsonObject("checkout");
            Booking booking = new Booking(server, store, call);
            return checkoutPage(texts, "<p>" + ProductsApi.esc(String.format(texts.get("unpaid").getAsString(), booking.total, booking.hotel)) + "</p>");
        });

        // A redemption of an ENT hotel's offer at an outlet with the merchant's PIN
        // (ModelRedeemptionResponce): an offer not valid at the outlet, a wrong PIN or an offer the
        // user has used fail with 422 and the message that the app shows; the right PIN records the
        // redemption once per transaction_id (a reattempt answers its first code).
        server.hotel("/redemptions", call -> {
            Store.User user = user(store, call);
            JsonObject all = store.read("hotel_details.json").getAsJsonObject(), texts = all.getAsJsonObject("texts").getAsJsonObject("ent");
            String offerId = call.field("offer_id", ""), outletId = call.field("outlet_id", "");
            JsonObject hotel = null, offer = null;
            for (java.util.Map.Entry<String, JsonElement> known : all.getAsJsonObject("ent_hotels").entrySet()) {
                for (JsonElement o : known.getValue().getAsJsonObject().getAsJsonArray("offers")) {
                    if (o.getAsJsonObject().get("offer_id").getAsString().equals(offerId)) {
                        hotel = known.getValue().getAsJsonObject();
                        offer = o.getAsJsonObject();
                    }
                }
            }
            if (offer == null) throw new StandInServer.Failure(404, "This offer is no longer available.");
            boolean here = false;
            for (JsonElement outlet : offer.getAsJsonArray("outlets")) here |= outlet.getAsString().equals(outletId);
            if (!here) throw new StandInServer.Failure(422, texts.get("not_here").getAsString());
            if (!hotel.get("merchant_pin").getAsString().equals(call.field("merchant_pin"))) throw new StandInServer.Failure(422, texts.get("wrong_pin").getAsString());
            String transaction = call.field("transaction_id");
            if (transaction == null) throw new StandInServer.Failure(400, "The transaction_id field is missing.");
            JsonObject redemption = store.redemption(user, transaction);
            if (redemption == null) {
                if (store.used(user, offerId, "")) throw new StandInServer.Failure(422, texts.get("used").getAsString());
                redemption = store.redeem(user, transaction, offerId, outletId, offer.get("savings").getAsDouble(), null, null);
            }
            JsonObject reference = new JsonObject();
            reference.add("redemption_code", redemption.get("redemption_code"));
            reference.add("redemption_id", redemption.get("redemption_id"));
            JsonObject data = new JsonObject();
            data.add("referenceNo", reference);
            return StandInServer.ok("redemptions", String.format(texts.get("saved").getAsString(), call.field("currency", "AED"), offer.get("savings").getAsString()), data);
        });

        // A booking inquiry to an ENT hotel (its merchant_id) for the request's stay: the guest's
        // name, e-mail and phone are required (422 asks for the first missing), and an offer
        // (offer_type) where the hotel has offers to ask about; a complete one is recorded in the
        // user's hotel history and thanked with its reference.
        server.hotel("/booking_inquiry", call -> {
            Store.User user = user(store, call);
            JsonObject all = store.read("hotel_details.json").getAsJsonObject();
            JsonObject texts = all.getAsJsonObject("texts").getAsJsonObject("ent").getAsJsonObject("inquiry");
            JsonObject hotel = null;
            for (java.util.Map.Entry<String, JsonElement> known : all.getAsJsonObject("ent_hotels").entrySet()) {
                if (known.getValue().getAsJsonObject().get("merchant_id").getAsString().equals(call.field("merchant_id", ""))) hotel = known.getValue().getAsJsonObject();
            }
            if (hotel == null) throw new StandInServer.Failure(404, "No ENT hotel of merchant " + call.field("merchant_id") + ".");
            for (String[] field : new String[][]{{"name", "name"}, {"email", "e-mail"}, {"phone", "phone number"}}) {
                if (call.field(field[0]) == null) throw new StandInServer.Failure(422, String.format(texts.get("missing").getAsString(), field[1]));
            }
            if (hotel.getAsJsonArray("inquiry_offers").size() > 0 && call.field("offer_type") == null) {
                throw new StandInServer.Failure(422, texts.get("no_offer").getAsString());
            }
            Stay stay = new Stay(call.field("cin_date", "0"), call.field("cout_date", "0"), call.field("rooms", "[]"));
            JsonObject inquiry = new JsonObject();
            for (String field : new String[]{"merchant_id", "offer_type", "name", "email", "phone", "message"}) inquiry.addProperty(field, call.field(field));
            inquiry.addProperty("check_in", stay.in.toString());
            inquiry.addProperty("check_out", stay.out.toString());
            inquiry.addProperty("adults", stay.adults());
            inquiry.addProperty("children", stay.children());
            inquiry.addProperty("rooms", stay.rooms.size());
            String reference = "Q" + user.id() + "-" + store.inquire(user, inquiry);
            JsonObject data = new JsonObject();
            data.add("title", texts.get("taken_title"));
            return StandInServer.ok("booking_inquiry", String.format(texts.get("taken").getAsString(), call.field("name"), hotel.get("name").getAsString(), reference), data);
        });

        // My bookings: the user's bookings, the stays from today on as upcoming (soonest first)
        // and the others as previous (latest first), with each tab's title and empty text.
        server.hotel("/user_bookings", call -> {
            Store.User user = user(store, call);
            JsonObject file = store.read("hotels.json").getAsJsonObject();
            JsonObject texts = file.getAsJsonObject("texts").getAsJsonObject("bookings");
            JsonObject history = store.hotelHistory(user);
            java.util.List<JsonObject> upcoming = new java.util.ArrayList<>(), previous = new java.util.ArrayList<>();
            for (JsonElement booking : history.has("bookings") ? history.getAsJsonArray("bookings") : new JsonArray()) {
                JsonObject b = booking.getAsJsonObject();
                (LocalDate.parse(b.get("check_in").getAsString()).isBefore(LocalDate.now()) ? previous : upcoming).add(b);
            }
            java.util.Comparator<JsonObject> byCheckIn = java.util.Comparator.comparing(b -> b.get("check_in").getAsString());
            upcoming.sort(byCheckIn);
            previous.sort(byCheckIn.reversed());
            JsonObject data = new JsonObject();
            data.addProperty("screen_title", texts.get("screen_title").getAsString());
            data.add("upcoming_section", bookingRows(file, texts, upcoming, call, false));
            data.add("previous_section", bookingRows(file, texts, previous, call, true));
            JsonArray tabs = new JsonArray();
            tabs.add(bookingTab("upcoming_section", texts.get("upcoming").getAsString(), texts.get("no_upcoming").getAsString(), call));
            tabs.add(bookingTab("previous_section", texts.get("previous").getAsString(), texts.get("no_previous").getAsString(), call));
            data.add("booking_sections", tabs);
            return StandInServer.ok("user_bookings", "", data);
        });
    }

    /** An ENT hotel's detail (ModelENTHotelDetail; its hotel_id in ent_hotels, of the merchant_id
     *  asked): its outlets, each with its distance from the phone (or from the outlet asked for);
     *  the header at the outlet asked for, the stay, the exclusive offers and the other offers
     *  (each valid at its outlets, used once the user has redeemed it), the description, the
     *  amenities and the location; and the booking inquiry's form. */
    private static StandInServer.Answer entDetail(Store store, Store.User user, StandInServer.Call call) throws Exception {
        JsonObject all = store.read("hotel_details.json").getAsJsonObject(), texts = all.getAsJsonObject("texts"), ent = texts.getAsJsonObject("ent");
        String id = call.field("hotel_id", "");
        JsonObject hotel = all.getAsJsonObject("ent_hotels").getAsJsonObject(id);
        if (hotel == null || !hotel.get("merchant_id").getAsString().equals(call.field("merchant_id", ""))) {
            throw new StandInServer.Failure(404, "No detail of hotel " + id + " of merchant " + call.field("merchant_id") + ".");
        }
        JsonObject at = hotel.getAsJsonArray("outlets").get(0).getAsJsonObject();
        for (JsonElement known : hotel.getAsJsonArray("outlets")) {
            if (known.getAsJsonObject().get("id").getAsString().equals(call.field("outlet_id", ""))) at = known.getAsJsonObject();
        }
        double lat = Double.parseDouble(call.field("lat", "0")), lng = Double.parseDouble(call.field("lng", "0"));
        if (lat == 0 && lng == 0) {
            // No fix yet (the app sends 0,0): measured from the outlet asked for.
            lat = at.get("lat").getAsDouble();
            lng = at.get("lng").getAsDouble();
        }
        JsonArray outlets = new JsonArray();
        for (JsonElement known : hotel.getAsJsonArray("outlets")) {
            JsonObject o = known.getAsJsonObject(), outlet = new JsonObject();
            outlet.add("id", o.get("id"));
            outlet.add("name", o.get("name"));
            outlet.add("human_location", o.get("address"));
            outlet.add("telephone", o.get("telephone"));
            outlet.addProperty("distance", Math.round(OffersApi.metres(lat, lng, o.get("lat").getAsDouble(), o.get("lng").getAsDouble())));
            outlets.add(outlet);
        }
        JsonArray sections = new JsonArray();
        JsonObject header = section("header", null);
        header.add("merchant_name", hotel.get("name"));
        header.add("merchant_category_title", hotel.get("type"));
        header.add("hotel_location", at.get("address"));
        header.add("merchant_rating", hotel.get("rating"));
        sections.add(header);
        sections.add(section("travellers_detail", texts.get("stay").getAsString()));
        JsonArray exclusive = new JsonArray(), others = new JsonArray();
        for (JsonElement known : hotel.getAsJsonArray("offers")) {
            JsonObject o = known.getAsJsonObject();
            (o.get("exclusive").getAsBoolean() ? exclusive : others).add(entOffer(store, user, hotel, o, ent, call));
        }
        sections.add(entOffers(ent.get("exclusive").getAsString(), true, ent.get("how_it_works").getAsString(), ent.get("how_it_works_title").getAsString(), ent.get("how_it_works_text").getAsString(), exclusive));
        sections.add(entOffers(ent.get("offers").getAsString(), false, ent.get("rules").getAsString(), ent.get("rules").getAsString(), null, others));
        String about = hotel.get("about").getAsString();
        JsonObject description = section("details", texts.get("about").getAsString());
        description.addProperty("short_description", about.substring(0, about.indexOf('.') + 1));
        description.addProperty("read_more_text", texts.get("read_more").getAsString());
        description.addProperty("read_more_text_color", "2E7BC4");
        JsonArray parts = new JsonArray();
        parts.add(part("description", texts.get("about").getAsString(), "detail_description", about));
        parts.add(part("features", texts.get("highlights").getAsString(), "section_sub_title", hotel.get("highlights").getAsString()));
        description.add("details", parts);
        sections.add(description);
        JsonObject amenities = section("amenities", texts.get("amenities").getAsString());
        amenities.add("amenities", pairs(hotel.getAsJsonArray("amenities"), call, true));
        sections.add(amenities);
        JsonObject location = section("location", texts.get("location").getAsString());
        location.add("merchant_lat", at.get("lat"));
        location.add("merchant_lng", at.get("lng"));
        location.add("hotel_location_text", at.get("address"));
        location.addProperty("location_pin_image_url", file(call, "cat_travel.png"));
        location.addProperty("map_zoom_level", 14);
        sections.add(location);

        JsonObject forms = ent.getAsJsonObject("inquiry"), inquiry = new JsonObject();
        inquiry.addProperty("merchant_inquiry_text", String.format(forms.get("text").getAsString(), hotel.get("name").getAsString()));
        inquiry.add("merchant_inquiry_submit_button_text", forms.get("button"));
        inquiry.add("merchant_inquiry_navigation_title_text", forms.get("screen_title"));
        inquiry.add("merchant_inquiry_form_title_text", forms.get("form_title"));
        inquiry.add("merchant_inquiry_bottom_text", forms.get("bottom_text"));
        inquiry.add("merchant_inquiry_bottom_text_color", forms.get("bottom_color"));
        JsonArray asked = new JsonArray();
        for (JsonElement known : hotel.getAsJsonArray("inquiry_offers")) {
            JsonObject offer = new JsonObject();
            offer.add("inquiry_offer_title", known.getAsJsonArray().get(0));
            offer.add("inquiry_offer_type", known.getAsJsonArray().get(1));
            offer.addProperty("inquiry_offer_image_url", file(call, hotel.get("logo").getAsString()));
            offer.addProperty("inquiry_radio_button_selected_image_url", file(call, "cat_travel.png"));
            offer.addProperty("inquiry_radio_button_unselected_image_url", file(call, "cat_retail.png"));
            asked.add(offer);
        }
        inquiry.add("merchant_available_offers_for_inquiry", asked);

        JsonObject merchant = new JsonObject();
        merchant.add("merchant_id", hotel.get("merchant_id"));
        merchant.add("merchant_name", hotel.get("name"));
        merchant.add("category", hotel.get("category"));
        merchant.addProperty("logo_url", file(call, hotel.get("logo").getAsString()));
        JsonArray images = new JsonArray();
        for (JsonElement image : hotel.getAsJsonArray("images")) images.add(file(call, image.getAsString()));
        merchant.add("merchant_images", images);
        merchant.add("merchant_lat", at.get("lat"));
        merchant.add("merchant_lng", at.get("lng"));
        merchant.add("outlets", outlets);
        merchant.add("merchant_phone_button_text", ent.get("call"));
        merchant.addProperty("analytics_source_type", "hww");
        merchant.add("merchant_detail_sections", sections);
        merchant.add("inquiry_detail", inquiry);
        JsonObject data = new JsonObject();
        data.add("merchant_detail", merchant);
        return StandInServer.ok("hotel_details", "", data);
    }

    /** An offers section of an ENT hotel, its link's popup (title and text) with it. */
    private static JsonObject entOffers(String title, boolean exclusive, String link, String popupTitle, String popupText, JsonArray offers) {
        JsonObject section = section("offers", title);
        section.addProperty("is_exclusive_offer", exclusive);
        section.addProperty("show_how_it_works_button", true);
        section.addProperty("how_it_works_button_text", link);
        section.addProperty("how_it_works_button_text_color", "2E7BC4");
        JsonObject popup = new JsonObject();
        popup.addProperty("title", popupTitle);
        if (popupText != null) popup.addProperty("description", popupText);
        section.add("how_it_work_popup", popup);
        section.add("offers_to_display", offers);
        return section;
    }

    /** An offer of an ENT hotel (OffersToDisplayItem): valid at its outlets until the year's end,
     *  redeemable, or used (redeemability 1) once the user has redeemed it. */
    private static JsonObject entOffer(Store store, Store.User user, JsonObject hotel, JsonObject o, JsonObject ent, StandInServer.Call call) {
        JsonObject offer = new JsonObject();
        offer.add("offer_id", o.get("offer_id"));
        offer.add("name", o.get("name"));
        offer.add("offer_detail", o.get("detail"));
        offer.add("category", hotel.get("category"));
        offer.addProperty("category_color", "1F3A5F");
        offer.add("savings_estimate", o.get("savings"));
        offer.addProperty("redeemability", store.used(user, o.get("offer_id").getAsString(), "") ? 1 : 2);
        offer.add("outlet_ids", o.get("outlets"));
        offer.addProperty("voucher_type_image", file(call, hotel.get("logo").getAsString()));
        if (o.has("percent_off")) {
            offer.add("percent_off_text", o.get("percent_off"));
            offer.addProperty("offer_background_color", "19FFCC00");
            offer.addProperty("offer_border_color", "B1985C");
        }
        offer.addProperty("validity_date", LocalDate.now().getYear() + "-12-31T23:59:59UTC");
        JsonObject validity = new JsonObject();
        validity.add("title", ent.get("valid_until"));
        JsonArray details = new JsonArray();
        details.add(validity);
        offer.add("additional_details", details);
        JsonObject voucher = new JsonObject();
        voucher.addProperty("image", file(call, hotel.get("logo").getAsString()));
        voucher.add("title", o.get("voucher"));
        JsonArray vouchers = new JsonArray();
        vouchers.add(voucher);
        offer.add("voucher_details", vouchers);
        offer.add("voucher_rules_of_use", o.get("rules"));
        return offer;
    }

    private static final DateTimeFormatter LONG_DAY = DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.ENGLISH);

    /** The day that the app's seconds (a day's local midnight, as the app keeps its dates) fall on. */
    private static LocalDate day(String seconds) {
        return Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** A stay as the app asks for it: its dates and its rooms' adults ("a") and children ("c"). */
    private static final class Stay {
        final LocalDate in, out;
        final List<int[]> rooms = new ArrayList<>();

        Stay(String checkIn, String checkOut, String roomsJson) {
            in = day(checkIn);
            out = day(checkOut);
            for (JsonElement room : JsonParser.parseString(roomsJson).getAsJsonArray()) {
                JsonObject r = room.getAsJsonObject();
                rooms.add(new int[]{r.has("a") ? r.get("a").getAsInt() : 0, r.has("c") ? r.get("c").getAsInt() : 0});
            }
        }

        long nights() {
            return Math.max(1, ChronoUnit.DAYS.between(in, out));
        }

        int adults() {
            return rooms.stream().mapToInt(r -> r[0]).sum();
        }

        int children() {
            return rooms.stream().mapToInt(r -> r[1]).sum();
        }

        int mostInARoom() {
            return rooms.stream().mapToInt(r -> r[0] + r[1]).max().orElse(1);
        }

        /** A room type's price per night for the stay: for all its nights and rooms. */
        String price(JsonObject type, String key) {
            return "AED " + type.get(key).getAsInt() * nights() * Math.max(1, rooms.size());
        }
    }

    /** What the booking page books: the posted __p's user and __dts's hotel, room and stay. */
    private static final class Booking {
        final String hotel, room, total;
        final Stay stay;

        Booking(StandInServer server, Store store, StandInServer.Call call) throws Exception {
            if (call.field("__p") == null || call.field("__dts") == null) throw new StandInServer.Failure(400, "There is no booking to show.");
            JsonObject common = JsonParser.parseString(server.decrypt(call.field("__p"))).getAsJsonObject();
            if (!common.has("s_token") || store.userForSession(common.get("s_token").getAsString()) == null) {
                throw new StandInServer.Failure(403, "Your session has expired, please log in again.");
            }
            JsonObject wanted = JsonParser.parseString(server.decrypt(call.field("__dts"))).getAsJsonObject();
            JsonObject type = roomType(store, wanted.get("hotel_id").getAsString(), wanted.get("selected_room_id").getAsString());
            stay = new Stay(wanted.get("check_in_date").getAsString(), wanted.get("check_out_date").getAsString(), wanted.get("rooms").toString());
            if (type.get("sleeps").getAsInt() < stay.mostInARoom()) {
                JsonObject texts = store.read("hotel_details.json").getAsJsonObject().getAsJsonObject("texts").getAsJsonObject("checkout");
                throw new StandInServer.Failure(422, texts.get("unfit").getAsString());
            }
            hotel = hotel(store.read("hotels.json").getAsJsonObject(), wanted.get("hotel_id").getAsInt()).get("name").getAsString();
            room = type.get("title").getAsString();
            total = stay.price(type, "offer_price");
        }
    }

    private static StandInServer.Answer checkoutPage(JsonObject texts, CharSequence body) {
        return StandInServer.Answer.html("<!DOCTYPE html><html lang='en'><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width, initial-scale=1'><title>" + ProductsApi.esc(texts.get("title").getAsString())
                + "</title></head><body>" + body + "</body></html>");
    }

    /** A room type of hotel_details.json. */
    private static JsonObject roomType(Store store, String hotelId, String roomId) throws Exception {
        JsonObject detail = store.read("hotel_details.json").getAsJsonObject().getAsJsonObject("hotels").getAsJsonObject(hotelId);
        for (JsonElement room : detail == null ? new JsonArray() : detail.getAsJsonArray("rooms")) {
            if (room.getAsJsonObject().get("room_id").getAsString().equals(roomId)) return room.getAsJsonObject();
        }
        throw new StandInServer.Failure(404, "No room " + roomId + " in hotel " + hotelId + ".");
    }

    /** A room type as the detail's rooms section lists it (RoomsItem), for the stay. */
    private static JsonObject room(JsonObject texts, String hotelId, JsonObject type, Stay stay, StandInServer.Call call) {
        JsonObject room = new JsonObject();
        room.addProperty("room_id", type.get("room_id").getAsInt());
        room.addProperty("title", type.get("title").getAsString());
        room.addProperty("image_url", file(call, type.get("image").getAsString()));
        room.addProperty("actual_price", stay.price(type, "price"));
        room.addProperty("discounted_price", stay.price(type, "offer_price"));
        room.addProperty("percent_off_text", String.format(texts.get("percent_off").getAsString(),
                100 - type.get("offer_price").getAsInt() * 100 / type.get("price").getAsInt()));
        room.addProperty("stay_duration_text", stay.nights() + (stay.nights() == 1 ? " night, " : " nights, ") + stay.adults() + " adults, "
                + stay.rooms.size() + (stay.rooms.size() == 1 ? " room" : " rooms"));
        room.addProperty("book_now_title", texts.get("book_now").getAsString());
        if (type.has("best_offer")) {
            room.addProperty("is_best_offer", true);
            room.addProperty("best_offer_image_url", file(call, "featured_spa.png"));
            room.addProperty("bg_color", "19FFCC00");
            room.addProperty("bg_border_color", "B1985C");
        }
        JsonArray options = new JsonArray();
        options.add(option(texts.get("beds").getAsString(), type.get("beds").getAsString(), "1"));
        options.add(option(texts.get("board").getAsString(), type.get("board").getAsString(), "2"));
        room.add("room_list", options);
        JsonObject cancellation = new JsonObject();
        cancellation.addProperty("title", texts.get(type.get("free_cancellation_days").getAsInt() > 0 ? "free_cancellation" : "non_refundable").getAsString());
        cancellation.addProperty("icon_img", file(call, "cat_retail.png"));
        cancellation.addProperty("show_popup", true);
        JsonArray attributes = new JsonArray();
        attributes.add(cancellation);
        room.add("hotel_attributes", attributes);
        JsonObject cart = new JsonObject();
        cart.addProperty("room_id", type.get("room_id").getAsInt());
        cart.addProperty("rate_key", hotelId + "-" + type.get("room_id").getAsInt() + "-" + stay.in + "-" + stay.out);
        room.add("booking_cart_params", cart);
        JsonObject policy = new JsonObject();
        policy.addProperty("hotel_id", hotelId);
        policy.addProperty("room_id", type.get("room_id").getAsString());
        policy.addProperty("cin_date", String.valueOf(stay.in.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
        room.add("cancel_policy_params", policy);
        return room;
    }

    private static JsonObject option(String title, String value, String tag) {
        JsonObject option = new JsonObject();
        option.addProperty("title", title);
        option.addProperty("value", value);
        option.addProperty("tag_text", tag);
        return option;
    }

    /** The file's [title, value] pairs as {title, value}, the value a served file's address when asked. */
    private static JsonArray pairs(JsonArray pairs, StandInServer.Call call, boolean files) {
        JsonArray list = new JsonArray();
        for (JsonElement pair : pairs) {
            JsonObject item = new JsonObject();
            item.addProperty("title", pair.getAsJsonArray().get(0).getAsString());
            String value = pair.getAsJsonArray().get(1).getAsString();
            item.addProperty("value", files ? file(call, value) : value);
            list.add(item);
        }
        return list;
    }

    /** One part of the hotel's whole description (DetailsItem), with its text under the given key. */
    private static JsonObject part(String identifier, String title, String key, String text) {
        JsonObject part = section(identifier, title);
        if (key != null) part.addProperty(key, text);
        return part;
    }

    /** The reviews section: the rating and its word, the count, each aspect's score (a bar of 100)
     *  and the comments, two shown. */
    private static JsonObject reviews(JsonObject texts, JsonObject reviews, StandInServer.Call call) {
        JsonObject section = section("reviews", texts.get("reviews").getAsString());
        section.addProperty("hotel_rating", reviews.get("rating").getAsFloat());
        section.addProperty("rating_title", reviews.get("word").getAsString());
        section.addProperty("review_text", String.format(texts.get("reviews_count").getAsString(), reviews.get("count").getAsInt()));
        section.addProperty("tripAdvisor_rating_image_url", file(call, "cat_leisure.png"));
        section.addProperty("maximum_reviews_show_limit", 2);
        JsonArray aspects = new JsonArray();
        for (JsonElement known : reviews.getAsJsonArray("aspects")) {
            JsonObject aspect = new JsonObject();
            aspect.addProperty("title", known.getAsJsonArray().get(0).getAsString());
            aspect.addProperty("value", known.getAsJsonArray().get(1).getAsInt());
            aspect.addProperty("rating", known.getAsJsonArray().get(1).getAsInt() * 20);
            aspects.add(aspect);
        }
        section.add("reviews_list", aspects);
        JsonArray comments = new JsonArray();
        for (JsonElement known : reviews.getAsJsonArray("comments")) {
            JsonArray c = known.getAsJsonArray();
            JsonObject user = new JsonObject();
            user.addProperty("title", c.get(0).getAsString());
            user.addProperty("sub_title", c.get(1).getAsString());
            user.addProperty("image_url", file(call, "cat_beauty.png"));
            JsonObject comment = new JsonObject();
            comment.addProperty("rating", c.get(2).getAsInt());
            comment.addProperty("comment_text", c.get(3).getAsString());
            comment.addProperty("tripAdvisor_rating_image_url", file(call, "cat_leisure.png"));
            comment.add("user", user);
            comments.add(comment);
        }
        section.add("review_comments", comments);
        return section;
    }

    /** A hotel of the listing: its deal, priced in the currency for the nights, with its
     *  place on the map, the ENT hotel's ids, and the API params of its detail. */
    private static JsonObject row(JsonObject file, JsonObject hotel, String currency, double rate, long nights, String stay, StandInServer.Call call) {
        JsonObject row = deal(file, file.getAsJsonObject("texts"), hotel, call);
        row.addProperty("actual_price", currency + " " + Math.round(hotel.get("price").getAsInt() * rate) * nights);
        row.addProperty("discounted_price", currency + " " + Math.round(hotel.get("offer_price").getAsInt() * rate) * nights);
        row.addProperty("stay_duration_price_text", stay);
        row.add("lat", hotel.get("lat"));
        row.add("lng", hotel.get("lng"));
        for (String ent : new String[]{"is_hww", "merchant_id", "outlet_id"}) {
            if (hotel.has(ent)) row.add(ent, hotel.get(ent));
        }
        JsonObject params = new JsonObject();
        params.addProperty("hotel_id", hotel.get("hotel_id").getAsString());
        row.add("api_params", params);
        return row;
    }

    /** Whether the listing keeps the hotel (its price a night in the request's currency): the
     *  top attributes, the filters' options and the price range that the request sends. */
    private static boolean kept(JsonObject hotel, int night, StandInServer.Call call) {
        if ("1".equals(call.field("hww_only")) && !hotel.has("is_hww")) return false;
        if (hotel.get("stars").getAsInt() < Integer.parseInt(call.field("min_stars", "0"))) return false;
        if (!anyOf(call, "stars[]", hotel.get("stars").getAsString())) return false;
        if (!anyOf(call, "types[]", hotel.get("type").getAsString())) return false;
        if (call.fields.has("amenities[]")) {
            for (JsonElement amenity : call.fields.getAsJsonArray("amenities[]")) {
                if (!hotel.getAsJsonArray("amenities").contains(amenity)) return false;
            }
        }
        if (call.fields.has("hotel_name[]")) {
            boolean named = false;
            for (JsonElement name : call.fields.getAsJsonArray("hotel_name[]")) named |= plain(hotel.get("name").getAsString()).contains(plain(name.getAsString().trim()));
            if (!named) return false;
        }
        long min = Long.parseLong(call.field("selected_min_range", "0")), max = Long.parseLong(call.field("selected_max_range", "0"));
        return min == 0 && max == 0 || night >= min && night <= max;
    }

    /** True when the request sends no such list, or the list holds the value. */
    private static boolean anyOf(StandInServer.Call call, String list, String value) {
        return !call.fields.has(list) || call.fields.getAsJsonArray(list).contains(new com.google.gson.JsonPrimitive(value));
    }

    /** How far the hotel is from the request's d_lat/d_long, in km (haversine). */
    private static double kilometres(JsonObject hotel, StandInServer.Call call) {
        double lat1 = Math.toRadians(Double.parseDouble(call.field("d_lat", "0"))), lat2 = Math.toRadians(hotel.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(hotel.get("lng").getAsDouble() - Double.parseDouble(call.field("d_long", "0")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The configuration's rate of the currency to AED (1 for one it doesn't know). */
    private static double rate(JsonObject file, String currency) {
        for (JsonElement known : file.getAsJsonObject("config").getAsJsonArray("currencies")) {
            if (known.getAsJsonObject().get("id").getAsString().equals(currency)) return known.getAsJsonObject().get("rate").getAsDouble();
        }
        return 1;
    }

    /** A filter option as the app's models.filters.Option reads it. */
    private static JsonObject filterOption(String param, String key, String name, String currency) {
        JsonObject option = new JsonObject();
        option.addProperty("is_selected", false);
        option.addProperty("api_param_name", param);
        option.addProperty("analytics_param_name", param);
        option.addProperty("analytics_value", key);
        option.addProperty("key", key);
        option.addProperty("name", name);
        option.addProperty("image_url", "");
        option.addProperty("image_url_selected", "");
        option.addProperty("currency", currency);
        option.addProperty("uid", param + "_" + key);
        return option;
    }

    private static JsonObject filterSection(String identifier, JsonObject names, java.util.List<JsonObject> options) {
        JsonObject section = new JsonObject();
        section.addProperty("section_identifier", identifier);
        section.addProperty("section_name", names.get(identifier).getAsString());
        section.add("number_of_filters_options_visible", names.get("visible_options"));
        JsonArray list = new JsonArray();
        options.forEach(list::add);
        section.add("options", list);
        return section;
    }

    /** A destination as a section's row (ModelSearchSectionListData) reads it; its search_params
     *  name the destination as the listing reads it (search_type_id at d_lat/d_long). */
    private static JsonObject listItem(JsonObject destination) {
        JsonObject item = destination.deepCopy();
        item.add("image_url", item.remove("icon_image"));
        JsonObject params = new JsonObject();
        params.add("search_type_id", item.get("search_type_id"));
        params.add("d_lat", item.get("latitude"));
        params.add("d_long", item.get("longitude"));
        item.add("search_params", params);
        return item;
    }

    /** Lower case without accents, for matching what is typed. */
    private static String plain(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** The bookings' rows; a past one offers to book the hotel again for the same nights and
     *  guests, from the configuration's days ahead. */
    private static JsonArray bookingRows(JsonObject file, JsonObject texts, java.util.List<JsonObject> bookings, StandInServer.Call call, boolean again) throws StandInServer.Failure {
        DateTimeFormatter date = DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.ENGLISH);
        JsonArray rows = new JsonArray();
        for (JsonObject booking : bookings) {
            JsonObject hotel = hotel(file, booking.get("hotel_id").getAsInt());
            LocalDate in = LocalDate.parse(booking.get("check_in").getAsString());
            LocalDate out = LocalDate.parse(booking.get("check_out").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("hotel_id", hotel.get("hotel_id").getAsInt());
            row.addProperty("title", hotel.get("name").getAsString());
            row.addProperty("sub_title", ChronoUnit.DAYS.between(in, out) + " nights, " + guests(booking) + ", booking " + booking.get("reference").getAsString());
            row.addProperty("image_URL", file(call, hotel.get("image").getAsString()));
            row.addProperty("check_in_Label", texts.get("check_in").getAsString());
            row.addProperty("check_in_text", in.format(date));
            row.addProperty("check_out_Label", texts.get("check_out").getAsString());
            row.addProperty("check_out_text", out.format(date));
            if (again) {
                row.addProperty("show_Book_Again_Button", true);
                row.addProperty("book_again_title", texts.get("book_again").getAsString());
                LocalDate from = LocalDate.now().plusDays(file.getAsJsonObject("config").getAsJsonObject("stay").get("days_from_today").getAsInt());
                JsonObject info = new JsonObject();
                info.add("selected_destination", destination(file, hotel.get("location_id").getAsString(), call));
                info.addProperty("checkin_date", from.toString());
                info.addProperty("checkout_date", from.plusDays(ChronoUnit.DAYS.between(in, out)).toString());
                JsonObject room = new JsonObject();
                room.addProperty("adults_count", booking.get("adults").getAsInt());
                room.addProperty("child_count", booking.get("children").getAsInt());
                JsonArray rooms = new JsonArray();
                rooms.add(room);
                info.add("rooms", rooms);
                JsonObject params = new JsonObject();
                params.addProperty("hotel_id", hotel.get("hotel_id").getAsInt());
                info.add("api_params", params);
                row.add("booking_info", info);
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject bookingTab(String identifier, String title, String empty, StandInServer.Call call) {
        JsonObject none = new JsonObject();
        none.addProperty("title", empty);
        none.addProperty("image_url", file(call, "featured_hotel.png"));
        JsonArray list = new JsonArray();
        list.add(none);
        JsonObject tab = new JsonObject();
        tab.addProperty("section_identifier", identifier);
        tab.addProperty("section_title", title);
        tab.add("section_list", list);
        return tab;
    }

    /** One deal of all deals: the hotel, its offer's dates (a week from today, for its nights)
     *  and its prices. */
    private static JsonObject deal(JsonObject file, JsonObject texts, JsonObject hotel, StandInServer.Call call) {
        JsonObject stay = file.getAsJsonObject("config").getAsJsonObject("stay");
        LocalDate in = LocalDate.now().plusDays(stay.get("days_from_today").getAsInt());
        LocalDate out = in.plusDays(stay.get("nights").getAsInt());
        JsonObject deal = new JsonObject();
        deal.addProperty("hotel_id", hotel.get("hotel_id").getAsInt());
        deal.addProperty("title", hotel.get("name").getAsString());
        deal.addProperty("sub_title", hotel.get("description").getAsString());
        deal.addProperty("image_url", file(call, hotel.get("image").getAsString()));
        deal.addProperty("room_rating", hotel.get("stars").getAsInt());
        deal.addProperty("calendar_text_short", in.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)));
        deal.addProperty("offer_start_date", String.valueOf(in.getDayOfMonth()));
        deal.addProperty("offer_start_month", in.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)));
        deal.addProperty("offer_end_date", String.valueOf(out.getDayOfMonth()));
        deal.addProperty("offer_end_month", out.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)));
        deal.addProperty("actual_price", "AED " + hotel.get("price").getAsInt());
        deal.addProperty("discounted_price", "AED " + hotel.get("offer_price").getAsInt());
        deal.addProperty("stay_duration_price_text", texts.get("per_night").getAsString());
        deal.addProperty("show_offer_banner", true);
        deal.addProperty("offer_banner_text", hotel.get("offer").getAsString());
        return deal;
    }

    /** The user whose host-app session the call's s_token is; 403 (which logs the app out) for
     *  any other token. */
    private static Store.User user(Store store, StandInServer.Call call) throws StandInServer.Failure {
        Store.User user = store.userForSession(call.field("s_token"));
        if (user == null) throw new StandInServer.Failure(403, "Your session has expired, please log in again.");
        return user;
    }

    private static String file(StandInServer.Call call, String name) {
        return call.address + "/files/" + name;
    }

    private static JsonObject section(String identifier, String title) {
        JsonObject section = new JsonObject();
        section.addProperty("section_identifier", identifier);
        if (title != null) section.addProperty("section_title", title);
        return section;
    }

    private static JsonObject clearable(JsonObject section, JsonObject texts) {
        section.addProperty("clear_button_title", texts.get("clear").getAsString());
        section.addProperty("clear_history_alert_message", texts.get("clear_alert").getAsString());
        section.addProperty("clear_history_alert_ok_button", texts.get("clear_ok").getAsString());
        section.addProperty("clear_history_alert_cancel_button", texts.get("clear_cancel").getAsString());
        return section;
    }

    private static void addIfAny(JsonArray sections, JsonObject section, JsonArray items) {
        if (items.size() == 0) return;
        section.add("section_list", items);
        sections.add(section);
    }

    /** A destination as the app's ModelSearchResult reads it. */
    private static JsonObject destination(JsonObject file, String locationId, StandInServer.Call call) throws StandInServer.Failure {
        for (JsonElement known : file.getAsJsonArray("destinations")) {
            JsonObject destination = known.getAsJsonObject();
            if (destination.get("location_id").getAsString().equals(locationId)) {
                destination = destination.deepCopy();
                destination.addProperty("icon_image", file(call, destination.get("icon_image").getAsString()));
                return destination;
            }
        }
        throw new StandInServer.Failure(404, "No destination " + locationId + ".");
    }

    private static JsonObject hotel(JsonObject file, int id) throws StandInServer.Failure {
        for (JsonElement hotel : file.getAsJsonArray("hotels")) {
            if (hotel.getAsJsonObject().get("hotel_id").getAsInt() == id) return hotel.getAsJsonObject();
        }
        throw new StandInServer.Failure(404, "No hotel " + id + ".");
    }

    /** The next stay: its days and month, the hotel, and its nights and guests. */
    private static JsonObject upcoming(JsonObject file, JsonObject texts, JsonObject booking) throws StandInServer.Failure {
        LocalDate in = LocalDate.parse(booking.get("check_in").getAsString());
        LocalDate out = LocalDate.parse(booking.get("check_out").getAsString());
        JsonObject section = section("section_upcoming", texts.get("upcoming").getAsString());
        section.addProperty("month_title_label", in.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)));
        section.addProperty("check_in_date_label", String.valueOf(in.getDayOfMonth()));
        section.addProperty("check_in_day_label", in.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)));
        section.addProperty("check_out_date_label", String.valueOf(out.getDayOfMonth()));
        section.addProperty("check_out_day_label", out.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)));
        section.addProperty("content_title", hotel(file, booking.get("hotel_id").getAsInt()).get("name").getAsString());
        section.addProperty("content_description", ChronoUnit.DAYS.between(in, out) + " nights, " + guests(booking)
                + ", booking " + booking.get("reference").getAsString());
        return section;
    }

    private static String guests(JsonObject stay) {
        return stay.get("adults").getAsInt() + " adults, " + stay.get("children").getAsInt() + " children";
    }

    /** A special-offer banner: it opens the destination's deals with these API params. */
    private static JsonObject offer(JsonObject texts, JsonObject hotel, StandInServer.Call call) {
        JsonObject item = new JsonObject();
        item.addProperty("hotel_id", hotel.get("hotel_id").getAsInt());
        item.addProperty("entity_id", hotel.get("hotel_id").getAsInt());
        item.addProperty("item_title", hotel.get("name").getAsString());
        item.addProperty("item_image_url", file(call, hotel.get("image").getAsString()));
        item.addProperty("from_text", texts.get("from").getAsString());
        item.addProperty("price_text", "AED " + hotel.get("offer_price").getAsInt());
        item.addProperty("per_night_text", texts.get("per_night").getAsString());
        item.addProperty("show_offer_text", hotel.get("offer").getAsString());
        item.addProperty("should_open_deeplink", false);
        JsonObject params = new JsonObject();
        params.addProperty("location_id", hotel.get("location_id").getAsString());
        params.addProperty("hotel_id", hotel.get("hotel_id").getAsString());
        item.add("api_params", params);
        return item;
    }

    private static JsonObject viewedHotel(JsonObject hotel, StandInServer.Call call) {
        JsonObject item = new JsonObject();
        item.addProperty("hotel_id", hotel.get("hotel_id").getAsInt());
        item.addProperty("item_title", hotel.get("name").getAsString());
        item.addProperty("item_description", hotel.get("description").getAsString());
        item.addProperty("item_image_url", file(call, hotel.get("image").getAsString()));
        item.addProperty("item_actual_price", "AED " + hotel.get("price").getAsInt());
        item.addProperty("item_discount_price", "AED " + hotel.get("offer_price").getAsInt());
        item.addProperty("deep_link", "travelsdk://hotel_detail?hotel_id=" + hotel.get("hotel_id").getAsInt());
        return item;
    }

    /** A recent search: its destination, with its dates and guests as short details. */
    private static JsonObject recentSearch(JsonObject file, JsonObject search, StandInServer.Call call) throws StandInServer.Failure {
        JsonObject destination = destination(file, search.get("location_id").getAsString(), call);
        LocalDate in = LocalDate.parse(search.get("check_in").getAsString());
        LocalDate out = LocalDate.parse(search.get("check_out").getAsString());
        JsonArray details = new JsonArray();
        details.add(detail(in.format(DAY) + " - " + out.format(DAY), file(call, "cat_leisure.png")));
        details.add(detail(guests(search), file(call, "cat_beauty.png")));
        JsonObject item = new JsonObject();
        item.addProperty("item_title", destination.get("title").getAsString());
        item.add("attributed_travel_info", details);
        // The link names the destination as the listing reads it (search_type_id at d_lat/d_long),
        // with its title and dates.
        item.addProperty("deep_link", "travelsdk://search?search_type_id=" + destination.get("search_type_id").getAsString()
                + "&d_lat=" + destination.get("latitude").getAsString() + "&d_long=" + destination.get("longitude").getAsString()
                + "&location_id=" + search.get("location_id").getAsString()
                + "&title=" + URLEncoder.encode(destination.get("title").getAsString(), StandardCharsets.UTF_8)
                + "&cin_date=" + in + "&cout_date=" + out);
        return item;
    }

    private static JsonObject detail(String text, String image) {
        JsonObject detail = new JsonObject();
        detail.addProperty("title", text);
        detail.addProperty("title_short", text);
        detail.addProperty("image_url", image);
        return detail;
    }
}
