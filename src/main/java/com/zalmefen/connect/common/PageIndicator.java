package com.zalmefen.connect.common;

import androidx.viewpager.widget.ViewPager;

/**
 * A PageIndicator is bound to a ViewPager and serves as its page indicator.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /**
     * Bind the indicator to a ViewPager.
     */
    void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     * <p/>
     * <p>This <strong>must</strong> be used if you need to set the page before
     * the views are drawn on screen (e.g., default start page).</p>
     */
    void setCurrentItem(int item);

    /**
     * Notify the indicator that the fragment list has changed.
     */
    void notifyDataSetChanged();

    /**
     * Listener for page changes, since the indicator itself takes the pager's page-change
     * callbacks.
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}
