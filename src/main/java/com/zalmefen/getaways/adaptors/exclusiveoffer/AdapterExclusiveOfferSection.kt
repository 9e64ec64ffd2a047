/*
 * Shows the hotels of one listing section as a RecyclerView, where each entry becomes either a
 * "more" tile or a hotel card depending on its showExclusiveOffer flag. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * dispatches on the holder class. A "more" tile opens the hotel sub-listing screen with the tile's
 * own title and API params. A hotel card first logs an analytics click, then opens one of two
 * hotel detail screens chosen by the item's isHww flag, always passing the adapter's screenTitle.
 */
package com.zalmefen.getaways.adaptors.exclusiveoffer

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelSubListing
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemHotelListingExclusiveOfferGtaV2Binding
import com.zalmefen.getaways.databinding.ItemHotelListingExclusiveOfferMoreItemGtaV2Binding
import com.zalmefen.getaways.models.HotelsOutletListingItem
import com.zalmefen.getaways.models.SectionListItem

import org.json.JSONObject

class AdapterExclusiveOfferSection(
        val activityContext: AppCompatActivity,
        val screenTitle: String?,
        private val listData: HotelsOutletListingItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The two view type values only need to differ from each other, since onCreateViewHolder
     * treats every type other than ITEM_TYPE_HOTEL as the "more" tile.
     */
    private val ITEM_TYPE_MORE = 11
    private val ITEM_TYPE_HOTEL = 22

    /**
     * Sends a CLICK_AD_BANNER event for the DESTINATION screen, carrying the tapped item's hotelId
     * under "entity_id".
     */
    private fun logAnalyticsEvent(item: SectionListItem?) {
        val obj = JSONObject()
        obj.put("entity_id", item?.hotelId)
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier,
                EnumAnalyticsEvents.CLICK_AD_BANNER.identifier, obj, true)
    }

    override fun getItemCount(): Int {
        // Yields 0 when either the listing or its section list is null.
        return listData?.sectionList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only an explicit true counts: a showExclusiveOffer of false or null, or a null item,
        // gives ITEM_TYPE_HOTEL.
        if (listData?.sectionList?.get(position)?.showExclusiveOffer == true) return ITEM_TYPE_MORE
        return ITEM_TYPE_HOTEL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class, which onCreateViewHolder ties to the view type, so each
        // holder's bind can cast its binding to its own generated class.
        when (holder) {
            is VHExclusiveOffer -> {
                holder.bind(listData?.sectionList?.get(position))
            }
            is VHExclusiveOfferMoreItem -> {
                holder.bind(listData?.sectionList?.get(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding: ViewDataBinding? = null

        when (viewType) {
            ITEM_TYPE_HOTEL -> {
                binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_hotel_listing_exclusive_offer_gta_v_2,
                        parent,
                        false
                )
                return VHExclusiveOffer(binding)
            }

            else -> {
                binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_hotel_listing_exclusive_offer_more_item_gta_v_2,
                        parent,
                        false
                )
                return VHExclusiveOfferMoreItem(binding)
            }
        }
    }

    inner class VHExclusiveOfferMoreItem(
            val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept from bind because the click listener is attached once in init and must read
         * whichever item the holder currently shows.
         */
        var sectionItem: SectionListItem? = null

        init {
            binding.root.setOnClickListener {
                // If the holder is tapped before any bind, sectionItem is still null and null
                // title and params are passed.
                ActivityGetAwaysHotelSubListing.launchActivity(
                        activityContext,
                        sectionItem?.screenTitle,
                        sectionItem?.apiParams,
                    90
                )
            }
        }

        fun bind(model: SectionListItem?) {
            (binding as ItemHotelListingExclusiveOfferMoreItemGtaV2Binding).section = model
            sectionItem = model
            // Applies the new section at once instead of on the next frame, so a recycled row does
            // not briefly show the previous item.
            binding.executePendingBindings()
        }
    }

    inner class VHExclusiveOffer(
            val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Reassigned on every click, so each tap builds a fresh intent.
         */
        lateinit var intent: Intent

        init {
            binding.root.setOnClickListener {
                // The item is looked up by adapterPosition at tap time instead of being stored at
                // bind.
                val model = listData?.sectionList?.get(adapterPosition)
                logAnalyticsEvent(model)
                // Example: an item with isHww true opens the ENT detail screen with hotel,
                // merchant and outlet ids plus apiParams, while isHww false or a null item opens
                // the plain detail screen with only "hotelID".
                if (model != null && model.isHww) {
                    intent = Intent(activityContext, ActivityGetAwaysENTHotelDetail::class.java)
                    intent.putExtra("hotel_id", model.hotelId)
                    intent.putExtra("merchant_id", model.merchantId)
                    intent.putExtra("outlet_id", model.outletId?.toInt())
                    intent.putExtra("apiParams", model.apiParams)
                } else {
                    intent = Intent(activityContext, ActivityGetAwaysHotelDetail::class.java)
                    intent.putExtra("hotelID", model?.hotelId)
                }
                // Added after the branch so both detail screens receive the title.
                intent.putExtra("title", screenTitle)
                activityContext.startActivity(intent)
            }
        }

        fun bind(model: SectionListItem?) {
            (binding as ItemHotelListingExclusiveOfferGtaV2Binding).section = model
            // The offer banner is hidden when offerBannerText is null or empty.
            binding.tvOfferOff.isVisible = !model?.offerBannerText.isNullOrEmpty()
            binding.executePendingBindings()
        }
    }

}
