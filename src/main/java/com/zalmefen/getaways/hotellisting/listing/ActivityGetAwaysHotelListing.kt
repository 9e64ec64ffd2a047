/*
 * Runs one paging loop: loadHotels asks the server for a page, and showHotels or onLoaded record
 * the outcome in offset, hasMoreToLoad and isLoading. Every change of sort, filters, top filters,
 * currency or traveller details goes through reloadHotels. That resets the offset and, when the
 * map shows, replaces the map fragment so it searches again too. The activity is the listener of
 * its adapters, menus and dialogs and of the session timer, so all those paths end in that one
 * reload. priceMinRange and priceMaxRange come from each first page. They are handed to the
 * filters dialog and decide whether a price filter counts as on.
 */
package com.zalmefen.getaways.hotellisting.listing

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.CurrenciesDropDownAdapter
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.currencymenu.CurrencyDropdownMenu
import com.zalmefen.getaways.databinding.ActivityHotelListingGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwaySessionExpired
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.filter.hotelattribute.AdapterHotelAttributeListing
import com.zalmefen.getaways.filter.hotelfilter.FiltersDialogFragment
import com.zalmefen.getaways.filter.sortfilter.BottomSheetHotelSorting
import com.zalmefen.getaways.hotellisting.filtermenu.AdapterHotelListingFilterMenu
import com.zalmefen.getaways.hotellisting.googlemap.HotelMapFragment
import com.zalmefen.getaways.interfaces.DialogOnBackListener
import com.zalmefen.getaways.interfaces.DialogVisibleListener
import com.zalmefen.getaways.interfaces.HotelDetailRefreshListener
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.HotelsAttributesItem
import com.zalmefen.getaways.models.ModelSearchData
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.SearchResultMenusConfig
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationCurrency
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationSortOption
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.FilterSingelton
import com.zalmefen.getaways.utils.RecyclerViewScrollEndListener
import com.zalmefen.getaways.utils.TimerSingleton

/**
 * The hotel listing, opened by the home's search (startActivityForResult, request 1). It lists the
 * server's hotels for FilterUserConfiguration's destination, dates and rooms in their sections
 * (the destination's exclusive offers first), a page at a time; the header shows the destination
 * over the stay's dates, and its edit opens the traveller details. Under the header are the
 * server's top filters (hotel attributes), in the bottom bar its menus: sort
 * (BottomSheetHotelSorting), filters (FiltersDialogFragment), the map (HotelMapFragment, over the
 * list) and the currency (CurrencyDropdownMenu); each change asks for the first page again. The
 * listing call starts the search's session (TimerSingleton); when it runs out,
 * DialogGetAwaySessionExpired offers to reload, which starts a new one, and back leaves.
 */
class ActivityGetAwaysHotelListing : AppCompatActivity(), DialogVisibleListener, HotelDetailRefreshListener,
    DialogOnBackListener, OnOkClickedListener, AdapterHotelListingFilterMenu.onClickAdapterInterface,
    AdapterHotelAttributeListing.OnAttributesSelected, BottomSheetHotelSorting.RVClickedValues,
    CurrenciesDropDownAdapter.CurrencyDropDownMenuListener, FiltersDialogFragment.OnFiltersAppliedListener {

    private lateinit var binding: ActivityHotelListingGtaBinding
    private lateinit var adapterHotelListing: AdapterHotelListing
    private lateinit var adapterMenu: AdapterHotelListingFilterMenu
    private lateinit var adapterAttributes: AdapterHotelAttributeListing
    /**
     * Bound into the layout. It is true only while a first page loads.
     */
    private val isProgress = ObservableBoolean(false)

    /** The search's whole price range a night, which a price filter is measured against. */
    var priceMinRange = 0L
    var priceMaxRange = 0L

    /** The top filters picked; the map's calls send them too. */
    var selectedAttributes: List<HotelsAttributesItem> = emptyList()
    /**
     * -1 means no sort is chosen. A sort value that is not a number falls back to -1.
     */
    private var sortBy = -1
    /**
     * Number of hotels listed so far, sent as the start of the next page.
     */
    private var offset = 0
    private var hasMoreToLoad = true
    private var isLoading = false
    /**
     * While the map shows, an empty list does not bring up the no-result view.
     */
    private var isMapShown = false
    private var sessionExpiredDialog: DialogGetAwaySessionExpired? = null
    private var currencyMenu: CurrencyDropdownMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_listing_gta)
        binding.isProgress = isProgress
        binding.showHorizontalProgress = false
        binding.isBottomBarEnable = false
        showHeader()
        binding.header.ivBack.setOnClickListener { onBackPressed() }
        binding.header.tvEdit.setOnClickListener { DialogGetAwayTravellerDetailsNew(this, true, false, true, this).show() }
        adapterHotelListing = AdapterHotelListing(this, true)
        val layoutManager = LinearLayoutManager(this)
        binding.rvHotelList.layoutManager = layoutManager
        binding.rvHotelList.adapter = adapterHotelListing
        binding.rvHotelList.addOnScrollListener(object : RecyclerViewScrollEndListener(layoutManager) {
            override fun onScrolledToEnd() {
                if (!isLoading && hasMoreToLoad) loadHotels()
            }
        })
        adapterAttributes = AdapterHotelAttributeListing(this, this)
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.filterRecyclerView.adapter = adapterAttributes
        // Starts empty; showMenus fills it from each answer that carries menus.
        adapterMenu = AdapterHotelListingFilterMenu(ArrayList<Any>(), this, 0, "search_result_menus")
        binding.recyclerviewSort.layoutManager = GridLayoutManager(this, 1)
        binding.recyclerviewSort.adapter = adapterMenu
        // Tied to this activity's lifecycle, so observation stops when it is destroyed. Only a
        // true value shows the alert.
        TimerSingleton.getSessionExpired().observe(this) { expired -> if (expired == true) showSessionExpired() }
        loadHotels()
    }

    private fun showHeader() {
        binding.header.title = FilterUserConfiguration.modelSearchResult.title
        binding.header.location = FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
    }

    private fun loadHotels() {
        isLoading = true
        // A first page shows the full-screen progress, and later pages show the bar at the list's
        // end.
        if (offset == 0) isProgress.set(true) else binding.bottomProgressBar.visibility = View.VISIBLE
        // A negative sort leaves "sort_by" out; the tag lets a newer search cancel this one.
        GetAwaysApisController.getHotelsListFromApi("hotels_listing", sortBy, offset, selectedAttributes, null,
            object : VolleyCallListener<ModelSearchDetailResponse> {
                override fun onResponse(objectResponse: ModelSearchDetailResponse?) {
                    // A null answer still goes through showHotels, which treats it as a page
                    // without hotels and stops paging.
                    showHotels(objectResponse?.data)
                }

                override fun onError(errorModel: ModelSearchDetailResponse?) {
                    // An error keeps the offset and hasMoreToLoad, so the next scroll to the end
                    // asks for the same page again.
                    onLoaded()
                }
            })
    }

    private fun showHotels(data: ModelSearchData?) {
        // A non-empty screen title from the server replaces the destination's name in the header.
        data?.screenTitle?.takeIf { it.isNotEmpty() }?.let { binding.header.title = it }
        if (offset == 0) {
            adapterHotelListing.clearData()
            // Ranges come as text and may have decimals. "120.9" becomes 120, and a missing or
            // unparsable one becomes 0.
            priceMinRange = data?.priceMinRange?.toDoubleOrNull()?.toLong() ?: 0L
            priceMaxRange = data?.priceMaxRange?.toDoubleOrNull()?.toLong() ?: 0L
            // The top filters come once; they keep what was picked.
            if (adapterAttributes.itemCount == 0) adapterAttributes.setData(data?.hotelsAttributes?.filterNotNull() ?: emptyList())
        }
        data?.searchResultMenusConfig?.let { showMenus(it) }
        val sections = data?.hotelsOutletListing ?: emptyList()
        adapterHotelListing.setData(sections, data?.screenTitle)
        // The next page starts after the hotels listed so far; a page without hotels ends it.
        val hotels = sections.filter { it.sectionIdentifier == "search_results" }.sumOf { it.sectionList?.size ?: 0 }
        offset += hotels
        hasMoreToLoad = hotels > 0
        onLoaded()
    }

    /**
     * The bottom bar: the sort menu is marked once a sort is chosen, the filter menu counts the
     * filters on (a price range only when it narrows the whole range).
     */
    private fun showMenus(menus: List<SearchResultMenusConfig>) {
        // For example, against a whole range of 0 to 500, a price filter of 50 to 500 counts,
        // exactly 0 to 500 does not, and one whose minimum or maximum is 0 never does. Any filter
        // that is not a price range always counts.
        val filters = FilterSingelton.instance.selected_filters?.count {
            it !is ModelPriceRangeSelected || (it.minValueSelected ?: 0L) != 0L && (it.maxValueSelected ?: 0L) != 0L
                    && (it.minValueSelected != priceMinRange || it.maxValueSelected != priceMaxRange)
        } ?: 0
        menus.filter { it.menuIdentifier == "menu_filter" }.forEach { it.filterCount = filters.toString() }
        // The menus share the bar's width.
        (binding.recyclerviewSort.layoutManager as GridLayoutManager).spanCount = Math.max(1, menus.size)
        adapterMenu.setData(ArrayList<Any>(menus), if (sortBy > -1) 1 else 0)
        binding.isBottomBarEnable = menus.isNotEmpty()
    }

    private fun onLoaded() {
        isLoading = false
        isProgress.set(false)
        binding.bottomProgressBar.visibility = View.GONE
        // Sections without hotels count as no result.
        val empty = adapterHotelListing.dataList?.all { it.sectionList.isNullOrEmpty() } ?: true
        binding.noResultFound.visibility = if (empty && !isMapShown) View.VISIBLE else View.GONE
    }

    /** A changed search starts again from its first page, on the map too when it shows. */
    private fun reloadHotels() {
        offset = 0
        hasMoreToLoad = true
        loadHotels()
        // A new map fragment starts its own search with the changed sort, filters, attributes or
        // currency.
        if (isMapShown) showMap()
    }

    private fun showMap() {
        supportFragmentManager.beginTransaction().replace(R.id.mapContainer, HotelMapFragment()).commit()
    }

    override fun onClickBottomBarRecyclerview(mObj: SearchResultMenusConfig) {
        when (mObj.menuIdentifier) {
            "menu_sort" -> {
                val sorting = BottomSheetHotelSorting()
                // The sheet gets the menu's sort options as parcelables under "list" and answers
                // through getSelectedItem.
                sorting.arguments = Bundle().apply { putParcelableArrayList("list", ArrayList(mObj.options)) }
                sorting.setVisiblityListener(this)
                sorting.sortListListner(this)
                sorting.show(supportFragmentManager, "sort")
            }
            "menu_filter" -> {
                val filters = FiltersDialogFragment()
                // The dialog gets the menu's title and the whole price range to measure a price
                // filter against. Applying its filters comes back through onFiltersApplied.
                filters.arguments = Bundle().apply {
                    putString("title", mObj.menuTitle)
                    putLong("price_min_range", priceMinRange)
                    putLong("price_max_range", priceMaxRange)
                }
                filters.show(supportFragmentManager, "filters")
            }
            "menu_map" -> {
                // Removing the fragment when hiding drops its pins and pages, so showing the map
                // again starts a fresh map search.
                isMapShown = !isMapShown
                if (isMapShown) {
                    showMap()
                } else {
                    supportFragmentManager.findFragmentById(R.id.mapContainer)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
                }
                binding.mapContainer.visibility = if (isMapShown) View.VISIBLE else View.GONE
                // Recomputes the no-result view, since it depends on whether the map shows.
                onLoaded()
            }
            "menu_currency" -> {
                // A new menu opens below the bottom bar on each tap. Only the last one is kept, to
                // be dismissed after a pick.
                currencyMenu = CurrencyDropdownMenu(this, binding.recyclerviewSort)
                currencyMenu?.setCategorySelectedListener(this)
            }
        }
    }

    override fun getSelectedItem(configSortSectionListItem: ModelConfigurationSortOption) {
        sortBy = configSortSectionListItem.value?.toIntOrNull() ?: -1
        reloadHotels()
    }

    override fun onFiltersApplied() {
        reloadHotels()
    }

    override fun applySelectedAttributes(filters: List<HotelsAttributesItem>) {
        selectedAttributes = filters
        reloadHotels()
    }

    /**
     * Prices come in the picked currency; a price range picked in the old one no longer fits, so
     * the filters' range starts again.
     */
    override fun onCurrencyClicked(position: Int, currency: ModelConfigurationCurrency?) {
        currencyMenu?.dismiss()
        // A null currency only closes the menu and keeps the current currency and filters.
        FilterUserConfiguration.userCurrency = currency?.id ?: return
        // A null filter list is skipped, and every price range in it is removed.
        FilterSingelton.instance.selected_filters?.removeAll { it is ModelPriceRangeSelected }
        reloadHotels()
    }

    /** The traveller details stored new guests or dates. */
    override fun OnDetailRefreshListener() {
        showHeader()
        reloadHotels()
    }

    /**
     * The listing has nothing to change while one of its dialogs shows.
     */
    override fun isDialogVisible(isVisible: Boolean) {}

    private fun showSessionExpired() {
        // Avoids stacking a second alert when expiry is reported again, and avoids showing one on
        // a closing activity.
        if (isFinishing || sessionExpiredDialog?.isShowing == true) return
        sessionExpiredDialog = DialogGetAwaySessionExpired(this, this)
        // Outside touches cannot dismiss it, which leaves reload or back as the ways out.
        sessionExpiredDialog?.setCanceledOnTouchOutside(false)
        sessionExpiredDialog?.show()
    }

    /** Reload: a new session of the same search. */
    override fun onOkClicked() {
        // Empties the timer's parameters before the reload, whose listing call starts the new
        // session.
        TimerSingleton.setParams(HashMap())
        reloadHotels()
    }

    /**
     * Cancel needs nothing from the listing.
     */
    override fun onCancelClicked() {}

    /** Back from the expired session's alert leaves the listing. */
    override fun onDialogOnBackPressed(isBackPressed: Boolean) {
        finish()
    }
}
