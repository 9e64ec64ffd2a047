/*
 * Holds one section of the user-bookings screen, filled by Gson from JSON whose keys must match
 * each @SerializedName exactly, including their mixed case such as "check_in_Label_color". Most
 * fields are optional display text, colours and image URLs. Flags, ids and analytics values are
 * also carried, along with a nested bookingInfo object. Because hotel_id and booking_offer_id have
 * no defaults, Kotlin generates no no-argument constructor. Gson therefore builds instances
 * without calling a constructor, so a key absent from the JSON leaves its String field null rather
 * than the "" default, and leaves its Boolean false. The defaults take effect only when Kotlin
 * code calls the constructor directly.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.configurationdata.ModelPreSelectedHomeContent
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and a CREATOR from the primary constructor, so every property
 * below is written and read back in declaration order. This lets a whole section, bookingInfo
 * included, pass through an Intent or Bundle. Adding a property to the constructor puts it into
 * the parcel with no extra code.
 */
@Parcelize
data class ModelSection(

    @Expose
    @SerializedName("book_again_title")
    val bookAgainTitle: String? = null,

    @Expose
    @SerializedName("title_color")
    val titleColor: String? = null,

    @Expose
    @SerializedName("check_in_Label_color")
    val checkInLabelColor: String? = null,

    @Expose
    @SerializedName("check_in_text_color")
    val checkInTextColor: String? = null,

    @Expose
    @SerializedName("check_out_Label")
    val checkOutLabel: String? = null,

    @Expose
    @SerializedName("sub_title")
    val subTitle: String? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("check_out_text")
    val checkOutText: String? = null,

    @Expose
    @SerializedName("show_Book_Again_Button")
    val showBookAgainButton: Boolean = false,

    @Expose
    @SerializedName("show_booking_banner")
    val showBookingBanner: Boolean = false,

    @Expose
    @SerializedName("check_in_text")
    val checkInText: String? = null,

    @Expose
    @SerializedName("banner_label")
    val bannerLabel: String? = "",

    @Expose
    @SerializedName("banner_image_URL")
    val bannerImageURL: String? = "",

    @Expose
    @SerializedName("check_out_Label_color")
    val checkOutLabelColor: String? = null,

    @Expose
    @SerializedName("image_URL")
    val imageURL: String? = null,

    @Expose
    @SerializedName("check_in_Label")
    val checkInLabel: String? = null,

    @Expose
    @SerializedName("check_out_text_color")
    val checkOutTextColor: String? = null,

    @Expose
    @SerializedName("booking_info")
    val bookingInfo: ModelPreSelectedHomeContent? = null,

    @Expose
    @SerializedName("sub_title_color")
    val subTitleColor: String? = null,

    @Expose
    @SerializedName("analytics_source_type")
    val analytics_source_type: String? = "",

    @Expose
    @SerializedName("search_position")
    val search_position: String? = "",

    @Expose
    @SerializedName("user_booking_web_view_url")
    val userBookingWebViewUrl: String? = "",

    @Expose
    @SerializedName("hotel_id")
    val hotel_id: Int?,

    @Expose
    @SerializedName("booking_offer_id")
    val booking_offer_id: Int?,

    @Expose
    @SerializedName("check_in_date_label")
    val checkInDateLabel: String? = "",

    @Expose
    @SerializedName("check_in_day_label")
    val checkInDayLabel: String? = "",

    @Expose
    @SerializedName("check_out_date_label")
    val checkOutDateLabel: String? = "",

    @Expose
    @SerializedName("check_out_day_label")
    val checkOutDayLabel: String? = "",

    @Expose
    @SerializedName("check_out_day_label_color")
    val checkOtuDayLabelColor: String? = "",

    @Expose
    @SerializedName("check_in_date_label_color")
    val checkInDateLabelColor: String? = "",

    @Expose
    @SerializedName("check_in_day_label_color")
    val checkInDayLabelColor: String? = "",

    @Expose
    @SerializedName("check_out_date_label_color")
    val checkOutDatebelColor: String? = ""

) : Parcelable
