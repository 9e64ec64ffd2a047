/*
 * Shows hotel attribute filters as tappable titles that toggle on and off. A tap flips the item's
 * isSelected flag and logs an analytics event carrying its attributeId. It then passes every
 * selected item to OnAttributesSelected. Items enter through setData, which appends, and leave
 * only through clearData.
 */
package com.zalmefen.getaways.filter.hotelattribute

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemFilterTitleGtaBinding
import com.zalmefen.getaways.models.HotelsAttributesItem

import org.json.JSONObject

class AdapterHotelAttributeListing(
    val activityContext: AppCompatActivity,
    val onAttributesSelected: OnAttributesSelected
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Selection lives on the items' own isSelected flags, so it survives rebinding and stays
     * visible through getData.
     */
    private var listData = ArrayList<HotelsAttributesItem>()

    fun clearData() {
        listData.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list rather than a copy, so later setData or clearData calls change
     * what the caller holds.
     */
    fun getData(): List<HotelsAttributesItem> {
        return listData
    }

    override fun getItemCount(): Int {
        return listData.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        itemHolder.binding.attribute = listData[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemFilterTitleGtaBinding.inflate(
                LayoutInflater.from(activityContext),
                parent,
                false
            )
        )
    }

    /**
     * Appends rather than replaces: calling setData with 3 items twice, with no clearData between,
     * leaves 6 rows.
     */
    fun setData(listData: List<HotelsAttributesItem>) {
        this.listData.addAll(listData)
        notifyDataSetChanged()
    }


    /**
     * Declared inner so the click handler can reach the adapter's listData and call
     * notifyDataSetChanged.
     */
    inner class ItemViewHolder(val binding: ItemFilterTitleGtaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.title.setOnClickListener {
                onItemClick()
            }
        }

        private fun onItemClick() {

            val list = listData
            try {

                list[adapterPosition].isSelected = !list[adapterPosition].isSelected

                // Passes every selected item, not just the tapped one: with A and C selected,
                // tapping B sends A, B and C.
                val selectedItems = list.filter { it.isSelected }
                val attributeId = listData[adapterPosition].attributeId
                val obj = JSONObject()
                obj.put("filters_id", attributeId)
                AnalyticsEventJsonHandler.logEvent(
                    EnumAnalyticsScreens.DESTINATION.identifier,
                    EnumAnalyticsEvents.CLICK_TOP_FILTERS.identifier, obj, false
                )
                onAttributesSelected.applySelectedAttributes(selectedItems)
                // Refreshes every row so each binding picks up its item's changed isSelected flag.
                notifyDataSetChanged()
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    interface OnAttributesSelected {
        fun applySelectedAttributes(filters: List<HotelsAttributesItem>)
    }
}
