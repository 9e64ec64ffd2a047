/*
 * Hosts the booking site in a full-screen WebView dialog. Construction wires the views and WebView
 * settings, then loads the endpoint URL with the encrypted string from LoginUserInfo appended as
 * query text. http and https links stay in the WebView, and other schemes go to the system as view
 * intents. Back presses and outside touches cannot cancel the dialog. The close control and the
 * back key both ask for confirmation, and only a yes answer dismisses it.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.utils.ELog;

import java.util.Locale;

public class DialogKaligoWebDisplay extends Dialog implements
        View.OnClickListener {

    private WebView webView;
    private ProgressBar progressBarLoading;
    private final String kaligoEndPoint;
    private final Context context;


    public DialogKaligoWebDisplay(Context context, String kaligoEndPoint) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_webview_kaligo_site);
        this.context = context;
        this.kaligoEndPoint = kaligoEndPoint;
        setupDialog();
        // Must run after setupDialog, because loadPage does nothing while webView is still null.
        loadPage();

    }

    private void closeDialog() {
       // Only a yes answer dismisses the dialog; any other answer leaves the page open.
       new DialogCommonYesNo(context,context.getResources().getString(R.string.close_get_away_message),new DialogCommonYesNo.DialogYesNoSelection() {
           @Override
           public void onYesSelected() {
               DialogKaligoWebDisplay.this.dismiss();
           }
       }).showCommonDialog();

    }

    private String getUrlToHit() {
        android.net.Uri.Builder urlBuilder = android.net.Uri
                .parse(kaligoEndPoint).buildUpon();
        // A placeholder parameter guarantees a query string, so the encrypted part can be appended with "&"
        urlBuilder.appendQueryParameter("__dummy", "__dummy");
        String url = String.format(Locale.ENGLISH, "%s&%s",
                urlBuilder.toString(), LoginUserInfo.getKaligoEncriptedString());
        return url;
    }

    private void setScreenViews() {
        findViewById(R.id.tv_close).setOnClickListener(this);
        progressBarLoading = findViewById(R.id.progressbar_loading_page);
        webView = findViewById(R.id.webview_kaligo);
        WebSettings webSettings = webView.getSettings();
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        try {
            // JavaScript is enabled and an object is exposed to the page as JSInterface, and
            // cookies are synced through CookieSyncManager. A failure here is logged, and the page
            // still loads.
            webSettings.setJavaScriptEnabled(true);

            JavaScriptInterface jsi = new JavaScriptInterface();
            webView.addJavascriptInterface(jsi, "JSInterface");

            CookieSyncManager.createInstance(webView.getContext());
            CookieSyncManager.getInstance().sync();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class JavaScriptInterface {

        @JavascriptInterface public void redirectUrl(String url) {

        }

    }

    private void setupDialog() {
        // Neither outside touches nor the back key close the dialog on their own, so closing
        // always goes through the confirmation prompt.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        setScreenViews();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void loadPage() {
        if (webView != null) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);
            String url = getUrlToHit();
            // Only the endpoint is logged, not the full URL carrying the encrypted string.
            ELog.logDebug(kaligoEndPoint);
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onFormResubmission(WebView view, Message dontResend,
                                               Message resend) {
                    super.onFormResubmission(view, dontResend, resend);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hides the spinner that loadPage showed; this runs on every page that
                    // finishes loading.
                    if (progressBarLoading != null)
                        progressBarLoading.setVisibility(View.GONE);
                }

                @Override
                public void onPageStarted(WebView view, String url,
                                          Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view,
                                            WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedLoginRequest(WebView view, String realm,
                                                   String account, String args) {
                    super.onReceivedLoginRequest(view, realm, account, args);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    // Returning the super result lets the WebView load web links itself.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {

                            e.printStackTrace();
                        }

                        // Returning true tells the WebView the URL was handled, even when no app
                        // could open it and the intent failed.
                        return true;
                    }

                }
            });

        }
    }

    /**
     * Overridden so the back key opens the confirmation prompt, which a non-cancelable dialog
     * would not otherwise do.
     */
    @Override public void onBackPressed() {
        closeDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            closeDialog();
        }
    }


}
