/*
 * Holds the app's configuration payload as Gson reads it from JSON: booking and analytics URLs,
 * currencies, sort options, UI settings, booking-detail and menu configs, exit-alert text and user
 * data. Each annotated field is filled from the JSON key named in its SerializedName.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.ModelBokingDetailConfig

/**
 * Fields without Expose (rooms, userInfo) are left out when Gson is built to require Expose. Rooms
 * has no SerializedName, so it maps to the key "rooms". Three Strings have no default, so there is
 * no no-arg constructor. Gson then builds the object without running the constructor, which skips
 * the defaults and the non-null checks.
 */
data class ModelConfigurationData(
    @Expose @SerializedName("booking_url") var bookingUrl: String? = null,
    @Expose @SerializedName("currencies") var currencies: List<ModelConfigurationCurrency>? = null,
    @Expose @SerializedName("sort_options") var listsortOptions: ArrayList<ModelConfigurationSortOption>? = null,
    @Expose @SerializedName("ui_config") var modelConfigurationUiConfig: ModelConfigurationUiConfig? = null,
    @Expose @SerializedName("pre_selected_home_content") var preSelectedHomeContent: ModelPreSelectedHomeContent? = null,
    @Expose @SerializedName("booking_detail_config") var listBookingDetail: List<ModelBokingDetailConfig>? = null,
    @Expose @SerializedName("search_result_menus_config") var listSearchResultMenus: List<ModelConfigurationSearchResultMenus>? = null,
    var rooms: List<ModelBokingDetailConfig>? = null,
    @Expose @SerializedName("edit_travel_details_section") var editTravelDetailsSection: List<ModelEditTravelDetailSection>? = null,
    @Expose @SerializedName("getaway_exit_confirmation_alert_text") var getawayExitConfirmationAlertText: String? = null,
    @Expose @SerializedName("should_hide_SDK_exit_alert") var shouldHideSDKExitAlert: Boolean = false,
    @Expose @SerializedName("analytics_url") var analyticsUrl : String,
    @Expose @SerializedName("company") var company : String,
    @Expose @SerializedName("analytics_company") var analyticsCompany : String,
    @Expose @SerializedName("refresh_list_alert_ui_model") var sessionExpired: ModelConfigurationSessionExpired? = null,
    @Expose @SerializedName("user_selected_currency") var userSelectedCurrency: ModelConfigurationCurrency? = null,
    @SerializedName("user_info") var userInfo: UserInfo? = null

)
