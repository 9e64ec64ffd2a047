/*
 * Parcelable title and integer value, so it can travel in Bundles.
 */
package com.zalmefen.getaways.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelBookingDataSource
(
        var title: String,
        var value: Int


) : Parcelable
