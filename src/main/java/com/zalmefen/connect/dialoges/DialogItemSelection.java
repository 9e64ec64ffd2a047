/*
 * Lets the user pick one string from a list and confirm it with a Done button. The constructor
 * builds the adapter, sets the title and marks a preselected row. Tapping a row stores its index
 * and highlights it, and Done passes that item plus an optional caller view to the listener before
 * cancelling. Cancel only closes.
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
import com.zalmefen.connect.adaptors.AdaptorItemSelection;

public class DialogItemSelection extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Button dialogCountriesCloseImageView, dialogCountriesDoneButton;
    private ListView listItems;
    private AdaptorItemSelection itemsListAdaptor;
    private Context context;
    /**
     * Index of the last tapped row. -1 means no row was tapped, and Done then closes without
     * calling the listener, even if a row was preselected.
     */
    private int selectedCountryPostion = -1;
    private OnDoneClickListner onDoneClikedListner;
    private String[] itemsStringArray;
    private View viewToReturn;

    public DialogItemSelection(Context context, String title, String[] itemsArray, String selectionValue,
                               OnDoneClickListner onDoneClikedListner) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_item_selection_popup);
        this.context = context;
        itemsStringArray = itemsArray;
        // Must run before setSelection, which uses the adapter created here.
        setViews();
        this.onDoneClikedListner = onDoneClikedListner;
        try {
            TextView tvTitle = findViewById(R.id.textview_title);
            tvTitle.setVisibility(View.VISIBLE);
            // Colons are stripped, so "Country:" shows as "Country". A null title throws after the
            // view is made visible; the exception is swallowed, leaving the layout's text.
            String stitle = title.replace(":", "");
            tvTitle.setText(stitle);
        } catch (Exception e) {

        }
        setSelection(selectionValue);
    }

    public DialogItemSelection(Context context, String title, String[] itemsArray, View viewToReturn,
                               String selectionValue, OnDoneClickListner onDoneClikedListner) {
        this(context, title, itemsArray, selectionValue, onDoneClikedListner);
        // Set after the chained constructor, so it is null during that setup. It is only read when
        // Done is pressed, and it is handed back to the listener unchanged.
        this.viewToReturn = viewToReturn;
    }

    private void setSelection(String selection) {
        try {
            // Compares the trimmed value exactly and case-sensitively, stopping at the first equal
            // entry. A null selection throws and is ignored, so no row is highlighted.
            selection = selection.trim();
            for (int i = 0; i < itemsStringArray.length; i++) {
                if (itemsStringArray[i].equals(selection)) {
                    itemsListAdaptor.setSelectedCountry(i);
                    break;
                }
            }
        } catch (Exception e) {
        }


    }

    private void setViews() {
        dialogCountriesCloseImageView = findViewById(R.id.btn_cancal);
        dialogCountriesCloseImageView.setOnClickListener(this);
        dialogCountriesDoneButton = findViewById(R.id.btn_done);
        dialogCountriesDoneButton.setOnClickListener(this);
        itemsListAdaptor = new AdaptorItemSelection(context, itemsStringArray);
        listItems = findViewById(R.id.listview_items);
        listItems.setAdapter(itemsListAdaptor);
        dialogCountriesDoneButton.setOnClickListener(this);
        listItems.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == dialogCountriesDoneButton) {
            try {
                // If the listener throws, the cancel call is skipped and the dialog stays open.
                if (onDoneClikedListner != null && selectedCountryPostion != -1)
                    onDoneClikedListner.onDoneClicked(itemsStringArray[selectedCountryPostion], viewToReturn);
                this.cancel();
            } catch (Exception e) {

            }
        } else if (v == dialogCountriesCloseImageView) {
            this.cancel();
        }

    }

    public interface OnDoneClickListner {
        void onDoneClicked(String selectedItem, View viewToReturn);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == listItems) {
            selectedCountryPostion = position;
            if (null != itemsListAdaptor)
                itemsListAdaptor.setSelectedCountry(position);
        }
    }

    public void showCommonDialog() {
        this.show();
    }


}
