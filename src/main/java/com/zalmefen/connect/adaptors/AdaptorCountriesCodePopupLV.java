/*
 * Binds a list of country dial-code entries into popup rows, each showing the name, the dial code,
 * a flag read from the app assets and a tick whose selected state marks the chosen row. The caller
 * replaces the rows with setCountriesArray and marks one with setSelectedCountry. Both call
 * notifyDataSetChanged, so getView reads the current list and the selected index on every redraw.
 * Flags are loaded asynchronously by the shared Universal Image Loader instance.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.CountryCodeItemModel;

import java.util.ArrayList;

public class AdaptorCountriesCodePopupLV extends BaseAdapter {

	private Context activityContext;
		
	private LayoutInflater layoutInflater;
	
	private ArrayList<CountryCodeItemModel> countriesArrayList;
	
	/**
	 * Index of the highlighted row; -1 means no selection, and then every row is drawn with the
	 * tick off and a transparent background.
	 */
	private int selectedCountry=-1;
	
	
	
	 private DisplayImageOptions imageLoaderOptions;
	 private ImageLoader imageLoader;
	
	public AdaptorCountriesCodePopupLV(Context activityContext) {
		
		super();
		
		this.activityContext = activityContext;
		
		this.countriesArrayList = new ArrayList<CountryCodeItemModel>();
		
		// The inflater is fetched once here and reused for every new row in getView.
		layoutInflater = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		

		imageLoader = ImageLoader.getInstance();

		// These options are shared by every flag load: disk and memory caching so recycled rows do
		// not decode the same asset again, no scaling, RGB_565 to halve memory per pixel, and
		// corners rounded with a radius of 15 pixels.
		imageLoaderOptions = new DisplayImageOptions.Builder()
				.delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(15)).build();
	}
	
	
	@Override
	public int getCount() {
		
		// The list is created in the constructor and never reassigned, so this returns its size;
		// an empty list gives zero rows.
		if (this.countriesArrayList != null) {
			
			return this.countriesArrayList.size();
		}
		
		return 0;
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		 CountriesViewHolder countriesViewHolder;
		
			if (convertView == null) {
								
				// Inflated with no parent, so layout parameters declared on the root of the row
				// layout are not applied.
				convertView = this.layoutInflater.inflate(R.layout.item_flaged_country_code, null);

				countriesViewHolder = new CountriesViewHolder();

				countriesViewHolder.tvCountryName = convertView.findViewById(R.id.textview_countryname);

				countriesViewHolder.tvCountryCode = convertView.findViewById(R.id.tv_code);

				countriesViewHolder.ivTick = convertView.findViewById(R.id.imageview_selected_city);
				
				countriesViewHolder.ivFlag = convertView.findViewById(R.id.iv_flag);

				// The holder rides on the view's tag so a recycled row skips the findViewById
				// lookups.
				convertView.setTag(countriesViewHolder);

			} else {

				countriesViewHolder = (CountriesViewHolder) convertView.getTag();

				// A recycled row is blanked first so that, if a step below throws, it does not
				// keep showing the previous country's text, flag or tick.
				countriesViewHolder.tvCountryName.setText("");
				countriesViewHolder.tvCountryCode.setText("");
				countriesViewHolder.ivTick.setSelected(false);
				countriesViewHolder.ivFlag.setImageDrawable(null);
			}

			// Any exception, such as a position beyond the list, is printed and the row is
			// returned with whatever was set before the failure.
			try {
				countriesViewHolder.tvCountryName.setText(this.countriesArrayList.get(position).getName());
				countriesViewHolder.tvCountryCode.setText(this.countriesArrayList.get(position).getDial_code());

				// With no country code the flag is not loaded, and the image cleared above stays
				// empty.
				if (this.countriesArrayList.get(position).getCode() != null)
					loadFlag(this.countriesArrayList.get(position).getCode(), countriesViewHolder.ivFlag);

				// Both branches reset the tick and background explicitly, because a recycled view
				// may still carry the grey highlight from another position.
				if (this.selectedCountry != -1) {

					if (this.selectedCountry == position) {

						countriesViewHolder.ivTick.setSelected(true);
						convertView.setBackgroundColor(Color.LTGRAY);

					} else {

						countriesViewHolder.ivTick.setSelected(false);
						convertView.setBackgroundColor(Color.TRANSPARENT);
					}

				} else {
					countriesViewHolder.ivTick.setSelected(false);
					convertView.setBackgroundColor(Color.TRANSPARENT);
				}

			} catch (Exception e) {

				e.printStackTrace();
			}

		return convertView;
	}
	
	
	public void loadFlag(String countryCode, ImageView ivFlag) {

		try {
			String source = "assets://flags/" + String.format("%s@2x.png", countryCode);
			imageLoader.displayImage(source, ivFlag, imageLoaderOptions);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	

	/**
	 * A null list keeps the current rows but still triggers a redraw; otherwise the entries are
	 * copied into the adapter's own list, so later additions or removals on the caller's list do
	 * not change the rows.
	 */
	public void setCountriesArray(ArrayList<CountryCodeItemModel> countriesList) {
		
		if (countriesList != null) {

			this.countriesArrayList.clear();
			
			this.countriesArrayList.addAll(countriesList);
			
		}
		
		notifyDataSetChanged();
		
	}
	
	
	/**
	 * The index is not range-checked; -1 or any value matching no row leaves every row
	 * unhighlighted.
	 */
	public void setSelectedCountry(int selectedCountry){
		
		this.selectedCountry = selectedCountry;
		
		notifyDataSetChanged();
		
	}
	

	/**
	 * Caches the child views of one inflated row so they are looked up once.
	 */
	class CountriesViewHolder {

		public TextView tvCountryName;
		public TextView tvCountryCode;
		public ImageView ivTick;
		public ImageView ivFlag;
	}

}
