/*
 * Checks the hotel listing's map screen in Robolectric. It opens the listing with
 * HotelListingTest's helpers, taps the Map menu item and waits until a HotelMapFragment sits in
 * mapContainer. It then gets the GoogleMap from the inner SupportMapFragment and compares the
 * map's markers with the cards in rvMapHotels. Last, it clicks one card and checks the intent that
 * click starts.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail;
import com.zalmefen.getaways.hotellisting.googlemap.HotelMapFragment;
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/**
 * The listing's hotels on a map (G07), from the listing's map menu.
 */
public class HotelMapTest extends AppTest {

    @Test
    public void theMapShowsAMarkerAndACardForEachHotelAroundTheDestination() throws Exception {
        ActivityGetAwaysHotelListing listing = HotelListingTest.openListing();
        HotelListingTest.tapMenu(listing, "Map");
        // The fragment may not be attached right after the tap, so the test polls with
        // Program.idleUntil; the assertTrue fails if the fragment never appears.
        assertTrue(Program.idleUntil(() -> listing.getSupportFragmentManager().findFragmentById(R.id.mapContainer) != null));
        assertEquals(View.VISIBLE, listing.findViewById(R.id.mapContainer).getVisibility());
        Fragment hotels = listing.getSupportFragmentManager().findFragmentById(R.id.mapContainer);
        assertTrue(hotels instanceof HotelMapFragment);
        assertTrue(Program.idleUntil(() -> hotels.getChildFragmentManager().findFragmentById(R.id.map) != null));
        // A one-element array lets the getMapAsync lambda pass the map out, because a lambda can
        // capture only effectively final locals; map[0] stays null until the callback runs.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) hotels.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(shown -> map[0] = shown);
        // The hotels within the shown area of Dubai (not Abu Dhabi's), a marker and a card each.
        assertTrue(Program.idleUntil(() -> map[0] != null && map[0].getMarkers().size() == 3));
        Set<String> titles = new HashSet<>();
        for (Marker marker : map[0].getMarkers()) titles.add(marker.getTitle());
        assertEquals(new HashSet<>(java.util.Arrays.asList("Marina Bay Hotel", "Creekside Suites", "Palm Grove Resort")), titles);
        RecyclerView cards = hotels.requireView().findViewById(R.id.rvMapHotels);
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, hotels.requireView().findViewById(R.id.tvNoHotel).getVisibility());

        // A hotel's card opens its detail.
        cards.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Without a measure and layout pass the RecyclerView binds no child views, so findText
        // would find no card; the large fixed size gives the cards room to be bound.
        cards.layout(0, 0, 3000, 800);
        // The match is a view inside the card, so the loop below climbs its parents to the first
        // one that has a click listener.
        View card = Program.findText(cards, "Marina Bay Hotel");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        // Robolectric records a started intent instead of launching the activity, so the test
        // reads the intent back here.
        Intent detail = shadowOf(listing).getNextStartedActivity();
        assertEquals(ActivityGetAwaysHotelDetail.class.getName(), detail.getComponent().getClassName());
        // 0 is the default for a missing extra, so a missing hotelID fails this check instead of
        // passing it.
        assertEquals(501, detail.getIntExtra("hotelID", 0));
    }
}
