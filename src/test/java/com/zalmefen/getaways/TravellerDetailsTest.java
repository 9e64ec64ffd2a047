/*
 * Drives the traveller-details dialog from the hotel home screen. It adds a room, then an adult
 * and a child to that room, and checks the dialog's totals after each click. It then picks the
 * child's age from the popup menu, applies, and reads FilterUserConfiguration.modelTraveller and
 * the home screen's summary. The room and layout helpers lay the lists out again before each
 * lookup, so the view holders exist when the test reads them.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.models.ModelBokingDetailConfig;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The traveller details (G05), from the hotel home's guests button.
 */
public class TravellerDetailsTest extends AppTest {

    @Test
    public void addingARoomAdultsAndAChildWithItsAgeShowsTheTotalsAndApplyStoresThem() throws Exception {
        ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
        home.findViewById(R.id.tvPersons).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView totals = dialog.findViewById(R.id.tvBookingDetail);
        // The binding's click handlers are set on its first pass.
        Program.idle(50);
        // The preselected room of the configuration: two adults.
        assertEquals("2 guests in 1 room(s)", totals.getText().toString());

        // A new room comes with two adults, so the totals go from 2 guests in 1 room to 4 guests
        // in 2.
        dialog.findViewById(R.id.tvAddRoom).performClick();
        assertEquals("4 guests in 2 room(s)", totals.getText().toString());
        // Position 1 is the second room, the one just added.
        View room = room(dialog, 1);
        assertEquals("Room 2", ((TextView) room.findViewById(R.id.tvTitle)).getText().toString());
        // The plus button of the room's adult stepper adds one adult: 4 + 1 = 5 guests.
        room.findViewById(R.id.ivPlus).performClick();
        assertEquals("5 guests in 2 room(s)", totals.getText().toString());
        // A child counts as a guest, so the total becomes 6.
        room.findViewById(R.id.ivAddChild).performClick();
        assertEquals("6 guests in 2 room(s)", totals.getText().toString());

        // The child's row, and its age picked from the menu.
        room = room(dialog, 1);
        // The row was fetched again just above, because adding the child may rebind the room's
        // view with a child row.
        TextView age = room.findViewById(R.id.tvChildAge);
        assertEquals("Child 1", ((TextView) room.findViewById(R.id.tvChildTitle)).getText().toString());
        age.performClick();
        // The age menu is a PopupWindow, which Robolectric tracks on the application's shadow.
        PopupWindow menu = Shadows.shadowOf(home.getApplication()).getLatestPopupWindow();
        RecyclerView ages = menu.getContentView().findViewById(R.id.rvChildAge);
        layout(ages);
        ages.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("5 years", age.getText().toString());
        assertFalse(menu.isShowing());

        dialog.findViewById(R.id.ivApplyDate).performClick();
        assertFalse(dialog.isShowing());
        List<ModelBokingDetailConfig> rooms = FilterUserConfiguration.modelTraveller.getFilterListBooking();
        assertEquals(2, rooms.size());
        // A room's option 0 holds the adults (the two it came with plus one, 3), and option 1
        // holds the children (1).
        assertEquals(3, rooms.get(1).getOptions().get(0).getSelectedItemCount());
        assertEquals(1, rooms.get(1).getOptions().get(1).getSelectedItemCount());
        assertEquals(5, rooms.get(1).getOptions().get(1).getChildList().get(0).getChildSelectedAge());
        // The home summary sums the rooms: 2 adults in room 1 and 3 in room 2 give 5 adults.
        assertTrue(Program.idleUntil(() -> GetAwaysHomeTest.texts(home).contains("5 Adults, 1 Children, 2 Room(s)")));
    }

    /** The row of a room, laid out with its steppers and children. */
    private static View room(Dialog dialog, int position) {
        // The list is measured and laid out again on every lookup, because clicks change its rows
        // and a holder that isn't bound would be null.
        RecyclerView rooms = dialog.findViewById(R.id.rvTravellDetail);
        layout(rooms);
        return rooms.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 3000);
    }
}
