/*
 * Shows a modal confirm prompt with a message and two tappable text views. Only the "yes" view
 * reports back, through the DialogYesNoSelection callback given to the constructor, and both views
 * close the dialog with cancel(). Callers build the dialog and then call showCommonDialog().
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;

public class DialogCommonYesNo extends Dialog implements View.OnClickListener{

    private TextView textViewYes,textViewNo;
    private DialogYesNoSelection optionSelection;

    public DialogCommonYesNo(Context context, String message, DialogYesNoSelection dialogOnOptionSelection) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.layout_popup_yes_no);
        TextView textView=findViewById(R.id.textview_error_message);
        textView.setText(message);
        textViewYes=findViewById(R.id.textview_popup_yes);
        textViewYes.setOnClickListener(this);
        textViewNo=findViewById(R.id.textview_popup_no);
        textViewNo.setOnClickListener(this);
        this.optionSelection = dialogOnOptionSelection;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference, so only the two views wired in the constructor do
        // anything here.
        if (v == textViewNo) {
            cancel();
        }else if (v== textViewYes){
            // A null callback is allowed; "yes" then just closes the dialog.
            if(optionSelection!=null){
                optionSelection.onYesSelected();
            }
            cancel();
        }
    }

    public void showCommonDialog(){
        show();
    }

    public interface DialogYesNoSelection{
        void onYesSelected();
    }
}
