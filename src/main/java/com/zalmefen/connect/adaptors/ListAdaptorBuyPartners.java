/*
 * Backs a ListView with merchant rows, each showing a name, a cuisine line, a small logo and a row
 * of icons. getView reuses rows through a holder stored as the view tag and blanks every field
 * before binding again. addTypes then fills the icon row: one icon per comma-separated category,
 * followed by cheers, delivery and more_sa icons when their flags read "true". The list comes from
 * setOffersList and is held by reference; until it is set, the list shows no rows.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.CategoriesController;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.models.ModelProductMerchantItem;

import java.util.List;

public class ListAdaptorBuyPartners extends BaseAdapter {

	private LayoutInflater layoutInflator;

	private Context activityContext;
	/**
	 * Null until setOffersList is called, and getCount returns zero meanwhile.
	 */
	private List<ModelProductMerchantItem> marchentsList;

	private DisplayImageOptions options; // DisplayImageOptions is used to set
											// placeholder image
	private ImageLoader imageLoader; // ImageLoader to load images in background

	public ListAdaptorBuyPartners(Context context) {
		this.activityContext = context;
		layoutInflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();

		// A failed logo load shows the small smile placeholder; no image is set for an empty URL
		// or while loading.
		options = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.entertainer_smile_xsmall)
				.delayBeforeLoading(0000).cacheOnDisc(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(100)).build();
	}

	@Override
	public int getCount() {
		if (marchentsList != null)
			return marchentsList.size();
		return 0;
	}

	@Override
	public Object getItem(int pos) {
		// getItem always gives null and getItemId always gives 0, so callers have to read rows
		// from the list they supplied.
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		OffersViewHolder holder;
		// The first use inflates the row and caches its child views in a holder, so recycled rows
		// skip the lookups.
		if (convertView == null) {
			convertView = layoutInflator.inflate(R.layout.layout_marcent_item,
					parent, false);
			holder = new OffersViewHolder();

			holder.tvMerchantName = (TextView) convertView
					.findViewById(R.id.textview_marcehntname);

			holder.tvDigitalSection = (TextView) convertView
					.findViewById(R.id.tv_digital_section);

			holder.ivMerchantLogo = (ImageView) convertView
					.findViewById(R.id.imageview_marchet);

			holder.layoutTypeContainer = (LinearLayout) convertView
					.findViewById(R.id.layout_container_types);

			convertView.setTag(holder);

		} else {
			holder = (OffersViewHolder) convertView.getTag();

			// Fields are blanked because a recycled row still shows the previous merchant, and the
			// logo and cuisine below are set only when present.
			holder.tvMerchantName.setText("");
			holder.tvDigitalSection.setText("");
			holder.ivMerchantLogo.setImageDrawable(null);
			holder.layoutTypeContainer.removeAllViews();
		}

		// Any exception is only printed, so a bad element leaves this row partly filled rather
		// than stopping the list.
		try {
			ModelProductMerchantItem modelData = marchentsList.get(pos);

			if (modelData.getName() != null) {
				holder.tvMerchantName.setText(modelData.getName());
			} else
				holder.tvMerchantName.setText("");

			if (modelData.getLogo_small_url() != null) {

				imageLoader.displayImage(modelData.getLogo_small_url(),
						holder.ivMerchantLogo, options);

			}

			if (modelData.getCuisine() != null) {
				holder.tvDigitalSection.setText(modelData.getCuisine());
			}

			// The container was emptied on reuse, so icons do not pile up across bindings.
			addTypes(modelData, holder.layoutTypeContainer);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return convertView;
	}

	private class OffersViewHolder {

		ImageView ivMerchantLogo;

		TextView tvMerchantName;
		TextView tvDigitalSection;
		LinearLayout layoutTypeContainer;
	}

	public void setOffersList(List<ModelProductMerchantItem> list) {
		this.marchentsList = list;
	}

	private void addTypes(ModelProductMerchantItem modelData,
			LinearLayout layoutTypeContainer) {

		if (modelData != null) {
			if (modelData.getCategory() != null) {
				// "a,b" gives two entries; an empty string still gives one empty entry, so the
				// loop runs once. Entries are not trimmed, so "a, b" passes " b".
				String[] array = modelData.getCategory().split(",");
				if (array.length > 0) {

					// Every category icon shares this square size, taken from a dimension
					// resource.
					int imgDimenSize = activityContext.getResources()
							.getDimensionPixelOffset(com.cuckoo.R.dimen.d_20);
					for (String type : array) {
						ImageView imgView = new ImageView(activityContext);
						String myImageResourceId = CategoriesController
								.getCategoryImage(type);
						EntertainerConstants.loadSingleImage(imgView,
								myImageResourceId);

						imgView.setPadding(1, 1, 1, 1);
						imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
						// Inserting at index 0 reverses the order: for "a,b", b's icon comes
						// before a's, and both come before the flag icons added below.
						layoutTypeContainer.addView(imgView, 0);

						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								imgDimenSize, imgDimenSize);

						imgView.setLayoutParams(params);
					}
				}
			}
			// Flag icons are appended after the category icons and keep default layout params,
			// unlike the sized category icons.
			try {

				if (modelData.getIs_cheers() != null) {
					// cheers and delivery match "true" in any letter case, but more_sa must be
					// exactly lowercase "true".
					if (modelData.getIs_cheers().equalsIgnoreCase("true")) {
						ImageView imgViewCheers = new ImageView(activityContext);
						imgViewCheers
								.setImageResource(R.drawable.cheers_icon_small);

						imgViewCheers.setPadding(1, 1, 1, 1);
						imgViewCheers
								.setScaleType(ImageView.ScaleType.FIT_CENTER);
						layoutTypeContainer.addView(imgViewCheers,
								layoutTypeContainer.getChildCount());
					}
				}

				if (modelData.getIs_delivery() != null) {
					if (modelData.getIs_delivery().equalsIgnoreCase(
							"true")) {
						ImageView imgViewDel = new ImageView(activityContext);
						imgViewDel
								.setImageResource(R.drawable.delivery_logo_small);

						imgViewDel.setPadding(1, 1, 1, 1);
						imgViewDel.setScaleType(ImageView.ScaleType.FIT_CENTER);
						layoutTypeContainer.addView(imgViewDel,
								layoutTypeContainer.getChildCount());
					}
				}

				if (modelData.getIs_more_sa() != null
						&& modelData.getIs_more_sa().equals(
								"true")) {
					ImageView imgView = new ImageView(activityContext);
					imgView.setImageResource(R.drawable.moresa_off_icon);

					imgView.setPadding(1, 1, 1, 1);
					imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					layoutTypeContainer.addView(imgView,
							layoutTypeContainer.getChildCount());
				}
			} catch (Exception ex) {
				// This catch is separate, so a failing flag stops only the flags after it and
				// keeps the category icons already added.
				ex.printStackTrace();
			}

		}
	}

}
