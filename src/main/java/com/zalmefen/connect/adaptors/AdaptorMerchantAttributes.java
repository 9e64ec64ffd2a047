/*
 * Shows a merchant's attributes in a RecyclerView, one row per attribute with a name and an icon,
 * and limits the list to five rows until it is expanded. setAttributes supplies the list and
 * refreshes it, and setIsAttributesExpended sets the limit flag that getItemCount reads. Each bind
 * builds the icon URL from the attribute's key and loads it through the shared Universal Image
 * Loader singleton. The attribute's own image URL is stored in the icon view's tag, so the failure
 * callback can try that URL instead.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.models.ModelAttributeItem;

import java.util.List;
import java.util.Locale;

public class AdaptorMerchantAttributes
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Activity activityContext;
    private List<ModelAttributeItem> attributes;
    private DisplayImageOptions imageLoaderOptions;
    private ImageLoader imageLoader;
    /**
     * When false, getItemCount reports at most five rows. The setter only stores the flag, so the
     * row count changes the next time the RecyclerView asks for it.
     */
    private boolean isAttributesExpended = false;
    public AdaptorMerchantAttributes(Activity activityContext)
    {
        this.activityContext = activityContext;
    }

    /**
     * Starts an asynchronous load of url into iv. The options and the loader are built on the
     * first call and shared by every later call, including the retry made from the failure
     * callback. A null or empty url returns after that setup and leaves the view untouched.
     */
    private void downloadImageRes(final ImageView iv, String url)
    {
        if (imageLoaderOptions == null)
        {
            // Caches on disk and in memory, decodes with ARGB_4444 and fades each loaded image in
            // over 500 ms.
            imageLoaderOptions = new DisplayImageOptions.Builder()
                    .delayBeforeLoading(0)
                    .cacheOnDisc(true).cacheInMemory(true).imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.ARGB_4444).considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(500)).build();
        }
        if (imageLoader == null)
        {
            imageLoader = ImageLoader.getInstance();
        }
        if (url == null || url.equalsIgnoreCase(""))
        {
            return;
        }
        imageLoader.displayImage(url, iv, imageLoaderOptions, new SimpleImageLoadingListener()
        {
            @Override
            public void onLoadingStarted(String imageUri, View view)
            {
                if (view != null)
                {
                    // Shows the view again, because an earlier failure may have hidden it, and
                    // clears any bitmap left from a recycled row while the new image loads.
                    view.setVisibility(View.VISIBLE);
                    ((ImageView) view).setImageResource(0);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason)
            {
                // Fall back to the image url stored in the tag, once
                if (view != null && view.getTag(R.id.attr_img) != null)
                {
                    // Starts the retry with the tagged URL and then clears the tag, so a later
                    // failure on this view finds no fallback and hides the view instead of
                    // retrying again.
                    downloadImageRes((ImageView) view, view.getTag(R.id.attr_img).toString());
                    view.setTag(R.id.attr_img, null);
                }
                else
                {
                    if (view != null)
                    {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                if (view != null)
                {
                    // The icon becomes clickable only once an image has actually loaded.
                    view.setClickable(true);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        if (attributes != null)
        {
            // Example: with 8 attributes this returns 8 when expanded and 5 when collapsed; with 3
            // attributes it returns 3 either way; a null list gives 0.
            if (isAttributesExpended)
            {
                return attributes.size();
            }
            else if (attributes.size() > 5)
            {
                return 5;
            }
            else
            {
                return attributes.size();
            }
        }
        else
        {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        AttributeViewHolder holderr = (AttributeViewHolder) holder;
        // Resets the recycled row first: clears the old fallback URL, the text, the image and any
        // hidden state left by a failed load.
        holderr.ivAttribute.setTag(R.id.attr_img, null);
        holderr.tvAttriName.setText("");
        holderr.ivAttribute.setImageResource(0);
        holderr.ivAttribute.setVisibility(View.VISIBLE);
        ModelAttributeItem itt = attributes.get(position);
        holderr.tvAttriName.setText(itt.getName());
        // The attribute's own image URL becomes the fallback, while the main request below puts
        // the key into the pattern returned by getAttributesAssetsLink.
        holderr.ivAttribute.setTag(R.id.attr_img, itt.getImage_url());
        downloadImageRes(holderr.ivAttribute, String.format(Locale.ENGLISH, WebservicesLinks.getAttributesAssetsLink(), itt.getKey()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_attribute, parent, false);
        return new AttributeViewHolder(view);

    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row uses the same layout.
        return 0;
    }

    public void setAttributes(List<ModelAttributeItem> attributes)
    {
        this.attributes = attributes;
        notifyDataSetChanged();
    }

    public void setIsAttributesExpended(boolean isAttributesExpended)
    {
        this.isAttributesExpended = isAttributesExpended;
    }

    private class AttributeViewHolder extends RecyclerView.ViewHolder
    {
        private TextView tvAttriName;
        private ImageView ivAttribute;

        private AttributeViewHolder(View itemView)
        {
            super(itemView);
            tvAttriName = itemView.findViewById(R.id.tv_filter_name);
            ivAttribute = itemView.findViewById(com.zalmefen.getaways.R.id.iv_logo);
        }
    }
}
