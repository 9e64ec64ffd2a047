/*
 * Shows a list of room options in a RecyclerView, giving every row one of two data-binding layouts
 * chosen by the isBestOffer flag. setData replaces the shared list and forces a full rebind.
 * onCreateViewHolder inflates the layout for the view type, and the inner holder reads the
 * adapter's list to set the divider and counter visibility on each row. The holder picks its
 * behaviour from the binding's concrete class, so a new layout needs a matching branch in bind.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.databinding.ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomOptionsGtaBinding
import com.zalmefen.getaways.models.hoteldetails.RoomOption

class AdaptorHotelDetailsRoomsOptions(var context: Context?, var isBestOffer: Boolean = false) :
    RecyclerView.Adapter<BaseViewHolder<RoomOption>>() {
    /**
     * Backs every count and bind; the inner holder also reads it directly.
     */
    private var dataList: ArrayList<RoomOption>? = ArrayList()

    private val ITEM_ROOM_OPTION = 100
    private val ITEM_BEST_OFFER_OPTION = 101

    override fun getItemCount(): Int {
        return dataList?.size?: 0
    }

    /**
     * Position is ignored, so all rows share one layout, decided by isBestOffer at the time of the
     * call.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isBestOffer) ITEM_BEST_OFFER_OPTION else ITEM_ROOM_OPTION
    }

    /**
     * A null list leaves the adapter empty. A full notify is needed because each row's divider and
     * counter depend on the list size, not just on its own item.
     */
    fun setData(dataListLoaded: List<RoomOption>?, emptyView: Boolean?) {

        this.dataList?.clear()
        if (dataListLoaded != null)
            this.dataList?.addAll(dataListLoaded)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RoomOption>, position: Int) {
        // getOrNull hands bind a null model rather than throwing when the position is past the
        // list end.
        holder.bind(dataList?.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RoomOption> {
        // Both branches build the same holder class; only the inflated binding differs.
        val viewHolder: ViewHolderRecentHotelRoomsOptions
        if (viewType == ITEM_BEST_OFFER_OPTION) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_ent_hotel_detail_room_options_exclusive_offer_gta,
                parent,
                false
            )

            viewHolder = ViewHolderRecentHotelRoomsOptions(binding)

        } else {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_hotel_detail_room_options_gta,
                parent,
                false
            )

            viewHolder = ViewHolderRecentHotelRoomsOptions(binding)
        }
        return viewHolder
    }

    inner class ViewHolderRecentHotelRoomsOptions(binding: ViewDataBinding) :
        BaseViewHolder<RoomOption>(binding) {
        val binding: ViewDataBinding = binding

        override fun bind(model: RoomOption?) {
            // With 3 options, the row at adapterPosition 2 hides its divider (3 == 2 + 1), and all
            // three show the counter because the size is not 1.
            if (binding is ItemHotelDetailRoomOptionsGtaBinding) {
                (this.binding as ItemHotelDetailRoomOptionsGtaBinding).roomOption = model

                // No divider after the last option
                if (dataList != null && dataList!!.size == adapterPosition + 1) {
                    (this.binding as ItemHotelDetailRoomOptionsGtaBinding).dividerInfo.setVisibility(
                        View.GONE
                    )
                } else {
                    (this.binding as ItemHotelDetailRoomOptionsGtaBinding).dividerInfo.setVisibility(
                        View.VISIBLE
                    )
                }

                // The counter is only shown when there is more than one option
                if (dataList != null && dataList!!.size == 1) {
                    (this.binding as ItemHotelDetailRoomOptionsGtaBinding).tvRoomsOptionsCounter.setVisibility(
                        View.GONE
                    )
                } else {
                    (this.binding as ItemHotelDetailRoomOptionsGtaBinding).tvRoomsOptionsCounter.setVisibility(
                        View.VISIBLE
                    )
                }
            }  else if (binding is ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding) {
                (this.binding as ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding).roomOption =
                    model
            }
            // Applies the new model to the views now rather than on the next frame, so recycled
            // rows don't briefly show old data.
            binding.executePendingBindings()
        }
    }
}
