/*
 * A single callback, whose Boolean argument reports the back press to the implementing activity.
 */
package com.zalmefen.getaways.interfaces

/**
 * The host activity of a dialog that can't simply be closed (the session expired alert) is told
 * when the back key leaves it.
 */
interface DialogOnBackListener {
    fun onDialogOnBackPressed(isBackPressed: Boolean)
}
