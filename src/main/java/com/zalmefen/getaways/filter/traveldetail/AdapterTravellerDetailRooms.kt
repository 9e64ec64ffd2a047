/*
 * Binds each option of one room to a single text row, title then chosen count. setRoomData swaps
 * the whole list and redraws it, so the rows always mirror the last list given.
 */
package com.zalmefen.getaways.filter.traveldetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemTvWrapGtaBinding
import com.zalmefen.getaways.models.ModelBokingDetailConfig

/**
 * The options of one room row in AdapterTravellerDetail (adults, children), one line each with
 * its title and chosen count.
 */
class AdapterTravellerDetailRooms(
    private var activity: AppCompatActivity,
    private var roomOptions: ArrayList<ModelBokingDetailConfig>
) : RecyclerView.Adapter<AdapterTravellerDetailRooms.RoomOptionViewHolder>() {

    /**
     * Replaces the list reference and redraws every row.
     */
    fun setRoomData(options: ArrayList<ModelBokingDetailConfig>) {
        // Only the reference is kept, not a copy, so later changes the caller makes to this list
        // show here at the next redraw.
        roomOptions = options
        // The whole list may differ, so every row is rebound rather than reporting single inserts
        // or moves.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = roomOptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomOptionViewHolder {
        val binding: ItemTvWrapGtaBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_tv_wrap_gta, parent, false)
        return RoomOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomOptionViewHolder, position: Int) {
        val option = roomOptions[position]
        // A null title becomes an empty string, so that row starts with a space. For example,
        // "Adults" with count 2 reads "Adults 2", and a null title with 2 reads " 2".
        holder.binding.tvTitle.text = "${option.sectionTitle ?: ""} ${option.selectedItemCount}"
    }

    inner class RoomOptionViewHolder(val binding: ItemTvWrapGtaBinding) : RecyclerView.ViewHolder(binding.root)
}
