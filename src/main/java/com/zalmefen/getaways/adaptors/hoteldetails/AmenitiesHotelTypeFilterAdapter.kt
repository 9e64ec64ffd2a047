/*
 * Shows filter options as selectable chips in a RecyclerView, limited to the first visible_filters
 * entries plus one trailing slot when more options exist. setDataList must be called to load
 * options; the adapter copies them into its own list but keeps the caller's localSelectedFilters
 * list and edits it directly. Tapping a chip flips the option's is_selected flag and adds it to or
 * removes it from that shared list. Tapping the trailing slot opens DialogSubFilters with every
 * option, and the dialog calls back through refreshFilterListeners to redraw all rows.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.dialoges.DialogSubFilters
import com.zalmefen.getaways.enums.SubFilterEnums
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.ConstantFunctions

import java.util.Locale

class AmenitiesHotelTypeFilterAdapter(var context: Context) : RecyclerView.Adapter<AmenitiesHotelTypeFilterAdapter.AmenitiesViewHolder>(),
    DialogSubFilters.RefreshFilterListener {

    private var options: ArrayList<Option>? = ArrayList()
    private var layoutInflater: LayoutInflater? = LayoutInflater.from(context)
    private var localSelectedFilters: ArrayList<Any>? = ArrayList()
    /**
     * Number of options shown as chips before the trailing slot; it is also that slot's adapter
     * position.
     */
    private var visible_filters: Int? = 0
    /**
     * Selection state keyed by adapter position, rewritten on every bind and read by the click
     * handler to choose between deselecting and selecting.
     */
    private val selectedItems = SparseBooleanArray()
    private var filterSection: FilterSection? = null

    // One extra slot after the visible filters holds the "show more" entry
    override fun getItemCount(): Int {
        // With 3 options and visible_filters 4, this returns 3 and no trailing slot appears; with
        // 10 options it returns 5.
        return if (options!!.size > visible_filters!!)
            visible_filters!! + 1
        else
            options!!.size
    }

    /**
     * Rebinds every row, so each row's chip state is reread from the options' is_selected flags.
     */
    override fun refreshFilterListeners() {
        notifyDataSetChanged()
    }

    fun setDataList(localSelectedFilters: java.util.ArrayList<Any>?, dataList: java.util.ArrayList<Option>?,
                    visible_filters: Int?, filterSection: FilterSection?) {
        this.localSelectedFilters = localSelectedFilters
        this.visible_filters = visible_filters
        this.filterSection = filterSection
        // Clearing and refilling keeps the adapter's own list object, which is also the list
        // handed to the dialog.
        options?.clear()
        dataList?.let { options?.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AmenitiesViewHolder, position: Int) {
        // Holders are recycled, so a holder last used for the trailing slot would keep its chip
        // hidden unless every view is reset here.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_flex).visibility = View.VISIBLE
        holder.itemView.findViewById<View>(R.id.next_layout).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.layoutSelectedCount).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_option).visibility = View.GONE

        val option = options!![position]
        // Only the trailing slot takes this path. With 10 options and visible_filters 4, slot 4
        // counts selected options among indexes 4 to 9; with 2 selected it shows a count badge of
        // 2, otherwise the show-more image.
        if (options?.size!! > visible_filters!!) {
            if (position == visible_filters) {
                val extraSelectedItems = options?.subList(visible_filters!!, options?.size!!)
                        ?.filter { it.is_selected }?.size
                if ((extraSelectedItems ?: 0) > 0) {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_flex).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.layoutSelectedCount).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvSubFilterCount).text = String.format(
                        Locale.ENGLISH, context.resources.getString(R.string.sub_filter_count),
                        extraSelectedItems
                    )
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_flex).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.next_layout).visibility = View.VISIBLE
                    ConstantFunctions.loadImg(context,
                        Configuration.getConfig()?.modelConfigurationUiConfig?.filterShowMoreOptionImageUrl,
                        holder.itemView.findViewById(R.id.ivShowMoreOption)
                    )
                }
            }
        }

        // The name and selection are still written on the trailing slot, but its chip view stays
        // hidden there.
        holder.itemView.findViewById<TextView>(R.id.tv_amenities).text = option.name
        holder.itemView.findViewById<LinearLayout>(R.id.ll_flex).isSelected = option.is_selected

        selectedItems.put(position, option.is_selected)
        // The icon stays hidden unless the URL for the current state is non-empty.
        if (option.is_selected) {
            if (!TextUtils.isEmpty(option.image_url_selected)) {
                holder.itemView.findViewById<ImageView>(R.id.iv_option).visibility = View.VISIBLE
                ConstantFunctions.loadImg(context, option.image_url_selected, holder.itemView.findViewById(R.id.iv_option))
            }
        } else {
            if (!TextUtils.isEmpty(option.image_url)) {
                holder.itemView.findViewById<ImageView>(R.id.iv_option).visibility = View.VISIBLE
                ConstantFunctions.loadImg(context, option.image_url, holder.itemView.findViewById(R.id.iv_option))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenitiesViewHolder {
        // Rows use the layout whose three views are wired in AmenitiesViewHolder.init.
        return AmenitiesViewHolder(layoutInflater!!.inflate(R.layout.flex_item_gta, parent, false))
    }

    inner class AmenitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.findViewById<LinearLayout>(R.id.ll_flex).setOnClickListener(this)
            itemView.findViewById<View>(R.id.next_layout).setOnClickListener(this)
            itemView.findViewById<View>(R.id.layoutSelectedCount).setOnClickListener(this)
        }

        private fun showSubFilterDialog() {
            // Passes the full option list, not only the visible ones, with this adapter as the
            // refresh listener so the list can be redrawn afterwards.
            DialogSubFilters(
                context,
                options!!,
                this@AmenitiesHotelTypeFilterAdapter,
                SubFilterEnums.AMENITIES_FILTER.intIdentifier,
                localSelectedFilters, filterSection
            )
        }

        override fun onClick(v: View?) {
            if (v?.id == R.id.next_layout) {
                showSubFilterDialog()
            } else if (v?.id == R.id.layoutSelectedCount) {
                showSubFilterDialog()
            } else if (v?.id == R.id.ll_flex && adapterPosition != RecyclerView.NO_POSITION) {
                // The flag written by the last bind decides the branch: true deselects, false
                // selects.
                if (selectedItems.get(adapterPosition, true)) {
                    selectedItems.delete(adapterPosition)
                    v.isSelected = false
                    options!![adapterPosition].is_selected = false
                    // Rebinding this row also switches its icon between image_url_selected and
                    // image_url.
                    notifyItemChanged(adapterPosition)
                    // Because forEachIndexed is inline, return leaves onClick after removing the
                    // first Option with a matching uid, so the list is never iterated again after
                    // it changes.
                    localSelectedFilters!!.forEachIndexed { index, filterModel ->
                        if (filterModel is Option && filterModel.uid == options!![adapterPosition].uid) {
                            localSelectedFilters!!.removeAt(index)
                            return
                        }
                    }
                } else {
                    selectedItems.put(adapterPosition, true)
                    v.isSelected = true
                    options!![adapterPosition].is_selected = true
                    // Adds the adapter's own Option object to the shared list, so later changes to
                    // is_selected are visible through both lists.
                    localSelectedFilters?.add(options!![adapterPosition])
                    notifyItemChanged(adapterPosition)
                }
            }
        }
    }
}
