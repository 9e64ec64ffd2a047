/*
 * Response wrapper: a success string, a message and nested configuration data.
 */
package com.zalmefen.getaways.models

data class ModelConfigrationResponse
(
        var success: String,
        var message: String,
        var data: ModelConfigrationResponseData


)
