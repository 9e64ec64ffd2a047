/*
 * Holds a cell's kind, its place in a picked range and whether it takes taps. The adapter reads
 * all three and writes only the select state.
 */
package com.zalmefen.getaways.customviews.calandercontent;

/**
 * One cell of the date picker's grid. Its type: TYPE_DAY a day, TYPE_MONTH a month's title row,
 * TYPE_EMPTY a blank cell before a month's first day. Its select state: 0 not picked, 1 inside
 * the picked range, 2 the range's check-in, 3 its check-out, 4 a check-in still waiting for its
 * check-out.
 */
public class BaseNavDate extends BaseSelectDate {

    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_DAY = 1;
    public static final int TYPE_MONTH = 2;

    /**
     * A new cell is a tappable, unpicked day; the cells that NavDateUtil builds overwrite both
     * type and enable.
     */
    private int type = TYPE_DAY;
    private int selectState;
    private boolean enable = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
