/*
 * Lets the user pick a currency, held as a JSONObject, from a list in a dialog and passes the
 * chosen object to OnDoneClickListener on Done. The constructor wires the adapter and buttons in
 * setViews(), sets the title, then highlights the entry whose "id" matches the preselected ID. Row
 * taps store the index in selectedCountryPosition and update the adapter's highlight. Done maps
 * that index back into currenciesList, and Done and close both end with cancel().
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
import com.zalmefen.connect.adaptors.AdaptorCurrenciesListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DialogCurrencySelection extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener  {

    private Context context;
    private ListView currenciesListView;
    private AdaptorCurrenciesListView currenciesListviewAdaptor;
    private OnDoneClickListener onDoneClikedListner;
    private ArrayList<JSONObject> currenciesList;
    private Button btnDone, btnClose;
    /**
     * -1 until a row is tapped; the initial highlight from setSelection() leaves it at -1, so Done
     * then sends nothing.
     */
    private int selectedCountryPosition = -1;

    public DialogCurrencySelection(Context context, String title,
                                   ArrayList<JSONObject> currenciesList,String selectedCurrencyID,
                                   OnDoneClickListener onDoneClikedListner) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_countries_popup);
        this.context = context;
        this.currenciesList = currenciesList;
        // Builds the adapter and list view that setSelection() relies on, so it must precede that
        // call.
        setViews();
        this.onDoneClikedListner = onDoneClikedListner;
        TextView titleTextView = findViewById(R.id.textview_title);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(title.replace(":", ""));
        setSelection(selectedCurrencyID);
    }

    /**
     * Compares each object's "id" as a string with the trimmed argument and stops at the first
     * match. A missing "id" key, a null ID or a null list throws and is caught, leaving nothing
     * highlighted.
     */
    private void setSelection(String currencyID){
        try{
            currencyID = currencyID.trim();
            for (int i = 0; i < currenciesList.size(); i++) {
               if((currenciesList.get(i).getString("id")).equals(currencyID)){
                   currenciesListviewAdaptor.setSelectedCurency(i);
                   currenciesListView.setSelection(i);
                   return;
               }
            }
        }catch (Exception e){
            e.getStackTrace();
        }
    }

    private void setViews() {
        // Unlike the country dialogs, the list goes straight into the adapter's constructor with
        // no null check here.
        currenciesListviewAdaptor = new AdaptorCurrenciesListView(getContext(), currenciesList);
        currenciesListView = findViewById(R.id.listview_countries);
        currenciesListView.setAdapter(currenciesListviewAdaptor);
        btnClose = findViewById(R.id.btn_cancal);
        btnClose.setOnClickListener(this);
        btnDone = findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);
        currenciesListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnDone) {
            try{
                // The JSONObject handed to the listener is the one at the tapped index in
                // currenciesList.
                if(onDoneClikedListner != null && selectedCountryPosition !=-1){
                    onDoneClikedListner.onDoneClicked(currenciesList.get(selectedCountryPosition));
                }
                cancel();
            }catch (Exception e){
                e.getStackTrace();
            }
        } else if (v == btnClose) {
            cancel();
        }
    }

    public void showCommonDialog(){
        show();
    }

    public interface OnDoneClickListener {
        void onDoneClicked(JSONObject selectedCurrency);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row index is stored for Done and mirrored in the adapter's highlight.
        selectedCountryPosition = position;
        if(currenciesListviewAdaptor != null) {
            currenciesListviewAdaptor.setSelectedCurency(selectedCountryPosition);
        }
    }
}
