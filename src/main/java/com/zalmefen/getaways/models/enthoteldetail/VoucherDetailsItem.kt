package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

/**
 * A tile of the offer dialog's voucher row (the kind of voucher, how many people it is for): its
 * icon, its text and the text's colour.
 */
data class VoucherDetailsItem(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("color")
    val color: String? = null
)
