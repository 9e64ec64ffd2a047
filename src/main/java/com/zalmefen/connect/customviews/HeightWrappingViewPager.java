/*
 * A ViewPager whose height follows its first child instead of filling the space its parent offers.
 */
package com.zalmefen.connect.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HeightWrappingViewPager extends ViewPager {
    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures the pager and its children normally, and it stands as the result
        // when there are no children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Size the pager to the height of its first child
        if ( getChildCount() > 0 )
        {
            View child = getChildAt( 0 );

            if ( child != null )
            {
                // The child is measured with the pager's own specs, so it reports the height it
                // wants within them.
                child.measure( widthMeasureSpec, heightMeasureSpec );

                int childHeight = child.getMeasuredHeight();
                // Measuring again with an EXACTLY spec fixes the pager's height to that child.
                // Heights of other pages are not taken into account.
                super.onMeasure( widthMeasureSpec, MeasureSpec.makeMeasureSpec( childHeight, MeasureSpec.EXACTLY ) );
            }
        }

         
    }
}
