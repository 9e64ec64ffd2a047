/*
 * Tutorial slide whose title, description and image URL come from a TutorialApiItem serialized
 * into the arguments by newInstance. After the view is created, setScreenViews binds the views,
 * fills in each non-empty text and hands a non-empty image URL to downloadTutorialImage. That
 * method loads the image through the shared image loader and toggles the progress bar around the
 * load. OnPagerScroll moves the same image by a top margin as the pager scrolls, using the fields
 * that setScreenViews sets.
 */
package com.zalmefen.connect.tutorials;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.FragmentAbstractOnPagerScroll;
import com.zalmefen.connect.models.TutorialApiItem;

public class TutorialPhotoFragmentNew extends FragmentAbstractOnPagerScroll {

	private static class Args {

		public static final String CURRENT_TUT_DATA = "current_tut_data";

	}

	private ImageView imgViewSlide;
	private RelativeLayout.LayoutParams parmsImgViewSlide;
	private ProgressBar progressBArLoading;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Caches loaded images both in memory and on disk, so revisiting a slide can reuse the bitmap
	 * instead of fetching it again.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
	.delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true)
	.imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
	.considerExifParams(true).displayer(new FadeInBitmapDisplayer(100))
	.build();

	public static Fragment newInstance(TutorialApiItem tutItem) {
		Fragment fragment = new TutorialPhotoFragmentNew();
		Bundle args = new Bundle();
		// The item is stored as Serializable, so TutorialApiItem must stay serializable for the
		// arguments Bundle to hold it.
		args.putSerializable(Args.CURRENT_TUT_DATA, tutItem);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * displays a tutorial image
	 */
	private void downloadTutorialImage(ImageView imageView,
			final ProgressBar brodcastLoadingPrgBar, String logoUrl) {
		// A null or empty URL starts no load, leaving the progress bar and image as the layout set
		// them.
		if ((logoUrl != null) && (!logoUrl.equalsIgnoreCase("")))
			imageLoader.displayImage(logoUrl, imageView, options,
					new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					// On start the image is cleared with resource id 0 and the progress bar is
					// shown until a failure or completion callback hides it.
					if (view != null) {
						view.setVisibility(View.VISIBLE);
						brodcastLoadingPrgBar
						.setVisibility(View.VISIBLE);
						((ImageView) view).setImageResource(0);

					}
				}
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					if (brodcastLoadingPrgBar != null) {

						brodcastLoadingPrgBar
						.setVisibility(View.GONE);
					}

				}
				@Override
				public void onLoadingComplete(String imageUri,
						View view, Bitmap loadedImage) {
					if (brodcastLoadingPrgBar != null) {

						brodcastLoadingPrgBar
						.setVisibility(View.GONE);
					}
				}
			});

	}


	private void setScreenViews(View view) {

		progressBArLoading = view.findViewById(R.id.progressBar_loading_more);
		final TextView tv_Title = (TextView) view
				.findViewById(R.id.tv_slide_title);
		final TextView tv_note = (TextView) view
				.findViewById(R.id.tv_slide_note);

		imgViewSlide = view.findViewById(com.zalmefen.getaways.R.id.imageView_slide);
		// Requires the image's parent to be a RelativeLayout, or the cast throws
		// ClassCastException.
		parmsImgViewSlide = (RelativeLayout.LayoutParams) imgViewSlide
				.getLayoutParams();

		TutorialApiItem tutData = (TutorialApiItem) getArguments()
				.getSerializable(Args.CURRENT_TUT_DATA);
		// Each field is applied only when non-null and non-empty, so missing data keeps the
		// layout's default text and image; a null item leaves all three untouched.
		if (tutData != null) {
			if(tutData.getTitle()!=null&&!tutData.getTitle().equals(""))
				tv_Title.setText(tutData.getTitle());
			if(tutData.getDescription()!=null&&!tutData.getDescription().equals(""))
				tv_note.setText(tutData.getDescription());
			if(tutData.getImage_url()!=null&&!tutData.getImage_url().equals(""))
				downloadTutorialImage(imgViewSlide, progressBArLoading,
						tutData.getImage_url());
		}

	}

	@Override
	public void OnPagerScroll(int position, float positionOffset,
			int positionOffsetPixels) {
		// Maps a fraction into 0..1, so -0.25 becomes 0.75 and yields a 375 px top margin.
		float actualPositionOffset = positionOffset >= 0 ? positionOffset
				: positionOffset + 1;
		int offset = (int) (500 * actualPositionOffset);
		// If this is called before setScreenViews has bound the fields, the nulls throw and the
		// catch only logs.
		try {
			parmsImgViewSlide.setMargins(0, offset, 0, 0);
			imgViewSlide.setLayoutParams(parmsImgViewSlide);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tutorial_screen, container,
				false);

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setScreenViews(view);

	}



}
