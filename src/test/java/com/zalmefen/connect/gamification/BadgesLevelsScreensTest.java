/*
 * Opens the badges and levels screens and the profile's smiles page for an account at 60 points,
 * and compares the texts they show. leeAt60Points has to run before any screen is built: it logs
 * in, initialises the gamification library and sets the points. open builds a screen from an
 * explicit intent and waits for its list adapter. listed then lays the list out at a fixed size
 * and reads its visible texts in order.
 */
package com.zalmefen.connect.gamification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.GamificationTest;
import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.gamification.activity.FragmentActivityBadges;
import com.zalmefen.connect.gamification.activity.FragmentActivityLevel;
import com.zalmefen.connect.userprofile.ProfileSmilesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The gamification screens for Lee, who has 60 points: the badges and levels screens, opened with
 * the intent the profile's links send, and the profile's smiles page.
 */
public class BadgesLevelsScreensTest extends AppTest {

    /** Lee logged in with the library initialised, at 60 points. */
    private static void leeAt60Points() throws Exception {
        Program.logIn("lee@example.com");
        Program.initGamification();
        GamificationTest.setPoints(60);
    }

    private static ListView open(Class<? extends android.app.Activity> screen) throws Exception {
        leeAt60Points();
        // The activity is built from an explicit intent for the screen class, in the same way the
        // profile's links start it.
        ListView list = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get()
                .findViewById(R.id.list_badges_levels);
        assertTrue(Program.idleUntil(() -> list.getAdapter() != null));
        return list;
    }

    private static List<String> listed(View list) {
        // A list that has not been laid out has no child views, so it is measured and laid out at
        // 1080 by 4000 pixels, tall enough for every row to get a view that can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return Program.shownTexts(list);
    }

    @Test
    public void theBadgesScreenListsTheEarnedThenTheLockedBadgesAndABadgeOpensItsDialog() throws Exception {
        ListView list = open(FragmentActivityBadges.class);
        // Rows read as name, then status: at 60 points the first two badges show Earned and the
        // third shows Locked.
        assertEquals(Arrays.asList("First saving", "Earned", "Regular", "Earned", "Super saver", "Locked"), listed(list));
        // Position 2 is the third row, the locked badge; its dialog must show the badge's name and
        // the points it needs.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("Super saver", "Reach 200 points.")));
    }

    @Test
    public void theLevelsScreenListsEveryLevelWithThePointsTowardsIt() throws Exception {
        // Each level shows points towards its threshold: the 150-point level reads 60 of 150,
        // while the levels already reached show their threshold on both sides.
        assertEquals(Arrays.asList("Bronze", "0 of 0 points", "Silver", "50 of 50 points", "Gold", "60 of 150 points"),
                listed(open(FragmentActivityLevel.class)));
    }

    @Test
    public void theSmilesPageShowsTheBalanceAndTheRewards() throws Exception {
        leeAt60Points();
        // A bare FragmentActivity hosts the fragment, which is added to android.R.id.content with
        // commitNow so that its views exist before findViewById runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ProfileSmilesFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_profile_list);
        // The adapter fills after loading, so its item count is polled until it reaches three.
        assertTrue(Program.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        // The listed texts are passed as the assertion message, so a failure prints what the page
        // actually showed.
        assertTrue(listed(list).toString(), listed(list).containsAll(Arrays.asList("60", "Free coffee", "Cinema ticket")));
    }
}
