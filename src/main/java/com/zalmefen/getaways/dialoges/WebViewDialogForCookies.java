/*
 * Shows a web page in a full-screen dialog, loaded by GET or by POST, with a header (title, back,
 * close, refresh) and an error panel that replaces the page on failure. The WebView callbacks read
 * each page's URL query parameters to drive the flow: they set a confirmation title, report a
 * placed order and dismiss, replay the original POST, switch into an error state, and log
 * analytics events. An optional OnWebViewListener subclass receives load, close, order and refresh
 * callbacks. Each constructor must inflate the layout before setupDialog runs, and loadPage is
 * called afterwards to start loading.
 */
package com.zalmefen.getaways.dialoges;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.getaways.utils.Connectivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog hosting the WebView; it handles its own back and refresh clicks through onClick.
 */
public class WebViewDialogForCookies extends Dialog implements
        View.OnClickListener {

    /**
     * Kept alongside getContext() and used for string resources, connectivity checks and the
     * package name of the custom intent.
     */
    private Context context;

    /**
     * Null when the one-argument constructor is used, so every call on it is guarded.
     */
    private OnWebViewListener onWebViewCloseListener;

    private WebView webView;

    private TextView txtTitle, ivClose, tvErrorDescription, tvErrorTitle;

    private AppCompatImageView ivBack;

    private View llLoaderFailure;

    private ProgressBar progressBarLoading;

    /**
     * Written from page JavaScript through JSInterface and cleared at the start of every page
     * load.
     */
    private String redirectUrl = null;

    /**
     * fileName is stored by the POST loadPage together with postData, so a later back=1 URL can
     * replay the same request.
     */
    private String fileName, onCloseMessage = null;

    private String postData;

    /**
     * When true, _back_sp pages step back in history, and the legacy error callback shows the
     * error panel only if there is no history to go back to.
     */
    private boolean isWebBackEnabled = true;

    public WebViewDialogForCookies(Context context) {
        // setContentView must run before setupDialog, because setScreenViews looks up every view
        // with findViewById.
        super(context, R.style.dialog_style_simple_primary_header_gta);
        setContentView(R.layout.layout_dialog_webview_cookies_gta);
        this.context = context;
        setupDialog();
    }

    /**
     * Same as the one-argument constructor, but also registers the listener before the views are
     * wired.
     */
    public WebViewDialogForCookies(Context context, OnWebViewListener onWebViewCloseListener) {
        super(context, R.style.dialog_style_simple_primary_header_gta);
        setContentView(R.layout.layout_dialog_webview_cookies_gta);
        this.context = context;
        this.onWebViewCloseListener = onWebViewCloseListener;
        setupDialog();
    }

    private void closeDialog() {
        dismiss();
    }

    private void conformationDialogClose() {

    }

    /**
     * Reached from the back control and the system back key. It always logs the abandon event
     * first. If the back view was tagged "__error_dc" by onPageFinished, it asks the listener to
     * replace the order and leaves the dialog open. Otherwise, with a close message set, it calls
     * conformationDialogClose instead of closing.
     */
    private void dismisDialog() {

        logAbondonCardBrazeEvent();

        if (ivBack.getTag() != null && ivBack.getTag().equals("__error_dc")) {
            if (onWebViewCloseListener != null)
                onWebViewCloseListener.onReplaceOrder();
        } else if (onCloseMessage != null)
            conformationDialogClose();
        else
            closeDialog();
    }

    /**
     * Multiple-window support makes target=_blank links arrive at onCreateWindow. LOAD_NO_CACHE
     * makes each page fetch fresh content.
     */
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void doWebViewSettings() {
        WebSettings settings = webView.getSettings();
        settings.setSupportMultipleWindows(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        try {
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(true);
        } catch (Exception e) {
        }
        // Render priority is applied only below API 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        // Third-party cookies can only be enabled per WebView from Lollipop onwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Exposes JavaScriptInterface to page scripts under the name "JSInterface", then syncs
        // cookies through CookieSyncManager.
        try {
            WebViewDialogForCookies.JavaScriptInterface jsi = new WebViewDialogForCookies.JavaScriptInterface();
            webView.addJavascriptInterface(jsi, "JSInterface");
            CookieSyncManager.createInstance(webView.getContext());
            CookieSyncManager.getInstance().sync();

        } catch (Exception e) {
        }
    }

    /**
     * Works from the URL currently shown. It logs only when is_analytics equals "true" in any case
     * and value is non-empty. Example: value='{"step":"pay"}' has its single quotes stripped,
     * leaving {"step":"pay"}, which becomes the "properties" object. A value that does not parse
     * as JSON is dropped silently.
     */
    private void logAbondonCardBrazeEvent() {
        if (webView.getUrl() != null) {
            Uri uri = Uri.parse(webView.getUrl());
            if ((uri.getQueryParameter("is_analytics") != null && uri.getQueryParameter("is_analytics").equalsIgnoreCase("true"))
                    && (!TextUtils.isEmpty(uri.getQueryParameter("value")))) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("analytics_destination", "braze");
                    jsonObject.put("event_type", true);
                    if (uri.getQueryParameter("value") != null)
                        jsonObject.put("properties", new JSONObject(uri.getQueryParameter("value").replace("'", "")));
                    AnalyticsEventJsonHandler.logEvent("Booking", "getaways_abandon_cart", jsonObject, true);
                } catch (JSONException e) {
                }
            }
        }

    }

    /**
     * Uses the same is_analytics/value gate, but the parsed value is the whole event passed to the
     * handler with the flag false. It is called from both onPageStarted and onPageFinished.
     */
    private void logCustomBrazeEvent(Uri uri) {
        if (uri != null) {
            if ((uri.getQueryParameter("is_analytics") != null && uri.getQueryParameter("is_analytics").equalsIgnoreCase("true"))
                    && (!TextUtils.isEmpty(uri.getQueryParameter("value")))) {
                try {
                    AnalyticsEventJsonHandler.logEvent(new JSONObject(uri.getQueryParameter("value").replace("'", "")), false);
                } catch (JSONException e) {
                }

            }
        }
    }


    /**
     * Must run after setContentView. The WebView settings are applied before the clients are
     * attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setScreenViews() {
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        findViewById(R.id.iv_refesh).setOnClickListener(this);
        ivBack = findViewById(R.id.iv_back);
        // This control closes directly, skipping dismisDialog, so no abandon event is logged and
        // the __error_dc check does not apply.
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        ivBack.setOnClickListener(this);

        txtTitle = findViewById(R.id.tvTitle);
        txtTitle.setOnClickListener(this);

        llLoaderFailure = findViewById(R.id.ll_failure_list_load);
        tvErrorTitle = findViewById(R.id.tvErrorTitle);
        tvErrorDescription = findViewById(R.id.tvErrorDescription);

        progressBarLoading = findViewById(R.id.progressbar_buy_loading);

        webView = findViewById(R.id.webview);
        doWebViewSettings();
        setWebViewClient();
    }

    private void setWebViewClient() {

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // The link URL comes from the hit test, and the new dialog is built without a
                // listener. Returning false tells the WebView no window was created from
                // resultMsg.
                String strUrl = view.getHitTestResult().getExtra();
                if (!TextUtils.isEmpty(strUrl)) {
                    WebViewDialogForCookies webViewDialog = new WebViewDialogForCookies(
                            getContext());
                    webViewDialog.setCanceledOnTouchOutside(true);
                    webViewDialog.loadPage(strUrl);
                    webViewDialog.show();
                }
                return false;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title containing "http" is ignored, so a raw URL shown in place of a title
                // never replaces the header text.
                if (!TextUtils.isEmpty(title) && !title.contains("http"))
                    setTitle(title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks console messages as handled, so they skip default logging.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                // Runs in this order: hide the loader, notify the listener, then inspect the URL.
                if (progressBarLoading != null)
                    progressBarLoading.setVisibility(View.GONE);

                if (onWebViewCloseListener != null) {
                    onWebViewCloseListener.onPageLoaded(WebViewDialogForCookies.this);
                }

                if (url != null) {
                    Uri uri = Uri.parse(url);

                    logCustomBrazeEvent(uri);

                    // A last path segment such as "cancel-booking-done" contains "cancel-booking"
                    // and triggers a listener refresh.
                    if (uri.getLastPathSegment() != null && uri.getLastPathSegment().contains("cancel-booking")) {
                        if (onWebViewCloseListener != null)
                            onWebViewCloseListener.refresh();
                    }

                    // getBooleanQueryParameter treats a missing parameter, "false" or "0" as
                    // false, so _back_sp=1 steps back one history entry.
                    if (uri.getBooleanQueryParameter("_back_sp", false) && isWebBackEnabled && webView != null) {
                        if (webView.canGoBack())
                            webView.goBack();

                    }

                    // __error_dc=1 tags the back view so a later back press calls onReplaceOrder,
                    // and it hides the close control so that path cannot be skipped.
                    if (uri.getQueryParameter("__error_dc") != null && uri.getQueryParameter("__error_dc").equalsIgnoreCase("1")) {
                        ivBack.setTag("__error_dc");
                        ivClose.setVisibility(View.GONE);
                        if (onWebViewCloseListener != null)
                            onWebViewCloseListener.refresh();
                    }

                    if ((uri.getQueryParameter("is_analytics") != null && uri.getQueryParameter("is_analytics").equalsIgnoreCase("true"))) {
                        try {
                            // The split takes the text between the first and second "value=" in
                            // the raw query. Unlike getQueryParameter, this text is not
                            // URL-decoded and keeps any later parameters. Example:
                            // "is_analytics=true&value='x'&y=2" gives "'x'&y=2", which becomes
                            // "x&y=2" after the quote strip.
                            if (uri.getQuery().contains("value=")) {
                                String[] strings = uri.getQuery().split("value=");
                                if (strings.length > 1) {
                                    String value = strings[1];
                                    if (!TextUtils.isEmpty(value)) {
                                        AnalyticsEventJsonHandler.logEvent(null, null, value.replace("'", ""), true);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Clears the JavaScript-supplied redirect so a value from a previous page never
                // carries over.
                redirectUrl = null;

                if (onWebViewCloseListener != null) {
                    onWebViewCloseListener.onPageLoadStarted(WebViewDialogForCookies.this);
                }

                if (url != null) {
                    Uri uri = Uri.parse(url);

                    logCustomBrazeEvent(uri);

                    // Either a non-empty __o or booking_success=true marks the page as a
                    // confirmation.
                    if (!TextUtils.isEmpty(uri.getQueryParameter("__o"))) {
                        setTitle(context.getString(R.string.confirmation));
                    }
                    if (uri.getBooleanQueryParameter("booking_success", false)) {
                        setTitle(context.getString(R.string.confirmation));
                    }

                    // The listener receives onPageLoaded, then onOrderPlaced with orderRef and
                    // editable (editable may be null). dismiss runs even without a listener, which
                    // destroys the WebView and fires onWebViewClosed.
                    if (uri.getBooleanQueryParameter("is_success", false) && uri.getQueryParameter("orderRef") != null) {
                        if (onWebViewCloseListener != null) {
                            onWebViewCloseListener.onPageLoaded(WebViewDialogForCookies.this);
                            onWebViewCloseListener.onOrderPlaced(uri.getQueryParameter("orderRef"), uri.getQueryParameter("editable"));
                        }
                        dismiss();
                    }

                    // Replays the stored POST. If only the GET loadPage was used, fileName and
                    // postData are null and loadPage returns without loading.
                    if (!TextUtils.isEmpty(uri.getQueryParameter("back")) && uri.getQueryParameter("back").equalsIgnoreCase("1")) {
                        loadPage(fileName, postData);
                    }

                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // This is the pre-API-23 callback. The unbraced if below covers only the
                // failingUrl block, so the connectivity check always runs.
                super.onReceivedError(view, errorCode, description, failingUrl);

                progressBarLoading.setVisibility(View.GONE);
                if (!isWebBackEnabled || webView == null || !webView.canGoBack())
                    if (failingUrl != null) {
                        if (webView != null && webView.getUrl() != null) {
                            Uri uri = Uri.parse(webView.getUrl());
                            Uri failingUri = Uri.parse(failingUrl);
                            if (uri.getHost() != null) {
                                // The error panel appears only when the failing URL has the same
                                // host as the current page, so failures from other hosts leave the
                                // page visible.
                                if (uri.getHost().equalsIgnoreCase(failingUri.getHost())) {
                                    llLoaderFailure.setVisibility(View.VISIBLE);
                                    tvErrorTitle.setText(R.string.error);
                                    tvErrorDescription.setText(R.string.opps_wrong_gta);
                                    webView.setVisibility(View.GONE);
                                }
                            }
                        }

                    }

                // When offline, the no-internet texts overwrite any generic error texts set above.
                if (!Connectivity.isConnected(context))
                    showInternetError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http, https and www URLs stay inside the WebView, because super returns false.
                if (url.startsWith("http:") || url.startsWith("https:")
                        || url.startsWith("www")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    try {
                        // URLs with the app's travelsdk scheme go to an intent whose action is the
                        // package name plus ".GETAWAYS". Example: package a.b gives action
                        // a.b.GETAWAYS.
                        if (url.startsWith(getContext().getResources().getString(R.string.app_scheme_travelsdk))) {
                            Intent intent = new Intent(context.getPackageName().concat(".GETAWAYS"));
                            intent.setData(Uri.parse(url));
                            getContext().startActivity(intent);

                        } else {
                            // Any other scheme is offered to the system as ACTION_VIEW. Returning
                            // true keeps the WebView from loading it, even when no activity
                            // handles the intent.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            getContext().startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Unlike the legacy overload, only the loader visibility depends on the
                // back-history check here. The panel logic below runs regardless.
                if (!isWebBackEnabled || webView == null || !webView.canGoBack())
                    progressBarLoading.setVisibility(View.GONE);
                if (request != null && request.getUrl() != null) {
                    if (webView != null && webView.getUrl() != null) {
                        Uri uri = Uri.parse(webView.getUrl());

                        // On API 23 and above, error code -10 hands the request URL to an external
                        // ACTION_VIEW activity and closes the dialog. The return skips the error
                        // panel and the connectivity check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error != null && error.getErrorCode() == -10) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(request.getUrl());
                                getContext().startActivity(intent);
                                dismiss();
                            } catch (Exception e) {

                            }
                            return;
                        }
                        if (uri.getHost() != null) {
                            // Only main-frame failures on the current page's host show the panel,
                            // so failing sub-resources such as images are ignored.
                            if (request.isForMainFrame() && uri.getHost().equalsIgnoreCase(request.getUrl().getHost())) {
                                llLoaderFailure.setVisibility(View.VISIBLE);
                                tvErrorTitle.setText(R.string.error);
                                tvErrorDescription.setText(R.string.opps_wrong_gta);
                                webView.setVisibility(View.GONE);
                            }
                        }

                        if (!Connectivity.isConnected(context))
                            showInternetError();
                    }
                }
            }
        });
    }

    /**
     * The transparent background lets the layout draw its own frame. ADJUST_RESIZE shrinks the
     * window so the soft keyboard does not cover form fields.
     */
    private void setupDialog() {
        setCanceledOnTouchOutside(true);
        setScreenViews();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    /**
     * Hides the WebView behind the panel. Only the refresh control makes it visible again.
     */
    private void showInternetError() {
        llLoaderFailure.setVisibility(View.VISIBLE);
        tvErrorTitle.setText(R.string.no_internet);
        tvErrorDescription.setText(R.string.no_internet_connection);
        webView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // The WebView is destroyed before the listener hears of the close, so this dialog cannot
        // load pages after dismissal.
        if (webView != null)
            webView.destroy();

        if (onWebViewCloseListener != null)
            onWebViewCloseListener.onWebViewClosed();
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same path as the back control, including the abandon log
        // and the __error_dc check.
        dismisDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            dismisDialog();
        } else if (v.getId() == R.id.iv_refesh) {
            // Refresh reloads only when online; otherwise it keeps or shows the no-internet panel.
            // The title view has this listener too, but no branch here acts on it.
            if (Connectivity.isConnected(context)) {
                llLoaderFailure.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.reload();
            } else
                showInternetError();
        }

    }




    /**
     * The JavaScript bridge object. Pages call it as JSInterface.redirectUrl(url), and it writes
     * into the dialog's field.
     */
    private class JavaScriptInterface {

        JavaScriptInterface() {
        }

        @JavascriptInterface
        public void redirectUrl(String url) {
            redirectUrl = url;
        }

    }

    /**
     * Concrete class with empty hooks, so callers override only what they need. All hooks except
     * refresh are package-private, so only subclasses in this package can override them.
     */
    public static class OnWebViewListener {

        void onWebViewClosed() {

        }

        void onPageLoadStarted(WebViewDialogForCookies webViewDialogForCookies) {

        }

        void onPageLoaded(WebViewDialogForCookies webViewDialogForCookies) {

        }

        void onOrderPlaced(String orderReference, String editable) {

        }

        void onReplaceOrder() {

        }

        public void refresh() {

        }
    }

    public void loadPage(String fileName, String postData) {
        // Both values are stored before the emptiness checks, so a back=1 replay always uses the
        // latest arguments, even ones that were not loaded.
        this.postData = postData;
        this.fileName = fileName;
        if (TextUtils.isEmpty(fileName))
            return;

        if (TextUtils.isEmpty(postData))
            return;

        if (progressBarLoading != null)
            progressBarLoading.setVisibility(View.VISIBLE);
        if (webView != null)
            webView.postUrl(fileName, postData.getBytes());
    }

    /**
     * GET load. It leaves fileName and postData unchanged, so a back=1 replay repeats the last
     * POST, if any.
     */
    public void loadPage(String fileName) {

        if (progressBarLoading != null)
            progressBarLoading.setVisibility(View.VISIBLE);
        if (webView != null)
            webView.loadUrl(fileName);
    }

    /**
     * Read by the _back_sp handling and by both error callbacks.
     */
    public void setIsWebBackEnabled(boolean isWebBackEnabled) {
        this.isWebBackEnabled = isWebBackEnabled;
    }

    /**
     * A non-null message changes back handling in dismisDialog from closing to calling
     * conformationDialogClose.
     */
    public void setOnCloseMessage(String onCloseMessage) {
        this.onCloseMessage = onCloseMessage;
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so titles go to
     * the header text view rather than the window title.
     */
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * Copies the WebView's current document title into the header. It does nothing once the
     * WebView field is null.
     */
    public void setTitleFromWebView() {
        if (webView != null)
            txtTitle.setText(webView.getTitle());
    }
}
