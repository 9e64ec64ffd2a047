package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only showLessText is a constructor property, so equals, hashCode, copy and toString ignore every
 * field declared in the body.
 */
data class Reviews(
    @SerializedName("show_less_text")
    val showLessText: String? = ""
) : Parcelable {
    /**
     * These setters are private, so only reflection-based parsing such as Gson can fill them.
     */
    @SerializedName("maximum_reviews_show_limit")
    var maximumReviewsShowLimit: Int? = null
        private set

    @SerializedName("rating_title")
    var ratingTitle: String? = null
        private set

    @SerializedName("reviews_list")
    var reviewsList: List<ReviewsListItem?>? = null
        private set

    @SerializedName("tripAdvisor_rating_image_url")
    var tripAdvisorRatingImageUrl: String? = null
        private set

    @SerializedName("reviews")
    val reviews: Int? = 0

    @SerializedName("rating")
    val rating: Double? = 0.0

    @SerializedName("show_more_text")
    val showMoreText: String? = ""

    /**
     * Only showLessText is read back, matching writeToParcel; any field added to the parcel must
     * be written and read in the same order.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showLessText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            return Reviews(parcel)
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
