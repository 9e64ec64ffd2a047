/*
 * Guide dialog that shows a layout with an animated arrow and reports back when the user taps OK.
 * The constructor inflates the layout, starts the arrow animation and wires the button, so the
 * dialog is ready to show once built.
 */
package com.zalmefen.connect.tutorials;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.zalmefen.acgreatentertainer.R;

public class HomeLocationTutorialDialog extends Dialog implements View.OnClickListener {



	private Button btnOk;

	private OnDoneListener onDoneListener;

	public HomeLocationTutorialDialog(Context context,OnDoneListener onDoneListener ) {
		super(context, R.style.dialog_guide);
		setContentView(R.layout.dialog_home_location_tutorial);
		// The animation is wrapped so a missing arrow view or animation only logs an error instead
		// of aborting construction.
		try {
		ImageView iv_arrowLocation=findViewById(R.id.iv_arrow_location);
		Animation anim= AnimationUtils.loadAnimation(context, R.anim.animate_too_fro);
		iv_arrowLocation.startAnimation(anim);
		}catch(Exception ex){ex.printStackTrace();}
		this.onDoneListener=onDoneListener;
		btnOk=findViewById(R.id.btn_next_ok);
		btnOk.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		if(v==btnOk)
		{
			if(onDoneListener!=null)
				onDoneListener.onOkClicked();
			cancel();
		}
		
	}



	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
	}


	public interface OnDoneListener
	{
		void onOkClicked();
	}
}
