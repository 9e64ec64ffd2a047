/*
 * Draws one circle per adapter page and keeps currentPage in step with the pager. It registers
 * itself as the pager's page-change listener, updates on onPageSelected or setCurrentItem, and
 * forwards every page event to one optional outer listener. setViewPager must come before
 * setCurrentItem, which calls the pager directly.
 */
package com.zalmefen.connect.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalmefen.acgreatentertainer.R;

/**
 * Row of circles under a ViewPager, one a page, the current page's filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Four density-independent pixels: at density 2.0 this is 8 px.
     */
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        pageFill.setColor(ContextCompat.getColor(context, R.color.page_indicator_page));
        currentFill.setColor(ContextCompat.getColor(context, R.color.page_indicator_current));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Unhooking the old pager stops it from changing this indicator after it has been
        // replaced.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Throws a NullPointerException if no pager has been set yet.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int pageCount() {
        // Zero pages when there is no pager or no adapter, so onDraw then draws nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the circle's diameter plus the vertical padding plus one pixel: radius 8 with
        // no padding gives 17. resolveSize keeps the result within the limits set by the parent.
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 1;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        // Centers are three radii apart, leaving a gap of one radius between neighbouring circles.
        float step = 3 * radius;
        // Centers the row horizontally: width 300, 3 pages and radius 8 give step 24 and left (300
        // - 48) / 2 = 126, so the centers fall at 126, 150 and 174.
        float left = (getWidth() - (count - 1) * step) / 2f;
        float centerY = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            // If currentPage is outside 0 to count-1, no circle is filled.
            canvas.drawCircle(left + i * step, centerY, radius, i == currentPage ? currentFill : pageFill);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The circle is redrawn before the outer listener hears of the change.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
