/*
 * Adapter that renders a flat list of filter rows in three forms: section headers, summary rows
 * that open a sub-filter dialog, and checkbox rows with an optional logo. The flat list drives the
 * rows, and a map from section name to that section's items feeds the dialog and the two
 * item-collecting getters. Clicks from every row reach the adapter's single onClick, which reads
 * the position and holder from view tags set during binding and writes the checkbox state back
 * into the models. Call setFiltersArray and setAllFilterHashMap before the list is used; the map
 * is read when a summary row is clicked.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.dialoges.DialogSubFilters;
import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.utils.ELog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class FiltersRecyclerViewAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Resource ids used as view-tag keys: the first key holds the adapter position and the second
     * holds the row's view holder, so onClick can find both.
     */
    private final int TAG_ID_1;
    private final int TAG_ID_2;
    private Activity activityContext;
    /**
     * Rows in display order; each item's row type picks the layout in onCreateViewHolder.
     */
    private List<ModelFilterOptionsItem> filtersArrayList = new ArrayList<>();
    /**
     * Section name to that section's items; LinkedHashMap keeps insertion order, so getAllItem and
     * getSelectedItems return sections in the order they were put in.
     */
    private LinkedHashMap<String, ArrayList<ModelFilterOptionsItem>> allFilterHashMap;
    /**
     * Created on the first image download and reused for every later row.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public FiltersRecyclerViewAdaptor(Activity activity) {
        activityContext = activity;
        TAG_ID_1 = R.id.tag_first_value;
        TAG_ID_2 = R.id.tag_second_value;
    }

    /**
     * Shows the image at str_img_url in imageView, using memory and disc cache; a failed load
     * retries once with the URL held in the view's attr_img tag, and hides the view if there is no
     * such tag.
     */
    private void downloadImageRes(ImageView imageView, String str_img_url) {

        if (imageLoader == null)
            imageLoader = ImageLoader.getInstance();

        if (options == null)
            options = new DisplayImageOptions.Builder()
                    .delayBeforeLoading(0)
                    .cacheOnDisc(true)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(100))
                    .build();

        // A null or empty URL starts no load, so the view stays as binding left it (hidden and
        // blank).
        if (str_img_url != null && !str_img_url.equalsIgnoreCase(""))
            imageLoader.displayImage(str_img_url, imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // Makes the view visible and clears any old bitmap so a recycled row does not
                    // show the previous logo while loading.
                    view.setVisibility(View.VISIBLE);
                    ((ImageView) view).setImageResource(0);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // retry once with the fallback url stored in the tag
                    if (view != null && view.getTag(R.id.attr_img) != null) {
                        downloadImageRes((ImageView) view, view.getTag(R.id.attr_img).toString());
                        // Clearing the tag after starting the retry means a failure of the retry
                        // reaches the hide branch instead of retrying again.
                        view.setTag(R.id.attr_img, null);
                    } else if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            });
    }

    /**
     * Opens the sub-filter dialog for the summary row at position, passing that row's section list
     * and its first item; the callbacks store a summary string on the row at the dialog's
     * itemPosition and refresh the clicked row.
     */
    private void showFilterDialog(final int position) {
        // The dialog gets the section's item list plus its first item, which carries the
        // section's name and selection type.
        DialogSubFilters filters = new DialogSubFilters(activityContext, position, allFilterHashMap.get(filtersArrayList.get(position).getSection_name()), allFilterHashMap.get(filtersArrayList.get(position).getSection_name()).get(0), new DialogSubFilters.OnSubFilterSelectedListener() {

            @Override
            public void onItemSelectionForSingleItem(ModelFilterOptionsItem modelItem, String section_name, int itemPosition) {
                StringBuilder valueStr = new StringBuilder();
                try {
                    // The summary is the item's name only when it is selected and its key is not
                    // "All" (any case); otherwise it becomes null so binding shows the "all" text.
                    // Example: a selected item with key "all" stores null.
                    if (modelItem.isOptionSelected() && !modelItem.getKey().equalsIgnoreCase("All")) {
                        valueStr.append(modelItem.getName());
                        filtersArrayList.get(itemPosition).setSelectedValuesString(valueStr.toString());
                    } else {
                        filtersArrayList.get(itemPosition).setSelectedValuesString(null);
                    }
                    notifyItemChanged(position);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

            @Override
            public void onItemSelectionForMultiItems(List<ModelFilterOptionsItem> SelectedItems, String section_name, int itemPosition) {
                StringBuilder value = new StringBuilder();
                try {
                    // build values string
                    for (ModelFilterOptionsItem item :
                            SelectedItems) {
                        if (value.toString().equals("")) {
                            value.append(item.getName());
                        } else {
                            value.append(",").append(item.getName());
                        }
                    }
                    if (!value.toString().equals(""))
                        filtersArrayList.get(itemPosition).setSelectedValuesString(value.toString());
                    else
                        filtersArrayList.get(itemPosition).setSelectedValuesString(null);

                    notifyItemChanged(position);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });

        filters.show();
    }

    /**
     * Concatenates every section's list in map order; returns an empty list if the map has not
     * been set.
     */
    public List<ModelFilterOptionsItem> getAllItem() {
        List<ModelFilterOptionsItem> allSelectedItemsLists = new ArrayList<>();
        if (allFilterHashMap != null) {
            for (String s :
                    allFilterHashMap.keySet()) {
                allSelectedItemsLists.addAll(allFilterHashMap.get(s));
            }
        }
        return allSelectedItemsLists;
    }

    @Override
    public int getItemCount() {
        return filtersArrayList != null ? filtersArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return filtersArrayList.get(position).getRowType();
    }

    /**
     * Collects items from every section whose yes, no or option flag is set; returns an empty list
     * if the map has not been set.
     */
    public List<ModelFilterOptionsItem> getSelectedItems() {
        List<ModelFilterOptionsItem> allSelectedItemsLists = new ArrayList<>();
        if (allFilterHashMap != null) {
            for (String s :
                    allFilterHashMap.keySet()) {
                for (ModelFilterOptionsItem item :
                        allFilterHashMap.get(s)) {
                    if (item.isNoSelected() || item.isYesSelected() || item.isOptionSelected()) {
                        allSelectedItemsLists.add(item);
                    }
                }
            }
        }
        return allSelectedItemsLists;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // View type 0 is a header, 1 is a dialog summary row, and any other type is a checkbox
            // row; this must match onCreateViewHolder.
            if (getItemViewType(position) == 0) {
                ((HeaderViewHolder) holder).tvSeparator.setText(filtersArrayList.get(position).getSection_name());

            } else if (getItemViewType(position) == 1) {
                SubValuesDialigViewHolder valuesVH = ((SubValuesDialigViewHolder) holder);

                valuesVH.tvSeparator.setText(filtersArrayList.get(position).getName());
                // A non-empty summary string is shown as is; null or empty shows the localised
                // "all" text.
                if (filtersArrayList.get(position).getSelectedValuesString() != null && !filtersArrayList.get(position).getSelectedValuesString().equals("")) {
                    valuesVH.tvSelectedFilters.setVisibility(View.VISIBLE);
                    valuesVH.tvSelectedFilters.setText(filtersArrayList.get(position).getSelectedValuesString());
                } else {
                    valuesVH.tvSelectedFilters.setText(activityContext.getResources().getString(R.string.all));
                }

                // Stores position and holder on the row view so onClick can open the dialog for
                // the right section.
                valuesVH.parentView.setTag(TAG_ID_1, position);
                valuesVH.parentView.setTag(TAG_ID_2, holder);
            } else {
                FilterViewHolder ivFilterViewHolder = ((FilterViewHolder) holder);

                ivFilterViewHolder.tvFilterName.setText(filtersArrayList.get(position).getName());
                // Every child is reset before binding because holders are recycled; without this a
                // previous row's checkboxes, ticks or logo would show on this row.
                ivFilterViewHolder.cbFilterSelection.setVisibility(View.GONE);
                ivFilterViewHolder.cbFilterYes.setVisibility(View.GONE);
                ivFilterViewHolder.cbFilterNo.setVisibility(View.GONE);
                ivFilterViewHolder.tvFilterName.setText("");
                ivFilterViewHolder.ivLogo.setTag(R.id.attr_img, null);
                ivFilterViewHolder.ivLogo.setVisibility(View.GONE);
                ivFilterViewHolder.ivLogo.setImageDrawable(null);

                ivFilterViewHolder.cbFilterYes.setChecked(false);
                ivFilterViewHolder.cbFilterNo.setChecked(false);
                ivFilterViewHolder.cbFilterSelection.setChecked(false);

                // Types 1, 2 and 4 show the single checkbox, type 3 shows the yes/no pair, and any
                // other type leaves all three hidden.
                if (filtersArrayList.get(position).getSelection_type() == 1) {
                    ivFilterViewHolder.cbFilterSelection.setVisibility(View.VISIBLE);
                } else if (filtersArrayList.get(position).getSelection_type() == 2) {
                    ivFilterViewHolder.cbFilterSelection.setVisibility(View.VISIBLE);
                } else if (filtersArrayList.get(position).getSelection_type() == 3) {
                    ivFilterViewHolder.cbFilterSelection.setVisibility(View.GONE);
                    ivFilterViewHolder.cbFilterYes.setVisibility(View.VISIBLE);
                    ivFilterViewHolder.cbFilterNo.setVisibility(View.VISIBLE);
                } else if (filtersArrayList.get(position).getSelection_type() == 4) {
                    ivFilterViewHolder.cbFilterSelection.setVisibility(View.VISIBLE);
                }
                ivFilterViewHolder.tvFilterName.setText(filtersArrayList.get(position).getName());
                // The row's image URL is kept as the fallback that downloadImageRes retries on
                // failure.
                ivFilterViewHolder.ivLogo.setTag(R.id.attr_img, filtersArrayList.get(position).getImage_url());
                // A non-empty key wins: the key is put into the assets link pattern and the image
                // URL is only the fallback. With no key, the image URL is loaded directly, and a
                // failure retries that same URL once.
                if (filtersArrayList.get(position).getKey() != null && !filtersArrayList.get(position).getKey().equals("")) {
                    downloadImageRes(ivFilterViewHolder.ivLogo, String.format(Locale.ENGLISH, WebservicesLinks.getAttributesAssetsLink(), filtersArrayList.get(position).getKey()));
                } else if (filtersArrayList.get(position).getImage_url() != null && !filtersArrayList.get(position).getImage_url().equals("")) {
                    downloadImageRes(ivFilterViewHolder.ivLogo, filtersArrayList.get(position).getImage_url());
                }
                // Restores checked state from the model after the reset above.
                if (filtersArrayList.get(position).isYesSelected()) {
                    ivFilterViewHolder.cbFilterYes.setChecked(true);
                }
                if (filtersArrayList.get(position).isNoSelected()) {
                    ivFilterViewHolder.cbFilterNo.setChecked(true);
                }
                if (filtersArrayList.get(position).isOptionSelected()) {
                    ivFilterViewHolder.cbFilterSelection.setChecked(true);
                }

                // Each checkbox carries position and holder so onClick can update the model and
                // reach the sibling checkbox.
                ivFilterViewHolder.cbFilterYes.setTag(TAG_ID_1, position);
                ivFilterViewHolder.cbFilterYes.setTag(TAG_ID_2, holder);
                ivFilterViewHolder.cbFilterNo.setTag(TAG_ID_1, position);
                ivFilterViewHolder.cbFilterNo.setTag(TAG_ID_2, holder);
                ivFilterViewHolder.cbFilterSelection.setTag(TAG_ID_1, position);
                ivFilterViewHolder.cbFilterSelection.setTag(TAG_ID_2, holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.rl_more_con) {
                int position = Integer.valueOf(view.getTag(TAG_ID_1).toString());
                showFilterDialog(position);
            } else {
                int position = Integer.valueOf(view.getTag(TAG_ID_1).toString());
                FilterViewHolder holder = (FilterViewHolder) view.getTag(TAG_ID_2);
                if (view.getId() == R.id.cb_filter_yes) {
                    boolean isCheck = ((CheckBox) view).isChecked();
                    filtersArrayList.get(position).setIsYesSelected(isCheck);
                    if (isCheck) {
                        holder.cbFilterNo.setChecked(false);//uncheck filter no
                        filtersArrayList.get(position).setIsNoSelected(false);
                    }
                } else if (view.getId() == R.id.cb_filter_no) {
                    boolean isCheck = ((CheckBox) view).isChecked();
                    filtersArrayList.get(position).setIsNoSelected(isCheck);
                    if (isCheck) {
                        holder.cbFilterYes.setChecked(false);//uncheck filter yes
                        filtersArrayList.get(position).setIsYesSelected(false);
                    }
                } else if (view.getId() == R.id.cb_filter_selector) {
                    // The single option checkbox has no partner, so it only records its own state.
                    boolean isCheck = ((AppCompatCheckBox) view).isChecked();
                    filtersArrayList.get(position).setIsOptionSelected(isCheck);
                }
            }
        } catch (Exception e) {
            ELog.logError(e.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 inflates the header layout, 1 the "more" layout, and anything else the filter
        // item layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sperator_blue_tv, parent, false);

            return new HeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_filter_more_sperator, parent, false);


            return new SubValuesDialigViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_filter, parent, false);

            return new FilterViewHolder(view);
        }

    }

    /**
     * Stores the map reference; nothing is refreshed here.
     */
    public void setAllFilterHashMap(LinkedHashMap<String, ArrayList<ModelFilterOptionsItem>> l1) {
        allFilterHashMap = l1;
    }

    /**
     * Replaces the row list without notifying the adapter, so the caller must request a refresh.
     */
    public void setFiltersArray(List<ModelFilterOptionsItem> filtersArray) {
        filtersArrayList = filtersArray;
    }

    /**
     * Holder for checkbox rows; all three checkboxes send clicks to the adapter's onClick.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView tvFilterName;
        CheckBox cbFilterYes;
        CheckBox cbFilterNo;
        ImageView ivLogo;
        private AppCompatCheckBox cbFilterSelection;

        FilterViewHolder(View itemView) {
            super(itemView);
            tvFilterName = itemView.findViewById(R.id.tv_filter_name);
            cbFilterYes = itemView.findViewById(R.id.cb_filter_yes);
            cbFilterNo = itemView.findViewById(R.id.cb_filter_no);
            cbFilterYes.setOnClickListener(FiltersRecyclerViewAdaptor.this);
            cbFilterNo.setOnClickListener(FiltersRecyclerViewAdaptor.this);
            ivLogo = itemView.findViewById(com.zalmefen.getaways.R.id.iv_logo);
            cbFilterSelection = itemView.findViewById(R.id.cb_filter_selector);
            cbFilterSelection.setOnClickListener(FiltersRecyclerViewAdaptor.this);
        }
    }

    /**
     * Holder for summary rows; the whole row is clickable and opens the dialog through onClick.
     */
    public class SubValuesDialigViewHolder extends RecyclerView.ViewHolder {
        public View parentView;
        TextView tvSeparator;
        private TextView tvSelectedFilters;

        SubValuesDialigViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;

            tvSeparator = itemView.findViewById(R.id.tv_more_title);
            tvSelectedFilters = itemView.findViewById(R.id.tv_more_selected);
            parentView.setOnClickListener(FiltersRecyclerViewAdaptor.this);
        }
    }

    /**
     * Holder for section headers, which have no click handling.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvSeparator;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvSeparator = itemView.findViewById(R.id.tv_sperater);
        }
    }
}
