/*
 * Opens My bookings from the hotel home's "My bookings" row for a given user, then reads the whole
 * screen through texts: the tabs, the title and the pager's pages. One user has both a past and an
 * upcoming stay, and a past stay's "Book again" leads to its hotel's detail. Another user has no
 * bookings, so each tab shows its empty text.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail;
import com.zalmefen.getaways.mybooking.MyBookingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * My bookings, from the hotel home's "My bookings" row: the past tab (a past stay booked again from
 * its hotel's detail), then the upcoming one.
 */
public class GetAwaysMyBookingsTest extends AppTest {

    @Test
    public void myBookingsShowsThePastAndUpcomingStaysOnTheirTabs() throws Exception {
        MyBookingActivity bookings = openMyBookings("jane@example.com");
        ViewPager pager = bookings.findViewById(R.id.viewpager);
        // The row asks for tab 1, which holds the past stays; tab 0 holds the upcoming ones.
        assertEquals(1, pager.getCurrentItem());
        List<String> past = texts(bookings);
        assertTrue(past.toString(), past.contains("Corniche Palace"));
        // The stay line joins the nights, the adults, the children and the booking reference.
        assertTrue(past.contains("2 nights, 2 adults, 0 children, booking GW-2001"));
        assertTrue(past.toString(), past.contains("Upcoming") && past.contains("Past") && past.contains("My bookings"));

        // A past stay is booked again from its hotel's detail, for the same nights from a week on.
        HotelDetailTest.tap(pager, "Book again");
        // The detail is awaited on the room that the past booking held.
        ActivityGetAwaysHotelDetail again = HotelDetailTest.shows(HotelDetailTest.follow(ActivityGetAwaysHotelDetail.class), "Palace Room");
        // The rebooked stay keeps two nights for two adults, at the price shown for its room.
        assertTrue(HotelDetailTest.texts(again).containsAll(java.util.Arrays.asList("Corniche Palace", "AED 1200", "2 nights, 2 adults, 1 room")));

        // Switching to page 0 brings the upcoming stays into the texts that are read.
        pager.setCurrentItem(0);
        List<String> upcoming = texts(bookings);
        assertTrue(upcoming.toString(), upcoming.contains("Marina Bay Hotel"));
        assertTrue(upcoming.contains("3 nights, 2 adults, 0 children, booking GW-2002"));
    }

    @Test
    public void aUserWithNoBookingsSeesTheEmptyTextOnEachTab() throws Exception {
        // This user has no bookings, so each tab shows its empty text.
        MyBookingActivity bookings = openMyBookings("lee@example.com");
        assertTrue(texts(bookings).toString(), texts(bookings).contains("You have no past stays"));
        ((ViewPager) bookings.findViewById(R.id.viewpager)).setCurrentItem(0);
        assertTrue(texts(bookings).contains("You have no upcoming stays"));
    }

    /** The user's bookings, from the hotel home's "My bookings" row (it opens the past tab). */
    private static MyBookingActivity openMyBookings(String email) throws Exception {
        ActivityGetAwaysHome getaways = GetAwaysHomeTest.openGetaways(email);
        // The row's text view takes no tap, so the loop climbs to the first ancestor that has a
        // click listener.
        View row = Program.findText(getaways.findViewById(R.id.recyclerView), "My bookings");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent started;
        // Other started activities are skipped until My bookings appears; a drained queue fails
        // the assertNotNull.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(started);
        } while (!MyBookingActivity.class.getName().equals(started.getComponent().getClassName()));
        // The row opens the past tab through the tabPosition extra; the default of -1 would mark a
        // missing extra.
        assertEquals(1, started.getIntExtra("tabPosition", -1));

        MyBookingActivity bookings = Robolectric.buildActivity(MyBookingActivity.class, started).setup().get();
        ViewPager pager = bookings.findViewById(R.id.viewpager);
        // The pager's adapter is set once the bookings load, so its pages exist only after this
        // wait.
        assertTrue(Program.idleUntil(() -> pager.getAdapter() != null));
        return bookings;
    }

    /** The shown texts: the tabs, the title and the pages that the pager holds. */
    private static List<String> texts(MyBookingActivity bookings) {
        View root = bookings.getWindow().getDecorView();
        // The decor view is measured exactly 1080 by 4000, so the tabs, the title and the pager's
        // pages are all laid out and their texts can be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return Program.shownTexts(root);
    }
}
