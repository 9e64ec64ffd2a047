/*
 * Pops up a merchant's other outlets, titled with the merchant name, with a count line below. The
 * constructor stores its arguments and builds the list through AdaptorOtherLocationsListview; the
 * count comes from that adapter's getCount. Tapping a row passes that outlet's name and row
 * position to the listener and dismisses. The cancel button dismisses without any callback.
 */
package com.zalmefen.connect.offerstabs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdaptorOtherLocationsListview;
import com.zalmefen.connect.models.ModelOutletItem;

import java.util.List;
import java.util.Locale;

/**
 * <p>
 * This is a custom popup dialog  class
 * This dialog is to display a list of other outlets of this merchant.
 */
public class DialogOtherOutlets extends Dialog implements View.OnClickListener, ListView.OnItemClickListener {
    private Button btnCancal;
    private OnOtherLocationClickListener onLocationClickListener;
    private String catagory;
    private String merchantName;
    private Context context;
    /**
     * Indexed by row position in onItemClick; it is the same list that is handed to the adapter.
     */
    List<ModelOutletItem> LocationListGenericList;

    /**
     * Constructor
     */
    public DialogOtherOutlets(Context context, String catagory, List<ModelOutletItem> LocationListGenericList,
                              String merchantName, OnOtherLocationClickListener onLocationClickListener) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_popup_other_locations);
        this.onLocationClickListener = onLocationClickListener;
        this.context = context;
        this.catagory = catagory;
        this.LocationListGenericList = LocationListGenericList;
        this.merchantName = merchantName;
        // Runs after the fields are assigned because building the adapter reads them.
        setScreenViews();
    }

    /**
     * Setup views
     */
    private void setScreenViews() {
        AdaptorOtherLocationsListview adaptorOtherLocationguestlistview = null;
        ListView listviewOtherLocations = findViewById(R.id.listview_other_locations);
        // A null category is replaced with an empty string before it reaches the adapter.
        if (catagory != null) {
            adaptorOtherLocationguestlistview = new AdaptorOtherLocationsListview(context, LocationListGenericList, catagory);
        } else {
            adaptorOtherLocationguestlistview = new AdaptorOtherLocationsListview(context, LocationListGenericList, "");
        }

        listviewOtherLocations.setAdapter(adaptorOtherLocationguestlistview);
        listviewOtherLocations.setOnItemClickListener(this);

        ((TextView) findViewById(R.id.tv_dialoge_title)).setText(merchantName);

        // Kept in a field because onClick recognizes the button by reference rather than by id.
        btnCancal = findViewById(R.id.btn_diloge_cancal);
        btnCancal.setOnClickListener(this);

        ((TextView) findViewById(R.id.tv_count_location))
                .setText(String.format(Locale.getDefault(), "%d %s",
                        adaptorOtherLocationguestlistview.getCount(), getContext().getResources().getString(R.string.outlets)));
    }


    @Override
    public void onClick(View v) {
        // Any other clicked view is ignored.
        if (v == btnCancal) {
            dismiss();
        }
    }

    public interface OnOtherLocationClickListener {
        /**
         * The second argument receives the tapped row's position, not a separate code.
         */
        void onItmeClick(String locationName, int LocaCode);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With no listener, a row tap does nothing, not even dismissing the dialog.
        if (onLocationClickListener != null) {
            // For example, tapping the third row passes that outlet's name and 2.
            onLocationClickListener.onItmeClick(LocationListGenericList.get(i).getName(), i);
            dismiss();
        }
    }
}
