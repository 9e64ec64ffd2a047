/*
 * Small shared helpers for the hotel module's screens. It converts dp to pixels, reads the status
 * bar height, pads a view below the status bar and loads images with Glide. Each method works only
 * from the Context or View it is given and keeps no state.
 */
package com.zalmefen.getaways.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shared constants and view helpers of the hotel module.
 */
public class Utils {

    /**
     * Log tag of the module (see ELog).
     */
    public static final String TAG = "GetAways";

    /**
     * Turns the module's analytics recording and upload on.
     */
    public static final boolean IS_ANALYTICS_ENABLED = true;

    /**
     * applyDimension scales dp by the display density, and the int cast then drops the fraction,
     * so 10 dp at density 2.75 gives 27.5 and then 27.
     */
    public static int getPxFromDp(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Height of the status bar in pixels; 0 when the platform does not say.
     */
    public static int getSystemStatusBarSize(Context context) {
        // getIdentifier returns 0 when no such resource exists, and the check makes that case
        // return 0 instead of looking up an invalid id.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Keeps a view that is drawn under the status bar clear of it.
     */
    public static void setStatusBarTopPaddingToView(Context context, View view) {
        // Only the top padding is replaced and the other three are kept, so calling this again
        // sets the same value rather than adding to it.
        view.setPadding(view.getPaddingLeft(), getSystemStatusBarSize(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Binding adapter: loads the image at url into imageView; an empty url leaves it as it is.
     */
    public static void loadImage(ImageView imageView, String url) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so a null url also
        // leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
