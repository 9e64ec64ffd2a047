/*
 * Lets the user pick one country code from a list in a dialog and hands the chosen
 * CountryCodeItemModel to OnDoneClickListener when Done is pressed. The constructor inflates the
 * layout and builds the adapter over the given list in setViews(), then highlights the entry
 * matching the preselected code. Tapping a row stores its index in selectedCountryPosition and
 * marks it in the adapter. Done reads that index back from the list passed in, and both Done and
 * the close button dismiss through cancel().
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
import com.zalmefen.connect.adaptors.AdaptorCountriesCodePopupLV;
import com.zalmefen.connect.models.CountryCodeItemModel;

import java.util.ArrayList;

public class DialogCountryCodeSelection extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    private ListView countriesListView;
    private AdaptorCountriesCodePopupLV countriesListAdaptor;
    private OnDoneClickListener onDoneClickedListener;
    private ArrayList<CountryCodeItemModel> countriesStringArrayList;
    private Button btnDone, btnClose;
    /**
     * -1 means no row has been tapped in this dialog. The highlight set by setSelection() does not
     * change it, so pressing Done without a tap reports nothing.
     */
    private int selectedCountryPosition = -1;

    public DialogCountryCodeSelection(Context context, String title,
                                      ArrayList<CountryCodeItemModel> countriesStringArrayList,String selectedCode,
                                      OnDoneClickListener doneClickListener) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_countries_popup);
        this.context = context;
        this.countriesStringArrayList = countriesStringArrayList;
        // Must run before setSelection(), which uses the adapter and list view created here.
        setViews();
        onDoneClickedListener = doneClickListener;
        TextView titleTextView = findViewById(R.id.textview_title);
        titleTextView.setVisibility(View.VISIBLE);
        // Colons are removed from the title, so "Country code:" shows as "Country code".
        titleTextView.setText(title.replace(":", ""));
        setSelection(selectedCode);
    }

    /**
     * Linear scan for the first model whose code equals the trimmed argument, which is highlighted
     * and scrolled to. With no match nothing is selected. A null argument or null list throws
     * inside the try, which also leaves nothing selected.
     */
    private void setSelection(String selectedCode){
        try{
            selectedCode=selectedCode.trim();
            for (int i = 0; i < countriesStringArrayList.size(); i++) {
                if(countriesStringArrayList.get(i).getCode().equals(selectedCode)){
                    countriesListAdaptor.setSelectedCountry(i);
                    countriesListView.setSelection(i);
                    return;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setViews() {
        countriesListAdaptor = new AdaptorCountriesCodePopupLV(getContext());
        if(countriesStringArrayList!=null){
            countriesListAdaptor.setCountriesArray(countriesStringArrayList);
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
                // With no listener or no tapped row, Done just closes the dialog. Otherwise the
                // tapped index is looked up in countriesStringArrayList, so that list must still
                // line up with the rows shown.
                if(onDoneClickedListener!=null && selectedCountryPosition!=-1){
                    onDoneClickedListener.onDoneClicked(countriesStringArrayList.get(selectedCountryPosition));
                }
                cancel();
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (v == btnClose) {
            cancel();
        }
    }

    public interface OnDoneClickListener {
        void onDoneClicked(CountryCodeItemModel selectedCountryCode);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView row index is kept as is and later indexes countriesStringArrayList when
        // Done is pressed.
        selectedCountryPosition = position;
        if(countriesListAdaptor != null) {
            countriesListAdaptor.setSelectedCountry(selectedCountryPosition);
        }
    }
}
