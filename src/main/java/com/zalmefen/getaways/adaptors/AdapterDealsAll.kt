/*
 * Keeps its own growing list of special offers and binds each one to an item_all_deals_gta row
 * through data binding. Every row is handed the same listener, and new offers are appended through
 * addDeals.
 */
package com.zalmefen.getaways.adaptors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemAllDealsGtaBinding
import com.zalmefen.getaways.models.deals.SpecialOffersSection

/**
 * The rows of all deals: one item_all_deals_gta per special offer; a tap on a row is handed to
 * the listener with its offer.
 */
class AdapterDealsAll(private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<AdapterDealsAll.DealViewHolder>() {

    /**
     * Public and mutable; changes made to it directly, rather than through addDeals, are not
     * announced to the RecyclerView.
     */
    val dealsList = ArrayList<SpecialOffersSection>()

    fun addDeals(deals: List<SpecialOffersSection>) {
        val start = dealsList.size
        dealsList.addAll(deals)
        // Announces only the new rows: with 10 held and 5 added, positions 10 to 14 are inserted;
        // an empty list announces a range of zero.
        notifyItemRangeInserted(start, deals.size)
    }

    override fun getItemCount(): Int = dealsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        val binding: ItemAllDealsGtaBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_all_deals_gta, parent, false
        )
        return DealViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        holder.binding.itemXml = dealsList[position]
        holder.binding.onItemClickListener = onItemClickListener
        // Bound at once rather than on the next frame, so a recycled row holds this offer before
        // it is measured and drawn.
        holder.binding.executePendingBindings()
    }

    interface OnItemClickListener {
        fun onItemClicked(specialOffersSection: SpecialOffersSection?)
    }

    class DealViewHolder(val binding: ItemAllDealsGtaBinding) : RecyclerView.ViewHolder(binding.root)
}
