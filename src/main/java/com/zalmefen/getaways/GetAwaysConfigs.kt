/*
 * Holds the caller's identity, token, app details and deeplink; GetAways saves it as JSON and
 * restores it from there.
 */
package com.zalmefen.getaways

data class GetAwaysConfigs(
    val identifier: String,
    val token: String,
    val appName: String,
    val appVersion: String,
    val language: String,
    val userName:String? = "",
    val extraParams : HashMap<String,String>?,
    var deeplink: String? =  "")
