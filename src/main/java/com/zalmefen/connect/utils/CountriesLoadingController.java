/*
 * Loads the country list, first from a bundled raw JSON resource on a ThreadHandlers task and, if
 * that yields no list, from the countries API, then passes it to a listener. The local path also
 * sorts the list by position and stores the display name of the user's country of residence.
 * Loading starts in the constructor, and the list field on the task's listener carries the result
 * from onDoProcess to onProcessDone.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.CountryItemModel;
import com.zalmefen.connect.models.ModelCountriesApiResponce;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountriesLoadingController {

	private Context context;
	private OnCountriesLoadedListener onCountriesLoadedListener;
	
	public CountriesLoadingController(Context context,OnCountriesLoadedListener onCountriesLoadedListener){
		this.onCountriesLoadedListener=onCountriesLoadedListener;
		this.context=context;
		getCountriesFromRaw();
	}
	
	private void getCountriesFromRaw(){
		new ThreadHandlers(context, null, new OnThreadHandlerListener() {
			public ArrayList<CountryItemModel> countriesArrayList;

			@Override
			public void onDoProcess(Context context) {
				Resources resources = context.getResources();
				InputStream inputStream = null;
				try {
					//fetch from local
					inputStream = resources.openRawResource(R.raw.country);
					BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
					StringBuilder total = new StringBuilder();
					String line;
					while ((line = r.readLine()) != null) {
						total.append(line);
					}

					String response = total.toString();
					Gson gson = new Gson();
					ModelCountriesApiResponce temp=GsonInstrumentation.fromJson(gson, response, ModelCountriesApiResponce.class);
					// A null data section throws here and is swallowed below, which leaves the
					// list null so the API fallback runs.
					countriesArrayList=temp.getData().getCountries();

					//sort with position
					if (countriesArrayList != null) {
						sortCountries();
					}

					String countryId=LoginUserInfo.getCountryOfRedes(context);

					// Matching is by short name, ignoring case, and stops at the first hit; if no
					// country matches, the stored name is left unchanged.
					if(countryId.length()>0) {
						for (CountryItemModel countryItemModel : countriesArrayList) {
							if (countryItemModel.getShortname().equalsIgnoreCase(countryId)) {
								LoginUserInfo.setValueForKey(context, "country_of_resident_name", countryItemModel.getName());
								break;
							}
						}
					}
				} catch (Exception e) {}
				// Errors after the list is assigned, such as in the residence lookup, are
				// swallowed without clearing it, so the sorted list is still delivered.
				super.onDoProcess(context);
			}

			private void sortCountries() {
				Collections.sort(countriesArrayList, new Comparator<CountryItemModel>() {

					@Override
					public int compare(CountryItemModel item1,
							CountryItemModel item2) {
						// Sorts by ascending position: comparing positions 3 and 1 returns 1, so
						// the item at position 1 comes first. Equal positions keep their order
						// because Collections.sort is stable.
						if (item1.getPosition()>item2.getPosition())
							return 1;
						else if(item1.getPosition()<item2.getPosition())
							return -1;
						else
							return 0;
					}
				});
			}
			
			@Override
			public void onProcessDone(Context context, Object object) {
				if(countriesArrayList==null){
					loadCountries();
				}else{
					if(onCountriesLoadedListener!=null)
						onCountriesLoadedListener.onCountriesLoaded(countriesArrayList);
				}
				super.onProcessDone(context, object);
			}
		}).start();
	}
	
	/**
	 * Fallback request: its result is passed on unsorted and without the residence name lookup,
	 * and a failed cast or missing data is only printed.
	 */
	protected void loadCountries() {
		ApisRequestManager.hitGetCountries(new VolleyRequestListener() {
			
			@Override
			public void requestCompleted(Object object) {
				try{
					ModelCountriesApiResponce modelCountriesApiResponce=(ModelCountriesApiResponce) object;
					ArrayList<CountryItemModel> countriesArrayList=modelCountriesApiResponce.getData().getCountries();
					if(onCountriesLoadedListener!=null)
						onCountriesLoadedListener.onCountriesLoaded(countriesArrayList);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	
	public interface OnCountriesLoadedListener{
		public void onCountriesLoaded(List<CountryItemModel> list);
	}
	
	
	
}
