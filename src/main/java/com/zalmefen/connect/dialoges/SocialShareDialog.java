/*
 * Builds the dialog's views from the constructor arguments, then sends four click targets through
 * onClick: close, Facebook through the SDK's ShareDialog, and Twitter or WhatsApp through an
 * ACTION_SEND intent bound to each app's package. Facebook reports through callbackManager, which
 * only hears of its result when onActivityResult hands the result on; the two apps report through
 * the same method, told apart by request code. A completed share marks its button selected and
 * tells the listener, which can be set at any time before the results arrive.
 */
package com.zalmefen.connect.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.utils.ELog;

/**
 * Shares a text and a link on Facebook (its share dialog), Twitter or WhatsApp (their apps), shows
 * the picture given and, unless the points are "-1" (no reward), the points that sharing earns.
 * The apps are started for a result through the fragment (or, without one, the activity) with the
 * request codes requestCode (WhatsApp) and requestCode + 1 (Twitter); whoever receives the
 * results must hand them to onActivityResult, which also carries Facebook's. The listener hears of
 * each share that went out; the dialog stays open until closed.
 */
public class SocialShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Binding the send intent to one package means a missing app makes the start fail, which
     * postWithApp turns into a toast.
     */
    private static final String PACKAGE_TWITTER = "com.twitter.android";
    private static final String PACKAGE_WHATSAPP = "com.whatsapp";

    private final Activity activity;
    private final Fragment fragment;
    private final String shareText;
    private final String shareLink;
    private final int requestCodeWhatsApp;
    private final int requestCodeTwitter;
    private final CallbackManager callbackManager;
    private final ShareDialog fbShareDialog;
    private OnShareCompleted onShareCompletedListener;
    private ImageView ivClose;
    private TextView tvFacebook;
    private TextView tvTwitter;
    private TextView tvWhatsApp;

    public SocialShareDialog(Activity activity, Fragment fragment, String shareText, String rewardPoints,
                             String imageUrl, String shareLink, int requestCode) {
        super(activity, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_social_share);
        this.activity = activity;
        this.fragment = fragment;
        // A null text becomes empty, so neither the text view nor the shared message shows "null".
        this.shareText = shareText == null ? "" : shareText;
        this.shareLink = shareLink;
        this.requestCodeWhatsApp = requestCode;
        // Twitter takes the next integer, so one code from the caller reserves two; the caller
        // must keep requestCode + 1 free as well.
        this.requestCodeTwitter = requestCode + 1;
        // Runs before the Facebook callback is registered, and that callback needs tvFacebook,
        // which setScreenViews assigns.
        setScreenViews(rewardPoints, imageUrl);

        callbackManager = CallbackManager.Factory.create();
        // Bound to the fragment when there is one, so its result goes to the same place as the
        // apps' results started in postWithApp.
        fbShareDialog = fragment != null ? new ShareDialog(fragment) : new ShareDialog(activity);
        fbShareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // The selected state marks a button as already shared; how that looks is up to the
                // layout.
                tvFacebook.setSelected(true);
                if (onShareCompletedListener != null) {
                    onShareCompletedListener.onSharedFacebook();
                }
            }

            @Override
            public void onCancel() {
                ELog.logInfo("Facebook share cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                ELog.logError("Facebook share failed: " + error.getMessage());
            }
        });
    }

    private void setScreenViews(String rewardPoints, String imageUrl) {
        ivClose = findViewById(R.id.iv_social_share_close);
        tvFacebook = findViewById(R.id.tv_social_share_facebook);
        tvTwitter = findViewById(R.id.tv_social_share_twitter);
        tvWhatsApp = findViewById(R.id.tv_social_share_whatsapp);
        ((TextView) findViewById(R.id.tv_social_share_text)).setText(shareText);

        TextView tvReward = findViewById(R.id.tv_social_share_reward);
        // The reward line shows only for a non-blank value other than "-1"; null, blank and "-1"
        // all hide it.
        if (rewardPoints != null && !rewardPoints.trim().isEmpty() && !rewardPoints.equals("-1")) {
            tvReward.setText(activity.getString(R.string.social_share_reward, rewardPoints));
            tvReward.setVisibility(View.VISIBLE);
        } else {
            tvReward.setVisibility(View.GONE);
        }

        ImageView ivImage = findViewById(R.id.iv_social_share_image);
        // A null or empty URL hides the image view instead of leaving an empty frame.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            EntertainerStaticMethods.loadSingleImage(ivImage, imageUrl);
        } else {
            ivImage.setVisibility(View.GONE);
        }

        ivClose.setOnClickListener(this);
        tvFacebook.setOnClickListener(this);
        tvTwitter.setOnClickListener(this);
        tvWhatsApp.setOnClickListener(this);
    }

    public void setOnShareCompletedListener(OnShareCompleted onShareCompletedListener) {
        this.onShareCompletedListener = onShareCompletedListener;
    }

    /**
     * Takes the result of the share apps and of Facebook's share dialog. Twitter counts as shared
     * on RESULT_OK; WhatsApp answers RESULT_CANCELED even after sending, so any answer to its
     * request counts.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to Facebook's callback manager first, which acts only on its own
        // request code, and is then compared with the two app codes.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // A Twitter result other than RESULT_OK falls through to the WhatsApp test, fails it
        // because the codes differ, and is dropped.
        if (requestCode == requestCodeTwitter && resultCode == Activity.RESULT_OK) {
            tvTwitter.setSelected(true);
            if (onShareCompletedListener != null) {
                onShareCompletedListener.onSharedTwitter();
            }
        } else if (requestCode == requestCodeWhatsApp) {
            tvWhatsApp.setSelected(true);
            if (onShareCompletedListener != null) {
                onShareCompletedListener.onSharedWhatsApp();
            }
        }
    }

    private String textWithLink() {
        // Joins with a single space; with no link the text goes alone.
        return shareLink == null ? shareText : shareText + " " + shareLink;
    }

    private void postOnFacebook() {
        // Facebook receives the text as the post's quote and the link as its content URL, not the
        // joined string the apps get.
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder().setQuote(shareText);
        if (shareLink != null) {
            builder.setContentUrl(Uri.parse(shareLink));
        }
        ShareLinkContent content = builder.build();
        // When the SDK reports it cannot show this content, the user gets the not-installed toast.
        if (fbShareDialog.canShow(content)) {
            fbShareDialog.show(content);
        } else {
            showNotInstalled("Facebook");
        }
    }

    private void postWithApp(String appPackage, String appName, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, textWithLink());
        intent.setPackage(appPackage);
        try {
            // Started through the fragment when there is one, so the result reaches that fragment,
            // which must forward it to onActivityResult.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            showNotInstalled(appName);
        }
    }

    private void showNotInstalled(String appName) {
        Toast.makeText(activity, activity.getString(R.string.social_share_app_not_installed, appName), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields set in setScreenViews; clicks from any
        // other view do nothing.
        if (view == ivClose) {
            dismiss();
        } else if (view == tvFacebook) {
            postOnFacebook();
        } else if (view == tvTwitter) {
            postWithApp(PACKAGE_TWITTER, "Twitter", requestCodeTwitter);
        } else if (view == tvWhatsApp) {
            postWithApp(PACKAGE_WHATSAPP, "WhatsApp", requestCodeWhatsApp);
        }
    }

    /**
     * One callback per network; each is called only after its button has been marked selected.
     */
    public interface OnShareCompleted {

        void onSharedFacebook();

        void onSharedTwitter();

        void onSharedWhatsApp();
    }
}
