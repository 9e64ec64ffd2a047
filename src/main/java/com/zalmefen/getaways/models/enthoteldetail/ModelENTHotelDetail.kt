/*
 * Holds one merchant's detail payload as Gson decodes it: text, rating, location and contact
 * fields, plus nested outlet and detail-section lists and an inquiry object, each decoded into its
 * own model type.
 */
package com.zalmefen.getaways.models.enthoteldetail

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class ModelENTHotelDetail(

    @SerializedName("merchant_lng")
    val hotelLng: String? = null,

    @SerializedName("merchant_images")
    val merchantImages: ArrayList<String>? = null,

    @SerializedName("merchant_detail")
    val merchantDetail: String? = null,

    @SerializedName("merchant_rating")
    val merchantRating: Float? = 0f,

    @SerializedName("merchant_reviews")
    val merchantReviews: Int? = null,

    @SerializedName("merchant_lat")
    val merchantLat: String? = null,

    @SerializedName("merchant_name")
    val merchantName: String? = null,

    @SerializedName("merchant_reviews_text")
    val merchantReviewsText: String? = null,

    @SerializedName("merchant_category_title")
    val merchantCategoryTitle: String? = null,

    @SerializedName("merchant_tripAdvisor_rating_icon")
    val merchantTripAdvIcon: String? = null,

    @SerializedName("merchant_tripAdvisor_rating_title")
    val merchantTripAdvRatingTitle: String? = null,

    @SerializedName("outlets")
    val outlets: ArrayList<ModelENTHotelOutletItem>? = null,

    @SerializedName("other_location_title")
    val otherLocationTitle: String? = null,

    @SerializedName("merchant_phone_button_text")
    val merchantPhoneButtonText: String? = null,

    @SerializedName("outlet_otherlocations_selection_title")
    val outletOtherLocationsSelectionTitle: String? = null,

    @SerializedName("merchant_email")
    val merchantEmail: String? = null,

    @SerializedName("merchant_email_button_text")
    val merchantEmailButtonText: String? = null,

    @SerializedName("merchant_enquiry_navigation_title_text")
    val merchantEnquiryNavigationTitleText: String? = null,

    @SerializedName("merchant_id")
    val merchantID: Long = 0,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("logo_url")
    val logoUrl: String? = null,

    @SerializedName("merchant_enquiry_bottom_text")
    val merchantEnquiryBottomText: String? = null,

    @SerializedName("analytics_source_type")
    val analyticsSourceType: String? = null,

    @SerializedName("merchant_detail_sections")
    val hotelDetailSections: ArrayList<ModelENTHotelDetailSectionsItem>? = null,

    @SerializedName("inquiry_detail")
    val hotelInquiry: ModelEntHotelDetailInquiry? = null
) : BaseObservable()
