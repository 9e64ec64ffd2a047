/*
 * Shows a success message with a single OK control. A title and a callback for the OK tap are both
 * optional. Every constructor inflates the same layout, sets the message and wires OK. OK calls
 * the listener when one was passed and then cancels the dialog.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;

public class DialogCommonSuccess extends Dialog implements View.OnClickListener {
    /**
     * Null for the constructors without a listener, so OK only closes the dialog.
     */
    private OnDoneClickListener onDoneClickedListener;

    private TextView textViewOk;

    public DialogCommonSuccess(Context context, String errorMessage) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_success);
        ((TextView) findViewById(R.id.textview_error_message)).setText(errorMessage);
        textViewOk = findViewById(R.id.textview_popup_ok);
        textViewOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Only the OK control is wired to this listener, so any other view is ignored.
        if (view == textViewOk) {
            if (onDoneClickedListener != null) {
                onDoneClickedListener.onDoneClicked();
            }
            cancel();
        }
    }

    public DialogCommonSuccess(Context context, String errorMessage, OnDoneClickListener onDoneClickedListener) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_success);
        ((TextView) findViewById(R.id.textview_error_message)).setText(errorMessage);
        textViewOk = findViewById(R.id.textview_popup_ok);
        textViewOk.setOnClickListener(this);
        this.onDoneClickedListener = onDoneClickedListener;
    }
    public DialogCommonSuccess(Context context, String errorMessage,String title, OnDoneClickListener onDoneClickedListener) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_success);
        ((TextView) findViewById(R.id.textview_error_message)).setText(errorMessage);
        textViewOk = findViewById(R.id.textview_popup_ok);
        textViewOk.setOnClickListener(this);

        TextView tvTitle=findViewById(com.cuckoo.R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        // A null, empty or whitespace-only title hides the title view instead of leaving an empty
        // line. For example "  " trims to "" and sets the view GONE.
        if(title!=null && !title.trim().equalsIgnoreCase("")){
            tvTitle.setText(title);
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        this.onDoneClickedListener = onDoneClickedListener;
    }

    /**
     * Same title handling as the constructor above, but no listener is stored, so OK only closes
     * the dialog.
     */
    public DialogCommonSuccess(Context context, String errorMessage, String title) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_common_success);
        ((TextView) findViewById(R.id.textview_error_message)).setText(errorMessage);
        textViewOk = findViewById(R.id.textview_popup_ok);
        textViewOk.setOnClickListener(this);

        TextView tvTitle=findViewById(com.cuckoo.R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        if(title!=null && !title.trim().equalsIgnoreCase("")){
            tvTitle.setText(title);
        }else{
            tvTitle.setVisibility(View.GONE);
        }
    }

    public interface OnDoneClickListener {
        void onDoneClicked();
    }


}
