/*
 * Lays out a hotel's reviews as one RecyclerView list that mixes a summary header with individual
 * review comments. The list arrives untyped and is read as List<*>. getItemViewType picks a row
 * kind from each element's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the views only when holder and element kinds agree. The header's nested
 * rating list is driven through the shared ratingAdapter field, which a header holder sets when it
 * is created and a header bind then refreshes.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.enums.EnumHotelReviews
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem
import com.zalmefen.getaways.models.hoteldetails.ReviewCommentsItem
import com.zalmefen.getaways.utils.ConstantFunctions

/**
 * reviewComments must be a List whenever the adapter reads it; a null or non-list value makes the
 * cast throw.
 */
class ReviewsCommentsAdapter(val context: Context, var reviewComments: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rating adapter of the most recently created header holder; binding a header
     * refills whichever adapter is stored here, not one kept per holder.
     */
    var ratingAdapter : RatingAdapter? = null

    /**
     * Looks up the header views once at creation so each bind does not repeat findViewById.
     */
    inner class ReviewsHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var tvRating: AppCompatTextView?
        internal var tvTotalReview: AppCompatTextView?
        internal var tvRatingTitle: AppCompatTextView?
        internal var ivRating: AppCompatImageView?
        internal var rv_rating: RecyclerView?

        init {
            this.tvRating = itemView.findViewById(R.id.tvRating)
            this.tvTotalReview = itemView.findViewById(R.id.tvTotalReview)
            this.tvRatingTitle = itemView.findViewById(R.id.tvRatingTitle)
            this.ivRating = itemView.findViewById(R.id.ivRating)
            this.rv_rating = itemView.findViewById(R.id.rv_rating)
            // The header owns the rating list; its adapter is refreshed on bind
            ratingAdapter = RatingAdapter(context = context)
            rv_rating?.adapter = ratingAdapter
        }
    }

    inner class ReviewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var ivReviewTag: AppCompatImageView?
        internal var ivRating: AppCompatImageView?
        internal var ivUserImage: AppCompatImageView?
        internal var tvUserName: AppCompatTextView?
        internal var tvReview: AppCompatTextView?
        internal var tvDate: AppCompatTextView?

        init {
            this.ivReviewTag = itemView.findViewById(R.id.ivReviewTag)
            this.ivRating = itemView.findViewById(R.id.ivRating)
            this.ivUserImage = itemView.findViewById(R.id.ivUserImage)
            this.tvUserName = itemView.findViewById(R.id.tvUserName)
            this.tvReview = itemView.findViewById(R.id.tvReview)
            this.tvDate = itemView.findViewById(R.id.tvDate)
        }
    }

    override fun getItemCount(): Int {
        return (reviewComments as List<*>).size
    }

    /**
     * Example: a list of [header section, comment, comment] gives the header type at position 0
     * and the content type at positions 1 and 2; an element of any other class gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        val value = (reviewComments as List<*>).get(position)
        if (value is ReviewCommentsItem) {
            return EnumHotelReviews.VIEW_TYPE_CONTENT.viewType
        } else if (value is ModelHotelDetailSectionItem) {
            return EnumHotelReviews.VIEW_TYPE_HEADER.viewType
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val `object` = (reviewComments as List<*>).get(position)

        // Each branch checks both the holder type and the element type; if they disagree, the row
        // is left as it was.
        if (holder is ReviewsViewHolder) {
            if (`object` is ReviewCommentsItem) {
                holder.tvReview?.text = `object`.commentText
                holder.tvUserName?.text = `object`.user?.title
                holder.tvDate?.text = `object`.user?.subTitle

                // The !! calls throw if the inflated layout lacks one of these image views.
                ConstantFunctions.loadARGBImage(context = context, path = `object`.commentImageUrl,
                    holder.ivReviewTag!!
                )
                ConstantFunctions.loadARGBImage(context = context, path = `object`.tripAdvisorRatingImageUrl,
                    holder.ivRating!!
                )
                ConstantFunctions.loadRGBImage(context = context, path = `object`.user?.imageUrl,
                    holder.ivUserImage!!
                )
            }
        } else if (holder is ReviewsHeaderHolder) {
            if (`object` is ModelHotelDetailSectionItem) {
                // The template turns the rating into text, so a null rating would appear as the
                // word null.
                holder.tvRating?.text = "${`object`.rating}"
                holder.tvRatingTitle?.text = `object`.ratingTitle
                holder.tvTotalReview?.text = `object`.reviewText

                ConstantFunctions.loadARGBImage(context = context, path = `object`.tripAdvisorRatingImageUrl,
                    holder.ivRating!!
                )
                // A header element must carry a non-null reviewsList, or the !! throws;
                // notifyDataSetChanged then redraws the whole nested list.
                ratingAdapter?.setData(`object`.reviewsList!!)
                ratingAdapter?.notifyDataSetChanged()

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == EnumHotelReviews.VIEW_TYPE_CONTENT.viewType) {
            val inflater = LayoutInflater.from(parent.context)
            val v1 = inflater.inflate(R.layout.item_reviews_comments_gta, parent, false)
            viewHolder = ReviewsViewHolder(v1)
        } else if (viewType == EnumHotelReviews.VIEW_TYPE_HEADER.viewType) {
            val inflater = LayoutInflater.from(parent.context)
            val v1 = inflater.inflate(R.layout.item_review_header_gta, parent, false)
            viewHolder = ReviewsHeaderHolder(v1)
        } else {
            // Any view type that matches neither enum value, including the 0 returned for unknown
            // elements, gets a blank View so the list still renders.
            val v1 = View(parent.context)
            viewHolder = EmptyViewHolder(v1)
        }
        return viewHolder
    }
}
