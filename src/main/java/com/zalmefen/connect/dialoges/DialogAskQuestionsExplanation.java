/*
 * Shows a prompt that greets the signed-in user by first name and offers one action button and a
 * close icon. The constructor inflates the layout, wires the views and fills the greeting. It then
 * blocks back-press and outside-touch dismissal, so only the two controls close the dialog.
 * Tapping the action button notifies the caller through OnDialogClickListener before the dialog
 * cancels.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;

public class DialogAskQuestionsExplanation extends Dialog implements View.OnClickListener {
    private OnDialogClickListener dialogClickListener;
    private FragmentActivity context;
    private TextView tvWelcomeTitle;

    public DialogAskQuestionsExplanation(final FragmentActivity context, OnDialogClickListener dialogClickListener) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_ask_qus_explanation);

        this.context = context;
        this.dialogClickListener = dialogClickListener;
        // Must run after setContentView so findViewById finds the inflated views. It must also run
        // before setScreenValues, which writes into the tvWelcomeTitle assigned here.
        setScreenViews();
        setScreenValues();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    private void setScreenValues() {
        String strUserName = LoginUserInfo.getFirstName(context);
        // With no stored first name the greeting keeps the layout's default text.
        if (strUserName != null) {
            tvWelcomeTitle.setText(String.format(context.getResources().getString(R.string.great_choice_user), strUserName));
        }
    }

    private void setScreenViews() {
        //regsiter click
        findViewById(R.id.iv_close).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_ask_question)).setOnClickListener(this);
        tvWelcomeTitle = findViewById(R.id.tv_welcome_note_ask);
    }

    public interface OnDialogClickListener {
        void onOpenLocationClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            cancel();
        } else if (v.getId() == R.id.tv_ask_question) {
            // With no listener the action button only closes the dialog.
            if (dialogClickListener != null) {
                dialogClickListener.onOpenLocationClick();
            }
            cancel();
        }
    }

}
