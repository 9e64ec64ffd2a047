/*
 * Click listener that closes the Activity360ImageDisplay it was given by calling finish on it,
 * whichever view was tapped.
 */
package com.zalmefen.connect.utils;

import android.view.View;

class Activity360ImageDisplayCloseListener implements View.OnClickListener {

	final Activity360ImageDisplay activity;
	
	Activity360ImageDisplayCloseListener(Activity360ImageDisplay activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
