/*
 * Robolectric tests of the destination search screen, reached from the hotel home and from the
 * listing's edit dialog. Each test types into the search field or taps a row, then checks what the
 * search list shows and where the pick leads. The static helpers form a chain. openSearch and
 * startedSearch build the search activity from the intent a tap left on the application's
 * started-activity queue. pick and searched check that the search finished and the home shows the
 * chosen place, then pass to HotelListingTest.openListing. texts lays the search list out at a
 * fixed size before reading it, so rows exist without a real window; section and row use it to
 * find a nested list or a tappable row.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwaySearch;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The destination search (G03), from the hotel home's destination button and the listing's edit dialog.
 */
public class DestinationSearchTest extends AppTest {

    @Test
    public void typingAPlaceShowsItsMatchesHighlightedAndAMissShowsTheNoResultLayout() throws Exception {
        // Every test starts from the hotel home. openSearch takes the next started activity, so
        // the destination tap must be the only thing that starts one before it is read.
        ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
        ActivityGetAwaySearch search = openSearch(home);
        // Nothing typed: the popular destinations (after Jane's recent searches, unless a test
        // of this server has cleared them).
        assertTrue(texts(search).containsAll(java.util.Arrays.asList("Popular destinations", "Dubai", "Abu Dhabi")));

        EditText field = search.findViewById(R.id.etSearch);
        field.setText("abu");
        // (Abu Dhabi is among the popular destinations too: the sections go when the matches come)
        assertTrue(Program.idleUntil(() -> texts(search).contains("Abu Dhabi") && !texts(search).contains("Popular destinations")));
        // The title is a Spanned with exactly one bold StyleSpan. For the typed "abu" the span
        // covers the text "Abu" of "Abu Dhabi", so the match ignores case.
        TextView title = (TextView) Program.findText(search.findViewById(R.id.rvSearch), "Abu Dhabi");
        StyleSpan[] bold = ((Spanned) title.getText()).getSpans(0, title.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("Abu", title.getText().subSequence(((Spanned) title.getText()).getSpanStart(bold[0]), ((Spanned) title.getText()).getSpanEnd(bold[0])).toString());

        // A string with no match replaces the sections with a message that quotes the typed text,
        // and tvNoResult must then be in the screen's hierarchy.
        field.setText("xyz");
        assertTrue(Program.idleUntil(() -> texts(search).contains("We found no destination or hotel for \"xyz\".")));
        assertNotNull(search.findViewById(R.id.tvNoResult));

        // A hotel is picked: it becomes the search's destination, the home shows it, and the
        // search lists that hotel alone.
        List<String> hotels = HotelListingTest.texts(pick(home, search, "marina", "Marina Bay Hotel", "Marina Bay Hotel"));
        // Picking a hotel stores its id, as the string "501", in the search params of the shared
        // FilterUserConfiguration.modelSearchResult. The listing then shows only that hotel under
        // its city.
        assertEquals("501", FilterUserConfiguration.modelSearchResult.getSearchParams().get("hotel_id"));
        assertTrue(hotels.toString(), hotels.contains("1 hotel in Dubai") && !hotels.contains("Creekside Suites"));
    }

    @Test
    public void aPickedDestinationIsShownOnTheHomeAndSearchedThere() throws Exception {
        // Jane's city is Dubai, which the host app sends with every call; she picks Abu Dhabi.
        ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
        // The fragment "dhab" does not begin the name, so a match is not limited to a place's
        // first letters. Corniche Palace is the hotel the listing is waited on.
        List<String> hotels = HotelListingTest.texts(pick(home, openSearch(home), "dhab", "Abu Dhabi", "Corniche Palace"));
        assertTrue(hotels.toString(), hotels.contains("1 hotel in Abu Dhabi") && !hotels.contains("Marina Bay Hotel"));
    }

    @Test
    public void aPopularDestinationIsSearchedThere() throws Exception {
        ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
        ActivityGetAwaySearch search = openSearch(home);
        // A popular destination is picked with one tap and no typing, and searched checks the same
        // outcome as for a typed pick.
        row(section(search, "Popular destinations"), "Abu Dhabi").performClick();
        List<String> hotels = HotelListingTest.texts(searched(home, search, "Abu Dhabi", "Corniche Palace"));
        assertTrue(hotels.toString(), hotels.contains("1 hotel in Abu Dhabi") && !hotels.contains("Marina Bay Hotel"));
    }

    @Test
    public void aRecentSearchPickedInTheSearchScreenListsItsDestinationsHotels() throws Exception {
        // Abu Dhabi, searched, is a recent search; Dubai is picked again before it is tapped.
        ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
        ActivityGetAwaySearch search = openSearch(home);
        // Searching Abu Dhabi once puts it among the recent searches. The listing that searched
        // opens is not used here.
        row(section(search, "Popular destinations"), "Abu Dhabi").performClick();
        searched(home, search, "Abu Dhabi", "Corniche Palace");
        search = openSearch(home);
        // Dubai is picked only to move the home's destination away from Abu Dhabi, so the recent
        // search that follows has something to change. The wait confirms the home took it.
        row(section(search, "Popular destinations"), "Dubai").performClick();
        assertTrue(Program.idleUntil(() -> "Dubai".equals(((TextView) home.findViewById(R.id.tvDestination)).getText().toString())));

        search = openSearch(home);
        // Unlike the other rows, a recent search starts an activity of its own, which is taken
        // from the queue just below.
        row(section(search, "Your recent searches"), "Abu Dhabi").performClick();
        // Its link goes to the app's GETAWAYS action, which the module's home takes: it lists it.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // resolveActivity succeeds only if the manifest routes this link's intent to the home, so
        // the link works without naming a component.
        assertEquals(ActivityGetAwaysHome.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(ActivityGetAwaysHome.class, link).setup();
        Intent started;
        // The new home may start intents without a component first. The loop drops them until the
        // explicit listing intent arrives, and the idle wait fails the test if none comes.
        do {
            assertTrue(Program.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started.getComponent() == null);
        assertEquals(ActivityGetAwaysHotelListing.class.getName(), started.getComponent().getClassName());
        // The listing is built from the intent the home started, so it shows that home's search,
        // which the recent search has set to Abu Dhabi.
        ActivityGetAwaysHotelListing listing = Robolectric.buildActivity(ActivityGetAwaysHotelListing.class, started).setup().get();
        assertTrue(Program.idleUntil(() -> HotelListingTest.texts(listing).contains("Corniche Palace")));
        assertFalse(HotelListingTest.texts(listing).contains("Marina Bay Hotel"));
    }

    @Test
    public void aDestinationPickedInTheListingsEditDialogShowsThereAndIsSearched() throws Exception {
        // The listing's edit dialog holds the trip details, and its destination row shows the
        // current city until the search hands back a new one.
        ActivityGetAwaysHotelListing listing = HotelListingTest.openListing();
        listing.findViewById(R.id.tvEdit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The returned texts are ignored. The call is made only for its effect on the dialog's
        // list, before tvTravellerTitle is looked up.
        HotelListingTest.texts(dialog.findViewById(R.id.rvTravellDetail));
        TextView destination = dialog.findViewById(R.id.tvTravellerTitle);
        assertTrue(Program.idleUntil(() -> "Dubai".equals(destination.getText().toString())));
        dialog.findViewById(R.id.containerLocation).performClick();
        // The location row starts the same search activity as the home's button, so startedSearch
        // takes it from the queue.
        ActivityGetAwaySearch search = startedSearch();
        row(section(search, "Popular destinations"), "Abu Dhabi").performClick();
        assertTrue(search.isFinishing());
        // The dialog's row shows the picked place before Update; Update searches it.
        assertTrue(Program.idleUntil(() -> "Abu Dhabi".equals(destination.getText().toString())));
        assertTrue(dialog.isShowing());
        // ivApplyDate is the dialog's Update button. It runs the listing's search with the picked
        // destination.
        dialog.findViewById(R.id.ivApplyDate).performClick();
        assertTrue(Program.idleUntil(() -> HotelListingTest.texts(listing).contains("Corniche Palace")));
        List<String> hotels = HotelListingTest.texts(listing);
        assertTrue(hotels.toString(), hotels.contains("1 hotel in Abu Dhabi") && !hotels.contains("Marina Bay Hotel"));
    }

    /** The list of the search screen's section with this title. */
    static RecyclerView section(ActivityGetAwaySearch search, String title) {
        // texts is called first to lay out rvSearch, because a RecyclerView has no child rows
        // before layout and findText would find nothing.
        texts(search);
        // The section's title row holds its own nested list, rvPupolarSearch, and that nested list
        // is what callers tap rows in.
        return row(search.findViewById(R.id.rvSearch), title).findViewById(R.id.rvPupolarSearch);
    }

    /** The row of the list that shows this text. */
    static View row(RecyclerView list, String text) {
        // Climbing parents until the view is a direct child of the list gives the whole row, which
        // is the view that takes clicks.
        View row = Program.findText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** The typed text's match is picked; the home comes back showing it, and its search opens the listing. */
    static ActivityGetAwaysHotelListing pick(ActivityGetAwaysHome home, ActivityGetAwaySearch search, String typed, String place, String hotel) throws Exception {
        ((EditText) search.findViewById(R.id.etSearch)).setText(typed);
        // Waiting for the popular sections to go ensures the row found is a match, not a popular
        // destination with the same name.
        assertTrue(Program.idleUntil(() -> texts(search).contains(place) && !texts(search).contains("Popular destinations")));
        View row = Program.findText(search.findViewById(R.id.rvSearch), place);
        while (row.getId() != R.id.lySearchResult) row = (View) row.getParent();
        row.performClick();
        return searched(home, search, place, hotel);
    }

    /** The search closed on the picked place; the home shows it, and its search opens the listing. */
    static ActivityGetAwaysHotelListing searched(ActivityGetAwaysHome home, ActivityGetAwaySearch search, String place, String hotel) throws Exception {
        // isFinishing shows that the search closed itself on the pick.
        assertTrue(search.isFinishing());
        // The home's destination label is polled until it equals the picked place.
        assertTrue(Program.idleUntil(() -> place.equals(((TextView) home.findViewById(R.id.tvDestination)).getText().toString())));
        // The hotel name is passed on to HotelListingTest.openListing for the listing it opens
        // from this home.
        return HotelListingTest.openListing(home, hotel);
    }

    /** The home's destination button opens the search. */
    static ActivityGetAwaySearch openSearch(ActivityGetAwaysHome home) throws Exception {
        home.findViewById(R.id.tvDestination).performClick();
        return startedSearch();
    }

    /** The destination search that a tap started, once it shows its sections. */
    static ActivityGetAwaySearch startedSearch() throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each tap's intent is read
        // once. If the tap started nothing, this is null and getComponent throws.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGetAwaySearch.class.getName(), started.getComponent().getClassName());
        ActivityGetAwaySearch search = Robolectric.buildActivity(ActivityGetAwaySearch.class, started).setup().get();
        // The "Popular destinations" title appears once the sections have loaded, so callers get a
        // search that is ready to tap.
        assertTrue(Program.idleUntil(() -> texts(search).contains("Popular destinations")));
        return search;
    }

    /**
     * Measures and lays out rvSearch at 1080 by 6000 pixels, tall enough for every section, before
     * reading its shown texts. Each call repeats the layout, so texts that change after typing are
     * read fresh.
     */
    static List<String> texts(ActivityGetAwaySearch search) {
        RecyclerView list = search.findViewById(R.id.rvSearch);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return Program.shownTexts(list);
    }
}
