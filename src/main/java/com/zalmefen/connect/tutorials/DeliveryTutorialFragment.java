/*
 * Shows one tutorial slide whose image URL is passed through newInstance and kept in the fragment
 * arguments. onViewCreated calls setScreenViews, which binds the slide image and its layout params
 * and passes the URL to EntertainerConstants.loadSingleImage; OnPagerScroll reuses both fields to
 * push the image down by a top margin as the pager scrolls.
 */
package com.zalmefen.connect.tutorials;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.FragmentAbstractOnPagerScroll;

public class DeliveryTutorialFragment extends FragmentAbstractOnPagerScroll {

	
	private static class Args {
		public static final String URL = "URL";
	
	}
	

	private ImageView imgViewSlide;
	private RelativeLayout.LayoutParams parmsImgViewSlide;

	

	public static Fragment newInstance(String url) {
		DeliveryTutorialFragment fragment = new DeliveryTutorialFragment();
		Bundle args = new Bundle();
		args.putString(Args.URL, url);
		fragment.setArguments(args);
		return fragment;
	}

	
	private void setScreenViews(View view) {
	
		final TextView tv_Title = view.findViewById(R.id.tv_slide_title);
		final TextView tv_desc = view.findViewById(R.id.tv_slide_desc);
		
		imgViewSlide = view.findViewById(com.zalmefen.getaways.R.id.imageView_slide);
		// The cast holds only while the image's parent in the layout is a RelativeLayout; any
		// other parent throws ClassCastException here.
		parmsImgViewSlide = (RelativeLayout.LayoutParams) imgViewSlide.getLayoutParams();
		String url=getArguments().getString(Args.URL);
		EntertainerConstants.loadSingleImage(imgViewSlide,url);
	}

	@Override
	public void OnPagerScroll(int position, float positionOffset, int positionOffsetPixels) {
		// A negative fraction is shifted up by one, so -0.2 becomes 0.8 and gives a 400 px margin,
		// while 0.3 gives 150.
		float actualPositionOffset=positionOffset>=0?positionOffset:positionOffset+1;
		int offset=(int)(500*actualPositionOffset);
		// If this runs before onViewCreated has bound the fields, the null fields throw and the
		// exception is only logged.
		try{
			parmsImgViewSlide.setMargins(0, offset, 0, 0);
			imgViewSlide.setLayoutParams(parmsImgViewSlide);
		}catch(Exception ex)
		{ex.printStackTrace();}
	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_delivery_tutorial_screen, container, false);
		
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setScreenViews(view);
		super.onViewCreated(view, savedInstanceState);
		
	}
	

}
