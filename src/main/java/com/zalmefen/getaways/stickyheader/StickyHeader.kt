/*
 * Lets a list report which positions are sticky headers and receive callbacks with the header
 * view.
 */
package com.zalmefen.getaways.stickyheader

import android.view.View

interface StickyHeader {
    fun isStickyHeader(position: Int): Boolean

    interface ViewSetup {
        fun setupStickyHeaderView(stickyHeader: View?)
        fun dispatchStickyHeaderView(stickyHeader: View?)
    }
}
