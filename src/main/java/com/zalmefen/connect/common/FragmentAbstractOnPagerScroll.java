package com.zalmefen.connect.common;

import androidx.fragment.app.Fragment;

/**
 * A pager page that moves its own views while the pager scrolls; the activity that owns the pager
 * hands each scroll step to the pages taking part in it.
 */
public abstract class FragmentAbstractOnPagerScroll extends Fragment {

    /**
     * @param position             the page's position
     * @param positionOffset       how far the pager has moved from the page, from 0 to 1; the page
     *                             coming in from the right gets it less one
     * @param positionOffsetPixels the same in pixels
     */
    public abstract void OnPagerScroll(int position, float positionOffset, int positionOffsetPixels);
}
