/*
 * Shows a web page inside a dialog, with JavaScript, DOM storage and geolocation on and a bridge
 * object the page can call to set redirectUrl. loadPage shows the spinner, starts the load and
 * installs the WebViewClient. That client reports page start and finish to the optional
 * OnWebViewListener, hides the spinner, and shows the back icon only when there is history and the
 * URL does not carry a true "_back_sp" flag. A back tap loads redirectUrl when the page has set
 * one; otherwise it goes back in history. dismiss destroys the WebView and reports
 * onWebViewClosed.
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
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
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
import com.zalmefen.connect.utils.ELog;

public class WebViewDialogForCookies extends Dialog implements View.OnClickListener {

    private TextView txtTitle;

    private ImageView ivClose, ivBack;

    private WebView webView;

    private ProgressBar progressBarLoading;

    /**
     * Null when the one-argument constructor is used; every call on it is null-checked.
     */
    private OnWebViewListener onWebViewCloseListener;


    /**
     * Set from page script through the bridge. When it is non-null, the back icon loads it instead
     * of going back in history. It is cleared at every page start.
     */
    private String redirectUrl = null;

    public WebViewDialogForCookies(Context context) {

        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_dialog_webview_cookies);

        setupDialog();


    }

    private void setScreenViews() {
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // Stays hidden until a page finishes with history behind it.
        ivBack.setVisibility(View.GONE);


        txtTitle = findViewById(R.id.textview_header_title);
        txtTitle.setOnClickListener(this);

        progressBarLoading = findViewById(R.id.progressbar_buy_loading);

        webView = findViewById(R.id.webview);


        // Returning true marks console messages as handled, so the WebView does not log them
        // itself.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return true;
            }

        });

        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setGeolocationEnabled(true);
        webViewSettings.setDomStorageEnabled(true);


        try {
            webViewSettings.setJavaScriptEnabled(true);
            JavaScriptInterface  jsi = new JavaScriptInterface();
            // Exposes the bridge to page script as JSInterface. Only its annotated redirectUrl
            // method can be called from the page.
            webView.addJavascriptInterface(jsi, "JSInterface");


            // createInstance must come before getInstance, which throws if no instance exists. Any
            // failure in this block is only printed.
            CookieSyncManager.createInstance(webView.getContext());
            CookieSyncManager.getInstance().sync();
        }catch (Exception e){
            e.printStackTrace();
        }




    }

    private void setupDialog() {
        setCanceledOnTouchOutside(true);
        setScreenViews();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        }
    }

    /**
     * cancel(), from the close icon or an outside touch, also ends up here. The WebView is
     * destroyed before the listener hears onWebViewClosed, so this dialog cannot load pages
     * afterwards.
     */
    @Override
    public void dismiss() {
        if (webView != null) {
            webView.destroy();
        }
        if (onWebViewCloseListener != null) {
            onWebViewCloseListener.onWebViewClosed();
        }
        super.dismiss();
    }

    /**
     * The WebViewClient is replaced on every call, so only callbacks from the newest client reach
     * the listener.
     */
    public void loadPage(String url) {
        ELog.logError("url:" + url);
        if (progressBarLoading != null) {
            progressBarLoading.setVisibility(View.VISIBLE);
        }
        if (webView != null) {
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressBarLoading != null) {
                        progressBarLoading.setVisibility(View.GONE);
                    }
                    if (onWebViewCloseListener != null) {
                        onWebViewCloseListener.onPageLoaded(WebViewDialogForCookies.this);
                    }
                    // The back icon is recomputed on every finished page.
                    ivBack.setVisibility(View.GONE);
                    if (url != null) {
                        Uri uri = Uri.parse(url);
                        // getBooleanQueryParameter exists from API 11 on; older devices ignore the
                        // flag. A "_back_sp" value other than "false" or "0", such as
                        // "?_back_sp=1", keeps the back icon hidden even when there is history.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            if (!uri.getBooleanQueryParameter("_back_sp", false) && webView != null && webView.canGoBack()) {
                                ivBack.setVisibility(View.VISIBLE);
                            }
                        } else if (webView != null && webView.canGoBack()) {
                            ivBack.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Clearing here limits a bridge-set URL to the page that set it.
                    redirectUrl = null;
                    ivBack.setVisibility(View.GONE);
                    if (onWebViewCloseListener != null) {
                        onWebViewCloseListener.onPageLoadStarted(WebViewDialogForCookies.this);
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // After a load error, the back icon still offers a way out when there is
                    // history.
                    if (webView != null && webView.canGoBack()) {
                        ivBack.setVisibility(View.VISIBLE);
                    }else {
                        ivBack.setVisibility(View.GONE);
                    }
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // http and https links stay in the WebView. Any other scheme is handed to an
                    // ACTION_VIEW intent, and a missing handler is only printed. Returning true
                    // stops the WebView from trying to load it.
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
    }


    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            if (webView != null) {
                webView.destroy();
            }
            cancel();
        }else  if (v == ivBack){
            if(redirectUrl != null){
                webView.loadUrl(redirectUrl);
            }else {
                webView.goBack();
            }
        }
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }


    /**
     * Reads the title of the page currently loaded, so it is meant to be called once onPageLoaded
     * has fired.
     */
    public void setTitleFromWebView() {
        if (webView != null) {
            txtTitle.setText(webView.getTitle());
        }
    }

    /**
     * The listener is stored before setupDialog, but it receives nothing until loadPage installs
     * the client.
     */
    public WebViewDialogForCookies(Context context, OnWebViewListener onWebViewCloseListener) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_dialog_webview_cookies);
        this.onWebViewCloseListener = onWebViewCloseListener;

        setupDialog();
    }

    /**
     * onWebViewClosed comes from dismiss, onPageLoaded from onPageFinished, and onPageLoadStarted
     * from onPageStarted.
     */
    public interface OnWebViewListener {
        public void onWebViewClosed();

        public void onPageLoaded(WebViewDialogForCookies webViewDialog);

        public void onPageLoadStarted(WebViewDialogForCookies webViewDialog);
    }


    private class JavaScriptInterface {
        @JavascriptInterface
        public void redirectUrl(String url) {
            redirectUrl = url;

        }
    }
}
