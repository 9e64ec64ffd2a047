/*
 * Lists currencies held as JSON objects, showing each entry's "translated_currency" text, and
 * highlights one chosen row with a tick and a grey background. The list comes in through the
 * constructor and is kept by reference, not copied, so the caller's later changes to it are what
 * the rows show after a redraw. setSelectedCurency changes the highlighted index and triggers
 * notifyDataSetChanged.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdaptorCurrenciesListView  extends BaseAdapter{

	private Context activityContext;
	
	private LayoutInflater layoutInflater;
	
	private ArrayList<JSONObject> countriesArrayList;
	
	/**
	 * Index of the highlighted currency row; -1 means none is selected.
	 */
	private int selectedCountry=-1;
	
	
	public AdaptorCurrenciesListView(Context activityContext,
										ArrayList<JSONObject> currenciesList){
		
		this.activityContext = activityContext;
		
		// The caller's list is held directly; a null list makes getCount return zero.
		this.countriesArrayList = currenciesList;
		
		layoutInflater = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		
	}
	
	@Override
	public int getCount() {
		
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
								
				convertView = this.layoutInflater.inflate(R.layout.layout_countries_popup_list_item, null);
				
				countriesViewHolder = new CountriesViewHolder();
				
				countriesViewHolder.textViewCountryName = convertView.findViewById(R.id.textview_countryname);
				
				countriesViewHolder.imageViewTick = convertView.findViewById(R.id.imageview_selected_city);
				
				convertView.setTag(countriesViewHolder);
				
				
			}
			
			else {
				
				countriesViewHolder = (CountriesViewHolder) convertView.getTag();
				
				// A recycled row is blanked so a failed lookup below does not show the previous
				// currency.
				countriesViewHolder.textViewCountryName.setText("");
				
				countriesViewHolder.imageViewTick.setSelected(false);
				
			}
			
			
			try {

				// getString throws JSONException when the key is missing; the exception is caught
				// below and the row keeps whatever text it already had.
				countriesViewHolder.textViewCountryName
						.setText(this.countriesArrayList.get(position).getString("translated_currency"));

				// The tick and background are reset in every branch because recycled views may
				// keep the grey highlight from another position.
				if (this.selectedCountry != -1) {

					if (this.selectedCountry == position) {

						countriesViewHolder.imageViewTick.setSelected(true);
						convertView.setBackgroundColor(Color.LTGRAY);

					}

					else {

						countriesViewHolder.imageViewTick.setSelected(false);
						convertView.setBackgroundColor(Color.TRANSPARENT);
					}

				}

				else {
					countriesViewHolder.imageViewTick.setSelected(false);
					convertView.setBackgroundColor(Color.TRANSPARENT);
				}

			} catch (Exception e) {

				e.getStackTrace();
			}
		
		return convertView;
	}


	/**
	 * The index is not range-checked; -1 or any value past the list highlights no row.
	 */
	public void setSelectedCurency(int selectedCountry){
		
		this.selectedCountry = selectedCountry;
		
		notifyDataSetChanged();
		
	}
	
	class CountriesViewHolder {

		public TextView textViewCountryName;
		public ImageView imageViewTick;

	}
}
