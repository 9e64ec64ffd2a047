/*
 * Opens the listing through HotelListingTest.openListing and drives its bottom bar. The filter
 * dialog narrows the hotels by stars and by price, the sort dialog reorders them, and the currency
 * popup reprices them. openFilters waits for the filter list and lays it out, and order picks the
 * three hotel names out of the results in the order shown.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.customviews.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The listing's filters, sort and currency (G08), from the listing's bottom bar.
 */
public class HotelFiltersTest extends AppTest {

    @Test
    public void aFilterNarrowsTheListAndAPriceRangeWithoutHotelsShowsTheEmptyState() throws Exception {
        ActivityGetAwaysHotelListing listing = HotelListingTest.openListing();
        View filters = openFilters(listing);
        // Four stars: Creekside Suites alone.
        ((View) Program.findText(filters.findViewById(R.id.rcvFilters), "4").getParent()).performClick();
        // Show applies the chosen star rating; only the four-star hotel is left, and the count
        // line says so.
        filters.findViewById(R.id.tvShow).performClick();
        assertTrue(Program.idleUntil(() -> HotelListingTest.texts(listing).contains("1 hotel in Dubai")));
        List<String> texts = HotelListingTest.texts(listing);
        assertTrue(texts.contains("Creekside Suites"));
        assertFalse(texts.toString(), texts.contains("Marina Bay Hotel") || texts.contains("Palm Grove Resort"));

        // Again, reset, and a price a night between Marina Bay's 475 and Palm Grove's 700.
        filters = openFilters(listing);
        // Reset clears the star choice before the price range is set.
        filters.findViewById(R.id.tvReset).performClick();
        // The filter list is laid out again so the reset rows are bound.
        HotelListingTest.texts(filters.findViewById(R.id.rcvFilters));
        CrystalRangeSeekbar price = filters.findViewById(R.id.seekBar);
        // The range of 500 to 600 a night holds none of 410, 475 and 700, so no hotel matches.
        price.setMinStartValue(500).setMaxStartValue(600).apply();
        // The seek bar's labels follow the range that was set.
        assertTrue(Program.shownTexts(filters).containsAll(java.util.Arrays.asList("AED 500", "AED 600")));
        filters.findViewById(R.id.tvShow).performClick();
        // The empty state shows once the filtered search returns.
        assertTrue(Program.idleUntil(() -> listing.findViewById(R.id.no_result_found).getVisibility() == View.VISIBLE));
        assertTrue(Program.shownTexts(listing.findViewById(R.id.no_result_found)).contains("No hotel matches your search."));
        // When no hotel matches, the list holds no text at all.
        assertTrue(HotelListingTest.texts(listing).isEmpty());
    }

    @Test
    public void aSortReordersTheHotelsAndACurrencyRepricesThem() throws Exception {
        ActivityGetAwaysHotelListing listing = HotelListingTest.openListing();
        HotelListingTest.tapMenu(listing, "Sort");
        // The menu's dialog fragment is committed on the looper, so a short idle lets
        // findFragmentByTag see it.
        Program.idle(100);
        DialogFragment sorting = (DialogFragment) listing.getSupportFragmentManager().findFragmentByTag("sort");
        RecyclerView options = sorting.getDialog().findViewById(R.id.rvSortOption);
        // The options are laid out so their rows exist for findText.
        HotelListingTest.texts(options);
        ((View) Program.findText(options, "Price: high to low").getParent()).performClick();
        // Palm Grove's 700 a night is the highest price, so it leads once the sort applies.
        assertTrue(Program.idleUntil(() -> order(listing).indexOf("Palm Grove Resort") == 0));
        List<String> order = order(listing);
        // Marina Bay at 475 must come before Creekside at 410.
        assertTrue(order.toString(), order.indexOf("Marina Bay Hotel") < order.indexOf("Creekside Suites"));

        // The currency menu is titled by the current currency, AED.
        HotelListingTest.tapMenu(listing, "AED");
        // The currencies show in a popup window, which is the latest one opened.
        View currencies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        HotelListingTest.texts(currencies.findViewById(R.id.rvCurrency));
        ((View) Program.findText(currencies, "US Dollar (USD)").getParent()).performClick();
        // Creekside's 410 a night is 111 dollars.
        assertTrue(Program.idleUntil(() -> HotelListingTest.texts(listing).contains("USD 222")));
        // The bar's currency item now reads USD.
        assertTrue(Program.shownTexts(listing.findViewById(R.id.recyclerviewSort)).contains("USD"));
        // Changing the currency keeps the sort that was chosen.
        assertEquals(0, order(listing).indexOf("Palm Grove Resort"));
    }

    /** The filter menu's dialog, once it shows the stand-in's filters. */
    private static View openFilters(ActivityGetAwaysHotelListing listing) throws Exception {
        HotelListingTest.tapMenu(listing, "Filters");
        // The filter dialog fragment is committed on the looper, so a short idle is needed before
        // it can be found by its tag.
        Program.idle(100);
        View filters = ((DialogFragment) listing.getSupportFragmentManager().findFragmentByTag("filters")).requireView();
        // The filters arrive after the dialog opens, so the test waits for the list's adapter.
        assertTrue(Program.idleUntil(() -> ((RecyclerView) filters.findViewById(R.id.rcvFilters)).getAdapter() != null));
        // The list is laid out so its rows exist to be tapped.
        HotelListingTest.texts(filters.findViewById(R.id.rcvFilters));
        return filters;
    }

    /** The hotels of the search's results, in the listing's order. */
    private static List<String> order(ActivityGetAwaysHotelListing listing) {
        List<String> texts = HotelListingTest.texts(listing);
        List<String> hotels = new java.util.ArrayList<>();
        // The results start after the "3 hotels in Dubai" line, so hotels named in the offers
        // above it are skipped. If that line is missing, indexOf gives -1 and the whole list is
        // read.
        for (String text : texts.subList(texts.indexOf("3 hotels in Dubai") + 1, texts.size())) {
            // Only the three hotel names count; the other texts of each row are dropped.
            if (text.equals("Marina Bay Hotel") || text.equals("Creekside Suites") || text.equals("Palm Grove Resort")) hotels.add(text);
        }
        return hotels;
    }
}
