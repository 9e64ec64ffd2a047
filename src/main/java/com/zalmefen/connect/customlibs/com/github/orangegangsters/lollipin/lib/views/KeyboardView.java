/*
 * Inflates the keypad layout into itself and sends every key's clicks to one handler. The handler
 * looks up the tapped view's id in BUTTON_IDS and passes the matching KeyboardButtonEnum to a
 * single listener, then queues a second, delayed callback on the view. Enabling or disabling the
 * view is passed down to each key, because a parent's enabled state alone leaves its children's
 * clicks working.
 */
package com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.enums.KeyboardButtonEnum;
import com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.interfaces.KeyboardButtonClickedListener;

/**
 * The PIN keypad (layout view_pin_keyboard: the digits 0-9 and a clear key). A tap on a key tells
 * the listener which key it was, then, once the key's pressed look has gone, that the tap is over;
 * while the view is disabled its keys take no taps.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

    /**
     * Index-aligned with BUTTONS: the key at BUTTON_IDS[i] reports BUTTONS[i], so both arrays must
     * change together and in the same order. For example, index 10 pairs view_pin_button_clear
     * with BUTTON_CLEAR.
     */
    private static final int[] BUTTON_IDS = {
            R.id.view_pin_button_0, R.id.view_pin_button_1, R.id.view_pin_button_2,
            R.id.view_pin_button_3, R.id.view_pin_button_4, R.id.view_pin_button_5,
            R.id.view_pin_button_6, R.id.view_pin_button_7, R.id.view_pin_button_8,
            R.id.view_pin_button_9, R.id.view_pin_button_clear};

    private static final KeyboardButtonEnum[] BUTTONS = {
            KeyboardButtonEnum.BUTTON_0, KeyboardButtonEnum.BUTTON_1, KeyboardButtonEnum.BUTTON_2,
            KeyboardButtonEnum.BUTTON_3, KeyboardButtonEnum.BUTTON_4, KeyboardButtonEnum.BUTTON_5,
            KeyboardButtonEnum.BUTTON_6, KeyboardButtonEnum.BUTTON_7, KeyboardButtonEnum.BUTTON_8,
            KeyboardButtonEnum.BUTTON_9, KeyboardButtonEnum.BUTTON_CLEAR};

    private KeyboardButtonClickedListener keyboardButtonClickedListener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaches the inflated keys directly to this view so that findViewById below can reach
        // every id. An id missing from the layout makes findViewById return null, and the
        // constructor then throws.
        LayoutInflater.from(context).inflate(R.layout.view_pin_keyboard, this, true);
        for (int id : BUTTON_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setKeyboardButtonClickedListener(KeyboardButtonClickedListener keyboardButtonClickedListener) {
        this.keyboardButtonClickedListener = keyboardButtonClickedListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int id : BUTTON_IDS) {
            findViewById(id).setEnabled(enabled);
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap is dropped and no delayed callback is scheduled.
        if (keyboardButtonClickedListener == null) {
            return;
        }
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            if (view.getId() == BUTTON_IDS[i]) {
                keyboardButtonClickedListener.onKeyboardClick(BUTTONS[i]);
                // The end callback waits the pressed-state duration and reads the listener again
                // when it runs. A listener replaced in the meantime gets the call instead, and a
                // cleared one skips it.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (keyboardButtonClickedListener != null) {
                            keyboardButtonClickedListener.onRippleAnimationEnd();
                        }
                    }
                }, ViewConfiguration.getPressedStateDuration());
                return;
            }
        }
    }
}
