/*
 * Shows a full-screen pager of image URLs, opening at a given index, with a title and an "n/total"
 * counter. startActivity packs the list, title and index into the intent, and onCreate reads them
 * back with fallbacks. The list goes to HeroPhotosPagerAdaptor, and a page-change listener keeps
 * the counter in step. imagesCount is set once in onCreate and then read by showCounter.
 */
package com.zalmefen.connect.offerstabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.HeroPhotosPagerAdaptor;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Full-screen gallery of a merchant's hero images: a pager of the images (one HeroPhotoFragment
 * each) opened at the one tapped, the merchant's name, which image of how many ("2/5"), and a close
 * button.
 */
public class HeroImagesFragmentActivity extends AppCompatActivity {

    /**
     * These keys are shared by startActivity and onCreate, so renaming one on only one side
     * silently loses that value.
     */
    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_POSITION = "position";

    private TextView tvCounter;
    private int imagesCount;

    public static void startActivity(Activity activity, ArrayList<String> imageUrls, String title, int position) {
        Intent intent = new Intent(activity, HeroImagesFragmentActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imageUrls);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero_images);
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        // This must be set before either the listener or the direct call at the end of onCreate
        // reaches showCounter.
        imagesCount = imageUrls.size();
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        ((TextView) findViewById(R.id.tv_hero_images_title)).setText(title == null ? "" : title);
        tvCounter = findViewById(R.id.tv_hero_images_counter);
        findViewById(R.id.iv_close_hero_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        HeroPhotosPagerAdaptor adaptor = new HeroPhotosPagerAdaptor(getSupportFragmentManager());
        adaptor.setHeroImagesArray(imageUrls);
        ViewPager pager = findViewById(R.id.pager_hero_images_gallery);
        pager.setAdapter(adaptor);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // An index outside 0..count-1 falls back to the first image: 5 with five images, or -1,
        // both give 0, and an empty list always gives 0.
        if (position < 0 || position >= imagesCount) {
            position = 0;
        }
        // Passing false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(position, false);
        // The counter is set directly for the starting page, so it does not rely on a page-change
        // callback for the first page.
        showCounter(position);
    }

    /**
     * The position is zero-based, so index 1 of 5 reads "2/5". With one image, or none, the
     * counter is hidden. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    private void showCounter(int position) {
        if (imagesCount > 1) {
            tvCounter.setText(String.format(Locale.ENGLISH, "%d/%d", position + 1, imagesCount));
            tvCounter.setVisibility(View.VISIBLE);
        } else {
            tvCounter.setVisibility(View.GONE);
        }
    }
}
