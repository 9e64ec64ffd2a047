/*
 * Describes one section of search results as Gson maps it from JSON: its identifier, title,
 * location, clear-button settings, list of entries, and optional clear-history alert texts.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelSearchSections(
    @Expose
    @SerializedName("section_identifier")
    var sectionIdentifier : String,

    @Expose
    @SerializedName("section_title")
    var sectionTitle : String,

    @Expose
    @SerializedName("location_id")
    var locationId : String,

    @Expose
    @SerializedName("show_clear_button")
    var showClearBtn : Boolean,

    @Expose
    @SerializedName("clear_button_title")
    var clearBtnTitle : String,

    @Expose
    @SerializedName("section_list")
    var sectionList : ArrayList<ModelSearchSectionListData>,

        @SerializedName("clear_history_alert_message")
    var clearHistoryAlertMessage : String?=null,

        @SerializedName("clear_history_alert_cancel_button")
    var clearHistoryAlertCancelButton : String?=null,

        @SerializedName("clear_history_alert_ok_button")
    var clearHistoryAlertOkButton : String?=null,




    )
