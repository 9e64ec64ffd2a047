/*
 * Shows a mixed list of outlet and merchant objects in a RecyclerView, followed by one footer row
 * with a loading-more progress bar. getItemViewType decides for each position whether the row is
 * the footer, an outlet or a merchant. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder resets the recycled holder before filling it from the model. Type badges,
 * distance text and logo downloads go through the ControllerOutletsAdaptor made in the
 * constructor; callers replace the data with setOutletsArray and switch the footer on or off with
 * setRefreshing.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelOutletItem;

import java.util.ArrayList;
import java.util.List;

public class OutletsRecyclerViewAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer is 0, outlet 1 and merchant 2; getItemViewType and onCreateViewHolder compare against
     * these three only.
     */
    private static final int ITEM_TYPE_FOOTER = 0;
    private static final int ITEM_TYPE_OUTLET = 1;
    private static final int ITEM_TYPE_MERCHANT = 2;


    /**
     * Created once per adapter with the activity; supplies addTypes, getDistance and
     * downloadImageRes for both kinds of row.
     */
    private final ControllerOutletsAdaptor controllerOutletsAdaptor;
    private static final int FOOTER = 1;

    /**
     * Holds ModelOutletItem and ModelMerchant objects in display order; it is created here and
     * only cleared and refilled.
     */
    private ArrayList<Object> outletsModelsArray = new ArrayList<>();

    private Activity activityContext;

    /**
     * Read when the footer is bound and changed only through setRefreshing.
     */
    private boolean isRefreshing = false;

    public OutletsRecyclerViewAdaptor(Activity context) {
        activityContext = context;

        controllerOutletsAdaptor = new ControllerOutletsAdaptor(context);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: two outlets and one merchant give 4, with the footer at
        // position 3.
        return outletsModelsArray != null ? outletsModelsArray.size() + 1
                : 0;
    }

    /**
     * Looks up the outlet row's child views once, when the holder is created; parentView is the
     * row root.
     */
    public class OutletViewHolder extends RecyclerView.ViewHolder {
        TextView outletName;
        TextView outletAddress;
        TextView outletDistance;
        ImageView ivOutletLogo;
        ImageView ivCornerOutletIndicator;
        LinearLayout layoutTypeContainer;

        public View parentView;
        ProgressBar progressBarLoadingImage;

        OutletViewHolder(View v1) {
            super(v1);
            parentView = v1;
            outletName = v1.findViewById(R.id.textview_offername);
            outletAddress = v1.findViewById(R.id.textview_offer_location);
            outletDistance = v1.findViewById(R.id.textview_distance);
            ivOutletLogo = v1.findViewById(R.id.imageview_offer);
            ivCornerOutletIndicator = (ImageView) v1
                    .findViewById(R.id.imageview_row_indicator);
            layoutTypeContainer = (LinearLayout) v1
                    .findViewById(R.id.layout_container_types);
            progressBarLoadingImage = (ProgressBar) v1
                    .findViewById(R.id.progressBar_loading_out_let_image);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(outletsModelsArray != null) {
            // The slot just past the last item is the footer that getItemCount reserves.
            if (position == outletsModelsArray.size()) {
                return ITEM_TYPE_FOOTER;
            } else if (outletsModelsArray.get(position) instanceof ModelOutletItem) {
                return ITEM_TYPE_OUTLET;
            } else if (outletsModelsArray.get(position) instanceof ModelMerchant) {
                return ITEM_TYPE_MERCHANT;
            } else {
                // Objects of any other class also get the outlet type; their cast in
                // onBindViewHolder then throws and is caught there, leaving the row cleared.
                return ITEM_TYPE_OUTLET;
            }
        }else {
            return ITEM_TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding is printed, and the row keeps whatever was set before it was
        // thrown.
        try {

            if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
                ViewHolderOutletsFooter viewHolderOutletsFooter = (ViewHolderOutletsFooter) holder;
                if (isRefreshing){
                    viewHolderOutletsFooter.progressBArLoading
                            .setVisibility(View.VISIBLE);
                } else {
                    viewHolderOutletsFooter.progressBArLoading
                            .setVisibility(View.GONE);
                }
            }else if (getItemViewType(position) == ITEM_TYPE_MERCHANT) {
                MerchantItemViewHolder merchantItemViewHolder = (MerchantItemViewHolder) holder;
                // Every field of the recycled holder is reset first so nothing from the previous
                // row remains, including type views that would otherwise build up in the
                // container.
                merchantItemViewHolder.ivMerchantLogo.setImageDrawable(null);
                merchantItemViewHolder.pbLogoIV.setVisibility(View.GONE);
                merchantItemViewHolder.ivFavIndicator.setImageDrawable(null);
                merchantItemViewHolder.layoutTypeContainer.removeAllViews();

                merchantItemViewHolder.tvMerchantName.setText("");
                merchantItemViewHolder.tvMerchantType.setText("");
                merchantItemViewHolder.tvOutletsInfo.setText("");

                ModelMerchant modelMerchant = (ModelMerchant) outletsModelsArray.get(position);

                if(modelMerchant.getName() != null) {
                    merchantItemViewHolder.tvMerchantName.setText(modelMerchant.getName());
                }
                if (modelMerchant.getOutlets_info() != null) {
                    merchantItemViewHolder.tvOutletsInfo.setText(modelMerchant.getOutlets_info());
                }
                // Cuisine wins as the type line; the digital section shows only when cuisine is
                // null, and with both null the line stays empty.
                if(modelMerchant.getCuisine() != null){
                    merchantItemViewHolder.tvMerchantType.setText(modelMerchant.getCuisine());
                }else if (modelMerchant.getDigital_section() != null){
                    merchantItemViewHolder.tvMerchantType.setText(modelMerchant.getDigital_section());
                }

                controllerOutletsAdaptor.addTypes(null, modelMerchant, merchantItemViewHolder.layoutTypeContainer);

                // A favourite takes priority over the locked image; the indicator is cleared
                // above on rebind.
                if(modelMerchant.getIsFavourite() == 1){
                    merchantItemViewHolder.ivFavIndicator.setImageResource(R.drawable.favourite_indicator);
                } else if (modelMerchant.getLockedImageUrl() != null) {
                    EntertainerStaticMethods.loadSingleARGBImage(merchantItemViewHolder.ivFavIndicator,modelMerchant.getLockedImageUrl());
                }


                // The small logo is preferred, then the full logo, with the spinner shown before
                // the download; with neither, the fallback smile drawable is set directly.
                if (modelMerchant.getLogo_small_url() != null) {
                    merchantItemViewHolder.pbLogoIV.setVisibility(View.VISIBLE);
                    controllerOutletsAdaptor.downloadImageRes(merchantItemViewHolder.ivMerchantLogo,
                            merchantItemViewHolder.pbLogoIV, modelMerchant.getLogo_small_url());
                } else if (modelMerchant.getLogo_url() != null) {
                    merchantItemViewHolder.pbLogoIV.setVisibility(View.VISIBLE);
                    controllerOutletsAdaptor.downloadImageRes(merchantItemViewHolder.ivMerchantLogo,
                            merchantItemViewHolder.pbLogoIV, modelMerchant.getLogo_url());
                } else
                    merchantItemViewHolder.ivMerchantLogo.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.entertainer_smile));
            } else {
                OutletViewHolder viewHolder = (OutletViewHolder) holder;
                // The same reset as for merchant rows, here also clearing the corner indicator so
                // no favourite mark or locked image from a reused row is left.
                viewHolder.outletName.setText("");
                viewHolder.outletAddress.setText("");
                viewHolder.outletDistance.setText("");
                viewHolder.layoutTypeContainer.removeAllViews();
                viewHolder.ivOutletLogo.setImageDrawable(null);
                viewHolder.progressBarLoadingImage.setVisibility(View.GONE);
                viewHolder.ivCornerOutletIndicator.setImageDrawable(null);

                ModelOutletItem mi = (ModelOutletItem) outletsModelsArray
                        .get(position);
                // The row title is the nested merchant's name when present, otherwise the outlet's
                // merchant_name; the outlet's own name goes into the address line.
                if (mi.getMerchant() != null && mi.getMerchant().getName() != null) {
                    viewHolder.outletName.setText(mi.getMerchant().getName());
                } else if (mi.getMerchant_name() != null) {
                    viewHolder.outletName.setText(mi.getMerchant_name());
                }
                if (mi.getName() != null) {
                    viewHolder.outletAddress.setText(mi.getName());
                }

                viewHolder.outletDistance.setText(controllerOutletsAdaptor.getDistance(mi));

                // Passes this outlet and no merchant, the reverse of the merchant branch.
                controllerOutletsAdaptor.addTypes(mi, null, viewHolder.layoutTypeContainer);

                // A null nested merchant is treated as not favourite and without a logo.
                if(mi.getMerchant() != null && mi.getMerchant().getIsFavourite() == 1){
                    viewHolder.ivCornerOutletIndicator.setImageResource(R.drawable.favourite_indicator);
                } else if (mi.getLockedImageUrl() != null) {
                    EntertainerStaticMethods.loadSingleARGBImage(viewHolder.ivCornerOutletIndicator,mi.getLockedImageUrl());
                }


                // Both logo URLs come from the nested merchant, so an outlet without one always
                // gets the fallback drawable.
                if (mi.getMerchant() != null && mi.getMerchant().getLogo_small_url() != null) {
                    viewHolder.progressBarLoadingImage.setVisibility(View.VISIBLE);
                    controllerOutletsAdaptor.downloadImageRes(viewHolder.ivOutletLogo,
                            viewHolder.progressBarLoadingImage, mi.getMerchant().getLogo_small_url());
                } else if (mi.getMerchant() != null && mi.getMerchant().getLogo_url() != null) {
                    viewHolder.progressBarLoadingImage.setVisibility(View.VISIBLE);
                    controllerOutletsAdaptor.downloadImageRes(viewHolder.ivOutletLogo,
                            viewHolder.progressBarLoadingImage, mi.getMerchant().getLogo_url());
                } else
                    viewHolder.ivOutletLogo.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.entertainer_smile));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder vh;
        // The footer uses the spacer layout with the loading bar, merchants the merchant row
        // layout, and every other type the outlet row layout.
        if (viewType == ITEM_TYPE_FOOTER) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_space_offer_tab, parent, false);
            vh = new ViewHolderOutletsFooter(v1);
        } else if (viewType == ITEM_TYPE_MERCHANT) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_merchent_layout, parent, false);
            vh = new MerchantItemViewHolder(v1);
        }else {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_outlet_layout, parent, false);
            vh = new OutletViewHolder(v1);
        }
        return vh;
    }

    /**
     * Looks up the same child views, from the same item_merchent_layout, as the merchant holder in
     * MerchentsRecyclerViewAdaptor.
     */
    public class MerchantItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvMerchantName;
        TextView tvMerchantType;
        ImageView ivMerchantLogo;
        LinearLayout layoutTypeContainer;
        ProgressBar pbLogoIV;
        ImageView ivFavIndicator;
        TextView tvOutletsInfo;

        public View parentView;

        MerchantItemViewHolder(View v) {
            super(v);
            parentView = v;
            tvMerchantName = v.findViewById(R.id.tv_merchent_name);
            tvMerchantType = v.findViewById(R.id.tv_merchent_type);
            ivMerchantLogo = v.findViewById(R.id.iv_mer_logo);
            layoutTypeContainer = v.findViewById(R.id.layout_container_types);
            pbLogoIV = v.findViewById(R.id.pb_loading_logo);
            ivFavIndicator = v.findViewById(R.id.fav_row_indicator);
            tvOutletsInfo = v.findViewById(R.id.tv_outlets_info);
        }
    }

    private static class ViewHolderOutletsFooter extends RecyclerView.ViewHolder {
        private ProgressBar progressBArLoading;

        ViewHolderOutletsFooter(View v1) {
            super(v1);
            progressBArLoading = (ProgressBar) v1
                    .findViewById(R.id.progressBar_loading_more);
        }
    }

    /**
     * Replaces the rows with a copy of the given list's elements; the argument must not be null,
     * since addAll is called on it. No notify method is called here, so the change shows only once
     * the caller notifies the RecyclerView.
     */
    public void setOutletsArray(List<Object> outletsModelsArray1) {
        outletsModelsArray.clear();
        outletsModelsArray.addAll(outletsModelsArray1);
    }

    public void setRefreshing(boolean refreshing) {
        // Stores the flag, then rebinds only the footer, whose position equals the number of
        // items.
        isRefreshing = refreshing;
        try {
            if (outletsModelsArray != null)
                notifyItemChanged(outletsModelsArray.size());
        }catch (IllegalStateException ise){
            ise.getStackTrace();
        }
    }
}
