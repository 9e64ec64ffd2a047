/*
 * Kotlin side of JNI methods implemented in the native-lib library. Callers use the shared
 * companion instance.
 */
package com.zalmefen.getaways.utils

import android.annotation.SuppressLint

class CLibController {
    external fun stringFromJNI(): String

    @SuppressLint("unused")
    external fun getCR(): String

    @SuppressLint("unused")
    external fun getX(): String

    @SuppressLint("unused")
    external fun getU(key: String): String

    @SuppressLint("unused")
    external fun getUP(key: String): String

    @SuppressLint("unused")
    external fun hide(key: String, value: String): String

    @SuppressLint("unused")
    external fun getBaseUrlOnline(buildVarent: String): String

    @SuppressLint("unused")
    external fun getBundleUrlOnline(buildVarent: String): String

    @SuppressLint("unused")
    external fun getApiVersion(buildVarent: String):String

    companion object {

        init {
            // The library loads when the companion is first initialized, before any external
            // method can run. A missing library throws UnsatisfiedLinkError there.
            System.loadLibrary("native-lib")
        }

        /**
         * Being a var, the shared instance can be reassigned by any caller.
         */
        var instance = CLibController()
    }
}
