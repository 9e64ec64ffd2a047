/*
 * Opens the restaurants category as an account that has no demographics yet, and waits for
 * DialogDemographicsInfo to show. Processing the form with its fields as they arrive must show a
 * DialogCommonError with the required-fields text. After the birth date, nationality and gender
 * are filled in, processing must close the form, store "1" as the demographics flag and leave no
 * error dialog showing.
 */
package com.zalmefen.connect.dialoges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.offerstabs.OffersTabTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The demographics form, which the stored settings ask for before the offers of a category.
 */
public class DemographicsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theFormRefusesAnEmptyFieldThenSavesAndLetsTheUserOn() throws Exception {
        // Omar has not given his details yet; the stand-in's settings ask for them before a
        // category's offers.
        HomeFragmentActivity home = Program.openHome("omar@example.com");
        OffersTabTest.openRestaurants(home);

        // The form is looked for among all shown dialogs, not only the latest, because another
        // dialog may open after it.
        assertTrue(Program.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof DialogDemographicsInfo && shown.isShowing())));
        Dialog form = ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof DialogDemographicsInfo).findFirst().get();
        // The stored birth date shows, in the form the picker reads.
        assertEquals("12/04/1990", ((TextView) form.findViewById(R.id.tv_dob)).getText().toString());
        form.findViewById(R.id.btn_process).performClick();
        String refusal = app.getString(R.string.please_fill_required_fields);
        // The refusal text is read from resources and searched for among the texts visible in the
        // error dialog's window.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogCommonError
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(refusal));
        // The error is dismissed so that it cannot satisfy the final check on the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        ((TextView) form.findViewById(R.id.tv_dob)).setText("12/04/1990");
        ((TextView) form.findViewById(R.id.tv_nationality)).setText("United Arab Emirates");
        ((TextView) form.findViewById(R.id.tv_gender)).setText("Female");
        // With all three fields set, processing again is expected to succeed.
        form.findViewById(R.id.btn_process).performClick();

        assertTrue(Program.idleUntil(() -> !form.isShowing()));
        // "1" is the value LoginUserInfo holds once the form has been accepted.
        assertEquals("1", LoginUserInfo.getIsDemographicsVerified(app));
        // This fails only when the latest dialog is an error dialog that is still showing; any
        // other dialog passes.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogCommonError && ShadowDialog.getLatestDialog().isShowing());
    }
}
