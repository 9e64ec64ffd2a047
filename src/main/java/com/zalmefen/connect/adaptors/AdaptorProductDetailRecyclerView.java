/*
 * Builds a product detail screen as a vertical list whose items are sections of the product detail
 * response. Each item becomes one of three row kinds, chosen in the same order in getItemViewType
 * and onBindViewHolder: a header when it has product info, otherwise a merchants strip when it has
 * merchant info, otherwise supplements. The merchants and supplements rows each hold a nested
 * RecyclerView that gets a new AdaptorProductsTopMerchants or AdaptorProductsTopSuppliment on
 * every bind. The activity is kept to read the layout direction and the user's currency, and to
 * build divider decorations and nested adapters.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.customviews.HorizontalDividerItemDecoration;
import com.zalmefen.connect.customviews.VerticalDividerItemDecoration;
import com.zalmefen.connect.models.ModelMerchantInfoSection;
import com.zalmefen.connect.models.ModelProductDetail;
import com.zalmefen.connect.models.ModelProductDetailResponce;
import com.zalmefen.connect.models.ModelProductInfoSection;
import com.zalmefen.connect.models.ModelProductSupplements;
import com.zalmefen.connect.utils.GravitySnapHelper;

import java.util.Locale;

import org.json.JSONObject;

public class AdaptorProductDetailRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder. Supplements
     * is also the fallback for items with neither an info nor a merchant section.
     */
    private final static int VIEW_TYPE_SUPPLEMENTS = 0;
    private final static int VIEW_TYPE_HEADER = 1;
    private final static int VIEW_TYPE_MERCHANTS = 2;

    /**
     * May be null, in which case getItemCount reports no rows; when it is non-null,
     * getProductDetails must return a list.
     */
    private ModelProductDetailResponce.Data productDetail;
    private Activity activity;

    public AdaptorProductDetailRecyclerView(FragmentActivity activity, ModelProductDetailResponce.Data
            productDetail) {
        this.activity = activity;
        this.productDetail = productDetail;
    }

    /**
     * Attaches a GravitySnapHelper with Gravity.START, but only in left-to-right layouts. In
     * right-to-left layouts, or if attaching throws, the nested list gets no snap helper.
     */
    private void attachSnapHelper(RecyclerView recyclerView) {
        try {
            if (isLTR()) {
                GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
                snapHelper.attachToRecyclerView(recyclerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header row. Each summary view is shown with its text only when the summary is
     * non-null and non-empty; otherwise it is set to GONE so it takes no space. Savings and travel
     * also toggle their separator views together with their text, so a hidden summary leaves no
     * lone separator.
     */
    private void bindHeader(RecyclerView.ViewHolder holder, int pos) {
        ModelProductInfoSection productInfoSection = productDetail.getProductDetails().get(pos)
                .getProductInfoSection();
        ViewHolderProductHeader viewHolderProductHeader = (ViewHolderProductHeader) holder;
        if (productInfoSection.getCategorySummary() != null
                && !productInfoSection.getCategorySummary().equals("")) {
            viewHolderProductHeader.tvCategorySummery.setVisibility(View.VISIBLE);
            viewHolderProductHeader.tvCategorySummery.setText(productInfoSection.getCategorySummary());
        } else {
            viewHolderProductHeader.tvCategorySummery.setVisibility(View.GONE);
        }
        if (productInfoSection.getOfferSummary() != null
                && !productInfoSection.getOfferSummary().equals("")) {
            viewHolderProductHeader.tvOfferSummery.setVisibility(View.VISIBLE);
            viewHolderProductHeader.tvOfferSummery.setText(productInfoSection.getOfferSummary());
        } else {
            viewHolderProductHeader.tvOfferSummery.setVisibility(View.GONE);
        }
        if (productInfoSection.getProductSummary() != null
                && !productInfoSection.getProductSummary().equals("")) {
            viewHolderProductHeader.tvPrdouctSummery.setVisibility(View.VISIBLE);
            viewHolderProductHeader.tvPrdouctSummery.setText(productInfoSection.getProductSummary());
        } else {
            viewHolderProductHeader.tvPrdouctSummery.setVisibility(View.GONE);
        }
        if (productInfoSection.getSavingsSummary() != null
                && !productInfoSection.getSavingsSummary().equals("")) {
            viewHolderProductHeader.tvSavingsSummery.setVisibility(View.VISIBLE);
            viewHolderProductHeader.viewSp1.setVisibility(View.VISIBLE);
            viewHolderProductHeader.tvSavingsSummery.setText(productInfoSection.getSavingsSummary());
        } else {
            viewHolderProductHeader.tvSavingsSummery.setVisibility(View.GONE);
            viewHolderProductHeader.viewSp1.setVisibility(View.GONE);
        }
        if (productInfoSection.getTravelSummary() != null
                && !productInfoSection.getTravelSummary().equals("")) {
            viewHolderProductHeader.tvTravelSummery.setVisibility(View.VISIBLE);
            viewHolderProductHeader.viewSp2.setVisibility(View.VISIBLE);
            viewHolderProductHeader.tvTravelSummery.setText(productInfoSection.getTravelSummary());
        } else {
            viewHolderProductHeader.tvTravelSummery.setVisibility(View.GONE);
            viewHolderProductHeader.viewSp2.setVisibility(View.GONE);
        }
        // Prices are turned into text, re-parsed as a JSON object, then looked up by the logged-in
        // user's currency name. With currency USD and a stored value of 25, the amount reads "USD
        // 25". A missing currency key or bad JSON throws, is caught, and leaves the amount blank.
        if (productInfoSection.getPrices() != null) {
            try {
                String currency = LoginUserInfo.getCurrencyName(activity);
                String price = (new JSONObject
                        (productInfoSection.getPrices().toString()))
                        .getString(currency);
                viewHolderProductHeader.tvProductAmount.setText(String.format(Locale
                                .ENGLISH,
                        "%s %s", currency, price));
            } catch (Exception e) {
                e.printStackTrace();
                viewHolderProductHeader.tvProductAmount.setText("");
            }
        } else {
            viewHolderProductHeader.tvProductAmount.setText("");
        }
    }

    /**
     * Binds a supplements row. The nested list gets a fresh adapter built from this item's
     * supplements on every bind. The section title is shown only when it is non-empty and the tile
     * list has at least one entry.
     */
    private void bindProductsSuppliementView(RecyclerView.ViewHolder holder, int pos) {
        ModelProductSupplements productSupplements = productDetail.getProductDetails().get(pos)
                .getProductSupplements();
        ViewHolderProductSupplement viewHolderProductSupplement = (ViewHolderProductSupplement)
                holder;
        AdaptorProductsTopSuppliment productsTopMerchantsAdapter = new AdaptorProductsTopSuppliment
                (activity, productSupplements);
        viewHolderProductSupplement.recyclerViewSupliementSections.setAdapter
                (productsTopMerchantsAdapter);

        /*If any of supplement section do not have any item,no need to show the section so we need
        to validate
         the lists*/
        if (productSupplements != null
                && !productSupplements.getProductSupplementsSectionTitle().equals("")
                && productSupplements.getProductSupplementsSectionTiles() != null
                && productSupplements.getProductSupplementsSectionTiles().size() > 0) {
            viewHolderProductSupplement.tvTitle.setText("");
            viewHolderProductSupplement.tvTitle.setVisibility(View.VISIBLE);
            viewHolderProductSupplement.tvTitle.setText(productSupplements
                    .getProductSupplementsSectionTitle());
        } else {
            viewHolderProductSupplement.tvTitle.setVisibility(View.GONE);
            viewHolderProductSupplement.tvTitle.setText("");
        }
    }

    /**
     * Follows the same pattern as the supplements binding, using the merchant section. The nested
     * adapter is rebuilt on each bind, and the title is shown only when it is non-empty and there
     * is at least one merchant.
     */
    private void bindProductsTopMerchantsView(RecyclerView.ViewHolder holder, int pos) {
        ModelMerchantInfoSection merchantInfoSection = productDetail.getProductDetails().get(pos)
                .getMerchantInfoSection();
        ViewHolderProductsTopMerchants viewHolderProductsTopMerchants = (ViewHolderProductsTopMerchants)
                holder;
        AdaptorProductsTopMerchants productsTopMerchantsAdapter = new
                AdaptorProductsTopMerchants
                (activity, merchantInfoSection);
        viewHolderProductsTopMerchants.recyclerViewMerchantsSections.setAdapter
                (productsTopMerchantsAdapter);

        /*If the merchant section does not have any item,no need to show the section so we need
        to validate
         the lists*/
        if (merchantInfoSection != null
                && !merchantInfoSection.getMerchantSectionTitle().equals("")
                && merchantInfoSection.getMerchants() != null
                && merchantInfoSection.getMerchants().size() > 0) {
            viewHolderProductsTopMerchants.tvTitle.setText("");
            viewHolderProductsTopMerchants.tvTitle.setVisibility(View.VISIBLE);
            viewHolderProductsTopMerchants.tvTitle.setText(merchantInfoSection
                    .getMerchantSectionTitle());
        } else {
            viewHolderProductsTopMerchants.tvTitle.setVisibility(View.GONE);
            viewHolderProductsTopMerchants.tvTitle.setText("");
        }
    }

    /**
     * Reports whether the activity's configuration is left-to-right. Layout direction is only read
     * on API 17 and later, so older devices always get false and never get a snap helper.
     */
    private boolean isLTR() {
        Configuration configuration = activity.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR)
                return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        if (productDetail != null)
            return productDetail.getProductDetails().size();
        return 0;
    }

    @Override
    public int getItemViewType(int pos) {
        // Order matters here: an item with both product info and merchant info becomes a header,
        // and one with neither becomes supplements even when its supplements are null.
        if (productDetail.getProductDetails().get(pos).getProductInfoSection() != null) {
            return VIEW_TYPE_HEADER;
        } else if (productDetail.getProductDetails().get(pos).getMerchantInfoSection() != null) {
            return VIEW_TYPE_MERCHANTS;
        } else {
            return VIEW_TYPE_SUPPLEMENTS;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        try {
            // Mirrors getItemViewType so the holder cast in each bind method matches the type that
            // was created. An item whose three sections are all null binds nothing. Exceptions
            // from the binders are caught here, so one bad section does not stop the list from
            // binding other rows.
            if (productDetail.getProductDetails().get(pos).getProductInfoSection() != null) {
                bindHeader(holder, pos);
            } else if (productDetail.getProductDetails().get(pos).getMerchantInfoSection() != null) {
                bindProductsTopMerchantsView(holder, pos);
            } else if (productDetail.getProductDetails().get(pos).getProductSupplements() != null) {
                bindProductsSuppliementView(holder, pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {

        // The int compared here is the view type from getItemViewType. Merchants and supplements
        // inflate the same layout and differ only in the holder that sets up its nested list.
        if (pos == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_detail_header, parent, false);
            return new ViewHolderProductHeader(view);
        } else if (pos == VIEW_TYPE_MERCHANTS) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_product_detail_top_merchants, parent, false);
            return new ViewHolderProductsTopMerchants(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_product_detail_top_merchants, parent, false);
            return new ViewHolderProductSupplement(view);
        }
    }

    /**
     * Viewholder for product header*/
    private class ViewHolderProductHeader extends RecyclerView.ViewHolder {
        /**
         * Summary text views and the price label. viewSp1 and viewSp2 are separators that
         * bindHeader shows or hides together with the savings and travel summaries.
         */
        private TextView tvPrdouctSummery, tvOfferSummery, tvCategorySummery, tvSavingsSummery,
                tvTravelSummery, tvProductAmount;
        private View viewSp1, viewSp2;

        private ViewHolderProductHeader(View itemView) {
            super(itemView);
            tvPrdouctSummery = itemView.findViewById(R.id.tv_product_summary);
            tvOfferSummery = itemView.findViewById(R.id.tv_offer_summary);
            tvCategorySummery = itemView.findViewById(R.id.tv_category_summary);
            tvSavingsSummery = itemView.findViewById(R.id.tv_savings_summary);
            tvTravelSummery = itemView.findViewById(R.id.tv_travel_summary);
            tvProductAmount = itemView.findViewById(R.id.tv_product_amount);
            viewSp1 = itemView.findViewById(R.id.view_sep_1);
            viewSp2 = itemView.findViewById(R.id.view_sep_2);
        }
    }

    /**
     * Viewholder for product merchants*/
    private class ViewHolderProductsTopMerchants extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView recyclerViewMerchantsSections;

        /**
         * Sets up the nested list once per holder: horizontal layout, transparent vertical
         * dividers sized from the d_3 dimension, nested scrolling disabled, and a start snap
         * helper in left-to-right layouts. The holder is an inner class so it can use the
         * adapter's activity and attachSnapHelper.
         */
        private ViewHolderProductsTopMerchants(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_section_title);
            recyclerViewMerchantsSections = itemView.findViewById(R.id
                    .recycler_products_merchants);
            recyclerViewMerchantsSections.setNestedScrollingEnabled(false);

            recyclerViewMerchantsSections.addItemDecoration(new VerticalDividerItemDecoration
                    .Builder(activity)
                    .color(Color.TRANSPARENT).sizeResId(com.cuckoo.R.dimen.d_3).build());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewMerchantsSections.setLayoutManager(linearLayoutManager);
            attachSnapHelper(recyclerViewMerchantsSections);
        }
    }

    /**
     * Viewholder for product supplements*/
    private class ViewHolderProductSupplement extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView recyclerViewSupliementSections;

        /**
         * Uses the same setup as the merchants holder, but with a vertical layout and horizontal
         * dividers, so supplement tiles stack instead of scrolling sideways. The snap helper is
         * attached the same way.
         */
        private ViewHolderProductSupplement(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_section_title);
            recyclerViewSupliementSections = itemView.findViewById(R.id
                    .recycler_products_merchants);
            recyclerViewSupliementSections.setNestedScrollingEnabled(false);
            recyclerViewSupliementSections.addItemDecoration(new HorizontalDividerItemDecoration
                    .Builder(activity)
                    .color(Color.TRANSPARENT).sizeResId(com.cuckoo.R.dimen.d_3).build());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewSupliementSections.setLayoutManager(linearLayoutManager);
            attachSnapHelper(recyclerViewSupliementSections);
        }
    }
}
