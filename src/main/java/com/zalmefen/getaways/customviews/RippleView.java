/*
 * Works on raw touch events. A down sets the pressed state, so the background can show it. A lift
 * or a cancel schedules, after the system's pressed-state duration, both clearing that state and
 * calling the listener. Moves in between change nothing.
 */
package com.zalmefen.getaways.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * The pressed area of a PIN keypad key (view_keyboard_button_gta): it shows its background's
 * pressed state while touched and, once that has run its course after the finger lifts, tells its
 * listener that the ripple is complete.
 */
public class RippleView extends RelativeLayout {

    /** Told when a touch's ripple has ended. */
    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }

    private OnRippleCompleteListener onRippleCompleteListener;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.onRippleCompleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setPressed(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // The delay keeps a quick tap pressed long enough to be seen. A cancelled touch
            // reaches onComplete just as a lifted finger does.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setPressed(false);
                    if (onRippleCompleteListener != null) {
                        onRippleCompleteListener.onComplete(RippleView.this);
                    }
                }
            }, ViewConfiguration.getPressedStateDuration());
        }
        // Returning true for every event, the down included, is what keeps the later up and cancel
        // events coming to this view.
        return true;
    }
}
