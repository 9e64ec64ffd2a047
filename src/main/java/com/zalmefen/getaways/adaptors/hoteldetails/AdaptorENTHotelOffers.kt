/*
 * Shows the offers of one hotel-detail section as list rows. Each row binds an offer into either
 * the exclusive or the regular offer layout, and fills a nested horizontal list of attribute
 * chips. Tapping a row asks the hosting activity to open the redeem dialog and logs a click-offer
 * analytics event. Two pieces of state are shared by all rows: the section, which setDataList
 * replaces, and the selected outlet, which setCurrentSelectedOutlet sets. The outlet must be set
 * before rows bind for the location check to use it.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.adaptors.AdaptorOfferAttributes
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemEntHotelDetailExclusiveOfferGtaBinding
import com.zalmefen.getaways.databinding.ItemRvEntHotelOfferGtaBinding
import com.zalmefen.getaways.enums.EnumEFTOfferRedeemableType
import com.zalmefen.getaways.enums.EnumENTHotelDetailsIdentifiers
import com.zalmefen.getaways.interfaces.OnOutletSelectListener
import com.zalmefen.getaways.models.enthoteldetail.AdditionalDetailsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem
import com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView

import org.json.JSONObject

/**
 * isExclusiveOffer picks the row layout. It is also force-unwrapped when attribute chips are
 * filled, so it must not be null once any row binds with chip data.
 */
class AdaptorENTHotelOffers(
    var activity: AppCompatActivity,
    var offersSectionItem: ModelENTHotelDetailSectionsItem?,
    var isExclusiveOffer: Boolean? = false,
    var modelHotelDetail: ModelENTHotelDetail? = null
) : RecyclerView.Adapter<BaseViewHolder<OffersToDisplayItem>>() {

    /**
     * Stays null until setCurrentSelectedOutlet runs. Its id is matched against each offer's
     * outlet ids.
     */
    private var modelCurrentSelectedOutlet: ModelENTHotelOutletItem? = null

    /**
     * One holder class serves both offer layouts. The runtime type of the binding tells bind which
     * generated binding class to fill.
     */
    inner class ViewHolderENTHotelOfferItem(binding: ViewDataBinding) :
        BaseViewHolder<OffersToDisplayItem>(binding), View.OnClickListener {

        var binding: ViewDataBinding = binding
        lateinit var adapterOfferAttributes: AdaptorOfferAttributes

        /**
         * The nested chip list is wired once per holder and reused across recycles.
         * setAttributeAdapter clears its data on every bind.
         */
        init {
            itemView.setOnClickListener(this)

            itemView.findViewById<NestedScrollAwareRecyclerView>(R.id.rvOffersAttributes).isNestedScrollingEnabled = true

            val linearLayoutManagerHorizontalHash =
                LinearLayoutManager(activity)
            linearLayoutManagerHorizontalHash.orientation = LinearLayoutManager.HORIZONTAL

            itemView.findViewById<NestedScrollAwareRecyclerView>(R.id.rvOffersAttributes).layoutManager =
                linearLayoutManagerHorizontalHash

            adapterOfferAttributes = AdaptorOfferAttributes(activity)
            itemView.findViewById<NestedScrollAwareRecyclerView>(R.id.rvOffersAttributes).adapter = adapterOfferAttributes
        }

        override fun onClick(v: View?) {
            // adapterPosition can be -1 while a row is being removed or laid out. getOrNull then
            // returns null, so the tap is ignored.
            val offerItem = offersSectionItem?.offersToDisplay?.getOrNull(adapterPosition)

            if (offerItem != null && offersSectionItem != null) {
                (activity as OnOutletSelectListener).showRedeemDialog(
                    offersSectionItem?.offersToDisplay?.get(adapterPosition) as OffersToDisplayItem,
                    offersSectionItem!!
                )

                // The payload carries the tapped offer's id and a fixed offer type string.
                val jsonObject = JSONObject()
                jsonObject.put(
                    "offer_id", (offersSectionItem?.offersToDisplay?.get(
                        adapterPosition
                    ) as OffersToDisplayItem).offerId
                )
                jsonObject.put(
                    "offer_type", "Getaway"
                )
                AnalyticsEventJsonHandler.logEvent(
                    EnumAnalyticsScreens.HOTEL_DETAIL.identifier,
                    EnumAnalyticsEvents.CLICK_OFFER.identifier,
                    jsonObject,
                    true
                )
            }
        }

        override fun bind(offerItem: OffersToDisplayItem?) {
            // The binding class here matches the layout that onCreateViewHolder inflated for this
            // holder.
            if (binding is ItemEntHotelDetailExclusiveOfferGtaBinding) {

                (binding as ItemEntHotelDetailExclusiveOfferGtaBinding).offersToDisplayItem =
                    offerItem
            } else {

                (binding as ItemRvEntHotelOfferGtaBinding).offersToDisplayItem = offerItem
            }

            // The chip list is rebuilt on every bind because holders are recycled between
            // different offers.
            setAttributeAdapter(adapterOfferAttributes, offerItem)
        }
    }

    // A redeemable offer limited to certain outlets is not valid when the selected outlet is not one of them
    private fun checkIsNotValidAtThisLocation(offersToDisplayItem: OffersToDisplayItem?): Boolean {
        // Example: a REDEEMABLE offer with outletIds [3, 7] and a selected outlet id of 5 gives
        // true, while id 7 gives false. A null outletIds list or any other redeemability always
        // gives false.
        return if (offersToDisplayItem?.redeemability == EnumEFTOfferRedeemableType.REDEEMABLE.intValue &&
            offersToDisplayItem.outletIds != null
        ) {
            !offersToDisplayItem.outletIds.contains(modelCurrentSelectedOutlet?.id)
        } else {
            false
        }
    }

    private fun setAttributeAdapter(
        adapterOfferAttributes: AdaptorOfferAttributes,
        offerItem: OffersToDisplayItem?
    ) {
        // Cleared first so a recycled row never shows the previous offer's chips. If neither
        // branch below matches, the chip list stays empty.
        adapterOfferAttributes.clearAllData()
        when {
            // The location warning takes precedence. When it applies, it is the only chip shown
            // and the offer's additionalDetails are not added.
            checkIsNotValidAtThisLocation(offerItem) -> {
                val additionalDetailsItem = AdditionalDetailsItem()
                additionalDetailsItem.title =
                    activity.resources.getString(R.string.no_valid_at_this_location)
                // A hex colour string for the warning chip, red.
                additionalDetailsItem.color = "#ff0000"
                adapterOfferAttributes.setOfferItem(offerItem, isExclusiveOffer!!)
                adapterOfferAttributes.add(additionalDetailsItem)
            }
            offerItem?.additionalDetails != null -> {
                adapterOfferAttributes.setOfferItem(offerItem, isExclusiveOffer!!)
                adapterOfferAttributes.addAllData(offerItem.additionalDetails)
            }

        }

        adapterOfferAttributes.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null section or null offer list gives zero rows.
        return offersSectionItem?.offersToDisplay?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every position in the section gets the same view type. A section whose identifier is not
        // the offers section gets type 0, which creates empty rows.
        return if (offersSectionItem?.sectionIdentifier == EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.identifer) {
            EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.intIdentifier
        } else {
            0
        }
    }

    /**
     * Does not notify the adapter. Rows already on screen keep their old validity chips until they
     * bind again.
     */
    fun setCurrentSelectedOutlet(modelCurrentSelectedOutlet: ModelENTHotelOutletItem?) {
        this.modelCurrentSelectedOutlet = modelCurrentSelectedOutlet
    }

    fun setDataList(offersSectionItem: ModelENTHotelDetailSectionsItem?) {
        this.offersSectionItem = offersSectionItem
        // Rebinds every row, which also re-runs the location check against the current outlet.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        viewHolder: BaseViewHolder<OffersToDisplayItem>,
        index: Int
    ) {
        // An index past the end of the list yields null, which bind passes on to the data binding.
        val offerItem: OffersToDisplayItem? = offersSectionItem?.offersToDisplay?.getOrNull(index)

        viewHolder.bind(offerItem)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int):
            BaseViewHolder<OffersToDisplayItem> {
        return when {
            // The exclusive case is tested first. When isExclusiveOffer is false or null, the
            // offers-section type falls through to the regular layout.
            viewType == EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.intIdentifier && isExclusiveOffer == true ->
                ViewHolderENTHotelOfferItem(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_ent_hotel_detail_exclusive_offer_gta,
                        viewGroup,
                        false
                    )
                )

            viewType == EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.intIdentifier -> {
                ViewHolderENTHotelOfferItem(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_rv_ent_hotel_offer_gta,
                        viewGroup,
                        false
                    )
                )

            }
            else -> BaseEmptyViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_empty_viewholder_gta,
                    viewGroup,
                    false
                )
            )
        }
    }

    /**
     * Backs rows whose view type is not the offers section. It inflates a blank layout and ignores
     * any data it is given.
     */
    private inner class BaseEmptyViewHolder(
        binding: ViewDataBinding
    ) :
        BaseViewHolder<OffersToDisplayItem>(binding) {
        override fun bind(list: OffersToDisplayItem?) {}
    }

}
