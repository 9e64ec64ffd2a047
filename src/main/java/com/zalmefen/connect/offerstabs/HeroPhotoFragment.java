/*
 * Builds one gallery page for a single image URL and loads it through the shared Universal Image
 * Loader instance. newInstance stores the URL in the arguments bundle, which survives the fragment
 * being recreated. onCreateView reads the URL back and either hides the progress view at once or
 * calls loadImage. loadImage is static and takes the views it works on, so it uses no fragment
 * state.
 */
package com.zalmefen.connect.offerstabs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;

/**
 * One page of the hero images gallery: the image at the URL it was made with, zoomable, with a
 * progress wheel until it has loaded or failed.
 */
public class HeroPhotoFragment extends Fragment {

    private static final String ARG_IMAGE_URL = "image_url";

    public static HeroPhotoFragment newInstance(String imageUrl) {
        HeroPhotoFragment fragment = new HeroPhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hero_photo, container, false);
        final View progress = view.findViewById(R.id.progress_hero_photo);
        ImageView ivPhoto = view.findViewById(R.id.iv_hero_photo);
        // Arguments are null when the fragment was created without newInstance, and that case is
        // treated as having no URL.
        String imageUrl = getArguments() != null ? getArguments().getString(ARG_IMAGE_URL) : null;
        if (imageUrl == null) {
            // With no load started, nothing else would ever hide the progress view.
            progress.setVisibility(View.GONE);
            return view;
        }
        loadImage(imageUrl, ivPhoto, progress);
        return view;
    }

    /**
     * Loads the full photo into the view; the progress view hides once it is in or has failed.
     */
    public static void loadImage(String imageUrl, ImageView ivPhoto, final View progress) {
        // The image is cached in memory and on disk, so returning to a page reloads from cache.
        // ImageScaleType.NONE keeps the full size without subsampling. RGB_565 uses 2 bytes per
        // pixel instead of 4 and drops alpha. EXIF orientation is applied, and a zero-length fade
        // shows the image at once.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(0)).build();
        // All three final outcomes (complete, failed and cancelled) hide the progress view, so it
        // never keeps spinning after a failure or a cancelled load.
        ImageLoader.getInstance().displayImage(imageUrl, ivPhoto, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progress.setVisibility(View.GONE);
            }
        });
    }
}
