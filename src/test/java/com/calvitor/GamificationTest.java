/*
 * Drives the gamification library's controllers against StandInServer's gamification endpoint and
 * checks the parsed models they return. Each request goes through call, which gives a controller a
 * fresh Answer, runs the main looper until a model or an error arrives and returns the model as
 * the type it is assigned to. setPoints builds on call to bring a user to a known total before a
 * test counts from it. Tests call Program.logIn before Program.initGamification, because the
 * library is initialised with the user ID and session token that the log in stored.
 */
package com.calvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvitor.controllers.AddSmileController;
import com.calvitor.controllers.AddUserActionController;
import com.calvitor.controllers.BurnSmileController;
import com.calvitor.controllers.GetBadgesAndLevelsController;
import com.calvitor.controllers.GetBadgesInfoController;
import com.calvitor.controllers.GetLevelsInfoController;
import com.calvitor.controllers.GetSmilesController;
import com.calvitor.controllers.GetUserPointsController;
import com.calvitor.controllers.GetUserSmilesController;
import com.calvitor.controllers.UserLatestEarnbadgeLevelController;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.addsmile.AddSmile;
import com.calvitor.models.adduseraction.AddUserAction;
import com.calvitor.models.burnsmile.BurnSmile;
import com.calvitor.models.getbadgesandlevels.GetBadgesAndLevels;
import com.calvitor.models.getbadgesinfo.GetBadgesInfo;
import com.calvitor.models.getlevelsinfo.GetLevelsInfo;
import com.calvitor.models.getsmiles.GetSmiles;
import com.calvitor.models.getuserpoints.GetUserPoints;
import com.calvitor.models.getusersmiles.GetUserSmiles;
import com.calvitor.models.userlatestearnbadgelevel.UserLatestEarnbadgeLevel;
import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.connect.gamification.utils.ThreadGamificationGetActionsListUpdate;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * The gamification library, initialised against the stand-in as a caller of it does: its answers
 * follow what earlier calls recorded. The stand-in keeps points for the whole run: only the first
 * test changes Omar's, and Lee's are set first. Jane is left alone (a session of hers open
 * elsewhere changes how her log in goes).
 */
public class GamificationTest extends AppTest {

    /** What a controller handed its listener: the parsed model, or the error. */
    static class Answer extends UserActionsListener {
        /**
         * The fields are written by listener callbacks and read by the polling loop in
         * Program.idleUntil. volatile makes each write visible to that loop whichever thread made
         * it.
         */
        volatile Object model;
        volatile String error;
        volatile boolean started;

        /**
         * Checked in the last test to show that a controller failing before its request never
         * reported a start.
         */
        public void onStart() { started = true; }
        public void onError(String message) { error = message; }
        /**
         * Leaves model null, so a request answered only through this overload would make call wait
         * the full ten seconds and fail.
         */
        public void onCompleted(JSONObject response) { }
        public void onCompleted(AddSmile response) { model = response; }
        public void onCompleted(AddUserAction response) { model = response; }
        public void onCompleted(BurnSmile response) { model = response; }
        public void onCompleted(GetBadgesAndLevels response) { model = response; }
        public void onCompleted(GetBadgesInfo response) { model = response; }
        public void onCompleted(GetLevelsInfo response) { model = response; }
        public void onCompleted(GetSmiles response) { model = response; }
        public void onCompleted(GetUserPoints response) { model = response; }
        public void onCompleted(GetUserSmiles response) { model = response; }
        public void onCompleted(UserLatestEarnbadgeLevel response) { model = response; }
    }

    /**
     * The request fills a new Answer, and idleUntil waits at most ten seconds for a model or an
     * error. An error fails the test with its message. The unchecked cast takes T from the
     * caller's assignment, so a wrong target type fails there with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<UserActionsListener> request) throws Exception {
        Answer answer = new Answer();
        request.accept(answer);
        assertTrue(Program.idleUntil(() -> answer.model != null || answer.error != null));
        assertNull(answer.error);
        return (T) answer.model;
    }

    /**
     * Each entry's points string is parsed as an int and summed: entries of 30 and 25 give 55, and
     * an empty list gives 0. A non-numeric value throws NumberFormatException.
     */
    public static int points(GetUserPoints points) {
        return points.getData().stream().mapToInt(point -> Integer.parseInt(point.getPoints())).sum();
    }

    /** Brings the logged-in user's points to this count through the library: smiles burned, or an
     *  action added. */
    public static void setPoints(int wanted) throws Exception {
        // Only one branch can run. At 75 points with 0 wanted it burns "75", at 10 with 30 wanted
        // it adds an action worth "20", and at the wanted count it does nothing.
        int points = points(call(listener -> GetUserPointsController.getSingletonInstance().getUserPoints("en", listener)));
        if (points > wanted) call(listener -> BurnSmileController.getSingletonInstance().burnSmile(String.valueOf(points - wanted), "en", "201", new JSONObject(), listener));
        if (points < wanted) call(listener -> AddUserActionController.getSingletonInstance().addUserAction(String.valueOf(wanted - points), "redeem_offer", listener));
    }

    @Test
    public void addedActionsRaiseThePointsTheSmilesAndReachBadgesAndLevels() throws Exception {
        // The log in must come first, because initGamification reads the user ID and session token
        // that it stores.
        Program.logIn("omar@example.com");
        Program.initGamification();
        AddUserAction added = call(listener -> AddUserActionController.getSingletonInstance().addUserAction("30", "redeem_offer", listener));
        assertEquals("redeem_offer", added.getData().getActionName());
        // The model is not needed, but call still fails the test if the action is refused.
        call(listener -> AddUserActionController.getSingletonInstance().addUserAction("25", "share", listener));

        GetUserPoints points = call(listener -> GetUserPointsController.getSingletonInstance().getUserPoints("en", listener));
        // One entry per action added, each pairing the action's id with its points, in the order
        // the actions were added.
        assertEquals("101=30, 102=25", points.getData().stream().map(point -> point.getAppActionId() + "=" + point.getPoints()).collect(Collectors.joining(", ")));
        GetUserSmiles userSmiles = call(listener -> GetUserSmilesController.getSingletonInstance().getUserSmiles("en", listener));
        // 30 + 25 added above gives 55.
        assertEquals(55, userSmiles.getData().getCurrentSmiles());
        // 55 smiles buy the 40-smile coffee, not the 120-smile ticket.
        GetSmiles smiles = call(listener -> GetSmilesController.getSingletonInstance().getSmiles("1", "en", "", listener));
        assertEquals(55, smiles.getData().getCurrentSmiles());
        // getShowBuyButton is 1 for the reward that 55 smiles cover and 0 for the one they don't.
        assertEquals("Free coffee 1, Cinema ticket 0", smiles.getData().getSmiles().stream()
                .map(smile -> smile.getRewardName() + " " + smile.getShowBuyButton()).collect(Collectors.joining(", ")));

        GetBadgesInfo badges = call(listener -> GetBadgesInfoController.getSingletonInstance().getBadgesInfo("en", listener));
        // List.toString gives the bracketed, comma-separated form compared here.
        assertEquals("[First saving, Regular]", badges.getData().getUnlockedbadges().stream().map(badge -> badge.getName()).collect(Collectors.toList()).toString());
        assertEquals("Super saver", badges.getData().getLockedbadges().get(0).getName());
        GetLevelsInfo levels = call(listener -> GetLevelsInfoController.getSingletonInstance().getLevelsInfo("en", listener));
        // Each level shows its earned and total points and whether it is the latest one earned;
        // with 55 points only Silver is marked 1.
        assertEquals("Bronze 0/0 0, Silver 50/50 1, Gold 55/150 0", levels.getData().stream()
                .map(level -> level.getLevelName() + " " + level.getLevelEarnedPoints() + "/" + level.getLevelTotalPoints() + " " + level.getIsLatestLevelEarn())
                .collect(Collectors.joining(", ")));
    }

    @Test
    public void burningSmilesLowersThePointsAndMoreThanTheBalanceIsRefused() throws Exception {
        Program.logIn("lee@example.com");
        Program.initGamification();
        // Starting from 0 makes the later figures exact whatever Lee had before: 0 + 60 − 40 = 20.
        setPoints(0);
        call(listener -> AddSmileController.getSingletonInstance().addSmile("60", "en", "101", new JSONObject(), listener));
        BurnSmile burnt = call(listener -> BurnSmileController.getSingletonInstance().burnSmile("40", "en", "201", new JSONObject(), listener));
        assertEquals("You spent 40 smiles; you have 20.", burnt.getData().getInfo().getMessage());

        // The burn lowers the points total as well: 60 added − 40 burned = 20.
        assertEquals(20, points(call(listener -> GetUserPointsController.getSingletonInstance().getUserPoints("en", listener))));
        GetBadgesAndLevels reached = call(listener -> GetBadgesAndLevelsController.getSingletonInstance().getBadgesAndLevels("en", listener));
        // Badges and levels come back in one list, badges first, each with whether it is earned.
        assertEquals("First saving 1, Regular 0, Super saver 0, Bronze 1, Silver 0, Gold 0", reached.getData().getBadgesLevels().stream()
                .map(item -> item.getName() + " " + item.getIsEarned()).collect(Collectors.joining(", ")));
        UserLatestEarnbadgeLevel latest = call(listener -> UserLatestEarnbadgeLevelController.getSingletonInstance().getUserLatestEarnbadgeLevel("en", listener));
        assertEquals("First saving", latest.getData().getLatestearnbadge().getName());
        assertEquals("Bronze", latest.getData().getLatestearnlevel().getName());

        // Not sent through call, which fails on any error; here the error is the expected outcome,
        // so only its arrival is awaited.
        Answer refused = new Answer();
        BurnSmileController.getSingletonInstance().burnSmile("100", "en", "201", new JSONObject(), refused);
        assertTrue(Program.idleUntil(() -> refused.error != null));
        // 100 asked against a balance of 20 is refused, and the balance is given in the message.
        assertEquals("Not enough smiles: you have 20.", refused.error);
    }

    @Test
    public void theAppKeepsTheActionsListInItsGetactionFile() throws Exception {
        Program.logIn("omar@example.com");
        Program.initGamification();
        // The thread is not joined; the test polls the file instead.
        new ThreadGamificationGetActionsListUpdate(RuntimeEnvironment.getApplication()).start();
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "getaction");
        // File.length returns 0 while the file does not exist yet, so the poll simply keeps
        // waiting until content is written.
        assertTrue(Program.idleUntil(() -> kept.length() > 0));
        // The whole file is read as UTF-8 and parsed as a single JSON object with a "data" array.
        JSONObject actions = new JSONObject(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
        assertEquals("redeem_offer", actions.getJSONArray("data").getJSONObject(0).getString("identifier"));
    }

    /**
     * GamificationSdk needs no import because this test is in its package, com.calvitor. The test
     * runs without initGamification, and AppTest's forgetCaches has nulled the library's static
     * fields, so nothing initialised by an earlier test remains.
     */
    @Test
    public void aCallBeforeSdkInitializeOrWithAnUnknownTokenEndsInOnError() throws Exception {
        // Not initialised: the controller's own try block turns the missing SDK into onError, and
        // nothing has started.
        Answer early = new Answer();
        GetUserPointsController.getSingletonInstance().getUserPoints("en", early);
        // The check comes straight after the call with no idling, so it passes only if onError ran
        // on this thread during the call. The error text doubles as the failure message.
        assertTrue(early.error, early.error.startsWith("java.lang.NullPointerException"));
        assertTrue(!early.started);

        // Initialised with a token that the server never opened, so the server answers with a
        // session error rather than data.
        GamificationSdk.sdkInitialize(RuntimeEnvironment.getApplication(), "1003", "not-a-session", Program.server().address() + "/gamify");
        Answer refused = new Answer();
        GetUserPointsController.getSingletonInstance().getUserPoints("en", refused);
        assertTrue(Program.idleUntil(() -> refused.error != null));
        assertEquals("Your session has expired, please log in again.", refused.error);
    }
}
