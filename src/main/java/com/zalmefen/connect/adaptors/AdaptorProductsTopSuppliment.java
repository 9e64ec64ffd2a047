/*
 * Binds product-supplement tiles to card views showing a main image, an optional thumbnail, a
 * title, a description and a card background taken from the tile's border colour.
 * onCreateViewHolder inflates a layout whose root must be a CardView, and onBindViewHolder fills
 * it by position from the supplements model. A single tile is stretched to the parent's width.
 * Only the colour parsing is guarded by a catch; the other binding steps run without one.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.models.ModelProductSupplements;

class AdaptorProductsTopSuppliment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ModelProductSupplements modelProductSupplements;
    private Activity activity;

    AdaptorProductsTopSuppliment(Activity activity, ModelProductSupplements modelProductSupplements) {
        this.modelProductSupplements = modelProductSupplements;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null model and a null tile list both give zero items, so onBindViewHolder never sees
        // either.
        if (modelProductSupplements != null && modelProductSupplements.getProductSupplementsSectionTiles() != null) {
            return modelProductSupplements.getProductSupplementsSectionTiles().size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolderProductSupplement viewHolderProductSupplement = (ViewHolderProductSupplement) holder;

        // Recycled holders still show the previous tile's images, so both are cleared before new
        // loads start.
        viewHolderProductSupplement.ivSuuplimentImage.setImageDrawable(null);
        viewHolderProductSupplement.ivSupplimentLogo.setImageDrawable(null);
        // Visibility is restored because an earlier bind may have hidden the thumbnail.
        viewHolderProductSupplement.ivSupplimentLogo.setVisibility(View.VISIBLE);
        if (modelProductSupplements.getProductSupplementsSectionTiles().get(position).getMainImage() != null && !modelProductSupplements.getProductSupplementsSectionTiles().get(position).getMainImage().equals("")) {
            EntertainerConstants.loadSingleImage(viewHolderProductSupplement.ivSuuplimentImage, modelProductSupplements.getProductSupplementsSectionTiles().get(position).getMainImage());
        }
        if (modelProductSupplements.getProductSupplementsSectionTiles().get(position).getThumbnailImage() != null && !modelProductSupplements.getProductSupplementsSectionTiles().get(position).getThumbnailImage().equals("")) {
            EntertainerConstants.loadSingleImage(viewHolderProductSupplement.ivSupplimentLogo, modelProductSupplements.getProductSupplementsSectionTiles().get(position).getThumbnailImage());
        } else {
            // A null or empty thumbnail URL hides the thumbnail view instead of leaving a blank
            // space.
            viewHolderProductSupplement.ivSupplimentLogo.setVisibility(View.GONE);
        }
        if (modelProductSupplements.getProductSupplementsSectionTiles().get(position).getTitle() != null) {
            viewHolderProductSupplement.tvSupplementName.setText(modelProductSupplements.getProductSupplementsSectionTiles().get(position).getTitle());
        }
        if (modelProductSupplements.getProductSupplementsSectionTiles().get(position).getDescription() != null) {
            viewHolderProductSupplement.tvSuppliemntDetail.setText(modelProductSupplements.getProductSupplementsSectionTiles().get(position).getDescription());
        }
        // The card's tag records the position it is currently bound to.
        viewHolderProductSupplement.parentView.setTag(position);
        if (modelProductSupplements.getProductSupplementsSectionTiles().size() == 1) {
            // With one tile the card width switches to MATCH_PARENT so it spans the list.
            viewHolderProductSupplement.parentView.getLayoutParams().width = RecyclerView.LayoutParams.MATCH_PARENT;
        }

        // Six-digit colours get a partial alpha prefix
        if (modelProductSupplements.getProductSupplementsSectionTiles().get(position).getBorderColor() != null) {
            try {
                // For example "1E90FF" becomes "#991E90FF", an alpha of 0x99 (153 of 255, about
                // 60% opaque); any other length is passed as is, so an eight-digit "CC1E90FF" is
                // read as ARGB.
                if (modelProductSupplements.getProductSupplementsSectionTiles().get(position).getBorderColor().length() == 6) {
                    viewHolderProductSupplement.parentView.setCardBackgroundColor(Color.parseColor("#99" + modelProductSupplements.getProductSupplementsSectionTiles().get(position).getBorderColor()));
                } else {
                    viewHolderProductSupplement.parentView.setCardBackgroundColor(Color.parseColor("#" + modelProductSupplements.getProductSupplementsSectionTiles().get(position).getBorderColor()));
                }

            } catch (Exception e) {
                // An unparsable colour is printed and skipped, so the card keeps whatever
                // background it already had.
                e.printStackTrace();
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewPromoCode = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_suppliment, parent, false);
        return new ViewHolderProductSupplement(viewPromoCode);
    }


    private class ViewHolderProductSupplement extends RecyclerView.ViewHolder {

        private CardView parentView;
        private ImageView ivSuuplimentImage, ivSupplimentLogo;
        private TextView tvSupplementName, tvSuppliemntDetail;

        private ViewHolderProductSupplement(View itemView) {
            super(itemView);
            // Creating the holder throws ClassCastException if the layout's root is not a
            // CardView.
            parentView = (CardView) itemView;
            ivSuuplimentImage = itemView.findViewById(R.id.iv_suppliment_image);
            ivSupplimentLogo = itemView.findViewById(R.id.iv_suppliment_logo);
            tvSupplementName = itemView.findViewById(R.id.tv_suppliment_name);
            tvSuppliemntDetail = itemView.findViewById(R.id.tv_suppliment_detail);
        }
    }
}
