/*
 * Shows a nullable list of travel-detail items in a RecyclerView, one data-bound row per item, and
 * hands every row the same section object given to the constructor alongside its own item.
 */
package com.zalmefen.getaways.adaptors

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemRecentSearchesChildAttributedListV2GtaBinding
import com.zalmefen.getaways.models.ModelSearchSectionTravelDetail
import com.zalmefen.getaways.models.home.ModelHomeSectionItem

class RecentSearchAttributeAdaptor(
    var list: List<ModelSearchSectionTravelDetail>?,
    var section: ModelHomeSectionItem

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list gives a count of 0, so the view shows no rows instead of failing.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull leaves the row unbound for a position outside the list; the cast holds because
        // onCreateViewHolder only ever creates ViewHolderSectionChild.
        list?.getOrNull(position)?.let {
            (holder as ViewHolderSectionChild).bindData(
                item = it
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemRecentSearchesChildAttributedListV2GtaBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_recent_searches_child_attributed_list_v2_gta,
                parent,
                false
            )

        return ViewHolderSectionChild(
            binding = binding
        )
    }

    /**
     * Inner so bindData can read the adapter's current section.
     */
    inner class ViewHolderSectionChild(
        val binding: ItemRecentSearchesChildAttributedListV2GtaBinding
    ) : RecyclerView.ViewHolder(binding.root) {



        fun bindData(item: ModelSearchSectionTravelDetail) {
            with(receiver = binding) {
                setAttribute(item)
                setModelHomeSpeicalOfferItem(section)
                // Applies both variables immediately rather than on the next frame, so a recycled
                // row never briefly shows the previous item.
                executePendingBindings()
            }
        }
    }
}
