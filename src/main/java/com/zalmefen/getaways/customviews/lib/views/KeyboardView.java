/*
 * Inflates the eleven keys into a vertical column and routes every key's tap through onClick to
 * one shared listener, which gets a KeyboardButtonEnum chosen by the key's index. The same
 * listener is also given to every key as its ripple-end listener. It can only be set after
 * construction, and until it is set, taps are dropped.
 */
package com.zalmefen.getaways.customviews.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.customviews.lib.enums.KeyboardButtonEnum;
import com.zalmefen.getaways.customviews.lib.interfaces.KeyboardButtonClickedListener;

/**
 * The PIN keypad of the offer dialog (layout view_keyboard_gta: the keys 0-9 and clear, each a
 * KeyboardButtonView). A tapped key is told to the listener, which also hears each key's ripple
 * end; while the keypad is disabled its keys take no taps.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

    /**
     * Order matters: index i maps to KeyboardButtonEnum.values()[i], so pin_code_button_clear at
     * index 10 yields BUTTON_CLEAR, and index 3 yields BUTTON_3.
     */
    private static final int[] KEY_IDS = {
            R.id.pin_code_button_0, R.id.pin_code_button_1, R.id.pin_code_button_2, R.id.pin_code_button_3,
            R.id.pin_code_button_4, R.id.pin_code_button_5, R.id.pin_code_button_6, R.id.pin_code_button_7,
            R.id.pin_code_button_8, R.id.pin_code_button_9, R.id.pin_code_button_clear};

    private KeyboardButtonClickedListener keyboardButtonClickedListener;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_gta, this, true);
        for (int id : KEY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setKeyboardButtonClickedListener(KeyboardButtonClickedListener keyboardButtonClickedListener) {
        this.keyboardButtonClickedListener = keyboardButtonClickedListener;
        // Each id must be a KeyboardButtonView in the layout, or the cast fails; a later call
        // replaces the listener on every key.
        for (int id : KEY_IDS) {
            ((KeyboardButtonView) findViewById(id)).setOnRippleAnimationEndListener(keyboardButtonClickedListener);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int id : KEY_IDS) {
            // Disabling the keys themselves is what stops their taps; disabling only this layout
            // would leave them clickable.
            findViewById(id).setEnabled(enabled);
        }
    }

    @Override
    public void onClick(View key) {
        for (int i = 0; i < KEY_IDS.length; i++) {
            // A view matching no id, or a tap before a listener is set, is ignored.
            if (key.getId() == KEY_IDS[i] && keyboardButtonClickedListener != null) {
                keyboardButtonClickedListener.onKeyboardClick(KeyboardButtonEnum.values()[i]);
            }
        }
    }
}
