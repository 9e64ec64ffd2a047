/*
 * Read-only country record: code, dial_code and name, all non-null strings.
 */
package com.zalmefen.getaways.models

data class ModelCountryCodes(
        val code: String,
        val dial_code: String,
        val name: String
)
