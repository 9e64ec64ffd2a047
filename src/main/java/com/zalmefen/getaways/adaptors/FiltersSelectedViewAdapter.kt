/*
 * Shows the filter options a user has selected and lets each one be cleared with its remove icon.
 * Only rows whose option is selected and has a non-empty name are visible. Tapping remove does
 * four things: it unselects the option, passes it to RefreshAdapterSubFilter.RefreshAdapter, drops
 * the entry with the same uid from localSelectedFilters, and removes the row from the adapter's
 * own list. Constructor arguments reach the fields through the init block at the end of the class.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.interfaces.RefreshAdapterSubFilter
import com.zalmefen.getaways.models.filters.Option

class FiltersSelectedViewAdapter(context: Context?, subFiltersList: ArrayList<Option>?, private var refreshAdapterSubFilter: RefreshAdapterSubFilter, enum: Int, private var localSelectedFilters: ArrayList<Any>?) : RecyclerView.Adapter<FiltersSelectedViewAdapter.SelectedViewHolder>() {

    var context: Context? = null
    private var layoutInflater: LayoutInflater? = null
    var subFiltersSelectedList: ArrayList<Option>? = null
    var enum = 0

    /**
     * Stores the caller's list reference without copying it. A later removal assigns a new
     * filtered list, so the caller's list keeps its length, though its options' is_selected flags
     * change.
     */
    fun setDataList(dataList: ArrayList<Option>?, visible_filters: Int? = 0) {
        this.subFiltersSelectedList = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Needs a list from the constructor or setDataList; a null list throws here.
        return subFiltersSelectedList!!.size
    }

    override fun onBindViewHolder(holder: SelectedViewHolder, position: Int) {
        val subFiltersModel = subFiltersSelectedList!![position]
        // Rows whose option is not selected are hidden, so a recycled view does not keep an
        // earlier row's text and visibility.
        if (subFiltersModel.is_selected) {

            if (!TextUtils.isEmpty(subFiltersModel.name)) {
                holder.tvSelectedName!!.text = subFiltersModel.name
                holder.tvRemove!!.tag = position
                holder.rlParentView!!.visibility = View.VISIBLE
            } else {
                // A selected option with an empty name is also hidden.
                holder.rlParentView!!.visibility = View.GONE
            }
        } else {
            holder.rlParentView!!.visibility = View.GONE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): SelectedViewHolder {
        val view = layoutInflater!!.inflate(R.layout.item_filter_selected_gta, parent, false)
        return SelectedViewHolder(view)
    }

    inner class SelectedViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var tvRemove: ImageView?
        var tvSelectedName: TextView?
        var rlParentView: View?

        init {
            rlParentView = view
            tvRemove = view.findViewById<View>(R.id.tv_filter_remove) as ImageView
            tvSelectedName = view.findViewById<View>(R.id.tv_filter_selected) as TextView
            // Only the remove icon is wired up, so a tap elsewhere on the row does nothing.
            tvRemove!!.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.tv_filter_remove -> {
                    // When the row is already gone, adapterPosition is RecyclerView.NO_POSITION
                    // (-1). getOrNull returns null for it, so a second tap during the removal
                    // animation does nothing.
                    subFiltersSelectedList?.getOrNull(adapterPosition)?.apply {
                        is_selected = false
                        refreshAdapterSubFilter.RefreshAdapter(this)
                        // Matches by uid rather than by identity, so a different Option instance
                        // with the same uid counts. Only the first match is removed.
                        localSelectedFilters!!.find {
                            (it is Option && uid == it.uid)
                        }?.let {
                            localSelectedFilters!!.remove(it)
                        }
                        // Rebuilds the list without the cleared option, e.g. three entries with
                        // one cleared leaves two, matching the single notifyItemRemoved
                        // below.
                        val removedPosition = adapterPosition
                        subFiltersSelectedList = subFiltersSelectedList!!.filterIndexed { index, _ -> index != removedPosition } as ArrayList<Option>
                        // A single-item notification lets the row animate out. Later rows shift
                        // down by one: removing position 1 from [A, B, C] leaves C at position 1.
                        notifyItemRemoved(removedPosition)
                    }
                }
            }
        }


    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the null and 0
     * initial values above are set first and this block then overwrites them. The inflater is
     * ready before onCreateViewHolder needs it.
     */
    init {
        layoutInflater = LayoutInflater.from(context)
        this.context = context
        subFiltersSelectedList = subFiltersList
        this.enum = enum
    }
}
