package com.zalmefen.connect.customviews;

import android.content.res.TypedArray;
import android.view.View;

/**
 * A PullToZoomView declares some methods helping to easily build up a
 * PullToZoom View.
 *
 * @param <T> type of the pull root view
 */
public interface IPullToZoom<T extends View> {

    /**
     * Returns the view that receives the pull gesture.
     */
    public T getPullRootView();

    public boolean isPullToZoomEnabled();

    public boolean isParallax();

    public boolean isHideHeader();

    public boolean isZooming();

    public View getHeaderView();

    public View getZoomView();

    /**
     * Reads the view's settings from its styled XML attributes.
     */
    public void handleStyledAttributes(TypedArray a);
}
