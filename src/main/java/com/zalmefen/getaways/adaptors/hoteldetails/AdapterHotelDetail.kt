/*
 * Maps each server section to a view type through EnumHotelDetailsIdentifiers and gives it to a
 * SectionHolder subclass. All the holders are inner classes that read modelSelectedHotelDetail
 * when they are created or bound. Two values are derived from the section list: hotelName, from
 * the header section, goes into the rooms adapter, and roomsPosition tells the activity where the
 * rooms row is. The rooms holder keeps its own AdapterHotelDetailRoomsSection and switches between
 * the first showMaxRoom rooms and all of them through showMoreLessRooms. The amenities, location
 * and reviews holders rebuild their inner lists or map on every bind.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.adaptors.ReviewsCommentsAdapter
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemAmenitiesSectionHotelDetailGtaBinding
import com.zalmefen.getaways.databinding.ItemHotelDetailDescriptionsGtaBinding
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomsSectionGtaBinding
import com.zalmefen.getaways.databinding.ItemIncludeHotelDetailInfoV2GtaBinding
import com.zalmefen.getaways.databinding.ItemIncludeHotelDetailLocationV2GtaBinding
import com.zalmefen.getaways.databinding.ItemIncludeHotelDetailTravelDetailV2GtaBinding
import com.zalmefen.getaways.databinding.ItemRecyclerViewGtaBinding
import com.zalmefen.getaways.enums.EnumHotelDetailsIdentifiers
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem
import com.zalmefen.getaways.models.hoteldetails.RoomsItem
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.Constants

import org.json.JSONObject

/**
 * The sections of a third-party hotel's detail, one row each, in the server's order: the header,
 * the stay (a tap edits it), the rooms (the first few, with show more or fewer), the amenities (a
 * tap shows them all), the description (read more opens it whole), the location (a tap on the map
 * opens the directions) and the reviews. A section the adapter does not know takes an empty row.
 */
class AdapterHotelDetail(val activityContext: AppCompatActivity, var modelSelectedHotelDetail: ModelHotelDetail?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read anew on every call; a null detail or null section list gives no rows, and then
     * roomsPosition is -1.
     */
    private val sections: List<ModelHotelDetailSectionItem>
        get() = modelSelectedHotelDetail?.hotelDetailSectionItems ?: emptyList()

    /** The header section's hotel name, which the rooms' checkout and the directions carry. */
    private val hotelName: String?
        get() = sections.firstOrNull { it.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_HEADER.identifer }?.hotelName

    /** The row of the rooms section, or -1 when the hotel has none. */
    val roomsPosition: Int
        get() = sections.indexOfFirst { it.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_ROOMS.identifer }

    override fun getItemCount(): Int = sections.size

    /**
     * An identifier that no entry matches gives type 0, and any type not listed in
     * onCreateViewHolder becomes an empty View.
     */
    override fun getItemViewType(position: Int): Int =
        EnumHotelDetailsIdentifiers.values().firstOrNull { it.identifer == sections[position].sectionIdentifier }?.intIdentifier ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates each layout without attaching it to parent; the binding type is inferred from
        // the holder it is passed to.
        fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, parent, false)
        return when (viewType) {
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_HEADER.intIdentifier -> VHHotelHeader(inflate(R.layout.item_include_hotel_detail_info_v2_gta))
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_TRAVEL_DETAIL.intIdentifier -> VHTravelDetailsInfo(inflate(R.layout.item_include_hotel_detail_travel_detail_v2_gta))
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_ROOMS.intIdentifier -> VHRoomsInfo(inflate(R.layout.item_hotel_detail_rooms_section_gta))
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.intIdentifier -> VHAmenities(inflate(R.layout.item_amenities_section_hotel_detail_gta))
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_DETAILS.intIdentifier -> VHHotelDescription(inflate(R.layout.item_hotel_detail_descriptions_gta))
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_LOCATION.intIdentifier -> VHLocationInfo(inflate(R.layout.item_include_hotel_detail_location_v2_gta))
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_REVIEWS.intIdentifier -> VHReviews(inflate(R.layout.item_recycler_view_gta))
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SectionHolders bind; an empty row has nothing to show.
        if (holder is SectionHolder) holder.bind(sections[position])
    }

    abstract inner class SectionHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: AdapterHotelDetail
            get() = this@AdapterHotelDetail
        /**
         * Set by super.bind, so every override calls super first; null before the first bind.
         */
        var hotelSection: ModelHotelDetailSectionItem? = null

        open fun bind(section: ModelHotelDetailSectionItem) {
            hotelSection = section
        }
    }

    inner class VHHotelHeader(val binding: ItemIncludeHotelDetailInfoV2GtaBinding) : SectionHolder(binding) {
        override fun bind(section: ModelHotelDetailSectionItem) {
            super.bind(section)
            binding.hotel = section
            binding.executePendingBindings()
        }
    }

    /**
     * The stay that the rooms are priced for; a tap opens the traveller details
     * (TravelDetailsClickListener), whose Apply loads the detail again.
     */
    inner class VHTravelDetailsInfo(val binding: ItemIncludeHotelDetailTravelDetailV2GtaBinding) : SectionHolder(binding) {
        init {
            // Registered once per holder, and given the holder rather than a section.
            binding.root.setOnClickListener(TravelDetailsClickListener(this))
        }

        override fun bind(section: ModelHotelDetailSectionItem) {
            super.bind(section)
            binding.section = section
            // The stay comes from the shared FilterUserConfiguration, so after Apply and the
            // reload this row shows the new choice.
            binding.date = FilterUserConfiguration.filterUserTravellerTime
            binding.travel = FilterUserConfiguration.modelTraveller
            binding.executePendingBindings()
        }
    }

    /**
     * The rooms: the section's first showMaxRoom rooms, all of them after show more
     * (RoomsMoreLessClickListener), and the first ones again after show fewer.
     */
    inner class VHRoomsInfo(val binding: ItemHotelDetailRoomsSectionGtaBinding) : SectionHolder(binding) {
        /**
         * Made once per holder, with the hotel id and header name as they are at that moment; a
         * later change of modelSelectedHotelDetail does not reach an existing holder's rooms
         * adapter.
         */
        val roomSectionAdapter = AdapterHotelDetailRoomsSection(activityContext, ArrayList(),
            modelSelectedHotelDetail?.hotelId, hotelName)

        init {
            binding.rvRooms.layoutManager = LinearLayoutManager(activityContext)
            binding.rvRooms.adapter = roomSectionAdapter
            binding.tvShowMore.setOnClickListener(RoomsMoreLessClickListener(this))
        }

        /**
         * A fresh copy on every read, without null rooms and empty when the section has none;
         * showMoreLessRooms rebuilds it each time it reads it.
         */
        private val rooms: ArrayList<RoomsItem>
            get() = ArrayList(hotelSection?.roomsItems?.filterNotNull() ?: emptyList())

        override fun bind(section: ModelHotelDetailSectionItem) {
            super.bind(section)
            binding.tvTitle.text = section.sectionTitle
            // The link shows only when there are more rooms than the limit: with 7 rooms and
            // showMaxRoom 3 it shows, and with 3 or fewer it hides.
            binding.tvShowMore.visibility = if (rooms.size > section.showMaxRoom) View.VISIBLE else View.GONE
            // Equal counts pick the collapsed branch, so every bind starts with the first
            // showMaxRoom rooms and the show more text.
            showMoreLessRooms(rooms.size, rooms.size)
        }

        /**
         * Shows all itemCount rooms when fewer (shownCount) are shown, else the first showMaxRoom;
         * the link then offers the other way.
         */
        fun showMoreLessRooms(itemCount: Int, shownCount: Int) {
            // Without a section no limit applies, since take(itemCount) keeps every room.
            val max = hotelSection?.showMaxRoom ?: itemCount
            // With 7 rooms and showMaxRoom 3, the call (7, 3) shows all 7 with the show less text,
            // and (7, 7) shows the first 3 with the show more text.
            if (shownCount < itemCount) {
                roomSectionAdapter.setData(rooms)
                binding.tvShowMore.text = hotelSection?.showLessText
            } else {
                roomSectionAdapter.setData(ArrayList(rooms.take(max)))
                binding.tvShowMore.text = hotelSection?.showMoreText
            }
            // A parsed colour of 0 is skipped, leaving the text colour the layout gave.
            ConstantFunctions.parseColor(hotelSection?.showMoreColor).takeIf { it != 0 }?.let { binding.tvShowMore.setTextColor(it) }
        }
    }

    /**
     * The first amenities in a row of 14 spans (four of 3, then the count of the others in 2,
     * AmenitiesSpanSizeLookup); a tap on one opens them all.
     */
    inner class VHAmenities(val binding: ItemAmenitiesSectionHotelDetailGtaBinding) : SectionHolder(binding) {
        override fun bind(section: ModelHotelDetailSectionItem) {
            super.bind(section)
            binding.section = section
            // A new 14-span grid on every bind, with this holder given to AmenitiesSpanSizeLookup.
            binding.rvAmenities.layoutManager = GridLayoutManager(activityContext, 14).apply { spanSizeLookup = AmenitiesSpanSizeLookup(this@VHAmenities) }
            // The adapter works on a copy of the section's amenities (empty when absent), in
            // horizontal list mode and with the section's title.
            val amenities = AdapterHotelDetailAmenityList(activityContext, ArrayList(section.amenitiesList ?: emptyList()),
                Constants.IDENTIFIER_AMENITY_HORIZONTAL_LIST, null, section.sectionTitle)
            // The adapter's own list is handed back through setData before the adapter is
            // attached.
            amenities.setData(amenities.list)
            binding.rvAmenities.adapter = amenities
            binding.executePendingBindings()
        }
    }

    /** The description's title and short text; read more opens it whole (HotelDescriptionClickListener). */
    inner class VHHotelDescription(val binding: ItemHotelDetailDescriptionsGtaBinding) : SectionHolder(binding) {
        init {
            // Set once per holder; the listener receives the holder, whose hotelSection is the
            // section last bound.
            binding.tvReadmore.setOnClickListener(HotelDescriptionClickListener(this))
        }

        override fun bind(section: ModelHotelDetailSectionItem) {
            super.bind(section)
            binding.detailItem = section
            binding.executePendingBindings()
        }
    }

    /**
     * The address over a small map with the hotel's pin; a tap on the map opens the directions
     * (HotelLocationMapClickListener).
     */
    inner class VHLocationInfo(val binding: ItemIncludeHotelDetailLocationV2GtaBinding) : SectionHolder(binding) {
        val hotelDetail: ModelHotelDetailSectionItem?
            get() = hotelSection

        init {
            // A MapView needs its onCreate before getMapAsync; it is called once per holder, with
            // no saved state.
            binding.liteMap.onCreate(null)
        }

        override fun bind(section: ModelHotelDetailSectionItem) {
            super.bind(section)
            binding.hotel = section
            binding.executePendingBindings()
            // A missing or unparseable coordinate becomes 0.0.
            val latLng = LatLng(section.hotelLat?.toDoubleOrNull() ?: 0.0, section.hotelLng?.toDoubleOrNull() ?: 0.0)
            binding.liteMap.getMapAsync { map ->
                map.clear()
                // Centred on the hotel at the section's zoom level, as a float.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, section.mapZoomLevel.toFloat()))
                // The pin is drawn at the map_pin_gta dimension in pixels.
                ConstantFunctions.loadMapPinDrawable(activityContext, activityContext.resources.getDimensionPixelSize(R.dimen.map_pin_gta),
                    section.hotelLocationPin, map, latLng)
                // Registered again on each bind with this holder, whose hotelDetail is the section
                // just bound.
                map.setOnMapClickListener(HotelLocationMapClickListener(this))
            }
        }

        /**
         * Logs a map tap under the hotel detail screen; it is public, so whatever holds the holder
         * can call it.
         */
        fun triggerLogEvent() {
            val jsonObject = JSONObject()
            // Both values come from the whole detail, not the section, and are null when the
            // detail is missing.
            jsonObject.put("hotel_id", modelSelectedHotelDetail?.hotelId)
            jsonObject.put("soure_type", modelSelectedHotelDetail?.analyticsSourceType)
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_MAP.identifier, jsonObject, true)
        }
    }

    /**
     * The reviews: the section's head (the rating, its aspects) and then its comments, at most
     * maximumReviewsShowLimit of them.
     */
    inner class VHReviews(val binding: ItemRecyclerViewGtaBinding) : SectionHolder(binding) {
        init {
            // The layout manager is set once, while the adapter is replaced on every bind.
            binding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        }

        override fun bind(section: ModelHotelDetailSectionItem) {
            super.bind(section)
            binding.tvSectionTitle.text = section.sectionTitle
            // With no comments, the list holds only the section head.
            val comments = section.reviewComments ?: emptyList()
            // The first item is the section itself, then the comments: 12 comments with a limit of
            // 5 give 6 items, and a null limit keeps all 12.
            binding.recyclerView.adapter = ReviewsCommentsAdapter(activityContext,
                listOf<Any>(section) + comments.take(section.maximumReviewsShowLimit ?: comments.size))
        }
    }
}
