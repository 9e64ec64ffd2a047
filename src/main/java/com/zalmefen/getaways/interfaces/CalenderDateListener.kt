/*
 * The listener receives the picked stay as one formatted text rather than as separate date values.
 */
package com.zalmefen.getaways.interfaces

/**
 * The date dialog hands the booking inquiry the picked stay as its duration text, instead of
 * storing the dates in FilterUserConfiguration.
 */
interface CalenderDateListener {
    fun setCalenderDate(date: String)
}
