/*
 * Landing page that moves a logo as the page scrolls. onViewCreated binds the logo and its
 * LinearLayout params, and OnPagerScroll turns the scroll fraction into a bottom margin on them.
 */
package com.zalmefen.connect.tutorials;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.FragmentAbstractOnPagerScroll;

public class FragmentLandingHome extends FragmentAbstractOnPagerScroll {



	private ImageView ivLogoSmile;

	private LinearLayout.LayoutParams parmsImgViewLogo;


	public static FragmentLandingHome newInstance() {
		FragmentLandingHome fragment = new FragmentLandingHome();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void OnPagerScroll(int position, float positionOffset, int positionOffsetPixels) {
		float actualPositionOffset=positionOffset;
		// Unlike the slide fragments, negative fractions are not shifted, so 0.5 gives a 350 px
		// bottom margin and -0.2 gives -140.
		int offset=(int)(700*actualPositionOffset);
		// Any exception, including the null fields before onViewCreated has run, is dropped
		// silently.
		try{
			parmsImgViewLogo.setMargins(0, 0, 0, offset);
			ivLogoSmile.setLayoutParams(parmsImgViewLogo);
		}catch(Exception ex){}
	}



	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_landing_home, container,false);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ivLogoSmile=view.findViewById(R.id.iv_logo_smile);
		parmsImgViewLogo= (LinearLayout.LayoutParams) ivLogoSmile.getLayoutParams();
		super.onViewCreated(view, savedInstanceState);

	}



}
