/*
 * Offers a referral share sheet with six channels, email, SMS, Facebook, Twitter, WhatsApp and a
 * messaging app, each sending shareText and shareLink. The constructor lays out and wires the
 * views, then setupFB creates a CallbackManager and a Facebook ShareDialog bound to the fragment
 * so share results come back through shareCallback. Email and SMS report to the optional listener
 * from onClick, the messaging app from its helper once the intent starts, Facebook from
 * shareCallback, and Twitter and WhatsApp from onActivityResult. Those last two are started for
 * result by the fragment, so the host must forward results to this dialog's onActivityResult.
 */
package com.zalmefen.connect.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.utils.ELog;

public class InviteReferShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Request codes passed to the fragment's startActivityForResult; onActivityResult compares
     * against them to tell which channel returned.
     */
    private static final int REQUEST_CODE_WHATSAPP = 0;
    private static final int REQUEST_CODE_TWITTER = 1;
    private Context context;
    private Fragment fragment;
    private String message;
    private ImageView backImageView;
    private TextView messageTextView;
    private RelativeLayout emailRelativeLayout;
    private RelativeLayout smsRelativeLayout;
    private RelativeLayout facebookRelativeLayout;
    private RelativeLayout twitterRelativeLayout;
    private RelativeLayout whatsAppRelativeLayout;
    private RelativeLayout messengerRelativeLayout;
    private OnShareCompleted onShareCompletedListener;
    /**
     * Must be fed every activity result through onActivityResult, or results from the Facebook
     * share dialog never reach shareCallback.
     */
    private CallbackManager callbackManager;
    private ProgressDialog dialog;
    private ShareDialog fbShareDialog;
    private String shareText;
    private String shareLink;

    /**
     * Serves both the direct ShareApi post and the ShareDialog. Only onSuccess marks the Facebook
     * row selected and notifies the listener; onError clears the selection and onCancel only logs.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            ELog.logInfo("shareCallback onCancel");
        }

        @Override
        public void onError(FacebookException error) {
            ELog.logInfo("shareCallback OnError");
            facebookRelativeLayout.setSelected(false);

        }

        @Override
        public void onSuccess(Sharer.Result result) {
            ELog.logInfo("shareCallback onSuccess : " + result.getPostId());
            facebookRelativeLayout.setSelected(true);

            if (onShareCompletedListener != null) {
                onShareCompletedListener.onSharedFacebook();
            }

        }
    };

    /**
     * OnShareCompleted listener interface
     */
    public interface OnShareCompleted {

        public void onSharedFacebook();

        public void onSharedTwitter();

        public void onSharedWhatsApp();

        public void onSharedEmailApp();

        public void onSharedSms();

        public void onSharedMessengerApp();
    }

    /**
     * shareCallback is already assigned when this body runs, because field initializers execute
     * right after the super call, so setupFB can register it.
     */
    public InviteReferShareDialog(Context context, Fragment fragment, String message, String shareText, String shareLink) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_invite_refer_share);
        this.context = context;
        this.fragment = fragment;
        this.message = message;
        this.shareText = shareText;
        this.shareLink = shareLink;
        setScreenViews();
        setupFB();
    }

    private boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // True only when a current token exists and its granted permissions include
        // "publish_actions"; with no logged-in user it is false.
        return accessToken != null && accessToken.getPermissions().contains("publish_actions");
    }

    private void inviteOnMessenger() {
        final String appPackageName = "com.facebook.orca";
        String msg = shareText + " " + shareLink;
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, msg);
        share.setType("text/plain");
        share.setPackage(appPackageName);
        try {
            // The listener is notified inside the try, so only when startActivity did not throw.
            fragment.getActivity().startActivity(share);
            if (onShareCompletedListener != null) {
                onShareCompletedListener.onSharedMessengerApp();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.facebook_messenger_app_not_installed_msg), Toast.LENGTH_SHORT).show();
        }
    }

    private void inviteOnSms() {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // An "sms:" URI without a number opens an empty-recipient compose screen carrying the
        // "sms_body" text.
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", shareText + " " + shareLink);
        try {
            fragment.getActivity().startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No SMS app found", Toast.LENGTH_SHORT).show();
        }
    }

    private void postOnEmail() {
        Intent intentMail = new Intent(Intent.ACTION_SENDTO);
        intentMail.setType("text/plain");
        intentMail.putExtra(Intent.EXTRA_TEXT, shareText + " " + shareLink);
        // setData clears the type set just above, so matching relies on ACTION_SENDTO with the
        // mailto: URI alone, which targets email handlers.
        intentMail.setData(Uri.parse("mailto:"));
        intentMail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            fragment.startActivity(intentMail);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show();
        }
    }

    private void postOnFacebook() {
        Profile profile = Profile.getCurrentProfile();
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        // shareText becomes the link title, message the description and shareLink the URL.
        builder.setContentTitle(shareText);
        builder.setContentDescription(message);
        builder.setContentUrl(Uri.parse(shareLink));
        ShareLinkContent content = builder.build();

        // Posts directly when a profile is present and publish permission is granted; otherwise
        // falls back to the ShareDialog if it can show link content. If neither holds, the tap
        // does nothing visible.
        if (profile != null && hasPublishPermission()) {
            ShareApi.share(content, shareCallback);
        } else if (ShareDialog.canShow(ShareLinkContent.class)) {
            fbShareDialog.show(content);
        }
    }

    private void postOnTwitter() {
        try {
            Intent tweetIntent = new Intent(Intent.ACTION_SEND);
            tweetIntent.putExtra(Intent.EXTRA_TEXT, shareText + " " + shareLink);
            tweetIntent.setType("text/plain");
            tweetIntent.setPackage("com.twitter.android");
            // Started for result through the fragment, so the outcome arrives in the fragment's
            // onActivityResult with REQUEST_CODE_TWITTER.
            fragment.startActivityForResult(tweetIntent, REQUEST_CODE_TWITTER);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), context.getString(R.string.twitterNotInstalled), Toast.LENGTH_SHORT).show();
        }
    }

    private void postOnWhatsApp() {
        PackageManager pm = context.getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String text = shareText + " " + shareLink;
            // throws NameNotFoundException when WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            // Fixing the package and starting for result routes the outcome back with
            // REQUEST_CODE_WHATSAPP; both catch branches show the same not-installed toast.
            fragment.startActivityForResult(waIntent, REQUEST_CODE_WHATSAPP);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.whatsAppNotInstalled), Toast.LENGTH_SHORT).show();

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.whatsAppNotInstalled), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * setup screen views
     */
    private void setScreenViews() {
        backImageView = findViewById(R.id.backImageView);
        messageTextView = findViewById(R.id.messageTextView);
        emailRelativeLayout = findViewById(R.id.emailRelativeLayout);
        smsRelativeLayout = findViewById(R.id.smsRelativeLayout);
        facebookRelativeLayout = findViewById(R.id.facebookRelativeLayout);
        twitterRelativeLayout = findViewById(R.id.twitterRelativeLayout);
        whatsAppRelativeLayout = findViewById(R.id.whatsAppRelativeLayout);
        messengerRelativeLayout = findViewById(R.id.messengerRelativeLayout);
        messageTextView.setText(message);

        backImageView.setOnClickListener(this);
        emailRelativeLayout.setOnClickListener(this);
        smsRelativeLayout.setOnClickListener(this);
        facebookRelativeLayout.setOnClickListener(this);
        twitterRelativeLayout.setOnClickListener(this);
        whatsAppRelativeLayout.setOnClickListener(this);
        messengerRelativeLayout.setOnClickListener(this);
    }

    private void setupFB() {
        callbackManager = CallbackManager.Factory.create();
        fbShareDialog = new ShareDialog(fragment);
        fbShareDialog.registerCallback(callbackManager, shareCallback);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ELog.logDebug("requestCode " + requestCode + " resultCode " + resultCode);
        // Forwarded first so Facebook share results reach shareCallback, regardless of the code
        // checks below.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Twitter counts as shared only on RESULT_OK. E.g., requestCode 1 with RESULT_OK selects
        // the Twitter row and calls onSharedTwitter; requestCode 0 with RESULT_CANCELED selects
        // the WhatsApp row.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TWITTER) {
                twitterRelativeLayout.setSelected(true);
                if (onShareCompletedListener != null) {
                    onShareCompletedListener.onSharedTwitter();
                }
            }
        } else {
            // any result other than RESULT_OK marks the WhatsApp share as done
            if (requestCode == REQUEST_CODE_WHATSAPP) {
                whatsAppRelativeLayout.setSelected(true);
                if (onShareCompletedListener != null) {
                    onShareCompletedListener.onSharedWhatsApp();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity. Facebook, Twitter, WhatsApp and messaging-app taps leave
        // notification to their own paths; email and SMS notify right after their helper returns.
        if (view == backImageView) {
            dismiss();
        } else if (view == emailRelativeLayout) {
            postOnEmail();
            if (onShareCompletedListener != null) {
                onShareCompletedListener.onSharedEmailApp();
            }
        } else if (view == smsRelativeLayout) {
            inviteOnSms();
            if (onShareCompletedListener != null) {
                onShareCompletedListener.onSharedSms();
            }
        } else if (view == facebookRelativeLayout) {
            postOnFacebook();
        } else if (view == twitterRelativeLayout) {
            postOnTwitter();
        } else if (view == whatsAppRelativeLayout) {
            postOnWhatsApp();
        } else if (view == messengerRelativeLayout) {
            inviteOnMessenger();

        }
    }

    /**
     * The latest listener replaces any earlier one; null stops notifications.
     */
    public void setOnShareCompletedListener(OnShareCompleted onShareCompletedListener) {
        this.onShareCompletedListener = onShareCompletedListener;
    }

}
