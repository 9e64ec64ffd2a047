/*
 * Plain response holder: two integer codes, success flag, message and cmd.
 */
package com.zalmefen.getaways.models

data class ModelClearRecentHistory(
        var code: Int,
        var http_response: Int,
        var success: Boolean,
        var message: String,
        var cmd: String
)
