/*
 * Shows the image through a matrix built from two parts: baseMatrix fits the drawable into the
 * view, centred, and zoomMatrix adds the user's scale and pan on top. Touch events go to a
 * ScaleGestureDetector for pinches and, when no pinch is running, to a GestureDetector for drags,
 * double taps and clicks. Every path ends in applyMatrix, which joins the two matrices, measures
 * where the image lands and shifts zoomMatrix back so no gap shows. resetZoom rebuilds the fit and
 * drops the zoom whenever the drawable or the view size changes.
 */
package com.zalmefen.connect.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose image fits the view and can be zoomed (pinch, or a double tap that zooms in
 * and back out) up to MAX_ZOOM times and dragged while zoomed, never past its edges. A new image
 * or a new size starts fitted again.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Upper clamp applied in zoomBy; the double-tap target of 2.5 lies inside it, so a double tap
     * is never cut short.
     */
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    /**
     * Rebuilt only by resetZoom; zoomMatrix is applied after it, in view pixels, so pan distances
     * and focus points need no conversion.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Reused on every update so drawing allocates nothing; bounds is the matching scratch
     * rectangle.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    /**
     * Scale factor held in zoomMatrix, kept between 1 and MAX_ZOOM by zoomBy; the listeners read
     * it to decide whether dragging pans.
     */
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called on super because the image matrix only takes effect with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to report scrolls and
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At zoom 1 drags do nothing, so a fitted image stays still.
                if (zoom > 1f) {
                    // distanceX and distanceY are the old position minus the new one, hence the
                    // negation; applyMatrix then pulls back any overshoot past an edge.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Picks the target zoom, 1 when zoomed in and 2.5 otherwise, and divides by the
                // current zoom to get a factor: at zoom 3 the factor is 1/3, at zoom 1 it is 2.5.
                zoomBy((zoom > 1f ? 1f : DOUBLE_TAP_ZOOM) / zoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * The current zoom: 1 when the image just fits the view.
     */
    public float getCurrentZoom() {
        return zoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetZoom();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the constructor has built the detectors, touches get the plain ImageView handling.
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // While a pinch is running the gesture detector is not fed, so the two fingers do not also
        // pan the image.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // keeps a parent pager from taking the drags of a zoomed image
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        }
        // Returning true keeps the later events of every gesture coming to this view.
        return true;
    }

    private void resetZoom() {
        if (baseMatrix == null) {
            // an image set by the super constructor, before this view's fields exist
            return;
        }
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        zoomMatrix.reset();
        // The zoom value returns to 1 together with zoomMatrix so the two stay in step.
        zoom = 1f;
        // Until both the drawable and the view have a size, the fit stays identity; onSizeChanged
        // calls again once layout gives one.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the resulting zoom and scales only by the part that survives: at zoom 3.5 a
        // factor of 2 gives newZoom 4 and a scale of 4/3.5 about the focus point.
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        zoomMatrix.postScale(newZoom / zoom, newZoom / zoom, focusX, focusY);
        zoom = newZoom;
        applyMatrix();
    }

    /**
     * Keeps the zoomed image over the view: centred along a side where it is smaller than the view,
     * otherwise with no gap at either edge.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            // The correction is added to zoomMatrix itself, not just to the drawn matrix, so it
            // lasts into later gestures; the drawn matrix is then rebuilt with it.
            zoomMatrix.postTranslate(fix(bounds.left, bounds.right, getWidth()), fix(bounds.top, bounds.bottom, getHeight()));
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
        } else {
            drawMatrix.reset();
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift that brings the span start..end onto 0..viewSize: a 300-wide span at start
     * 50 in a 400 view gets (400-300)/2-50 = 0; an 800-wide span at start 20 gets -20; at start
     * -500 (end 300) it gets 100.
     */
    private static float fix(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
