/*
 * Shows a two-button confirmation dialog with a title and a message, and reports which button was
 * tapped to an optional listener. The constructor inflates the layout, wires both buttons to this
 * dialog's own onClick and fills the labels. onClick notifies the listener before cancelling, so
 * the callback runs while the dialog is still showing.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;

public class DialogYesNo extends Dialog implements View.OnClickListener {

	private TextView textViewYes, textViewNo;
	/**
	 * May be null; every call on it is guarded, so a dialog built without a listener still closes
	 * on either button.
	 */
	private OnYesNoClickListner onDoneClikedListner;

	public interface OnYesNoClickListner {
		public void onYesClicked();

		public void onNoClicked();
	}

	public DialogYesNo(Context context, String title, String message, OnYesNoClickListner onDoneClikedListner) {
		super(context, R.style.dialog_style_simple);

		setContentView(R.layout.dialog_yes_no);

		this.onDoneClikedListner = onDoneClikedListner;

		textViewYes = findViewById(R.id.textview_yes);
		textViewYes.setOnClickListener(this);

		textViewNo = findViewById(R.id.textview_no);
		textViewNo.setOnClickListener(this);

		TextView label = findViewById(R.id.textview_title);
		// Visibility is set explicitly, so the title and message show whatever visibility the
		// layout declares.
		label.setVisibility(View.VISIBLE);
		label.setText(title);

		label = findViewById(R.id.textview_msg);
		label.setVisibility(View.VISIBLE);
		label.setText(message);

	}

	@Override
	public void onClick(View v) {
		if (v == textViewYes) {
			if (onDoneClikedListner != null) {
				onDoneClikedListner.onYesClicked();
			}
			// Uses cancel rather than dismiss, so a cancel listener set on this dialog also fires.
			cancel();
		} else if (v == textViewNo) {
			if (onDoneClikedListner != null) {
				onDoneClikedListner.onNoClicked();
			}
			cancel();
		}
	}

	public void showCommonDialog() {
		show();
	}

}
