/*
 * Drives the travel-dates dialog from the hotel home screen and checks what it stores in
 * FilterUserConfiguration. The first test picks a check-in and tries a check-out before it. It
 * then taps the check-in a second time, picks a valid check-out, applies and compares the stored
 * start and end with UTC midnights and the home screen's text. The second test repeats the pick
 * and apply under a default zone behind UTC and checks the formatted check-in day. Both tests
 * reach the calendar's cells through tap, which looks each cell up by its date.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.customviews.calandercontent.BaseNavDate;
import com.zalmefen.getaways.customviews.calandercontent.NavDataPicker;
import com.zalmefen.getaways.customviews.calandercontent.SampleDatePickerAdapter;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The travel dates (G04), from the hotel home's dates button.
 */
public class TravelDatesTest extends AppTest {

    @Test
    public void pickingCheckInAndCheckOutShowsTheNightsAndACheckOutBeforeCheckInIsRefused() throws Exception {
        ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
        home.findViewById(R.id.tvDate).performClick();
        // The click shows the dates dialog, and Robolectric's ShadowDialog gives back the dialog
        // shown last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView duration = dialog.findViewById(R.id.tvBookingDuration);
        // The preselected stay (a week from today, two nights) is picked when the calendar is built.
        assertTrue(Program.idleUntil(() -> duration.getText().toString().endsWith("(2 nights)")));

        // Days are counted from today, so the test doesn't depend on the day it runs; tap finds
        // each cell by its date.
        LocalDate today = LocalDate.now();
        // A stay is already picked, so this tap starts a new one: day 20 becomes the check-in, and
        // the duration stays empty because no check-out is picked yet.
        tap(dialog, today.plusDays(20));
        assertEquals("", duration.getText().toString());
        // A check-out before the check-in is not taken: that day is the check-in now.
        tap(dialog, today.plusDays(15));
        assertEquals("", duration.getText().toString());
        // The check-in again: the code's alert.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(dialog, today.plusDays(15));
        // Program.shownTexts gathers the texts in the alert window's view tree, and the message is
        // looked for among them.
        assertTrue(Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Check-out must be at least one night after check-in."));
        ShadowDialog.getLatestDialog().dismiss();
        // Comparing with the dialog that was in front before the tap shows that the second tap
        // opened a new dialog.
        assertFalse(ShadowDialog.getLatestDialog() == before);

        // Day 18 after check-in day 15 is a valid check-out: 18 − 15 = 3 nights.
        tap(dialog, today.plusDays(18));
        assertTrue(duration.getText().toString(), duration.getText().toString().endsWith("(3 nights)"));
        dialog.findViewById(R.id.tvApply).performClick();
        assertFalse(dialog.isShowing());
        // The stay is stored as epoch milliseconds, so the expected values are each day's midnight
        // in UTC, not in the device's zone.
        assertEquals(today.plusDays(15).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                (long) FilterUserConfiguration.filterUserTravellerTime.getStartDateMilli());
        assertEquals(today.plusDays(18).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                (long) FilterUserConfiguration.filterUserTravellerTime.getEndDateMilli());
        // The duration text from the dialog is what the home screen must show after apply.
        String picked = duration.getText().toString();
        assertTrue(Program.idleUntil(() -> GetAwaysHomeTest.texts(home).contains(picked)));
    }

    @Test
    public void westOfUtcTheAppliedStayKeepsThePickedCheckInDay() throws Exception {
        // The default zone is global to the JVM, so it is saved here and restored in finally;
        // without that, later tests would run in New York time.
        TimeZone zone = TimeZone.getDefault();
        // Any zone behind UTC gives this case; New York is 4 or 5 hours behind.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
            home.findViewById(R.id.tvDate).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView duration = dialog.findViewById(R.id.tvBookingDuration);
            assertTrue(Program.idleUntil(() -> duration.getText().toString().endsWith("(2 nights)")));

            LocalDate checkIn = LocalDate.now().plusDays(15);
            tap(dialog, checkIn);
            tap(dialog, checkIn.plusDays(3));
            assertTrue(duration.getText().toString(), duration.getText().toString().endsWith("(3 nights)"));
            // The expected check-in text is the month's short English name, a comma, the day of
            // the month, a space and the year.
            dialog.findViewById(R.id.tvApply).performClick();
            // The stay is kept as UTC midnights, the evening before here; its check-in text is the picked day.
            assertEquals(checkIn.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + ", " + checkIn.getDayOfMonth() + " " + checkIn.getYear(),
                    FilterUserConfiguration.filterUserTravellerTime.getStartDateFormatted());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Taps the calendar's cell of a day. */
    private static void tap(Dialog dialog, LocalDate day) {
        // The cells live in NavDataPicker's inner RecyclerView. Its adapter's date list gives the
        // date and type of each position, so the cell is found from that data and not by scanning
        // views.
        RecyclerView days = ((NavDataPicker) dialog.findViewById(R.id.date_picker)).getContentRecyclerView();
        List<? extends BaseNavDate> dates = ((SampleDatePickerAdapter) days.getAdapter()).getDateList();
        for (int i = 0; i < dates.size(); i++) {
            Calendar date = dates.get(i).getDate();
            // Entries that aren't TYPE_DAY are skipped even if their date matches. Calendar months
            // start at 0, so 1 is added before comparing with LocalDate's month, which starts at
            // 1.
            if (dates.get(i).getType() == BaseNavDate.TYPE_DAY && date.get(Calendar.YEAR) == day.getYear()
                    && date.get(Calendar.MONTH) + 1 == day.getMonthValue() && date.get(Calendar.DAY_OF_MONTH) == day.getDayOfMonth()) {
                // Scrolling first brings position i into the bound range. The fixed 1080 by 1800
                // measure and layout then create its holder; without them
                // findViewHolderForAdapterPosition would return null.
                days.scrollToPosition(i);
                days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
                days.layout(0, 0, 1080, 1800);
                days.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // Reached when no day cell matches, for example a day outside the calendar's list; the
        // error names that day.
        throw new AssertionError("no cell for " + day);
    }
}
