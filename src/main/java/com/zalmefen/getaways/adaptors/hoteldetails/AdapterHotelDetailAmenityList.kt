/*
 * Backs one RecyclerView on the hotel detail screens, and the constructor's identifier picks a
 * single row layout for every row. Callers pass rows as an untyped list, and each view holder
 * casts its row to the model its layout binds. The adapter keeps two lists. amenityList holds the
 * rows that are drawn, and list holds the full data, which holders read for dividers, counters and
 * the extras of the screens they open. setData replaces both lists and redraws. The constructor
 * list is used as given until then.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaysAmenity
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.ItemAmenitiesEntHotelDetailGtaBinding
import com.zalmefen.getaways.databinding.ItemAmenitiesMoreHotelDetailGtaBinding
import com.zalmefen.getaways.databinding.ItemGalleryImageGtaV2Binding
import com.zalmefen.getaways.databinding.ItemHotelDetailLongDescriptionsGtaBinding
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomOptionsAttributeGtaBinding
import com.zalmefen.getaways.databinding.ItemSearchOffersV2GtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayProgressLoading
import com.zalmefen.getaways.dialoges.DialogInfo
import com.zalmefen.getaways.gallery.activity.ActivityGetAwaysGalleryImageSlider
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelFreeCancellation
import com.zalmefen.getaways.models.ModelSearchSectionListData
import com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity
import com.zalmefen.getaways.models.hoteldetails.DetailsItem
import com.zalmefen.getaways.models.hoteldetails.RoomOptionAttribute
import com.zalmefen.getaways.models.hoteldetails.RoomsItem
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.Constants

import java.util.ArrayList
import java.util.HashMap

/**
 * roomItem supplies the cancel-policy parameters used by room attribute rows. screenTitle is
 * forwarded to the amenity screen.
 */
class AdapterHotelDetailAmenityList(var context: Context, var list: ArrayList<Any>?, val identifier: String,
                                    var roomItem: RoomsItem? = null, var screenTitle: String? = null) : RecyclerView.Adapter<BaseViewHolder<Any>>() {

    private val TAG = "AdapterHotelAmenity"
    /**
     * Rows actually drawn. For the horizontal amenity identifier, setData keeps only a prefix of
     * the full list here.
     */
    private var amenityList: ArrayList<Any>? = list
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private val ITEM_AMENITY_VERTICAL_LIST = 101
    private val ITEM_AMENITY_HORIZONTAL_LIST = 100
    private val ITEM_GALLERY = 102
    private val ITEM_EMPTY = 103
    private val ITEM_HOTEL_DETAIL_LONG_DESCRIPTION = 104
    private val ITEM_DESTINATION_SEARCH_OFFER = 105
    private val ITEM_ROOM_ATTRIBUTE = 106
    private val ITEM_HOTEL_DETAIL_BEST_OFFER = 107

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never asked for a position.
        return amenityList?.size ?: 0
    }

    /**
     * The type depends only on identifier and never on position, so all rows share one layout.
     * Unknown identifiers give ITEM_EMPTY, which onCreateViewHolder builds as a gallery cell, the
     * same as ITEM_GALLERY.
     */
    override fun getItemViewType(position: Int): Int {

        return when (identifier) {
            Constants.IDENTIFIER_AMENITY_VERTICAL_LIST -> {
                return ITEM_AMENITY_VERTICAL_LIST
            }
            Constants.IDENTIFIER_AMENITY_HORIZONTAL_LIST -> {
                return ITEM_AMENITY_HORIZONTAL_LIST
            }
            Constants.IDENTIFIER_GALLERY -> {
                return ITEM_GALLERY
            }
            Constants.IDENTIFIER_HOTEL_LONG_DESCRIPTION -> {
                return ITEM_HOTEL_DETAIL_LONG_DESCRIPTION
            }
            Constants.IDENTIFIER_DESTINATION_SEARCH_OFFER -> {
                return ITEM_DESTINATION_SEARCH_OFFER
            }
            Constants.IDENTIFIER_ROOM_ATTRIBUTE -> {
                return ITEM_ROOM_ATTRIBUTE
            }
            else -> {
                return ITEM_EMPTY
            }
        }

    }

    /**
     * The room is replaced too, even with null when the argument is left out. A later room
     * attribute click then finds no cancel-policy parameters and does nothing.
     */
    fun setData(itemList: ArrayList<Any>?, room: RoomsItem? = null) {
        roomItem = room
        // The horizontal amenity list shows only the first five items
        amenityList = if (identifier == (Constants.IDENTIFIER_AMENITY_HORIZONTAL_LIST) && (itemList?.size
                        ?: 0) > 5) {
            // subList is copied into a new ArrayList, so amenityList does not share the caller's
            // list. For 9 amenities, 5 rows are drawn while list still holds all 9.
            ArrayList(itemList?.subList(0, 5) ?: ArrayList<Any>())
        } else {
            itemList
        }
        // The untrimmed list is kept so holders can report the real total and open screens with
        // every item.
        list = itemList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        // The position indexes amenityList, which can be shorter than list.
        holder.bind(amenityList?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {

        return when (viewType) {

            ITEM_AMENITY_VERTICAL_LIST -> {
                val binding = DataBindingUtil.inflate<ItemAmenitiesMoreHotelDetailGtaBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_amenities_more_hotel_detail_gta, parent, false)
                AmenityVerticalListViewHolder(binding)
            }
            ITEM_AMENITY_HORIZONTAL_LIST -> {
                val binding = DataBindingUtil.inflate<ItemAmenitiesEntHotelDetailGtaBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_amenities_ent_hotel_detail_gta, parent, false)
                AmenityHorizontalListViewHolder(binding)
            }
            ITEM_HOTEL_DETAIL_LONG_DESCRIPTION -> {
                val binding = DataBindingUtil.inflate<ItemHotelDetailLongDescriptionsGtaBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_hotel_detail_long_descriptions_gta, parent, false)
                VHHotelDetailDescription(binding)
            }
            ITEM_DESTINATION_SEARCH_OFFER -> {
                val binding = DataBindingUtil.inflate<ItemSearchOffersV2GtaBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_search_offers_v2_gta, parent, false)
                VHDestinationSearchOffer(binding)
            }

            ITEM_ROOM_ATTRIBUTE -> {
                val binding = DataBindingUtil.inflate<ItemHotelDetailRoomOptionsAttributeGtaBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_hotel_detail_room_options_attribute_gta, parent, false)
                RoomOptionsAttribute(binding)
            }
            else -> {
                // Gallery cells, also used for any identifier without its own layout.
                val binding = DataBindingUtil.inflate<ItemGalleryImageGtaV2Binding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_gallery_image_gta_v_2, parent, false)
                val binding_base = binding.root;
                // Inflating with the parent makes the RecyclerView generate layout params through
                // its layout manager. This cast therefore requires a GridLayoutManager.
                val params : GridLayoutManager.LayoutParams = binding_base.layoutParams as GridLayoutManager.LayoutParams
                // Each cell takes half the parent's measured width, which gives two cells per row.
                // A parent not yet measured gives width 0.
                params.width = parent.measuredWidth / 2;
                val size = " " + binding_base.layoutParams +" :ITEM Larg: " +params.width+": "+ params.height
                binding.root.layoutParams = params
                GalleryViewHolder(binding)
            }
        }
    }

    inner class VHHotelDetailDescription(val binding: ItemHotelDetailLongDescriptionsGtaBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(model: Any?) {
            // The row must be a non-null DetailsItem, or the cast throws.
            binding.detailItem = model as DetailsItem
            binding.executePendingBindings()
        }
    }

    inner class VHDestinationSearchOffer(val binding: ItemSearchOffersV2GtaBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(model: Any?) {
            // The row must be a non-null ModelSearchSectionListData.
            binding.search = model as ModelSearchSectionListData
            binding.executePendingBindings()
        }
    }

    inner class AmenityVerticalListViewHolder(val binding: ItemAmenitiesMoreHotelDetailGtaBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(model: Any?) {
            binding.amenity = model as ModelEATHotelAmenity?
            binding.dividerInfo.visibility = if (adapterPosition == (list?.size ?: -1) - 1)
                View.GONE
            else
                View.VISIBLE
            binding.executePendingBindings()
        }

    }

    inner class GalleryViewHolder(val binding: ItemGalleryImageGtaV2Binding) : BaseViewHolder<Any>(binding) {

        override fun bind(model: Any?) {
            // The listener is set again on each bind, so it always opens at this holder's current
            // position.
            itemView.setOnClickListener {
                val intent = Intent(context, ActivityGetAwaysGalleryImageSlider::class.java)
                // The whole list goes to the slider with the tapped index, so the slider can page
                // through every image.
                intent.putExtra("list", list)
                intent.putExtra("position", adapterPosition)
                context.startActivity(intent)
            }
            // Each gallery row is drawn from its toString value as the image URL.
            binding.imageUrl = model.toString()
            binding.executePendingBindings()
        }

    }

    inner class RoomOptionsAttribute(val binding: ItemHotelDetailRoomOptionsAttributeGtaBinding) : BaseViewHolder<Any>(binding) {
        /**
         * Set in bind so that the click listener, which is attached once in init, reads the row
         * currently shown.
         */
        var attributeItem: RoomOptionAttribute? = null

        init {

            binding.root.setOnClickListener {
                // Offline clicks show an alert and stop before any request. This also needs
                // context to be an AppCompatActivity.
                if (!(Connectivity.isConnected(context))) {
                    DialogGetAwayAlert(context as AppCompatActivity, "", context.getString(R.string.no_internet_connection), false).show()
                    return@setOnClickListener
                }
                // Only attributes flagged with isShowCancelPopup trigger the cancel-policy lookup.
                // Other attributes ignore clicks.
                if (null != attributeItem && attributeItem!!.isShowCancelPopup)
                    hitFreeCancellationApi(roomItem?.cancelPolicyParams)
            }
        }


        /**
         * With null parameters nothing happens. Otherwise a progress dialog shows until the
         * request answers, and the answer appears as a dialog.
         */
        fun hitFreeCancellationApi(valueList: HashMap<String, String>?) {
            if (null != valueList) {
                val dialogProgressLoading = DialogGetAwayProgressLoading(context as AppCompatActivity)
                dialogProgressLoading.show()
                GetAwaysApisController.cancelPoliciyApi(valueList, object : VolleyCallListener<ModelFreeCancellation> {
                    override fun onError(errorModel: ModelFreeCancellation?) {
                        // A finishing activity cannot host a new dialog, so the callback returns
                        // early. The progress dialog is then left undismissed.
                        if ((context as AppCompatActivity).isFinishing){
                            return;
                        }
                        dialogProgressLoading.dismiss()
                        // The server message is preferred, and a generic error string is used when
                        // it is missing.
                        DialogGetAwayAlert(context as AppCompatActivity, "", errorModel?.message
                                ?: context.getString(R.string.opps_wrong_gta), false).show()
                    }

                    override fun onResponse(objectResponse: ModelFreeCancellation?) {
                        if ((context as AppCompatActivity).isFinishing){
                            return;
                        }
                        dialogProgressLoading.dismiss()
                        // A null response only closes the progress dialog. A missing title falls
                        // back to the cancellation policy label, and a missing message falls back
                        // to an empty string.
                        objectResponse?.let {
                            DialogInfo(context, it.title
                                    ?: context.getString(R.string.cancellation_policy), it.message
                                    ?: "").show()
                        }
                    }

                })
            }
        }

        override fun bind(model: Any?) {
            // A null row is allowed here, unlike the description and search holders.
            binding.attribute = model as RoomOptionAttribute?
            attributeItem = binding.attribute
            binding.executePendingBindings()
        }

    }

    inner class AmenityHorizontalListViewHolder(val binding: ItemAmenitiesEntHotelDetailGtaBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(model: Any?) {

            binding.aminatiesItem = model as ModelEATHotelAmenity?
            binding.position = adapterPosition
            // counter is the full size minus 4 and does not depend on position. For 9 amenities it
            // is 5, and with a null list it is 0.
            binding.counter = list?.let { it.size - 4 } ?: 0

            binding.executePendingBindings()
        }

        init {
            // Every cell opens the full amenity list rather than the tapped amenity. The cast
            // requires the items to be Parcelable and list to be non-null when clicked.
            binding.root.setOnClickListener {
                val intent = Intent(context, ActivityGetAwaysAmenity::class.java)
                intent.putParcelableArrayListExtra("list", list!! as ArrayList<out Parcelable>)
                intent.putExtra("screenTitle", screenTitle)
                context.startActivity(intent)
            }

        }

    }
}
