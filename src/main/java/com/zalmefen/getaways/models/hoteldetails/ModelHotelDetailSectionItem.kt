package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity
import kotlinx.android.parcel.Parcelize

/**
 *Class to hold hotel detail sections title and modules
 */

@Parcelize
data class ModelHotelDetailSectionItem(

        @SerializedName("section_title")
        val sectionTitle: String? = null,
        @SerializedName("section_identifier")
        val sectionIdentifier: String? = null,
        @SerializedName("section_description")
        val sectionDetail: String? = null,
        @SerializedName("hotel_rating")
        val rating: Float? = 0.0f,
        @SerializedName("rating_title")
        val ratingTitle: String? = null,
        @SerializedName("hotel_name")
        val hotelName: String? = "",
        @SerializedName("hotel_type")
        val hotelType: String? = "",
        @SerializedName("hotel_location")
        val hotelCity: String? = "",
        @SerializedName("hotel_lat")
        val hotelLat: String? = "",
        @SerializedName("hotel_lng")
        val hotelLng: String? = "",
        @SerializedName("hotel_location_text")
        val hotelLocationTitle: String? = "",
        @SerializedName("location_pin_image_url")
        val hotelLocationPin: String? = "",
        @SerializedName("map_zoom_level")
        val mapZoomLevel: Int = 13,
        @SerializedName("rooms")
        val roomsItems: ArrayList<RoomsItem?>? = null,
        @SerializedName("show_more_room_text")
        val showMoreText: String? = "",
        @SerializedName("show_less_room_text")
        val showLessText: String? = "",
        @SerializedName("show_more_room_text_color")
        val showMoreColor: String? = "",
        @SerializedName("max_rooms_to_show")
        val showMaxRoom: Int = 3,
        @SerializedName("amenities")
        val amenitiesList: ArrayList<ModelEATHotelAmenity>? = null,
        @SerializedName("details")
        val details: ArrayList<DetailsItem?>? = null,
        @SerializedName("short_description")
        val shortDescription: String? = null,
        @SerializedName("number_of_characters_to_show")
        val numberOfCharToShow: Int = 0,
        @SerializedName("read_more_text")
        val readMoreText: String? = null,
        @SerializedName("read_more_text_color")
        val readMoreTextColor: String? = "",
        @SerializedName("review_comments")
        val reviewComments: List<ReviewCommentsItem>? = emptyList(),
        @SerializedName("reviews_list")
        val reviewsList: List<ReviewsListItem>? = null,
        @SerializedName("tripAdvisor_rating_image_url")
        val tripAdvisorRatingImageUrl: String? = null,
        @SerializedName("review_text")
        val reviewText: String? = null,
        @SerializedName("analytics_source_type")
        val analyticsSourceType: String? = null,
        @SerializedName("maximum_reviews_show_limit")
        val maximumReviewsShowLimit: Int? = null



) : BaseObservable(), Parcelable
