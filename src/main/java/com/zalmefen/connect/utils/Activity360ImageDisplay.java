/*
 * Checks the address, then builds the screen: the close button, progress view and image view are
 * looked up and handed on, and HeroPhotoFragment.loadImage does the loading.
 */
package com.zalmefen.connect.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmefen.acgreatentertainer.R;

/**
 * Shows the 360 degree image whose address the intent's "url" extra holds over the whole screen,
 * zoomable and draggable, with a progress wheel until it has loaded (or failed) and a close
 * button; without an address it closes at once.
 */
public class Activity360ImageDisplay extends AppCompatActivity {

    private static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A blank address counts as none: a url of only spaces ends the activity too.
        if (url == null || url.trim().isEmpty()) {
            finish();
            // finish does not stop onCreate, so the return keeps the layout from being set for a
            // closing screen.
            return;
        }
        setContentView(R.layout.activity_360_image_display);
        findViewById(R.id.iv_close_360_image).setOnClickListener(new Activity360ImageDisplayCloseListener(this));
        final View progress = findViewById(R.id.progress_360_image);
        ImageView ivImage = findViewById(R.id.iv_360_image);

        com.zalmefen.connect.offerstabs.HeroPhotoFragment.loadImage(url, ivImage, progress);
    }
}
