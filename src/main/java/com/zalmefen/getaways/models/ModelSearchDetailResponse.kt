/*
 * Wraps nullable ModelSearchData with a Boolean success flag and message; check data for null.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

data class ModelSearchDetailResponse(

	@SerializedName("data")
	var data: ModelSearchData?,

	var success: Boolean = false,

	var message: String = ""
)
