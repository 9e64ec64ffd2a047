/*
 * Draws the content description as centred text on top of whatever the ImageView itself draws, so
 * the text appears only where the view is drawn.
 */
package com.zalmefen.connect.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Placeholder art of an icon button: the button's plain shape with its word (the content
 * description) written over it, so the word shows, hides and moves with the button wherever the
 * code switches it.
 */
public class WordImageView extends ImageView {

    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White with a dark edge reads on any of the placeholders' colours.
        wordPaint.setColor(Color.WHITE);
        wordPaint.setShadowLayer(3, 0, 0, Color.BLACK);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        // Eleven scaled pixels, so the text follows the user's font size setting.
        wordPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() != null) {
            // Baseline that centres the text vertically: ascent is negative, so (height - ascent -
            // descent) / 2 puts the middle of the glyphs at the middle of the view.
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f,
                    (getHeight() - wordPaint.ascent() - wordPaint.descent()) / 2f, wordPaint);
        }
    }
}
