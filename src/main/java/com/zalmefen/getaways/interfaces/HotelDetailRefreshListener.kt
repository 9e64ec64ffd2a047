/*
 * No arguments are passed, so the screen reads the stored rooms and guests itself.
 */
package com.zalmefen.getaways.interfaces

/**
 * The hotel detail or listing screen reloads once the traveller details dialog has stored new
 * rooms and guests.
 */
interface HotelDetailRefreshListener {
    fun OnDetailRefreshListener()
}
