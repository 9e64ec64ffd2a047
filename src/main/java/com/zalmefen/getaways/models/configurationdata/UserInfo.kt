/*
 * Holds a user's email, name and phone number, which Gson maps to and from the named JSON keys.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.SerializedName

data class UserInfo(
        @SerializedName("email")
        var email: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("phone_number")
        var phoneNumber: String? = ""
)
