/*
 * Holds one hotel attribute read from JSON, pairing each image and colour field with selected and
 * unselected versions. Each parameter has a default, so Kotlin also generates a no-argument
 * constructor, and Gson leaves those defaults in place for absent keys. isSelected has no
 * SerializedName, so Gson matches it by its own name. It is the only var, so the selection can
 * change in place.
 */
package com.zalmefen.getaways.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor, so isSelected is written to
 * the parcel along with the other fields.
 */
@Parcelize
data class HotelsAttributesItem(
        @SerializedName("api_param_name")
        val apiParamName: String = "",
        @SerializedName("attribute_id")
        val attributeId: Int = 0,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("value")
        val value: String = "",
        @SerializedName("merchant_attribute_selected_image")
        val merchantAttributeSelectedImage: String = "",
        @SerializedName("merchant_attribute_unselected_image")
        val merchantAttributeUnselectedImage: String = "",
        @SerializedName("merchant_attribute_selected_border_color")
        val merchantAttributeSelectedBorderColor: String = "",
        @SerializedName("merchant_attribute_unselected_border_color")
        val merchantAttributeUnselectedBorderColor: String = "",
        @SerializedName("merchant_attribute_selected_text_color")
        val merchantAttributeSelectedTextColor: String = "",
        @SerializedName("merchant_attribute_unselected_text_color")
        val merchantAttributeUnselectedTextColor: String = "",
        @SerializedName("merchant_attribute_selected_background_color")
        val merchantAttributeSelectedBackgroundColor: String = "",
        @SerializedName("merchant_attribute_unselected_background_color")
        val merchantAttributeUnselectedBackgroundColor: String = "",
        var isSelected: Boolean = false
):Parcelable
