/*
 * Lets the user pick one country from a list in a dialog and hands the chosen CountryItemModel to
 * OnDoneClickListener when Done is pressed. The constructor builds the adapter and list in
 * setViews(), sets the title, then highlights the entry whose short name matches the preselected
 * value. A row tap records its index in selectedCountryPosition and marks it in the adapter. Done
 * turns that index back into a model from the list passed in, and Done and close both dismiss
 * through cancel(). Callers open it with showCommonDialog().
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdaptorCountriesPopupListview;
import com.zalmefen.connect.models.CountryItemModel;

import java.util.ArrayList;

public class DialogCountrySelection extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    private ListView countriesListView;
    private AdaptorCountriesPopupListview countriesListAdaptor;
    private OnDoneClickListener onDoneClikedListner;
    private ArrayList<CountryItemModel> countrisStringArrayList;
    private Button btnDone,btnClose;
    /**
     * Stays -1 until the user taps a row. The preselected highlight does not set it, so Done
     * without a tap sends no callback.
     */
    private int selectedCountryPosition = -1;

    public DialogCountrySelection(Context context,String title,
                                  ArrayList<CountryItemModel> countrisStringArrayList,String selectedShortname,
                                  OnDoneClickListener onDoneClikedListner) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_countries_popup);
        this.context = context;
        this.countrisStringArrayList = countrisStringArrayList;
        // The adapter and list view built here are needed by setSelection() below, so this call
        // comes first.
        setViews();
        this.onDoneClikedListner = onDoneClikedListner;
        TextView titleTextView = findViewById(R.id.textview_title);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(title.replace(":", ""));
        setSelection(selectedShortname);
    }

    /**
     * Matching is on getShortname() against the trimmed argument, for example " IN " matches "IN".
     * The first hit is highlighted and scrolled into view. A null argument or list is caught
     * silently and leaves nothing selected.
     */
    private void setSelection(String selectedShortname){
        try{
            selectedShortname=selectedShortname.trim();
            for (int i = 0; i < countrisStringArrayList.size(); i++) {
               if(countrisStringArrayList.get(i).getShortname().equals(selectedShortname)){
                   countriesListAdaptor.setSelectedCountry(i);
                   countriesListView.setSelection(i);
                   return;
               }
            }
        }catch (Exception e){
        }
    }

    private void setViews() {
        countriesListAdaptor = new AdaptorCountriesPopupListview(getContext());
        if(countrisStringArrayList!=null){
            countriesListAdaptor.setCountriesArray(countrisStringArrayList);
        }
        countriesListView = findViewById(R.id.listview_countries);
        countriesListView.setAdapter(countriesListAdaptor);
        btnClose = findViewById(R.id.btn_cancal);
        btnClose.setOnClickListener(this);
        btnDone = findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);
        countriesListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnDone) {
            try{
                // The position recorded by onItemClick is used directly as an index into
                // countrisStringArrayList.
                if(onDoneClikedListner!=null && selectedCountryPosition!=-1){
                    onDoneClikedListner.onDoneClicked(countrisStringArrayList.get(selectedCountryPosition));
                }
                cancel();
            }catch (Exception e){

            }
        } else if (v == btnClose) {
            cancel();
        }
    }

    /**
     * Thin wrapper around show().
     */
    public void showCommonDialog(){
        show();
    }

    public interface OnDoneClickListener {
        void onDoneClicked(CountryItemModel selectedCountry);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap changes what Done reports; scrolling does not.
        selectedCountryPosition = position;
        if(countriesListAdaptor != null) {
            countriesListAdaptor.setSelectedCountry(selectedCountryPosition);
        }
    }
}
