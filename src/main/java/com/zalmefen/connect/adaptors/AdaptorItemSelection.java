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

/**
 * Single-select list of strings; the selected row shows a tick and a light grey background.
 */
public class AdaptorItemSelection extends BaseAdapter{
	private LayoutInflater layoutInflator;
	private Context activityContext;
	private  String[] itemsArrayList;
	/**
	 * -1 means no row is selected.
	 */
	private int selectedCountry = -1;
	public AdaptorItemSelection(Context context,String[] populateCountryList){
		this.activityContext=context;
		this.itemsArrayList=populateCountryList;
		layoutInflator=(LayoutInflater) this.activityContext.getSystemService(activityContext.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return itemsArrayList!=null?itemsArrayList.length:0;
	}

	@Override
	public Object getItem(int index) { // Returns the Object in the row. Generally itis not used here.
		return null;
	}

	@Override
	public long getItemId(int position) { // Returns id of the item in the row. Generally itis not used here.
		return 0;
	}

	@Override
	public View getView(int position,View rowView,ViewGroup parent){ 
		// Creates the each row to be visible in the ListView.
		CountriesViewHolder countriesViewHolder;
		if(rowView==null){
			rowView =(View) layoutInflator.inflate(R.layout.layout_countries_list_item,parent, false);
			countriesViewHolder= new CountriesViewHolder();
			countriesViewHolder.textViewcountryName=rowView.findViewById(R.id.textview_countryname);
			countriesViewHolder.imageViewTick=rowView.findViewById(R.id.imageview_selected_city);
			rowView.setTag(countriesViewHolder);   // Used to store the view to prevent the re-creation of row.
			
		}else{
			countriesViewHolder=(CountriesViewHolder) rowView.getTag(); // Gets the existing stored view.
			// Clears a recycled row before it is filled again below.
			countriesViewHolder.textViewcountryName.setText("");  
			countriesViewHolder.imageViewTick.setSelected(false);
		}
		try {
			countriesViewHolder.textViewcountryName.setText(itemsArrayList[position]);
			// Both the selected and the unselected branch set the background explicitly, because
			// recycled rows would otherwise keep the grey highlight.
			if(selectedCountry!=-1&&selectedCountry==position){
				countriesViewHolder.imageViewTick.setSelected(true);
				rowView.setBackgroundColor(Color.LTGRAY);
			} else {
				countriesViewHolder.imageViewTick.setSelected(false);
				rowView.setBackgroundColor(Color.TRANSPARENT);
			}
		} catch (Exception e) {
		}
		return rowView; // Returns the created row to be displayed
	}
	class CountriesViewHolder{ // Class used to store view to prevent re-creation of ListView row
		public TextView textViewcountryName;
		public ImageView imageViewTick;
	}
	/**
	 * Redraws the whole list so the old selected row loses its highlight.
	 */
	public void setSelectedCountry(int position){
		selectedCountry=position;
		notifyDataSetChanged();
	}

}
