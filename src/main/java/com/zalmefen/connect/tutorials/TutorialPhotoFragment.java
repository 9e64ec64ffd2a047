/*
 * Tutorial slide built from an image index passed through newInstance. onViewCreated runs
 * setScreenViews, which binds the slide image with its LinearLayout params and reads the index
 * from the arguments; OnPagerScroll then moves the image down by a top margin as the pager
 * scrolls. The class also registers as a dialog click listener, with no action on click.
 */
package com.zalmefen.connect.tutorials;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.FragmentAbstractOnPagerScroll;

public class TutorialPhotoFragment extends FragmentAbstractOnPagerScroll implements
DialogInterface.OnClickListener {

	
	private static class Args {
		public static final String CURRENT_TUT_IMAGE_INDEX = "current_tut_image";
		
	
	}
	
	
	private ImageView imgViewSlide;
	private LinearLayout.LayoutParams parmsImgViewSlide;


	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Options that fetch images without disk or memory caching, decode to RGB_565 (two bytes per
	 * pixel instead of four for ARGB_8888), honour EXIF orientation and fade in over 100 ms.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions options =
			new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
	.delayBeforeLoading(0).cacheOnDisc(false)
	.cacheInMemory(false).imageScaleType(ImageScaleType.NONE)
	.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
	.displayer(new FadeInBitmapDisplayer(100)).build();

	public static Fragment newInstance(int imageIndex) {
		TutorialPhotoFragment fragment = new TutorialPhotoFragment();
		Bundle args = new Bundle();
		args.putInt(Args.CURRENT_TUT_IMAGE_INDEX, imageIndex);
		fragment.setArguments(args);
		return fragment;
	}

	
	private void setScreenViews(View view) {
	
		final TextView tv_Title = view.findViewById(R.id.tv_slide_title);
		final TextView tv_note = view.findViewById(R.id.tv_slide_note);
		
		imgViewSlide = view.findViewById(com.zalmefen.getaways.R.id.imageView_slide);
		// Requires the image's parent to be a LinearLayout, or the cast throws.
		parmsImgViewSlide = (LinearLayout.LayoutParams) imgViewSlide.getLayoutParams();
		
	// Throws NullPointerException if the fragment was created without newInstance, since
	// getArguments() is then null.
	final int index=	getArguments().getInt(Args.CURRENT_TUT_IMAGE_INDEX);
	}

	@Override
	public void OnPagerScroll(int position, float positionOffset, int positionOffsetPixels) {
		// Fractions are mapped into 0..1 before scaling, so -0.4 becomes 0.6 and a 300 px margin,
		// while 0.1 gives 50.
		float actualPositionOffset=positionOffset>=0?positionOffset:positionOffset+1;
		int offset=(int)(500*actualPositionOffset);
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
		return inflater.inflate(R.layout.fragment_tutorial_screen, container, false);
		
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

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	

}
