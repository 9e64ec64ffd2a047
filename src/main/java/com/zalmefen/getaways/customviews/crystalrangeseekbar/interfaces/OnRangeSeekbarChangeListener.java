/*
 * A call may repeat an unchanged range: setting the listener reports the current values at once,
 * even before apply.
 */
package com.zalmefen.getaways.customviews.crystalrangeseekbar.interfaces;

/**
 * Told the selected range of a CrystalRangeSeekbar: when it is set (apply, or the listener being
 * set) and on each move of a thumb. Both values are whole numbers (Long).
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
