/*
 * Wraps the mMap property of one HotelMapFragment as a bound, mutable property reference. get
 * reads the fragment's current map, set replaces it, and the name, owner and getter signature
 * identify the property.
 */
package com.zalmefen.getaways.hotellisting.googlemap

import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AddMapMarkersMMapReference(fragment: HotelMapFragment) :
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
     * The cast throws on null or on any value that is not a GoogleMap, and the field is left
     * unchanged.
     */
    public override fun `set`(value: Any?) {
        (this.receiver as HotelMapFragment).mMap = value as GoogleMap;
    }
}
