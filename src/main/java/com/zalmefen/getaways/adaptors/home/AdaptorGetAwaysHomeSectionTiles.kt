/*
 * Feeds one home-screen section's tiles into a RecyclerView and picks the tile layout from the
 * section identifier, not from each item. setData stores the section and copies its items.
 * getItemViewType maps the identifier to one of three view types, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder. Every holder shares one
 * ActivityHomeTileClickHandler, which turns a tap into a deep-link intent or the all-deals screen
 * and logs an analytics event. The banner and recent-search holders also size and pad each tile
 * from the screen width and the tile's position in the list.
 */
package com.zalmefen.getaways.adaptors.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwayAllDealsActivity
import com.zalmefen.getaways.adaptors.RecentSearchAttributeAdaptor
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemHomeRecentlyViewesChildV2GtaBinding
import com.zalmefen.getaways.databinding.ItemHomeSpecialOffersChildV2GtaBinding
import com.zalmefen.getaways.databinding.ItemRecentSearchesChildV2GtaBinding
import com.zalmefen.getaways.enums.HomeSectionsIdentifiersEnum
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.home.ModelHomeSection
import com.zalmefen.getaways.models.home.ModelHomeSectionItem
import java.net.URLDecoder
import org.json.JSONObject

/**
 * Shows nothing until setData is called: before that the list is empty and no section identifier
 * is known.
 */
class AdaptorGetAwaysHomeSectionTiles(activityContext: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used for resources, dimension lookups and every startActivity call made by the click
     * handler.
     */
    var activityContext: Activity
    /**
     * Holds the current section's items typed as Any; binding and click code cast each one to
     * ModelHomeSectionItem.
     */
    private var dataList: ArrayList<Any>
    /**
     * One handler instance shared by all holders; as an inner class it reads dataList and
     * activityContext directly.
     */
    private val itemClickListener = ActivityHomeTileClickHandler()
    /**
     * Null until setData runs; its sectionIdentifier alone decides the view type of every
     * position.
     */
    private var modelHomeSection: ModelHomeSection? = null
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Screen width in pixels, read once here; the holder classes read their own width from
     * resources instead.
     */
    private val measuredWidth: Int

    init {
        this.activityContext = activityContext
        dataList = ArrayList<Any>()
        // getMetrics fills this object in place with the default display's size.
        val displayMetrics = DisplayMetrics()
        val wm: WindowManager
        wm = this.activityContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(displayMetrics)
        measuredWidth = displayMetrics.widthPixels
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Ignores position, so all tiles in one adapter share a layout. For example, a recent-searches
     * section gives that enum's intIdentifier for positions 0, 1 and 2 alike. A null section or
     * any other identifier returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        when (modelHomeSection?.sectionIdentifier) {
            HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.identifer -> return HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.intIdentifier
            HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.identifer -> return HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.intIdentifier
            HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.identifer -> return HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.intIdentifier
            else -> {
            }
        }
        return viewType
    }

    /**
     * Dispatches on holder class, not view type. The recent-hotel holder gets the item straight
     * into its binding. The other two run their own setData, which sizes the tile first. An
     * EmptyViewHolder receives nothing.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        if (viewHolder is ViewHolderRecentHotelItem) {
            viewHolder.binding.modelHomeSpeicalOfferItem =
                dataList.getOrNull(index) as ModelHomeSectionItem
        } else if (viewHolder is ViewHolderHotelBanner) {
            viewHolder.setData(dataList.getOrNull(index) as ModelHomeSectionItem)
        } else if (viewHolder is ViewHolderRecentSearchItemV2) {
            viewHolder.setData(dataList.getOrNull(index) as ModelHomeSectionItem)
        }
    }

    /**
     * Inflates the data-binding layout for the requested type with attachToRoot false, because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.intIdentifier) {
            val viewItemBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_home_recently_viewes_child_v2_gta,
                viewGroup,
                false
            )
            return ViewHolderRecentHotelItem(viewItemBinding as ItemHomeRecentlyViewesChildV2GtaBinding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.intIdentifier) {
            val viewItemBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_recent_searches_child_v2_gta,
                viewGroup,
                false
            )
            return ViewHolderRecentSearchItemV2(viewItemBinding as ItemRecentSearchesChildV2GtaBinding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.intIdentifier) {
            val viewItemBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_home_special_offers_child_v2_gta,
                viewGroup,
                false
            )
            return ViewHolderHotelBanner(viewItemBinding as ItemHomeSpecialOffersChildV2GtaBinding)
        }
        // Any type matching none of the three identifiers gets a bare View wrapped in an
        // EmptyViewHolder.
        return EmptyViewHolder(View(viewGroup.context))
    }

    /**
     * Replaces the whole list and redraws everything; a null sectionList leaves the adapter empty.
     * The section is stored before notifyDataSetChanged so that getItemViewType sees the new
     * identifier when the views are rebuilt.
     */
    fun setData(modelHomeSection: ModelHomeSection) {
        this.modelHomeSection = modelHomeSection
        dataList.clear()
        if (modelHomeSection.sectionList != null) {
            dataList.addAll(modelHomeSection.sectionList!!)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolderHotelBanner
        (var binding: ItemHomeSpecialOffersChildV2GtaBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        var measuredWidth = 0

        init {
            // Exposes the shared click handler to the layout through its binding variable.
            this.binding.activityHomeTileClickHandler = itemClickListener
            // Screen width from this view's resources; it shadows the adapter's field of the same
            // name.
            measuredWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels
        }

        // Sizes the tile before binding. A lone tile fills the parent with d_16_getaway padding on
        // both sides. Otherwise every tile gets left padding, the last one also gets right
        // padding, and the width is cut to eight ninths of the screen.
        fun setData(section: ModelHomeSectionItem) {
            // itemCount is the adapter's count, reached through the inner-class link.
            if (itemCount == 1) {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.root.setPadding(
                    activityContext.getResources()
                        .getDimensionPixelOffset(R.dimen.d_16_getaway),
                    binding.root.paddingTop,
                    activityContext.getResources()
                        .getDimensionPixelOffset(R.dimen.d_16_getaway),
                    binding.root.paddingBottom
                )
            } else {
                if (adapterPosition == itemCount - 1) {
                    binding.root.setPadding(
                        activityContext.getResources()
                            .getDimensionPixelOffset(R.dimen.d_16_getaway),
                        binding.root.paddingTop,
                        activityContext.getResources()
                            .getDimensionPixelOffset(R.dimen.d_16_getaway),
                        binding.root.paddingBottom
                    )
                } else {
                    // First and middle tiles keep whatever right padding the view already has.
                    binding.root.setPadding(
                        activityContext.getResources()
                            .getDimensionPixelOffset(R.dimen.d_16_getaway),
                        binding.root.paddingTop,
                        binding.root.paddingRight,
                        binding.root.paddingBottom
                    )
                }
                if (measuredWidth > 0) {
                    val layoutParams: ViewGroup.MarginLayoutParams =
                        binding.root.layoutParams as RecyclerView.LayoutParams
                    // Integer division: on a 1080 px screen, 1080 - 120 gives 960 px per tile.
                    layoutParams.width = measuredWidth - measuredWidth / 9
                    binding.root.layoutParams = layoutParams
                }
            }
            // The model is set after the layout changes, so the binding fills a view that is
            // already sized.
            binding.modelHomeSpeicalOfferItem = section
        }
    }

    inner class ActivityHomeTileClickHandler {
        /**
         * Builds the hotel-click payload. search_position comes from the item when it is
         * non-empty. Otherwise it is the 1-based index in dataList: the third item logs 3, and an
         * item not in the list logs 0 because indexOf returns -1.
         */
        private fun logRecentItemEvent(modelHomeSectionItem: ModelHomeSectionItem?) {
            val jsonObject = JSONObject()
            jsonObject.put("hotel_id", modelHomeSectionItem?.hotel_id)
            if (!TextUtils.isEmpty(modelHomeSectionItem?.search_position)) {
                jsonObject.put("search_position", modelHomeSectionItem?.search_position)
            } else {
                jsonObject.put("search_position", dataList.indexOf<Any?>(modelHomeSectionItem) + 1)
            }
            jsonObject.put("soure_type", modelHomeSectionItem?.analytics_source_type)
            jsonObject.put("sort_type", modelHomeSectionItem?.sortType)
            AnalyticsEventJsonHandler.logEvent(
                EnumAnalyticsScreens.HOME.identifier,
                EnumAnalyticsEvents.CLICK_HOTEL.identifier,
                jsonObject,
                true
            )
        }

        /**
         * Navigation runs first inside the try, so a bad link or a missing target activity is only
         * printed, and the analytics event below is still logged. A null or blank deep link skips
         * navigation entirely.
         */
        fun onRecentHotelClick(modelHomeSectionItem: ModelHomeSectionItem?) {
            try {
                if (!modelHomeSectionItem?.deepLink.isNullOrBlank()) {
                    // Links that start with the app_scheme_travelsdk string get an intent whose
                    // action is this package name plus .GETAWAYS. All other links use ACTION_VIEW.
                    if (modelHomeSectionItem?.deepLink!!.startsWith(
                            activityContext.resources.getString(
                                R.string.app_scheme_travelsdk
                            )
                        )
                    ) {
                        // Spaces are removed before URL decoding, so literal spaces vanish while
                        // %20 and + decode into spaces; for example, "a b%20c" becomes "ab c".
                        val viewIntent = Intent(
                            activityContext.packageName + ".GETAWAYS",
                            Uri.parse(
                                URLDecoder.decode(
                                    modelHomeSectionItem
                                        .deepLink
                                        ?.replace(" ", ""), "UTF-8"
                                )
                            )
                        )
                        activityContext.startActivity(viewIntent)
                    } else {
                        val viewIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                URLDecoder.decode(
                                    modelHomeSectionItem
                                        .deepLink
                                        ?.replace(" ", ""), "UTF-8"
                                )
                            )
                        )
                        activityContext.startActivity(viewIntent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            logRecentItemEvent(modelHomeSectionItem)
        }

        /**
         * Navigates the same way as onRecentHotelClick. The logged payload is
         * FilterUserConfiguration.bookingInformation rather than data from the tapped item.
         */
        fun onRecentSearchClick(modelHomeSectionItem: ModelHomeSectionItem?) {
            try {
                if (!modelHomeSectionItem?.deepLink.isNullOrBlank()) {
                    if (modelHomeSectionItem?.deepLink!!.startsWith(
                            activityContext.resources.getString(
                                R.string.app_scheme_travelsdk
                            )
                        )
                    ) {
                        val viewIntent = Intent(
                            activityContext.packageName + ".GETAWAYS",
                            Uri.parse(
                                URLDecoder.decode(
                                    modelHomeSectionItem
                                        .deepLink
                                        ?.replace(" ", ""), "UTF-8"
                                )
                            )
                        )
                        activityContext.startActivity(viewIntent)
                    } else {
                        val viewIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                URLDecoder.decode(
                                    modelHomeSectionItem
                                        .deepLink
                                        ?.replace(" ", ""), "UTF-8"
                                )
                            )
                        )
                        activityContext.startActivity(viewIntent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AnalyticsEventJsonHandler.logEvent(
                EnumAnalyticsScreens.HOME.identifier,
                EnumAnalyticsEvents.CLICK_RECENT_SEARCH.identifier,
                FilterUserConfiguration.bookingInformation,
                true
            )
        }

        /**
         * Logs the banner click before any navigation, unlike the other two handlers, and passes
         * false as the last logEvent argument.
         */
        fun onSpecialOfferClick(modelHomeSectionItem: ModelHomeSectionItem?) {
            val jsonObject = JSONObject()
            jsonObject.put("entity_id", modelHomeSectionItem?.entityId)
            AnalyticsEventJsonHandler.logEvent(
                EnumAnalyticsScreens.HOME.identifier,
                EnumAnalyticsEvents.CLICK_AD_BANNER.identifier,
                jsonObject,
                false
            )
            // A deep link is followed only when should_open_deeplink is true and the link is
            // non-blank. A null item, a false flag or a blank link all open the all-deals screen
            // instead.
            if (modelHomeSectionItem?.should_open_deeplink == true && !modelHomeSectionItem.deepLink
                    .isNullOrBlank()
            ) {
                // Only this branch catches exceptions; the all-deals launch below runs outside any
                // try.
                try {
                    if (modelHomeSectionItem.deepLink!!.startsWith(
                            activityContext.resources.getString(
                                R.string.app_scheme_travelsdk
                            )
                        )
                    ) {
                        val viewIntent = Intent(
                            activityContext.packageName + ".GETAWAYS",
                            Uri.parse(
                                URLDecoder.decode(
                                    modelHomeSectionItem.deepLink?.replace(" ", ""),
                                    "UTF-8"
                                )
                            )
                        )
                        activityContext.startActivity(viewIntent)
                    } else {
                        val viewIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                URLDecoder.decode(
                                    modelHomeSectionItem.deepLink?.replace(" ", ""),
                                    "UTF-8"
                                )
                            )
                        )
                        activityContext.startActivity(viewIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Passes the item's apiParams under the "apiParams" extra; with a null item the
                // extra is null.
                val i = Intent(activityContext, ActivityGetAwayAllDealsActivity::class.java)
                i.putExtra("apiParams",
                    modelHomeSectionItem?.apiParams
                )
                activityContext.startActivity(i)
            }
        }
    }

    inner class ViewHolderRecentSearchItemV2
        (var binding: ItemRecentSearchesChildV2GtaBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        var measuredWidth = 0

        init {
            // Looks the item up at click time by adapterPosition. When that position is
            // NO_POSITION (-1), getOrNull returns null and the tap is ignored.
            this.binding.cvRecentSearch.setOnClickListener {
                val item = dataList.getOrNull(adapterPosition) ?: return@setOnClickListener
                itemClickListener.onRecentSearchClick(
                    item as ModelHomeSectionItem
                )
            }
            // Screen width taken when the holder is created and reused on every later bind.
            measuredWidth = itemView.context.resources.displayMetrics.widthPixels
        }

        // Uses the same padding rules as the banner holder, but tiles in a list of more than one
        // take two thirds of the screen width.
        fun setData(section: ModelHomeSectionItem) {
            if (itemCount == 1) {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.root.setPadding(
                    activityContext.resources
                        .getDimensionPixelOffset(R.dimen.d_16_getaway),
                    binding.root.paddingTop,
                    activityContext.resources
                        .getDimensionPixelOffset(R.dimen.d_16_getaway),
                    binding.root.paddingBottom
                )
            } else {
                if (adapterPosition == itemCount - 1) {
                    binding.root.setPadding(
                        activityContext.resources
                            .getDimensionPixelOffset(R.dimen.d_16_getaway),
                        binding.root.paddingTop,
                        activityContext.resources
                            .getDimensionPixelOffset(R.dimen.d_16_getaway),
                        binding.root.paddingBottom
                    )
                } else {
                    binding.root.setPadding(
                        activityContext.resources
                            .getDimensionPixelOffset(R.dimen.d_16_getaway),
                        binding.root.paddingTop, binding.root.paddingRight,
                        binding.root.paddingBottom
                    )
                }
                if (measuredWidth > 0) {
                    val layoutParams: ViewGroup.MarginLayoutParams =
                        binding.root.layoutParams as RecyclerView.LayoutParams
                    // On a 1080 px screen, 1080 - 360 gives 720 px.
                    layoutParams.width = measuredWidth - measuredWidth / 3
                    binding.root.layoutParams = layoutParams
                }
            }
            binding.modelHomeSpeicalOfferItem = section
            // A new horizontal layout manager and attribute adapter are created on every bind, so
            // a recycled holder shows only the current item's listAttr.
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            val adaptor: RecentSearchAttributeAdaptor =
                RecentSearchAttributeAdaptor(section.listAttr, section)
            binding.recyclerView.adapter = adaptor
        }
    }

    /**
     * Only attaches the click handler. The item itself is set in onBindViewHolder, and this tile's
     * width and padding are never adjusted.
     */
    inner class ViewHolderRecentHotelItem(binding: ItemHomeRecentlyViewesChildV2GtaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ItemHomeRecentlyViewesChildV2GtaBinding

        init {
            this.binding = binding
            this.binding.activityHomeTileClickHandler = itemClickListener
        }
    }


}
