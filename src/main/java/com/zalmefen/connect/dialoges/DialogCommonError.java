/*
 * Shows an error or notice message with an OK control and an optional secondary button. Several
 * constructors differ by text type, title, OK background and callback, and each inflates the same
 * layout and wires both buttons to onClick. OK notifies OnDoneClickListner when one was given and
 * then cancels; the secondary button only cancels. setBtnTxt and setSecondaryBtnTxt relabel
 * buttons after construction, and the latter also makes the secondary button visible.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;

public class DialogCommonError extends Dialog implements View.OnClickListener {
    private TextView textViewOk;
    private Button btnSecondary;

    /**
     * Set only by the constructors that take a listener; otherwise null, and OK just closes.
     */
    private OnDoneClickListner onDoneClikedListner;

    public interface OnDoneClickListner {
        void onDoneClicked();
    }

    /**
     * Null or empty text is ignored, leaving the layout's label.
     */
    public void setBtnTxt(String btnTxt) {
        if (!TextUtils.isEmpty(btnTxt) && textViewOk != null) {
            this.textViewOk.setText(btnTxt);
        }
    }

    /**
     * Call before showing the dialog. Null or empty text leaves the button with its layout label
     * and visibility.
     */
    public void setSecondaryBtnTxt(String btnTxt) {
        if (!TextUtils.isEmpty(btnTxt) && btnSecondary != null) {
            this.btnSecondary.setText(btnTxt);
            this.btnSecondary.setVisibility(View.VISIBLE);
        }
    }

    public DialogCommonError(Context context, String errorMessage) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_error);
        ((TextView) findViewById(R.id.textview_error_message)).setText(errorMessage);
        textViewOk = findViewById(R.id.textview_popup_ok);
        textViewOk.setOnClickListener(this);
        btnSecondary = findViewById(R.id.btn_secondary);
        btnSecondary.setOnClickListener(this);
    }

    /**
     * Spanned text keeps its spans, and LinkMovementMethod makes any link spans in it tappable.
     */
    public DialogCommonError(Context context, Spanned errorMessage) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_error);
        ((TextView) findViewById(R.id.textview_error_message)).setText(errorMessage);
        ((TextView) findViewById(R.id.textview_error_message)).setMovementMethod(LinkMovementMethod.getInstance());
        textViewOk = findViewById(R.id.textview_popup_ok);
        textViewOk.setOnClickListener(this);
        btnSecondary = findViewById(R.id.btn_secondary);
        btnSecondary.setOnClickListener(this);
    }

    public DialogCommonError(Context context, String errorMessage, OnDoneClickListner onDoneClikedListner) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_error);
        ((TextView) findViewById(R.id.textview_error_message)).setText(errorMessage);
        textViewOk = findViewById(R.id.textview_popup_ok);
        textViewOk.setOnClickListener(this);

        this.onDoneClikedListner = onDoneClikedListner;
        btnSecondary = findViewById(R.id.btn_secondary);
        btnSecondary.setOnClickListener(this);
    }
    /**
     * Uses the separate spanned text view and hides the plain one. The message is always parsed as
     * HTML; isHtml only controls newline conversion.
     */
    public DialogCommonError(Context context, String errorMessage,String titleName, boolean isHtml) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_error);
        TextView tvSpannedError= findViewById(R.id.textview_error_message_spanned);
        ((TextView) findViewById(R.id.textview_error_message)).setVisibility(View.GONE);
        tvSpannedError.setVisibility(View.VISIBLE);
        tvSpannedError.setMovementMethod(LinkMovementMethod.getInstance());
        tvSpannedError.setLinkTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        // HTML collapses line breaks into spaces. Both the two-character escape "\n" and real
        // newlines therefore become <br> to keep lines apart. errorMessage must not be null on
        // this path.
        if(isHtml) {
            errorMessage = errorMessage.replace("\\n", "<br>");
            errorMessage = errorMessage.replace("\n", "<br>");
        }
        tvSpannedError.setText(Html.fromHtml(errorMessage));
        textViewOk = findViewById(R.id.textview_popup_ok);
        textViewOk.setOnClickListener(this);
        // The title view is made visible and filled here; its id comes from another package's R
        // class.
        TextView tvTitle=findViewById(com.cuckoo.R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(titleName);
        btnSecondary = findViewById(R.id.btn_secondary);
        btnSecondary.setOnClickListener(this);
    }

    public DialogCommonError(Context context, String errorMessage, Drawable okBackground, OnDoneClickListner onDoneClikedListner) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_error);
        ((TextView) findViewById(R.id.textview_error_message)).setText(errorMessage);
        textViewOk = findViewById(R.id.textview_popup_ok);
        // Replaces the OK control's background before the dialog is shown.
        textViewOk.setBackground(okBackground);
        textViewOk.setOnClickListener(this);

        this.onDoneClikedListner = onDoneClikedListner;
        btnSecondary = findViewById(R.id.btn_secondary);
        btnSecondary.setOnClickListener(this);
    }

    public DialogCommonError(Context context, String errorMessage,String title) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_error);
        ((TextView) findViewById(R.id.textview_error_message)).setText(errorMessage);
        textViewOk = findViewById(R.id.textview_popup_ok);
        textViewOk.setOnClickListener(this);
        TextView tvTitle=findViewById(com.cuckoo.R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        btnSecondary = findViewById(R.id.btn_secondary);
        btnSecondary.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        if (view == textViewOk) {
            if (onDoneClikedListner != null) {
                onDoneClikedListner.onDoneClicked();
            }
            cancel();
        } else if (view == btnSecondary) {
            cancel();
        }
    }

    /**
     * Plain alias for show().
     */
    public void showCommonDialog() {
        show();
    }

}
