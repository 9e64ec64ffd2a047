/*
 * Shows a web page for the given endpoint inside a dialog that outside taps cannot close, and
 * reports the page's loading progress through OnAccessGetawaysListener. Each constructor stores
 * the URL, an optional title and an optional close prompt, sets up the WebView with JavaScript,
 * DOM storage and geolocation, and starts loading at once. Back presses and the back icon step
 * back through the web history first. Once there is no history left, the user must confirm before
 * the dialog closes, and onClose fires from dismiss.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;

public class DialogAccessGetawaysWebDisplay extends Dialog implements View.OnClickListener {

    private final Context context;
    private final String kaligoEndPoint;
    /**
     * Optional confirmation text; when it is null or empty, close_get_away_message is used
     * instead.
     */
    private String closeDialogMsg;
    /**
     * Header text; when it is null or empty, the entertainer_getaway string is shown.
     */
    private String title;

    private ProgressBar progressBarLoading;
    private OnAccessGetawaysListener onAccessGetawaysListener;

    private WebView webView;

    /**
     * The three constructors differ only in whether they set a title and a close prompt. Each one
     * sets up the views and loads the page right away.
     */
    public DialogAccessGetawaysWebDisplay(Context context, String kaligoEndPoint, OnAccessGetawaysListener onAccessGetawaysListener) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_webview_access_site);
        this.context = context;
        this.kaligoEndPoint = kaligoEndPoint;
        this.onAccessGetawaysListener = onAccessGetawaysListener;
        setupDialog();
        loadPage();
    }

    public DialogAccessGetawaysWebDisplay(Context context, String kaligoEndPoint,  String title, OnAccessGetawaysListener onAccessGetawaysListener) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_webview_access_site);
        this.context = context;
        this.kaligoEndPoint = kaligoEndPoint;
        this.onAccessGetawaysListener = onAccessGetawaysListener;
        this.title = title;
        setupDialog();
        loadPage();
    }

    public DialogAccessGetawaysWebDisplay(Context context, String kaligoEndPoint,  String title, String closeDialogMsg, OnAccessGetawaysListener onAccessGetawaysListener) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_webview_access_site);
        this.context = context;
        this.kaligoEndPoint = kaligoEndPoint;
        this.onAccessGetawaysListener = onAccessGetawaysListener;
        this.title = title;
        this.closeDialogMsg = closeDialogMsg;
        setupDialog();
        loadPage();
    }

    private void setScreenViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView textViewHeaderTitle = findViewById(R.id.textview_header_title);
        if (!TextUtils.isEmpty(title)) {
            textViewHeaderTitle.setText(title);
        } else {
            textViewHeaderTitle.setText(context.getResources().getString(R.string.entertainer_getaway));
        }
        progressBarLoading = findViewById(R.id.progressbar_loading_page);

        webView = findViewById(R.id.webview_kaligo);

        WebSettings webSettings = webView.getSettings();
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // If enabling JavaScript, registering the interface or syncing cookies throws, the
        // exception is only printed, and the page still loads with whatever settings were already
        // applied.
        try {
            webSettings.setJavaScriptEnabled(true);
            JavaScriptInterface jsInterface = new JavaScriptInterface();
            // Scripts in the page reach this object through the global name JSInterface.
            webView.addJavascriptInterface(jsInterface, "JSInterface");
            CookieSyncManager.createInstance(webView.getContext());
            CookieSyncManager.getInstance().sync();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Only asks for confirmation; choosing yes calls dismiss, which in turn notifies onClose.
     */
    private void closeDialog() {
        if(!TextUtils.isEmpty(closeDialogMsg)) {
            new DialogCommonYesNo(context, closeDialogMsg, new DialogCommonYesNo.DialogYesNoSelection() {
                @Override
                public void onYesSelected() {
                    dismiss();
                }
            }).showCommonDialog();
        } else {
            new DialogCommonYesNo(context, context.getResources().getString(R.string.close_get_away_message), new DialogCommonYesNo.DialogYesNoSelection() {
                @Override
                public void onYesSelected() {
                    dismiss();
                }
            }).showCommonDialog();
        }
    }

    private void setupDialog() {
        setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, so the back key goes only through onBackPressed below,
        // and closing needs the confirmation in closeDialog.
        setCancelable(false);
        setScreenViews();
    }

    @Override
    public void dismiss() {
        // onClose fires on every dismiss, whichever path closes the dialog.
        if (onAccessGetawaysListener != null)
            onAccessGetawaysListener.onClose();
        super.dismiss();
    }

    public void loadPage() {
        if (webView != null) {
            if (progressBarLoading != null)
                progressBarLoading.setVisibility(View.VISIBLE);
            webView.loadUrl(kaligoEndPoint);
            webView.setWebViewClient(new WebViewClient() {
   
                @Override
                public void onFormResubmission(WebView view, Message dontResend,
                                               Message resend) {
                    super.onFormResubmission(view, dontResend, resend);
                }

                // A URL without an http or https scheme, such as tel: or mailto:, is handed to
                // another app through ACTION_VIEW and never loaded in the WebView. If no app can
                // handle it, only a stack trace is printed.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if(!url.startsWith("http:") && !url.startsWith("https:")) {
                        try{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // Hides the spinner and reports onLoadFinish for each page that finishes,
                // including later navigations inside the WebView.
                public void onPageFinished(WebView view, String url) {
                    if (progressBarLoading != null)
                        progressBarLoading.setVisibility(View.GONE);
                    if (onAccessGetawaysListener != null)
                        onAccessGetawaysListener.onLoadFinish();
                }   
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (onAccessGetawaysListener != null)
                        onAccessGetawaysListener.onStart();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (onAccessGetawaysListener != null)
                        onAccessGetawaysListener.onError();
                }
    
                @Override
                public void onReceivedLoginRequest(WebView view, String realm,
                                                   String account, String args) {
                    super.onReceivedLoginRequest(view, realm, account, args);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // onClose fires on dismiss, once the user picks yes.
            closeDialog();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // The back icon behaves the same as the hardware back key.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                closeDialog();
            }
        }
    }

    public interface OnAccessGetawaysListener {
        void onStart();

        void onError();

        void onLoadFinish();

        void onClose();
    }

    private class JavaScriptInterface {
        @JavascriptInterface
        public void redirectUrl(String url) {

        }
    }

}
