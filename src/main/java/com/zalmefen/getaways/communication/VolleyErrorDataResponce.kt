/*
 * Adds one untyped field to VolleyError; it stays null until set, and whoever reads it casts it
 * back to the expected model.
 */
package com.zalmefen.getaways.communication

import com.android.volley.VolleyError

/**
 * A Volley error that carries the error body parsed into the request's model, so the caller gets
 * the server's message with the failure.
 */
class VolleyErrorDataResponce : VolleyError() {
    var errorResponceModel: Any? = null
}
