/*
 * Drives the log-in and sign-up screens from the landing screen to home, checking the server's
 * answers and what LoginUserInfo stores. Helpers open the credentials activity from the intent a
 * landing button sends, type into fields, wait for a showing dialog of a given class, and build
 * home from the intent the credentials screen starts. signUp and logIn chain these helpers. The
 * tests cover sign-up then log-out and log-in again, an empty email, a wrong password with a
 * reset, an unknown email, an account in use elsewhere, the Facebook button, and confirming a
 * mobile number by texted code.
 */
package com.zalmefen.connect.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalmefen.acgreatentertainer.ActivityLanding;
import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogCommonSuccess;
import com.zalmefen.connect.dialoges.DialogLoginError;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CredentialsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** From the landing screen, the log-in (0) or sign-up (1) tab through the intent it sends. */
    private CredentialsFragmentActivity openCredentials(int button) throws Exception {
        Activity landing = Program.launch().get();
        // The argument is the id of the landing button to click, not a tab index. The intent that
        // button starts is checked, then used to build the credentials activity, so whatever the
        // button put in the intent reaches the screen.
        landing.findViewById(button).performClick();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(CredentialsFragmentActivity.class.getName(), next.getComponent().getClassName());
        CredentialsFragmentActivity credentials = Robolectric.buildActivity(CredentialsFragmentActivity.class, next).setup().get();
        // The short idle lets the pager and its pages settle before their fields are looked up.
        Program.idle(300);
        return credentials;
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        // The wait ends only when the latest dialog is of the requested class and showing. Its
        // result is ignored, so on a timeout the cast below returns null when there is no dialog,
        // or throws when the latest dialog is of another class.
        Program.idleUntil(() -> ShadowDialog.getLatestDialog() != null && type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static String message(Dialog dialog, int view) {
        return ((TextView) dialog.findViewById(view)).getText().toString();
    }

    private HomeFragmentActivity homeStartedBy(Activity activity) throws Exception {
        // The intent is peeked until it appears, then taken and removed from the queue, so a later
        // call sees only intents started after it.
        assertTrue(Program.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeFragmentActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(HomeFragmentActivity.class, home).setup().get();
    }

    private CredentialsFragmentActivity signUp(String email) throws Exception {
        CredentialsFragmentActivity credentials = openCredentials(R.id.btn_landing_signup);
        // The sign-up button opens the pager on page 1, the sign-up page; the log-in button leaves
        // it on page 0.
        assertEquals(1, ((ViewPager) credentials.findViewById(R.id.pager_credentials)).getCurrentItem());
        type(credentials, R.id.et_first_name, "Sam");
        type(credentials, R.id.et_last_name, "Lee");
        type(credentials, R.id.et_signup_email, email);
        type(credentials, R.id.et_signup_password, "pass1234");
        credentials.findViewById(R.id.btn_signup).performClick();
        // The verification section appears once the sign-up request has been answered, so its
        // visibility marks the end of that request.
        assertTrue(Program.idleUntil(() -> credentials.findViewById(R.id.ll_verification).isShown()));
        return credentials;
    }

    private void logIn(String email, String password) throws Exception {
        CredentialsFragmentActivity credentials = openCredentials(R.id.btn_landing_login);
        type(credentials, R.id.et_login_email, email);
        type(credentials, R.id.et_login_password, password);
        credentials.findViewById(R.id.btn_login).performClick();
        homeStartedBy(credentials);
    }

    @Test
    public void aNewUserSignsUpLogsOutAndLogsInAgain() throws Exception {
        CredentialsFragmentActivity credentials = signUp("sam@example.com");
        assertTrue(((TextView) credentials.findViewById(R.id.tv_verification_message)).getText().toString().contains("sam@example.com"));
        credentials.findViewById(R.id.btn_continue).performClick();
        HomeFragmentActivity home = homeStartedBy(credentials);
        // The id is kept so that the later log-in can be shown to return the same account.
        String samId = LoginUserInfo.getUserID(app);
        assertEquals("sam@example.com", LoginUserInfo.getUserEmail(app));

        home.findViewById(R.id.tv_more_logout).performClick();
        // Logging out must both finish home and start the landing screen, and must clear the
        // stored user id.
        assertTrue(Program.idleUntil(() -> home.isFinishing()));
        assertEquals(ActivityLanding.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(LoginUserInfo.getUserID(app));

        logIn("sam@example.com", "pass1234");
        assertEquals(samId, LoginUserInfo.getUserID(app));
    }

    @Test
    public void anEmptyEmailIsRefusedBeforeAnythingIsSent() throws Exception {
        CredentialsFragmentActivity credentials = openCredentials(R.id.btn_landing_login);
        type(credentials, R.id.et_login_password, "secret123");
        credentials.findViewById(R.id.btn_login).performClick();

        // The expected text is read from the app's resources, so the comparison holds whatever
        // language those resources are in.
        assertEquals(credentials.getString(R.string.please_enter_email), message(shown(DialogCommonError.class), R.id.textview_error_message));
    }

    @Test
    public void aWrongPasswordOffersTheResetAndTheResetIsAnswered() throws Exception {
        CredentialsFragmentActivity credentials = openCredentials(R.id.btn_landing_login);
        type(credentials, R.id.et_login_email, "jane@example.com");
        type(credentials, R.id.et_login_password, "not-her-password");
        credentials.findViewById(R.id.btn_login).performClick();

        DialogLoginError reset = shown(DialogLoginError.class);
        // Only the opening sentence of the description is checked, so the rest of its text may
        // change.
        assertTrue(message(reset, R.id.tv_description).startsWith("The password is not correct."));
        ((EditText) reset.findViewById(R.id.et_email)).setText("jane@example.com");
        reset.findViewById(R.id.btn_reset_pass).performClick();
        assertEquals("We have sent a link to reset your password to jane@example.com.",
                message(shown(DialogCommonSuccess.class), R.id.textview_error_message));
        // sent returns the messages the server sent to an address; the reset message must contain
        // the reset text.
        assertTrue(Program.server().sent("jane@example.com").contains("Reset your password here."));
    }

    @Test
    public void anEmailWithoutAnAccountLeadsToSignUp() throws Exception {
        CredentialsFragmentActivity credentials = openCredentials(R.id.btn_landing_login);
        type(credentials, R.id.et_login_email, "nobody@example.com");
        type(credentials, R.id.et_login_password, "whatever1");
        credentials.findViewById(R.id.btn_login).performClick();

        // An unknown email moves the pager to the sign-up page and copies the typed email into the
        // sign-up email field.
        assertTrue(Program.idleUntil(() -> ((ViewPager) credentials.findViewById(R.id.pager_credentials)).getCurrentItem() == 1));
        assertEquals("nobody@example.com", ((EditText) credentials.findViewById(R.id.et_signup_email)).getText().toString());
    }

    @Test
    public void anAccountInUseElsewhereLogsInHereWhenTheUserSaysSo() throws Exception {
        // The server is told beforehand that this account already has a session, so logging in
        // shows DialogLoginError. In that dialog, the button with id btn_reset_pass confirms
        // logging in on this device.
        Program.server().openSession("jane@example.com");
        CredentialsFragmentActivity credentials = openCredentials(R.id.btn_landing_login);
        type(credentials, R.id.et_login_email, "jane@example.com");
        type(credentials, R.id.et_login_password, "secret123");
        credentials.findViewById(R.id.btn_login).performClick();

        DialogLoginError elsewhere = shown(DialogLoginError.class);
        elsewhere.findViewById(R.id.btn_reset_pass).performClick();
        homeStartedBy(credentials);
        assertEquals("1001", LoginUserInfo.getUserID(app));
    }

    @Test
    public void theFacebookAccountLogsIn() throws Exception {
        CredentialsFragmentActivity credentials = openCredentials(R.id.btn_landing_login);
        // No fields are typed; the account comes from the Facebook button alone, and 1001 is the
        // user id expected for it.
        credentials.findViewById(R.id.btn_facebook_login).performClick();

        homeStartedBy(credentials);
        assertEquals("1001", LoginUserInfo.getUserID(app));
    }

    @Test
    public void aSignedUpUserConfirmsTheMobileWithTheTextedCodeAndCanAskForTheEmailAgain() throws Exception {
        CredentialsFragmentActivity credentials = signUp("kim@example.com");
        credentials.findViewById(R.id.btn_resend_email).performClick();
        assertEquals("We sent the confirmation e-mail to kim@example.com again.",
                message(shown(DialogCommonSuccess.class), R.id.textview_error_message));
        // Each handled dialog is dismissed, so that a later wait on shown cannot be satisfied by
        // an earlier dialog of the same class that is still showing.
        ShadowDialog.getLatestDialog().dismiss();

        type(credentials, R.id.et_mobile_number, "501234567");
        credentials.findViewById(R.id.btn_send_code).performClick();
        assertTrue(Program.idleUntil(() -> credentials.findViewById(R.id.et_sms_code).isShown()));
        ShadowDialog.getLatestDialog().dismiss();

        // The wrong code is chosen so it never equals the real one: if the last texted code is
        // 000000 the test types 111111, and otherwise it types 000000.
        type(credentials, R.id.et_sms_code, "000000".equals(lastCode()) ? "111111" : "000000");
        credentials.findViewById(R.id.btn_verify_code).performClick();
        assertEquals("The code is not correct.", message(shown(DialogCommonError.class), R.id.textview_error_message));
        ShadowDialog.getLatestDialog().dismiss();

        type(credentials, R.id.et_sms_code, lastCode());
        credentials.findViewById(R.id.btn_verify_code).performClick();
        assertEquals("Your mobile number is confirmed.", message(shown(DialogCommonSuccess.class), R.id.textview_error_message));
        // Verification state "2" is the value LoginUserInfo holds once the mobile number is
        // confirmed.
        assertEquals("2", LoginUserInfo.getVerificationState(app));
    }

    private static String lastCode() throws Exception {
        // lastCode takes the newest message sent to that number and returns what follows its last
        // space, so "Your code is 482913" gives "482913". A message with no space is returned
        // whole, because lastIndexOf gives -1 and substring starts at 0.
        java.util.List<String> texts = Program.server().sent("971501234567");
        String text = texts.get(texts.size() - 1);
        return text.substring(text.lastIndexOf(' ') + 1);
    }
}
