/*
 * Lists the time entries of a response in a ListView and reports the one the user taps. The
 * adapter gets the whole response, and a tapped row's position indexes the response's getTimes()
 * list, so both must list entries in the same order. Outlet coordinates and the drop-off name are
 * not used here; they pass unchanged to the selection listener. Picking a row or pressing cancel
 * closes the dialog.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.ListAdaptorCareemTimeProducts;
import com.zalmefen.connect.models.CareemTimeResponse;

public class DialogCareemTimesProducts extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;
    private ListAdaptorCareemTimeProducts listviewAaptor;
    private ListView listView;
    private Button btnCancel;
    private CareemTimeProductSelectListener careemTimeProductSelectListener;
    private CareemTimeResponse careemTimeResponse;
    private Double outletLat;
    private Double outletLng;
    private String dropOffLocationName;

    public DialogCareemTimesProducts(Context context, CareemTimeResponse careemTimeResponse, Double outletLat, Double outletLng, String dropOffLocationName, CareemTimeProductSelectListener careemTimeProductSelectListener) {
        super(context, R.style.dialog_style_animation);
        this.context = context;
        this.careemTimeProductSelectListener = careemTimeProductSelectListener;
        this.careemTimeResponse = careemTimeResponse;
        this.outletLat = outletLat;
        this.dropOffLocationName = dropOffLocationName;
        this.outletLng = outletLng;
        // The layout is inflated after the fields are stored. setScreenViews needs both the
        // inflated layout and careemTimeResponse.
        setContentView(R.layout.dialog_careem_products_display);
        setScreenViews();
    }

    private void setScreenViews() {
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        listView = findViewById(R.id.lv_ubers_products);
        listviewAaptor = new ListAdaptorCareemTimeProducts(context);
        listviewAaptor.setProductsArray(careemTimeResponse);
        listView.setAdapter(listviewAaptor);
        listView.setOnItemClickListener(this);
    }

    public void showCommonDialog() {
        show();
    }

    @Override
    public void onClick(View view) {
        // An identity check against the stored button; any other view is ignored.
        if (view == btnCancel) {
            cancel();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (careemTimeProductSelectListener != null) {
            // A position outside getTimes() would throw before cancel runs.
            careemTimeProductSelectListener.onCareemProductSelected(careemTimeResponse.getTimes().get(i), outletLat, outletLng, dropOffLocationName);
        }
        // Runs even when no listener is set, so a tap always closes the dialog.
        cancel();
    }

    public interface CareemTimeProductSelectListener {
        void onCareemProductSelected(CareemTimeResponse.CareemTime careemTimeResponse, Double outletLat, Double outletLng, String dropOffLocationName);
    }
}
