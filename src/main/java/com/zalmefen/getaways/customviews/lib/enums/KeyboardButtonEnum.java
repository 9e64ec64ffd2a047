/*
 * Names the eleven PIN keypad keys and the number each enters; each digit's value equals its
 * position in the list.
 */
package com.zalmefen.getaways.customviews.lib.enums;

/**
 * A key of the PIN keypad (KeyboardView): a digit, whose value is that digit, or the clear key,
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
    /**
     * Keep this last: KeyboardView picks a key by its index in its id table.
     */
    BUTTON_CLEAR(-1);

    private final int buttonValue;

    KeyboardButtonEnum(int buttonValue) {
        this.buttonValue = buttonValue;
    }

    public int getButtonValue() {
        return buttonValue;
    }
}
