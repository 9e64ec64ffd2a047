/*
 * Holds a hotel's review summary, filled by Gson from the SerializedName keys and passed between
 * Android components as a Parcelable; writeToParcel and the Parcel constructor must stay in step,
 * and CREATOR rebuilds instances.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only showLessText is in the primary constructor, so the generated equals, hashCode, toString and
 * copy ignore every body property.
 */
data class Reviews(
    @SerializedName("show_less_text")
    val showLessText: String? = ""
) : Parcelable {
    /**
     * These setters are private, so only reflection-based parsing such as Gson or the Parcel
     * constructor can fill them.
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
    var reviews: Int? = 0
        private set

    @SerializedName("rating")
    var rating: Double? = 0.0
        private set

    @SerializedName("show_more_text")
    var showMoreText: String? = ""
        private set

    /**
     * Every field is read back in the order writeToParcel writes it; any field added to the parcel
     * must be written and read in the same order.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
        // Nullable numbers use writeValue and readValue so that null survives the round trip; as?
        // gives null instead of throwing when the value has another type.
        maximumReviewsShowLimit = parcel.readValue(Int::class.java.classLoader) as? Int
        ratingTitle = parcel.readString()
        @Suppress("UNCHECKED_CAST")
        reviewsList = parcel.readValue(ReviewsListItem::class.java.classLoader) as? List<ReviewsListItem?>
        tripAdvisorRatingImageUrl = parcel.readString()
        reviews = parcel.readValue(Int::class.java.classLoader) as? Int
        rating = parcel.readValue(Double::class.java.classLoader) as? Double
        showMoreText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Comes first because the Parcel constructor passes its first readString to the primary
        // constructor.
        parcel.writeString(showLessText)
        parcel.writeValue(maximumReviewsShowLimit)
        parcel.writeString(ratingTitle)
        parcel.writeValue(reviewsList)
        parcel.writeString(tripAdvisorRatingImageUrl)
        parcel.writeValue(reviews)
        parcel.writeValue(rating)
        parcel.writeString(showMoreText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds the creator it needs to rebuild Reviews from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            return Reviews(parcel)
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
