/*
 * Presents an invite sheet with an outlet image, a merchant logo and a message, and lets the user
 * forward that message plus a landing link through a messaging app, SMS or WhatsApp. The
 * constructor stores its inputs and then calls setScreenViews, which must run after setContentView
 * because it looks views up in that layout. Each tap goes through onClick, which runs the matching
 * invite helper and then tells the optional OnShareCompleted listener which channel was chosen. A
 * channel's row is marked selected only when its activity launch returns without an exception.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.customviews.RoundedImageView;

public class InviteOutletDialog extends Dialog implements View.OnClickListener {

    /**
     * Share activities are started through this fragment's host activity, so the fragment must
     * still be attached when a channel is tapped; getActivity is used without a null check.
     */
    private Fragment fragment;
    private Context context;
    private String message;
    private String outLetImageUrl;
    private ImageView backImageView;
    private RelativeLayout messengerRelativeLayout;
    private RelativeLayout smsRelativeLayout;
    private RelativeLayout whatsAppRelativeLayout;
    private String merchentLogoUrl;
    private String landingUrl;
    /**
     * Optional; set through setOnShareCompletedListener, and the null checks in onClick let it
     * stay unset.
     */
    private OnShareCompleted onShareCompletedListener;

    public interface OnShareCompleted {

        public void onInviteFacebookMessenger();

        public void onInviteSms();

        public void onInviteWhatsApp();

    }

    public InviteOutletDialog(Context context, Fragment fragment, String message, String outLetImageUrl, String merchentLogoUrl, String landingUrl) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_invite);
        this.context = context;
        this.fragment = fragment;
        this.message = message;
        this.outLetImageUrl = outLetImageUrl;
        this.merchentLogoUrl = merchentLogoUrl;
        this.landingUrl = landingUrl;
        setScreenViews();
    }

    private void inviteOnFacebook() {
        final String appPackageName = "com.facebook.orca";
        // The shared text is the message and the landing URL joined by one space, e.g. "Hi" and
        // "L" give "Hi L".
        String msg = message + " " + landingUrl;
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, msg);
        share.setType("text/plain");
        // Fixing the package means no chooser appears; if that package has no matching activity,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        share.setPackage(appPackageName);
        try {
            fragment.getActivity().startActivity(share);
            messengerRelativeLayout.setSelected(true);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.facebook_messenger_app_not_installed_msg), Toast.LENGTH_SHORT).show();
        }
    }

    private void inviteOnSms() {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // An "sms:" URI with no number opens a compose screen with no recipient; the text goes in
        // the "sms_body" extra.
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", message + " " + landingUrl);
        // With no SMS handler installed, ActivityNotFoundException is caught and a toast is shown.
        try {
            fragment.getActivity().startActivity(sendIntent);
            smsRelativeLayout.setSelected(true);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to send SMS", Toast.LENGTH_SHORT).show();
        }
    }

    private void inviteOnWhatsApp() {
        PackageManager pm = context.getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String text = message + " " + landingUrl;
            // throws NameNotFoundException when WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            // Started from the dialog's context rather than the fragment's activity used by the
            // other two channels.
            context.startActivity(waIntent);
            whatsAppRelativeLayout.setSelected(true);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.whatsAppNotInstalled), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * setup screen views
     */
    private void setScreenViews() {

        ImageLoader imageLoader = ImageLoader.getInstance();

        backImageView = findViewById(R.id.backImageView);
        RoundedImageView roundedImageView = findViewById(R.id.iv_merchent_logo);
        RoundedImageView shareImageView = findViewById(R.id.shareImageView);

        TextView messageTextView = findViewById(R.id.messageTextView);
        messengerRelativeLayout = findViewById(R.id.messengerRelativeLayout);
        smsRelativeLayout = findViewById(R.id.smsRelativeLayout);
        whatsAppRelativeLayout = findViewById(R.id.whatsAppRelativeLayout);

        backImageView.setOnClickListener(this);
        messengerRelativeLayout.setOnClickListener(this);
        smsRelativeLayout.setOnClickListener(this);
        whatsAppRelativeLayout.setOnClickListener(this);

        // Images are requested only for non-null URLs; a null URL leaves that view as the layout
        // defines it.
        if (outLetImageUrl != null) {
            imageLoader.displayImage(outLetImageUrl, shareImageView, null, null);
        }

        if (merchentLogoUrl != null) {
            imageLoader.displayImage(merchentLogoUrl, roundedImageView, null, null);
        }
        messageTextView.setText(message);
    }

    @Override
    public void onClick(View view) {
        // Back only dismisses; no listener callback is made.
        if (view == backImageView) {
            dismiss();
        } else if (view == messengerRelativeLayout) {
            inviteOnFacebook();
            // The listener is told right after the helper returns, whether the helper started an
            // app or showed a toast.
            if (onShareCompletedListener != null) {
                onShareCompletedListener.onInviteFacebookMessenger();
            }
        } else if (view == smsRelativeLayout) {
            inviteOnSms();
            if (onShareCompletedListener != null) {
                onShareCompletedListener.onInviteSms();
            }
        } else if (view == whatsAppRelativeLayout) {
            inviteOnWhatsApp();
            if (onShareCompletedListener != null) {
                onShareCompletedListener.onInviteWhatsApp();
            }
        }

    }

    /**
     * The latest listener replaces any earlier one, and passing null stops notifications.
     */
    public void setOnShareCompletedListener(OnShareCompleted onShareCompletedListener) {
        this.onShareCompletedListener = onShareCompletedListener;
    }
}
