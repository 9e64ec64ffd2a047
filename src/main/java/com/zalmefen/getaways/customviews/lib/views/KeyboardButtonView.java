/*
 * A keypad key built from XML attributes. When it is declared in XML and is not in the layout
 * editor, it inflates its layout into itself. It then fills in the label and an optional icon, and
 * hides the ripple layer when the ripple attribute is false. The ripple view reports the end of
 * its animation back here, and onComplete passes that on to the KeyboardButtonClickedListener set
 * most recently. Touches are seen in onInterceptTouchEvent without being taken away from the child
 * views.
 */
package com.zalmefen.getaways.customviews.lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.customviews.RippleView;
import com.zalmefen.getaways.customviews.lib.interfaces.KeyboardButtonClickedListener;

public class KeyboardButtonView extends RelativeLayout implements RippleView.OnRippleCompleteListener {


    private Context mContext;
    private RippleView mRippleView;
    private KeyboardButtonClickedListener mKeyboardButtonClickedListener;


    public KeyboardButtonView(Context context) {
        this(context, null);
    }

    public KeyboardButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initializeView(attrs, defStyleAttr);
    }

    /**
     * Does nothing when the view is built from code (attrs is null) or shown in the layout editor,
     * so such a button stays empty and mRippleView stays null.
     */
    private void initializeView(AttributeSet attrs, int defStyleAttr) {

        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.KeyboardButtonViewGTA, defStyleAttr, 0);

            String text = typedArray.getString(R.styleable.KeyboardButtonViewGTA_lp_keyboard_button_text_gta);
            Drawable drawable = typedArray.getDrawable(R.styleable.KeyboardButtonViewGTA_lp_keyboard_button_image_gta);
            // The ripple stays on (true) when the attribute is not given.
            boolean rippleEffect = typedArray.getBoolean(R.styleable.KeyboardButtonViewGTA_lp_keyboard_button_ripple_enabled_gta, true);


            LayoutInflater inflater = ((LayoutInflater) mContext.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE));

            // Inflating with this view as root attaches the layout to it and returns this view,
            // which is why the cast holds.
            KeyboardButtonView keyboardButtonView = (KeyboardButtonView) inflater.inflate(R.layout.view_keyboard_button_gta, this);

            if (text != null) {
                TextView textView = keyboardButtonView.findViewById(R.id
                        .keyboard_button_textview);
                if (textView != null) {
                    textView.setText(text);
                }
            }

            if (drawable != null) {
                ImageView imageView = keyboardButtonView.findViewById(R.id
                        .keyboard_button_imageview);
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                    // The image view is made visible only when a drawable was given; otherwise its
                    // visibility is left as the layout set it.
                    imageView.setVisibility(VISIBLE);
                }
            }

            mRippleView = keyboardButtonView.findViewById(R.id
                    .pin_code_keyboard_button_ripple);
            mRippleView.setOnRippleCompleteListener(this);

            if (mRippleView != null) {

                // INVISIBLE rather than GONE keeps the ripple view's space in the layout.
                if (!rippleEffect) {
                    mRippleView.setVisibility(INVISIBLE);
                }
            }
        }

    }

    @Override
    public void onComplete(RippleView rippleView) {
        // With no listener set, the end of the ripple is dropped silently.
        if (mKeyboardButtonClickedListener != null) {

            mKeyboardButtonClickedListener.onRippleAnimationEnd();
        }
    }

    /**
     * Passes every touch to this view's own onTouchEvent, then returns false so the event is not
     * intercepted and still reaches the child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        onTouchEvent(ev);
        return false;
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnRippleAnimationEndListener(KeyboardButtonClickedListener
                                                        keyboardButtonClickedListener) {
        this.mKeyboardButtonClickedListener = keyboardButtonClickedListener;
    }
}
