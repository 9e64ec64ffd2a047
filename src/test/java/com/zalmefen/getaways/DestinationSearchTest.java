package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The destination search (G03), from the hotel home's destination button.
 */
public class DestinationSearchTest extends AppTest {

    @Test
    public void typingAPlaceShowsItsMatchesHighlightedAndAMissShowsTheNoResultLayout() throws Exception {
        ActivityGetAwaysHome home = GetAwaysHomeTest.openGetaways();
        ActivityGetAwaySearch search = openSearch(home);
        // Nothing typed: the popular destinations (after Jane's recent searches, unless a test
        // of this server has cleared them).
        assertTrue(texts(search).containsAll(java.util.Arrays.asList("Popular destinations", "Dubai", "Abu Dhabi")));

        EditText field = search.findViewById(R.id.etSearch);
        field.setText("abu");
        // (Abu Dhabi is among the popular destinations too: the sections go when the matches come)
        assertTrue(Program.idleUntil(() -> texts(search).contains("Abu Dhabi") && !texts(search).contains("Popular destinations")));
        TextView title = (TextView) Program.findText(search.findViewById(R.id.rvSearch), "Abu Dhabi");
        StyleSpan[] bold = ((Spanned) title.getText()).getSpans(0, title.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("Abu", title.getText().subSequence(((Spanned) title.getText()).getSpanStart(bold[0]), ((Spanned) title.getText()).getSpanEnd(bold[0])).toString());

        field.setText("xyz");
        assertTrue(Program.idleUntil(() -> texts(search).contains("We found no destination or hotel for \"xyz\".")));
        assertNotNull(search.findViewById(R.id.tvNoResult));

        // A hotel is picked: it becomes the search's destination, and the home shows it.
        field.setText("marina");
        assertTrue(Program.idleUntil(() -> texts(search).contains("Marina Bay Hotel")));
        View row = Program.findText(search.findViewById(R.id.rvSearch), "Marina Bay Hotel");
        while (row.getId() != R.id.lySearchResult) row = (View) row.getParent();
        row.performClick();
        assertTrue(search.isFinishing());
        assertEquals("Marina Bay Hotel", FilterUserConfiguration.modelSearchResult.getTitle());
        assertEquals("501", FilterUserConfiguration.modelSearchResult.getSearchParams().get("hotel_id"));
    }

    /** The home's destination button opens the search. */
    static ActivityGetAwaySearch openSearch(ActivityGetAwaysHome home) throws Exception {
        home.findViewById(R.id.tvDestination).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGetAwaySearch.class.getName(), started.getComponent().getClassName());
        ActivityGetAwaySearch search = Robolectric.buildActivity(ActivityGetAwaySearch.class, started).setup().get();
        assertTrue(Program.idleUntil(() -> texts(search).contains("Popular destinations")));
        return search;
    }

    static List<String> texts(ActivityGetAwaySearch search) {
        RecyclerView list = search.findViewById(R.id.rvSearch);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return Program.shownTexts(list);
    }
}
