/*
 * Shows a merchant's hero images as RecyclerView items, loading each URL through the shared
 * Universal Image Loader. When merchant data is set, an item whose URL is a key in the merchant's
 * 360-image map shows a 360 marker. Tapping that item on KitKat or later opens the 360 viewer with
 * the mapped value. Any other tap opens the full-screen gallery at the tapped position and, when a
 * merchant is set, logs an analytics event. setMerchantData and setNewData only replace fields and
 * do not notify the adapter, so items already bound keep their state until the adapter is
 * refreshed.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.offerstabs.HeroImagesFragmentActivity;
import com.zalmefen.connect.utils.Activity360ImageDisplay;

import java.util.ArrayList;

class AdaptorHeroImagesRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Each entry is both the URL shown and the lookup key into the merchant's 360-image map.
     */
    private ArrayList<String> listLargeHeroUrls;

    private DisplayImageOptions imageLoaderOptions;

    private Activity activity;

    private ModelMerchant merchantData;

    AdaptorHeroImagesRecyclerView(Activity activity,
                                  ArrayList<String> listOfHeroImages)
    {
        this.activity = activity;
        this.listLargeHeroUrls = listOfHeroImages;
    }

    private void loadImage(ImageView iv_image, String url)
    {
        // The options are built lazily on the first bind and reused afterwards; a fade duration of
        // 0 means images appear without animation.
        if (imageLoaderOptions == null)
            imageLoaderOptions = new DisplayImageOptions.Builder()
                    .delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(0)).build();

        ImageLoader.getInstance().displayImage(url, iv_image,
                imageLoaderOptions);

    }

    @Override
    public int getItemCount()
    {
        if (this.listLargeHeroUrls != null) {
            return this.listLargeHeroUrls.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolderHeroImage viewHolderHeroImage = (ViewHolderHeroImage) holder;
        loadImage(viewHolderHeroImage.ivHeroImage, listLargeHeroUrls.get(position));

        // The marker is hidden first because holders are recycled and may still show it from
        // another URL.
        viewHolderHeroImage.view360Indicator.setVisibility(View.GONE);

        // The marker appears only when merchant data is set, its 360 map is non-null, and it
        // contains this exact URL as a key.
        if (merchantData != null && merchantData.getHero_images_360() != null &&
                merchantData.getHero_images_360().containsKey(listLargeHeroUrls.get(position))) {
            viewHolderHeroImage.view360Indicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hero_photo, parent, false);
        return new ViewHolderHeroImage(v);
    }

    void setMerchantData(ModelMerchant merchantData)
    {
        this.merchantData = merchantData;
    }

    private class ViewHolderHeroImage extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        private ImageView ivHeroImage;
        private View view360Indicator;

        ViewHolderHeroImage(View itemView)
        {
            super(itemView);
            ivHeroImage = itemView.findViewById(com.zalmefen.getaways.R.id.imageView_slide);
            ivHeroImage.setOnClickListener(this);
            view360Indicator = itemView.findViewById(R.id.tv_360_icon);
        }

        @Override
        public void onClick(View v)
        {
            if (v == ivHeroImage) {
                // Below KitKat the 360 viewer is never opened, and every tap falls through to the
                // gallery.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // getAdapterPosition returns -1 while the adapter is changing, so the position
                    // is checked against both bounds before indexing the list.
                    if (merchantData != null &&
                            merchantData.getHero_images_360() != null &&
                            listLargeHeroUrls != null &&
                            getAdapterPosition() >= 0 &&
                            listLargeHeroUrls.size() > getAdapterPosition() &&
                            merchantData.getHero_images_360()
                                    .containsKey(listLargeHeroUrls.get(getAdapterPosition()))) {

                        Intent intent = new Intent(activity, Activity360ImageDisplay.class);
                        // The viewer receives the map's value for this URL, not the URL shown in
                        // the item.
                        intent.putExtra("url", merchantData.getHero_images_360().get(listLargeHeroUrls.get(getAdapterPosition())));
                        activity.startActivity(intent);

                        // The payload is built by string concatenation; a merchant id of 42 gives
                        // {"merchant_id":"42"}.
                        AnalyticsEventJsonHandler.logEvent(activity, "Merchant Detail", "click_360_icon", "{\"merchant_id\":\"" + merchantData.getId() + "\"}", true);
                        // Returning here means a 360 tap neither opens the gallery nor logs
                        // click_image.
                        return;
                    }
                }

                if (merchantData != null) {
                    // The gallery gets the whole URL list plus the tapped position as its starting
                    // page; with no merchant data the title is an empty string.
                    HeroImagesFragmentActivity.startActivity(activity, listLargeHeroUrls, merchantData.getName(), getAdapterPosition());
                } else {
                    HeroImagesFragmentActivity.startActivity(activity, listLargeHeroUrls, "", getAdapterPosition());
                }

                if (merchantData != null) {
                    AnalyticsEventJsonHandler.logEvent(activity, "Merchant Detail", "click_image", "{\"merchant_id\":\"" + merchantData.getId() + "\"}", true);
                }
            }

        }
    }

    /**
     * The list is swapped without notifying the adapter, so visible items update only after the
     * adapter is refreshed.
     */
    void setNewData(ArrayList<String> listLargeHeroUrls)
    {
        this.listLargeHeroUrls = listLargeHeroUrls;
    }
}
