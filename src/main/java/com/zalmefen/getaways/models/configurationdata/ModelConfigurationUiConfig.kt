/*
 * Gson fills each field from the key in its @SerializedName, so a Kotlin name can differ from the
 * key, or be misspelled, without affecting parsing. A key that the server leaves out keeps its
 * field at null. Every field is a String: shown texts, image URLs, format patterns with
 * placeholders, and the two calendar bounds kept as dd-MM-yyyy text.
 */
package com.zalmefen.getaways.models.configurationdata

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The texts and icon URLs of the module's screens, from the configuration's "ui_config". The
 * bindings register it as an observable; its fields are plain, so a new configuration reaches a
 * bound view through the config it hangs from. The guest and enquiry patterns take adults,
 * children and rooms, written with %ld as the server sends them.
 */
class ModelConfigurationUiConfig : BaseObservable() {

    // home search header
    @Expose @SerializedName("destination_icon") var destinationIcon: String? = null
    @Expose @SerializedName("calender_icon") var calenderIcon: String? = null
    @Expose @SerializedName("guest_icon") var guestIcon: String? = null
    @Expose @SerializedName("home_unselected_destination_title") var homeUnselectedDestinationTitle: String? = null
    @Expose @SerializedName("home_unselected_check_in_out_date_title") var homeUnselectedCheckInOutDateTitle: String? = null
    @Expose @SerializedName("home_unselected_guest_title") var homeUnselectedGuestTitle: String? = null
    /**
     * Java's String.format rejects %ld and %@, so this pattern and the other server patterns can't
     * go to it as they come; their placeholders need substituting first.
     */
    @Expose @SerializedName("home_selected_guest_title") var homeSelectedGuestTitle: String? = null
    /**
     * The property keeps its own spelling. Renaming it leaves the JSON key intact but breaks every
     * binding and call that uses the old name.
     */
    @Expose @SerializedName("home_search_btn_title") var homeSarchBtnTitle: String? = null

    // alerts of the home search button
    @Expose @SerializedName("home_unselected_check_in_out_date_message") var homeUnselectedCheckInOutDateMessage: String? = null
    @Expose @SerializedName("home_unselected_guest_message") var homeUnselectedGuestMessage: String? = null

    // bookings rows and the close button
    @Expose @SerializedName("my_booking_icon") var myBookingIcon: String? = null
    @Expose @SerializedName("right_arrow") var rightArrow: String? = null
    @Expose @SerializedName("close_icon_dark") var closeIconDark: String? = null

    // shown while a hotel picture loads
    @Expose @SerializedName("placeholder_image") var placeholder_image: String? = null

    /**
     * Takes the same %ld placeholders as the guest title, so the same substitution rule holds
     * here.
     */
    @Expose @SerializedName("booking_enquiry_travel_pattern") var bookingEnquiryTravelPattern: String? = null

    // the date dialog: its first and last days ("dd-MM-yyyy"), its texts and the picked stay's
    // title ("%@ - %@", then the nights as %ld)
    @Expose @SerializedName("calender_min_check_in_date") var calenderMinCheckInDate: String? = null
    @Expose @SerializedName("calender_max_check_out_date") var calenderMaxCheckOutDate: String? = null
    @Expose @SerializedName("date_picker_check_in_date_placeholder_txt") var datePickerCheckInDatePlaceholderTxt: String? = null
    @Expose @SerializedName("date_picker_check_out_date_placeholder_txt") var datePickerCheckOutDatePlaceholderTxt: String? = null
    @Expose @SerializedName("date_picker_apply_date_btn_title") var datePickerApplyDateBtnTitle: String? = null
    /**
     * The two %@ slots take the check-in and check-out day texts and the %ld slot takes the
     * nights, all filled in by hand before the text is shown.
     */
    @Expose @SerializedName("home_selected_check_in_out_date_title") var homeSelectedCheckInOutDateTitle: String? = null
    @Expose @SerializedName("app_corporate_image_url") var appCorporateImageUrl: String? = null

    // the traveller details: its title, the add-room button, the apply button and the totals
    // under it (guests, then rooms, as %ld)
    @Expose @SerializedName("travellers_screen_title_text") var travellersScreenTitleText: String? = null
    @Expose @SerializedName("add_room_btn_title") var addRoomBtnTitle: String? = null
    @Expose @SerializedName("add_room_img_url") var addroomimgUrl: String? = null
    @Expose @SerializedName("travellers_detail_button_text") var travellersDetailButtonText: String? = null
    @Expose @SerializedName("travellers_detail_button_update_text") var travellersDetailButtonUpdateText: String? = null
    @Expose @SerializedName("guest_apply_button_bottom_title") var guestApplyButtonBottomTitle: String? = null

    // the listing's sort sheet (its title and the chosen option's tick) and filters (the "show
    // more" chip, the sub filters' search field)
    @Expose @SerializedName("sort_option_title") var sortOptionTitle: String? = null
    @Expose @SerializedName("selection_tick") var selectionTick: String? = null
    @Expose @SerializedName("filter_show_more_option_image_url") var filterShowMoreOptionImageUrl: String? = null
    @Expose @SerializedName("search_ic_dark") var searchIcDark: String? = null
    @Expose @SerializedName("search_result_search_bar_placeholder_txt") var searchResultSearchBarPlaceholderTxt: String? = null
}
