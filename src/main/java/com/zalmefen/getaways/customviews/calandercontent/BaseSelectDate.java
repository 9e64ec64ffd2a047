/*
 * Holds one day's Calendar by reference. getDate returns the stored object itself, and blank cells
 * keep it null.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import java.util.Calendar;

/**
 * A day that the date picker hands its listener when a range is picked or dropped.
 */
public class BaseSelectDate {

    protected Calendar date;

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }
}
