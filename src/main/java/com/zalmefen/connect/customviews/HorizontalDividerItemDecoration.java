/*
 * Reserves space below each row by adding a bottom offset of size pixels, then paints a rectangle
 * of that height into the gap before the rows draw. The last adapter position gets neither, so no
 * line sits under the end of the list. Colour and size are fixed once the Builder builds the
 * decoration.
 */
package com.zalmefen.connect.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;

/**
 * A horizontal line, one pixel high in the app's grey unless set otherwise, under each item of a vertical list but the
 * last; made with its Builder.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    private HorizontalDividerItemDecoration(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    private boolean isLast(View view, RecyclerView parent) {
        // Reads the adapter on every call, so the list must have an adapter whenever it lays out
        // or draws rows.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!isLast(view, parent)) {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                // Adding the translation makes the line follow a row while item animations move
                // it.
                float top = child.getBottom() + child.getTranslationY();
                canvas.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private int color;
        private int size = 1;

        public Builder(Context context) {
            this.context = context;
            color = ContextCompat.getColor(context, R.color.color_gray);
        }

        /** The line's height, one pixel by default. */
        public Builder sizeResId(int dimenResId) {
            // Converts a dimension resource to whole pixels. For example, 0.5dp on a density of 3
            // is 1.5, which becomes 2px.
            size = context.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        /** The line's colour, the app's grey by default. */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(color, size);
        }
    }
}
