/*
 * Generic callback that passes a clicked item of type T to its listener.
 */
package com.zalmefen.getaways.interfaces

interface AdapterItemClickListener<T> {
    fun onItemClicked(item : T)
}
