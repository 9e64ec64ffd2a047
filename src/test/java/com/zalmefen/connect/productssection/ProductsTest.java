/*
 * Tests the product screens reached from the home. The "Become a member" tile starts a link that
 * follow turns into a new HomeFragmentActivity, whose "products" fragment lists the products. A
 * row there starts another link, which opens the "product_detail" fragment with a price, merchants
 * and a second pager page. Other tests cover the upgrade button's cart dialog with its WebView and
 * JavaScript interface, a checkout deep link, the purchase history dialog and the my-products
 * list. Two small helpers fetch a page over HTTP and search a view tree for a WebView.
 */
package com.zalmefen.connect.productssection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.dialoges.DialogWebViewEventsHandler;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The products on sale, reached by the home's "Become a member" tile (the app's productslist
 * link), a product's detail, and the cart page of the upgrade tile, whose payment the stand-in's
 * billing never takes.
 */
public class ProductsTest extends AppTest {

    /** The activity that the app's own link starts, as the phone starts it. */
    private static HomeFragmentActivity follow(HomeFragmentActivity from) {
        // getNextStartedActivity returns and removes the oldest intent the activity started, so
        // each call consumes exactly one link.
        Intent link = shadowOf(from).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest's intent filters route
        // the link to HomeFragmentActivity, the way the phone would route it.
        assertEquals(HomeFragmentActivity.class.getName(), from.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // setup drives the new activity through create, start and resume, so its fragments are
        // attached when it returns.
        return Robolectric.buildActivity(HomeFragmentActivity.class, link).setup().get();
    }

    @Test
    public void theProductsLinkListsTheServedProductsAndOneOpensItsDetailAndMerchants() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        assertTrue(Program.idleUntil(() -> Program.homeTexts(home).contains("Become a member")));
        View tile = Program.findText(home.findViewById(R.id.recycler_home), "Become a member");
        while (tile.getTag() == null) tile = (View) tile.getParent();
        tile.performClick();

        HomeFragmentActivity products = follow(home);
        // Both the fragment and its loaded list are needed; the fragment can exist before the list
        // text arrives.
        assertTrue(Program.idleUntil(() -> products.getSupportFragmentManager().findFragmentByTag("products") != null
                && Program.shownTexts(products.getSupportFragmentManager().findFragmentByTag("products").getView()).contains("Dubai membership")));
        Fragment listing = products.getSupportFragmentManager().findFragmentByTag("products");
        // The shown texts are used as the failure message, so a failing run prints what the screen
        // actually held.
        assertTrue(Program.shownTexts(listing.getView()).toString(), Program.shownTexts(listing.getView()).contains("Memberships"));

        RecyclerView list = listing.getView().findViewById(R.id.recycler_products);
        View row = Program.findText(list, "Dubai membership");
        while (!(row.getTag() instanceof Integer)) row = (View) row.getParent();
        row.performClick();

        HomeFragmentActivity detail = follow(products);
        assertTrue(Program.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("product_detail") != null
                && detail.findViewById(R.id.btn_buy_product).isShown()));
        Fragment product = detail.getSupportFragmentManager().findFragmentByTag("product_detail");
        assertTrue(Program.shownTexts(product.getView()).toString(), Program.shownTexts(product.getView()).containsAll(java.util.Arrays.asList("AED 495", "Top merchants", "Serenity Spa")));
        ((androidx.viewpager.widget.ViewPager) product.getView().findViewById(R.id.pager_product_detail)).setCurrentItem(1);
        // Page 1 of the detail pager lists more merchants, and its fragment fills in after the
        // page change, so the check polls.
        assertTrue(Program.idleUntil(() -> Program.shownTexts(product.getView()).contains("Al Nafoorah")));
    }

    @Test
    public void theUpgradeTileOpensTheCartPage() throws Exception {
        // Lee is not a member yet, so his home offers the upgrade.
        HomeFragmentActivity home = Program.openHome("lee@example.com");
        assertTrue(Program.idleUntil(() -> home.findViewById(R.id.btn_upgrade) != null && home.findViewById(R.id.btn_upgrade).isShown()));
        home.findViewById(R.id.btn_upgrade).performClick();
        // The upgrade button must open the cart as a DialogWebViewEventsHandler.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogWebViewEventsHandler);
        Dialog cart = ShadowDialog.getLatestDialog();
        WebView page = findWebView(cart.getWindow().getDecorView());
        ShadowWebView shadowPage = shadowOf(page);
        String url = shadowPage.getLastLoadedUrl();
        // The cart URL must point at the test server's /shop/cart with a query string; it is also
        // the failure message.
        assertTrue(url, url.startsWith(Program.server().address() + "/shop/cart?"));

        // The page that the phone's web view would show: the product and its Pay button.
        String html = read(new URL(url));
        // The page must name the product and link to the pay path.
        assertTrue(html, html.contains("Dubai membership") && html.contains("/shop/cart/pay"));

        // The page's script talks to the dialog through its JavaScript interface.
        Object events = shadowPage.getJavascriptInterface("JSInterface");
        // The interface's class is not referenced here, so doProcess is looked up and called
        // reflectively with the "close-view" event.
        events.getClass().getMethod("doProcess", String.class).invoke(events, "close-view");
        // The dialog must close in response to the event.
        assertTrue(Program.idleUntil(() -> !cart.isShowing()));
    }

    @Test
    public void aCheckoutLinkWithTheProductAndAPromoInItsPathOpensThatProductsCartWithThePromo() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        // The product id and the promo are path segments of the link; the assertions below expect
        // them to come out as the product_id and coupon_code query parameters of the cart URL.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("acgreat://checkout/501/SAVE10"));
        assertEquals(HomeFragmentActivity.class.getName(), home.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Only the side effect matters here: starting the activity with the link must show the
        // cookies web dialog.
        Robolectric.buildActivity(HomeFragmentActivity.class, link).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zalmefen.connect.dialoges.WebViewDialogForCookies);
        Uri cart = Uri.parse(shadowOf(findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView())).getLastLoadedUrl());
        assertEquals(cart.toString(), "501", cart.getQueryParameter("product_id"));
        assertEquals(cart.toString(), "SAVE10", cart.getQueryParameter("coupon_code"));
    }

    @Test
    public void thePurchaseHistoryListsWhatTheStandInHoldsForTheUserWhichIsNothing() throws Exception {
        HomeFragmentActivity home = Program.openHome("lee@example.com");
        assertTrue(Program.idleUntil(() -> Program.homeTexts(home).contains("Featured in Dubai")));
        home.findViewById(R.id.tv_tab_more).performClick();
        assertTrue(home.findViewById(R.id.tv_more_purchase_history).isShown());
        home.findViewById(R.id.tv_more_purchase_history).performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        assertTrue(history instanceof com.zalmefen.connect.moretabs.PurchaseHistoryDialog);
        // The empty-state view is shown once the history has loaded with no purchases.
        assertTrue(Program.idleUntil(() -> history.findViewById(R.id.includer_no_purchase).isShown()));
        assertEquals(0, ((android.widget.ListView) history.findViewById(R.id.lv_purchased_history)).getAdapter().getCount());
    }

    @Test
    public void myProductsListsAMembersMembershipWithItsValidityAndTellsAProspectHeHasNone() throws Exception {
        HomeFragmentActivity home = Program.openHome();
        android.widget.ExpandableListView products = openMyProducts(home);
        assertTrue(Program.idleUntil(() -> products.getExpandableListAdapter().getGroupCount() == 1));
        products.expandGroup(0);
        // The list's rows exist only after measure and layout, so a 2000-pixel-high pass is needed
        // before its texts can be read.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 2000);
        // The texts must be, in order, the group header, the product and its validity line.
        assertEquals(java.util.Arrays.asList("Dubai", "Dubai membership", "Valid until 31 December 2027"), Program.shownTexts(products));

        // Lee is a prospect: he owns no product.
        android.widget.ExpandableListView none = openMyProducts(Program.openHome("lee@example.com"));
        // The empty-state text is a sibling of the list, so it is found through the list's parent.
        assertTrue(Program.idleUntil(() -> ((View) none.getParent()).findViewById(R.id.tv_no_products).isShown()));
        assertEquals(0, none.getExpandableListAdapter().getGroupCount());
    }

    /**
     * Opens the More tab, then My products; the dialog it shows is the latest one, and its
     * expandable list is returned.
     */
    private static android.widget.ExpandableListView openMyProducts(HomeFragmentActivity home) {
        home.findViewById(R.id.tv_tab_more).performClick();
        home.findViewById(R.id.tv_more_my_products).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.elv_my_products);
    }

    private static String read(URL url) throws Exception {
        // try-with-resources closes the stream even when reading fails; the whole body is decoded
        // as UTF-8.
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null if the tree
     * has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
