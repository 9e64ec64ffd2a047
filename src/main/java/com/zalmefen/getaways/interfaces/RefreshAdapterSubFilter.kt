/*
 * The callback carries the removed Option itself, which is the one the list must untick.
 */
package com.zalmefen.getaways.interfaces

import com.zalmefen.getaways.models.filters.Option

/**
 * Told by the chips of the sub filters dialog when a chip is removed, so the option list unticks
 * that option.
 */
interface RefreshAdapterSubFilter {
    fun RefreshAdapter(option: Option)
}
