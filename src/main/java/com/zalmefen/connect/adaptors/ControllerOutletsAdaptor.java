/*
 * Builds row decorations and display values for outlet listings. addTypes turns an outlet's or
 * merchant's attribute list into small text and icon views appended to a layout, downloadImageRes
 * loads a remote image with an optional progress bar, and getDistance formats a distance for
 * display. The view-creating helpers read two sizes cached in fields, which addTypes fills from
 * dimension resources before it creates any view. One ImageLoader and one set of display options
 * are built in the constructor and reused for every download.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelOutletAttributes;
import com.zalmefen.connect.models.ModelOutletItem;

import java.util.Collection;

class ControllerOutletsAdaptor {

    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private Context activityContext;
    /**
     * Both sizes start at 0 and are resolved from dimension resources on the first addTypes call
     * that has attributes; 0 means not yet resolved.
     */
    private int imageSizeForAttributes = 0;
    private int attributesViewMargin = 0;

    ControllerOutletsAdaptor(Context activityContext) {
        this.activityContext = activityContext;
        imageLoader = ImageLoader.getInstance();
        // Images are cached in memory and on disk, decoded as RGB_565 without scaling, and
        // replaced by the app's smile drawable when loading fails.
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
    }

    private ImageView getDynamicImageView() {
        ImageView v = new ImageView(activityContext);
        v.setPadding(1, 1, 1, 1);
        v.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Square size taken from imageSizeForAttributes, which is still 0 if this runs before
        // addTypes has resolved the sizes.
        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(imageSizeForAttributes, imageSizeForAttributes);
        lparam.rightMargin = attributesViewMargin;
        // rightMargin applies on all versions; marginEnd exists from API 17, so it is also set
        // there to make the gap follow layout direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lparam.setMarginEnd(attributesViewMargin);
        }
        v.setLayoutParams(lparam);
        return v;
    }

    private TextView getDynamicTextView() {
        TextView tv = new TextView(activityContext);
        tv.setTypeface(Typeface.MONOSPACE);
        // getDimension already returns pixels, so the size is set in px units to avoid scaling it
        // a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, activityContext.getResources().getDimension(com.cuckoo.R.dimen.t_13));
        tv.setTextColor(ContextCompat.getColor(activityContext, R.color.color_gray));
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // With a single line and an end ellipsis, a long value is cut off instead of wrapping.
        tv.setSingleLine(true);
        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparam.rightMargin = attributesViewMargin;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lparam.setMarginEnd(attributesViewMargin);
        }
        tv.setLayoutParams(lparam);
        return tv;
    }

    private ImageView setDynamicFeaturedView(ViewGroup parent) {
        // The layout is inflated unattached and then added to parent here, so the lookup searches
        // only the new layout. That is why the caller does not call addView for featured icons.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_feature_icon, parent, false);
        parent.addView(v);
        return (ImageView) v.findViewById(R.id.iv_feature_tag);
    }

    /**
     * Attributes come from the outlet item when it has them, otherwise from the merchant; with
     * neither, or an empty collection, nothing is added. Each attribute needs a non-null type and
     * value: "text" in any case adds a text view, "image" adds an icon, and other types are
     * skipped. Views are only appended, never removed, so a reused layout keeps the earlier ones.
     */
    void addTypes(ModelOutletItem ModelOutletItemItem, ModelMerchant modelMerchant, LinearLayout layout) {
        Collection<ModelOutletAttributes> attributes = null;
        if (ModelOutletItemItem != null && ModelOutletItemItem.getAttributes() != null) {
            attributes = ModelOutletItemItem.getAttributes();
        } else if (modelMerchant != null && modelMerchant.getAttributes() != null) {
            attributes = modelMerchant.getAttributes();
        }

        if (attributes != null && attributes.size() > 0) {
            if (imageSizeForAttributes == 0)
                imageSizeForAttributes = activityContext.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_20);
            if (attributesViewMargin == 0)
                attributesViewMargin = activityContext.getResources().getDimensionPixelOffset(com.cuckoo.R.dimen.d_5);

            for (ModelOutletAttributes modelAttribute : attributes) {
                if (modelAttribute.getType() != null) {
                    if (modelAttribute.getType().equalsIgnoreCase("text")) {
                        if (modelAttribute.getValue() != null) {
                            TextView tv = getDynamicTextView();
                            layout.addView(tv);
                            tv.setText(modelAttribute.getValue());
                        }
                    } else if (modelAttribute.getType().equalsIgnoreCase("image")) {
                        if (modelAttribute.getValue() != null) {
                            // Featured icons use the inflated feature layout, which
                            // setDynamicFeaturedView already adds to the layout; plain icons are
                            // added here.
                            if (modelAttribute.isFeatured()) {
                                ImageView imv = setDynamicFeaturedView(layout);
                                // Attribute images load through
                                // EntertainerConstants.loadSingleImage, not through this class's
                                // ImageLoader and options.
                                EntertainerConstants.loadSingleImage(imv, modelAttribute.getValue());
                            } else {
                                ImageView imv = getDynamicImageView();
                                layout.addView(imv);
                                EntertainerConstants.loadSingleImage(imv, modelAttribute.getValue());
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Download and set image at the specified view
     *
     * @param ivImage ivImage
     * @param url     url
     */
    public void downloadImageRes(final ImageView ivImage, final ProgressBar broadcastLoadingPegBar, String url) {
        // A null or empty url leaves the view and the progress bar as they were.
        if ((url != null) && (!url.equalsIgnoreCase(""))) {

            imageLoader.displayImage(url, ivImage, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    if (broadcastLoadingPegBar != null) {
                        broadcastLoadingPegBar.setVisibility(View.VISIBLE);
                    }
                    // The view is made visible and its old image cleared before loading, so a
                    // reused view does not show a stale picture meanwhile.
                    view.setVisibility(View.VISIBLE);
                    ((ImageView) view).setImageResource(0);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // On failure the options above show the fallback drawable; this handler only
                    // hides the progress bar.
                    if (broadcastLoadingPegBar != null) {
                        broadcastLoadingPegBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (broadcastLoadingPegBar != null) {
                        broadcastLoadingPegBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Values above 1000 are divided by 1000 and followed by the km string with no space. Any other
     * non-zero value, including exactly 1000, is shown as is with a space and the m string; 500
     * gives "500 " plus that string. A distance of 0 gives an empty string.
     */
    public String getDistance(ModelOutletItem outletItem) {
        try {
            if (outletItem.getDistance() > 1000) {
                return String.format("%s%s", outletItem.getDistance() / 1000, activityContext.getResources().getString(R.string.km));
            } else {
                //distance is up to 1 km
                if (outletItem.getDistance() != 0)
                    return String.format("%s %s", outletItem.getDistance(), activityContext.getResources().getString(R.string.m));
            }
        } catch (Exception e) {
            // Any exception, such as one from a null outletItem, yields an empty string.
            return "";
        }
        return "";
    }

}
