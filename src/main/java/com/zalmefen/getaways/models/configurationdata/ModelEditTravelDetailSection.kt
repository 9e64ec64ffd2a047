/*
 * Holds a travel-detail section's identifier and two image URLs, read from JSON by Gson.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModelEditTravelDetailSection {

    /**
     * Without SerializedName or Expose, Gson matches this field by its own name, and skips it when
     * only exposed fields are read.
     */
    var sectionTitle: String? = null
    @field:SerializedName("section_identifier")
    @field:Expose
    var sectionIdentifier: String? = null
    @field:SerializedName("section_image_url")
    @field:Expose
    var sectionImgUrl: String? = null
    @field:SerializedName("section_accessory_right_button_image_url")
    @field:Expose
    var sectionAccessoryRightBtnImgUrl: String? = null

}
