/*
 * Shows hotel cards on the map screen and opens a detail screen when a card is tapped. setData and
 * clearData replace the adapter's own copy of the items and redraw all rows, and onBindViewHolder
 * hands each SectionListItem to the holder's data binding. The click handlers look the item up
 * again by the holder's current adapter position. Items whose isHww is true open
 * ActivityGetAwaysENTHotelDetail, and the others open ActivityGetAwaysHotelDetail. A card tap also
 * logs a CLICK_HOTEL analytics event.
 */
package com.zalmefen.getaways.hotellisting.googlemap

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemMapGtaBinding
import com.zalmefen.getaways.models.SectionListItem
import org.json.JSONObject

/**
 * Must be an Activity rather than any Context, because it starts the detail screens and
 * startActivityForResult is called on it.
 */
class AdapterHotelMapListing(val activityContext: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var sectionListItem: ArrayList<SectionListItem> = ArrayList<SectionListItem>()


    private var binding: ItemMapGtaBinding? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemMapGtaBinding =
            DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_map_gta, viewGroup, false)
        return MapItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sectionListItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only ever creates MapItemViewHolder, so this cast cannot fail.
        val mapItemViewholder: MapItemViewHolder = holder as MapItemViewHolder
        val listItem: SectionListItem = sectionListItem[position]
        mapItemViewholder.bind(listItem)
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter until setData runs again.
     */
    fun setData(list: List<SectionListItem>) {
        sectionListItem.clear()
        sectionListItem.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData(){
        sectionListItem.clear()
        notifyDataSetChanged()
    }

    inner class MapItemViewHolder(val binding: ItemMapGtaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(section: SectionListItem) {
            binding.section = section
            binding.executePendingBindings()
        }

        init {
            binding.cvRoot.setOnClickListener {
                // getOrNull returns null for position -1 or a stale index. A missing item counts
                // as non-HWW, so the standard detail screen still opens, with hotelID 0 and null
                // apiParams.
                if (sectionListItem.getOrNull(adapterPosition)?.isHww == true){
                    startEntHotelDetail(false)
                }else{
                    val intent = Intent(activityContext, ActivityGetAwaysHotelDetail::class.java)
                    intent.putExtra("hotelID", sectionListItem.getOrNull(adapterPosition)?.hotelId?:0)
                    intent.putExtra("apiParams", sectionListItem.getOrNull(adapterPosition)?.apiParams)
                    // Started for a result with request code 90, which reaches the hosting
                    // activity. The HWW path uses a plain startActivity instead.
                    activityContext.startActivityForResult(intent, 90)
                }

                // Runs after either navigation branch, using the position at the time of the tap.
                send_log_event(adapterPosition)

            }

            // A price tap only acts on HWW items, where it opens the same screen with the
            // inquiry-form flag set. For other items the tap does nothing here.
            binding.tvPrice.setOnClickListener {
                if (sectionListItem.getOrNull(adapterPosition)?.isHww == true){
                    startEntHotelDetail(true)
                }
            }
        }

        // Logs the hotel click on the map view; falls back to the 1-based list position when no search position is set
        private fun send_log_event(position: Int) {
            var mJsonObject = JSONObject()
            val mObj = sectionListItem.getOrNull(position)
            val search_position = mObj?.search_position
            mJsonObject.put("hotel_id", mObj?.hotelId)
            // For example, an item at adapter position 2 whose search_position is null or empty is
            // logged with 3.
            if ((search_position != null) && (search_position.length > 0)) {
                mJsonObject.put("search_position", mObj?.search_position)
            } else {
                mJsonObject.put("search_position", position + 1)
            }

            mJsonObject.put("soure_type", mObj?.analytics_source_type)
            AnalyticsEventJsonHandler.logEvent(
                EnumAnalyticsScreens.MAP_VIEW.identifier,
                EnumAnalyticsEvents.CLICK_HOTEL.identifier, mJsonObject, true
            )

        }

        /**
         * isInquiry is passed as is_open_inquiry_form. The ids use snake_case keys here, unlike
         * the hotelID key sent to the other detail screen.
         */
        private fun startEntHotelDetail(isInquiry: Boolean) {
            val intent = Intent(activityContext, ActivityGetAwaysENTHotelDetail::class.java)
            intent.putExtra("merchant_id", sectionListItem.getOrNull(adapterPosition)?.merchantId)
            intent.putExtra("outlet_id", sectionListItem.getOrNull(adapterPosition)?.outletId)
            intent.putExtra("hotel_id", sectionListItem.getOrNull(adapterPosition)?.hotelId)
            intent.putExtra("apiParams", sectionListItem.getOrNull(adapterPosition)?.apiParams)
            intent.putExtra("is_open_inquiry_form", isInquiry)
            activityContext.startActivity(intent)
        }

    }
}
