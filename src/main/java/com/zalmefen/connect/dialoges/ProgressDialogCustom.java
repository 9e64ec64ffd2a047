/*
 * Shows a custom progress layout in a dialog that the user can close by touching outside it.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;

import com.zalmefen.acgreatentertainer.R;

/**
 * Dialog showing a custom progress layout.
 */
public class ProgressDialogCustom extends Dialog {

	public ProgressDialogCustom(Context context) {
		super(context, R.style.dialog_style_simple);

		setContentView(R.layout.layout_custom_progress_diloag);
		setCanceledOnTouchOutside(true);
	}
}
