/*
 * Feeds Firebase messages and tokens to the app's FirebaseMessagingService and checks what the
 * user sees. The ActivityManager is set up to report the app as in front, as hidden behind the
 * launcher, or as having only a cached process. From that, the service either shows a
 * DialogCommonSuccess over the home or posts a notification that opens the home. Dialogs are found
 * through ShadowDialog and notifications through the shadow NotificationManager.
 */
package com.zalmefen.acgreatentertainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.appboy.Appboy;
import com.google.firebase.messaging.RemoteMessage;
import com.zalmefen.connect.dialoges.DialogCommonSuccess;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.userprofile.ActivityBreakDownContainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/**
 * Firebase's messages and tokens, as the messaging service receives them.
 */
public class PushMessagesTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A new service is built for each message and created, so its onCreate has run before the
     * message arrives.
     */
    private FirebaseMessagingService service() {
        return Robolectric.buildService(FirebaseMessagingService.class).create().get();
    }

    /** A data message of the app's own (not Braze's, not the engagement service's). */
    private static RemoteMessage offerMessage() {
        return message("{\"msg\":\"Two for one brunch this Friday\"}");
    }

    private static RemoteMessage message(String notification) {
        // The message's text goes in the "notification" data entry as a JSON string.
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("notification", notification).build();
    }

    /** The code's message dialog shows this text. */
    private static boolean shown(String text) {
        // All three conditions must hold: the latest dialog is a DialogCommonSuccess, it is
        // showing, and the text is among those its window shows.
        return ShadowDialog.getLatestDialog() instanceof DialogCommonSuccess && ShadowDialog.getLatestDialog().isShowing()
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** What the phone's task list says is in front: the app, or the launcher. */
    private void inFront(String packageName) {
        // A single task whose top activity is in packageName; only the package differs between the
        // two uses.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Top");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void withTheAppInFrontAMessageShowsOnTheHome() throws Exception {
        // openHome logs Jane in and opens the home.
        Program.openHome();
        inFront(app.getPackageName());
        // A message without text shows nothing.
        service().onMessageReceived(message("{\"title\":\"Offers\"}"));
        Program.idle(100);
        // Every dialog shown so far is checked, not only the latest.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof DialogCommonSuccess));

        service().onMessageReceived(offerMessage());
        assertTrue(Program.idleUntil(() -> shown("Two for one brunch this Friday")));
    }

    @Test
    public void aMessageThatArrivesWhileTheSavingsBreakdownCoversTheHomeShowsOnTheHomeOnceBack() throws Exception {
        Program.logIn("jane@example.com");
        ActivityController<HomeFragmentActivity> home = Robolectric.buildActivity(HomeFragmentActivity.class, new Intent(app, HomeFragmentActivity.class)).setup();
        home.get().findViewById(R.id.tv_tab_profile).performClick();
        assertTrue(Program.idleUntil(() -> home.get().findViewById(R.id.textview_saving_breakdown) != null));
        home.get().findViewById(R.id.textview_saving_breakdown).performClick();
        // Profile > Savings breakdown comes over the home, which stops under it.
        home.pause();
        ActivityController<ActivityBreakDownContainer> breakdown = Robolectric.buildActivity(ActivityBreakDownContainer.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        home.stop();
        inFront(app.getPackageName());
        service().onMessageReceived(offerMessage());
        // The message arrives while the home is stopped, and nothing is asserted until the home is
        // back.
        Program.idle(100);

        // Back from the breakdown, the message shows over the home.
        breakdown.get().findViewById(R.id.iv_breakdown_back).performClick();
        // The breakdown pauses, the home restarts and resumes, and only then is the breakdown
        // stopped and destroyed.
        breakdown.pause();
        home.restart().resume();
        breakdown.stop().destroy();
        assertTrue(Program.idleUntil(() -> shown("Two for one brunch this Friday")));
    }

    @Test
    public void inTheBackgroundAMessageIsANotificationThatOpensTheHome() throws Exception {
        Program.logIn("jane@example.com");
        inFront("com.android.launcher");
        service().onMessageReceived(offerMessage());
        // Checked straight after onMessageReceived without idling, so the notification must be
        // posted during that call.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Two for one brunch this Friday", shadowOf(notification).getContentText().toString());
        // The notification's PendingIntent keeps the intent it opens, and that intent must target
        // the home.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeFragmentActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the home with that intent shows the message in a dialog.
        Robolectric.buildActivity(HomeFragmentActivity.class, opened).setup();
        assertTrue(Program.idleUntil(() -> shown("Two for one brunch this Friday")));
    }

    @Test
    public void withTheAppsTaskInRecentsButItsProcessInTheBackgroundAMessageIsANotification() throws Exception {
        Program.logIn("jane@example.com");
        inFront(app.getPackageName());
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), new String[] {app.getPackageName()});
        // The top task is the app's, but its process is marked cached, so the message must still
        // become a notification.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        service().onMessageReceived(offerMessage());
        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification, so the message was neither posted twice nor also shown as a
        // dialog.
        assertEquals(1, notifications.size());
        assertEquals("Two for one brunch this Friday", shadowOf(notifications.get(0)).getContentText().toString());
    }

    @Test
    public void aNewTokenIsRegisteredWithTheEngagementService() throws Exception {
        Program.logIn("jane@example.com");
        service().onNewToken("token-42");
        // The token handed to onNewToken must become Appboy's push token.
        assertEquals("token-42", Appboy.getInstance(app).getPushToken());
    }
}
