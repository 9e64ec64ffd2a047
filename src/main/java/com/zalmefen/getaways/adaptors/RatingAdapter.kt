/*
 * Lists the rating categories of a hotel's reviews, with a title, a formatted value and a progress
 * bar for each. setData only stores the list reference and makes no notify call. It must therefore
 * run before the adapter is attached, or the caller must notify afterwards. Every row is created
 * as a RatingViewHolder, and onBindViewHolder binds only that type.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.models.hoteldetails.ReviewsListItem
import com.zalmefen.getaways.utils.Constants

class RatingAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var ratingList: List<ReviewsListItem>? = null


    override fun getItemCount(): Int {
        // A list that was never set gives zero rows.
        return ratingList?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RatingViewHolder -> {
                val rating = ratingList!![position]
                holder.tvProgress?.text =
                    String.format(Constants.localeDefault, context.getString(R.string.format_total_rating), rating.value.toString())
                holder.tvRatingTitle?.text = rating.title
                // The bar's progress is the integer rating; a null rating throws.
                holder.progressBar?.progress = rating.rating!!

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_reviews_rating_gta, parent, false)
        return RatingViewHolder(v)
    }

    fun setData(ratingList: List<ReviewsListItem>) {
        this.ratingList = ratingList

    }

    /**
     * Views are looked up once, when the holder is created. They are nullable, so if an id is
     * missing from the layout, the ?. calls in onBindViewHolder skip that view.
     */
    class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvRatingTitle: AppCompatTextView? = itemView.findViewById(R.id.tvRatingTitle)
        internal var tvProgress: AppCompatTextView? = itemView.findViewById(R.id.tvProgress)
        internal var progressBar: ProgressBar? = itemView.findViewById(R.id.progressBar)
    }
}
