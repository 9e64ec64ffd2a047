/*
 * One entry of home_sections, adding a description, its item list and extra titles to the base
 * fields. These properties are not Bindable and do not notify, so a later change does not refresh
 * bound views.
 */
package com.zalmefen.getaways.models.home

import com.google.gson.annotations.SerializedName

class ModelHomeSection : ModelHomeSectionBase(){

    @SerializedName("content_description")
    var contentDescription : String? = null

    @SerializedName("section_list")
    var sectionList : List<ModelHomeSectionItem>? = null

    @SerializedName("accessory_section_title")
    var accessorySectionTitle : String? = null

    @SerializedName("clear_button_title")
    var clearButtonTitle : String ? = null

    @SerializedName("content_title")
    var contentTitle : String? = null

}
