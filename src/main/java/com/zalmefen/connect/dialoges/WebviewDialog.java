/*
 * Shows a web page in a dialog whose close icon, outside touch or back key cancels it. The WebView
 * is built once with JavaScript, DOM storage and geolocation on and a client that hides the
 * spinner on finish or error and sends non-web schemes to other apps. loadPage shows the spinner
 * and loads a URL. dismiss blanks the page but keeps the WebView, so the same dialog can load
 * again. The host must forward onPause and onResume itself.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;

public class WebviewDialog extends Dialog implements View.OnClickListener {

    private TextView txtTitle;

    private ImageView ivClose;

    private WebView webView;

    private ProgressBar progressBarLoading;

    /**
     * Views and the client are set up once here. ADJUST_RESIZE makes the window shrink for the
     * keyboard so form fields in the page stay visible.
     */
    public WebviewDialog(Context context) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.webview_poup_common);
        setCanceledOnTouchOutside(true);
        setScreenViews();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        }
    }

    private void setScreenViews() {
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        txtTitle = findViewById(R.id.textview_header_title);
        txtTitle.setOnClickListener(this);

        progressBarLoading = findViewById(R.id.progressbar_buy_loading);


        webView = findViewById(R.id.webview_fragmnet);
        WebSettings webViewSettings = webView.getSettings();


        // Returning true marks console messages as handled, so the WebView does not log them
        // itself.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return true;
            }

        });
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setGeolocationEnabled(true);
        webViewSettings.setDomStorageEnabled(true);


        setupClient();
    }

    /**
     * The spinner is hidden on both a finished load and an error, so it never stays up after a
     * failure.
     */
    private void setupClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBarLoading != null) {
                    progressBarLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (progressBarLoading != null) {
                    progressBarLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https stay in the WebView. Any other scheme goes to an ACTION_VIEW
                // intent; a missing handler is only printed, and true stops the WebView from
                // loading it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        getContext().startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;

                }

            }
        });

    }

    /**
     * Below API 18 the old clearView call is used; newer versions load "about:blank". Either way
     * the previous page stops showing, while the WebView survives for the next loadPage.
     */
    @Override
    public void dismiss() {


        if (Build.VERSION.SDK_INT < 18) {
            webView.clearView();
        } else {
            webView.loadUrl("about:blank");
        }
        super.dismiss();
    }

    public void loadPage(String url) {
        if (progressBarLoading != null) {
            progressBarLoading.setVisibility(View.VISIBLE);
        }
        webView.loadUrl(url);
    }

    /**
     * Behaves exactly like loadPage.
     */
    public void loadPageForMarketCallBack(String url) {
        if (progressBarLoading != null) {
            progressBarLoading.setVisibility(View.VISIBLE);
        }
        webView.loadUrl(url);
    }

    /**
     * The title is also registered with this listener but has no branch here, so taps on it do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            cancel();
        }
    }

    /**
     * The dialog never calls these itself; the host must call them from its own lifecycle so the
     * WebView pauses and resumes with it.
     */
    public void onPause() {
        if(webView != null)
            webView.onPause();
    }

    public void onResume() {
        if(webView != null)
            webView.onResume();
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }
}
