/*
 * Shows an image full-screen in a zoomable view. The drawable already on a source ImageView
 * appears at once, then the image loader fetches the image at the full-size URL into the same
 * view. A touch outside the dialog cancels it, and showCommonDialog only shows it.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.customviews.TouchImageView;

public class DialogImageDisplay extends Dialog {

    private TouchImageView ivToDisplay;
    private final String urlFull;
    private ProgressBar progressLoafinImg;


    public DialogImageDisplay(Context context, ImageView ivFromHere, String urlFull) {
        super(context, R.style.dialog_style_animation_zoom);
        setContentView(R.layout.dialog_imageview);
        this.urlFull = urlFull;
        setCanceledOnTouchOutside(true);
        ivToDisplay = findViewById(R.id.iv_image_display);
        // Reusing the source drawable gives an immediate preview while the full image loads; the
        // loader replaces it when the load completes.
        ivToDisplay.setImageDrawable(ivFromHere.getDrawable());
        progressLoafinImg = findViewById(R.id.progressBar_log_img);

        // The options cache the result in memory and on disk, keep the bitmap unscaled, decode it
        // as RGB_565 (2 bytes per pixel rather than 4), apply EXIF orientation and fade in over 0
        // ms, so the swap is instant. Every listener callback is empty.
        ImageLoader.getInstance().displayImage(this.urlFull, ivToDisplay,
                new DisplayImageOptions.Builder()
                        .delayBeforeLoading(0).cacheOnDisc(true)
                        .cacheInMemory(true).imageScaleType(ImageScaleType.NONE)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .considerExifParams(true).displayer(new FadeInBitmapDisplayer(0)).build(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });


    }


    public void showCommonDialog() {
        show();
    }


}
