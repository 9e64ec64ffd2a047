/*
 * Acts as a mutable property reference to the mMap field of a given HotelMapFragment. get returns
 * that fragment's current GoogleMap and set overwrites it.
 */
package com.zalmefen.getaways.hotellisting.googlemap

import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AddSelectedMarkerMMapReference(fragment: HotelMapFragment) :
    MutablePropertyReference0(fragment) {
    public override val name: String
        public get() = "mMap"

    public override fun getOwner(): KDeclarationContainer
        = Reflection.getOrCreateKotlinClass(HotelMapFragment::class.java)

    public override fun getSignature(): String
        = "getMMap()Lcom/google/android/gms/maps/GoogleMap;"

    public override fun `get`(): Any? {
        return (this.receiver as HotelMapFragment).mMap
    }

    /**
     * Only a non-null GoogleMap gets through the cast; anything else throws.
     */
    public override fun `set`(value: Any?) {
        (this.receiver as HotelMapFragment).mMap = value as GoogleMap;
    }
}
