/*
 * Tests that a special offer on the hotel home opens the all-deals screen with the served deals,
 * listing the tapped banner's hotel first, and that a deal opens its hotel's detail. Activities
 * are built from intents the taps leave on the application's started-activity queue, and texts
 * lays out the whole window before reading it.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwayAllDealsActivity;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * All deals, from a special offer of the hotel home, and a deal's hotel.
 */
public class GetAwaysAllDealsTest extends AppTest {

    @Test
    public void aSpecialOfferOpensAllDealsWithTheServedOffers() throws Exception {
        ActivityGetAwaysHome getaways = GetAwaysHomeTest.openGetaways();
        View card = Program.findText(getaways.findViewById(R.id.recyclerView), "Stay two nights, pay one");
        while (card.getId() != R.id.ivSpecialOffers) card = (View) card.getParent();
        card.performClick();
        Intent started;
        // The tap may start other activities first. The loop drops them until the all-deals
        // intent, and fails through assertNotNull if the queue empties.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(started);
        } while (!ActivityGetAwayAllDealsActivity.class.getName().equals(started.getComponent().getClassName()));

        ActivityGetAwayAllDealsActivity deals = Robolectric.buildActivity(ActivityGetAwayAllDealsActivity.class, started).setup().get();
        assertTrue(Program.idleUntil(() -> texts(deals).contains("Creekside Suites")));
        List<String> texts = texts(deals);
        for (String shown : new String[]{"Hotel deals", "Terms and conditions", "Marina Bay Hotel", "AED 475", "Stay two nights, pay one"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The tapped banner's hotel comes first.
        RecyclerView list = deals.findViewById(R.id.rvAlDeals);
        // getChildAt(0) is the first laid-out row. It can be relied on because texts has just laid
        // the list out.
        assertTrue(Program.shownTexts(list.getChildAt(0)).contains("Marina Bay Hotel"));

        // A deal opens its hotel's detail.
        list.getChildAt(0).performClick();
        // The detail built from the next started intent must list the Deluxe King Room.
        HotelDetailTest.shows(HotelDetailTest.follow(ActivityGetAwaysHotelDetail.class), "Deluxe King Room");
    }

    private static List<String> texts(ActivityGetAwayAllDealsActivity deals) {
        // The decor view, not only rvAlDeals, is measured at 1080 by 6000 and laid out, so the
        // header and terms texts outside the list are read too.
        View root = deals.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return Program.shownTexts(root);
    }
}
