/*
 * Draws PIN progress as circles, using a filled paint for typed dots and a stroked paint for the
 * rest, sized in density-independent units. setPinLength changes the number of circles and
 * requests a new measure. refresh only changes how many circles are filled and redraws. Both clamp
 * their input, so filledCount stays within 0..pinLength. onMeasure and onDraw share dotsWidth, so
 * the measured size and the centred row agree.
 */
package com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of pinLength round dots, one a PIN digit: refresh(n) fills the first n and leaves the rest
 * as rings.
 */
public class PinCodeRoundView extends View {

    private static final int DOT_COLOR = 0xff777777;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotGap;
    private int pinLength = 4;
    private int filledCount;

    public PinCodeRoundView(Context context) {
        this(context, null);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 7 * density;
        dotGap = 16 * density;
        filledPaint.setColor(DOT_COLOR);
        filledPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(DOT_COLOR);
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setStrokeWidth(1.5f * density);
    }

    /**
     * The number of dots; the dots filled so far stay filled up to the new length.
     */
    public void setPinLength(int pinLength) {
        this.pinLength = Math.max(0, pinLength);
        filledCount = Math.min(filledCount, this.pinLength);
        requestLayout();
        invalidate();
    }

    /**
     * Fills the first pinTyped dots (at most pinLength) and empties the others.
     */
    public void refresh(int pinTyped) {
        filledCount = Math.max(0, Math.min(pinTyped, pinLength));
        invalidate();
    }

    private float dotsWidth() {
        // Four dots of radius 7 with a gap of 16 (density 1) span 4*14 + 3*16 = 104 px. Zero dots
        // span nothing, not the negative gap the formula alone would give.
        return pinLength == 0 ? 0 : pinLength * 2 * dotRadius + (pinLength - 1) * dotGap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float stroke = emptyPaint.getStrokeWidth();
        // Half the stroke spills outside each outer ring. Adding the full stroke width keeps the
        // first and last rings from being clipped, and rounding up covers fractional pixels.
        int width = (int) Math.ceil(dotsWidth() + stroke) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * dotRadius + stroke) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Starts at the centre of the first dot, with the row centred in the content area. If the
        // view is narrower than the row, the start moves left of the padding and the outer dots
        // are cut off.
        float x = getPaddingLeft() + (contentWidth - dotsWidth()) / 2 + dotRadius;
        float y = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < pinLength; i++) {
            canvas.drawCircle(x, y, dotRadius, i < filledCount ? filledPaint : emptyPaint);
            x += 2 * dotRadius + dotGap;
        }
    }
}
