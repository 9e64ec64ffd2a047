/*
 * Backs a list of filter options in which each row shows an option's name, an optional logo, and
 * either a single selection checkbox (types 1 and 2) or a yes/no checkbox pair (type 3). The
 * constructor records the first option already marked selected. getView binds rows and tags the
 * selection checkbox with its position, and the adapter's own onClick writes the checkbox state
 * back into the option model. For single-selection options, onClick also unmarks the previously
 * chosen option and notifies OnSelectionListener. getSelectedFilters later collects every option
 * whose selected flag is set.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.ModelFilterOptionsItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterSubFilters extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater layoutInflator;
    private List<ModelFilterOptionsItem> filterArrayList;
    /**
     * Index of the option currently chosen in single-selection mode, or -1 when none is known yet.
     */
    private int currentSelectedItemPos = -1;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Resource ids used as setTag keys on the selection checkbox: the first holds the row
     * position, the second the row's holder.
     */
    private final int TAG_ID_1;
    private final int TAG_ID_2;
    private final OnSelectionListener itemSelctedListener;

    public AdapterSubFilters(Context context,
                             List<ModelFilterOptionsItem> filterArrayList,
                             OnSelectionListener listener) {
        this.filterArrayList = filterArrayList;
        itemSelctedListener = listener;
        layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TAG_ID_1 = R.id.tag_first_value;
        TAG_ID_2 = R.id.tag_second_value;
        //Check for Single Selection Filter Current Seleclted Item for Pre Selection While Intialization.
        checkSelectionTypeOne();
    }

    /**
     * Scans from the start and stops at the first selected option. With options 0 to 3 where 1 and
     * 3 are selected, currentSelectedItemPos becomes 1; with an empty list, or none selected, it
     * stays -1.
     */
    private void checkSelectionTypeOne() {
        if (filterArrayList.size() > 0) {
            for (int i = 0; i < filterArrayList.size(); i++) {
                if (filterArrayList.get(i).isOptionSelected()) {
                    currentSelectedItemPos = i;
                    break;
                }
            }
        }
    }

    private void downloadImageRes(ImageView ivImage, String imagePath) {

        // The shared loader and the display options are created on first use and then kept for all
        // later rows.
        if (imageLoader == null)
            imageLoader = ImageLoader.getInstance();
        if (options == null) {
            options = new DisplayImageOptions.Builder().delayBeforeLoading(0)
                    .cacheOnDisc(true).cacheInMemory(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(100)).build();
        }
        // Null or empty paths start no load, so the logo stays hidden as getView left it.
        if (imagePath != null && !imagePath.equalsIgnoreCase("")) {
            imageLoader.displayImage(imagePath, ivImage, options,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String uri, View view) {
                            // The logo, hidden when the row was reset, becomes visible only once a
                            // load starts. Its previous image is cleared so that a recycled row
                            // does not briefly show another option's logo.
                            view.setVisibility(View.VISIBLE);
                            ((ImageView) view).setImageResource(0);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri,
                                                    View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {

                        }
                    });
        }
    }


    @Override
    public int getCount() {
        return filterArrayList != null ? filterArrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Builds a new list on each call, in list order, holding only options whose selected flag is
     * set; the yes/no states of type 3 options are not consulted.
     */
    public List<ModelFilterOptionsItem> getSelectedFilters() {
        ArrayList<ModelFilterOptionsItem> selctedItems = new ArrayList<ModelFilterOptionsItem>();
        for (ModelFilterOptionsItem item : filterArrayList
                ) {
            if (item.isOptionSelected()) {
                selctedItems.add(item);
            }
        }
        return selctedItems;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        private TextView tvFilterName;
        private CheckBox cbFilterYes;
        private CheckBox cbFilterNo;
        private ImageView ivLogo;
        private AppCompatCheckBox cbFilterSelection;
        private View separator;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Views are looked up once per inflated row and kept in a ViewHolder stored as the
            // view's tag, which recycled rows reuse.
            convertView = layoutInflator.inflate(R.layout.item_filter, null);
            holder = new ViewHolder();
            holder.tvFilterName = convertView.findViewById(R.id.tv_filter_name);
            holder.cbFilterYes = convertView.findViewById(R.id.cb_filter_yes);
            holder.cbFilterNo = convertView.findViewById(R.id.cb_filter_no);
            holder.ivLogo = convertView.findViewById(com.zalmefen.getaways.R.id.iv_logo);
            holder.cbFilterSelection = convertView.findViewById(R.id.cb_filter_selector);
            // Every selection checkbox shares this adapter as its click listener, and onClick
            // tells rows apart by the position tag set further down.
            holder.cbFilterSelection.setOnClickListener(this);
            holder.separator = convertView.findViewById(R.id.separator);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            holder.tvFilterName.setText(filterArrayList.get(position).getName());
            // Every row is first reset to hidden, unchecked views, because recycled rows keep the
            // state of whatever option they showed before.
            holder.cbFilterSelection.setVisibility(View.GONE);
            holder.cbFilterYes.setVisibility(View.GONE);
            holder.cbFilterNo.setVisibility(View.GONE);
            holder.tvFilterName.setText("");
            holder.ivLogo.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
            holder.cbFilterYes.setChecked(false);
            holder.cbFilterNo.setChecked(false);
            holder.cbFilterSelection.setChecked(false);
            // Types 1 and 2 both show the single checkbox, but only type 1 gets single-choice
            // handling in onClick. Any other type leaves all checkboxes hidden.
            if (filterArrayList.get(position).getSelection_type() == 1) {
                holder.cbFilterSelection.setVisibility(View.VISIBLE);
            } else if (filterArrayList.get(position).getSelection_type() == 2) {
                holder.cbFilterSelection.setVisibility(View.VISIBLE);
            } else if (filterArrayList.get(position).getSelection_type() == 3) {
                holder.cbFilterSelection.setVisibility(View.GONE);
                holder.cbFilterYes.setVisibility(View.VISIBLE);
                holder.cbFilterNo.setVisibility(View.VISIBLE);
            }
            holder.tvFilterName.setText(filterArrayList.get(position).getName());
            if (filterArrayList.get(position).getImage_url() != null
                    && !filterArrayList.get(position).getImage_url().equals("")) {
                downloadImageRes(holder.ivLogo, filterArrayList.get(position).getImage_url());
            }
            if (filterArrayList.get(position).isYesSelected()) {
                holder.cbFilterYes.setChecked(true);
            }
            if (filterArrayList.get(position).isNoSelected()) {
                holder.cbFilterNo.setChecked(true);
            }
            if (filterArrayList.get(position).isOptionSelected()) {
                holder.cbFilterSelection.setChecked(true);
            }

            // The position tag is rewritten on every bind, so after recycling it names the option
            // now shown, not the one the view was made for.
            holder.cbFilterSelection.setTag(TAG_ID_1, position);
            holder.cbFilterSelection.setTag(TAG_ID_2, holder);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag set in getView gives the row position. A missing tag throws and is caught at
            // the end, leaving the data unchanged.
            int position = Integer.valueOf(v.getTag(TAG_ID_1).toString());
            switch (v.getId()) {
                case R.id.cb_filter_selector:
                    boolean isChecked = ((AppCompatCheckBox) v).isChecked();
                    // For any selection type, the option first takes the new checked state of the
                    // clicked box.
                    filterArrayList.get(position).setIsOptionSelected(isChecked);
                    // Single selection: the previously tracked option is cleared. If the same
                    // option is tapped again, it keeps the state of its checkbox.
                    if (filterArrayList.get(position).getSelection_type() == 1) {
                        // Example: with option 2 selected, tapping option 0 sets option 0 from its
                        // checkbox, clears option 2 and moves the index to 0. Only option 2's
                        // model flag changes here; its checkbox view updates when its row is bound
                        // again.
                        if (currentSelectedItemPos >= 0 && currentSelectedItemPos != position) {
                            filterArrayList.get(currentSelectedItemPos).setIsOptionSelected(false);
                        }
                        currentSelectedItemPos = position;
                        // An option whose key equals All, ignoring case, is always left
                        // unselected. It still becomes the tracked position and is still passed to
                        // the listener.
                        if (filterArrayList.get(position).getKey() != null && filterArrayList.get(position).getKey().equalsIgnoreCase("All")) {
                            filterArrayList.get(position).setIsOptionSelected(false);
                        }

                        itemSelctedListener.onSingleItemSelected(filterArrayList.get(position));
                    }
                    break;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    public interface OnSelectionListener {
        void onSingleItemSelected(ModelFilterOptionsItem item);
    }

}
