/*
 * Implements the adapter's refresh listener with an empty onRefresh, so refresh notifications have
 * no effect.
 */
package com.zalmefen.getaways.mybooking

class NoOpMyBookingEventChangeListener : MyBookingAdaptor.MyBookingEventChangeListener {

    override fun onRefresh() {}
}
