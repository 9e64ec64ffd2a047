/*
 * The flag is the only outcome passed on; the configuration itself is not handed to the listener.
 */
package com.zalmefen.getaways.interfaces

/**
 * Told once a configuration fetch ends: true when the server sent configuration data (it is then
 * cached and applied), false for an error or a response without data.
 */
interface OnConfigurationLoadListener {
    fun onConfigurationLoadListener(isLoaded: Boolean)
}
