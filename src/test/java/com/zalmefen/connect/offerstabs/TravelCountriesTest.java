/*
 * Checks the travel path from the home's Hotels & Travel tile. The path runs through the Travel
 * fragment's list of countries, grouped in an expandable list, to the offers tabs for one country.
 * openCountryOffers is a public static helper: it taps the tile, waits for the Travel fragment and
 * its filled adapter, finds the child whose ModelTravelCountry short name matches the code, and
 * clicks it. It then returns the offers fragment once that fragment has tabs. firstTabList reads
 * the first page's outlet list from the pager's child fragments. The last test taps a home card
 * and checks the configuration handed to the GetAways singleton.
 */
package com.zalmefen.connect.offerstabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.models.ModelTravelCountry;

import org.junit.Test;

/**
 * Travel's offers, chosen by country: from the home's Hotels & Travel tile.
 */
public class TravelCountriesTest extends AppTest {

    @Test
    public void theTravelTileListsTheServedCountriesAndOneOpensItsOffers() throws Exception {
        // The offers fragment opened from a country hides the map toggle, so tv_map must be GONE.
        FragmentContainerOffersTab offers = openCountryOffers(Program.openHome(), "AE");
        assertEquals(View.GONE, offers.getView().findViewById(R.id.tv_map).getVisibility());
        // The country's Travel outlets: a desert camp and a palm resort in the stand-in's data.
        assertTrue(Program.idleUntil(() -> {
            // Polled on every idle step, because the first page's fragment and its view may not
            // exist yet.
            androidx.recyclerview.widget.RecyclerView list = firstTabList(offers);
            // One adapter item beyond the outlet rows is subtracted, so the adapter must hold
            // exactly three items to match the two outlets.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() - 1 == 2;
        }));
    }

    /** From the home's Hotels & Travel tile, the travel offers of the country with this code. */
    public static FragmentContainerOffersTab openCountryOffers(HomeFragmentActivity home, String countryCode) throws Exception {
        View tiles = home.findViewById(R.id.recycler_home);
        // Waits until the home list's texts include the tile's label, because the tiles arrive
        // asynchronously and clicking earlier would find nothing.
        assertTrue(Program.idleUntil(() -> Program.homeTexts(home).contains("Hotels & Travel")));
        Program.homeTexts(home);
        assertTrue(OffersTabTest.clickTileNamed(tiles, "Hotels & Travel"));
        // The Travel fragment must be attached and have a view before its country list can be
        // looked up.
        assertTrue(Program.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("Travel") instanceof FragmentContainerTravelLocations
                && home.getSupportFragmentManager().findFragmentByTag("Travel").getView() != null));
        ExpandableListView countries = home.getSupportFragmentManager().findFragmentByTag("Travel").getView().findViewById(R.id.listview_outlets_countries);
        // The adapter is set only after the countries load, and an empty group list would make the
        // search below find nothing.
        assertTrue(Program.idleUntil(() -> countries.getExpandableListAdapter() != null && countries.getExpandableListAdapter().getGroupCount() > 0));

        ExpandableListAdapter adapter = countries.getExpandableListAdapter();
        // -1 marks "not found", and the assertion below rejects it; the scan does not stop early,
        // so if several children match, the last one is kept.
        int group = -1, child = -1;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Children of other model types are skipped by the instanceof check before the
                // cast.
                if (adapter.getChild(g, c) instanceof ModelTravelCountry && countryCode.equals(((ModelTravelCountry) adapter.getChild(g, c)).getShortname())) {
                    group = g;
                    child = c;
                }
            }
        }
        assertTrue(group >= 0);
        // Expanding the group makes its children part of the flat list, so the packed child
        // position maps to a real flat position for the click.
        countries.expandGroup(group);
        countries.performItemClick(null, countries.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);

        // The travel offers fragment is looked up under its class name as the tag; it appears only
        // after the item click is handled.
        assertTrue(Program.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(FragmentContainerTravelOffers.class.getName()) != null));
        FragmentContainerOffersTab offers = (FragmentContainerOffersTab) home.getSupportFragmentManager().findFragmentByTag(FragmentContainerTravelOffers.class.getName());
        // Waiting for at least one tab means the offers' categories have loaded, and the caller
        // can then read the tab pages.
        assertTrue(Program.idleUntil(() -> offers.getView() != null && ((com.google.android.material.tabs.TabLayout) offers.getView().findViewById(R.id.tablayout_offers_tabs)).getTabCount() > 0));
        return offers;
    }

    public static androidx.recyclerview.widget.RecyclerView firstTabList(FragmentContainerOffersTab offers) {
        // FragmentPagerAdapter tags its page fragments as "android:switcher:" plus the pager's id
        // plus the page index, so ":0" finds the first tab's page. The result is null while that
        // page or its view is absent.
        androidx.fragment.app.Fragment page = offers.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_offers_tabs + ":0");
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_outlets);
    }

    @Test
    public void theHotelTileOpensGetawaysWithTheConfigsTheAppBuilds() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        assertTrue(Program.idleUntil(() -> Program.homeTexts(home).contains("Stay two nights, pay one")));
        View card = Program.findText(home.findViewById(R.id.recycler_home), "Stay two nights, pay one");
        while (card.getTag() == null) card = (View) card.getParent();
        card.performClick();

        com.zalmefen.getaways.GetAwaysConfigs configs = com.zalmefen.getaways.GetAways.INSTANCE.getConfigs();
        // The token in the GetAways configs must equal the session_token from the app's common API
        // parameters.
        assertEquals(com.zalmefen.connect.common.LoginUserInfo.getCommonApisParams(home).get("session_token"), configs.getToken());
        assertEquals("travelsdk://home?location_id=1", configs.getDeeplink());
        assertEquals("1", configs.getExtraParams().get("location_id"));
        assertEquals("production", configs.getExtraParams().get("flavor"));
        // The saved app_configuration_model preference must contain the same token, showing that
        // the configs were also stored.
        assertTrue(com.zalmefen.getaways.utils.AppPreference.getValueForKey(home, "app_configuration_model", "").contains(configs.getToken()));
    }
}
