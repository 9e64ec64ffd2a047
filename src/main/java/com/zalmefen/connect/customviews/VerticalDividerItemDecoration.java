/*
 * Reserves size pixels to the right of every item except the last, then paints a filled rectangle
 * of the paint's colour into each of those gaps, from the child's top to its bottom. The Builder
 * collects a colour and a dimension resource; without them the colour stays 0 and the width 1
 * pixel.
 */
package com.zalmefen.connect.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical line of the given colour and width after each item of a horizontal list but the
 * last; made with its Builder.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    private VerticalDividerItemDecoration(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    private boolean isLast(View view, RecyclerView parent) {
        // Compares the view's adapter position with the last index, so only the final item of the
        // data set counts as last, whichever child it is on screen.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!isLast(view, parent)) {
            // Only the right offset is set; the last item keeps the rectangle as RecyclerView
            // passed it in.
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                // Adding translationX keeps the divider with its item while the item is animated.
                float left = child.getRight() + child.getTranslationX();
                canvas.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private int color;
        /**
         * Used when sizeResId is never called; getDimensionPixelSize rounds the resource to whole
         * pixels.
         */
        private int size = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder sizeResId(int sizeResId) {
            this.size = context.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(color, size);
        }
    }
}
