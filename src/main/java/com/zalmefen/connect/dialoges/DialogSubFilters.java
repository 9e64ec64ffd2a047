/*
 * Shows the options of one filter section in a list and reports the choice back through
 * OnSubFilterSelectedListener. For a single pick, the adapter calls onSingleItemSelected, which
 * reports and closes at once. For selection type 2, the Done button is shown, and pressing it
 * reports the adapter's selected set. Both paths pass back the section name and the headerPosition
 * given to the constructor, then dismiss.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdapterSubFilters;
import com.zalmefen.connect.models.ModelFilterOptionsItem;

import java.util.ArrayList;
import java.util.List;

public class DialogSubFilters extends Dialog implements View.OnClickListener,
        AdapterSubFilters.OnSelectionListener {

    private ListView lvSubFilters;
    private TextView tvDone;
    private Context context;
    private AdapterSubFilters adopterSubFilters;
    private int headerPosition;
    private List<ModelFilterOptionsItem> listSubFilters;
    private OnSubFilterSelectedListener dialogFiltersListner;
    private ModelFilterOptionsItem modelFilterOptionsItem;

    /**
     * headerPosition is not used here except to be echoed back to the listener, so the caller can
     * tell which section the result belongs to.
     */
    public DialogSubFilters(Context context, int headerPosition,
                            ArrayList<ModelFilterOptionsItem> listSubFilters,
                            ModelFilterOptionsItem modelFilterOptionsItem,
                            OnSubFilterSelectedListener dialogFiltersListner) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_sub_filters);
        this.context = context;
        this.headerPosition = headerPosition;
        this.listSubFilters = listSubFilters;
        this.dialogFiltersListner = dialogFiltersListner;
        this.modelFilterOptionsItem = modelFilterOptionsItem;
        // Must follow the field assignments, because setViews reads modelFilterOptionsItem and
        // listSubFilters.
        setViews();
    }

    private void setViews() {
        tvDone = findViewById(R.id.tv_done_subfilter);
        tvDone.setOnClickListener(this);
        TextView tvTitle = findViewById(com.cuckoo.R.id.tv_title);
        lvSubFilters = findViewById(R.id.lv_cuisine);
        tvTitle.setText(modelFilterOptionsItem.getSection_name());
        // selection type 2 allows several items, confirmed with the done button
        if (modelFilterOptionsItem.getSelection_type() == 2) {
            tvDone.setVisibility(View.VISIBLE);
        }
        // This dialog is the adapter's selection listener, so single picks arrive in
        // onSingleItemSelected.
        adopterSubFilters = new AdapterSubFilters(context, listSubFilters,
                this);
        lvSubFilters.setAdapter(adopterSubFilters);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes even when no listener is set; the selection is then dropped.
        if (v == tvDone) {
            if (dialogFiltersListner != null)
                dialogFiltersListner
                        .onItemSelectionForMultiItems(
                                adopterSubFilters.getSelectedFilters(),
                                modelFilterOptionsItem.getSection_name(),
                                headerPosition);
            dismiss();
        }
    }

    @Override
    public void onSingleItemSelected(ModelFilterOptionsItem selectedItem) {
        if (dialogFiltersListner != null)
            dialogFiltersListner.onItemSelectionForSingleItem(selectedItem,
                    modelFilterOptionsItem.getSection_name(), headerPosition);
        dismiss();
    }

    /**
     * Callers receive either the full selected list for a multi-select section or one item for a
     * single-select section, always with the section name and position.
     */
    public interface OnSubFilterSelectedListener {
        void onItemSelectionForMultiItems(List<ModelFilterOptionsItem> selectedFilters,
                                          String sectionName, int sectionPosition);

        void onItemSelectionForSingleItem(ModelFilterOptionsItem selectedFilter,
                                          String sectionName, int sectionPosition);
    }

}
