/*
 * Builds the custom info window shown when a map marker is tapped. The marker's title is an
 * integer index: it picks an outlet from the outlets map, or a merchant's outlet when
 * marchentJsonObj is set, and one index marks the user's own location. getInfoWindow inflates and
 * fills the view and starts the logo load. When the load finishes, the listener calls
 * getInfoContents, which hides and re-shows the stored currentMarker so the map calls
 * getInfoWindow again and picks up the cached logo. displayingImage is raised only while
 * displayImage runs, so a load that completes inside that call does not trigger the re-show.
 */
package com.zalmefen.connect.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class GoogleMapCustomMarkerAdaptor implements
		GoogleMap.InfoWindowAdapter{
	private LayoutInflater layoutInflator;
	private LinkedHashMap<Integer, JSONObject> outletsHashMapLoinked;
	private JSONObject marchentJsonObj;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private Context activityContext;
	private Marker currentMarker;
	private boolean displayingImage;

	public GoogleMapCustomMarkerAdaptor(Context context, LinkedHashMap<Integer, JSONObject> hashMapOutlets) {
		layoutInflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		activityContext = context;
		outletsHashMapLoinked = hashMapOutlets;
		imageLoader = ImageLoader.getInstance();
		// Logos are cached in memory and on disk, so the rebuilt window gets the logo from cache
		// instead of downloading it again. A failed load shows the fallback drawable, the image is
		// not scaled, and RGB_565 halves bitmap memory compared with ARGB_8888.
		options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.entertainer_smile).delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
	}

	public class UILSimpleImageLoadingListener extends SimpleImageLoadingListener {

		protected ImageView fakeImageView;

		public UILSimpleImageLoadingListener(ImageView view) {
			fakeImageView = view;
		}

		@Override
		public void onLoadingStarted(String paramString, View view) {
			try {
				ImageView img = ((ImageView) view);
				img.setVisibility(View.VISIBLE);
				// Passing 0 clears whatever image the view held while the new logo loads.
				img.setImageResource(0);
			} catch (Exception e) {
			}
		}

		@Override
		public void onLoadingComplete(String paramString, View paramView,
                                      Bitmap paramBitmap) {
			try{
				// Re-show the info window so the loaded logo gets drawn; a logo served from the
				// memory cache is already in the view being built.
				if(!displayingImage)
					getInfoContents(currentMarker);
			}catch(Exception e){
			}
		}

	}
	
	/**
	 * A null or empty URL leaves the image view unchanged and starts no load.
	 */
	private void downloadImageRes(ImageView imgView,String imageUrl){
		if(imageUrl != null && !imageUrl.equalsIgnoreCase("")){
			displayingImage = true;
			try{
				imageLoader.displayImage(imageUrl, imgView, options, new UILSimpleImageLoadingListener(imgView));
			}finally{
				displayingImage = false;
			}
		}
	}
	
	/**
	 * Turns a distance into a label: 0 gives an empty string, 850 gives "850 m", 1000 gives "1000
	 * m", and 2500 gives "2 km" because integer division truncates. A null value fails when
	 * unboxed, and the catch returns "".
	 */
	private String getDistance(Long distance){
		try{
			String dis = "";
			if(distance == 0)
				dis = "";
			else if(distance <= 1000)
				dis = distance + " m";
			else
				dis = (distance/1000) + " km";
	
			return dis;
		}catch(Exception e){
			return "";
		}
	}
	
	@Override
	public View getInfoContents(Marker marker) {
		// Ignores its argument and only refreshes the window of the stored marker, if that window
		// is open. It always returns null, so the map's default contents are used only when
		// getInfoWindow also returns null.
		if(currentMarker != null && currentMarker.isInfoWindowShown()){
			currentMarker.hideInfoWindow();
			currentMarker.showInfoWindow();
		}
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		
		// Stored so that the image listener can later refresh this marker's window.
		currentMarker = marker;
		
		View v = null;
		
		// With no data source, v stays null. The first findViewById below then throws, the catch
		// swallows it, and null is returned.
		if(outletsHashMapLoinked != null || marchentJsonObj != null){
			try {
				v = layoutInflator.inflate(R.layout.layout_map_marker, null, false);
			} catch (Exception e) {
			}
		}
		
		try{
			TextView merchantName = v.findViewById(R.id.textview_marchent_name_marker);
			TextView outletName = v.findViewById(R.id.textview_outlet_name_marker);
			TextView outletDistance = v.findViewById(R.id.textview_outlet_distance);
	
			ImageView imageView = v.findViewById(R.id.imageview_marchent_logo);
			imageView.setVisibility(View.VISIBLE);
			
			ImageView markerPin = v.findViewById(R.id.imageview_arrow);
			markerPin.setVisibility(View.VISIBLE);
	
			// The title must parse as an integer. A NumberFormatException is caught, and the view
			// is returned with its text fields left empty.
			int i = Integer.parseInt(marker.getTitle().trim());

			if (marchentJsonObj == null) {
				// A title equal to the entry count marks the current location: with 5 outlets,
				// title "5" shows the current-location label with no logo and no pin.
				if(i == outletsHashMapLoinked.size()){
					outletName.setText(activityContext.getResources().getString(R.string.current_location));
					imageView.setVisibility(View.GONE);
					markerPin.setVisibility(View.INVISIBLE);
				}else{
					merchantName.setText(outletsHashMapLoinked.get(i).getString("merchant_name"));
					outletName.setText(outletsHashMapLoinked.get(i).getString("name"));
					try {
						downloadImageRes(imageView, outletsHashMapLoinked.get(i).getJSONObject("merchant").getString("logo_small_url"));
					} catch ( StackOverflowError soe ) {
					};
					
					// Distance is optional, so outlets without it leave the distance text blank.
					if(outletsHashMapLoinked.get(i).has("distance"))
						outletDistance.setText(getDistance(outletsHashMapLoinked.get(i).getLong("distance")));
				}
			} else {
				// In merchant mode, index 1 is the current location, and any other index selects
				// that element of the merchant's outlets array.
				if(i == 1){
					outletName.setText(activityContext.getResources().getString(R.string.current_location));
					imageView.setVisibility(View.GONE);
					markerPin.setVisibility(View.INVISIBLE);
				}else{
					// The pin is hidden for every marker in merchant mode.
					markerPin.setVisibility(View.INVISIBLE);
					merchantName.setText(marchentJsonObj.getString("name"));
					outletName.setText(marchentJsonObj.getJSONArray("outlets").getJSONObject(i).getString("name"));
					try {
						downloadImageRes(imageView, marchentJsonObj.getString("logo_small_url"));
					} catch ( StackOverflowError soe ) {
					};
					
					if(marchentJsonObj.getJSONArray("outlets").getJSONObject(i).has("distance"))
						outletDistance.setText(getDistance(marchentJsonObj.getJSONArray("outlets").getJSONObject(i).getLong("distance")));
				}
				
			}
		}catch(Exception e){
		}

		return v;
	}
}
