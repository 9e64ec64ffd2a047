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
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.moretabs.MyInfoDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home's profile tab: the savings, their breakdown and the redemption history, and my info.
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
        assertTrue(String.valueOf(savings), savings >= 290);
        assertEquals("Jane Doe", ((TextView) home.findViewById(R.id.tv_profile_name)).getText().toString());

        home.findViewById(R.id.textview_saving_breakdown).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityBreakDownContainer.class.getName(), started.getComponent().getClassName());
        ActivityBreakDownContainer breakdown = Robolectric.buildActivity(ActivityBreakDownContainer.class, started).setup().get();
        assertTrue(Program.idleUntil(() -> ((TextView) breakdown.findViewById(R.id.tv_lifetime_savings)).getText().length() > 0
                && Program.shownTexts(breakdown.findViewById(R.id.recycler_savings_breakdown)).contains("Food & Drink")));

        ((ViewPager) breakdown.findViewById(R.id.pager_breakdown)).setCurrentItem(1);
        assertTrue(Program.idleUntil(() -> breakdown.findViewById(R.id.elv_redemption_history) != null
                && ((ExpandableListView) breakdown.findViewById(R.id.elv_redemption_history)).getExpandableListAdapter() != null));
        ExpandableListView history = breakdown.findViewById(R.id.elv_redemption_history);
        for (int group = 0; group < history.getExpandableListAdapter().getGroupCount(); group++) {
            history.expandGroup(group);
        }
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 8000);
        assertTrue(Program.shownTexts(history).toString(), Program.shownTexts(history).containsAll(java.util.Arrays.asList("Al Nafoorah", "Serenity Spa", "Star Cinemas")));

        // A redemption's card shows its reference number.
        for (int i = 0; i < history.getChildCount(); i++) {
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
        assertEquals("31 December 2027", ((TextView) myInfo.findViewById(R.id.tv_exipiry_valid_to_value)).getText().toString());

        ((EditText) myInfo.findViewById(R.id.edittexxt_mobile_no)).setText("");
        myInfo.findViewById(R.id.btn_update_my_info).performClick();
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogCommonError
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please enter your mobile number.")));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) myInfo.findViewById(R.id.edittexxt_mobile_no)).setText("971501234567");
        myInfo.findViewById(R.id.btn_update_my_info).performClick();
        assertTrue(Program.idleUntil(() -> !myInfo.isShowing() && "971501234567".equals(LoginUserInfo.getMobileNo(RuntimeEnvironment.getApplication()))));

        home.findViewById(R.id.tv_profile_my_info).performClick();
        assertEquals("971501234567", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittexxt_mobile_no)).getText().toString());
    }

    @Test
    public void aPlayerWhoHasNotAnsweredTheQuizIsAskedAndTheAnswersAreSent() throws Exception {
        // Lee has not answered the stand-in's two questions yet.
        HomeFragmentActivity home = Program.openHome("lee@example.com");
        home.findViewById(R.id.tv_tab_profile).performClick();
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogAskQuestionsExplanation));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ask_question).performClick();

        for (String[] answer : new String[][]{{"How often do you eat out?", "Every week"}, {"What do you most like to save on?", "Hotels and travel"}}) {
            assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogItemSelection
                    && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(answer[0])));
            Dialog question = ShadowDialog.getLatestDialog();
            android.widget.ListView options = question.findViewById(R.id.listview_items);
            View option = Program.findText(options, answer[1]);
            options.performItemClick(option, options.getPositionForView(option), 0);
            question.findViewById(R.id.btn_done).performClick();
        }
        // Both answers reached the stand-in: the player has answered, and the profile, loaded
        // again, does not ask again.
        Program.idle(500);
        long asked = ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof DialogAskQuestionsExplanation).count();
        androidx.viewpager.widget.PagerAdapter before = ((ViewPager) home.findViewById(R.id.pager_profile)).getAdapter();
        home.findViewById(R.id.tv_tab_home).performClick();
        home.findViewById(R.id.tv_tab_profile).performClick();
        assertTrue(Program.idleUntil(() -> ((ViewPager) home.findViewById(R.id.pager_profile)).getAdapter() != before));
        Program.idle(300);
        assertEquals(asked, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof DialogAskQuestionsExplanation).count());
    }
}
