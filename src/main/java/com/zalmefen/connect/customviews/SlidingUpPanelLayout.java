/*
 * Gives the library's sliding panel a class in the app's own package so layouts can name it there;
 * each constructor only hands its arguments to the library's matching constructor and adds no
 * behaviour.
 */
package com.zalmefen.connect.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bottom panel that slides up over a screen (the outlet filters), as the served
 * com.sothree.slidinguppanel library draws it; its PanelState and PanelSlideListener are the
 * library's.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
