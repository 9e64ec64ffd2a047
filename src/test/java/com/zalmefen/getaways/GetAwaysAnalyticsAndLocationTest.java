/*
 * Tests of the hotel module's analytics upload and device-location handling. The first test clicks
 * a home row, opens a second home from the same intent, and destroys it, then polls the server's
 * recorded events for that click. The second grants location permission and enables the network
 * provider before the home opens, feeds a fix through the shadow LocationManager, and reads the
 * coordinates back from FilterUserConfiguration.INSTANCE as strings.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityGetAwaysHome;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The hotel module's analytics (its session starts with the hotel home and is uploaded when a home
 * closes) and its device location (a fix reaches the module's settings), from the hotel tile.
 */
public class GetAwaysAnalyticsAndLocationTest extends AppTest {

    @Test
    public void theHomesEventsAreStoredThenUploadedWhenAHomeCloses() throws Exception {
        ActivityGetAwaysHome getaways = GetAwaysHomeTest.openGetaways();
        View row = Program.findText(getaways.findViewById(R.id.recyclerView), "My bookings");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The fixed idle gives the click's event time to be stored before the second home opens.
        Program.idle(500);

        // A later visit to the home; closing it uploads the oldest stored session, with the click.
        ActivityController<ActivityGetAwaysHome> again = Robolectric.buildActivity(ActivityGetAwaysHome.class, getaways.getIntent()).setup();
        Program.idle(500);
        // The server is fetched before the home is destroyed, so the poll reads the same instance
        // that receives the upload.
        com.zalmefen.stubs.StandInServer server = Program.server();
        // Driving pause, stop and destroy in that order closes the home as the system would.
        again.pause().stop().destroy();
        // The events are JSON strings, matched by substring on both the screen and the action.
        assertTrue(Program.idleUntil(() -> server.analyticsEvents().stream().anyMatch(event ->
                event.contains("\"current_screen\":\"home\"") && event.contains("\"action\":\"click_mybooking\""))));
    }

    @Test
    public void aDeviceFixReachesTheModulesSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and provider are set before openGetaways, so both are in place when the home
        // opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        GetAwaysHomeTest.openGetaways();

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(25.08);
        fix.setLongitude(55.14);
        // simulateLocation delivers the fix to the listeners registered with the shadow manager,
        // and the short idle lets it be handled.
        shadowOf(locationManager).simulateLocation(fix);
        Program.idle(200);
        // The coordinates are stored as strings, so the latitude 25.08 reads back as "25.08".
        assertEquals("25.08", FilterUserConfiguration.INSTANCE.getDeviceLat());
        assertEquals("55.14", FilterUserConfiguration.INSTANCE.getDeviceLng());
    }
}
