package com.zalmefen.connect.offerstabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.models.ModelOutletItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The offers of a category, opened from the home's category tile: its tabs, the outlets list with
 * its pages, the filters and the map.
 */
public class OffersTabTest extends AppTest {

    /** Dubai's restaurants in the stand-in's data; the app asks 20 a page. */
    private static final int DUBAI_RESTAURANTS = 22, WITH_WIFI = 12;

    /**
     * Set by openRestaurants() and read by the tests and helpers; they are null before it runs.
     */
    private HomeFragmentActivity home;
    private FragmentContainerOffersTab offers;

    /** From the home (after log in), a tap on the Food & Drink tile, until its first page is in
     *  (rows laid out short, before their images, may already have asked for the next). */
    private void openRestaurants() throws Exception {
        home = Program.openHome();
        offers = openRestaurants(home);
        // One page is 20 rows. The next page may already have been asked for, so the check is >=
        // and not ==.
        assertTrue(Program.idleUntil(() -> outletsShown() >= 20));
    }

    /** The offers of the Food & Drink tile, once its filters are in (the first filter list to
     *  arrive reloads the outlets once more). */
    public static FragmentContainerOffersTab openRestaurants(HomeFragmentActivity home) throws Exception {
        View list = home.findViewById(R.id.recycler_home);
        // homeTexts lays the list out tall inside the wait, so the Food & Drink tile ends up among
        // its children.
        assertTrue(Program.idleUntil(() -> Program.homeTexts(home).contains("Food & Drink")));
        // Lays the list out again after the last looper run, so the walk below sees the current
        // rows.
        Program.homeTexts(home);
        assertTrue(clickTileNamed(list, "Food & Drink"));
        // The fragment must be both found by its tag and added before its view can be read.
        assertTrue(Program.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("Restaurants") != null
                && home.getSupportFragmentManager().findFragmentByTag("Restaurants").isAdded()));
        FragmentContainerOffersTab offers = (FragmentContainerOffersTab) home.getSupportFragmentManager().findFragmentByTag("Restaurants");
        RecyclerView filters = offers.getView().findViewById(R.id.recycler_filters);
        // The first filter list to arrive reloads the outlets. Waiting for it, plus a short idle,
        // lets that reload start before callers count rows.
        assertTrue(Program.idleUntil(() -> filters.getAdapter().getItemCount() > 0));
        Program.idle(200);
        return offers;
    }

    /**
     * Depth-first walk: it finds the tv_category_name view with exactly this text and clicks the
     * iv_home_category view in the same parent. It returns performClick's result on the first
     * match and false if no tile matches.
     */
    static boolean clickTileNamed(View view, String name) {
        if (view.getId() == R.id.tv_category_name && name.contentEquals(((TextView) view).getText())) {
            return ((View) view.getParent()).findViewById(R.id.iv_home_category).performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickTileNamed(((android.view.ViewGroup) view).getChildAt(i), name)) return true;
            }
        }
        return false;
    }

    private RecyclerView firstTabList() {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
        // position 0 is the All offers tab.
        Fragment page = offers.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_offers_tabs + ":0");
        // Returns null while the page or its view isn't created yet.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_outlets);
    }

    /** Rows of the first tab's list, less its loading footer. */
    private int outletsShown() {
        RecyclerView list = firstTabList();
        // Subtracts the footer row, so 21 adapter items mean 20 outlets. The value -1 (no list or
        // adapter yet) keeps every >= 20 or == wait false.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 1;
    }

    /**
     * Sends a down and up pair to parent at child's centre in parent's coordinates, so the list's
     * own touch handling picks the row. For example, a child at window 0,300 sized 1080x200 under
     * a parent at 0,100 gives x=540, y=300.
     */
    public static void tap(View parent, View child) {
        int[] at = new int[2];
        child.getLocationInWindow(at);
        int[] origin = new int[2];
        parent.getLocationInWindow(origin);
        float x = at[0] - origin[0] + child.getWidth() / 2f, y = at[1] - origin[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up shares the down time and comes 50 ms later, which reads as a tap and not a long
        // press.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aCategoryShowsItsTabsAndOutletsAndARowOpensTheMerchant() throws Exception {
        openRestaurants();

        TabLayout tabs = offers.getView().findViewById(R.id.tablayout_offers_tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(tabs.getTabAt(i).getText().toString());
        assertEquals("[All offers, Monthly, New, Delivery]", names.toString());
        assertEquals("Food & Drink", ((TextView) offers.getView().findViewById(R.id.tv_offer_cat)).getText().toString());

        RecyclerView list = firstTabList();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        // Read before the tap, to compare with the merchant that the tap opens.
        List<String> rowTexts = Program.shownTexts(first.itemView);
        // No fix yet: no row is measured from 0,0.
        assertFalse(rowTexts.toString(), rowTexts.stream().anyMatch(text -> text.endsWith("km")));
        tap(list, first.itemView);

        // The fragment lives in the home activity, so the started intent is read from it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityMerchentDetailContainer.class.getName(), started.getComponent().getClassName());
        ModelOutletItem outlet = started.getParcelableExtra(ActivityMerchentDetailContainer.EXTRA_OUTLET);
        // The outlet handed on must be this row's, so its merchant's name is among the row's
        // texts.
        assertTrue(rowTexts.toString(), rowTexts.contains(outlet.getMerchant().getName()));
        assertEquals("Restaurants", started.getStringExtra(ActivityMerchentDetailContainer.EXTRA_CATEGORY));
    }

    @Test
    public void aSlowFirstPageIsCancelledByTheFiltersReloadAndEachOutletShowsOnce() throws Exception {
        // Holds back the next /outlets answer for 1.5 s, so the first page is still out when the
        // filters' reload asks again.
        Program.server().delayNext("/outlets", 1500);
        openRestaurants();
        // Idles longer than the delay, so the late answer has had time to arrive.
        Program.idle(2000);
        java.lang.reflect.Field rows = FragmentAllOffers.class.getDeclaredField("allOutletsArrayList");
        rows.setAccessible(true);
        // Copies the All offers page's private list, read by reflection, before counting it.
        List<Object> outlets = new ArrayList<>((List<Object>) rows.get(offers.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_offers_tabs + ":0")));
        Set<Long> ids = new HashSet<>();
        for (Object outlet : outlets) ids.add(((ModelOutletItem) outlet).getId());
        // Equal sizes mean no outlet id appears twice, and the shown count matching means the
        // adapter shows exactly these rows.
        assertEquals(outlets.size(), ids.size());
        assertEquals(outlets.size(), outletsShown());
    }

    @Test
    public void theNextPageLoadsAtTheListsEnd() throws Exception {
        openRestaurants();

        RecyclerView list = firstTabList();
        // Scrolling to the footer asks for page two. With 22 restaurants that is 20 rows, then 2
        // more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Program.idleUntil(() -> outletsShown() == DUBAI_RESTAURANTS));
    }

    @Test
    public void aFilterNarrowsTheListAndClearingItRestoresIt() throws Exception {
        openRestaurants();
        View screen = offers.getView();
        screen.findViewById(R.id.iv_filter_alloffers).performClick();
        RecyclerView filters = screen.findViewById(R.id.recycler_filters);
        assertTrue(Program.idleUntil(() -> findRow(filters, "Wi-Fi") != null));

        findRow(filters, "Wi-Fi").findViewById(R.id.cb_filter_yes).performClick();
        screen.findViewById(R.id.btn_done_filter).performClick();
        // With Wi-Fi ticked, 12 of the 22 remain, and the counter shows one active filter.
        assertTrue(Program.idleUntil(() -> outletsShown() == WITH_WIFI));
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_filter_counts)).getText().toString());

        // A type picked in its dialog shows on its row, until Clear.
        screen.findViewById(R.id.iv_filter_alloffers).performClick();
        // Opens the type picker. Its options are built through the adapter's getView, since the
        // dialog's list isn't laid out.
        moreRow(filters, "Select Type").performClick();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.lv_cuisine);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            View option = options.getAdapter().getView(i, null, options);
            if (Program.shownTexts(option).contains("Cafe")) option.findViewById(R.id.cb_filter_selector).performClick();
        }
        assertEquals("Cafe", selectedOn(moreRow(filters, "Select Type")));
        screen.findViewById(R.id.btn_clear_filter).performClick();
        // Clear brings back the unfiltered first page of 20 and empties the type row; the counter
        // is then hidden.
        assertTrue(Program.idleUntil(() -> outletsShown() == 20 && !"Cafe".equals(selectedOn(moreRow(filters, "Select Type")))));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_filter_counts).getVisibility());
    }

    private static View moreRow(RecyclerView filters, String title) {
        // Called only for findRow's tall layout. This method then matches rows that have a
        // tv_more_title (picker rows) instead of a yes/no box, and returns null if none match.
        findRow(filters, title);
        for (int i = 0; i < filters.getChildCount(); i++) {
            TextView label = filters.getChildAt(i).findViewById(R.id.tv_more_title);
            if (label != null && title.contentEquals(label.getText())) return filters.getChildAt(i);
        }
        return null;
    }

    private static String selectedOn(View row) {
        return ((TextView) row.findViewById(R.id.tv_more_selected)).getText().toString();
    }

    /** The restaurants' map, once its markers are in. */
    private GoogleMap openMap() throws Exception {
        openRestaurants();
        offers.getView().findViewById(R.id.tv_map).performClick();
        assertTrue(Program.idleUntil(() -> offers.getChildFragmentManager().findFragmentById(R.id.map_container) != null));
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) offers.getChildFragmentManager().findFragmentById(R.id.map_container)).getMapAsync(shown -> map[0] = shown);
        // The map asks for the outlets within the circle that the shown area fits (about 3 km
        // around Dubai's centre here): one marker for each of Dubai's five restaurants within it.
        assertTrue(Program.idleUntil(() -> map[0] != null && map[0].getMarkers().size() >= 5));
        // A short idle after five markers appear, so any extra ones would also arrive before the
        // tests check the exact count.
        Program.idle(300);
        return map[0];
    }

    private static Set<String> markerTitles(GoogleMap map) {
        // Titles are outlet ids as text. Because a set merges repeats, comparing its size with
        // getMarkers().size() shows whether any outlet has two markers.
        Set<String> outlets = new HashSet<>();
        for (Marker marker : map.getMarkers()) outlets.add(marker.getTitle());
        return outlets;
    }

    @Test
    public void theMapPlacesOneMarkerPerOutletAndItsPanelOpensTheMerchant() throws Exception {
        GoogleMap map = openMap();
        View screen = offers.getView();
        assertEquals(new HashSet<>(java.util.Arrays.asList("1202", "1401", "1101", "1502", "1501")), markerTitles(map));
        assertEquals(5, map.getMarkers().size());
        // The radius is in metres, so this checks the circle is under the roughly 3 km area.
        assertTrue(map.getCircles().get(0).getRadius() < 3000);

        Marker marker = map.getMarkers().get(0);
        map.clickMarker(marker);
        View panel = screen.findViewById(R.id.marker_includer);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel's click opens the merchant of the clicked marker, whose title is that outlet's
        // id.
        panel.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityMerchentDetailContainer.class.getName(), started.getComponent().getClassName());
        ModelOutletItem outlet = started.getParcelableExtra(ActivityMerchentDetailContainer.EXTRA_OUTLET);
        assertEquals(marker.getTitle(), String.valueOf(outlet.getId()));
    }

    @Test
    public void aSlowPageOfAnAreaPannedAwayFromPutsNoMarkersOnTheNextArea() throws Exception {
        GoogleMap map = openMap();
        Set<String> centre = markerTitles(map);
        CameraPosition start = map.getCameraPosition();
        // The Marina's first page is slow; before it comes, the user pans back to the centre.
        Program.server().delayNext("/outlets", 1500);
        // Keeps the start zoom, so only the area changes.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.08, 55.14), start.zoom));
        // Long enough for the Marina request to be sent and held by the server.
        Program.idle(300);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(start));
        // Back at the start, idles past the 1500 ms delay. The markers must then be exactly the
        // centre's, with no Marina outlets added and none doubled.
        Program.idle(2500);
        assertEquals(centre, markerTitles(map));
        assertEquals(centre.size(), map.getMarkers().size());
    }

    /** The filter row with this name, once laid out. */
    private static View findRow(RecyclerView filters, String name) {
        // 8000 px tall, so every filter row is laid out as a child. Returns the row whose
        // tv_filter_name equals name, or null.
        filters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        filters.layout(0, 0, 1080, 8000);
        for (int i = 0; i < filters.getChildCount(); i++) {
            TextView label = filters.getChildAt(i).findViewById(R.id.tv_filter_name);
            if (label != null && name.contentEquals(label.getText())) return filters.getChildAt(i);
        }
        return null;
    }
}
