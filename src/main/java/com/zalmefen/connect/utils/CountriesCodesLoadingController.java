/*
 * Loads a list of country code items from a bundled raw JSON resource through a ThreadHandlers
 * task and hands it to a listener. Loading starts from the constructor, so the listener passed
 * there must be ready to be called. The parsed list is kept in a field of the task's listener, so
 * onDoProcess can fill it and onProcessDone can deliver it.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.CountryCodeItemModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class CountriesCodesLoadingController {

	private Context context;
	private OnCountriesCodesLoadedListener onCountriesLoadedListener;
	
	public CountriesCodesLoadingController(Context context,OnCountriesCodesLoadedListener onCountriesLoadedListener){
		this.onCountriesLoadedListener=onCountriesLoadedListener;
		this.context=context;
		getCountriesFromRaw();
	}
	
	private void getCountriesFromRaw(){
		new ThreadHandlers(context, null, new OnThreadHandlerListener() {
			public List<CountryCodeItemModel> countriesArrayList;

			@Override
			public void onDoProcess(Context context) {
				Resources resources = context.getResources();
				InputStream inputStream = null;
				try {
					inputStream = resources.openRawResource(R.raw.countries_codes);
					// Lines are joined without separators, which keeps JSON content intact because
					// line breaks between tokens carry no meaning.
					BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
					StringBuilder total = new StringBuilder();
					String line;
					while ((line = r.readLine()) != null) {
						total.append(line);
					}

					String response = total.toString();
					Gson gson = new Gson();
					CountryCodeItemModel.CountryCodesResponse temp=GsonInstrumentation.fromJson(gson, response, CountryCodeItemModel.CountryCodesResponse.class);
					countriesArrayList=temp.getCountriesCodeList();
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onDoProcess(context);
			}
			@Override
			public void onProcessDone(Context context, Object object) {
				// With a null list or a null listener nothing is delivered, so callers get no
				// callback at all when loading fails.
				if(countriesArrayList!=null&&onCountriesLoadedListener!=null){
					onCountriesLoadedListener.onCountriesCodesLoaded(countriesArrayList);
				}
				super.onProcessDone(context, object);
			}
		}).start();
	}
	
	public interface OnCountriesCodesLoadedListener{
		public void onCountriesCodesLoaded(List<CountryCodeItemModel> list);
	}
	
	
	
}
