/*
 * Each render call passes the URL straight to Glide, which loads the image asynchronously and sets
 * it on the given view.
 */
package com.zalmefen.connect.appboy;

import android.content.Context;
import android.widget.ImageView;

import com.appboy.IAppboyImageLoader;
import com.bumptech.glide.Glide;

/**
 * Lets Braze load the images of its messages with Glide.
 */
public class GlideAppboyImageLoader implements IAppboyImageLoader {

    @Override
    public void renderUrlIntoView(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).into(imageView);
    }
}
