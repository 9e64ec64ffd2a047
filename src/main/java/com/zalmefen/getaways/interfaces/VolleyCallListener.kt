/*
 * Generic callback: onResponse delivers success, onError delivers failure, both as nullable T.
 */
package com.zalmefen.getaways.interfaces

interface VolleyCallListener<T> {
    fun onResponse(objectResponse:T?)
    fun onError(errorModel : T?)
}
