/*
 * Wraps one HotelMapFragment's mMap as a mutable property reference, routing get and set to that
 * fragment's field and naming the property through its owner class and getter signature.
 */
package com.zalmefen.getaways.hotellisting.googlemap

import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OnScrollStateChangedMMapReference(fragment: HotelMapFragment) :
    MutablePropertyReference0(fragment) {
    public override val name: String
        public get() = "mMap"

    public override fun getOwner(): KDeclarationContainer
        = Reflection.getOrCreateKotlinClass(HotelMapFragment::class.java)

    public override fun getSignature(): String
        = "getMMap()Lcom/google/android/gms/maps/GoogleMap;"

    public override fun `get`(): Any? {
        // The receiver is the fragment passed to the constructor, and each call returns the map
        // currently stored there.
        return (this.receiver as HotelMapFragment).mMap
    }

    public override fun `set`(value: Any?) {
        (this.receiver as HotelMapFragment).mMap = value as GoogleMap
    }
}
