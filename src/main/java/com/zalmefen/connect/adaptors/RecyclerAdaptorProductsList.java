/*
 * Shows a product list that can be filtered by name. The constructor copies the incoming products
 * into a source list and a displayed list. `getFilter` lazily creates a `ProductFilter` over a
 * copy of the source list, and its results replace the displayed list before a full refresh.
 * Binding fills the name, the offer summary and the image (through Universal Image Loader), shows
 * the price for the user's currency from a prices JSON, and applies an optional hex title color. A
 * row click reads the position stored in the row's tag and opens a product-detail deep link for
 * that product.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.models.ModelProductsApiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerAdaptorProductsList extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The source list; filtering reads it only through the snapshot the filter takes when it is
     * created.
     */
    private List<ModelProductsApiResult.Product> productsArray = new ArrayList<>();
    /**
     * The list actually displayed; `getItemCount`, binding and clicks all index into it.
     */
    private List<ModelProductsApiResult.Product> filteredProductsArray = new ArrayList<>();
    private Activity activity;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Read once in the constructor and re-read only by `notifyData`, so a currency change shows
     * only after that call.
     */
    private String userCurrency;

    public RecyclerAdaptorProductsList(Activity activity, ArrayList<ModelProductsApiResult.Product> buytypeArray) {
        this.activity = activity;
        if (buytypeArray != null) {
            // Both lists are fresh copies, so later changes to the caller's list do not reach the
            // adapter.
            this.productsArray = new ArrayList<>(buytypeArray);
            this.filteredProductsArray = new ArrayList<>(buytypeArray);
        } else {
            this.productsArray = new ArrayList<>();
            this.filteredProductsArray = new ArrayList<>();
        }
        imageLoader = ImageLoader.getInstance();
        // Images are cached on disk and in memory, are not scaled, and are decoded as RGB_565,
        // which uses two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .delayBeforeLoading(0)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer()).build();
        
        userCurrency = LoginUserInfo.getCurrencyName(activity);
    }

    private void downloadImageRes(final ImageView imageViewToDisplacy, final ProgressBar brodcastLoadingPrgBar, String Image_Url) {
        // A null or empty URL starts no load.
        if (null != Image_Url && !Image_Url.equalsIgnoreCase("")) {
            imageLoader.displayImage(Image_Url, imageViewToDisplacy, options,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {

                            brodcastLoadingPrgBar.setVisibility(View.GONE);
                            // Returning false leaves touch events unconsumed, so they still reach
                            // other handlers such as the row click.
                            imageViewToDisplacy.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            brodcastLoadingPrgBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                            // When a load starts, the progress bar shows and any previous bitmap
                            // is cleared from the reused image view.
                            brodcastLoadingPrgBar.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                            ((ImageView) view).setImageResource(0);
                        }
                    });

        }
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and copies `productsArray` at that moment, so every later
        // filtering pass searches that same copy.
        if (productFilter == null) {
            productFilter = new ProductFilter(this, productsArray);
        }
        return productFilter;
    }

    private ProductFilter productFilter;

    /**
     * Static, so it keeps no implicit outer reference; it updates the adapter through the explicit
     * `adapter` field.
     */
    private static class ProductFilter extends Filter {
        private final RecyclerAdaptorProductsList adapter;
        private final List<ModelProductsApiResult.Product> originalList;
        private final List<ModelProductsApiResult.Product> filteredList;

        private ProductFilter(RecyclerAdaptorProductsList adapter, List<ModelProductsApiResult.Product> originalList) {
            this.adapter = adapter;
            this.originalList = new ArrayList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The same `filteredList` is reused on every pass, so it is cleared first.
            // `publishResults` copies its contents into the adapter, so the adapter never shares
            // this list.
            filteredList.clear();
            final FilterResults results = new FilterResults();
            // An empty query restores every product. Otherwise the match is a case-insensitive
            // substring match on the name, and a product with a null name is left out.
            if (constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // The query is lower-cased and trimmed; for example, " Pro " becomes "pro", which
                // matches a name such as "Protein", but not a name that contains only "pr".
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for (final ModelProductsApiResult.Product mWords : originalList) {
                    if (mWords.getName() != null && mWords.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(mWords);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // `Filter` delivers results on the main thread, so the displayed list is cleared,
            // refilled and redrawn there in one step.
            adapter.filteredProductsArray.clear();
            adapter.filteredProductsArray.addAll((ArrayList<ModelProductsApiResult.Product>) results.values);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (filteredProductsArray != null) {
            return filteredProductsArray.size();
        } else {
            return 0;
        }

    }

    /**
     * Re-reads the currency before redrawing, so the prices switch to the newly stored currency
     * key.
     */
    public void notifyData() {
        userCurrency = LoginUserInfo.getCurrencyName(activity);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        // The tag stores the bound position, which the click handler reads to pick the product
        // from `filteredProductsArray`.
        productViewHolder.rootView.setTag(position);
        if (Build.VERSION.SDK_INT >= 21) {
            // Transition names exist from API 21, and each includes the position so no two rows
            // share one.
            productViewHolder.buyItemName.setTransitionName("product_title_" + position);
        }

        // The colors are reset before each bind, so a recycled row does not keep the title color
        // of the product it showed before.
        productViewHolder.buyItemName.setTextColor(-8947849);
        productViewHolder.buyItemPrice.setTextColor(-8947849);
        productViewHolder.nextArray.setBackgroundColor(-8947849);

        // Clears any old image before the new load, so a row without an image URL shows no stale
        // picture.
        productViewHolder.iamgeviewBG.setImageResource(0);
        productViewHolder.iamgeviewBG.setImageDrawable(null);
        final ModelProductsApiResult.Product modelProductsApiResult = filteredProductsArray.get(position);
        try {
            if (modelProductsApiResult.getName() != null) {
                productViewHolder.buyItemName.setText(modelProductsApiResult.getName());
            } else {
                productViewHolder.buyItemName.setText("");
            }

            if (modelProductsApiResult.getOfferSummary() != null) {
                productViewHolder.buyItemDiscrp.setText(modelProductsApiResult.getOfferSummary());
            } else {
                productViewHolder.buyItemDiscrp.setText("");
            }

            if (modelProductsApiResult.getImage() != null) {
                productViewHolder.progressBarLoadinImage.setVisibility(View.VISIBLE);
                downloadImageRes(productViewHolder.iamgeviewBG, productViewHolder.progressBarLoadinImage, modelProductsApiResult.getImage());
            } else {
                productViewHolder.progressBarLoadinImage.setVisibility(View.GONE);
            }

            if (modelProductsApiResult.getPrices() != null) {
                try {
                    String priceTxt=null;
                    // The prices object is re-parsed from its string form. A `JSONException` only
                    // logs and leaves the price text as it was. For example, prices {"USD":"10"}
                    // with currency "USD" shows "USD 10".
                    JSONObject priceObj = new JSONObject(modelProductsApiResult.getPrices().toString());
                    // The price shows only when the prices JSON has a key equal to the user's
                    // currency name. Otherwise the text is cleared, so a recycled row does not
                    // keep another product's price.
                    if (priceObj.has(userCurrency)) {
                         priceTxt = String.format(Locale.ENGLISH, "%s %s", userCurrency, priceObj.getString(userCurrency));
                        productViewHolder.buyItemPrice .setText(priceTxt);
                    } else {
                        productViewHolder.buyItemPrice.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                productViewHolder.buyItemPrice.setText("");
            }
            // The color is stored without '#'; for example, "FF8800" is parsed as "#FF8800". An
            // unparsable value throws inside `parseColor` before any color is set, so the reset
            // colors remain.
            if (modelProductsApiResult.getTitleColor() != null
                    && !modelProductsApiResult.getTitleColor().equals("")) {
                productViewHolder.buyItemName.setTextColor(Color
                        .parseColor("#" + modelProductsApiResult
                                .getTitleColor()));
                productViewHolder.iamgeviewBG.setBackgroundColor(Color
                        .parseColor("#" + modelProductsApiResult
                                .getTitleColor()));
                productViewHolder.buyItemPrice.setTextColor(Color
                        .parseColor("#" + modelProductsApiResult
                                .getTitleColor()));
                productViewHolder.nextArray.setBackgroundColor(Color
                        .parseColor("#" + modelProductsApiResult
                                .getTitleColor()));
            }
        } catch (Exception e) {
            // Any exception in binding skips the remaining fields for this row, and the fields
            // already set stay as they are.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_list, parent, false);
        return new ProductViewHolder(itemLayout);
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        TextView buyItemName, buyItemDiscrp, buyItemPrice;
        ImageView iamgeviewBG, nextArray;
        ProgressBar progressBarLoadinImage;

        ProductViewHolder(View view) {
            super(view);
            rootView = view;
            buyItemName = (TextView) itemView
                    .findViewById(R.id.textview_but_item_name);

            buyItemDiscrp = (TextView) itemView
                    .findViewById(R.id.textview_but_item_discrption);

            buyItemPrice = (TextView) itemView
                    .findViewById(R.id.textview_but_item_price);

            iamgeviewBG = (ImageView) itemView
                    .findViewById(R.id.iv_list_item);

            nextArray = (ImageView) itemView
                    .findViewById(R.id.nextArray);

            progressBarLoadinImage = (ProgressBar) itemView
                    .findViewById(R.id.progressbar_loading);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH, "%s://%s?product_id=%s",
                            activity.getResources().getString(R.string.app_scheme),
                            activity.getResources().getString(R.string.productdetail_deeplink),
                            filteredProductsArray.get(position).getId()))));
                } catch (ActivityNotFoundException ae) {
                    // Thrown when no installed activity handles the deep link; the click then has
                    // no effect beyond logging.
                    ae.printStackTrace();
                }
            }
        }
    }


    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }
}
