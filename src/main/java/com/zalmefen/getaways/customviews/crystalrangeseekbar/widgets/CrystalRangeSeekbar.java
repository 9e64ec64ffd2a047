/*
 * Draws itself and handles its own touch. The setters only store values, apply() turns the start
 * values into the selected pair, and onTouchEvent changes that pair from finger positions. xOf and
 * valueAt map between values and pixels along the usable track. Every change redraws the bar and
 * calls the listener with the pair as Long.
 */
package com.zalmefen.getaways.customviews.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalmefen.getaways.customviews.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * A bar with two thumbs that picks a range of whole numbers between a minimum and a maximum (the
 * filters' price row). The bounds and the thumbs' start values are set first and take effect with
 * apply(), which tells the listener; dragging a thumb moves the nearer one and tells each change.
 * The low thumb never passes the high one.
 */
public class CrystalRangeSeekbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long minValue = 0, maxValue = 100;
    /**
     * Kept as floats and rounded to whole values only in apply.
     */
    private float minStartValue = 0, maxStartValue = 100;
    private long selectedMinValue = 0, selectedMaxValue = 100;
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;
    /** The thumb being dragged: 0 none, 1 the low one, 2 the high one. */
    private int pressedThumb = 0;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stored: nothing is redrawn or clamped until apply.
     */
    public CrystalRangeSeekbar setMinValue(Number minValue) {
        this.minValue = minValue.longValue();
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(Number maxValue) {
        this.maxValue = maxValue.longValue();
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(Number minStartValue) {
        this.minStartValue = minStartValue.floatValue();
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(Number maxStartValue) {
        this.maxStartValue = maxStartValue.floatValue();
        return this;
    }

    /** The thumbs go to their start values, kept within the bounds. */
    public void apply() {
        selectedMinValue = within(Math.round(minStartValue));
        // Example: with bounds 0 and 500 and starts of 120.6 and 90, the low thumb gets 121 and
        // the high one max(121, 90) = 121, so both sit together.
        selectedMaxValue = Math.max(selectedMinValue, within(Math.round(maxStartValue)));
        invalidate();
        notifyChange();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        onRangeSeekbarChangeListener = listener;
        notifyChange();
    }

    private long within(long value) {
        // Example: with bounds 0 to 500, -20 becomes 0 and 640 becomes 500.
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private void notifyChange() {
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(selectedMinValue, selectedMaxValue);
        }
    }

    private float radius() {
        // The thumb radius is 10 density-independent pixels, converted to this screen's pixels. It
        // also sets the track's stroke and the view's height.
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(long value) {
        // A span of at least 1 keeps equal bounds from dividing by zero. Example: width 300, no
        // padding, radius 10, bounds 0 to 500: the value 250 lands at 10 + 280 × 250 / 500 = 150.
        float span = Math.max(1, maxValue - minValue);
        return getPaddingLeft() + radius() + (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius()) * (value - minValue) / span;
    }

    private long valueAt(float x) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius());
        // The inverse of xOf, rounded to a whole value and clamped. With the same numbers, x 150
        // gives 250, and any x past a track end gives that end's bound.
        return within(minValue + Math.round((x - getPaddingLeft() - radius()) / width * (maxValue - minValue)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for one thumb plus vertical padding; the width follows the parent's spec.
        int height = (int) (2 * radius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius() / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        paint.setColor(Color.rgb(0x2E, 0x7B, 0xC4));
        canvas.drawLine(xOf(selectedMinValue), y, xOf(selectedMaxValue), y, paint);
        canvas.drawCircle(xOf(selectedMinValue), y, radius(), paint);
        canvas.drawCircle(xOf(selectedMaxValue), y, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger; on a tie, the one that can still move that way.
                float toLow = Math.abs(event.getX() - xOf(selectedMinValue)), toHigh = Math.abs(event.getX() - xOf(selectedMaxValue));
                // On a tie, as when both thumbs share a place, a finger left of the low thumb
                // takes the low thumb and any other finger takes the high one, so the drag can
                // always move somewhere.
                pressedThumb = toLow < toHigh || toLow == toHigh && event.getX() < xOf(selectedMinValue) ? 1 : 2;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb moves to the finger at once
            case MotionEvent.ACTION_MOVE:
                long value = valueAt(event.getX());
                // The low thumb stops at the high one and the high thumb at the low one, so the
                // pair never crosses.
                if (pressedThumb == 1) selectedMinValue = Math.min(value, selectedMaxValue);
                if (pressedThumb == 2) selectedMaxValue = Math.max(value, selectedMinValue);
                invalidate();
                notifyChange();
                return true;
            case MotionEvent.ACTION_UP:
                // Lets click listeners and accessibility services see the tap.
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
