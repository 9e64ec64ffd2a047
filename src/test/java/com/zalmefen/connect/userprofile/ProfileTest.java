/*
 * Tests the profile tab of the home. They cover the year's savings total and the breakdown screen
 * with its redemption history, the my-info dialog's mobile-number check and save, and the quiz
 * shown to a player who has not answered. They also cover creating and resetting the PIN through a
 * four-box dialog and the picture picked from the gallery. Most steps click a view, then read
 * ShadowDialog.getLatestDialog or the next started intent, and poll with Program.idleUntil for
 * asynchronous loads.
 */
package com.zalmefen.connect.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.dialoges.DialogAskQuestionsExplanation;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogItemSelection;
import com.zalmefen.connect.dialoges.RestPinDialog;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.moretabs.MyInfoDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home's profile tab: the savings, their breakdown and the redemption history, my info, the
 * app's PIN and the profile picture.
 */
public class ProfileTest extends AppTest {

    @Test
    public void theProfileShowsTheYearsSavingsAndTheBreakdownOpensOnTheRecordedRedemptions() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        home.findViewById(R.id.tv_tab_profile).performClick();
        assertTrue(Program.idleUntil(() -> home.findViewById(R.id.textview_total_saving_profile_value) != null
                && ((TextView) home.findViewById(R.id.textview_total_saving_profile_value)).getText().length() > 0));
        // Jane's redemptions of this year in the stand-in's data saved 130 and 160; the tests may
        // have redeemed more.
        int savings = Integer.parseInt(((TextView) home.findViewById(R.id.textview_total_saving_profile_value)).getText().toString().replace(",", ""));
        // Thousands separators are stripped before parsing, for example "1,290" becomes 1290; the
        // total must be at least 130 + 160 = 290, and the value is also the failure message.
        assertTrue(String.valueOf(savings), savings >= 290);
        assertEquals("Jane Doe", ((TextView) home.findViewById(R.id.tv_profile_name)).getText().toString());

        home.findViewById(R.id.textview_saving_breakdown).performClick();
        // The breakdown link starts ActivityBreakDownContainer, which is then built from that same
        // intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityBreakDownContainer.class.getName(), started.getComponent().getClassName());
        ActivityBreakDownContainer breakdown = Robolectric.buildActivity(ActivityBreakDownContainer.class, started).setup().get();
        // Both the lifetime total and the category list must have loaded before the pager is
        // switched.
        assertTrue(Program.idleUntil(() -> ((TextView) breakdown.findViewById(R.id.tv_lifetime_savings)).getText().length() > 0
                && Program.shownTexts(breakdown.findViewById(R.id.recycler_savings_breakdown)).contains("Food & Drink")));

        ((ViewPager) breakdown.findViewById(R.id.pager_breakdown)).setCurrentItem(1);
        assertTrue(Program.idleUntil(() -> breakdown.findViewById(R.id.elv_redemption_history) != null
                && ((ExpandableListView) breakdown.findViewById(R.id.elv_redemption_history)).getExpandableListAdapter() != null));
        ExpandableListView history = breakdown.findViewById(R.id.elv_redemption_history);
        // Every group is expanded so that all redemptions become rows, and the 8000-pixel layout
        // below creates their views.
        for (int group = 0; group < history.getExpandableListAdapter().getGroupCount(); group++) {
            history.expandGroup(group);
        }
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 8000);
        assertTrue(Program.shownTexts(history).toString(), Program.shownTexts(history).containsAll(java.util.Arrays.asList("Al Nafoorah", "Serenity Spa", "Star Cinemas")));

        // A redemption's card shows its reference number.
        for (int i = 0; i < history.getChildCount(); i++) {
            // Clicks the share button only on the card that shows the named merchant; the dialog
            // it opens must show the reference number.
            if (Program.shownTexts(history.getChildAt(i)).contains("Serenity Spa")) history.getChildAt(i).findViewById(R.id.share_btn).performClick();
        }
        assertTrue(Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("R448838"));
    }

    @Test
    public void myInfoRefusesAnEmptyMobileNumberThenSavesTheNewOneAndShowsItAgain() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        home.findViewById(R.id.tv_tab_profile).performClick();
        home.findViewById(R.id.tv_profile_my_info).performClick();
        Dialog myInfo = ShadowDialog.getLatestDialog();
        assertTrue(myInfo instanceof MyInfoDialog);
        // The expiry field shows the membership's validity date.
        assertEquals("31 December 2027", ((TextView) myInfo.findViewById(R.id.tv_exipiry_valid_to_value)).getText().toString());

        ((EditText) myInfo.findViewById(R.id.edittexxt_mobile_no)).setText("");
        // An empty mobile number must be refused with an error dialog; it is dismissed so that the
        // next getLatestDialog check is not confused by it.
        myInfo.findViewById(R.id.btn_update_my_info).performClick();
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogCommonError
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please enter your mobile number.")));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) myInfo.findViewById(R.id.edittexxt_mobile_no)).setText("971501234567");
        myInfo.findViewById(R.id.btn_update_my_info).performClick();
        // A valid number closes the dialog and is stored in LoginUserInfo.
        assertTrue(Program.idleUntil(() -> !myInfo.isShowing() && "971501234567".equals(LoginUserInfo.getMobileNo(RuntimeEnvironment.getApplication()))));

        home.findViewById(R.id.tv_profile_my_info).performClick();
        // Reopening my info must show the saved number, not the old one.
        assertEquals("971501234567", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittexxt_mobile_no)).getText().toString());
    }

    @Test
    public void aPlayerWhoHasNotAnsweredTheQuizIsAskedAndTheAnswersAreSent() throws Exception {
        // Lee has not answered the stand-in's two questions yet.
        HomeFragmentActivity home = Program.openHome("lee@example.com");
        home.findViewById(R.id.tv_tab_profile).performClick();
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogAskQuestionsExplanation));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ask_question).performClick();

        // Each pair holds a question's text and the option to choose; the loop waits for the
        // selection dialog showing that question before answering.
        for (String[] answer : new String[][]{{"How often do you eat out?", "Every week"}, {"What do you most like to save on?", "Hotels and travel"}}) {
            assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogItemSelection
                    && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(answer[0])));
            Dialog question = ShadowDialog.getLatestDialog();
            android.widget.ListView options = question.findViewById(R.id.listview_items);
            View option = Program.findText(options, answer[1]);
            // performItemClick needs the option's position in the list, which getPositionForView
            // gives from the found row.
            options.performItemClick(option, options.getPositionForView(option), 0);
            question.findViewById(R.id.btn_done).performClick();
        }
        // Both answers reached the stand-in: the player has answered, and the profile, loaded
        // again, does not ask again.
        Program.idle(500);
        // Counts the explanation dialogs shown so far, as the baseline for the check after the
        // profile reloads.
        long asked = ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof DialogAskQuestionsExplanation).count();
        androidx.viewpager.widget.PagerAdapter before = ((ViewPager) home.findViewById(R.id.pager_profile)).getAdapter();
        home.findViewById(R.id.tv_tab_home).performClick();
        home.findViewById(R.id.tv_tab_profile).performClick();
        // Leaving and reopening the profile gives its pager a new adapter; waiting for that change
        // shows the profile really loaded again.
        assertTrue(Program.idleUntil(() -> ((ViewPager) home.findViewById(R.id.pager_profile)).getAdapter() != before));
        Program.idle(300);
        // No further explanation dialog may have appeared after the reload.
        assertEquals(asked, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof DialogAskQuestionsExplanation).count());
    }

    @Test
    public void theAppPinIsCreatedAndResetWithTwoMatchingEntriesAndTwoDifferentOnesAreRefused() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        home.findViewById(R.id.tv_tab_profile).performClick();
        TextView pinItem = home.findViewById(R.id.tv_profile_pin);
        // With no PIN stored, the item offers to create one; after a PIN is saved it offers a
        // reset.
        assertEquals("Create PIN", pinItem.getText().toString());
        enterPin(home, "1234", "1234");
        assertEquals("1234", LoginUserInfo.getLoginUserPin(home));
        assertEquals("Reset PIN", pinItem.getText().toString());

        enterPin(home, "5678", "5678");
        assertEquals("5678", LoginUserInfo.getLoginUserPin(home));

        // Two different entries must show the mismatch error, leave the PIN dialog open and keep
        // the stored PIN unchanged.
        Dialog pin = enterPin(home, "1111", "2222");
        String mismatch = RuntimeEnvironment.getApplication().getString(R.string.pin_mismatched);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogCommonError
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(mismatch));
        assertTrue(pin.isShowing());
        assertEquals("5678", LoginUserInfo.getLoginUserPin(home));
    }

    /** Opens the PIN dialog from the profile and types the two entries in its four boxes. */
    private static Dialog enterPin(HomeFragmentActivity home, String first, String second) {
        home.findViewById(R.id.tv_profile_pin).performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin instanceof RestPinDialog);
        // Both entries go into the same four boxes in turn, one character per box; substring(i, i
        // + 1) takes the i-th character, so each entry needs at least four characters.
        int[] boxes = {R.id.edittext_first_code_no_redeem, R.id.edittext_sec_code_no_redeem, R.id.edittext_third_code_no_redeem, R.id.edittext_fourth_code_no_redeem};
        for (String entry : new String[]{first, second}) {
            for (int i = 0; i < 4; i++) ((EditText) pin.findViewById(boxes[i])).setText(entry.substring(i, i + 1));
        }
        return pin;
    }

    @Test
    public void aPictureChosenFromTheGalleryShowsAsTheProfilePicture() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        home.findViewById(R.id.tv_tab_profile).performClick();
        home.findViewById(R.id.iv_profile_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_image_from_gallry).performClick();
        // Choosing the gallery starts an ACTION_PICK activity for a result, which is captured here
        // so that its answer can be returned.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // The gallery's answer: one of its pictures, a 360 x 240 red one.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(360, 240, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/7");
        // Registering the PNG under the URI makes the app's content resolver return these bytes
        // when it opens the picked picture.
        shadowOf(home.getBaseContext().getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(png.toByteArray()));
        // The result is delivered to the same request intent, so the activity's result handler
        // treats it as the pick's answer.
        shadowOf(home).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(uri));

        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) home.findViewById(R.id.iv_profile_picture)).getDrawable()).getBitmap();
        // The shown bitmap is 720 pixels wide, twice the 360-pixel source, and its pixel at (360,
        // 240) must still be red.
        assertEquals(720, shown.getWidth());
        assertEquals(android.graphics.Color.RED, shown.getPixel(360, 240));
    }
}
