/*
 * Exposes the mCountDownTimer property of a bound HotelMapFragment as a mutable property
 * reference, so the fragment's CountDownTimer can be read or replaced through get and set.
 */
package com.zalmefen.getaways.hotellisting.googlemap

import android.os.CountDownTimer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MFunProgressTimerReference(fragment: HotelMapFragment) :
    MutablePropertyReference0(fragment) {
    public override val name: String
        public get() = "mCountDownTimer"

    public override fun getOwner(): KDeclarationContainer
        = Reflection.getOrCreateKotlinClass(HotelMapFragment::class.java)

    public override fun getSignature(): String
        = "getMCountDownTimer()Landroid/os/CountDownTimer;"

    public override fun `get`(): Any? {
        return (this.receiver as HotelMapFragment).mCountDownTimer
    }

    /**
     * The cast throws on null or on any object that is not a CountDownTimer, so the field never
     * receives such a value.
     */
    public override fun `set`(value: Any?) {
        (this.receiver as HotelMapFragment).mCountDownTimer = value as CountDownTimer
    }
}
