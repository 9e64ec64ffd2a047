/*
 * Holds a customer name read from the JSON key "name", empty by default.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

data class ModelCustomerInfo(@SerializedName("name") val name: String = "")
