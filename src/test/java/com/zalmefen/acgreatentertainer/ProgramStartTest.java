/*
 * Checks how the launcher behaves on start: its first tutorial page and the pages loaded after it,
 * the redirect to the home for a logged-in user, and the error dialog when there is no connection.
 * Each test starts the app through Program.launch, as a phone would, after AppTest has reset the
 * process.
 */
package com.zalmefen.acgreatentertainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmefen.connect.tutorials.FragmentLandingHome;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProgramStartTest extends AppTest {

    @Test
    public void theLauncherShowsTheLogoPageThenTheServedTutorialPages() throws Exception {
        // Robolectric builds the Application class named in the manifest, so this asserts that the
        // manifest names AppClass.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppClass);
        Activity launcher = Program.launch().get();
        assertTrue(launcher instanceof ActivityLanding);
        ViewPager pager = launcher.findViewById(R.id.pager_tutorial);
        // Checked before any answer arrives: page 0 is the logo page.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof FragmentLandingHome);
        assertTrue(launcher.findViewById(R.id.iv_logo_smile).isShown());

        // The count only becomes 4 once the tutorial answer has arrived; idleUntil gives it up to
        // ten seconds.
        assertTrue(Program.idleUntil(() -> pager.getAdapter().getCount() == 4));
        pager.setCurrentItem(1);
        // The idle lets the pager create page 1's fragment and its view before textOfCurrentPage
        // reads it.
        Program.idle(200);
        assertEquals("Buy one, get one free", textOfCurrentPage(pager, R.id.tv_slide_title));
    }

    @Test
    public void aLoggedInUserStartsOnTheHome() throws Exception {
        Program.logIn("jane@example.com");
        Activity launcher = Program.launch().get();

        // With a stored log in the launcher finishes at once and starts the home.
        assertTrue(launcher.isFinishing());
        assertEquals(com.zalmefen.connect.homecontrolers.HomeFragmentActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAConnectionTheLandingScreenSaysSoAndClosesOnOk() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info is how this test removes the connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity launcher = Program.launch().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(launcher.getString(R.string.internet_connection_issue),
                ((TextView) dialog.findViewById(R.id.textview_error_message)).getText().toString());
        // Clicking OK in the dialog closes the launcher.
        dialog.findViewById(R.id.textview_popup_ok).performClick();
        assertTrue(launcher.isFinishing());
    }

    private static String textOfCurrentPage(ViewPager pager, int id) {
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // Throws a NullPointerException if the page's fragment has no view yet or lacks a view
        // with the id.
        return ((TextView) adapter.getItem(pager.getCurrentItem()).getView().findViewById(id)).getText().toString();
    }
}
