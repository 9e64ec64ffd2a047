/*
 * Holds one hotel's detail fields as Gson reads them from the JSON keys named in each annotation,
 * and can be passed between Android components as a Parcelable. Every field is nullable, and
 * coordinates are kept as strings.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the primary-constructor properties, so BaseObservable's listener state is
 * not carried in the parcel. Since every parameter has a default, a key missing from the JSON
 * keeps its default, such as 0f for hotelRating, while an explicit JSON null still yields null.
 */
@Parcelize
data class ModelHotelDetail(
    @SerializedName("hotel_lng")
    val hotelLng: String? = null,
    @SerializedName("hotel_images")
    val hotelImages: ArrayList<String>? = null,
    @SerializedName("hotel_detail")
    val hotelDetail: String? = null,
    @SerializedName("hotel_rating")
    val hotelRating: Float? = 0f,
    @SerializedName("hotel_reviews")
    val hotelReviews: Int? = null,
    @SerializedName("hotel_detail_sections")
    val hotelDetailSectionItems: ArrayList<ModelHotelDetailSectionItem>? = null,
    @SerializedName("hotel_lat")
    val hotelLat: String? = null,
    @SerializedName("hotel_reviews_text")
    val hotelReviewsText: String? = null,
    @SerializedName("hotel_category_title")
    val hotelCategoryTitle: String? = null,
    @SerializedName("hotel_tripAdvisor_rating_icon")
    val hotelTripAdvIcon: String? = null,
    @SerializedName("hotel_tripAdvisor_rating_title")
    val hotelTripAdvRatingTitle: String? = null,
    @SerializedName("hotel_id")
    val hotelId: String? = null,

    @SerializedName("analytics_source_type")
    val analyticsSourceType: String? = "",
) : BaseObservable(), Parcelable
