/*
 * Collects a key split across three input boxes built at runtime, moves focus from box to box as
 * each one fills, and hands the joined text to an OnVIPKeySelected callback on submit. setupBoxes
 * builds the boxes and setupKeyListener wires each one. submitUserDetails checks connectivity,
 * then isFieldsFields, before reading getVipText.
 */
package com.zalmefen.connect.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.utils.ConnectionDetector;

import java.util.ArrayList;

public class DialogNewKey extends Dialog implements View.OnClickListener{

	private TextView tv_submit,tv_cancel;
	private ArrayList<EditText> etList;
	private LinearLayout llEditTextsContainer;
	/**
	 * Used both as the number of boxes and as the exact length of each box, so changing it changes
	 * both: 3 gives three boxes of three characters, a nine-character key.
	 */
	private final int VIP_KEY_PART = 3;
    private final Activity context;
	private OnVIPKeySelected onVIPKeySelected;
    public interface OnVIPKeySelected{
       void onVIPKeyEnterted(String vipKey);
    }
	public DialogNewKey(Activity context,OnVIPKeySelected onVIPKeySelected) {
		super(context,R.style.dialog_style_animation);
		setContentView(R.layout.dialog_new_key_validation);
		this.context=context;
		this.onVIPKeySelected=onVIPKeySelected;
		setSecreenView();
		setupBoxes();
	}


	private void setSecreenView() {
		tv_submit = findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);
		tv_cancel = findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		llEditTextsContainer=findViewById(R.id.ll_boxes_container);
	}

	private void setupBoxes() {

		// Clearing first stops boxes from doubling if this runs again. The weight sum equals the
		// box count, so each box takes an equal share of the width.
		llEditTextsContainer.removeAllViews();
		llEditTextsContainer.setWeightSum(VIP_KEY_PART);
		etList = new ArrayList<>();
		LayoutInflater factory = getLayoutInflater();
		for (int i =0;i<VIP_KEY_PART;i++) {

			// Create a view for every EditText
			EditText text = (EditText)factory.inflate(R.layout.edittext_keyvalidation, llEditTextsContainer,false);
			llEditTextsContainer.addView(text);
			etList.add(text);

			//  Set up a handler on every EditText to detect inputs and interact with other EditTexts.
			setupKeyListener(text);

			// Spacers go only between boxes, so three boxes get two spacers.
			if (i< VIP_KEY_PART -1) {
				View space = factory.inflate(R.layout.view_space, llEditTextsContainer,false);
				llEditTextsContainer.addView(space);
			}
		}
	}


	private void submitUserDetails() {

		if (!ConnectionDetector.checkInternetConnection(context)) {
			new DialogCommonError(context, context.getResources().getString(R.string.connection_down)).show();
		} else if (isFieldsFields()) {

			// Submit does not dismiss the dialog; the entered key goes to the callback unchanged.
			String vipKey =getVipText();
			onVIPKeySelected.onVIPKeyEnterted(vipKey);

		}
	}

	/**
	 * Joins the boxes in order, so "AB1", "C2D" and "3EF" give "AB1C2D3EF".
	 */
	public String getVipText(){
		String vipKey="";
		for (int i =0;i<VIP_KEY_PART;i++) {
			vipKey+=etList.get(i).getText();
		}
		return vipKey;
	}
	/**
	 * Checks every box instead of stopping at the first bad one, and marks each box whose length
	 * is not exactly the part size as selected, so all short boxes are flagged at once. Returns
	 * true only if none were flagged.
	 */
	public boolean isFieldsFields(){
		boolean isValidate=true;
		for (int i =0;i<VIP_KEY_PART;i++) {
			if(etList.get(i).getText().length()!=VIP_KEY_PART){
				etList.get(i).setSelected(true);
				isValidate=false;
			}

		}
		return isValidate;
	}

	@Override
	public void onClick(View v) {
		if (v == tv_submit){
			submitUserDetails();
		} else if (v == tv_cancel) {
			EntertainerConstants.hideKeyboard(context);
			dismiss();
		}
	}


	public void setupKeyListener(EditText text)
	{
		// Set up a filter, restricts length of entered characters, also can be used for restricting characters.
		text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(VIP_KEY_PART)});

		// Moves focus on to the next box once the current one is full.
		text.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Nothing to do until the box is full
				if (s==null || s.length()<VIP_KEY_PART){
					return;}
				// Only the box that currently has focus passes focus on,
				// the last one hides the keyboard instead.
				for (int i =0;i<VIP_KEY_PART;i++){
					// The box that has focus is the one advanced, which is not necessarily the one
					// whose text changed.
					if (etList.get(i).hasFocus())
					{
						// Filling a box clears the selected mark that isFieldsFields may have set
						// on it.
						if(etList.get(i).isSelected()){
							etList.get(i).setSelected(false);
						}
						if((i+1) <VIP_KEY_PART){
							etList.get(i+1).requestFocus();
						}else{
							etList.get(i).clearFocus();
							EntertainerConstants.hideKeyboard(context);
						}
						break;
					}
				}
			}
			@Override
			public void afterTextChanged(Editable s) {}
		});


	}
}
