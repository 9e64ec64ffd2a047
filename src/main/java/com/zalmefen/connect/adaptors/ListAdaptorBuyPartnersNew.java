/*
 * A RecyclerView adapter that shows one row per merchant, with name, small logo, cuisine text and
 * a strip of icons. The icons come from the merchant's comma-separated categories, followed by
 * drawables for the cheers, delivery and more_sa flags. onBindViewHolder clears every view in the
 * recycled holder, then fills it from the list item and calls addTypes to rebuild the icon strip.
 * setOffersList only stores the list reference, so whoever calls it must notify the adapter before
 * rows change.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cuckoo.R;
import com.zalmefen.connect.common.CategoriesController;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.models.ModelProductMerchantItem;

import java.util.List;

/**
 * <h>ListAdaptorBuyPartnersNew class</h>
 * <p>
 * Shows merchants with their name, logo, cuisine and type icons.
 * </p>
 */
public class ListAdaptorBuyPartnersNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the Context for the icon ImageViews built in addTypes and setAddType, and to resolve
     * the icon size.
     */
    private Activity activity;
    /**
     * Null until setOffersList is called; getItemCount treats null as an empty list, so
     * onBindViewHolder never sees null.
     */
    private List<ModelProductMerchantItem> marchentsList;

    public ListAdaptorBuyPartnersNew(Activity activity) {


        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.zalmefen.acgreatentertainer.R.layout.layout_marcent_item,parent,false);
        return new MerchantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a MerchantViewHolder for every view
        // type.
        MerchantViewHolder holderMarchentView = (MerchantViewHolder) holder;
        // Holders are recycled, so each view is cleared first; otherwise an empty name, logo or
        // cuisine would show the previous merchant's value, and icons would pile up in the strip.
        holderMarchentView.tvMerchantName.setText("");
        holderMarchentView.tvDigitalSection.setText("");
        holderMarchentView.ivMerchant.setImageDrawable(null);
        holderMarchentView.layoutTypeContainer.removeAllViews();
        holderMarchentView.tvMerchantName.setText("");
        ModelProductMerchantItem model = marchentsList.get(position);
        if (!TextUtils.isEmpty(model.getName()))
            holderMarchentView.tvMerchantName.setText(model.getName());

        if (!TextUtils.isEmpty(model.getLogo_small_url()))
            EntertainerConstants.loadSingleImage(holderMarchentView.ivMerchant, model.getLogo_small_url());

        if (!TextUtils.isEmpty(model.getCuisine()))
            holderMarchentView.tvDigitalSection.setText(model.getCuisine());


        // Runs after the strip was emptied above, so the strip holds only this merchant's icons.
        addTypes(model, holderMarchentView.layoutTypeContainer);
    }

    @Override
    public int getItemCount() {
        if(marchentsList!= null)
            return  marchentsList.size();
        return 0;
    }

    /**
     * Inner class
     * <h>MerchantViewHolder class</h>
     *  Encapsulates an item view for a merchant
     */
    private class MerchantViewHolder extends RecyclerView.ViewHolder{
        /**
         * Emptied on each bind and refilled by addTypes.
         */
        private LinearLayout layoutTypeContainer;
        private ImageView ivMerchant;
        private TextView tvMerchantName;
        private TextView tvDigitalSection;

        private MerchantViewHolder(View itemView) {
            super(itemView);
            layoutTypeContainer = itemView.findViewById(com.zalmefen.acgreatentertainer.R.id.layout_container_types);
            ivMerchant = itemView.findViewById(com.zalmefen.acgreatentertainer.R.id.imageview_marchet);
            tvMerchantName = itemView.findViewById(com.zalmefen.acgreatentertainer.R.id.textview_marcehntname);
            tvDigitalSection = itemView.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_digital_section);
        }
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter.
     */
    public void setOffersList(final List<ModelProductMerchantItem> marcehntItems){
        this.marchentsList = marcehntItems;
    }

    /**
     * Each comma-separated category becomes a size×size icon inserted at index 0, so the order is
     * reversed: "a,b,c" shows c, b, a. The flag icons are then appended at the end. A null model
     * or category skips the category icons.
     */
    private void addTypes(ModelProductMerchantItem model, LinearLayout layoutTypeContainer) {
        if(model != null && model.getCategory() != null){
            String[] subText = model.getCategory().split(",");
            if (subText != null && subText.length > 0) {
                // Pixel size of the d_20 dimension, used as both width and height of each category
                // icon.
                int size = activity.getResources().getDimensionPixelOffset(R.dimen.d_20);
                for (String type : subText) {
                    ImageView imageView = new ImageView(activity);
                    String url = CategoriesController.getCategoryImage(type);
                    EntertainerConstants.loadSingleImage(imageView, url);

                    imageView.setPadding(1, 1, 1, 1);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    layoutTypeContainer.addView(imageView, 0);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                }
            }
        }
        // With a null model the first getter throws here; the catch means no flag icons are added.
        try {
            if (model.getIs_cheers() != null && model.getIs_cheers().equalsIgnoreCase("true"))
                setAddType(layoutTypeContainer, com.zalmefen.acgreatentertainer.R.drawable.cheers_icon_small);

            if (model.getIs_delivery() != null && model.getIs_delivery().equalsIgnoreCase("true"))
                setAddType(layoutTypeContainer, com.zalmefen.acgreatentertainer.R.drawable.delivery_logo_small);

            // This check uses case-sensitive equals, so only "true" matches; the two checks above
            // also accept "TRUE".
            if (model.getIs_more_sa() != null && model.getIs_more_sa().equals("true"))
                setAddType(layoutTypeContainer, com.zalmefen.acgreatentertainer.R.drawable.moresa_off_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends at the current end of the strip with default layout params and no fixed size, unlike
     * the category icons.
     */
    private void setAddType(LinearLayout layout, int resId) {
        ImageView imgView = new ImageView(activity);
        imgView.setImageResource(resId);
        imgView.setPadding(1, 1, 1, 1);
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(imgView, layout.getChildCount());
    }
}
