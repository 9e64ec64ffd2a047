/*
 * Pages through a merchant's large hero-image URLs, with one full-width image per page.
 * instantiateItem inflates a page, tags its image with the page position and loads the URL. The
 * merchant set through setMerchantData decides whether a page shows a 360 icon and whether a tap
 * opens the 360 viewer or the full-screen gallery. The URL list and the merchant can both be
 * replaced after construction, and getItemPosition makes the pager rebuild every page when it is
 * told the data changed.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.offerstabs.HeroImagesFragmentActivity;
import com.zalmefen.connect.utils.Activity360ImageDisplay;
import com.zalmefen.getaways.R;

import java.util.ArrayList;

class HeaderHeroImagePagerAdapter extends PagerAdapter implements
		View.OnClickListener {

	/**
	 * Held by reference; setNewData refills this same list in place instead of replacing it.
	 */
	private ArrayList<String> listLargeHeroUrls;
	private Activity activity;
	/**
	 * Null until setMerchantData is called; while it is null, no 360 icon appears, taps open the
	 * gallery with an empty title, and no analytics are logged.
	 */
	private ModelMerchant merchantData;

	HeaderHeroImagePagerAdapter(Activity activity,
								ArrayList<String> listLargeHeroUrls) {

		this.activity = activity;
		this.listLargeHeroUrls = listLargeHeroUrls;

	}

	private void setScreenViews(final View screen, final int position) {
		final ImageView slideImage = screen
				.findViewById(R.id.imageView_slide);
		// The tag carries the position to onClick, since this adapter is the single listener for
		// every page.
		slideImage.setTag(position);
		slideImage.setOnClickListener(this);
		final View tv360Icon = screen.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_360_icon);
		setValues(position, slideImage, tv360Icon);

	}

	private void setValues(final int pos, final ImageView imgView,
						   final View tv360Icon) {
		// The 360 map is keyed by the large hero URL; a matching key shows the icon for this page.
		if (merchantData != null
				&& merchantData.getHero_images_360() != null
				&& merchantData.getHero_images_360().containsKey(
				listLargeHeroUrls.get(pos))) {
			tv360Icon.setVisibility(View.VISIBLE);
		} else {
			tv360Icon.setVisibility(View.GONE);
		}
		String imageUrl = listLargeHeroUrls.get(pos);
		// Options are rebuilt for each page; empty URLs and failed loads show the smile
		// placeholder, and the view is cleared before loading starts.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(com.zalmefen.acgreatentertainer.R.drawable.entertainer_smile)
				.showImageOnFail(com.zalmefen.acgreatentertainer.R.drawable.entertainer_smile)
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(000)).build();

		// Asynchronously loads the image and notifies the
		// SimpleImageLoadingListener when the loading is completed
		ImageLoader.getInstance().displayImage(imageUrl, imgView, options,
				new SimpleImageLoadingListener() {

					@Override
					public void onLoadingStarted(final String imageUri,
												 final View view) {
					}

					@Override
					public void onLoadingFailed(final String imageUri,
												final View view, final FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(final String imageUri,
												  final View view, final Bitmap loadedImage) {

					}
				});
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		// The object is the page view returned by instantiateItem, so it can be removed directly.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		if (listLargeHeroUrls != null)
			return listLargeHeroUrls.size();
		return 0;
	}

	@Override
	public int getItemPosition(final Object object) {
		// Makes the pager discard and recreate every page on notifyDataSetChanged, which lets
		// setNewData and setMerchantData change pages already on screen.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		ViewGroup layoutTileGallery = (ViewGroup) LayoutInflater.from(activity)
				.inflate(com.zalmefen.acgreatentertainer.R.layout.item_hero_photo, container, false);
		// The page is added to the container and also returned as its own key, which matches the
		// identity check in isViewFromObject.
		container.addView(layoutTileGallery);
		setScreenViews(layoutTileGallery, position);
		return layoutTileGallery;
	}

	@Override
	public boolean isViewFromObject(final View v, final Object obj) {
		return v == obj;
	}

	@Override
	public void onClick(final View view) {
		// The id check limits handling to slide images, and a view without a tag is ignored.
		if (view.getId() == R.id.imageView_slide && view.getTag() != null) {
			final int position = (Integer) view.getTag();
			// 360 degree images are only shown on KitKat and newer
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

				// The size check covers a tag left over after setNewData shortened the list.
				if (merchantData != null
						&& merchantData.getHero_images_360() != null
						&& listLargeHeroUrls != null
						&& listLargeHeroUrls.size() > position
						&& merchantData.getHero_images_360().containsKey(
								listLargeHeroUrls.get(position))) {

					final Intent intent = new Intent(activity,
							Activity360ImageDisplay.class);
					// The viewer receives the 360 URL mapped from the hero URL, not the hero URL
					// itself.
					intent.putExtra("url",
							(String) merchantData.getHero_images_360().get(
									listLargeHeroUrls.get(position)));
					activity.startActivity(intent);
					// The JSON is built by concatenation; for example, merchant id 42 gives
					// {"merchant_id":"42"}.
					final String messageToSend = "{\"merchant_id\":\""
							+ merchantData.getId() + "\"}";
					AnalyticsEventJsonHandler.logEvent(activity,
							"Merchant Detail", "click_360_icon", messageToSend,
							true);

					// Returning here keeps the gallery from opening as well and skips the
					// click_image event.
					return;
				}
			}

			if (merchantData != null) {
				// The gallery opens at the tapped position and receives the whole URL list.
				HeroImagesFragmentActivity.startActivity(activity,
						listLargeHeroUrls, merchantData.getName(), position);
			} else {
				HeroImagesFragmentActivity.startActivity(activity,
						listLargeHeroUrls, "", position);
			}

			if (merchantData != null) {
				final String messageToSend = "{\"merchant_id\":\""
						+ merchantData.getId() + "\"}";
				AnalyticsEventJsonHandler.logEvent(activity, "Merchant Detail",
						"click_image", messageToSend, true);
			}

		}

	}

	/**
	 * This does not refresh pages by itself; the pager has to be notified before icons change.
	 */
	void setMerchantData(ModelMerchant merchantData) {
		this.merchantData = merchantData;
	}

	/**
	 * Empties the held list in place, or creates one if none exists, then copies every entry of
	 * list; like setMerchantData, it does not notify the pager.
	 */
	void setNewData(ArrayList<String> list) {
		if (listLargeHeroUrls != null)
			listLargeHeroUrls.clear();
		else
			listLargeHeroUrls = new ArrayList<>();
		listLargeHeroUrls.addAll(list);
	}

	@Override
	public float getPageWidth(int position) {
		// Each page fills the pager's full width.
		return 1f;
	}
}
