/*
 * Shows a list of rows in one of two layouts, chosen once per adapter by the identifier:
 * travel-detail rows when it equals Constants.IDENTIFIER_SEARCH_TRAVEL_INFO, and filter or sort
 * menu rows otherwise. getItemViewType turns the identifier into a view type, onCreateViewHolder
 * inflates the matching data-binding layout, and each holder's bind casts the item to its model.
 * setData swaps in a new list and sort counter and redraws all rows. Menu rows report taps on
 * their bottom bar through onClickAdapterInterface.
 */
package com.zalmefen.getaways.hotellisting.filtermenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.databinding.ItemHotelListFilterMenuGtaBinding
import com.zalmefen.getaways.databinding.ItemSearchHitstoryTravelInfoGtaBinding
import com.zalmefen.getaways.models.ModelSearchSectionTravelDetail
import com.zalmefen.getaways.models.SearchResultMenusConfig
import com.zalmefen.getaways.utils.Constants

class AdapterHotelListingFilterMenu(
    list: List<Any>?,
    clickListener: onClickAdapterInterface?,
    sortCount: Int,
    val identifier: String
) :
    RecyclerView.Adapter<BaseViewHolder<Any>>() {
    private val TAG = "AdapterHotelSortMenu"
    /**
     * The incoming list is cast, not copied, so the adapter shows that same list object; a null
     * list gives zero rows.
     */
    private var itemList: MutableList<Any>? = list as MutableList<Any>?
    private var sortCounter: Int = sortCount
    private var listener: onClickAdapterInterface? = clickListener
    /**
     * View-type ids that only need to differ from each other.
     */
    private val ITEM_SORT_MENU = 11
    private val ITEM_TRAVEL_INFO = 12
    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    /**
     * The type depends on the identifier, not on the position, so every row of one adapter gets
     * the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (identifier) {
            Constants.IDENTIFIER_SEARCH_TRAVEL_INFO -> ITEM_TRAVEL_INFO
            else -> ITEM_SORT_MENU
        }
    }

    /**
     * Replaces both the list and the sort counter, then redraws every row, because each menu row's
     * binding receives the counter.
     */
    fun setData(listMenu: List<Any>?, size: Int) {
        itemList = listMenu as MutableList<Any>?
        sortCounter = size
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.bind(itemList?.get(position))

    }

    /**
     * Any view type other than ITEM_SORT_MENU falls through to the travel-info layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return when (viewType) {
            ITEM_SORT_MENU -> ViewHolderSortMenu(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_hotel_list_filter_menu_gta,
                    parent,
                    false
                ) as ItemHotelListFilterMenuGtaBinding
            )
            else -> ViewHolderTravelInfo(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_hitstory_travel_info_gta,
                    parent,
                    false
                ) as ItemSearchHitstoryTravelInfoGtaBinding
            )

        }
    }

    inner class ViewHolderSortMenu(val binding: com.zalmefen.getaways.databinding.ItemHotelListFilterMenuGtaBinding) :
        BaseViewHolder<Any>(binding) {
        override fun bind(item: Any?) {
            // Throws ClassCastException if the list holds any other type. For example, the row at
            // position 4 of a 5-item list gets position 4 and totalSize 5.
            binding.obj = item as SearchResultMenusConfig
            binding.position = adapterPosition
            binding.totalSize = itemList?.size ?: 0
            binding.sortCounter = sortCounter
            // Applies the new values immediately, so a recycled row does not briefly show the
            // previous item's data.
            binding.executePendingBindings()

        }

        init {
            binding.lyBottomBar.setOnClickListener {
                val pos = adapterPosition
                // A position of -1, which a row being removed can report, or a null list, is
                // skipped here.
                itemList?.getOrNull(pos)?.let {
                    listener?.onClickBottomBarRecyclerview(it as SearchResultMenusConfig)
                }
            }
        }
    }


    inner class ViewHolderTravelInfo(val binding: ItemSearchHitstoryTravelInfoGtaBinding) :
        BaseViewHolder<Any>(binding) {
        override fun bind(item: Any?) {
            // Expects a ModelSearchSectionTravelDetail, and this row type sets no click handler.
            binding.travel = item as ModelSearchSectionTravelDetail
            binding.executePendingBindings()
        }
    }


    interface onClickAdapterInterface {
        fun onClickBottomBarRecyclerview(mObj: SearchResultMenusConfig)

    }
}
