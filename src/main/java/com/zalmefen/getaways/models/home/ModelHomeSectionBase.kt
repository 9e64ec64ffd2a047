/*
 * Base class for home section models, holding what sections and the booking search header share:
 * title, image, identifier, check-in, check-out and month labels, and the clear-history alert
 * texts. These are plain properties, so assigning one does not notify observers.
 */
package com.zalmefen.getaways.models.home

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

open class ModelHomeSectionBase : BaseObservable() {

    @SerializedName("section_title")
    var sectionTitle: String? = null

    @SerializedName("section_image")
    var sectionImage: String? = null

    @SerializedName("section_identifier")
    var sectionIdentifier: String? = null

    @SerializedName("accessory_section_image")
    var accessorySectionImage: String? = null

    /**
     * The snake-case property names match their JSON keys, unlike the camelCase fields around
     * them; renaming a Kotlin property keeps the JSON key, because SerializedName fixes it.
     */
    @SerializedName("check_in_date_label")
    var check_in_date_label: String? = null

    @SerializedName("check_in_day_label")
    var check_in_day_label: String? = null

    @SerializedName("check_out_date_label")
    var check_out_date_label: String? = null

    @SerializedName("check_out_day_label")
    var check_out_day_label: String? = null

    @SerializedName("month_title_label")
    var month_title_label: String? = null

    @SerializedName("clear_history_alert_cancel_button")
    var clearHistoryAlertCancelButton: String? = null

    @SerializedName("clear_history_alert_message")
    var clearHistoryAlertMessage: String? = null

    @SerializedName("clear_history_alert_ok_button")
    var clearHistoryAlertOkButton: String? = null

}
