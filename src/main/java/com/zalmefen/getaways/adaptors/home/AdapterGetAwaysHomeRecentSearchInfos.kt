/*
 * Shows recent-search items in a horizontal strip whose item width depends on how many items there
 * are. The adapter keeps one shared width, starting at a third of the parent width, and setData
 * recomputes it before asking the list to redraw. Holders apply that width both when created and
 * on every bind.
 */
package com.zalmefen.getaways.adaptors.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemHomeSectionRecentSearcheInfoGtaBinding
import com.zalmefen.getaways.models.home.ModelHomeSectionItemListItem

class AdapterGetAwaysHomeRecentSearchInfos(var context:Context,var parentWidth:Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used before any setData call, for example 900 / 3 = 300 pixels per item.
     */
    private var measuredWidth: Int = parentWidth/3
    private val dataList = ArrayList<ModelHomeSectionItemListItem>()



    /**
     * A null list is treated like an empty one.
     */
    fun setData(dataListLoaded: List<ModelHomeSectionItemListItem>?) {
        dataList.clear()
        if (dataListLoaded != null) {
            dataList.addAll(dataListLoaded)
        }
        // For a parent width of 900, six items give 900 / 4 = 225, and two items give 900 / 2 =
        // 450. An empty list matches neither branch, so the previous width is kept and no division
        // by zero happens.
        if (dataList.size > 4){
            measuredWidth = parentWidth/4
        } else if (dataList.size in 1..4) {
            measuredWidth = parentWidth/dataList.size
        }
        notifyDataSetChanged()
    }


    /**
     * Every row uses the same layout, so there is only one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemHomeSectionRecentHotelInfoBinding =
            DataBindingUtil.inflate<ItemHomeSectionRecentSearcheInfoGtaBinding>(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_home_section_recent_searche_info_gta,
                viewGroup,
                false
            )
        val rootView = itemHomeSectionRecentHotelInfoBinding.root

        return ViewHolderRecentHotelInfoItem(rootView,itemHomeSectionRecentHotelInfoBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        if (viewHolder is ViewHolderRecentHotelInfoItem) {
            // Setting the width here as well as in init lets recycled holders pick up a width
            // changed by a later setData.
            viewHolder.rootView.layoutParams.width = measuredWidth
            viewHolder.itemHomeSectionRecentHotelInfoBinding.modelHomeSectionItemListItem =
                dataList.getOrNull(index)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    //view holder for recent hotel infos
    inner class ViewHolderRecentHotelInfoItem(
        var rootView: View,
        var itemHomeSectionRecentHotelInfoBinding: ItemHomeSectionRecentSearcheInfoGtaBinding
    ) : RecyclerView.ViewHolder(rootView) {



        /**
         * Width is set when the holder is created and again on each bind, so holders made before
         * a later setData take the new width.
         */
        init {
            rootView.layoutParams.width = measuredWidth
        }



    }
}
