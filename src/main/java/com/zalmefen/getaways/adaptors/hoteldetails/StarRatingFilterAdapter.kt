/*
 * Shows star-rating filter options as a list and lets the user toggle each one by tapping.
 * setDataList replaces the options and adopts the caller's selection list itself, so taps add or
 * remove Option entries directly in that shared list. onBindViewHolder draws each row from its
 * option's is_selected flag and copies that flag into selectedItems. onClick reads selectedItems
 * to decide whether a tap selects or deselects, then rebinds the row.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.ConstantFunctions

// Adapter class to show  star rating options to user
class StarRatingFilterAdapter(var context: Context) :
    RecyclerView.Adapter<StarRatingFilterAdapter.StarRatingViewHolder>() {
    private var options: ArrayList<Option> = ArrayList()
    /**
     * Holds the caller's list, not a copy, so changes made on tap are visible to the caller; items
     * that are not Option are ignored when removing.
     */
    private var localSelectedFilter: ArrayList<Any> = ArrayList()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    fun setDataList(localSelectedFilters: ArrayList<Any>, dataList: ArrayList<Option>?) {
        this.localSelectedFilter = localSelectedFilters
        this.options.clear()
        // A null dataList leaves the adapter with no rows.
        dataList?.let { this.options.addAll(it) }
        notifyDataSetChanged()
    }

    inner class StarRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        // Toggles the selection of the clicked option and keeps the selected filters in sync
        override fun onClick(view: View?) {
            val position = adapterPosition
            // NO_POSITION means the row has no current adapter position, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return
            // A position missing from selectedItems reads as false, so it is treated as
            // unselected.
            if (selectedItems[position, false]) {
                selectedItems.delete(position)
                view!!.isSelected = false
                options[adapterPosition].is_selected=false
                notifyItemChanged(position)

                // Matches the entry to drop by uid, not by identity, and stops after the first
                // match, so the list is never iterated after being modified.
                for (item in localSelectedFilter) {
                    if (item is Option) {
                        if (options[position].uid==item.uid) {
                            localSelectedFilter.remove(item)
                            break
                        }
                    }
                }
            } else {
                selectedItems.put(position, true)
                view!!.isSelected = true

                options[adapterPosition].is_selected=true
                localSelectedFilter.add(options[position])

                notifyItemChanged(position)
            }

        }
    }

    // For indicating type of star rating user has selected
    private val selectedItems = SparseBooleanArray()

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: StarRatingViewHolder, position: Int) {
        val option = options[position]
        holder.itemView.findViewById<TextView>(R.id.tvStarRating).text = option.name

        // Show the unselected star icon first, then switch it if the option is selected
        val imageURLUnselected = option.image_url
        ConstantFunctions.loadImg(context,imageURLUnselected,holder.itemView.findViewById<ImageView>(R.id.iv_option_star))
        holder.itemView.isSelected = option.is_selected
        // Updated on every bind, so onClick sees the option's current state, e.g. a row bound with
        // is_selected true becomes deselected on its next tap.
        selectedItems.put(position, option.is_selected)
        if (option.is_selected) {
            val imageURLSelected = option.image_url_selected
            ConstantFunctions.loadImg(context,imageURLSelected,holder.itemView.findViewById<ImageView>(R.id.iv_option_star))
        } else {
            ConstantFunctions.loadImg(context,imageURLUnselected,holder.itemView.findViewById<ImageView>(R.id.iv_option_star))
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, p1: Int) = StarRatingViewHolder(
        layoutInflater.inflate(R.layout.item_star_rating_gta, parent, false)
    )


}
