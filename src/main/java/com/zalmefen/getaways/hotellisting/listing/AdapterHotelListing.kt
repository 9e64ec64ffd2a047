/*
 * Shows a list of listing sections, where each outer row holds its own nested RecyclerView.
 * getItemViewType checks each item's sectionIdentifier to choose the row type:
 * "exclusive_offers_listing" rows get a horizontal list run by AdapterExclusiveOfferSection, and
 * all other rows get a vertical list run by AdaptorHotelListingSection. Every nested list shares
 * one RecycledViewPool owned by this adapter. setData stores the screen title that later
 * exclusive-offer binds pass on. Both holders read the section header's text and colours from
 * dataList at their adapterPosition on every bind.
 */
package com.zalmefen.getaways.hotellisting.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelSubListing
import com.zalmefen.getaways.adaptors.exclusiveoffer.AdapterExclusiveOfferSection
import com.zalmefen.getaways.databinding.ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding
import com.zalmefen.getaways.databinding.ItemRecyclerViewGtaBinding
import com.zalmefen.getaways.models.HotelsOutletListingItem
import com.zalmefen.getaways.utils.ConstantFunctions

class AdapterHotelListing(
    val activityContext: AppCompatActivity,
    val includePaddingOnLastItem: Boolean
) :
    RecyclerView.Adapter<BaseViewHolder<HotelsOutletListingItem>>() {
    /**
     * Starts as an empty list and can only be replaced from inside the class; every read goes
     * through ?., so a null list would show as zero rows.
     */
    var dataList: ArrayList<HotelsOutletListingItem>? = ArrayList()
        private set
    /**
     * Only these two codes are returned by getItemViewType, and onCreateViewHolder treats anything
     * other than 450 as a hotel row.
     */
    private val ITEM_TYPE_HOTEL = 220
    private val ITEM_TYPE_EXCLUSIVE_OFFER = 450
    /**
     * One pool shared by all nested lists, so inner item views that scroll out of one section can
     * be reused by another section.
     */
    private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    private var screenTitle: String? = null

    /**
     * Empties the list in place and redraws every row.
     */
    fun clearData() {
        dataList?.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item with sectionIdentifier "exclusive_offers_listing" gives 450, while
        // a null item or any other identifier gives 220.
        return when (dataList?.get(position)?.sectionIdentifier) {
            "exclusive_offers_listing" -> ITEM_TYPE_EXCLUSIVE_OFFER
            else -> ITEM_TYPE_HOTEL
        }
    }

    /**
     * Appends rather than replaces, so two calls without clearData in between show both batches.
     * The title is overwritten on each call.
     */
    fun setData(listData: List<HotelsOutletListingItem>, screenTitle: String?) {
        dataList?.addAll(listData)
        this.screenTitle = screenTitle
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: BaseViewHolder<HotelsOutletListingItem>, position: Int) {
        holder.bind(dataList?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HotelsOutletListingItem> {
        val baseViewHolder: BaseViewHolder<HotelsOutletListingItem>
        if (viewType == ITEM_TYPE_EXCLUSIVE_OFFER) {
            val binding: ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_hotel_listing_exclusive_offer_recyclerview_gta_v_2, parent, false)
            baseViewHolder = ExclusiveOfferViewHolder(binding)
        } else {
            val binding: ItemRecyclerViewGtaBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_recycler_view_gta, parent, false)
            baseViewHolder = HotelListingViewHolder(binding)
        }
        return baseViewHolder
    }

    inner class HotelListingViewHolder(val binding: ItemRecyclerViewGtaBinding) :
        BaseViewHolder<HotelsOutletListingItem>(binding) {
        override fun bind(model: HotelsOutletListingItem?) {
            val context = binding.root.context
            // A fresh layout manager and adapter are built on every bind, so a recycled row keeps
            // no nested scroll or adapter state from the section it showed before.
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager.initialPrefetchItemCount = 4
            binding.recyclerView.layoutManager = layoutManager
            val adapter = AdaptorHotelListingSection(
                activityContext, model?.sectionList,
                model?.sectionIdentifier
            )
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setRecycledViewPool(viewPool)
            // Section title is hidden on the sub-listing screen
            if (dataList?.get(adapterPosition)?.sectionTitle.isNullOrEmpty() || activityContext is ActivityGetAwaysHotelSubListing) {
                binding.tvSectionTitle.visibility = View.GONE
            } else {
                binding.tvSectionTitle.visibility = View.VISIBLE
                binding.tvSectionTitle.text = dataList?.get(adapterPosition)?.sectionTitle
                // Each colour is applied only when the item supplies one.
                dataList?.get(adapterPosition)?.sectionBgColor?.let {
                    binding.tvSectionTitle.setBackgroundColor(
                        ConstantFunctions.parseColor(it))
                }
                dataList?.get(adapterPosition)?.sectionTitleColor?.let {
                    binding.tvSectionTitle.setTextColor(
                        ConstantFunctions.parseColor(it))
                }

            }
        }
    }

    inner class ExclusiveOfferViewHolder(val binding: ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding) :
        BaseViewHolder<HotelsOutletListingItem>(binding) {
        override fun bind(model: HotelsOutletListingItem?) {
            val context = binding.root.context
            // Exclusive offers scroll sideways, unlike the vertical nested list in hotel rows.
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager.initialPrefetchItemCount = 4
            binding.rvExclusiveOffer.layoutManager = layoutManager
            // Gets the whole section model plus the title stored by the most recent setData.
            binding.rvExclusiveOffer.adapter =
                AdapterExclusiveOfferSection(activityContext, screenTitle, model)
            binding.rvExclusiveOffer.setRecycledViewPool(viewPool)
            // Unlike hotel rows, this header does not depend on the host activity.
            if (dataList?.get(adapterPosition)?.sectionTitle.isNullOrEmpty()) {
                binding.tvSectionTitle.visibility = View.GONE
            } else {
                binding.tvSectionTitle.visibility = View.VISIBLE
                binding.tvSectionTitle.text = dataList?.get(adapterPosition)?.sectionTitle
                dataList?.get(adapterPosition)?.sectionBgColor?.let {
                    // The background colour is applied to the whole lyExclusiveOffer container,
                    // not just the title view.
                    binding.lyExclusiveOffer.setBackgroundColor(
                        ConstantFunctions.parseColor(it))
                }
                dataList?.get(adapterPosition)?.sectionTitleColor?.let {
                    binding.tvSectionTitle.setTextColor(
                        ConstantFunctions.parseColor(it))
                }

            }
        }
    }
}
