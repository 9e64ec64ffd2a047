/*
 * Opens a hotel's detail the way a user does, through openGetaways, the home's search button and
 * the listing's row, then checks what the detail shows and the screens it starts. follow takes the
 * next started activity of a given class and builds it, and tap climbs from a text to the nearest
 * view that has a click listener. texts and screenTexts lay out a list or a whole screen at a
 * fixed tall size before reading its texts. The home and bookings tests also use these helpers.
 * Book now is checked beyond the app: the web dialog's URL and form are read by reflection and
 * posted with HttpURLConnection.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwayDirection;
import com.zalmefen.getaways.activites.ActivityGetAwaysAmenity;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail;
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetailDescription;
import com.zalmefen.getaways.dialoges.DialogInfo;
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies;
import com.zalmefen.getaways.gallery.activity.ActivityGetAwaysGallery;
import com.zalmefen.getaways.gallery.activity.ActivityGetAwaysGalleryImageSlider;
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A third-party hotel's detail (G09), from a hotel of the listing, and the screens it opens (G14).
 */
public class HotelDetailTest extends AppTest {

    @Test
    public void aListedHotelShowsItsRoomsForTheStayAndBookNowOpensTheUnpaidBookingPage() throws Exception {
        ActivityGetAwaysHotelDetail detail = openMarinaBay();
        // Two nights for two adults: the first two of the rooms that take them, and the rest
        // after show more.
        List<String> texts = texts(detail);
        // AED 950 is two nights at 475, half of AED 1900 under the 50% offer. Only two rooms show
        // until "Show all 4 rooms" is tapped.
        for (String shown : new String[]{"Marina Bay Hotel", "Marina Walk, Dubai Marina, Dubai", "Deluxe King Room", "AED 950",
                "AED 1900", "50% off", "2 nights, 2 adults, 1 room", "1 king bed", "Breakfast included", "Marina View Twin Room", "Show all 4 rooms"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Expanding reveals the other two rooms and turns the button into "Show fewer rooms".
        tap(detail.findViewById(R.id.rvHotelDetail), "Show all 4 rooms");
        // The members' suite at its best rate (1900 a night before the offer) and the family suite.
        assertTrue(Program.idleUntil(() -> texts(detail).containsAll(java.util.Arrays.asList("AED 3800", "1 king bed and a sofa bed", "Family Suite", "Show fewer rooms"))));

        // The room's cancellation, from the stand-in's policy.
        tap(detail.findViewById(R.id.rvHotelDetail), "Free cancellation");
        // The policy dialog shows only after the tap's work runs on the looper, so its arrival is
        // awaited.
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogInfo));
        // The dialog's second shown text, index 1, must open with the free-cancellation phrase.
        assertTrue(Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).startsWith("You can cancel free of charge until"));

        // Book now posts the booking to the configuration's booking page in the web dialog; the
        // page (as the phone's web view would show it) shows the booking and offers to pay.
        View card = Program.findText(detail.findViewById(R.id.rvHotelDetail), "Deluxe King Room");
        while (!(card instanceof androidx.cardview.widget.CardView)) card = (View) card.getParent();
        // Each room's own card holds its Book now button, so the walk climbs from the room name up
        // to the CardView first.
        card.findViewById(R.id.tvBookNow).performClick();
        // Book now opens the web dialog rather than a new activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WebViewDialogForCookies);
        // The dialog keeps the page URL and the form in private fields, which are read here by
        // reflection.
        String url = (String) field(ShadowDialog.getLatestDialog(), "fileName");
        String posted = (String) field(ShadowDialog.getLatestDialog(), "postData");
        // The URL must lie under the test's server at the checkout path that the configuration
        // set.
        assertTrue(url, url.startsWith(Program.server().address() + "/getaways/checkout"));
        // Posting the same form returns the page the dialog would load, so the page's content can
        // be checked.
        String page = post(url, posted);
        // The page must name the hotel and the room, and offer to pay the two-night AED 950.
        assertTrue(page, page.contains("Marina Bay Hotel") && page.contains("Deluxe King Room") && page.contains("Pay AED 950"));
    }

    @Test
    public void theDetailOpensItsGalleryAmenitiesDescriptionAndDirections() throws Exception {
        ActivityGetAwaysHotelDetail detail = openMarinaBay();
        // The collage's six photos open the gallery, and a photo the slider.
        RecyclerView collage = detail.findViewById(R.id.rvCollage);
        // Tapping the first collage photo must open the gallery.
        collage.getChildAt(0).performClick();
        ActivityGetAwaysGallery gallery = follow(ActivityGetAwaysGallery.class);
        assertTrue(screenTexts(gallery).contains("6 photos"));
        RecyclerView photos = gallery.findViewById(R.id.rvGallery);
        // The gallery fills its list after it starts, so at least two photos are awaited before
        // the second one is tapped.
        assertTrue(Program.idleUntil(() -> photos.getChildCount() > 1));
        photos.getChildAt(1).performClick();
        ActivityGetAwaysGalleryImageSlider slider = follow(ActivityGetAwaysGalleryImageSlider.class);
        // The second photo, at index 1, shows as photo 2 of 6.
        assertTrue(screenTexts(slider).contains("2 / 6"));

        // The four first amenities and the count of the rest; a tap shows all seven.
        RecyclerView list = detail.findViewById(R.id.rvHotelDetail);
        // There are seven amenities and four are shown, so the tile shows the other 7 - 4 = 3 as
        // "+3".
        assertTrue(texts(detail).contains("+3"));
        // Tapping a shown amenity opens the full amenity list, where a hidden one such as
        // "Restaurant" appears.
        tap(list, "Pool");
        ActivityGetAwaysAmenity amenities = follow(ActivityGetAwaysAmenity.class);
        assertTrue(Program.idleUntil(() -> screenTexts(amenities).contains("Restaurant")));

        tap(list, "Read more");
        ActivityGetAwaysHotelDetailDescription description = follow(ActivityGetAwaysHotelDetailDescription.class);
        assertTrue(Program.idleUntil(() -> screenTexts(description).containsAll(
                java.util.Arrays.asList("Highlights", "Phone: +971 4 000 0501"))));

        // A tap on the location's map opens the way to the hotel, its pin on the map.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) list.findViewById(R.id.liteMap)).getMapAsync(ready -> map[0] = ready);
        // getMapAsync hands the map over later, so the test waits for the callback before
        // clicking.
        assertTrue(Program.idleUntil(() -> map[0] != null));
        // The directions screen is expected for a click at this point of the map.
        map[0].clickMap(new LatLng(0, 0));
        ActivityGetAwayDirection direction = follow(ActivityGetAwayDirection.class);
        // The directions screen names the hotel.
        assertTrue(screenTexts(direction).contains("Marina Bay Hotel"));
    }

    @Test
    public void twoQuickTapsOnTheDescriptionsShowMoreShowAllTheAmenities() throws Exception {
        ActivityGetAwaysHotelDetail detail = openMarinaBay();
        tap(detail.findViewById(R.id.rvHotelDetail), "Read more");
        ActivityGetAwaysHotelDetailDescription description = follow(ActivityGetAwaysHotelDetailDescription.class);
        // The first three of the seven amenities, and the button for the rest.
        assertTrue(Program.idleUntil(() -> screenTexts(description).contains("Gym")));
        // Beach comes after the first three amenities, so it stays hidden until the button is
        // tapped.
        assertFalse(screenTexts(description).contains("Beach"));
        // The show-more button sits in the row that holds the Amenities header.
        View amenities = (View) Program.findText(description.findViewById(R.id.rvDescription), "Amenities").getParent();
        View showMore = amenities.findViewById(R.id.ivShowMore);
        showMore.performClick();
        // Two taps in a row, with no idle between them, must still end with the full list shown.
        showMore.performClick();
        assertTrue(Program.idleUntil(() -> screenTexts(description).containsAll(
                java.util.Arrays.asList("Pool", "Gym", "Beach", "Restaurant"))));
    }

    @Test
    public void editingTheStaysGuestsLoadsTheRoomsThatTakeThem() throws Exception {
        ActivityGetAwaysHotelDetail detail = openMarinaBay();
        // Edit opens the travellers dialog for the current stay.
        tap(detail.findViewById(R.id.rvHotelDetail), "Edit");
        android.app.Dialog guests = ShadowDialog.getLatestDialog();
        assertTrue(guests instanceof com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew);
        // A short idle lets the dialog fill its list before the list is laid out.
        Program.idle(50);
        // The dates' row, then the room: a third adult, and Apply.
        RecyclerView rooms = guests.findViewById(R.id.rvTravellDetail);
        // The list is laid out at 1080 by 3000 so its rows bind and
        // findViewHolderForAdapterPosition can find them.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 3000);
        // Row 0 is the dates' row and row 1 is the first room. Its plus button adds an adult,
        // taking the count from two to three.
        rooms.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPlus).performClick();
        // Apply makes the detail load its rooms again for the new guests.
        guests.findViewById(R.id.ivApplyDate).performClick();
        // The two-guest rooms are gone; the suites take three.
        assertTrue(Program.idleUntil(() -> texts(detail).contains("2 nights, 3 adults, 1 room")));
        List<String> texts = texts(detail);
        // Only rooms that take three adults remain, so the two-guest room is gone.
        assertTrue(texts.toString(), texts.contains("Family Suite") && !texts.contains("Deluxe King Room"));
    }

    /** The listing's Marina Bay Hotel, opened from the hotel home's search. */
    static ActivityGetAwaysHotelDetail openMarinaBay() throws Exception {
        ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
        // The home's preselected search opens the listing at once, with no alert.
        Program.findText(home.findViewById(R.id.recyclerView), "Search hotels").performClick();
        ActivityGetAwaysHotelListing listing = follow(ActivityGetAwaysHotelListing.class);
        // The listing's rows appear only after its search loads.
        assertTrue(Program.idleUntil(() -> HotelListingTest.texts(listing).contains("Marina Bay Hotel")));
        // The hotel's row, with id lyHotel, is the ancestor that opens the detail; the walk climbs
        // to it from the hotel's name.
        View row = Program.findText(listing.findViewById(R.id.rvHotelList), "Marina Bay Hotel");
        while (row.getId() != R.id.lyHotel) row = (View) row.getParent();
        row.performClick();
        // The detail counts as ready once its first room shows.
        return shows(follow(ActivityGetAwaysHotelDetail.class), "Deluxe King Room");
    }

    /** The hotel detail once its list shows the text. */
    static ActivityGetAwaysHotelDetail shows(ActivityGetAwaysHotelDetail detail, String text) throws Exception {
        // The assertion fails if the list never shows the text while idleUntil runs the looper.
        assertTrue(Program.idleUntil(() -> texts(detail).contains(text)));
        return detail;
    }

    /** The activity that the last screen started (the next of that class), built and shown. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent started;
        do {
            // Started activities queue up. The loop drops those of other classes and those with no
            // component, and the message names the expected screen if the queue runs out.
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " was not started", started);
        } while (started.getComponent() == null || !screen.getName().equals(started.getComponent().getClassName()));
        // The screen is built with the started intent so it reads that intent's extras, and setup
        // takes it through resume.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** A tap on the text's nearest view that takes taps. */
    static void tap(View under, String text) {
        View view = Program.findText(under, text);
        // A missing text fails here, with the text as the message, before the walk could reach
        // null.
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The click goes to the nearest ancestor with a listener, the row or card that takes the
        // tap.
        view.performClick();
    }

    /** The detail's texts, its list laid out tall enough to hold every section. */
    static List<String> texts(ActivityGetAwaysHotelDetail detail) {
        RecyclerView list = detail.findViewById(R.id.rvHotelDetail);
        // Once all rooms show, the detail is taller than the other lists, so it is laid out 12000
        // high.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 12000);
        return Program.shownTexts(list);
    }

    /** The texts of a screen laid out tall enough to hold all of them. */
    static List<String> screenTexts(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // The decor view covers the toolbar as well as the content, so counts such as "6 photos"
        // and "2 / 6" are read along with the rest.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return Program.shownTexts(root);
    }

    private static Object field(Object dialog, String name) throws Exception {
        // The field is looked up on WebViewDialogForCookies itself, so only fields that class
        // declares are found. For any other name getDeclaredField throws NoSuchFieldException,
        // which fails the test.
        java.lang.reflect.Field field = WebViewDialogForCookies.class.getDeclaredField(name);
        // setAccessible lets the private field be read.
        field.setAccessible(true);
        return field.get(dialog);
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // setDoOutput makes HttpURLConnection send the request as a POST with a body.
        connection.setDoOutput(true);
        // The form is written as UTF-8 bytes.
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws for an error status, which fails the test; otherwise the page is
        // read in full and decoded as UTF-8.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
