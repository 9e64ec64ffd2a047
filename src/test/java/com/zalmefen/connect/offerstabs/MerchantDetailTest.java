/*
 * Robolectric tests of a merchant's detail screen and of redeeming its offers. openPizzaPiazza
 * goes from a home, through the Food & Drink offers, to a tapped outlet, and builds
 * ActivityMerchentDetailContainer from the intent that tap starts; it stores home and merchant in
 * fields that the tests and helpers share. Offers are reached by laying the list out tall
 * (rowShowing), tapping a row and driving the OfferDetailPopup: its PIN keypad, its redeem button
 * and the dialogs that follow. Other tests cover buy-back with smiles, the cart page of a locked
 * offer, offline storage and later sync, favourites, and the hotel booking form, which is built by
 * openPalmGrandsBookingForm with fillGuestAndStay, choose and pickDate.
 */
package com.zalmefen.connect.offerstabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.customlibs.recyclerviewpager.PullZoomRecyclerView;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.models.ModelRedeemptionValues;
import com.zalmefen.connect.utils.ThreadSyncOfflineRedeemptions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The merchant's detail, opened from a Pizza Piazza outlet in the offers of Food & Drink, and the
 * redemption of its offers with the merchant's PIN (7262 in the stand-in's data).
 */
public class MerchantDetailTest extends AppTest {

    /**
     * The accepted merchant PIN; redeem types it digit by digit, and a different code such as 1111
     * is refused.
     */
    private static final String PIN = "7262";

    /**
     * Set by the open helpers and replaced when a test opens the merchant again; offersList reads
     * it, so a merchant must be open before any helper that lists offers.
     */
    private ActivityMerchentDetailContainer merchant;
    private HomeFragmentActivity home;

    private void openPizzaPiazza() throws Exception {
        // The default user, whose smiles balance the buy-back test relies on.
        openPizzaPiazza("jane@example.com");
    }

    /** From the user's home, the Food & Drink offers, a tap on a Pizza Piazza outlet, its detail. */
    private void openPizzaPiazza(String email) throws Exception {
        home = Program.openHome(email);
        // The outlets list lives in the first pager page, found by the tag a ViewPager fragment
        // adapter gives it: android:switcher:<pager id>:0.
        FragmentContainerOffersTab offers = OffersTabTest.openRestaurants(home);
        RecyclerView list = offers.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_offers_tabs + ":0")
                .getView().findViewById(R.id.recycler_outlets);
        assertTrue(Program.idleUntil(() -> rowShowing(list, "Pizza Piazza") != null));
        OffersTabTest.tap(list, rowShowing(list, "Pizza Piazza"));
        // Robolectric records the started intent without running it, so the detail activity is
        // built and set up from that intent by hand.
        Intent started = shadowOf(home).getNextStartedActivity();
        merchant = Robolectric.buildActivity(ActivityMerchentDetailContainer.class, started).setup().get();
        // Offers load after the activity is set up, so the open only returns once the first known
        // offer row is shown.
        assertTrue(Program.idleUntil(() -> rowShowing(offersList(), "Buy one, get one free") != null));
    }

    private RecyclerView offersList() {
        // The offers list is wrapped in PullZoomRecyclerView; the rows live in its inner
        // RecyclerView.
        return ((PullZoomRecyclerView) merchant.findViewById(R.id.recycler_merchant_offers)).getRecyclerView();
    }

    /** Lays the list out tall enough for every row and returns the row that shows this text. */
    private static View rowShowing(RecyclerView list, String text) {
        // Measuring exactly 1080 by 8000 pixels makes the RecyclerView bind rows far down the
        // list; without it, an offer below the visible area has no child view and the search
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first child whose shown texts include this text as a whole entry, or
            // null; it lays the list out again on every call, because reloads replace the
            // children.
            if (Program.shownTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the offer, then types the PIN on the popup's keypad. */
    private Dialog redeem(String offer, String pin) throws Exception {
        Dialog popup = openOffer(offer);
        // Index i holds the button for digit i, so digit - '0' picks the key; any character other
        // than 0-9 falls outside the array and throws.
        int[] keys = {R.id.view_pin_button_0, R.id.view_pin_button_1, R.id.view_pin_button_2, R.id.view_pin_button_3, R.id.view_pin_button_4,
                R.id.view_pin_button_5, R.id.view_pin_button_6, R.id.view_pin_button_7, R.id.view_pin_button_8, R.id.view_pin_button_9};
        for (char digit : pin.toCharArray()) {
            popup.findViewById(keys[digit - '0']).performClick();
        }
        // The popup is returned so callers can check what it shows after the last key.
        return popup;
    }

    /** The header's switch to the delivery list, until its offer shows. */
    private void showDelivery() throws Exception {
        // The delivery switch sits in the list's header, so it is found through offersList rather
        // than the activity.
        offersList().findViewById(R.id.tv_delivery_offers).performClick();
        assertTrue(Program.idleUntil(() -> rowShowing(offersList(), "Delivery: buy one, get one free") != null));
    }

    @Test
    public void theMerchantShowsItsOutletAttributesLinksOffersAndDeliveryMenu() throws Exception {
        openPizzaPiazza();
        List<String> texts = Program.shownTexts(offersList());
        // The header must show the tabs, the cuisine, the area, the amenities title, the contact
        // email and site, and the menu title together.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Offers", "Outlets", "Italian", "Downtown Dubai",
                "Amenities", "hello@pizzapiazza.example", "https://pizzapiazza.example", "Menu")));
        assertEquals("Pizza Piazza", ((com.zalmefen.connect.models.ModelOutletItem) merchant.getIntent()
                .getParcelableExtra(ActivityMerchentDetailContainer.EXTRA_OUTLET)).getMerchant().getName());
        // Six amenities: five show until view more shows the rest.
        assertEquals(5, ((RecyclerView) offersList().findViewById(R.id.recycler_attributes)).getAdapter().getItemCount());
        // View more expands the amenities; the wait needs the section present and the adapter
        // grown to all 6.
        offersList().findViewById(R.id.iv_view_more).performClick();
        assertTrue(Program.idleUntil(() -> rowShowing(offersList(), "Amenities") != null
                && ((RecyclerView) offersList().findViewById(R.id.recycler_attributes)).getAdapter().getItemCount() == 6));

        // The delivery offer is absent from the dine-in list until the switch is used.
        assertEquals(null, rowShowing(offersList(), "Delivery: buy one, get one free"));
        showDelivery();
        assertTrue(Program.shownTexts(offersList()).containsAll(java.util.Arrays.asList("Pizzas", "Margherita", "AED 45")));
        // Switching back to dine-in must bring the header's amenities section back.
        offersList().findViewById(R.id.tv_dine_in_offers).performClick();
        assertTrue(Program.idleUntil(() -> rowShowing(offersList(), "Amenities") != null));

        // The popup says why an offer of another outlet can't be used here, or until when it can.
        Dialog popup = openOffer("New: buy one, get one free");
        // An offer that belongs to another outlet shows this validity text and hides the PIN pad.
        assertEquals("Not valid at this outlet", validityShown(popup));
        assertEquals(View.GONE, popup.findViewById(R.id.pin_code_round_view).getVisibility());
        popup.dismiss();
        // A usable offer's validity must read as a day number, a month word and a four-digit year
        // after Valid until.
        assertTrue(validityShown(openOffer("Buy one, get one free")).matches("Valid until \\d+ \\w+ \\d{4}"));
    }

    /**
     * Taps the offer's row and waits until the newest dialog is an OfferDetailPopup that is
     * showing.
     */
    private Dialog openOffer(String offer) throws Exception {
        OffersTabTest.tap(offersList(), rowShowing(offersList(), offer));
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OfferDetailPopup && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private static String validityShown(Dialog popup) {
        TextView validity = popup.findViewById(R.id.tv_offer_validity);
        // Returns null when the validity view is hidden, so a hidden view cannot pass as an empty
        // text.
        return validity.isShown() ? validity.getText().toString() : null;
    }

    @Test
    public void theRightPinRedeemsTheOfferAndSmilesBuyItBackWhileTheyLast() throws Exception {
        openPizzaPiazza();
        // The first redemption marks the offer used, which is what offers the buy-back on its row.
        redeemAndClose("Buy one, get one free");

        // Used now: Jane's 1500 smiles buy it back (1400), and it may be used again.
        assertTrue(Program.idleUntil(() -> buyBackShown("Buy one, get one free")));
        OffersTabTest.tap(offersList(), rowShowing(offersList(), "Buy one, get one free"));
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogBuyBackOffer));
        // The buy-back dialog's smiles button must lead to the success dialog, whose close icon
        // returns to the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy_offer_by_smiles).performClick();
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogBuyBackOfferSuccess));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close_buy_back).performClick();
        // The row must come back without the buy-back panel, which means the bought-back offer can
        // be redeemed again.
        assertTrue(Program.idleUntil(() -> rowShowing(offersList(), "Buy one, get one free") != null && !buyBackShown("Buy one, get one free")));

        // Used again: the 100 smiles left don't buy it back.
        redeemAndClose("Buy one, get one free");
        assertTrue(Program.idleUntil(() -> buyBackShown("Buy one, get one free")));
        OffersTabTest.tap(offersList(), rowShowing(offersList(), "Buy one, get one free"));
        // With too few smiles the tap opens the no-balance dialog instead of the purchase.
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogBuyBackOfferNoBalance));
    }

    /** Redeems the offer with the right PIN and closes the savings shown. */
    private void redeemAndClose(String offer) throws Exception {
        // Types the correct PIN, waits for the reference container that accepting it shows, then
        // confirms with btn_redeem.
        Dialog popup = redeem(offer, PIN);
        assertTrue(Program.idleUntil(() -> popup.findViewById(R.id.ll_redeem_ref_container).isShown()));
        popup.findViewById(R.id.btn_redeem).performClick();
        // Confirming must end in the savings dialog, which is dismissed before the caller taps the
        // list again.
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SavingCongratulationDialog));
        ShadowDialog.getLatestDialog().dismiss();
    }

    private boolean buyBackShown(String offer) {
        View row = rowShowing(offersList(), offer);
        // A row that is not laid out counts as no buy-back.
        return row != null && row.findViewById(R.id.rl_offer_buy_back).isShown();
    }

    @Test
    public void aProspectBuysALockedOfferOnTheCartPageWhichTakesNoPayment() throws Exception {
        // This user gets a locked offer, so the popup's button leads to buying rather than to the
        // PIN pad.
        openPizzaPiazza("lee@example.com");
        // Sharing offers is switched off (IS_SHARING_ENABLED): the bar's share button does nothing.
        assertTrue(!merchant.findViewById(R.id.btn_share_offers).hasOnClickListeners());
        OffersTabTest.tap(offersList(), rowShowing(offersList(), "Buy one, get one free"));
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OfferDetailPopup));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.findViewById(R.id.btn_redeem).isShown());
        popup.findViewById(R.id.btn_redeem).performClick();
        // Redeem on a locked offer opens DialogBuyProduct; choosing there opens the events web
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zalmefen.connect.dialoges.DialogBuyProduct);
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_choose).performClick();

        // The cart page of the product that holds Pizza Piazza's offers: the stand-in's billing,
        // whose Pay takes no payment.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zalmefen.connect.dialoges.DialogWebViewEventsHandler);
        android.webkit.WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview_dialog_events);
        String cart = shadowOf(page).getLastLoadedUrl();
        // The cart must be on Program.server's address under /shop/cart with product_id=501.
        assertTrue(cart, cart.startsWith(Program.server().address() + "/shop/cart?") && cart.contains("product_id=501"));
        // The page is fetched directly with URL.openStream; try-with-resources closes the stream
        // even when an assertion fails.
        try (java.io.InputStream in = new java.net.URL(cart).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Dubai membership") && html.contains("/shop/cart/pay"));
        }
    }

    @Test
    public void aWrongPinShowsTheCodesError() throws Exception {
        openPizzaPiazza();
        showDelivery();
        // A wrong PIN on the delivery offer must bring a DialogCommonError carrying the app's
        // invalid_merchent_pin string.
        Dialog popup = redeem("Delivery: buy one, get one free", "1111");
        String refusal = RuntimeEnvironment.getApplication().getString(R.string.invalid_merchent_pin);
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.zalmefen.connect.dialoges.DialogCommonError
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(refusal)));
        // The reference container stays GONE, so nothing was redeemed.
        assertEquals(View.GONE, popup.findViewById(R.id.ll_redeem_ref_container).getVisibility());
    }

    @Test
    public void offlineADeliveryOfferIsStoredAndTheSyncSendsItLater() throws Exception {
        openPizzaPiazza();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline step.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        showDelivery();
        // A null active network makes the app see no connection, so the redemption is stored
        // locally instead of sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        redeem("Delivery: buy one, get one free", PIN);
        // The database object is initialised before getAllObjects so the query has a database to
        // read.
        EntertainerDatabaseHandler.intialiseDBObject(RuntimeEnvironment.getApplication());
        // Exactly one stored redemption is expected.
        assertEquals(1, EntertainerDatabaseHandler.getAllObjects(ModelRedeemptionValues.class).size());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, the sync thread must send the stored redemption and empty the
        // table.
        new ThreadSyncOfflineRedeemptions(RuntimeEnvironment.getApplication(), null).start();
        assertTrue(Program.idleUntil(() -> EntertainerDatabaseHandler.getAllObjects(ModelRedeemptionValues.class).isEmpty()));
    }

    @Test
    public void aFavouriteMerchantIsListedInTheFavouritesTabUntilItIsUnmarked() throws Exception {
        openPizzaPiazza();
        // The favourite icon toggles its selected state on click.
        merchant.findViewById(R.id.iv_favourite).performClick();
        assertTrue(merchant.findViewById(R.id.iv_favourite).isSelected());
        // The merchant is finished so the home's favourites tab is used next.
        merchant.finish();

        home.findViewById(R.id.tv_tab_favourites).performClick();
        // The favourites list may not exist until its tab has loaded, hence the null check inside
        // the wait.
        assertTrue(Program.idleUntil(() -> home.findViewById(R.id.recycler_favourites) != null
                && Program.shownTexts(home.findViewById(R.id.ll_favourites)).contains("Pizza Piazza")));
        RecyclerView favourites = home.findViewById(R.id.recycler_favourites);
        // Opening the favourite again must show the icon still selected; the click after that
        // unmarks it.
        OffersTabTest.tap(favourites, favourites.getChildAt(0));
        Intent started = shadowOf(home).getNextStartedActivity();
        merchant = Robolectric.buildActivity(ActivityMerchentDetailContainer.class, started).setup().get();
        assertTrue(merchant.findViewById(R.id.iv_favourite).isSelected());
        merchant.findViewById(R.id.iv_favourite).performClick();

        // Switching to home and back reloads the favourites, which must then show the empty state.
        home.findViewById(R.id.tv_tab_home).performClick();
        home.findViewById(R.id.tv_tab_favourites).performClick();
        assertTrue(Program.idleUntil(() -> home.findViewById(R.id.tv_no_favourites).isShown()));
    }

    @Test
    public void aHotelsBookingRequestRefusesAnEmptyFieldThenSendsTheFilledForm() throws Exception {
        Dialog form = openPalmGrandsBookingForm();

        // Submitting the empty form must show DialogCommonError with the
        // please_fill_required_fields string.
        form.findViewById(R.id.btn_submit).performClick();
        String refusal = RuntimeEnvironment.getApplication().getString(R.string.please_fill_required_fields);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zalmefen.connect.dialoges.DialogCommonError
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(refusal));
        // The error is dismissed before the form is filled, so the next newest-dialog check sees
        // only the submit result.
        ShadowDialog.getLatestDialog().dismiss();

        fillGuestAndStay(form);
        ((android.widget.TextView) form.findViewById(R.id.tvno_of_guest_children_text)).setText("0");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(Program.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.zalmefen.connect.dialoges.DialogCommonSuccess));
        // A successful submit shows DialogCommonSuccess and closes the form.
        assertTrue(!form.isShowing());
    }

    @Test
    public void aHotelsBookingRequestForTwoChildrenWithOnlyOneAgeChosenIsRefused() throws Exception {
        Dialog form = openPalmGrandsBookingForm();

        fillGuestAndStay(form);
        form.findViewById(R.id.tvno_of_guest_children_text).performClick();
        // Choosing 2 children adds two age rows; only the first gets an age (7), which leaves the
        // second empty.
        choose("2");
        android.widget.LinearLayout ages = form.findViewById(R.id.ll_ages_container);
        assertEquals(2, ages.getChildCount());
        ages.getChildAt(0).findViewById(R.id.tv_child).performClick();
        choose("7");

        form.findViewById(R.id.btn_submit).performClick();
        String refusal = RuntimeEnvironment.getApplication().getString(R.string.please_fill_required_fields);
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof com.zalmefen.connect.dialoges.DialogCommonError
                && Program.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(refusal));
        // After 500 ms there must still be no success dialog, so the refusal is not followed by a
        // send.
        Program.idle(500);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(shown -> shown instanceof com.zalmefen.connect.dialoges.DialogCommonSuccess));
        assertTrue(form.isShowing());
    }

    /** Opens the Palm Grand Hotel from the UAE's offers and its booking request form. */
    private Dialog openPalmGrandsBookingForm() throws Exception {
        home = Program.openHome();
        // The hotel is reached through the country offers for AE, not through the Food & Drink
        // category.
        RecyclerView list = TravelCountriesTest.firstTabList(TravelCountriesTest.openCountryOffers(home, "AE"));
        assertTrue(Program.idleUntil(() -> rowShowing(list, "Palm Grand Hotel") != null));
        OffersTabTest.tap(list, rowShowing(list, "Palm Grand Hotel"));
        merchant = Robolectric.buildActivity(ActivityMerchentDetailContainer.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The booking button shows only once the merchant has loaded.
        assertTrue(Program.idleUntil(() -> merchant.findViewById(R.id.btn_booking_request).isShown()));
        merchant.findViewById(R.id.btn_booking_request).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form instanceof com.zalmefen.connect.dialoges.BookingRequestDialog);
        return form;
    }

    /** Fills the guest's name and contact, a two-night stay next January, one room and two adults. */
    private static void fillGuestAndStay(Dialog form) {
        ((android.widget.EditText) form.findViewById(R.id.etfname_text)).setText("Jane");
        ((android.widget.EditText) form.findViewById(R.id.etlast_name_text)).setText("Doe");
        ((android.widget.EditText) form.findViewById(R.id.etmobile_text)).setText("971501234567");
        ((android.widget.EditText) form.findViewById(R.id.etemail_text)).setText("jane@example.com");
        // Check-in on day 10 and check-out on day 12 of the same month give a two-night stay.
        pickDate(form, R.id.tvhotal_check_in_text, 10);
        pickDate(form, R.id.tvhotal_check_out_text, 12);
        ((android.widget.TextView) form.findViewById(R.id.tvno_of_room_text)).setText("1");
        ((android.widget.TextView) form.findViewById(R.id.tvno_of_guest_adults_text)).setText("2");
    }

    /** Taps this item in the selection list that the form opened, laid out tall enough for all, then Done. */
    private static void choose(String item) {
        Dialog selection = ShadowDialog.getLatestDialog();
        assertTrue(selection instanceof com.zalmefen.connect.dialoges.DialogItemSelection);
        android.widget.ListView options = selection.findViewById(R.id.listview_items);
        // The selection list is laid out tall so every option has a view that findText can reach.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 8000);
        View option = Program.findText(options, item);
        // The click uses the position of the found option's view, then Done closes the selection.
        options.performItemClick(option, options.getPositionForView(option), 0);
        selection.findViewById(R.id.btn_done).performClick();
    }

    /** Taps the date field and sets this day of next January on its picker. */
    private static void pickDate(Dialog form, int field, int day) {
        form.findViewById(field).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The year is the current one plus one and month 0 is January in Calendar numbering, so
        // the date is in the future on any day the test runs.
        picker.updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the picker's result reaches the form field before the next
        // step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
