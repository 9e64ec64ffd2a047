/*
 * Drives the home screen as a vertical list of section rows. Each row type is inflated from its
 * own data-bound layout and bound to its section model, and the horizontal sections host their own
 * nested tile adapter. The section list and the top-level home data arrive together through
 * setListData, and a row's view type comes from the text identifier of its section. One shared
 * click handler is injected into every row binding. It opens the booking, search and listing
 * screens, shows the date and traveller dialogs, checks the search form against the global filter
 * configuration, and removes a history section after the user confirms.
 */
package com.zalmefen.getaways.adaptors.home

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaySearch
import com.zalmefen.getaways.activites.ActivityGetAwaysHome
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.customviews.GravitySnapHelper
import com.zalmefen.getaways.databinding.ItemHomeHeaderGtaBinding
import com.zalmefen.getaways.databinding.ItemHomeMybookingGtaV2Binding
import com.zalmefen.getaways.databinding.ItemHomeRecentlyViewesV2GtaBinding
import com.zalmefen.getaways.databinding.ItemHomeSpecialOffersV2GtaBinding
import com.zalmefen.getaways.databinding.ItemHomeUpcomingBookingV2GtaBinding
import com.zalmefen.getaways.databinding.ItemRecentSearchesV2GtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.enums.HomeSectionsIdentifiersEnum
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.home.ModelHomeData
import com.zalmefen.getaways.models.home.ModelHomeSection
import com.zalmefen.getaways.models.home.ModelHomeSectionBase
import com.zalmefen.getaways.mybooking.MyBookingActivity
import com.zalmefen.getaways.utils.CirclePagerIndicatorDecoration
import com.zalmefen.getaways.utils.Connectivity

/**
 * Takes an AppCompatActivity rather than a plain Context because the click handler starts screens
 * for a result, builds its dialogs on it, and hands it to every nested tile adapter.
 */
class AdapterGetAwaysHome(activityContext: AppCompatActivity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activityContext: AppCompatActivity = activityContext
    /**
     * Null until setListData is called, and the list shows no rows while it is null. It is the
     * same list object the caller passed in, so the removeAt in onClearHistory also changes the
     * caller's list.
     */
    var dataList: ArrayList<ModelHomeSectionBase>? = null
    /**
     * A single instance is built in init and handed to every row binding, so all rows call into
     * the same handler.
     */
    var activityHomeClickHandler: ActivityHomeClickHandler? = null
    /**
     * Only the header row reads this, taking mainBookingSearch from it instead of from its own
     * list item.
     */
    var modelHomeData: ModelHomeData? = null

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Runs after the property initializers, so it replaces the null default before any view holder
     * reads the handler.
     */
    init {
        activityHomeClickHandler = ActivityHomeClickHandler()
    }

    /**
     * For example, a section whose identifier equals SECTION_UPCOMING.identifer gets
     * SECTION_UPCOMING.intIdentifier. An out-of-range position or an unrecognised identifier gets
     * 0, which onCreateViewHolder turns into an empty placeholder unless 0 is one of the enum's
     * values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList?.getOrNull(position)?.sectionIdentifier) {
            HomeSectionsIdentifiersEnum.SECTION_HEADER.identifer -> HomeSectionsIdentifiersEnum.SECTION_HEADER.intIdentifier
            HomeSectionsIdentifiersEnum.SECTION_MY_BOOKING.identifer -> HomeSectionsIdentifiersEnum.SECTION_MY_BOOKING.intIdentifier
            HomeSectionsIdentifiersEnum.SECTION_UPCOMING.identifer -> HomeSectionsIdentifiersEnum.SECTION_UPCOMING.intIdentifier
            HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.identifer -> HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.intIdentifier
            HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.identifer -> HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.intIdentifier
            HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.identifer -> HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.intIdentifier
            else -> 0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        when (viewHolder) {
            is ViewHolderHomeHeader -> {
                // If the home data or its main search is null, nothing is set here. A recycled
                // header then keeps whatever it was bound to before.
                modelHomeData?.mainBookingSearch?.let {
                    viewHolder.binding.modelHomeMainBookingSearch = it
                }
            }
            is ViewHolderMyBooking -> {
                // Booking rows use a non-null cast, so the item at this index is expected to exist
                // and to be a ModelHomeSection.
                viewHolder.binding.modelHomeSection = dataList?.getOrNull(index) as ModelHomeSection
            }
            is ViewHolderUpcomingBooking -> {
                viewHolder.binding.modelHomeSection = dataList?.getOrNull(index) as ModelHomeSection
            }
            is ViewHolderHomeSectionTiles -> {
                (dataList?.getOrNull(index) as ModelHomeSection?)?.let {
                    // Tile rows also push the section into the holder's own inner adapter, so the
                    // horizontal list redraws for the new section.
                    viewHolder.binding.modelHomeSection = it
                    viewHolder.adaptorGetAwaysHome?.setData(it)
                }
            }
            is ViewHolderRecentlyViewed -> {
                (dataList?.getOrNull(index) as ModelHomeSection?)?.let {
                    viewHolder.binding.modelHomeSection = it
                    viewHolder.adaptorGetAwaysHome?.setData(it)
                }
            }
            is ViewHolderRecentlySearch -> {
                (dataList?.getOrNull(index) as ModelHomeSection?)?.let {
                    viewHolder.binding.modelHomeSection = it
                    viewHolder.adaptorGetAwaysHome?.setData(it)
                }
            }
        }
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View

        if (viewType == HomeSectionsIdentifiersEnum.SECTION_HEADER.intIdentifier) {
            val binding: ItemHomeHeaderGtaBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_home_header_gta, viewGroup, false)
            return ViewHolderHomeHeader(binding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_MY_BOOKING.intIdentifier) {
            val binding: ItemHomeMybookingGtaV2Binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_home_mybooking_gta_v2, viewGroup, false)
            return ViewHolderMyBooking(binding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_UPCOMING.intIdentifier) {
            val binding: ItemHomeUpcomingBookingV2GtaBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_home_upcoming_booking_v2_gta, viewGroup, false)
            return ViewHolderUpcomingBooking(binding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.intIdentifier) {
            val binding: ItemHomeRecentlyViewesV2GtaBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_home_recently_viewes_v2_gta, viewGroup, false)
            return ViewHolderRecentlyViewed(binding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.intIdentifier) {
            val binding: ItemRecentSearchesV2GtaBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_recent_searches_v2_gta, viewGroup, false)
            return ViewHolderRecentlySearch(binding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.intIdentifier) {
            val binding: ItemHomeSpecialOffersV2GtaBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_home_special_offers_v2_gta, viewGroup, false)
            return ViewHolderHomeSectionTiles(binding)
        } else {
            // Any other type gets a bare View, so the list still has a holder to place at that
            // position.
            view = View(viewGroup.context)
        }
        return EmptyViewHolder(view)
    }

    /**
     * Only stores the two references; nothing here notifies the adapter. The caller must trigger a
     * refresh after calling this.
     */
    fun setListData(modelHomeModel: ModelHomeData?, dataListPassed: ArrayList<ModelHomeSectionBase>?) {
        modelHomeData = modelHomeModel
        dataList = dataListPassed
    }

    inner class ViewHolderHomeHeader(var binding: ItemHomeHeaderGtaBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.activityHomeClickHandler = activityHomeClickHandler
            // Configuration.config is read once, when the holder is created. A config that appears
            // later only reaches holders created after that point.
            Configuration.config?.let {
                binding.config = it
            }
        }
    }

    inner class ViewHolderMyBooking(var binding: ItemHomeMybookingGtaV2Binding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.activityHomeClickHandler = activityHomeClickHandler
            Configuration.config?.let {
                binding.config = it
            }
        }
    }

    inner class ViewHolderUpcomingBooking(var binding: ItemHomeUpcomingBookingV2GtaBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.activityHomeClickHandler = activityHomeClickHandler
            Configuration.config?.let {
                binding.config = it
            }
        }
    }

    inner class ViewHolderHomeSectionTiles(var binding: ItemHomeSpecialOffersV2GtaBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created with the holder, so the inner list receives exactly one indicator decoration
         * however often the holder is rebound.
         */
        private val circleDecorator = CirclePagerIndicatorDecoration()
        var adaptorGetAwaysHome: AdaptorGetAwaysHomeSectionTiles? = null

        init {
            binding.activityHomeClickHandler = activityHomeClickHandler
            // The tiles scroll horizontally inside the vertical home list.
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            // Each holder owns its inner adapter. When the holder is recycled for another section,
            // onBindViewHolder reuses this adapter through setData.
            adaptorGetAwaysHome = AdaptorGetAwaysHomeSectionTiles(activityContext)
            binding.recyclerView.adapter = adaptorGetAwaysHome

            binding.recyclerView.let {
                // Nested scrolling is turned off so the inner horizontal list does not take part
                // in the outer list's nested scrolling.
                ViewCompat.setNestedScrollingEnabled(it, false)
                // Snapping to START lines up the first visible tile with the leading edge after a
                // fling. Only this row type snaps and draws the circle indicator.
                val snapHelper = GravitySnapHelper(Gravity.START)
                snapHelper.attachToRecyclerView(it)
                it.addItemDecoration(circleDecorator)
            }
        }
    }

    /**
     * Uses the same horizontal inner list as the tile row, but without snapping or the indicator
     * decoration; the recent-search row below is built the same way.
     */
    inner class ViewHolderRecentlyViewed(var binding: ItemHomeRecentlyViewesV2GtaBinding) : RecyclerView.ViewHolder(binding.root) {

        var adaptorGetAwaysHome: AdaptorGetAwaysHomeSectionTiles? = null

        init {
            binding.activityHomeClickHandler = activityHomeClickHandler
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            adaptorGetAwaysHome = AdaptorGetAwaysHomeSectionTiles(activityContext)
            binding.recyclerView.adapter = adaptorGetAwaysHome
            binding.recyclerView.let {
                ViewCompat.setNestedScrollingEnabled(it, false)
            }
        }
    }

    inner class ViewHolderRecentlySearch(var binding: ItemRecentSearchesV2GtaBinding) : RecyclerView.ViewHolder(binding.root) {

        var adaptorGetAwaysHome: AdaptorGetAwaysHomeSectionTiles? = null

        init {
            binding.activityHomeClickHandler = activityHomeClickHandler
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            adaptorGetAwaysHome = AdaptorGetAwaysHomeSectionTiles(activityContext)
            binding.recyclerView.adapter = adaptorGetAwaysHome
            binding.recyclerView.let {
                ViewCompat.setNestedScrollingEnabled(it, false)
            }
        }
    }

    inner class ActivityHomeClickHandler {

        /**
         * Opens the booking screen on tab 0, while onMyBookingClick opens tab 1. Both use request
         * code 1 and log the same CLICK_MY_BOOKING event.
         */
        fun onUpComingBookingClick() {
            val intent = Intent(activityContext, MyBookingActivity::class.java)
            intent.putExtra("tabPosition", 0)
            activityContext.startActivityForResult(intent, 1)
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier, EnumAnalyticsEvents.CLICK_MY_BOOKING.identifier, true)

        }

        fun onMyBookingClick() {
            val intent = Intent(activityContext, MyBookingActivity::class.java)
            intent.putExtra("tabPosition", 1)
            activityContext.startActivityForResult(intent, 1)
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier, EnumAnalyticsEvents.CLICK_MY_BOOKING.identifier, true)
        }

        /**
         * Starts the search screen without asking for a result, unlike the booking and listing
         * screens.
         */
        fun onSearchDestinationSelectionClick() {
            val intent = Intent(activityContext, ActivityGetAwaySearch::class.java)
            activityContext.startActivity(intent)
        }

        /**
         * The date and traveller dialogs are built on the activity and shown at once; their
         * results are not read here.
         */
        fun onDateSelectionClick() {
            DialogGetAwayDateSelection(activityContext).show()
        }

        fun onPersonSelectionClick() {
            DialogGetAwayTravellerDetailsNew(activityContext, false, false, false).show()
        }

        /**
         * The clicked view's tag must hold a section identifier as text, and the first section
         * with that identifier is the one removed. For example, if the tag matches the section at
         * position 3, index becomes 3, the alert shows that section's message and button texts,
         * and OK removes position 3.
         */
        fun onClearHistory(clickedView: View) {
            var index = -1
            // A null tag becomes the text "null" when compared below, so it matches only a section
            // with that exact identifier. The OK branch also skips a null tag.
            val tag = clickedView.tag
            if (dataList != null) {
                for (i in 0 until dataList!!.size) {
                    if (dataList!![i].sectionIdentifier == tag.toString()) {
                        index = i
                        break
                    }
                }
                // The dialog is shown only when a matching section was found.
                if (index != -1 && dataList?.size?.let { it > index } == true) {
                    DialogGetAwayAlert(activityContext, "", dataList!![index].clearHistoryAlertMessage
                            ?: "", true, object : OnOkClickedListener {
                        override fun onOkClicked() {
                            tag?.let {
                                if (index != -1) {
                                    // The activity receives the tag text together with the removed
                                    // section. The removeAt runs inside this call, so it happens
                                    // only when the activity is an ActivityGetAwaysHome.
                                    if (activityContext is ActivityGetAwaysHome) {
                                        (activityContext as ActivityGetAwaysHome).clearHistory(it.toString(), dataList?.removeAt(index))
                                    }
                                    // The index was captured when the alert opened, so the list
                                    // must not change between showing the alert and pressing OK,
                                    // or a different row would be affected.
                                    notifyItemRemoved(index)
                                }
                            }
                        }

                        override fun onCancelClicked() {}
                    }).apply {
                        // The button texts come from the same section as the message. Each falls
                        // back to empty text when the section leaves it null.
                        setOkBtnText(dataList!![index].clearHistoryAlertOkButton ?: "")
                        setCancelBtnText(dataList!![index].clearHistoryAlertCancelButton ?: "")
                    }.show()
                }
            }
            // Logged on every call, even when no section matched and no alert appeared.
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier, EnumAnalyticsEvents.CLICK_CLEAR_HISTORY.identifier, false)
        }

        /**
         * The checks run in order and stop at the first failure: destination, then dates, then
         * travellers, then network. The listing opens only when all of them pass.
         */
        fun onSearchClick() {
            // A destination counts as chosen if searchParams is set, or if searchTypeId is
            // non-empty and not "0". For example, null params with searchTypeId "0" shows the
            // destination alert.
            if (FilterUserConfiguration.modelSearchResult.searchParams == null && (FilterUserConfiguration.modelSearchResult.searchTypeId.isNullOrEmpty() || FilterUserConfiguration.modelSearchResult.searchTypeId == "0")) {
                DialogGetAwayAlert(activityContext, "", Configuration.config?.modelConfigurationUiConfig?.homeUnselectedDestinationTitle!!, false).show()
            } else if (FilterUserConfiguration.filterUserTravellerTime.startDateMilli?.compareTo(0L) == 0 || FilterUserConfiguration.filterUserTravellerTime.endDateMilli?.compareTo(0L) == 0) {
                // Reached when either date equals 0L exactly. A null date gives a null compareTo
                // result, which is not 0, so a null date passes this check.
                DialogGetAwayAlert(activityContext, "", Configuration.config?.modelConfigurationUiConfig?.homeUnselectedCheckInOutDateMessage!!, false).show()
            } else if (FilterUserConfiguration.modelTraveller.travelerHomeText.isNullOrEmpty()) {
                // The traveller check only needs travelerHomeText to be non-empty; the traveller
                // counts themselves are not read.
                DialogGetAwayAlert(activityContext, "", Configuration.config?.modelConfigurationUiConfig?.homeUnselectedGuestMessage!!, false).show()
            } else {
                // Connectivity is checked last, so form errors are reported even while offline.
                if (Connectivity.isConnected(activityContext)) {
                    val intent = Intent(activityContext, ActivityGetAwaysHotelListing::class.java)
                    activityContext.startActivityForResult(intent, 1)
                    triggerLogSearchEvent()
                } else {
                    DialogGetAwayAlert(activityContext, "", activityContext.resources.getString(R.string.no_internet_connection), false).show()
                }

            }
        }

        /**
         * Attaches the current booking information as the payload of the search click event,
         * logged after the listing screen is started.
         */
        private fun triggerLogSearchEvent() {
            val filterUserConfiguration = FilterUserConfiguration.bookingInformation
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier,
                    EnumAnalyticsEvents.CLICK_SEARCH.identifier, filterUserConfiguration, true)
        }
    }
}
