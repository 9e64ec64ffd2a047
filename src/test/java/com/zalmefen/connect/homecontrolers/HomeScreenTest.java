/*
 * Robolectric tests of the home screen. Each test opens it through Program.openHome, then drives
 * its views, dialogs and started intents, and checks what is shown or stored. The location flow
 * waits for the sections served for the current city, opens the city list, picks a child of group
 * 0 by name and confirms with Done. The permission tests use the shadowed application and
 * LocationManager to grant or withhold fine location before the home opens. The More tab tests
 * click items and read back what each one produced: a WebView URL, the tutorial intent, the VIP
 * key error or an item's visibility.
 */
package com.zalmefen.connect.homecontrolers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.dialoges.DialogLocationPermission;
import com.zalmefen.connect.tutorials.ActivityTutorial;
import com.zalmefen.connect.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenTest extends AppTest {

    /**
     * Robolectric's application for this test; stored preferences and login values are read back
     * through it, so assertions see what the screens wrote.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both helpers only forward to Program, so each test starts from the same home and reads its
     * texts the same way.
     */
    private static HomeFragmentActivity openHome() throws Exception {
        return Program.openHome();
    }

    private static List<String> homeTexts(HomeFragmentActivity home) {
        return Program.homeTexts(home);
    }

    @Test
    public void theHomeShowsTheSectionsServedForTheChosenLocation() throws Exception {
        HomeFragmentActivity home = openHome();

        // Section titles arrive asynchronously, so the test waits for the location's featured
        // title before it reads the whole list once and checks the other entries in it.
        assertTrue(Program.idleUntil(() -> homeTexts(home).contains("Featured in Dubai")));
        List<String> texts = homeTexts(home);
        assertTrue(texts.toString(), texts.contains("Food & Drink"));
        assertTrue(texts.toString(), texts.contains("Two spa days for one"));
        // The header's location name must match the city whose sections were served.
        assertEquals("Dubai", ((TextView) home.findViewById(R.id.tv_location_name)).getText().toString());
    }

    @Test
    public void choosingAnotherLocationReloadsTheHome() throws Exception {
        HomeFragmentActivity home = openHome();
        assertTrue(Program.idleUntil(() -> homeTexts(home).contains("Featured in Dubai")));

        // Tapping the location name opens the city picker; its adapter fills later, so the wait
        // needs a group and at least four cities in group 0 before one is searched for.
        home.findViewById(R.id.tv_location_name).performClick();
        ExpandableListView cities = home.findViewById(R.id.elv_locations);
        assertTrue(Program.idleUntil(() -> cities.getExpandableListAdapter() != null && cities.getExpandableListAdapter().getGroupCount() > 0
                && cities.getExpandableListAdapter().getChildrenCount(0) >= 4));
        // The served list, once it is in, selects the stored city again; the choice comes after.
        assertTrue(Program.idleUntil(() -> com.zalmefen.connect.utils.AppPreferences.getValueForKey(app, "local_locations_v") != null));
        // A short extra idle lets the reselection of the stored city finish, so it cannot undo the
        // click made below.
        Program.idle(200);
        // -1 stands for not found; the loop keeps the last child named London, and the assertion
        // below fails if there is none.
        int london = -1;
        for (int i = 0; i < cities.getExpandableListAdapter().getChildrenCount(0); i++) {
            if ("London".equals(((com.zalmefen.connect.models.ModelLocationItem) cities.getExpandableListAdapter().getChild(0, i)).getName())) london = i;
        }
        assertTrue(london >= 0);
        // performItemClick takes a flat list position, so the (group 0, child) pair is packed
        // first and then converted to its flat index.
        cities.performItemClick(null, cities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, london)), 0);
        home.findViewById(R.id.btn_location_done).performClick();

        assertTrue(Program.idleUntil(() -> homeTexts(home).contains("Featured in London")));
        // After Done the stored location ID becomes 3 for London, and the header name follows the
        // choice.
        assertEquals("3", LoginUserInfo.getUserLocationID(app));
        assertEquals("London", ((TextView) home.findViewById(R.id.tv_location_name)).getText().toString());
    }

    @Test
    public void withoutTheLocationPermissionTheHomeExplainsAndAsksForIt() throws Exception {
        // No permission is granted in this test, so among the shown dialogs there must be a
        // DialogLocationPermission that is still showing.
        HomeFragmentActivity home = openHome();

        boolean asked = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The |= keeps the flag true once any matching dialog is found, whatever order the
            // shown list has.
            asked |= dialog instanceof DialogLocationPermission && dialog.isShowing();
        }
        assertTrue(asked);
    }

    @Test
    public void withThePermissionAFixIsStored() throws Exception {
        // Granting fine location and enabling the network provider must come before openHome,
        // because the activity is set up inside that call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager locationManager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        HomeFragmentActivity home = openHome();

        android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(25.2);
        fix.setLongitude(55.27);
        // The fix goes through the shadow LocationManager; after 200 ms of idling the home must
        // have stored it as strings, 25.2 and 55.27 exactly as set.
        shadowOf(locationManager).simulateLocation(fix);
        Program.idle(200);
        assertEquals("25.2", AppPreferences.getDeviceLatitude(app));
        assertEquals("55.27", AppPreferences.getDeviceLongitude(app));
    }

    @Test
    public void theHelpItemsOpenTheirPagesAndTheInstructionsTheTutorial() throws Exception {
        HomeFragmentActivity home = openHome();
        // The More tab's scroll view must be shown before its items are clicked.
        home.findViewById(R.id.tv_tab_more).performClick();
        assertTrue(home.findViewById(R.id.sv_more).isShown());

        // Each help item opens a dialog whose WebView must have loaded the matching link from
        // WebservicesLinks.
        assertEquals(WebservicesLinks.getHelpLinks(), loadedPage(home, R.id.tv_more_help));
        assertEquals(WebservicesLinks.getLicenseAgreement(), loadedPage(home, R.id.tv_more_eula));
        assertEquals(WebservicesLinks.getRulesLinks(), loadedPage(home, R.id.tv_more_rules_of_use));

        home.findViewById(R.id.tv_more_instructions).performClick();
        // Instructions starts ActivityTutorial by intent; the same intent then builds the
        // tutorial, so whatever extras it carries reach the activity.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityTutorial.class.getName(), started.getComponent().getClassName());
        ActivityTutorial tutorial = Robolectric.buildActivity(ActivityTutorial.class, started).setup().get();
        androidx.viewpager.widget.ViewPager pager = tutorial.findViewById(R.id.pager_tutorial);
        // The tutorial's pager must fill to three pages, and the close icon must finish the
        // activity.
        assertTrue(Program.idleUntil(() -> pager.getAdapter().getCount() == 3));
        tutorial.findViewById(R.id.iv_close_tutorial).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void aVipKeyIsRefusedAsTheCodeShowsIt() throws Exception {
        HomeFragmentActivity home = openHome();
        home.findViewById(R.id.tv_tab_more).performClick();
        home.findViewById(R.id.tv_more_vip_key).performClick();
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.zalmefen.connect.moretabs.DialogVipKey));
        Dialog vipKey = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) vipKey.findViewById(R.id.edittext_vip_key)).setText("ABC123");
        // With key ABC123, OK must lead to a DialogCommonError whose text says the key is not
        // valid, while the key dialog stays open and the member type remains 2.
        vipKey.findViewById(R.id.textview_popup_ok).performClick();

        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.zalmefen.connect.dialoges.DialogCommonError
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("This key is not valid")));
        assertTrue(vipKey.isShowing());
        assertEquals("2", LoginUserInfo.getMemberType(app));
    }

    @Test
    public void theMoreListsInviteAndBaseUrlItemsStaySwitchedOff() throws Exception {
        HomeFragmentActivity home = openHome();
        home.findViewById(R.id.tv_tab_more).performClick();
        // My products shows, while invite and change prefix stay GONE.
        assertTrue(home.findViewById(R.id.tv_more_my_products).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.tv_more_invite).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_more_change_prefix).getVisibility());
    }

    /**
     * Clicks an item, takes the newest dialog and reads the URL its WebView last loaded. It
     * dismisses the dialog before returning, so the next call's getLatestDialog sees only the
     * dialog it opened.
     */
    private static String loadedPage(HomeFragmentActivity home, int item) {
        home.findViewById(item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        WebView webView = dialog.findViewById(R.id.webview_fragmnet);
        String url = shadowOf(webView).getLastLoadedUrl();
        dialog.dismiss();
        return url;
    }
}
