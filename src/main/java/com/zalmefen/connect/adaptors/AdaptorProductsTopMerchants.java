/*
 * Binds each merchant of a merchant info section to a card showing a large image, an optional
 * small logo, the name, the savings text and a background colour. onCreateViewHolder inflates the
 * card, and the holder sizes it from the activity's screen width. onBindViewHolder then fills the
 * card for its position, and when the list holds exactly one merchant it stretches that card to
 * the parent's width. Any exception during binding is caught and printed, so a bad item leaves its
 * card partly filled rather than stopping the list.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.models.ModelMerchantInfoSection;

class AdaptorProductsTopMerchants extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ModelMerchantInfoSection merchantInfoSection;
    private Activity activity;

    AdaptorProductsTopMerchants(Activity activity, ModelMerchantInfoSection merchantInfoSection) {
        this.merchantInfoSection = merchantInfoSection;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null section and a null merchant list both count as zero items, so binding never runs
        // against either.
        if (merchantInfoSection != null && merchantInfoSection.getMerchants() != null) {
            return merchantInfoSection.getMerchants().size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            final ViewHolderTopMerchant viewHolderPromo = (ViewHolderTopMerchant) holder;
            // Holders are recycled, so both images are cleared first; otherwise the previous
            // merchant's pictures would stay when a URL is missing or until the new load finishes.
            viewHolderPromo.ivMerchantImage.setImageDrawable(null);
            viewHolderPromo.ivMerchantLogo.setImageDrawable(null);
            // A previous bind may have hidden the logo, so it is made visible again before the
            // check below decides.
            viewHolderPromo.ivMerchantLogo.setVisibility(View.VISIBLE);
            if (merchantInfoSection.getMerchants().get(position).getLogoUrl() != null && !merchantInfoSection.getMerchants().get(position).getLogoUrl().equals("")) {
                EntertainerConstants.loadSingleImage(viewHolderPromo.ivMerchantImage, merchantInfoSection.getMerchants().get(position).getLogoUrl());
            }

            if (merchantInfoSection.getMerchants().get(position).getLogoSmallUrl() != null && !merchantInfoSection.getMerchants().get(position).getLogoSmallUrl().equals("")) {
                EntertainerConstants.loadSingleImage(viewHolderPromo.ivMerchantLogo, merchantInfoSection.getMerchants().get(position).getLogoSmallUrl());
            } else {
                // Without a small logo URL the logo view is removed from layout entirely rather
                // than left as an empty box.
                viewHolderPromo.ivMerchantLogo.setVisibility(View.GONE);
            }
            if (merchantInfoSection.getMerchants().get(position).getName() != null) {
                viewHolderPromo.tvMerchantName.setText(merchantInfoSection.getMerchants().get(position).getName());
            }
            if (merchantInfoSection.getMerchants().get(position).getTotalSavings() != null) {
                viewHolderPromo.tvMerchantSavings.setText(merchantInfoSection.getMerchants().get(position).getTotalSavings());
            }

            // The card carries its bound adapter position as its tag.
            viewHolderPromo.parentView.setTag(position);
            if (merchantInfoSection.getMerchants().size() == 1) {

                // This replaces the three-quarter width set when the holder was created, so a lone
                // card fills the row.
                viewHolderPromo.parentView.getLayoutParams().width = RecyclerView.LayoutParams.MATCH_PARENT;
            }

            // The colour code is expected as hex without the hash, so "FF5733" becomes "#FF5733";
            // a null or malformed code makes parseColor throw, which the catch below absorbs after
            // all other fields are already set.
            viewHolderPromo.viewContainer.setBackgroundColor(Color.parseColor("#" + merchantInfoSection.getMerchants().get(position).getColorCode()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewPromoCode = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_top_merchant, parent, false);
        return new ViewHolderTopMerchant(viewPromoCode);
    }


    private class ViewHolderTopMerchant extends RecyclerView.ViewHolder {

        private View parentView, viewContainer;
        private ImageView ivMerchantLogo;
        private TextView tvMerchantName;
        private TextView tvMerchantSavings;
        private ImageView ivMerchantImage;

        ViewHolderTopMerchant(View itemView) {
            super(itemView);
            // The outer adapter's activity supplies the window manager used to read the screen
            // width in pixels.
            WindowManager wm = (WindowManager) activity.getWindowManager();
            int width = 0;
            // API 13 and later report the display size through getSize; older versions fall back
            // to the display's own width.
            if (Build.VERSION.SDK_INT >= 13) {
                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);
                width = size.x;
            } else {
                Display d = wm.getDefaultDisplay();
                width = d.getWidth();
            }
            // Each card takes three quarters of the screen width
            if (width > 0) {
                // The cast holds because the item was inflated against the RecyclerView parent,
                // which gives it RecyclerView layout params.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // For a 1080-pixel-wide screen this gives 1080 - 270 = 810 pixels.
                params.width = width - (width / 4);
                itemView.setLayoutParams(params);
            }
            // The root card is kept so binding can tag it and override its width.
            parentView = itemView;
            ivMerchantLogo = itemView.findViewById(R.id.iv_merchant_logo);
            viewContainer = itemView.findViewById(R.id.rl_container);
            ivMerchantImage = itemView.findViewById(R.id.iv_merchant_image);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            tvMerchantSavings = itemView.findViewById(R.id.tv_merchant_saving);
        }
    }
}
