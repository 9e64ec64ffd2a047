/*
 * Shows a full-window dialog with a WebView whose page drives the app through a JavaScript bridge
 * and through the addresses it opens. The page calls the bridge's doProcess with a string
 * identifier. The bridge posts it as a Message to identifierHandler, which checks the current
 * page's host against loadedHost and then acts: it closes the dialog, refreshes the profile, opens
 * the offers deep link, toggles the progress bar, reports a demographic result, or opens a new
 * dialog of this class for an http address. loadUrl must be called after construction, because it
 * sets loadedHost and installs the WebViewClient that reacts to finished pages and to non-web
 * schemes. Listeners are optional and checked for null before each use.
 */
package com.zalmefen.connect.dialoges;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.comunicationutils.Connectivity;

import java.util.Locale;

public class DialogWebViewEventsHandler extends Dialog {

    /**
     * Optional. Called only for close-view, after the refresh_profile broadcast and before the
     * WebView is blanked and the dialog dismissed.
     */
    private OnCloseDialogListener setCloseDialogeListener;
    /**
     * Optional. Told, after dimissDialog has run, whether the page reported profile-updated or
     * profile-error.
     */
    private onDemographicEventsDialogListener setDemographicDialogListener;
    /**
     * Shown when a load starts or on show-loader. Hidden when a page finishes, an error arrives,
     * or a show-loader or hide-loader timer fires. Null if the layout lacks the view.
     */
    private ProgressBar progressBarBuyPageLoading;
    private WebView webView;
    /** The host of the page that the dialog was asked to load, the only one whose events count. */
    private String loadedHost;
    /**
     * close-view, show-offers, show-loader and hide-loader must match the whole identifier,
     * ignoring case. profile-updated and profile-error match anywhere inside it and are
     * case-sensitive.
     */
    private static final String
            CLOSE_VIEW = "close-view",
            SHOW_OFFERS = "show-offers",
            PROFILE_UPDATED = "profile-updated",
            PROFILE_ERROR = "profile-error",
            SHOW_LOADER = "show-loader",
            HIDE_LOADER = "hide-loader",
            SHOW_DEALS = "show-deals",
            SHOW_TICKET = "show-ticket";

    private Activity activity;

    /**
     * The content view must be set before setScreenViews looks up its views. The handler is
     * created last, on this thread's looper.
     */
    public DialogWebViewEventsHandler(Activity activity) {
        super(activity, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_webview_view_events);
        this.activity = activity;
        setScreenViews();
        // Keeps the status bar visible, and lets the keyboard shrink the window so page fields
        // stay reachable. A failure here is ignored so the dialog still opens.
        try {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception e) {
        }
        registerIdentifierHandler();
    }

    private void closeAndRefreshOffers() {
        fireRefrshProfile();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(String.format(Locale.ENGLISH, "%s://%s",
                            getContext().getResources().getString(R.string.app_scheme),
                            getContext().getResources().getString(R.string.open_deeplink))));
            // Without this check, startActivity would throw when nothing handles the link.
            // CLEAR_TASK together with NEW_TASK removes the task's existing activities before the
            // target starts.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
            LocalBroadcastManager.getInstance(activity).sendBroadcast(
                    new Intent("acgreat_refresh_home"));
        } catch (Exception ignored) {
        }
        dimissDialog();
    }

    /**
     * Blanks the page before dismissing so its scripts and media stop. If webView is null, the
     * overridden dismiss does nothing.
     */
    private void dimissDialog() {
        if (webView != null)
        {
            webView.clearView();
            webView.loadUrl("about:blank");
        }
        dismiss();

    }

    private void fireRefrshProfile() {
        Intent intent = new Intent("refresh_profile");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private boolean isOpenMerchants(String urlStr) {
        if (urlStr != null) {
            if (activity != null && !activity.isFinishing()) {
                Uri uri = Uri.parse(urlStr);
                String allmerchants = uri.getQueryParameter("open_all_merchants");
                if ((allmerchants != null) && (allmerchants.equalsIgnoreCase("true"))) {
                    String skuId = uri.getQueryParameter("product_sku");
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH, "%s://%s?product_sku=%s",
                                activity.getResources().getString(R.string.app_scheme),
                                activity.getResources().getString(R.string.all_merchants_deeplink), skuId))));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private Handler identifierHandler;

    private void registerIdentifierHandler() {
        // The no-argument Handler binds to the looper of the thread running the constructor.
        // Bridge calls arrive on a WebView thread, so posting here moves all view and dialog work
        // back to that looper.
        identifierHandler = new Handler() {
            public void handleMessage(Message msg) {
                String key = msg.getData().getString("identifier");
                // A page that the loaded one navigated to on another host can't use the bridge: it
                // would open any address in a new dialog with the bridge, or close this one.
                if (key != null && webView != null && webView.getUrl() != null
                        && TextUtils.equals(Uri.parse(webView.getUrl()).getHost(), loadedHost)) {
                    // Checks run in order and the first match wins. An identifier containing both
                    // profile-updated and profile-error therefore takes the success branch.
                    if (key.equalsIgnoreCase(CLOSE_VIEW)) {
                        fireRefrshProfile();
                        if (setCloseDialogeListener != null)
                            setCloseDialogeListener.onDialogClosed();
                        dimissDialog();
                    } else if (key.equalsIgnoreCase(SHOW_OFFERS)) {
                        closeAndRefreshOffers();
                    } else if (key.contains(PROFILE_UPDATED)) {
                        dimissDialog();
                        if (setDemographicDialogListener != null) {
                            setDemographicDialogListener.onDemographicSuccessResponseFromWeb();
                        }
                    } else if (key.contains(PROFILE_ERROR)) {
                        dimissDialog();
                        if (setDemographicDialogListener != null) {
                            setDemographicDialogListener.onDemographicFailureResponseFromWeb();
                        }
                    } else if (key.equalsIgnoreCase(SHOW_LOADER)) {
                        // Schedules a 15000 ms hide so the bar never stays up longer even without
                        // hide-loader. An older timer can hide a bar shown again later.
                        if (progressBarBuyPageLoading != null) {
                            progressBarBuyPageLoading.setVisibility(View.VISIBLE);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBarBuyPageLoading != null) {
                                    progressBarBuyPageLoading.setVisibility(View.GONE);
                                }
                            }
                        }, 15000);
                    } else if (key.equalsIgnoreCase(HIDE_LOADER)) {
                        // The hide is delayed by 1200 ms rather than done at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBarBuyPageLoading != null) {
                                    progressBarBuyPageLoading.setVisibility(View.GONE);
                                }
                            }
                        }, 1200);
                    } else if (key.startsWith("http")) {
                        if (!Connectivity.isConnected(activity)) {
                            new DialogCommonError(activity, activity.getResources().getString(R.string.internet_connection_issue)).show();
                        } else {
                            DialogWebViewEventsHandler dialogWebViewEventsHandler = new DialogWebViewEventsHandler(activity);
                            dialogWebViewEventsHandler.setCanceledOnTouchOutside(false);
                            dialogWebViewEventsHandler.loadUrl(key);
                            if (!dialogWebViewEventsHandler.isShowing())
                                dialogWebViewEventsHandler.show();
                        }
                    }
                }
            }
        };
    }


    /**
     * JavaScript and DOM storage let the page run and call window.JSInterface.doProcess. The
     * bridge is added before any page loads, so the first page can already use it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setScreenViews() {
        progressBarBuyPageLoading = findViewById(R.id.progressbar_buy_loading);
        webView = findViewById(R.id.webview_dialog_events);
        if (webView != null) {

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webView.addJavascriptInterface(new WebAppInterface(activity),
                    "JSInterface");

        }
    }

    /**
     * Copies the current window attributes and sets both dimensions to MATCH_PARENT so the dialog
     * fills the screen.
     */
    private void setWindowDimensions() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Inner, not static, so doProcess can reach the dialog's identifierHandler.
     */
    public class WebAppInterface {

        private Activity activity;

        /**
         * Instantiate the interface and set the context.
         */
        WebAppInterface(Activity activity) {
            if (activity != null) {
                this.activity = activity;
            }
        }

        /**
         * Passes an identifier from the web page to the dialog's handler.
         */
        @JavascriptInterface
        public void doProcess(String message_identifier) {
            // Null identifiers are dropped. Each other identifier becomes its own Message, so the
            // handler processes calls one at a time in arrival order.
            if (message_identifier != null) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("identifier", message_identifier);
                msg.setData(bundle);
                identifierHandler.sendMessage(msg);
            }
        }

    }

    /**
     * Only a dialog whose layout supplied a WebView can be dismissed. Otherwise every dismiss
     * call, including those from dimissDialog, does nothing.
     */
    @Override
    public void dismiss() {
        if (webView != null) {
            super.dismiss();
        }
    }

    /**
     * A null url still hides the old content and shows the bar, but leaves loadedHost, the page
     * and the client unchanged. Any exception is printed and swallowed.
     */
    public void loadUrl(String url) {
        try {
            if (webView != null) {
                webView.clearView();
                if (progressBarBuyPageLoading != null) {
                    progressBarBuyPageLoading.setVisibility(View.VISIBLE);
                }
                if (webView != null) {
                    if (url != null) {
                        loadedHost = Uri.parse(url).getHost();
                        webView.loadUrl(url);
                        webView.setWebViewClient(new WebViewClient() {

                            // This url is the finished page, not the loadUrl argument. is_refresh
                            // is checked first and triggers the refresh-and-offers close.
                            // close_view alone just closes. Both match anywhere in the address.
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                if (progressBarBuyPageLoading != null) {
                                    progressBarBuyPageLoading.setVisibility(View.GONE);
                                }
                                if (url != null) {
                                    if (url.contains("is_refresh")) {
                                        closeAndRefreshOffers();
                                    } else if (url.contains("close_view")) {
                                        dimissDialog();
                                    }
                                }
                            }

                            // Only clears the bar. The page and the dialog stay as they are.
                            @Override
                            public void onReceivedError(WebView view,
                                                        int errorCode, String description, String failingUrl) {
                                super.onReceivedError(view, errorCode, description, failingUrl);
                                if (progressBarBuyPageLoading != null) {
                                    progressBarBuyPageLoading.setVisibility(View.GONE);
                                }
                            }

                            // The superclass decides the outcome for the handler. The bar is
                            // hidden either way.
                            @Override
                            public void onReceivedSslError(WebView view,
                                                           SslErrorHandler handler, SslError error) {
                                super.onReceivedSslError(view, handler, error);
                                if (progressBarBuyPageLoading != null) {
                                    progressBarBuyPageLoading.setVisibility(View.GONE);
                                }
                            }


                            // Web addresses stay in the WebView unless isOpenMerchants has taken
                            // them. Any other scheme goes to an ACTION_VIEW activity. Returning
                            // true means the WebView never loads it, even when no activity handles
                            // it.
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view,
                                                                    String url) {
                                if (url.startsWith("http:")
                                        || url.startsWith("https:")
                                        || url.startsWith("www")) {
                                    if (isOpenMerchants(url)) {
                                        return true;
                                    }
                                    return super.shouldOverrideUrlLoading(view, url);
                                } else {
                                    try {
                                        Intent i = new Intent(
                                                Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        getContext().startActivity(i);
                                    } catch (android.content.ActivityNotFoundException ignored) {

                                    }
                                    return true;
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns the callback off, since the handler checks
     * for null.
     */
    public void setCloseDialogListener(OnCloseDialogListener setDialogeListener) {
        this.setCloseDialogeListener = setDialogeListener;
    }

    public void setDemographicDialogListener(onDemographicEventsDialogListener setDialogeListener) {
        this.setDemographicDialogListener = setDialogeListener;
    }

    public interface OnCloseDialogListener {
        void onDialogClosed();
    }

    /**
     * Both methods run after dimissDialog, so the WebView is already blanked when they are called.
     */
    public interface onDemographicEventsDialogListener {
        void onDemographicSuccessResponseFromWeb();

        void onDemographicFailureResponseFromWeb();
    }
}
