/*
 * Checks that home-screen clicks are recorded in the analytics database and uploaded to the test
 * server. One test clicks through to the account information and waits for a stored event. It then
 * pauses and stops the activity, expects the server to receive the event with its user, screen and
 * action, and expects the local count to fall to zero. The other test logs in an account whose
 * server settings switch analytics off, and expects the stored count to stay the same after
 * clicks.
 */
package com.zalmefen.connect.analyticshandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.models.AnalyticsEventDataModel;
import com.zalmefen.connect.utils.AppConfigPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The analytics of clicks: kept on the phone, uploaded when the app leaves the screen, and not
 * kept at all when the server's settings turn analytics off.
 */
public class AnalyticsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<HomeFragmentActivity> home() throws Exception {
        Program.logIn("jane@example.com");
        // The key is built from the logged-in user's id, so it can only be set after Program.logIn
        // has stored that id.
        LoginUserInfo.setValueForKey(app, "location_" + LoginUserInfo.getUserID(app), "1");
        return Robolectric.buildActivity(HomeFragmentActivity.class, new Intent(app, HomeFragmentActivity.class)).setup();
    }

    private static long storedEvents() {
        // The database object is initialised before every count, so storedEvents can be polled
        // from idleUntil without depending on the app having opened it first.
        AnalyticsDatabaseHandler.intialiseDBOBject(RuntimeEnvironment.getApplication());
        return AnalyticsDatabaseHandler.getEventsEntriesCounts(AnalyticsEventDataModel.class);
    }

    @Test
    public void aClicksEventIsKeptThenUploadedWhenTheAppLeavesTheScreenAndGoneFromThePhone() throws Exception {
        ActivityController<HomeFragmentActivity> home = home();
        Program.idle(500);
        // Opening the profile tab puts tv_profile_my_info on screen; the second click is the one
        // whose event is later looked for as screen AccountInformation, action Open.
        home.get().findViewById(R.id.tv_tab_profile).performClick();
        home.get().findViewById(R.id.tv_profile_my_info).performClick();
        assertTrue(Program.idleUntil(() -> storedEvents() > 0));

        com.zalmefen.stubs.StandInServer server = Program.server();
        // Pausing and stopping the activity is the app leaving the screen. The server is taken
        // beforehand so the lambda below holds a plain reference to it.
        home.pause().stop();
        assertTrue(Program.idleUntil(() -> server.analyticsEvents().stream().anyMatch(event ->
                event.contains("\"user_id\":\"1001\"") && event.contains("\"current_screen\":\"AccountInformation\"") && event.contains("\"action\":\"Open\""))));
        // A count of zero after the upload shows that the uploaded rows were removed from the
        // phone, not just copied.
        assertTrue(Program.idleUntil(() -> storedEvents() == 0));
    }

    @Test
    public void withAnalyticsOffInTheServersSettingsNothingIsKept() throws Exception {
        // Lee's settings on the stand-in turn the analytics off.
        HomeFragmentActivity home = Program.openHome("lee@example.com");
        // Waiting until the stored flag holds the value from the server's settings makes sure the
        // baseline count is taken after those settings have arrived.
        assertTrue(Program.idleUntil(() -> "false".equals(AppConfigPreferences.getAnylaticsOff(app))));
        long before = storedEvents();
        home.findViewById(R.id.tv_tab_more).performClick();
        home.findViewById(R.id.tv_more_help).performClick();
        // The idle gives any recording triggered by the two clicks time to finish before the
        // counts are compared.
        Program.idle(500);
        assertEquals(before, storedEvents());
    }
}
