/*
 * Opens the hotel listing from the home's preselected search and checks three things: its results,
 * its exclusive offers with their sub-listing, and the expiry of the search's session. openListing
 * clicks the home's search, checks that the listing was started, builds it and waits for a named
 * hotel. texts lays out any list at 1080 by 6000 before reading it, and tapMenu taps a bottom-bar
 * item by its title. The filter and detail tests open the listing through these helpers.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelSubListing;
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The hotel search and listing (G06), from the hotel home's search button: the hotels, the ENT
 * hotels' exclusive offers with their sub-listing, and the search's session.
 */
public class HotelListingTest extends AppTest {

    @Test
    public void theSearchListsTheDestinationsHotelsWithTheirExclusiveOffers() throws Exception {
        ActivityGetAwaysHotelListing listing = openListing();
        // The preselected stay: Dubai's three hotels priced for two nights (Creekside's offer is
        // 410 a night) for two adults, the ENT hotel's offer first; Abu Dhabi's is not among them.
        List<String> texts = texts(listing);
        // Creekside's 410 a night shows as AED 820 for the two nights.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Exclusive offers", "Two for one at the spa",
                "3 hotels in Dubai", "Marina Bay Hotel", "Creekside Suites", "AED 820", "2 nights, 2 guests")));
        // The offers section comes first, so its hotel is the third text read.
        assertEquals("Palm Grove Resort", texts.get(2));
        assertFalse(texts.contains("Corniche Palace"));
        // When there are results, the empty state stays gone.
        assertEquals(View.GONE, listing.findViewById(R.id.no_result_found).getVisibility());

        // The offers' last tile lists the exclusive offers alone.
        ((View) Program.findText(listing.findViewById(R.id.rvHotelList), "See all").getParent().getParent()).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGetAwaysHotelSubListing.class.getName(), started.getComponent().getClassName());
        // resolveActivity returns non-null only when the manifest declares the sub-listing, so
        // this intent could really be started.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0) != null);
        ActivityGetAwaysHotelSubListing all = Robolectric.buildActivity(ActivityGetAwaysHotelSubListing.class, started).setup().get();
        // The sub-listing loads its offers after it starts, so the offer's hotel is awaited.
        assertTrue(Program.idleUntil(() -> texts(all.findViewById(R.id.verticalMainRecyclerView)).contains("Palm Grove Resort")));
        List<String> offers = texts(all.findViewById(R.id.verticalMainRecyclerView));
        // The sub-listing holds only the offers: neither the listing's other hotels nor its count
        // line appear.
        assertFalse(offers.toString(), offers.contains("Marina Bay Hotel") || offers.contains("1 hotel in Dubai"));
        // The toolbar names both the offers and the destination.
        assertTrue(Program.shownTexts(all.findViewById(R.id.toolbar)).contains("Exclusive offers in Dubai"));
    }

    @Test
    public void theSessionRunsOutAfterTheConfiguredTimeAndReloads() throws Exception {
        ActivityGetAwaysHotelListing listing = openListing();
        // The latest dialog is kept so that a new one can be told apart by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        // Nine minutes on the main looper show no dialog yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // One more minute, ten in all, ends the session and shows the expired alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Dialog expired = ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        assertTrue(Program.shownTexts(expired.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "Still there?", "Prices may have changed. Refresh the list to see the latest.", "Refresh")));
        // Refresh dismisses the alert and loads the list again.
        expired.findViewById(R.id.btnReload).performClick();
        assertFalse(expired.isShowing());
        assertTrue(Program.idleUntil(() -> texts(listing).contains("Marina Bay Hotel")));
        // A new session started with the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // Ten more minutes bring a different alert that is showing, so the timer now counts from
        // the reload.
        assertTrue(ShadowDialog.getLatestDialog() != expired && ShadowDialog.getLatestDialog().isShowing());
    }

    static ActivityGetAwaysHotelListing openListing() throws Exception {
        // The default opening waits for Marina Bay Hotel, one of the Dubai results.
        return openListing(GetAwaysHomeTest.openGetaways(), "Marina Bay Hotel");
    }

    /** The hotel home's search opens the listing, which shows the stand-in's hotels (the one named among them). */
    static ActivityGetAwaysHotelListing openListing(ActivityGetAwaysHome home, String hotel) throws Exception {
        // The home's preselected search needs no input here, so the next started activity must be
        // the listing.
        Program.findText(home.findViewById(R.id.recyclerView), "Search hotels").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGetAwaysHotelListing.class.getName(), started.getComponent().getClassName());
        ActivityGetAwaysHotelListing listing = Robolectric.buildActivity(ActivityGetAwaysHotelListing.class, started).setup().get();
        // The list fills only after the search returns.
        assertTrue(Program.idleUntil(() -> texts(listing).contains(hotel)));
        return listing;
    }

    static List<String> texts(ActivityGetAwaysHotelListing listing) {
        return texts(listing.findViewById(R.id.rvHotelList));
    }

    /** The texts of a list laid out tall enough to hold every row. */
    static List<String> texts(View list) {
        // An exact measure binds every row. Each call lays the list out again, so it also
        // refreshes the list before findText is used on it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return Program.shownTexts(list);
    }

    /** A menu of the listing's bottom bar, tapped. */
    static void tapMenu(ActivityGetAwaysHotelListing listing, String title) {
        RecyclerView menus = listing.findViewById(R.id.recyclerviewSort);
        // The bar is laid out first so its items exist for findText; the item's parent takes the
        // tap.
        texts(menus);
        ((View) Program.findText(menus, title).getParent()).performClick();
    }
}
