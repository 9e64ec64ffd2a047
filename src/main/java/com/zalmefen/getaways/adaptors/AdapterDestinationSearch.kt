/*
 * Shows a destination search screen as one vertical list that mixes section blocks
 * (ModelSearchSections) with single result rows (ModelSearchResult). getItemViewType turns each
 * item into a view type, onCreateViewHolder inflates the matching data-binding layout and holder,
 * and onBindViewHolder passes the raw item to that holder's bind. The popular, recent and offer
 * section holders each host a nested RecyclerView, and all of those nested lists share one
 * RecycledViewPool. Clicks on result and location rows go back to the hosting activity through
 * SearchResultItemClick, and the clear button of a recent-search section calls
 * ActivityGetAwaySearch.clearRecentHistory. Callers set the data and query with setSearchData,
 * then call a notify method.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaySearch
import com.zalmefen.getaways.adaptors.hoteldetails.AdapterHotelDetailAmenityList
import com.zalmefen.getaways.databinding.ItemPopularSearchGtaBinding
import com.zalmefen.getaways.databinding.ItemRecentSearchSectionGtaBinding
import com.zalmefen.getaways.databinding.ItemSearchOfferSectionGtaBinding
import com.zalmefen.getaways.databinding.ItemSearchResultGtaBinding
import com.zalmefen.getaways.databinding.ItemSearchSelectedLocationNameGtaBinding
import com.zalmefen.getaways.databinding.LayoutSearchNoresultGtaBinding
import com.zalmefen.getaways.enums.EnumDestinationSearch
import com.zalmefen.getaways.interfaces.SearchResultItemClick
import com.zalmefen.getaways.models.ModelSearchResult
import com.zalmefen.getaways.models.ModelSearchSections
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.Constants
import com.zalmefen.getaways.utils.queryHighlighter.QueryHighlighter

import java.util.ArrayList

/**
 * The activity passed in serves as the context for inflation, images and nested layout managers,
 * and it also receives clicks. It must implement SearchResultItemClick, or construction fails with
 * a ClassCastException.
 */
class AdapterDestinationSearch(
    private var activity: Activity
) : RecyclerView.Adapter<BaseViewHolder<Any>>() {

    /**
     * View type for result rows. onCreateViewHolder tests every enum sectionIntIdentifier before
     * this value, so it must differ from all of them, or result rows would get a section holder.
     */
    private var SEARCH_RESULT: Int
    /**
     * View type for items that match no known section or model. It gets an empty holder that binds
     * nothing.
     */
    private var ITEM_EMPTY: Int
    /**
     * The current query. Result titles use it to mark the matching text, and it is empty when
     * setSearchData gets null.
     */
    private var queryText = ""
    private var mQueryHighlighter =
        QueryHighlighter(activity.baseContext).setQueryNormalizer(QueryHighlighter.QueryNormalizer.FOR_SEARCH)
    private var listOfSearchData: MutableList<Any> = ArrayList()
    /**
     * Click target for result and location rows, taken once from the activity.
     */
    private var searchResultItemClick: SearchResultItemClick = activity as SearchResultItemClick

    init {
        SEARCH_RESULT = 100
        ITEM_EMPTY = 101
    }

    /**
     * Binds only when the position's view type is SEARCH_RESULT and both the holder and the item
     * have the expected classes. In every other case it does nothing, so a mismatched pair is
     * skipped instead of failing a cast.
     */
    private fun bindSearchData(
        holder: RecyclerView.ViewHolder,
        position: Int,
        searchItem: Any,
    ) {
        if (getItemViewType(position) == SEARCH_RESULT) {
            if (holder is SearchResultViewHolder && searchItem is ModelSearchResult) {
                bindSearchResult(holder, position, searchItem as ModelSearchResult)
            }
        }
    }

    /**
     * Draws the title with the query marked, stores the position in the title's tag, and fills the
     * subtitle and image. A null title or subtitle shows as an empty string.
     */
    private fun bindSearchResult(
        searchResultView: SearchResultViewHolder,
        position: Int,
        searchResultData: ModelSearchResult,
    ) {
        mQueryHighlighter.setText(
            searchResultView.itemView.findViewById(R.id.title),
            searchResultData.title ?: "",
            queryText
        )

        searchResultView.itemView.findViewById<TextView>(R.id.title).tag = position


        searchResultView.itemView.findViewById<TextView>(R.id.sub_title).text =
            searchResultData.subTitle ?: ""
        ConstantFunctions.loadImg(
            activity,
            searchResultData.imageUrl,
            searchResultView.itemView.findViewById(R.id.iv_search_item)
        )

    }

    override fun getItemCount(): Int {
        return listOfSearchData.size
    }

    // Sections map to their enum view type; plain search results use SEARCH_RESULT.
    override fun getItemViewType(position: Int): Int {
        // Only a section whose identifier matches one of the five enum entries gets a section
        // type. For example, a section whose identifier equals RECENT_SEARCH's gets
        // RECENT_SEARCH.sectionIntIdentifier. An unknown identifier or any other kind of object
        // gets ITEM_EMPTY.
        if (listOfSearchData.get(position) is ModelSearchSections) {
            if ((listOfSearchData[position] as ModelSearchSections).sectionIdentifier == EnumDestinationSearch.POPULAR_DESTINATION.sectionIdentifier) {
                return EnumDestinationSearch.POPULAR_DESTINATION.sectionIntIdentifier
            } else if ((listOfSearchData[position] as ModelSearchSections).sectionIdentifier == EnumDestinationSearch.RECENT_SEARCH.sectionIdentifier) {
                return EnumDestinationSearch.RECENT_SEARCH.sectionIntIdentifier
            } else if ((listOfSearchData[position] as ModelSearchSections).sectionIdentifier == EnumDestinationSearch.SECTION_OFFER.sectionIdentifier) {
                return EnumDestinationSearch.SECTION_OFFER.sectionIntIdentifier
            } else if ((listOfSearchData[position] as ModelSearchSections).sectionIdentifier == EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIdentifier) {
                return EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIntIdentifier
            } else if ((listOfSearchData[position] as ModelSearchSections).sectionIdentifier == EnumDestinationSearch.SEARCH_NO_RESULT.sectionIdentifier) {
                return EnumDestinationSearch.SEARCH_NO_RESULT.sectionIntIdentifier
            } else {
                return ITEM_EMPTY
            }
        } else if (listOfSearchData.get(position) is ModelSearchResult) {
            return SEARCH_RESULT
        } else {
            return ITEM_EMPTY
        }
    }

    /**
     * Replaces the list reference without copying it and without notifying, so the list does not
     * redraw until the caller calls a notify method. Later changes made by the caller to the same
     * list object show up here too.
     */
    fun setSearchData(query: String?, list: MutableList<Any>) {
        this.listOfSearchData = list
        queryText = query ?: ""
    }

    /**
     * Each holder casts the item to the type its view type implies, so item and holder stay
     * matched only if getItemViewType and onCreateViewHolder agree.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.bind(listOfSearchData[position])

    }

    /**
     * Each branch casts the inflated binding to the class generated for that layout. A layout that
     * produces a different binding class would throw here. Any view type not listed, including
     * ITEM_EMPTY, falls through to the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        if (viewType == EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIntIdentifier) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_selected_location_name_gta,
                parent,
                false
            ) as ItemSearchSelectedLocationNameGtaBinding
            return SearchLocationViewHolder(binding)
        } else if (viewType == EnumDestinationSearch.SECTION_OFFER.sectionIntIdentifier) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search__offer_section_gta,
                parent,
                false
            ) as ItemSearchOfferSectionGtaBinding
            return OfferViewHolder(binding)
        } else if (viewType == EnumDestinationSearch.POPULAR_DESTINATION.sectionIntIdentifier) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_popular_search_gta,
                parent,
                false
            ) as ItemPopularSearchGtaBinding
            return PopularSearchViewHolder(binding)
        } else if (viewType == EnumDestinationSearch.RECENT_SEARCH.sectionIntIdentifier) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_recent_search_section_gta,
                parent,
                false
            ) as ItemRecentSearchSectionGtaBinding
            return SearchSectionTitleViewHolder(binding)
        } else if (viewType == SEARCH_RESULT) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_result_gta,
                parent,
                false
            ) as ItemSearchResultGtaBinding
            return SearchResultViewHolder(binding)
        } else if (viewType == EnumDestinationSearch.SEARCH_NO_RESULT.sectionIntIdentifier) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_search_noresult_gta,
                parent,
                false
            ) as LayoutSearchNoresultGtaBinding
            return SearchNoResultViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_empty_viewholder_gta,
                parent,
                false
            )
            return BaseEmptyViewHolder(binding)
        }
    }

    /**
     * Placeholder holder for ITEM_EMPTY. Its bind does nothing.
     */
    inner class BaseEmptyViewHolder(binding: ViewDataBinding) :
        BaseViewHolder<Any>(binding) {
        override fun bind(list: Any?) {
        }
    }

    /**
     * Shared by every nested RecyclerView created by the holders below, so rows of one nested list
     * can be reused by another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    private inner class SearchLocationViewHolder(val binding: ItemSearchSelectedLocationNameGtaBinding) :
        BaseViewHolder<Any>(binding),
        View.OnClickListener {


        init {
            binding.lySearchLocation.setOnClickListener(this)
        }

        // sectionList must have at least one entry, or indexing it throws. The adapter position is
        // stored in the name view's tag so that onClick can find this section again.
        override fun bind(section: Any?) {
            // The first entry of sectionList is shown, the same entry that onClick reports.
            binding.search =
                (section as ModelSearchSections).sectionList[0]
            binding.tvSearchLocationName.tag = adapterPosition
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.lySearchLocation -> {
                    // Reads the position back from the tag and reports that section's first entry.
                    // For example, a row bound at position 3 stores 3, and the click passes
                    // listOfSearchData[3]'s sectionList[0].
                    searchResultItemClick.onSearchResultItemClicked(
                        (listOfSearchData[itemView.findViewById<TextView>(R.id.tvSearchLocationName).tag.toString()
                            .toInt()] as ModelSearchSections).sectionList[0]
                    )
                }
            }
        }


    }

    private inner class SearchSectionTitleViewHolder(val binding: ItemRecentSearchSectionGtaBinding) :
        BaseViewHolder<Any>(binding),
        View.OnClickListener {

        /**
         * Kotlin runs init blocks and property initializers in the order they are written. This
         * block touches only the binding, and the second block below must stay after the nested
         * adapter's declaration, because it installs that adapter.
         */
        init {
            binding.tvHistory.setOnClickListener(this)
            binding.rvPupolarSearch.isNestedScrollingEnabled = false
        }

        var adaoptorRecentSearchSectionList: AdaptorDestinationSearchSectionList =
            AdaptorDestinationSearchSectionList(activity)

        init {
            binding.rvPupolarSearch.layoutManager = LinearLayoutManager(activity)
            binding.rvPupolarSearch.adapter = adaoptorRecentSearchSectionList
            // Nested vertical list that uses the shared pool.
            binding.rvPupolarSearch.setRecycledViewPool(viewPool)
        }

        override fun bind(section: Any?) {
            binding.tvTitle.text = (section as ModelSearchSections).sectionTitle
            // Hidden first so that a recycled holder that showed the clear button for an earlier
            // section does not keep it. The tag keeps the section identifier that onClick passes
            // on.
            binding.tvHistory.visibility = View.GONE
            if (section.showClearBtn) {
                binding.tvHistory.visibility = View.VISIBLE
                binding.tvHistory.text = section.clearBtnTitle
                binding.tvHistory.tag = section.sectionIdentifier
            }
            // Hands the section's entries and identifier to this holder's own nested adapter. The
            // adapter is created once per holder and refilled on every bind.
            adaoptorRecentSearchSectionList.setSearchSectionListData(
                section.sectionList,
                section.sectionIdentifier
            )
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tvHistory -> {
                    // Clears only when the host is ActivityGetAwaySearch and the item at the click
                    // position is still a section. Otherwise the click does nothing.
                    if (activity is ActivityGetAwaySearch && listOfSearchData[adapterPosition] is ModelSearchSections) {
                        (activity as ActivityGetAwaySearch).clearRecentHistory(
                            itemView.findViewById<TextView>(R.id.tvHistory).tag.toString(),
                            (listOfSearchData[adapterPosition] as ModelSearchSections)
                        )
                    }
                }
            }
        }

    }

    private inner class SearchResultViewHolder(val binding: ItemSearchResultGtaBinding) :
        BaseViewHolder<Any>(binding),
        View.OnClickListener {

        init {
            binding.lySearchResult.setOnClickListener(this)
        }

        /**
         * The title is drawn through the highlighter against queryText, and the position is stored
         * in its tag for onClick. executePendingBindings applies the image binding right away, so
         * a recycled row does not show the previous item's image.
         */
        override fun bind(resultObj: Any?) {
            mQueryHighlighter.setText(
                binding.title,
                (resultObj as ModelSearchResult).title ?: "",
                queryText
            )
            binding.title.tag = adapterPosition
            binding.subTitle.text = resultObj.subTitle ?: ""
            binding.imageUrl = resultObj.imageUrl
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.lySearchResult -> {
                    // Looks up the item through the position stored in the title's tag and casts
                    // it to ModelSearchResult before reporting it to the activity.
                    searchResultItemClick.onSearchResultItemClicked(
                        (listOfSearchData[itemView.findViewById<TextView>(R.id.title).tag.toString()
                            .toInt()]) as ModelSearchResult
                    )

                }
            }
        }

    }

    private inner class SearchNoResultViewHolder(val binding: LayoutSearchNoresultGtaBinding) :
        BaseViewHolder<Any>(binding) {

        /**
         * Fills the no-result layout from the first entry's title and image. It throws if
         * sectionList is empty.
         */
        override fun bind(section: Any?) {
            // Like SearchLocationViewHolder, this shows the first entry of sectionList.
            binding.title =
                (section as ModelSearchSections).sectionList[0].title
            binding.imageUrl =
                (section as ModelSearchSections).sectionList[0].imageUrl
            binding.executePendingBindings()
        }

    }

    /**
     * Like the recent-search holder, but the nested list scrolls horizontally and the clear button
     * stays hidden on every bind.
     */
    private inner class PopularSearchViewHolder(val binding: ItemPopularSearchGtaBinding) :
        BaseViewHolder<Any>(binding) {

        init {
            binding.rvPupolarSearch.isNestedScrollingEnabled = false
        }

        var adapterDestinationSearch: AdaptorDestinationSearchSectionList =
            AdaptorDestinationSearchSectionList(activity)

        init {
            // Horizontal, not reversed, and sharing the adapter-wide pool.
            binding.rvPupolarSearch.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL,false)
            binding.rvPupolarSearch.adapter = adapterDestinationSearch
            binding.rvPupolarSearch.setRecycledViewPool(viewPool)
        }

        override fun bind(section: Any?) {
            binding.tvHistory.visibility = View.GONE
            binding.tvTitle.text = (section as ModelSearchSections).sectionTitle
            adapterDestinationSearch.setSearchSectionListData(
                section.sectionList,
                section.sectionIdentifier
            )

        }
    }

    private inner class OfferViewHolder(val binding: ItemSearchOfferSectionGtaBinding) :
        BaseViewHolder<Any>(binding) {

        /**
         * Unlike the other section holders, this one builds a new layout manager and a new
         * AdapterHotelDetailAmenityList on every bind. That adapter gets a fresh ArrayList copy of
         * sectionList and the offer identifier constant.
         */
        override fun bind(section: Any?) {
            (section as ModelSearchSections)
            binding.rvSearchOffer.isNestedScrollingEnabled = false

            binding.rvSearchOffer.layoutManager = LinearLayoutManager(activity)
            binding.rvSearchOffer.adapter =
                AdapterHotelDetailAmenityList(
                    activity,
                    ArrayList<Any>((section as ModelSearchSections).sectionList),
                    Constants.IDENTIFIER_DESTINATION_SEARCH_OFFER
                )
            // The pool is attached after the adapter is set, so nested offer rows can reuse views
            // from the other nested lists.
            binding.rvSearchOffer.setRecycledViewPool(viewPool)

            binding.tvTitle.text = section.sectionTitle
            binding.executePendingBindings()
        }

    }

}
