/*
 * Gson-mapped, parcelable review entry: comment text, a rating with its rating-image URL, a
 * comment image URL and the reviewing User.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Text and URL keys missing from the JSON stay empty strings, while a missing rating or user stays
 * null.
 */
@Parcelize
data class ReviewCommentsItem(

        @field:SerializedName("comment_text")
        val commentText: String? = "",

        @field:SerializedName("tripAdvisor_rating_image_url")
        val tripAdvisorRatingImageUrl: String? = "",

        @field:SerializedName("rating")
        val rating: Float? = null,

        @field:SerializedName("comment_image_url")
        val commentImageUrl: String? = "",

        @field:SerializedName("user")
        val user: User? = null
) : Parcelable
