package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The hotel search and listing (G06), from the hotel home's search button.
 */
public class HotelListingTest extends AppTest {

    @Test
    public void theSearchListsTheDestinationsHotelsForTheStay() throws Exception {
        ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
        Program.findText(home.findViewById(R.id.recyclerView), "Search hotels").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGetAwaysHotelListing.class.getName(), started.getComponent().getClassName());
        ActivityGetAwaysHotelListing listing = Robolectric.buildActivity(ActivityGetAwaysHotelListing.class, started).setup().get();
        // The preselected stay: Dubai's two hotels priced for two nights (Creekside's offer is 410
        // a night) for two adults; Abu Dhabi's is not among them.
        assertTrue(Program.idleUntil(() -> texts(listing).contains("Marina Bay Hotel")));
        List<String> texts = texts(listing);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "2 hotels in Dubai", "Marina Bay Hotel", "Creekside Suites", "AED 820", "2 nights, 2 guests")));
        assertFalse(texts.contains("Corniche Palace"));
        assertEquals(View.GONE, listing.findViewById(R.id.no_result_found).getVisibility());
    }

    static List<String> texts(ActivityGetAwaysHotelListing listing) {
        RecyclerView list = listing.findViewById(R.id.rvHotelList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return Program.shownTexts(list);
    }
}
