/*
 * Wraps one route's polyline, read from the JSON key "overview_polyline", and stays null when that
 * key is absent.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelMapDirectionRout(@Expose @SerializedName("overview_polyline") var overviewPolyline: ModelMapOverViewPolyLine? = null)
