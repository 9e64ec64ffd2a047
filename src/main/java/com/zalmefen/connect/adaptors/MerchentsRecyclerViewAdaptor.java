/*
 * Shows a list of merchants in a RecyclerView, followed by one footer row whose progress bar
 * reflects a loading flag. Callers fill the list with setOutletsArray and switch the footer on or
 * off with setRefreshing. getItemViewType treats the position just past the last merchant as the
 * footer, and onCreateViewHolder and onBindViewHolder pick the footer or merchant layout from it.
 * Each merchant row is first reset, then given its name, transition names,
 * controllerOutletsAdaptor.addTypes output, a favourite indicator and a logo loaded through the
 * shared Universal Image Loader instance.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.ModelMerchant;

import java.util.ArrayList;
import java.util.List;

public class MerchentsRecyclerViewAdaptor  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; they are only compared for equality, so what matters is that they differ.
     */
    private static final int ITEM_TYPE_MERCHANT = 0;
    private static final int ITEM_TYPE_FOOTER = 2;

    private boolean isFavouriteMerchants = false;
    /**
     * Built into each row's transition names, so rows at the same position in lists of different
     * types get different names.
     */
    private String selectedType = "all";
    /**
     * Rows are bound from this list; it is created here and only cleared and refilled, never
     * replaced, so it stays non-null.
     */
    private ArrayList<ModelMerchant> merchantModelsArray = new ArrayList<>();
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private Activity activityContext;
    private boolean isRefreshing = false;
    private ControllerOutletsAdaptor controllerOutletsAdaptor;

    public MerchentsRecyclerViewAdaptor(Activity context, boolean isFavouriteMerchants, String selectedType){
        activityContext = context;
        this.selectedType = selectedType;
        imageLoader = ImageLoader.getInstance();
        this.isFavouriteMerchants = isFavouriteMerchants;

        // Display settings shared by every logo: a failed load shows the fallback smile drawable,
        // images go to memory and disc caches, are decoded as RGB_565 without scaling, follow EXIF
        // orientation and fade in over 100 ms.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.entertainer_smile)
                .delayBeforeLoading(0)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();

        controllerOutletsAdaptor = new ControllerOutletsAdaptor(context);
    }

    /**
     * Starts an asynchronous load of url into imageView and keeps the progress bar in step: the
     * bar is shown and the image emptied when loading starts, and the bar is hidden on success or
     * failure. A null or empty url starts nothing and leaves both views as they are.
     */
    private void downloadImageRes(final ImageView imageView,
                                  final ProgressBar brodcastLoadingPrgBar, String url) {
        if (url != null && !url.equalsIgnoreCase("")) {
            imageLoader.displayImage(url, imageView, options,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            brodcastLoadingPrgBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri,
                                                    View view, FailReason failReason) {
                            brodcastLoadingPrgBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            brodcastLoadingPrgBar.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                            ((ImageView) view).setImageResource(0);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: three merchants give a count of 4, with positions 0 to 2
        // for merchants and 3 for the footer.
        return merchantModelsArray != null ? merchantModelsArray.size() + 1
                : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the slot just past the last merchant, which
        // getItemCount reserves for the footer.
        if (position == merchantModelsArray.size()) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_MERCHANT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a ClassCastException when the holder does not match
        // the view type, is printed, and the row keeps whatever was set before it.
        try {
            if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
                ViewHolderOutletsFooter viewHolderOutletsFooter = (ViewHolderOutletsFooter) holder;
                if (isRefreshing) {
                    viewHolderOutletsFooter.progressBArLoading
                            .setVisibility(View.VISIBLE);
                } else {
                    viewHolderOutletsFooter.progressBArLoading
                            .setVisibility(View.GONE);
                }
            }else {
                MerchantItemViewHolder merchantItemViewHolder = (MerchantItemViewHolder) holder;
                // Holders are recycled, so the logo, spinner, type container and texts of the
                // previous row are reset before the new merchant is applied; without
                // removeAllViews the type views would pile up across rebinds.
                merchantItemViewHolder.ivMerchantLogo.setImageDrawable(null);
                merchantItemViewHolder.pbLogoIV.setVisibility(View.GONE);
                merchantItemViewHolder.layoutTypeContainer.removeAllViews();

                merchantItemViewHolder.tvMerchantName.setText("");
                merchantItemViewHolder.tvMerchantType.setText("");
                merchantItemViewHolder.tvOutletsInfo.setText("");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    merchantItemViewHolder.tvMerchantName.setTransitionName(null);
                    merchantItemViewHolder.parentView.setTransitionName(null);

                    // With selectedType "all" and position 5 these become "titleall5" and
                    // "rowall5", unique within one list, so a shared-element transition can match
                    // the tapped row.
                    merchantItemViewHolder.tvMerchantName.setTransitionName("title"+selectedType+position);
                    merchantItemViewHolder.parentView.setTransitionName("row"+selectedType+position);
                }

                if(merchantModelsArray.get(position).getName() != null) {
                    merchantItemViewHolder.tvMerchantName.setText(merchantModelsArray.get(position).getName());
                }else
                    merchantItemViewHolder.tvMerchantName.setText("");

                // Passes no outlet and this merchant, with the freshly emptied container, to the
                // same controller class that OutletsRecyclerViewAdaptor uses.
                controllerOutletsAdaptor.addTypes(null, merchantModelsArray.get(position), merchantItemViewHolder.layoutTypeContainer);

                // In the favourites list every row shows the indicator whatever its own flag; the
                // indicator is cleared on rebind for other rows.
                if(merchantModelsArray.get(position).getIsFavourite() == 1 || isFavouriteMerchants){
                    merchantItemViewHolder.ivFavIndicator.setImageResource(R.drawable.favourite_indicator);
                } else {
                    merchantItemViewHolder.ivFavIndicator.setImageDrawable(null);
                }


                // The small logo is preferred, then the full logo, and the spinner is shown before
                // the load starts; with neither URL the fallback smile drawable is set directly.
                if (merchantModelsArray.get(position).getLogo_small_url() != null) {
                    merchantItemViewHolder.pbLogoIV.setVisibility(View.VISIBLE);
                    downloadImageRes(merchantItemViewHolder.ivMerchantLogo,
                            merchantItemViewHolder.pbLogoIV, merchantModelsArray.get(position).getLogo_small_url());
                } else if (merchantModelsArray.get(position).getLogo_url() != null) {
                    merchantItemViewHolder.pbLogoIV.setVisibility(View.VISIBLE);
                    downloadImageRes(merchantItemViewHolder.ivMerchantLogo,
                            merchantItemViewHolder.pbLogoIV, merchantModelsArray.get(position).getLogo_url());
                } else
                    merchantItemViewHolder.ivMerchantLogo.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.entertainer_smile));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Footer rows use the offer-tab spacer layout holding the loading bar; every other view
        // type gets the merchant row layout.
        if (viewType == ITEM_TYPE_FOOTER){
            View v1 = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_space_offer_tab, parent, false);
            viewHolder = new ViewHolderOutletsFooter(v1);
        }else {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_merchent_layout, parent, false);
            viewHolder = new MerchantItemViewHolder(v1);
        }
        return viewHolder;
    }

    /**
     * Looks up the merchant row's child views once, when the holder is created, so binding does
     * not repeat findViewById; parentView is the row root, used for its transition name.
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


    public static class ViewHolderOutletsFooter extends RecyclerView.ViewHolder {
        private ProgressBar progressBArLoading;

        ViewHolderOutletsFooter(View v1) {
            super(v1);
            progressBArLoading = (ProgressBar) v1
                    .findViewById(R.id.progressBar_loading_more);
        }
    }

    /**
     * Copies the given merchants into the adapter's own list, so later adds or removes on the
     * caller's list do not change the rows; a null argument keeps the current rows. No notify
     * method is called here, so the RecyclerView shows the new rows only once the caller notifies
     * it.
     */
    public void setOutletsArray(List<ModelMerchant> outletsModelsArray1) {
        if(outletsModelsArray1 != null) {
            merchantModelsArray.clear();
            merchantModelsArray.addAll(outletsModelsArray1);
        }
    }

    /**
     * Stores the flag and rebinds only the footer, whose position equals the merchant count.
     */
    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
        notifyItemChanged(merchantModelsArray.size());
    }

}
