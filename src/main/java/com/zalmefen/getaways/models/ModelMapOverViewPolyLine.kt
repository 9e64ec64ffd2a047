/*
 * Holds a polyline's points as one string, null by default.
 */
package com.zalmefen.getaways.models

data class ModelMapOverViewPolyLine(var points: String? = null)
