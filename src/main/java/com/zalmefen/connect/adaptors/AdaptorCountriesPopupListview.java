/*
 * Shows country names in popup rows, with a tick and a light grey background on one selected row.
 * setCountriesArray replaces the rows and setSelectedCountry picks the highlighted index. Both
 * trigger notifyDataSetChanged, so getView always draws from the current list and selection.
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
import com.zalmefen.connect.models.CountryItemModel;

import java.util.ArrayList;

public class AdaptorCountriesPopupListview extends BaseAdapter {

	private Context activityContext;
		
	private LayoutInflater layoutInflator;
	
	private ArrayList<CountryItemModel> countriesArrayList;
	
	/**
	 * Position of the highlighted row, or -1 when nothing is selected.
	 */
	private int selectedCountry=-1;
	
	
	public AdaptorCountriesPopupListview(Context activityContext) {
		
		super();
		
		this.activityContext = activityContext;
		
		this.countriesArrayList = new ArrayList<CountryItemModel>();
		
		// Fetched once and reused for every newly inflated row.
		layoutInflator = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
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
								
				// Inflated with no parent, so the root layout parameters of the row layout are
				// ignored.
				convertView = this.layoutInflator.inflate(R.layout.layout_countries_popup_list_item, null);
				
				countriesViewHolder = new CountriesViewHolder();
				
				countriesViewHolder.textViewcountryName = convertView.findViewById(R.id.textview_countryname);
				
				countriesViewHolder.imageViewTick = convertView.findViewById(R.id.imageview_selected_city);
				
				// Storing the holder on the tag lets recycled rows skip findViewById.
				convertView.setTag(countriesViewHolder);
				
				
			}
			
			else {
				
				countriesViewHolder = (CountriesViewHolder) convertView.getTag();
				
				// A recycled row is cleared first so a failure below cannot leave the previous
				// country's name or tick visible.
				countriesViewHolder.textViewcountryName.setText("");
				
				countriesViewHolder.imageViewTick.setSelected(false);
				
			}
			
			
			try {
				
				// An out-of-range position throws here and is caught below, leaving the row blank.
				countriesViewHolder.textViewcountryName.setText(this.countriesArrayList.get(position).getName());
				
			
				// The background is set in every branch because a recycled view may still be grey
				// from an earlier selected position.
				if(this.selectedCountry!=-1){
					
					if(this.selectedCountry==position){
						
						countriesViewHolder.imageViewTick.setSelected(true);
						convertView.setBackgroundColor(Color.LTGRAY);
						
					}
					
					else{
						
						countriesViewHolder.imageViewTick.setSelected(false);
						convertView.setBackgroundColor(Color.TRANSPARENT);
					}
					
				}
			
				else{
					countriesViewHolder.imageViewTick.setSelected(false);
					convertView.setBackgroundColor(Color.TRANSPARENT);
				}
						
				
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		
		return convertView;
	}

	
	/**
	 * A null argument keeps the current rows but still redraws; otherwise the entries are copied
	 * into the adapter's own list.
	 */
	public void setCountriesArray(ArrayList<CountryItemModel> countriesList){
		
		if(countriesList!=null){
			
			this.countriesArrayList.clear();
			
			this.countriesArrayList.addAll(countriesList);
			
		}
		
		notifyDataSetChanged();
		
	}
	
	
	/**
	 * Not range-checked: a value matching no position, including -1, leaves every row
	 * unhighlighted.
	 */
	public void setSelectedCountry(int selectedCountry){
		
		this.selectedCountry = selectedCountry;
		
		notifyDataSetChanged();
		
	}
	
	class CountriesViewHolder {

		public TextView textViewcountryName;
		public ImageView imageViewTick;

	}
}
