/*
 * Feeds an expandable list whose groups are titled sections. Each child is either a travel
 * country, shown with its name and a bundled flag image, or an ad banner loaded from a URL.
 * setAdaptorData replaces the header list and the header-to-children map. Every child lookup goes
 * through the header at a group position, so each header needs an entry in the map. Group rows
 * take a colour from the selected category and hide their title for the add_tag header, while
 * child rows pick one of two layouts by the child object's class.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.CategoriesController;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.models.ModelGlobalTravelAds;
import com.zalmefen.connect.models.ModelTravelCountry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterTravelCountriesList extends BaseExpandableListAdapter {
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<Object>> _listDataChild;
    private String selectedCategory;
    private LayoutInflater layoutInflater;

    public AdapterTravelCountriesList(Context context, String selectedCategory) {
        super();
        _listDataHeader = new ArrayList<>();
        _listDataChild = new HashMap<>();
        this.selectedCategory = selectedCategory;
        imageLoader = ImageLoader.getInstance();
        // Options are built once per adapter and shared by every image load, with memory and disc
        // caching and RGB_565 bitmaps.
        options = new DisplayImageOptions.Builder()
                .delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(100)).build();
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void downloadImageRes(ImageView ivImage, String imagePath) {
        // Null or empty paths start no load, leaving the image view as the caller left it.
        if (imagePath != null && !imagePath.equalsIgnoreCase("")) {
            imageLoader.displayImage(imagePath, ivImage, options,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String uri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                        }
                    });
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Resolves the child in two steps: first the header at the group position, then that
        // header's list at the child position. A header without a map entry fails here.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within one group, and hasStableIds reports false.
        return childPosition;
    }

    private class AddViewHolder {
        ImageView ivAddImage;
    }

    private class CountriesViewHolder {
        TextView textViewCountryName;
        ImageView ivCountryFlag;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final Object child = getChild(groupPosition, childPosition);
        // Any child that is not a country is treated as an ad banner and cast to
        // ModelGlobalTravelAds.
        if (child instanceof ModelTravelCountry) {
            ModelTravelCountry modelCountry = (ModelTravelCountry) child;
            CountriesViewHolder viewHolder;
            // A recycled view is replaced with a fresh country layout when its tag holds another
            // holder type, such as an ad row's, since the two child kinds use different layouts.
            if (convertView == null || !(convertView.getTag() == null || convertView.getTag() instanceof CountriesViewHolder)) {
                convertView = layoutInflater.inflate(R.layout.item_flaged_country_next, parent, false);
                viewHolder = new CountriesViewHolder();
                viewHolder.textViewCountryName = convertView.findViewById(R.id.tv_name);
                viewHolder.ivCountryFlag = convertView.findViewById(R.id.iv_flag);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CountriesViewHolder) convertView.getTag();
                // A reused row is cleared first so that fields the new country lacks do not keep
                // the old values.
                viewHolder.textViewCountryName.setText("");
                viewHolder.ivCountryFlag.setImageDrawable(null);
            }
            if (modelCountry.getName() != null) {
                viewHolder.textViewCountryName.setText(modelCountry.getName());
            }
            if (modelCountry.getShortname() != null) {
                String flagUrl = String.format("assets://flags/%s@2x.png", modelCountry.getShortname());
                downloadImageRes(viewHolder.ivCountryFlag, flagUrl);
            }
        } else {
            ModelGlobalTravelAds adsBanners = (ModelGlobalTravelAds) child;
            AddViewHolder viewHolder;
            if (convertView == null || !(convertView.getTag() == null || convertView.getTag() instanceof AddViewHolder)) {
                convertView = layoutInflater.inflate(R.layout.adds_sections_views, parent, false);
                viewHolder = new AddViewHolder();
                viewHolder.ivAddImage = convertView.findViewById(R.id.iv_add_travel);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AddViewHolder) convertView.getTag();
                viewHolder.ivAddImage.setImageDrawable(null);
            }
            // Banner URLs are tried in a fixed order: Android first, then iOS non-retina, then iOS
            // retina. The first non-empty one is loaded, and when none is set the image stays
            // cleared.
            if (adsBanners.getBanner_url_android() != null
                    && !adsBanners.getBanner_url_android().equals("")) {
                downloadImageRes(viewHolder.ivAddImage, adsBanners.getBanner_url_android());
            } else if (adsBanners.getBanner_url_ios_non_retina() != null
                    && !adsBanners.getBanner_url_ios_non_retina().equals("")) {
                downloadImageRes(viewHolder.ivAddImage, adsBanners.getBanner_url_ios_non_retina());
            } else if (adsBanners.getBanner_url_ios_retina() != null
                    && !adsBanners.getBanner_url_ios_retina().equals("")) {
                downloadImageRes(viewHolder.ivAddImage, adsBanners.getBanner_url_ios_retina());
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The null check covers only the map; the header at this position must exist and have a
        // list.
        return _listDataChild != null ? this._listDataChild.get(this._listDataHeader.get(groupPosition)).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return _listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return _listDataHeader != null ? this._listDataHeader.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    private class TitleViewHolder {
        public TextView tvTitle;

    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
        TitleViewHolder viewHolder;
        if (convertView == null) {
            // The header colour is set only when the row is first inflated, from the category
            // passed to the constructor, so recycled rows keep the colour set here. When the
            // category has no colour, the title keeps its layout background.
            convertView = layoutInflater.inflate(R.layout.layout_sperator_group, parent, false);
            viewHolder = new TitleViewHolder();
            viewHolder.tvTitle = convertView.findViewById(R.id.lblListHeader);
            convertView.setTag(viewHolder);
            String colorVal = CategoriesController.getCategoryColor(selectedCategory);
            if (!TextUtils.isEmpty(colorVal)) {
                // EntertainerConstants.COLOR_TRAVEL is passed as the fallback for the parsed
                // colour.
                int colr = EntertainerStaticMethods.getParsedColor(colorVal, EntertainerConstants.COLOR_TRAVEL);
                viewHolder.tvTitle.setBackgroundColor(colr);
            }
        } else {
            viewHolder = (TitleViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setVisibility(View.VISIBLE);
        viewHolder.tvTitle.setText("");
        // For the add_tag header, the title is emptied and hidden, leaving only the row itself.
        if (headerTitle != null && headerTitle.equals("add_tag")) {
            viewHolder.tvTitle.setText("");
            viewHolder.tvTitle.setVisibility(View.GONE);
        } else {
            viewHolder.tvTitle.setText(headerTitle);
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        }
        // The row's own background follows its expansion state, travel colour when expanded and
        // light gray when collapsed. It is set on every bind because rows are recycled.
        if (isExpanded) {
            convertView.setBackgroundColor(ContextCompat.getColor(AppClass.getContext(), R.color.color_travel));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(AppClass.getContext(), R.color.color_light_gray));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Clears both collections, then copies the entries of both arguments into them, so later
     * changes to the caller's list or map object do not reach the adapter; the child lists
     * themselves are shared. The list view is not notified from this method.
     */
    public void setAdaptorData(List<String> listDataHeader, HashMap<String, List<Object>> listChildData) {
        this._listDataHeader.clear();
        this._listDataChild.clear();
        this._listDataHeader.addAll(listDataHeader);
        this._listDataChild.putAll(listChildData);
    }
}
