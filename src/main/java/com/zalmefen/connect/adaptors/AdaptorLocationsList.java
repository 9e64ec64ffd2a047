/*
 * Shows locations in an expandable list, where each group is drawn as a plain separator. Each
 * child row shows a location name, a flag image from the app assets and a checkbox. Child data
 * comes from a SparseArray keyed by group position, so lookups use the group position as the key.
 * A single selection is held as a pair of group and child positions; setSelectedItem sets it, and
 * rows show it as a checked box when they are drawn.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.ModelLocationItem;
import com.zalmefen.connect.utils.AppPreferences;

import java.util.ArrayList;

public class AdaptorLocationsList extends BaseExpandableListAdapter {

	private ArrayList<String> listTitles;
	private Activity activity;
	private LayoutInflater layoutInflator;
	/**
	 * getChild, getChildView and getChildrenCount look groups up by key, while getGroupCount
	 * counts entries, so keys must run 0..n-1 for every group to be reachable.
	 */
	private SparseArray<ArrayList<ModelLocationItem>> arrayLocations;
	private ImageLoader imageLoader;
	/**
	 * A value of -1 in both fields means no row is selected.
	 */
	private int selectedGroup = -1;
	private int selectedChild = -1;
	private String currentSystemLanguage;
	private DisplayImageOptions options;


	public AdaptorLocationsList(Activity activity, ArrayList<String> navDrawerItems, SparseArray<ArrayList<ModelLocationItem>> arrayLocations) {
		layoutInflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.activity = activity;
		this.arrayLocations = arrayLocations;
		this.listTitles = navDrawerItems;
		imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk, decoded without scaling in RGB_565 (two bytes
		// per pixel, no alpha), and drawn with rounded corners.
		options = new DisplayImageOptions.Builder().delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new RoundedBitmapDisplayer(15)).build();
		setCurrentSystemLanguage(AppPreferences.getSystemLanguage(activity));
	}


	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.arrayLocations.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		try {
			NameViewHolder nameViewHolder;
			// Inflates the each row to be visible in the ListView
			if (convertView == null) {
				convertView = (View) layoutInflator.inflate(R.layout.layout_item_flaged_location, null);
				nameViewHolder = new NameViewHolder();
				nameViewHolder.textViewName = convertView.findViewById(R.id.tv_name);
				nameViewHolder.cbSelectedLocation = convertView.findViewById(R.id.checkbox_location_row);
				nameViewHolder.ivFlag = convertView.findViewById(R.id.iv_flag);
				convertView.setTag(nameViewHolder); // Used to store the
				// view to prevent
				// the re-creation
				// of row.
			} else {
				// A recycled row is cleared first, so the text, flag and checked state of another
				// location do not carry over.
				nameViewHolder = (NameViewHolder) convertView.getTag(); // Gets
				// the
				// existing
				// stored
				// view.
				nameViewHolder.textViewName.setText("");
				nameViewHolder.ivFlag.setImageDrawable(null);
				( nameViewHolder).cbSelectedLocation.setChecked(false);
			}

			nameViewHolder.cbSelectedLocation.setVisibility(View.VISIBLE);
			// Only the row matching both stored positions is checked; every other row stays
			// unchecked after the reset above.
			if (selectedGroup == groupPosition && selectedChild == childPosition)
				nameViewHolder.cbSelectedLocation.setChecked(true);
			
			if (arrayLocations.get(groupPosition).get(childPosition).getName() != null) 
				nameViewHolder.textViewName.setText(arrayLocations.get(groupPosition).get(childPosition).getName());
			
			if (arrayLocations.get(groupPosition).get(childPosition).getFlag() != null) 
				loadFlag(arrayLocations.get(groupPosition).get(childPosition).getFlag(),nameViewHolder.ivFlag);
			
		} catch (Exception e) {
			// Any failure while binding is logged, and the row is returned as it stands.
			e.printStackTrace();
		}
		return convertView; // Returns the created row to be displayed
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		try {
			// A missing group returns null from the SparseArray; the resulting exception is
			// caught, so the count stays 0.
			count = this.arrayLocations.get(groupPosition).size();
		} catch (Exception e) {
		}
		return count;
	}

	public String getCurrentSystemLanguage() {
		return currentSystemLanguage;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null; // Returns the Object in the row. Generally itis not used
		// here.
	}

	@Override
	public int getGroupCount() {
		// The group count is the number of keyed entries, not the size of the titles list.
		return this.arrayLocations != null ? this.arrayLocations.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0; // Returns id of the item in the row. Generally itis not used
		// here.
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Groups are shown as plain separators
		if (convertView == null) {
			// Every group uses the same separator layout, whatever its position or expansion
			// state.
			convertView = (View) layoutInflator.inflate(R.layout.layout_item_sperator, null);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void loadFlag(String countriesImage,ImageView imageview) {
		try {
			imageLoader.displayImage(String.format("%s@2x.png", "assets://flags/"+countriesImage), imageview, options);
		} catch (Exception e) {
			e.getStackTrace();
		}
	}

	/**
	 * Location data is replaced while titles are appended to the existing list, so titles from
	 * earlier calls remain.
	 */
	public void setAdaptorData(ArrayList<String> listTitles, SparseArray<ArrayList<ModelLocationItem>> arrayLocations) {
		this.arrayLocations = arrayLocations;
		this.listTitles.addAll(listTitles);
	}


	public void setCurrentSystemLanguage(String currentSystemLanguage) {
		this.currentSystemLanguage = currentSystemLanguage;
	}

	private class NameViewHolder {
		public ImageView ivFlag;
		public TextView textViewName;
		public AppCompatCheckBox cbSelectedLocation;
	}

	/**
	 * Only selections in group 0 are recorded; a call with any other group keeps the previous
	 * selection. No refresh is triggered here, so the list shows the change the next time rows are
	 * drawn.
	 */
	public void setSelectedItem(int parentPos, int pos) {
		if (parentPos == 0) {
			selectedGroup = parentPos;
			selectedChild = pos;
		}

	}
}
