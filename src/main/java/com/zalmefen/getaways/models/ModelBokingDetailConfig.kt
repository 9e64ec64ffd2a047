/*
 * Holds one configurable booking-detail section as read from JSON: a title, images, a placeholder,
 * min and max bounds with their messages, and nested option and child lists. The instance clone is
 * shallow, while the companion clone makes a separate copy through a Gson round trip.
 */
package com.zalmefen.getaways.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ModelBokingDetailConfig : Cloneable {

    /**
     * Neither this nor childList has SerializedName or Expose, so Gson matches it by field name,
     * and a Gson that requires Expose would skip it.
     */
    var options: ArrayList<ModelBokingDetailConfig>? = null

    var childList: ArrayList<ModelBookingDetailCollapsableList>? = null

    @Expose
    @SerializedName("section_list_datasource")
    var childAgeList: ArrayList<ModelBookingDataSource>? = null

    @Expose
    @SerializedName("section_default_error_message")
    var sectionDefaulErrorMsg: String? = null

    @Expose
    @SerializedName("section_accessory_left_button_image_url")
    var sectionAccessoryLeftBtnImgUrl: String? = null

    @Expose
    @SerializedName("section_accessory_right_button_image_url")
    var sectionAccessoryRightBtnImgUrl: String? = null

    @Expose
    @SerializedName("section_min_message")
    var sectionMinMsg: String? = null

    @SerializedName("section_max_message")
    @Expose
    var sectionMaxMsg: String? = null

    @Expose
    @SerializedName("section_max_value")
    var sectionMaxValue: Int = 0

    /**
     * Also the fallback for selectedItemCount: with a minimum of 1 and nothing chosen, the count
     * reads 1, and setting it back to 0 makes it read 1 again.
     */
    @Expose
    @SerializedName("section_min_value")
    var sectionMinValue: Int = 0

    // Falls back to the minimum value while nothing has been selected yet
    var selectedItemCount: Int = 0
        get() = if (field == 0) sectionMinValue else field

    @Expose
    @SerializedName("section_identifier")
    var sectionIdentifier: String? = null

    @Expose
    @SerializedName("section_collapsable")
    var sectionCollapsable: Boolean = false

    @Expose
    @SerializedName("section_title")
    var sectionTitle: String? = null

    @Expose
    @SerializedName("section_prefix")
    var sectionPrefix: String? = null

    @Expose
    @SerializedName("section_dropdown_image_url")
    var sectionDropdownImgUrl: String? = null

    @Expose
    @SerializedName("section_image_url")
    var sectionImgUrl: String? = null

    @Expose
    @SerializedName("section_placeholder")
    var sectionPlaceholder: String? = null

    public override fun clone(): Any {
        // Object.clone copies fields one by one, so the copy shares the same list instances with
        // the source.
        return super.clone()
    }

    companion object {

        fun clone(source: ModelBokingDetailConfig): ModelBokingDetailConfig {
            // Plain Gson ignores Expose, so every non-transient field is written and read back,
            // including both nested lists and the raw selectedItemCount field.
            val json = Gson().toJson(source, ModelBokingDetailConfig::class.java)
            return Gson().fromJson<ModelBokingDetailConfig>(json, ModelBokingDetailConfig::class.java)
        }
    }
}
