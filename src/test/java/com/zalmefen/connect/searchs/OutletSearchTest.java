/*
 * Tests the outlet search screen. search types a keyword into a search field, fires the keyboard's
 * search action and checks the started intent's keyword and category extras; it then builds
 * ActivityOutletsSearch from that intent. shownList reads the outlet list of the topmost fragment,
 * and rowShowing lays the list out tall so that it can find a row by text. openedOutlet reads the
 * outlet passed to the merchant screen. The tests cover a home keyword, a suggestion from a
 * category's offers, paging and the empty state.
 */
package com.zalmefen.connect.searchs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.offerstabs.ActivityMerchentDetailContainer;
import com.zalmefen.connect.offerstabs.FragmentContainerOffersTab;
import com.zalmefen.connect.offerstabs.OffersTabTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

/**
 * The outlet search, opened with a keyword from the home's search box or from a category's offers.
 */
public class OutletSearchTest extends AppTest {

    /** Types the keyword into the field and presses the keyboard's search key; the search screen
     *  that this starts is then opened from its intent. */
    private static ActivityOutletsSearch search(Activity from, EditText field, String keyword, String category) {
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor listener as if the
        // keyboard's search key were pressed; the text must be set first so that the listener
        // reads it.
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ActivityOutletsSearch.class.getName(), started.getComponent().getClassName());
        assertEquals(keyword, started.getStringExtra(ActivityOutletsSearch.EXTRA_KEYWORD));
        // A search from the home carries a null category; one from a category's offers carries
        // that category's name.
        assertEquals(category, started.getStringExtra(ActivityOutletsSearch.EXTRA_CATEGORY));
        return Robolectric.buildActivity(ActivityOutletsSearch.class, started).setup().get();
    }

    /** The list of the screen on top of the search. */
    private static RecyclerView shownList(ActivityOutletsSearch search) {
        List<Fragment> screens = search.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the screen on top; null is returned
        // while no fragment or view exists.
        View top = screens.isEmpty() ? null : screens.get(screens.size() - 1).getView();
        return top == null ? null : top.findViewById(R.id.recycler_outlets);
    }

    /** Lays the list out tall enough for every row and returns the row that shows this text. */
    private static View rowShowing(RecyclerView list, String text) {
        // RecyclerView creates children only for rows that fit, so a 6000-pixel-high exact layout
        // brings every row into getChildCount before the search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first laid-out row whose texts contain the text, or null.
            if (Program.shownTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static ModelOutletItem openedOutlet(ActivityOutletsSearch search) {
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityMerchentDetailContainer.class.getName(), started.getComponent().getClassName());
        // The merchant screen receives the tapped outlet as a parcelable extra, which the caller
        // inspects.
        return started.getParcelableExtra(ActivityMerchentDetailContainer.EXTRA_OUTLET);
    }

    @Test
    public void aKeywordFromTheHomeShowsTheMatchingOutletsAndATapOpensTheMerchant() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        ActivityOutletsSearch search = search(home, home.findViewById(R.id.et_home_search), "pizza", null);

        // Four outlets plus one extra adapter item: the count minus one must be exactly 4.
        assertTrue(Program.idleUntil(() -> shownList(search) != null && shownList(search).getAdapter().getItemCount() - 1 == 4));
        View row = rowShowing(shownList(search), "Pizza Piazza");
        OffersTabTest.tap(shownList(search), row);
        assertEquals("Pizza Piazza", openedOutlet(search).getMerchant().getName());
    }

    @Test
    public void aSuggestionFromTheOffersTabShowsItsOutlets() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        FragmentContainerOffersTab offers = OffersTabTest.openRestaurants(home);
        ActivityOutletsSearch search = search(home, offers.getView().findViewById(R.id.et_alloffers_search), "ital", "Restaurants");

        // rowShowing re-lays the list on each poll, so a row that arrives later is picked up.
        assertTrue(Program.idleUntil(() -> shownList(search) != null && rowShowing(shownList(search), "Italian") != null));
        assertTrue(Program.shownTexts(shownList(search)).contains("Suggestions"));
        OffersTabTest.tap(shownList(search), rowShowing(shownList(search), "Italian"));

        // The suggestion's outlets show in a fragment tagged with ModelSearchSuggestionItem's
        // class name; the list read next is that fragment's.
        assertTrue(Program.idleUntil(() -> search.getSupportFragmentManager().findFragmentByTag(
                com.zalmefen.connect.models.ModelSearchSuggestionItem.class.getName()) != null
                && shownList(search).getAdapter() != null && shownList(search).getAdapter().getItemCount() - 1 == 4));
        OffersTabTest.tap(shownList(search), rowShowing(shownList(search), "Pizza Piazza"));
        assertEquals("Pizza Piazza", openedOutlet(search).getMerchant().getName());
    }

    @Test
    public void theNextPageOfASearchAddsOnlyItsOutletsUnderTheOneHeader() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        FragmentContainerOffersTab offers = OffersTabTest.openRestaurants(home);
        ActivityOutletsSearch search = search(home, offers.getView().findViewById(R.id.et_alloffers_search), "a", "Restaurants");

        // The suggestions, the outlets' header and the first twenty of the search's 21 outlets.
        assertTrue(Program.idleUntil(() -> shownList(search) != null && shownList(search).getAdapter().getItemCount() - 1 > 20));
        RecyclerView list = shownList(search);
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling to the last item is what asks for the next page.
        list.scrollToPosition(firstPage - 1);
        // The next page brings the twenty-first, Zaatar & Co's International City, and nothing else.
        assertTrue(Program.idleUntil(() -> list.getAdapter().getItemCount() > firstPage));
        // Exactly one item is added, for example 23 items becoming 24; a repeated header or
        // duplicated rows would add more.
        assertEquals(firstPage + 1, list.getAdapter().getItemCount());
        assertNotNull(rowShowing(list, "International City"));
        // The layout done by rowShowing just above is what makes every row's text readable here;
        // "Outlets" must appear once.
        assertEquals(1, Collections.frequency(Program.shownTexts(list), "Outlets"));
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyState() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        ActivityOutletsSearch search = search(home, home.findViewById(R.id.et_home_search), "zzzz", null);

        // The empty-state view is the signal that the search finished with no match.
        assertTrue(Program.idleUntil(() -> search.findViewById(R.id.includer_no_oultets_searched).getVisibility() == View.VISIBLE));
        assertEquals(0, shownList(search).getAdapter().getItemCount() - 1);
        // No screen was started, so nothing was opened from an empty result.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
