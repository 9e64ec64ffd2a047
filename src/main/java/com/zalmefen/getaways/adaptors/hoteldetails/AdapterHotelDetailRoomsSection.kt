/*
 * Shows a hotel's rooms as a RecyclerView list, where each row holds a nested vertical list of
 * room options and a horizontal list of room attributes. getItemViewType picks one of two layouts
 * from each room's isBestOffer flag, and both layouts use the same view holder. onBindViewHolder
 * sets the room on the binding and passes its options and attributes to the two nested adapters.
 * Tapping the book button while online sends two encrypted JSON payloads as a form body to the
 * configured booking URL in a web view dialog, then logs an analytics event. The hotelRooms list
 * is shared state, replaced through setData and indexed by adapter positions.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.ItemHotelDetailExclusiveOfferGtaBinding
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomsGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.hoteldetails.RoomsItem
import com.zalmefen.getaways.utils.ApisEncryptionUtils
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.Constants

import java.net.URLEncoder

import org.json.JSONObject

/**
 * The hotelId and hotelName values are used only when a booking is started and an analytics event
 * is logged.
 */
class AdapterHotelDetailRoomsSection(val context: AppCompatActivity, var hotelRooms: ArrayList<RoomsItem>?,
                                     val hotelId:String?, val hotelName: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val ITEM_ROOM = 100
    private val ITEM_BEST_OFFER = 101
    /**
     * The one pool is given to both nested lists in every row, so option and attribute item views
     * can be reused across rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * This redraws every row, because a new list may differ in size and in which rooms are best
     * offers.
     */
    fun setData(roomList : ArrayList<RoomsItem>?)
    {
        this.hotelRooms = roomList
        notifyDataSetChanged()
    }

    /**
     * Each holder owns its own pair of nested adapters, which are created once here and refilled
     * on every bind.
     */
    inner class ViewHolderHotelRoomItem(val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var adapterRoomOption: AdaptorHotelDetailsRoomsOptions?
        var adapterRoomOptionAttribute: AdapterHotelDetailAmenityList?

        override fun onClick(v: View?) {
            "Sdfsd".length

            if (v != null)
                when {
                    v.id == R.id.tvBookNow -> {
                        // The position is NO_POSITION while a row is being removed or the data is
                        // being changed, and indexing hotelRooms with it would fail.
                        if (adapterPosition == RecyclerView.NO_POSITION) return
                        if (!Connectivity.isConnected(this@AdapterHotelDetailRoomsSection.context))
                        {
                            DialogGetAwayAlert(context, "", context.getString(R.string.no_internet_connection),false).show()
                        }
                        else
                        {
                            // Without a booking URL, no dialog opens, but the click is still
                            // logged below.
                            if (Configuration.config?.bookingUrl != null) {
                                val cartJson = JSONObject()

                                // In this method cartJson gets only what setCommonPostParamsJson
                                // puts into it.
                                GetAwaysApisController.setCommonPostParamsJson(cartJson)
                                val item = hotelRooms?.get(adapterPosition)
                                val userModifiedJson = JSONObject()
                                // The hotel, room, cart and rooms fields are only sent when
                                // hotelId is known. The dates below are always sent.
                                if (hotelId != null) {
                                    userModifiedJson.put("hotel_name",hotelName)
                                    userModifiedJson.put("selected_room_id", item?.roomId ?: "")

                                    if (item != null && item.bookingCartParams != null) {
                                        // The cart params are round-tripped through a Gson string
                                        // so they can be nested as a real JSON object instead of a
                                        // quoted string.
                                        val jsonObject = Gson().toJson(item.bookingCartParams)

                                        userModifiedJson.put("booking_cart_params", JSONObject(jsonObject))

                                    }
                                    userModifiedJson.put("hotel_id", hotelId)
                                    val rooms = GetAwaysApisController.getRoomArrays()
                                    userModifiedJson.put("rooms", rooms)
                                }
                                // The dates are sent as epoch seconds in string form. For example,
                                // 1700000000000 ms becomes "1700000000". A missing date falls back
                                // to 1000 ms, which is sent as "1".
                                userModifiedJson.put("check_in_date", ((FilterUserConfiguration.filterUserTravellerTime.startDateMilli ?: 1000L) / 1000L).toString())
                                userModifiedJson.put("check_out_date", ((FilterUserConfiguration.filterUserTravellerTime.endDateMilli ?: 1000L) / 1000L).toString())

                                // Both JSON payloads are encrypted and posted to the booking page
                                val postBody = "__p=" + URLEncoder.encode(ApisEncryptionUtils.getInstance().encryptString(cartJson.toString()), "UTF-8") + "&__dts=" + URLEncoder.encode(ApisEncryptionUtils.getInstance().encryptString(userModifiedJson.toString()), "UTF-8")

                                val webViewDialog = WebViewDialogForCookies(context)

                                webViewDialog.setTitle(context.getString(R.string.title_check_out))

                                webViewDialog.loadPage(Configuration.config?.bookingUrl, postBody)
                                webViewDialog.show()


                            }
                            // The click is logged once the device is online, whether or not the
                            // page was opened.
                            triggerLogEvent(adapterPosition)
                        }
                    }
                }
        }

        init {
            // Both layouts must contain tvBookNow, rvRoomSection and rvRoomOptionAttribute, or
            // these lookups return null and the holder fails to build.
            itemView.findViewById<TextView>(R.id.tvBookNow).setOnClickListener(this)
            adapterRoomOption = AdaptorHotelDetailsRoomsOptions(context)
            adapterRoomOptionAttribute = AdapterHotelDetailAmenityList(context,ArrayList(),
                    Constants.IDENTIFIER_ROOM_ATTRIBUTE,null)
            itemView.findViewById<RecyclerView>(R.id.rvRoomSection).apply {
                // Nested scrolling is turned off so the inner lists do not take scroll gestures
                // from the outer list.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                adapter = adapterRoomOption
                setRecycledViewPool(viewPool)
            }

            itemView.findViewById<RecyclerView>(R.id.rvRoomOptionAttribute).apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = adapterRoomOptionAttribute
                setRecycledViewPool(viewPool)
            }
        }
    }


    /**
     * Both known view types build the same holder class with a different layout. The holder's
     * binding type later tells onBindViewHolder which one it has.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            ITEM_BEST_OFFER -> {
                return ViewHolderHotelRoomItem(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_hotel_detail_exclusive_offer_gta, viewGroup, false))
            }
            ITEM_ROOM -> {
                return ViewHolderHotelRoomItem(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_hotel_detail_rooms_gta, viewGroup, false))

            }
            else ->
                EmptyViewHolder(View(viewGroup.context))
        }

    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return hotelRooms?.size?:0
    }

    override fun getItemViewType(position: Int): Int {

        val roomItem = hotelRooms?.get(position)

        // A room with a null or false isBestOffer uses the normal room layout.
        return if (roomItem?.isBestOffer==true)
                    ITEM_BEST_OFFER
        else
            ITEM_ROOM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        // The code assumes that every holder is a ViewHolderHotelRoomItem.
        val slotItem = viewHolder as ViewHolderHotelRoomItem

        var roomItem : RoomsItem? = hotelRooms?.getOrNull(index)

        when (slotItem.binding) {
            is ItemHotelDetailExclusiveOfferGtaBinding -> {
                slotItem.binding.roomsItem = roomItem
                val optionsCount: Int = roomItem?.optionsList?.size?:0
                // For example, a room with 2 options shows the end divider, while a room with 0 or
                // 1 option hides it.
                slotItem.binding.divderEnd.visibility = if (optionsCount > 1) View.VISIBLE else View.GONE

            }
            is ItemHotelDetailRoomsGtaBinding -> {
                slotItem.binding.roomsItem = roomItem
                val optionsCount: Int = roomItem?.optionsList?.size?:0
                slotItem.binding.divderEnd.visibility = if (optionsCount > 1) View.VISIBLE else View.GONE

            }
        }
        // The casts to RoomsItem require that the index is inside a non-null hotelRooms list.
        // Attribute lists are copied into a fresh ArrayList of Any for the amenity adapter.
        slotItem.adapterRoomOption?.setData((hotelRooms?.getOrNull(index) as RoomsItem).optionsList, hotelRooms?.get(index)?.isBestOffer)
        slotItem.adapterRoomOptionAttribute?.setData((hotelRooms?.getOrNull(index) as RoomsItem).attributeList?.let { ArrayList<Any>(it) }, hotelRooms?.get(index))
    }

    private fun triggerLogEvent(currentIndex: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("hotel_id",hotelId)
        // The booking_offer_id field holds the room's bookingCartParams object itself, not an id
        // field taken from it.
        jsonObject.put("booking_offer_id",hotelRooms?.get(currentIndex)?.bookingCartParams)
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_BOOK.identifier,jsonObject, true)
    }
}
