/*
 * Parcelable pair of a section identifier and its parent's position index.
 */
package com.zalmefen.getaways.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelCollapseableChildData(var collapseSectionIdentifier: String, var parentPosition: Int) : Parcelable
