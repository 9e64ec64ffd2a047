/*
 * Tests of an ENT hotel's detail screen, opened from the hotel listing: its offers and outlets,
 * offer redemption through the offer dialog's PIN keypad, and a booking inquiry. openPalmGrove
 * opens the listing, finds the hotel's row with hotelRow, and taps either the row or its price.
 * HotelDetailTest.follow then builds the activity that tap started. row lays out the detail list
 * through texts and climbs to the nearest clickable view, and redeem uses it to open
 * DialogOfferDetail and press the PIN digits. Dialogs are read back through
 * ShadowDialog.getLatestDialog, so each check sees the dialog shown most recently.
 */
package com.zalmefen.getaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.getaways.activites.ActivityBookingInquiry;
import com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail;
import com.zalmefen.getaways.dialoges.DialogENTHotelOutlets;
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert;
import com.zalmefen.getaways.dialoges.DialogOfferDetail;
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * An ENT hotel's detail, its offers, outlets and PIN redemption (G10), and its booking inquiry
 * (G11), from the hotel listing (Palm Grove Resort, whose merchant PIN is 4826 in the stand-in's
 * data).
 */
public class EntHotelDetailTest extends AppTest {

    /**
     * Keypad button ids indexed by digit: KEYS[d] is the button for d, which lets redeem turn a
     * PIN character c into KEYS[c - '0'].
     */
    private static final int[] KEYS = {R.id.pin_code_button_0, R.id.pin_code_button_1, R.id.pin_code_button_2, R.id.pin_code_button_3,
            R.id.pin_code_button_4, R.id.pin_code_button_5, R.id.pin_code_button_6, R.id.pin_code_button_7, R.id.pin_code_button_8,
            R.id.pin_code_button_9};

    @Test
    public void theHotelShowsItsOffersAndOutletsAndTheRightPinRedeemsAnOfferOnce() throws Exception {
        ActivityGetAwaysENTHotelDetail detail = openPalmGrove(false);
        List<String> texts = texts(detail);
        for (String shown : new String[]{"Palm Grove Resort", "Beach resort", "Jumeirah Beach Road, Jumeirah, Dubai", "Call", "Exclusive offers",
                "Stay three nights, pay two", "33% off", "How it works", "Offers", "Buy one spa treatment, get one free", "Buy one dinner, get one free"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The spa's offer is not valid at the resort; the spa, picked from the outlets, has it.
        assertTrue(Program.shownTexts(row(detail, "Buy one spa treatment, get one free")).contains("Not valid at this outlet"));
        // Tapping the address opens the outlets dialog, which is then read as the latest dialog.
        HotelDetailTest.tap(detail.findViewById(R.id.rvHotelDetail), "Jumeirah Beach Road, Jumeirah, Dubai");
        Dialog outlets = ShadowDialog.getLatestDialog();
        assertTrue(outlets instanceof DialogENTHotelOutlets);
        // The outlets list is measured at exactly 1080 wide and at most 2000 high, then laid out,
        // so its rows exist before their texts are read.
        outlets.findViewById(R.id.rcvw_other_location).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        outlets.findViewById(R.id.rcvw_other_location).layout(0, 0, 1080, 2000);
        assertTrue(Program.shownTexts(outlets.getWindow().getDecorView()).contains("2 Outlets"));
        HotelDetailTest.tap(outlets.findViewById(R.id.rcvw_other_location), "Palm Grove Spa, Palm Jumeirah");
        // Picking the spa outlet replaces the address and rebinds the offers. row is looked up
        // again on each poll, so the rebuilt list is searched every time.
        assertTrue(Program.idleUntil(() -> texts(detail).contains("The Crescent, Palm Jumeirah, Dubai")
                && row(detail, "Buy one spa treatment, get one free") != null));
        assertFalse(Program.shownTexts(row(detail, "Buy one spa treatment, get one free")).contains("Not valid at this outlet"));

        // The dinner with the merchant's PIN: its reference code, then the offer shows as used,
        // and opened again it takes no PIN.
        Dialog redemption = redeem(detail, "Buy one dinner, get one free", "4826");
        // The right PIN makes the reference container visible, and the code shown in it starts
        // with R.
        assertTrue(Program.idleUntil(() -> redemption.findViewById(R.id.ll_redeem_ref_container).isShown()));
        assertTrue(((TextView) redemption.findViewById(R.id.tv_refernce_code)).getText().toString().startsWith("R"));
        // btn_redeem confirms the redemption. The offer's row then shows ivOfferLocked, which is
        // polled because the row is rebound.
        redemption.findViewById(R.id.btn_redeem).performClick();
        assertTrue(Program.idleUntil(() -> row(detail, "Buy one dinner, get one free") != null
                && row(detail, "Buy one dinner, get one free").findViewById(R.id.ivOfferLocked).isShown()));
        row(detail, "Buy one dinner, get one free").performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // A DialogOfferDetail other than the first one shows that the tap opened a fresh dialog,
        // and in it the PIN boxes are gone.
        assertTrue(again instanceof DialogOfferDetail && again != redemption);
        assertEquals(View.GONE, again.findViewById(R.id.pin_code_round_view).getVisibility());
    }

    @Test
    public void aWrongPinShowsTheCodesError() throws Exception {
        ActivityGetAwaysENTHotelDetail detail = openPalmGrove(false);
        // 1111 is not the merchant's PIN, so the redemption is refused with an alert carrying the
        // PIN error.
        Dialog redemption = redeem(detail, "Stay three nights, pay two", "1111");
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogGetAwayAlert
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The merchant PIN is not correct. Please ask the merchant to enter it again.")));
        // With the PIN refused, the reference container stays hidden.
        assertEquals(View.GONE, redemption.findViewById(R.id.ll_redeem_ref_container).getVisibility());
    }

    @Test
    public void aBookingInquiryAsksForAnEmptyFieldAndSendsAFilledOne() throws Exception {
        // The price tap opens the detail with the inquiry form to follow. The detail itself is not
        // needed here.
        openPalmGrove(true);
        ActivityBookingInquiry inquiry = HotelDetailTest.follow(ActivityBookingInquiry.class);
        List<String> texts = HotelDetailTest.screenTexts(inquiry);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Booking inquiry", "Stay three nights, pay two",
                "The best available rate", "2 adults, 0 children in 1 room(s)", "Inquire rates")));
        ((TextView) inquiry.findViewById(R.id.etEmail)).setText("jane@example.com");
        ((TextView) inquiry.findViewById(R.id.etPhone)).setText("+971 50 000 0000");
        // Email and phone are filled but the name is empty, so submitting shows the name alert
        // instead of sending.
        inquiry.findViewById(R.id.tvSubmit).performClick();
        assertTrue(Program.idleUntil(() -> alertShows("Please enter your name.")));

        // btnOk dismisses the alert, then the name is filled and the form is submitted again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        ((TextView) inquiry.findViewById(R.id.etName)).setText("Jane");
        inquiry.findViewById(R.id.tvSubmit).performClick();
        assertTrue(Program.idleUntil(() -> alertShows("Inquiry sent")));
        // The second shown text of the success alert is its message, which names the sender and
        // the hotel.
        assertTrue(Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1)
                .startsWith("Thank you, Jane. Palm Grove Resort will answer your inquiry"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // OK on the success alert finishes the inquiry screen.
        assertTrue(inquiry.isFinishing());
    }

    /**
     * Palm Grove Resort's detail, opened from its row of the hotel listing: a tap on the row, or on
     * its price, which opens the detail with the inquiry form (the next screen to follow).
     */
    static ActivityGetAwaysENTHotelDetail openPalmGrove(boolean inquiry) throws Exception {
        ActivityGetAwaysHotelListing listing = HotelListingTest.openListing();
        // Laying out the listing first makes its rows exist before the hotel's row is searched
        // for.
        HotelListingTest.texts(listing);
        View row = hotelRow(listing.findViewById(R.id.rvHotelList), "Palm Grove Resort");
        (inquiry ? row.findViewById(R.id.tvPrice) : row).performClick();
        ActivityGetAwaysENTHotelDetail detail = HotelDetailTest.follow(ActivityGetAwaysENTHotelDetail.class);
        assertTrue(Program.idleUntil(() -> texts(detail).contains("Stay three nights, pay two")));
        return detail;
    }

    /** The listing's row (not its exclusive offer's tile) that shows the hotel. */
    private static View hotelRow(View under, String hotel) {
        // The recursion stops at every lyHotel view: one showing the hotel is returned, and any
        // other ends its branch with null. So only an lyHotel view is ever returned.
        if (under.getId() == R.id.lyHotel) return Program.shownTexts(under).contains(hotel) ? under : null;
        // Depth-first over the children, and the first match wins. For a leaf view the instanceof
        // test ends the loop at once.
        for (int i = 0; under instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) under).getChildCount(); i++) {
            View row = hotelRow(((android.view.ViewGroup) under).getChildAt(i), hotel);
            if (row != null) return row;
        }
        return null;
    }

    /** Taps the offer, then its PIN boxes, and types the PIN on the keypad. */
    private static Dialog redeem(ActivityGetAwaysENTHotelDetail detail, String offer, String pin) {
        row(detail, offer).performClick();
        Dialog redemption = ShadowDialog.getLatestDialog();
        assertTrue(redemption instanceof DialogOfferDetail);
        // The PIN boxes are tapped before any keypad digit is pressed.
        redemption.findViewById(R.id.pin_code_round_view).performClick();
        // Each PIN character must be a digit. For "12" this presses KEYS[1] and then KEYS[2].
        for (char digit : pin.toCharArray()) redemption.findViewById(KEYS[digit - '0']).performClick();
        return redemption;
    }

    /**
     * True only when the latest dialog is a DialogGetAwayAlert whose shown texts include the given
     * text. It is meant for polling with idleUntil.
     */
    private static boolean alertShows(String text) {
        return ShadowDialog.getLatestDialog() instanceof DialogGetAwayAlert
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** The offer's row (the view that takes its taps). */
    private static View row(ActivityGetAwaysENTHotelDetail detail, String offer) {
        texts(detail);
        View view = Program.findText(detail.findViewById(R.id.rvHotelDetail), offer);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The detail's texts, its list laid out tall enough to hold every section. */
    static List<String> texts(ActivityGetAwaysENTHotelDetail detail) {
        RecyclerView list = detail.findViewById(R.id.rvHotelDetail);
        // The list is laid out 12000 pixels tall, because the detail has many sections and the
        // offers near its end must be laid out to be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 12000);
        return Program.shownTexts(list);
    }
}
