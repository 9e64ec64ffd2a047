/*
 * Shows one section of destination search suggestions, where a single identifier set with the data
 * decides the row layout for every row. setSearchSectionListData must run before the list is
 * shown, because getItemViewType reads the lateinit identifier and maps it to a view type.
 * onCreateViewHolder then inflates either a popular row or a recent search row. A click on a
 * popular row hands its item to the hosting activity. A click on a recent row opens the row's deep
 * link. Both clicks log an analytics event using the shared booking information.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemPopularSearchLocaitonDataGtaBinding
import com.zalmefen.getaways.databinding.ItemSearchHistoryGtaBinding
import com.zalmefen.getaways.enums.EnumDestinationSearch
import com.zalmefen.getaways.hotellisting.filtermenu.AdapterHotelListingFilterMenu
import com.zalmefen.getaways.interfaces.SearchResultItemClick
import com.zalmefen.getaways.models.ModelSearchSectionListData
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.Constants
import java.net.URLDecoder

/**
 * A single destination search section adaptor
 */
class AdaptorDestinationSearchSectionList(private var activity: Activity) :
    RecyclerView.Adapter<BaseViewHolder<ModelSearchSectionListData>>() {

    // View types to differentiate the sections
    private var POPULAR_SEARCH_SECTION_LIST = 0
    private var RECENT_SEARCH_SECTION_LIST = 1

    /**
     * One pool shared by the nested horizontal lists of all recent search rows, so their item
     * views can be reused across rows instead of each row keeping its own.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * The cast runs at construction, so an activity that does not implement SearchResultItemClick
     * fails with ClassCastException when the adaptor is created.
     */
    private var searchResultItemClick: SearchResultItemClick = activity as SearchResultItemClick
    private var searchSectionList: ArrayList<ModelSearchSectionListData> =
        ArrayList()
    private lateinit var identifier: String

    override fun getItemCount(): Int = searchSectionList.size

    /**
     * Every position gets the same type because the identifier covers the whole list. An unknown
     * identifier yields -1, which onCreateViewHolder treats as the recent search layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (identifier) {
            EnumDestinationSearch.POPULAR_DESTINATION.sectionIdentifier -> POPULAR_SEARCH_SECTION_LIST
            EnumDestinationSearch.RECENT_SEARCH.sectionIdentifier -> RECENT_SEARCH_SECTION_LIST
            else -> -1
        }
    }

    /**
     * The list is kept by reference, not copied, so later changes to the caller's list show up
     * here.
     */
    fun setSearchSectionListData(popularSearchSectionList: ArrayList<ModelSearchSectionListData>, identifier: String) {
        this.searchSectionList = popularSearchSectionList
        this.identifier = identifier
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ModelSearchSectionListData>, position: Int) {
        holder.bind(searchSectionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ModelSearchSectionListData> {

        var viewHolder: BaseViewHolder<ModelSearchSectionListData>
        if (viewType == POPULAR_SEARCH_SECTION_LIST) {
            val binding: ItemPopularSearchLocaitonDataGtaBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_popular_search_locaiton_data_gta,
                    parent,
                    false
                )
            viewHolder = PopularSearchViewHolder(binding)
        } else {
            val binding: ItemSearchHistoryGtaBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_history_gta,
                    parent,
                    false
                )
            viewHolder = RecentSearchViewHolder(binding)
        }

        return viewHolder
    }

    /**
     * Holds the popular data destination
     */
    private inner class PopularSearchViewHolder(val binding: ItemPopularSearchLocaitonDataGtaBinding) :
        BaseViewHolder<ModelSearchSectionListData>(binding), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            // The row index is read back from the root view's tag as text, so that tag must hold
            // an integer index or toInt throws.
            val position = binding.root.tag.toString().toInt()
            // The activity is told first, and the analytics event is logged after it returns.
            searchResultItemClick.onSearchResultItemClicked(searchSectionList[position])

            val bookingInformation = FilterUserConfiguration.bookingInformation
            AnalyticsEventJsonHandler.logEvent(
                EnumAnalyticsScreens.DESTINATION_SEARCH.identifier,
                EnumAnalyticsEvents.CLICK_POPULAR_SEARCH.identifier,
                bookingInformation, true
            )

        }

        override fun bind(item: ModelSearchSectionListData?) {
            binding.search = item
            binding.position = adapterPosition
            binding.executePendingBindings()
        }

    }

    /**
     * Holds the Recent Destination search data
     */
    private inner class RecentSearchViewHolder(val binding: ItemSearchHistoryGtaBinding) :
        BaseViewHolder<ModelSearchSectionListData>(binding), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Same tag-based index as the popular row. A row with an empty deep link opens nothing
            // but still logs the analytics event below.
            val position = itemView.tag.toString().toInt()
            if (searchSectionList[position].deepLink.isNotEmpty()) {
                try {
                    val deepLinkUrl = searchSectionList[position].deepLink
                    // A link starting with the app's own scheme string is sent through an intent
                    // whose action is the package name plus ".GETAWAYS". Any other link goes to a
                    // generic ACTION_VIEW intent unchanged.
                    if (deepLinkUrl.startsWith(
                            activity.resources.getString(R.string.app_scheme_travelsdk)
                        )
                    ) {
                        val deepLinkIntent =
                            Intent(activity.packageName + ".GETAWAYS")
                        // Spaces are removed before URL decoding, so only literal spaces are
                        // dropped, while encoded ones survive. For example, "a b%20c" becomes
                        // "ab%20c" and then "ab c".
                        deepLinkIntent.data = Uri.parse(
                            URLDecoder.decode(
                                searchSectionList[position].deepLink.replace(" ", ""),
                                "UTF-8"
                            )
                        )
                        activity.startActivity(deepLinkIntent)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(searchSectionList[position].deepLink)
                        activity.startActivity(intent)
                    }

                } catch (e: Exception) {
                    // Any failure is printed and swallowed, such as a malformed escape during
                    // decoding or no activity able to handle the intent. Execution then falls
                    // through to the analytics call.
                    e.printStackTrace()
                }
            }
            val bookingInformation = FilterUserConfiguration.bookingInformation
            AnalyticsEventJsonHandler.logEvent(
                EnumAnalyticsScreens.DESTINATION_SEARCH.identifier,
                EnumAnalyticsEvents.CLICK_RECENT_SEARCH.identifier,
                bookingInformation, true
            )

        }

        override fun bind(item: ModelSearchSectionListData?) {

            // A new inner adaptor is built on every bind, configured only by the travel-info
            // identifier, and it shows the item's travel details in a horizontal strip.
            val adapterHotelListingFilterMenu = AdapterHotelListingFilterMenu(
                null, null, 0,
                Constants.IDENTIFIER_SEARCH_TRAVEL_INFO
            )
            binding.rvTravel.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.rvTravel.adapter = adapterHotelListingFilterMenu
            // The nested list is attached to the adaptor's shared pool declared above.
            binding.rvTravel.setRecycledViewPool(viewPool)
            adapterHotelListingFilterMenu.setData(item?.travelDetail, 0)
            binding.search = item
            binding.position = adapterPosition
            binding.executePendingBindings()
        }
    }
}
