/*
 * Callback contract for the PIN keypad's owner; KeyboardView also hands this same object to every
 * key for ripple ends.
 */
package com.zalmefen.getaways.customviews.lib.interfaces;

import com.zalmefen.getaways.customviews.lib.enums.KeyboardButtonEnum;

/**
 * Hears the PIN keypad (KeyboardView): the key that was tapped, and the end of a key's ripple.
 */
public interface KeyboardButtonClickedListener {

    void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum);

    void onRippleAnimationEnd();
}
