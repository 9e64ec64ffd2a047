/*
 * Gives get and set access to the builder property of a bound HotelMapFragment, which holds a
 * LatLngBounds.Builder. The property is identified by the name builder and its getter signature.
 */
package com.zalmefen.getaways.hotellisting.googlemap

import com.google.android.gms.maps.model.LatLngBounds
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AddMapMarkersNestedBuilderReference(fragment: HotelMapFragment) :
    MutablePropertyReference0(fragment) {
    public override val name: String
        public get() = "builder"

    public override fun getOwner(): KDeclarationContainer
        = Reflection.getOrCreateKotlinClass(HotelMapFragment::class.java)

    /**
     * The dollar sign is escaped because Builder is a nested class, written with $ in a JVM type
     * descriptor, and Kotlin would otherwise read $Builder as a string template.
     */
    public override fun getSignature(): String
        = "getBuilder()Lcom/google/android/gms/maps/model/LatLngBounds\$Builder;"

    public override fun `get`(): Any? {
        return (this.receiver as HotelMapFragment).builder
    }

    public override fun `set`(value: Any?) {
        (this.receiver as HotelMapFragment).builder = value as LatLngBounds.Builder;
    }
}
