/*
 * Shows a list of day-validity entries for an offer, one text row per entry, with each row's
 * label, background and text colour taken from that entry's fields. Callers fill the backing list
 * through clearAllData and setData, and binding reads it by position.
 */
package com.zalmefen.connect.adaptors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.acgreatentertainer.R
import com.zalmefen.connect.common.EntertainerStaticMethods
import com.zalmefen.connect.models.DayValidity

class MerchantDetailOfferDaysValidityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is public, so writes from outside
     * change what gets bound.
     */
    var daysItems : ArrayList<DayValidity> = ArrayList()

    fun clearAllData(){
        daysItems.clear()
    }

    fun setData(items: ArrayList<DayValidity>) {
        // Appends rather than replaces, so two calls with two items each leave four entries; call
        // clearAllData first to replace the list.
        daysItems.addAll(items)
    }

    override fun getItemCount(): Int {
        return daysItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one holder type is ever created, so this check passes for every row.
        if (holder is ViewHolderDaysItem) {
            val model =daysItems[position]
            holder.tvTitle.text = model.title
            holder.tvTitle.setBackgroundColor(EntertainerStaticMethods.getParsedColor(model.dayBackgroundColor))
            holder.tvTitle.setTextColor(EntertainerStaticMethods.getParsedColor(model.dayTextColor))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_offer_valid_days, parent, false)
        return ViewHolderDaysItem(rootView)
    }


    inner class ViewHolderDaysItem(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        val tvTitle = rootView.findViewById(R.id.tvDayName) as TextView
    }
}
