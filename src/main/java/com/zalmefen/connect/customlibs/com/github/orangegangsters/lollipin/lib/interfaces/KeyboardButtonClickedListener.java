/*
 * A pair of callbacks that KeyboardView calls in order: onKeyboardClick at the tap, then
 * onRippleAnimationEnd once the platform's pressed-state duration has passed.
 */
package com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.interfaces;

import com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.enums.KeyboardButtonEnum;

/**
 * Told by a KeyboardView which key was tapped and, once the key's pressed look has gone, that the
 * tap is over.
 */
public interface KeyboardButtonClickedListener {

    void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum);

    void onRippleAnimationEnd();
}
