/*
 * Maps each key of the PIN keypad to an int that callers read through getButtonValue. Digit keys
 * carry 0 to 9 and the clear key carries -1, so a value below zero always means clear.
 */
package com.zalmefen.connect.customlibs.com.github.orangegangsters.lollipin.lib.enums;

/**
 * The keys of the PIN keypad: the ten digits, whose value is the digit itself, and the clear key,
 * whose value (-1) is no digit.
 */
public enum KeyboardButtonEnum {

    BUTTON_0(0),
    BUTTON_1(1),
    BUTTON_2(2),
    BUTTON_3(3),
    BUTTON_4(4),
    BUTTON_5(5),
    BUTTON_6(6),
    BUTTON_7(7),
    BUTTON_8(8),
    BUTTON_9(9),
    BUTTON_CLEAR(-1);

    private final int buttonValue;

    KeyboardButtonEnum(int buttonValue) {
        this.buttonValue = buttonValue;
    }

    public int getButtonValue() {
        return buttonValue;
    }
}
