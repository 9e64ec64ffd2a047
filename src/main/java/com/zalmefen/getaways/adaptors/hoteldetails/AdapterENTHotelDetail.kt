/*
 * Maps each server section to a view type through EnumENTHotelDetailsIdentifiers and creates one
 * holder class per type. Every holder extends SectionHolder, so onBindViewHolder can hand it its
 * section. The holders are inner classes: they read the adapter's modelEntHotelDetail and
 * modelCurrentSelectedOutlet when they bind, and they pass themselves to the click listeners they
 * register. setCurrentSelectedOutlet is where the outlet changes, and its full rebind makes the
 * header and every offers list follow it. The stay row reads its dates and travellers straight
 * from FilterUserConfiguration, not from the section.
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
import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.communication.GetAwaysApis
import com.zalmefen.getaways.databinding.ItemAmenitiesSectionEntHotelGtaBinding
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelFeaturesSectionGtaBinding
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelOffersSectionGtaBinding
import com.zalmefen.getaways.databinding.ItemIncludeEntHotelDetailInfoV2GtaBinding
import com.zalmefen.getaways.databinding.ItemIncludeEntHotelDetailLocationV2GtaBinding
import com.zalmefen.getaways.databinding.ItemIncludeEntHotelDetailTravelDetailV2GtaBinding
import com.zalmefen.getaways.dialoges.DialogENTHotelOutlets
import com.zalmefen.getaways.dialoges.DialogInfo
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.enums.EnumENTHotelDetailsIdentifiers
import com.zalmefen.getaways.models.enthoteldetail.HowItWorkPopup
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.Constants

/**
 * The sections of an ENT hotel's detail, one row each, in the server's order: the header (its
 * phone dials the chosen outlet, its place opens the merchant's outlets), the stay (a tap edits
 * it), the offers sections (a tap on an offer opens its redemption, the section's link how it
 * works), the description (read more opens it whole), the amenities and the location (a tap on the
 * map opens the directions). A section the adapter does not know takes an empty row.
 */
class AdapterENTHotelDetail(val activityContext: AppCompatActivity, var modelEntHotelDetail: ModelENTHotelDetail?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The outlet whose phone the header dials and at which the offers are redeemed. */
    var modelCurrentSelectedOutlet: ModelENTHotelOutletItem? = null

    /**
     * Read anew on every call, so a replaced modelEntHotelDetail takes effect at the next notify;
     * a null detail or null section list gives no rows.
     */
    private val sections: List<ModelENTHotelDetailSectionsItem>
        get() = modelEntHotelDetail?.hotelDetailSections ?: emptyList()

    /** Another outlet is chosen: the header and the offers' validity follow it. */
    fun setCurrentSelectedOutlet(outlet: ModelENTHotelOutletItem?) {
        modelCurrentSelectedOutlet = outlet
        // A whole-list rebind runs every holder's bind again, which rebuilds each offers section's
        // adapter with the new outlet.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sections.size

    override fun getItemViewType(position: Int): Int =
        EnumENTHotelDetailsIdentifiers.values().firstOrNull { it.identifer == sections[position].sectionIdentifier }?.intIdentifier ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Local helper so each branch inflates its layout without attaching it to parent, with the
        // binding type inferred from the holder it is passed to.
        fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, parent, false)
        return when (viewType) {
            EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_HEADER.intIdentifier -> VHHotelHeader(inflate(R.layout.item_include_ent_hotel_detail_info_v2_gta))
            EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_TRAVEL_DETAIL.intIdentifier -> VHTravelDetailsInfo(inflate(R.layout.item_include_ent_hotel_detail_travel_detail_v2_gta))
            EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.intIdentifier -> ViewHolderGetawaysEntHotelOffersSection(inflate(R.layout.item_getaways_ent_hotel_offers_section_gta))
            EnumENTHotelDetailsIdentifiers.SECTION_HOTEL_DETAILS.intIdentifier -> ViewHolderGetawaysEatHotelFeaturesSection(inflate(R.layout.item_getaways_ent_hotel_features_section_gta))
            EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_AMENITIES_SECTION.intIdentifier -> ViewHolderGetawaysEatHotelAmenitiesSection(inflate(R.layout.item_amenities_section_ent_hotel_gta))
            EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_LOCATION.intIdentifier -> VHLocationInfo(inflate(R.layout.item_include_ent_hotel_detail_location_v2_gta))
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows are not SectionHolders, so they get no bind.
        if (holder is SectionHolder) holder.bind(sections[position])
    }

    abstract inner class SectionHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The outer adapter, reachable from anything that holds only the holder.
         */
        val adapter: AdapterENTHotelDetail
            get() = this@AdapterENTHotelDetail
        /**
         * The section bound last, null until the first bind; super.bind sets it, so overrides call
         * super first.
         */
        var hotelSection: ModelENTHotelDetailSectionsItem? = null

        open fun bind(section: ModelENTHotelDetailSectionsItem) {
            hotelSection = section
        }
    }

    /**
     * The hotel's name, kind, rating and place (the chosen outlet's once one is picked); the phone
     * dials the outlet (TelephoneClickListener), and the place lists the merchant's outlets when it
     * has more than one.
     */
    inner class VHHotelHeader(val binding: ItemIncludeEntHotelDetailInfoV2GtaBinding) : SectionHolder(binding) {
        init {
            // Listeners are set once per holder, here in init, and each one receives the holder
            // itself.
            binding.tvTelephone.setOnClickListener(TelephoneClickListener(this))
            binding.tvLocation.setOnClickListener {
                val outlets = modelEntHotelDetail?.outlets
                // With no outlets, or just one, the tap does nothing.
                if ((outlets?.size ?: 0) > 1) {
                    // A null merchant name is shown as an empty title.
                    DialogENTHotelOutlets(activityContext, modelEntHotelDetail?.merchantName ?: "", outlets).show()
                }
            }
        }

        override fun bind(section: ModelENTHotelDetailSectionsItem) {
            super.bind(section)
            binding.hotel = section
            binding.executePendingBindings()
            // Set after executePendingBindings, so this text wins over anything the layout binds
            // to tvTelephone.
            binding.tvTelephone.text = modelEntHotelDetail?.merchantPhoneButtonText
            // Only an outlet with a human location replaces the text; otherwise tvLocation keeps
            // what it had after executePendingBindings.
            modelCurrentSelectedOutlet?.humanLocation?.let { binding.tvLocation.text = it }
        }
    }

    /** The stay asked about; a tap opens the traveller details (TravelDetailsClickListener). */
    inner class VHTravelDetailsInfo(val binding: ItemIncludeEntHotelDetailTravelDetailV2GtaBinding) : SectionHolder(binding) {
        init {
            binding.root.setOnClickListener(TravelDetailsClickListener(this))
        }

        override fun bind(section: ModelENTHotelDetailSectionsItem) {
            super.bind(section)
            binding.section = section
            // The dates and travellers come from the shared FilterUserConfiguration, so each bind
            // shows the latest stored choice.
            binding.date = FilterUserConfiguration.filterUserTravellerTime
            binding.travel = FilterUserConfiguration.modelTraveller
            binding.executePendingBindings()
        }
    }

    /**
     * An offers section: its title, its offers (AdaptorENTHotelOffers, valid or not at the chosen
     * outlet) and its how-it-works link (OffersClickListener).
     */
    inner class ViewHolderGetawaysEntHotelOffersSection(val binding: ItemGetawaysEntHotelOffersSectionGtaBinding) : SectionHolder(binding) {
        /**
         * Another name for hotelSection, null before the first bind.
         */
        val roomSection: ModelENTHotelDetailSectionsItem?
            get() = hotelSection

        init {
            binding.recyclerOffers.layoutManager = LinearLayoutManager(activityContext)
            binding.tvSubTitle.setOnClickListener(OffersClickListener(this))
        }

        override fun bind(section: ModelENTHotelDetailSectionsItem) {
            super.bind(section)
            binding.modelENTHotelDetailSectionsItem = section
            binding.executePendingBindings()
            // Each bind builds a new offers adapter from the section, its exclusive flag and the
            // whole detail, then tells it the outlet selected now.
            binding.recyclerOffers.adapter = AdaptorENTHotelOffers(activityContext, section, section.isExclusiveOffer, modelEntHotelDetail)
                .apply { setCurrentSelectedOutlet(modelCurrentSelectedOutlet) }
        }

        /** An exclusive offers section explains itself with its popup's title and text. */
        fun showHowItWorksDialog() {
            // A missing popup, title or text shows as an empty string.
            DialogInfo(activityContext, roomSection?.howItWorkPopup?.title ?: "", roomSection?.howItWorkPopup?.description ?: "").show()
        }

        /** Any other offers section shows the hotel rules of use, under its popup's title. */
        fun loadHotelRuleOfUse(howItWorkPopup: HowItWorkPopup?) {
            val rules = WebViewDialogForCookies(activityContext)
            // Uses the popup's title when there is one, else the module's rules of use title.
            rules.setTitle(howItWorkPopup?.title ?: activityContext.getString(R.string.hotal_rules_of_use))
            // The language from GetAways.getConfigs() is appended to the rules link as a query
            // parameter.
            rules.loadPage(GetAwaysApis.HOTAL_USE_OF_USE_LINKS + "?language=" + GetAways.getConfigs()?.language)
            rules.show()
        }
    }

    /** The description's title and short text; read more opens it whole (FeaturesClickListener). */
    inner class ViewHolderGetawaysEatHotelFeaturesSection(val binding: ItemGetawaysEntHotelFeaturesSectionGtaBinding) : SectionHolder(binding) {
        init {
            binding.tvReadmore.setOnClickListener(FeaturesClickListener(this))
        }

        override fun bind(section: ModelENTHotelDetailSectionsItem) {
            super.bind(section)
            binding.section = section
            binding.executePendingBindings()
        }
    }

    /**
     * The first amenities in a row of 14 spans (AmenitiesSpanSizeLookup); a tap on one opens them
     * all.
     */
    inner class ViewHolderGetawaysEatHotelAmenitiesSection(val binding: ItemAmenitiesSectionEntHotelGtaBinding) : SectionHolder(binding) {
        override fun bind(section: ModelENTHotelDetailSectionsItem) {
            super.bind(section)
            binding.section = section
            // A new 14-span grid on every bind; its span sizes come from AmenitiesSpanSizeLookup,
            // which is given this holder.
            binding.rvAmenities.layoutManager = GridLayoutManager(activityContext, 14).apply { spanSizeLookup = AmenitiesSpanSizeLookup(this@ViewHolderGetawaysEatHotelAmenitiesSection) }
            // Built on a copy of the section's amenities (empty when it has none), in horizontal
            // list mode and with the section's title.
            val amenities = AdapterHotelDetailAmenityList(activityContext, ArrayList(section.amenitiesList ?: emptyList()),
                Constants.IDENTIFIER_AMENITY_HORIZONTAL_LIST, null, section.sectionTitle)
            // The adapter's own list is passed back through setData before the adapter is
            // attached.
            amenities.setData(amenities.list)
            binding.rvAmenities.adapter = amenities
            binding.executePendingBindings()
        }
    }

    /**
     * The address beside a small map with the hotel's pin; a tap on the map opens the directions
     * (MapClickListener).
     */
    inner class VHLocationInfo(val binding: ItemIncludeEntHotelDetailLocationV2GtaBinding) : SectionHolder(binding) {
        /**
         * Exposes the bound section; null before the first bind.
         */
        val hotelDetail: ModelENTHotelDetailSectionsItem?
            get() = hotelSection

        init {
            // A MapView needs its onCreate before getMapAsync; it is called once, when the holder
            // is made, with no saved state.
            binding.liteMap.onCreate(null)
        }

        override fun bind(section: ModelENTHotelDetailSectionsItem) {
            super.bind(section)
            binding.hotel = section
            binding.executePendingBindings()
            // A missing or unparseable latitude or longitude becomes 0.0.
            val latLng = LatLng(section.hotelLat?.toDoubleOrNull() ?: 0.0, section.hotelLng?.toDoubleOrNull() ?: 0.0)
            binding.liteMap.getMapAsync { map ->
                map.clear()
                // Centred on the hotel at the section's zoom level, converted to float.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, section.mapZoomLevel.toFloat()))
                // The pin is sized to the map_pin_gta dimension in pixels.
                ConstantFunctions.loadMapPinDrawable(activityContext, activityContext.resources.getDimensionPixelSize(R.dimen.map_pin_gta),
                    section.hotelLocationPin, map, latLng)
                // Set again on each bind, with this holder, whose hotelDetail is the section just
                // bound.
                map.setOnMapClickListener(MapClickListener(this))
            }
        }
    }
}
