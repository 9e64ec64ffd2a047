/*
 * Drives the hotel module the way a user reaches it. openGetaways logs into the main app's home,
 * taps the hotel tile, picks the module's home out of the activities the tap started, and waits
 * until its sections load. The tests then read the home's list through texts, which lays the list
 * out at a fixed tall size so every section is bound. They check the preselected search, the
 * clearing of a recent search, the search and leave alerts, and the link from a recently viewed
 * hotel. The other hotel tests also start from openGetaways, so its user and its waits shape all
 * of them.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail;
import com.zalmefen.getaways.models.configurationdata.Configuration;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The hotel module, from the main app's hotel tile: its start with the configuration, and its home.
 */
public class GetAwaysHomeTest extends AppTest {

    @Test
    public void theHotelTileStartsGetawaysWithTheServedConfiguration() throws Exception {
        // openGetaways returns only once the sections are shown, so the texts read below are
        // already bound.
        ActivityGetAwaysHome getaways = openGetaways();
        // The search starts from what the configuration preselects: the tile's destination, a stay
        // of two nights a week from today, one room for two adults.
        SimpleDateFormat day = new SimpleDateFormat("d MMM", Locale.ENGLISH);
        // Check-in is local midnight seven days from today and check-out is two days later. Both
        // go through the same "d MMM" format as the search's date row, so the row must read
        // exactly the two labels joined by " - ".
        long checkIn = java.time.LocalDate.now().plusDays(7).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long checkOut = java.time.LocalDate.now().plusDays(9).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Each assertion's message carries the whole text list, so a failure shows what the home
        // did show.
        List<String> texts = texts(getaways);
        assertTrue(texts.toString(), texts.contains("Dubai"));
        assertTrue(texts.contains(day.format(checkIn) + " - " + day.format(checkOut)));
        assertTrue(texts.contains("2 Adults, 0 Children, 1 Room(s)"));
        assertTrue(texts.contains("Search hotels"));
        // The configuration also sets the user's currency, which the listing's prices then use.
        assertEquals("AED", FilterUserConfiguration.INSTANCE.getUserCurrency());
        // The booking page that HotelDetailTest posts to is taken from this configured URL.
        assertTrue(Configuration.INSTANCE.getConfig().getBookingUrl().endsWith("/getaways/checkout"));
    }

    @Test
    public void theHomeShowsTheServedSectionsAndClearsARecentSearch() throws Exception {
        ActivityGetAwaysHome getaways = openGetaways();
        List<String> texts = texts(getaways);
        for (String shown : new String[]{"My bookings", "Your upcoming stay", "Marina Bay Hotel", "Special offers",
                "Creekside Suites", "Recently viewed", "Your recent searches", "Abu Dhabi"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        RecyclerView list = getaways.findViewById(R.id.recyclerView);
        // The section count is taken before the clear, so the test can check that exactly one
        // section goes.
        int sections = list.getAdapter().getItemCount();
        // The clear button sits beside the title in the section's header, so it is looked up from
        // the title's parent.
        View title = Program.findText(list, "Your recent searches");
        ((View) title.getParent()).findViewById(R.id.tvClear).performClick();
        // The clear tap only shows a confirmation; the latest dialog is that alert, and nothing is
        // cleared until its OK is tapped.
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(Program.shownTexts(alert.getWindow().getDecorView()).contains("Do you want to clear this history?"));
        alert.findViewById(R.id.btnOk).performClick();
        // The adapter drops the section as soon as OK is tapped, before any reload.
        assertEquals(sections - 1, list.getAdapter().getItemCount());
        // The shown texts lag behind the adapter until the list is laid out again, so this waits
        // for them.
        assertTrue(Program.idleUntil(() -> !texts(getaways).contains("Your recent searches")));

        // The stand-in cleared it: the home loaded again leaves it out.
        Program.idle(500);
        // A new home built from the same intent loads its sections again. The recent searches stay
        // gone only if the clear was kept beyond this screen, while the recently viewed section
        // still comes back.
        ActivityGetAwaysHome again = Robolectric.buildActivity(ActivityGetAwaysHome.class, getaways.getIntent()).setup().get();
        // The offers section appearing marks that the reloaded sections are in.
        assertTrue(Program.idleUntil(() -> texts(again).contains("Special offers")));
        assertFalse(texts(again).contains("Your recent searches"));
        assertTrue(texts(again).contains("Recently viewed"));
    }

    @Test
    public void theSearchPassesItsChecksAndLeavingAsksWithTheConfigurationsText() throws Exception {
        ActivityGetAwaysHome getaways = openGetaways();
        // Destination, dates and guests are chosen (preselected), so none of the search's alerts
        // shows (the listing it opens: HotelListingTest).
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        Program.findText(getaways.findViewById(R.id.recyclerView), "Search hotels").performClick();
        assertTrue(ShadowDialog.getLatestDialog() == before);

        getaways.onBackPressed();
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(Program.shownTexts(alert.getWindow().getDecorView()).contains("Do you want to leave Getaways?"));
        alert.findViewById(R.id.btnOk).performClick();
        assertTrue(getaways.isFinishing());
    }

    @Test
    public void aRecentlyViewedHotelOpensItsDetailForTheHomesStay() throws Exception {
        ActivityGetAwaysHome getaways = openGetaways();
        // The first text shaped like a day and month, a dash, then a day and month is the search's
        // stay label. The detail must later show this same label.
        String stay = texts(getaways).stream().filter(text -> text.matches("\\d+ \\w+ - \\d+ \\w+")).findFirst().get();
        // Each row is a hotel name followed by the room texts its detail must show. The first room
        // is the one the detail is awaited on.
        for (String[] hotel : new String[][]{{"Creekside Suites", "Creek Studio", "One-Bedroom Suite"}, {"Marina Bay Hotel", "Deluxe King Room"}}) {
            // The started activities are cleared each round, so the next started activity is this
            // tap's link and not one left over from the previous hotel.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // The section's title and its hotel cards share an ancestor, so the walk climbs from
            // the title until a view holds the hotel's name.
            View section = Program.findText(getaways.findViewById(R.id.recyclerView), "Recently viewed");
            while (Program.findText(section, hotel[0]) == null) section = (View) section.getParent();
            HotelDetailTest.tap(section, hotel[0]);
            // Its link goes to the app's GETAWAYS action, which the module's home takes: once its
            // configuration is in (its sections load then), it opens the hotel's detail.
            Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The link intent is handed to a fresh home, the screen that takes it.
            ActivityGetAwaysHome linked = Robolectric.buildActivity(ActivityGetAwaysHome.class, link).setup().get();
            // The linked home opens the detail only after its configuration loads, so this waits
            // for its sections first.
            assertTrue(Program.idleUntil(() -> texts(linked).contains("Special offers")));
            // follow skips any other started screens and builds the detail that the linked home
            // started; shows then waits for the first room's text.
            ActivityGetAwaysHotelDetail detail = HotelDetailTest.shows(HotelDetailTest.follow(ActivityGetAwaysHotelDetail.class), hotel[1]);
            List<String> texts = HotelDetailTest.texts(detail);
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(hotel)));
            // The detail keeps the home's stay, and its summary is for two adults in one room.
            assertTrue(texts.containsAll(java.util.Arrays.asList(stay, "2 nights, 2 adults, 1 room")));
        }
    }

    /**
     * From the main app's home (a logged-in user in Dubai), the hotel tile: the hotel module's home
     * that GetAways.withConfig starts, once it shows its sections.
     */
    static ActivityGetAwaysHome openGetaways() throws Exception {
        // Every hotel test that needs no particular user goes through this overload.
        return openGetaways("jane@example.com");
    }

    static ActivityGetAwaysHome openGetaways(String email) throws Exception {
        HomeFragmentActivity home = Program.openHome(email);
        // The tile loads with the main home's content, so its text is awaited before it is looked
        // up.
        assertTrue(Program.idleUntil(() -> Program.homeTexts(home).contains("Stay two nights, pay one")));
        // The tile's card is the nearest ancestor with a tag, since the text view itself does not
        // take the tap.
        View card = Program.findText(home.findViewById(com.zalmefen.acgreatentertainer.R.id.recycler_home), "Stay two nights, pay one");
        while (card.getTag() == null) card = (View) card.getParent();
        card.performClick();
        Intent started;
        // The tap may start other activities first. The loop skips them, and assertNotNull fails
        // if the queue empties without reaching the module's home.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(started);
        } while (!ActivityGetAwaysHome.class.getName().equals(started.getComponent().getClassName()));
        // setup runs create, start and resume, so the home begins loading its configuration here.
        ActivityGetAwaysHome getaways = Robolectric.buildActivity(ActivityGetAwaysHome.class, started).setup().get();
        assertTrue(Program.idleUntil(() -> texts(getaways).contains("Special offers")));
        return getaways;
    }

    /** The texts of the hotel home's list, laid out tall enough to hold every section. */
    static List<String> texts(ActivityGetAwaysHome getaways) {
        RecyclerView list = getaways.findViewById(R.id.recyclerView);
        // An exact 1080 by 6000 measure lets the RecyclerView bind every section rather than only
        // those that fit a smaller size. Each call lays the list out again, so the texts follow
        // any change to the adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return Program.shownTexts(list);
    }
}
