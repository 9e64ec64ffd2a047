/*
 * An ImageView that, after normal measurement, changes one side to keep the drawable's aspect
 * ratio. This happens when that side's spec is not EXACTLY and the other side's is.
 */
package com.zalmefen.connect.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ImageViewDynamicHeight extends ImageView {

    public ImageViewDynamicHeight(Context context) {
        super(context);
    }

    public ImageViewDynamicHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewDynamicHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no drawable, the size from the standard measurement is kept.
        if (getDrawable() == null) {
            return; // nothing to do
        }
        int width, height;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int dWidth = getDrawable().getIntrinsicWidth();
        int dHeight = getDrawable().getIntrinsicHeight();

        // Intrinsic sizes of zero or less, as drawables without a fixed size report, are treated
        // as 1 so the ratio never divides by zero.
        int vWidth = dWidth > 0 ? dWidth : 1;
        int vHeight = dHeight > 0 ? dHeight : 1;
        float viewAspectRatio = (float) vWidth / vHeight;

        boolean wrapWidth = widthMode != MeasureSpec.EXACTLY, wrapHeight = heightMode != MeasureSpec.EXACTLY;

        int pLeft = getPaddingLeft();
        int pRight = getPaddingRight();
        int pTop = getPaddingTop();
        int pBottom = getPaddingBottom();

        // The space for content comes from the size super just measured, minus padding.
        int widthAllowed = getMeasuredWidth() - pLeft - pRight;
        int heightAllowed = getMeasuredHeight() - pTop - pBottom;

        // Both branches keep the exact side and derive the other from the ratio. For example, a
        // 400×200 drawable has ratio 2: with an exact width of 300 and 10 padding on each side,
        // widthAllowed is 280, so the height is 140 plus top and bottom padding. When both sides
        // are exact, or neither is, the standard measurement stands.
        if (wrapWidth && !wrapHeight) {
            height = pTop + heightAllowed + pBottom;
            width = (int) ((height - pTop - pBottom) * viewAspectRatio) + pLeft + pRight;
            setMeasuredDimension(width, height);
        } else if (wrapHeight && !wrapWidth) {
            width = pLeft+ widthAllowed + pRight;
            height = (int) ((width - pLeft - pRight) / viewAspectRatio) + pTop + pBottom;
            setMeasuredDimension(width, height);
        }
    }
}
