/*
 * Lists the child age choices held in the shared Configuration.config, reading the childAgeList of
 * the option at index 1 of the first room each time it needs a count or an item, so the adapter
 * keeps no list of its own. Each row shows the item's title, and a tap hands the row's position
 * and item to the TravelDropDownMenuListener set through setTravelListener.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemTvWrapGtaBinding
import com.zalmefen.getaways.models.ModelBookingDataSource
import com.zalmefen.getaways.models.configurationdata.Configuration

class TravelDetailChildAgeAdapter(
        var context: Context?
) : RecyclerView.Adapter<TravelDetailChildAgeAdapter.CurrencyViewHolder>() {
    /**
     * Being lateinit, this must be set through setTravelListener before any row is tapped, or the
     * click handler throws UninitializedPropertyAccessException.
     */
    lateinit var listener: TravelDropDownMenuListener
    fun setTravelListener(categorySelectedListener: TravelDropDownMenuListener) {
        listener = categorySelectedListener
    }

    override fun getItemCount(): Int {
        // Yields 0 whenever the config, rooms, first room, options or age list is null, so the
        // list stays empty until configuration is present.
        return Configuration.config?.rooms?.getOrNull(0)?.options?.get(1)?.childAgeList?.size ?: 0
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        holder.bind(Configuration.config?.rooms?.getOrNull(0)?.options?.get(1)?.childAgeList?.get(position))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): CurrencyViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding: ItemTvWrapGtaBinding = DataBindingUtil.inflate(inflater, R.layout.item_tv_wrap_gta, viewGroup, false)
        return CurrencyViewHolder(binding)
    }

    inner class CurrencyViewHolder(var binding: ItemTvWrapGtaBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // adapterPosition is read at tap time, so the reported index and item match the
                // row's current place in the list rather than the position it was first bound at.
                listener.onAgeClicked(adapterPosition, Configuration.config?.rooms?.getOrNull(0)?.options?.get(1)?.childAgeList?.get(adapterPosition))
            }
        }

        fun bind(childAge: ModelBookingDataSource?) {
            // A null item leaves the title empty.
            binding.tvTitle.text = childAge?.title

        }

    }

    interface TravelDropDownMenuListener {
        fun onAgeClicked(position: Int, currency: ModelBookingDataSource?)
    }

}
