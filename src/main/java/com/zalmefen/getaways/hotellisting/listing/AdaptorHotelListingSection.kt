/*
 * Shows one section of a hotel listing as a RecyclerView list. Every row takes its view type from
 * the section identifier, not from its position: hotel sections get a data-bound hotel row and all
 * other sections get a blank row. Each hotel row keeps the item from its last bind, and the click
 * listeners set up once in init read that item. A tap opens one of two detail screens depending on
 * isHww, and tapping the price of an isHww hotel opens the inquiry form. Hotel and price taps also
 * log analytics events.
 */
package com.zalmefen.getaways.hotellisting.listing

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemHotelListingGtaV2Binding
import com.zalmefen.getaways.models.SectionListItem
import org.json.JSONObject

class AdaptorHotelListingSection(val activityContext : AppCompatActivity, val sectionListItem: List<SectionListItem>?, val sectionIdentifier : String?) :
    RecyclerView.Adapter<BaseViewHolder<SectionListItem>>() {
    private val ITEM_TYPE_EMPTY = 101
    private val ITEM_TYPE_HOTEL = 121

    // Stable ids are always enabled, whatever the caller asks for
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int = sectionListItem?.size ?: 0

    override fun getItemId(position: Int): Long {
        // The id is the item's hotelId. A null list or a missing hotelId gives 0, so every row
        // without a hotelId reports the same id.
        return sectionListItem?.let { it[position]?.hotelId?.toLong() } ?: 0L
    }

    /**
     * The position is ignored, so all rows in one adapter share a type. For example,
     * "search_results" gives 121 (hotel) and any other identifier, or null, gives 101 (empty).
     */
    override fun getItemViewType(position: Int): Int {
        sectionIdentifier?.let { id ->
            return when (id) {
                "search_similar_results","search_results" -> ITEM_TYPE_HOTEL
                else ->  ITEM_TYPE_EMPTY
            }
        } ?: run {
            return ITEM_TYPE_EMPTY
        }
    }



    override fun onBindViewHolder(holder: BaseViewHolder<SectionListItem>, position: Int) {
        // A null list is passed through as a null item, but getItemCount is 0 in that case, so
        // this is not reached.
        holder.bind(sectionListItem?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SectionListItem> {
        val baseViewHolder: BaseViewHolder<SectionListItem>
        if (viewType == ITEM_TYPE_HOTEL) {
            val binding =  DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_hotel_listing_gta_v_2, parent, false)
            // The cast relies on this layout producing the ItemHotelListingGtaV2Binding class.
            baseViewHolder = SectionItemViewHolder(binding as ItemHotelListingGtaV2Binding)
        }
        else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_empty_viewholder_gta, parent, false)
            // Any type other than hotel gets the empty layout, whose bind does nothing.
            baseViewHolder = BaseEmptyViewHolder(binding)
        }
        return baseViewHolder
    }



    inner class BaseEmptyViewHolder(viewDataBinding: ViewDataBinding) : BaseViewHolder<SectionListItem>(viewDataBinding) {
        override fun bind(list: SectionListItem?) {}
    }

    inner class SectionItemViewHolder(val binding: ItemHotelListingGtaV2Binding) : BaseViewHolder<SectionListItem>(binding) {
        /**
         * The item is replaced on every bind, so listeners attached once in init act on whatever
         * item the recycled holder currently shows.
         */
        var sectionItem : SectionListItem? = null
        override fun bind(item: SectionListItem?) {
            this.sectionItem  = item
            binding.section = item
            binding.executePendingBindings()
        }

        init {
            binding.lyHotel.setOnClickListener {
                // Only true opens the ENT screen; false or null goes to the standard detail
                // screen.
                if (sectionItem?.isHww == true) {
                    startEntHotelDetail()

                } else {
                    startHotelDetailActivity()
                }
            }
            binding.tvPrice.setOnClickListener {
                // For items that are not isHww, a price tap does nothing.
                if (sectionItem?.isHww == true) {
                    startBookingInquiry()
                }
            }
        }

        private fun startBookingInquiry(){
            val intent = Intent(activityContext, ActivityGetAwaysENTHotelDetail::class.java)
            // Unlike startEntHotelDetail, these ids are put without 0 fallbacks.
            intent.putExtra("merchant_id",sectionItem?.merchantId)
            intent.putExtra("outlet_id",sectionItem?.outletId)
            intent.putExtra("hotel_id",sectionItem?.hotelId)
            intent.putExtra("apiParams",sectionItem?.apiParams)
            intent.putExtra("is_open_inquiry_form",true)
            activityContext.startActivity(intent)
            // This event carries no hotel payload, because logAnalyticsEvent is not called here.
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier, EnumAnalyticsEvents.CLICK_INQUIRE_RATES.identifier,true)
        }
        fun startEntHotelDetail() {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while an update is pending, so the
            // fallback search_position would then be 0.
            logAnalyticsEvent(adapterPosition)
            val intent = Intent(activityContext, ActivityGetAwaysENTHotelDetail::class.java)
            intent.putExtra("merchant_id",sectionItem?.merchantId ?: 0L)
            intent.putExtra("hotel_id",sectionItem?.hotelId ?: 0)
            intent.putExtra("outlet_id",sectionItem?.outletId ?: 0L)
            intent.putExtra("apiParams",sectionItem?.apiParams)
            activityContext.startActivity(intent)
        }


        private fun startHotelDetailActivity() {
            logAnalyticsEvent(adapterPosition)
            val intent = Intent(activityContext, ActivityGetAwaysHotelDetail::class.java)

            // This screen reads the key "hotelID", while the ENT screen uses "hotel_id". It is
            // started for a result with request code 90, which the host activity receives.
            intent.putExtra("hotelID", sectionItem?.hotelId ?: 0)
            intent.putExtra("apiParams", sectionItem?.apiParams)
            activityContext.startActivityForResult(intent, 90)

        }
        private fun logAnalyticsEvent(position: Int) {
            val jsonObject = JSONObject()
            jsonObject.put("hotel_id",sectionItem?.hotelId)
            // A non-empty search_position on the item wins. Otherwise the 1-based row index is
            // used, so the row at position 2 logs 3.
            if (!TextUtils.isEmpty(sectionItem?.search_position)){
                jsonObject.put("search_position",sectionItem?.search_position)
            }else{
                jsonObject.put("search_position",position+1)
            }
            jsonObject.put("soure_type",sectionItem?.analytics_source_type)
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier, EnumAnalyticsEvents.CLICK_HOTEL.identifier,jsonObject,true)
        }

    }
}
