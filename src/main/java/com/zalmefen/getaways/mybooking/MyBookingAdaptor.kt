/*
 * Lists a user's booking sections in a RecyclerView and binds each row to a ModelSection through
 * data binding. Each row's taps go to click_item with an action code. Code 0 opens a web-view
 * dialog for the booking's URL and logs a hotel click. Code 1 saves the booking info as
 * preselected filter content, opens the hotel detail screen and logs a book-again click. When the
 * dialog refreshes, the host activity reloads its bookings, so the adapter must be created with a
 * MyBookingActivity.
 */
package com.zalmefen.getaways.mybooking

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemMyBookingGtaV2Binding
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.userbookings.ModelSection
import org.json.JSONObject

/**
 * A null sectionList counts as an empty list. contextActivity launches the dialog and intents, and
 * the refresh path casts it to MyBookingActivity.
 */
class MyBookingAdaptor(private val contextActivity: Activity, var sectionList: ArrayList<ModelSection>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the binding inflated most recently, because each onCreateViewHolder call replaces it.
     */
    lateinit var binding: ItemMyBookingGtaV2Binding
    var myBookingEventChangeListener: MyBookingEventChangeListener? = null

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder never runs against it.
        return if (sectionList != null) sectionList!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookingViewHolder) {
            holder.bind(sectionList?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_my_booking_gta_v_2, parent, false
        )
        return BookingViewHolder(binding)
    }

    private fun loadUserData(activity: MyBookingActivity) {
        // The cast throws unless the adapter was built with a MyBookingActivity.
        activity.loadUserBookingsData(false)
    }

    /**
     * clicked_item 0 means the booking row and 1 means book again. Any other value does nothing.
     */
    internal fun click_item(adapterPosition: Int, clicked_item: Int) {
        if (clicked_item == 0) {
            // A row whose URL is null or empty ignores the tap completely, with no dialog and no
            // analytics event.
            if (!sectionList?.get(adapterPosition)?.userBookingWebViewUrl.isNullOrEmpty()) {
                val dialog = WebViewDialogForCookies(contextActivity, object : WebViewDialogForCookies.OnWebViewListener() {
                    override fun refresh() {
                        super.refresh()
                        loadUserData(contextActivity as MyBookingActivity)
                    }
                })
                dialog.setTitle(contextActivity.resources.getString(R.string.confirmation))
                dialog.loadPage(sectionList?.get(adapterPosition)?.userBookingWebViewUrl)
                dialog.show()
                val jsonObject = JSONObject()
                jsonObject.put("hotel_id", sectionList?.get(adapterPosition)?.hotel_id)
                // A stored search_position is used when it is present. Otherwise the 1-based row
                // index is used, so the third row with no stored value logs 3.
                if (!sectionList?.get(adapterPosition)?.search_position.isNullOrEmpty()) {
                    jsonObject.put(
                        "search_position",
                        sectionList?.get(adapterPosition)?.search_position
                    )
                } else {
                    jsonObject.put("search_position", adapterPosition + 1)
                }
                jsonObject.put("soure_type", sectionList?.get(adapterPosition)?.analytics_source_type)
                AnalyticsEventJsonHandler.logEvent(
                    EnumAnalyticsScreens.MY_BOOKING.identifier,
                    EnumAnalyticsEvents.CLICK_HOTEL.identifier,
                    jsonObject, false
                )
            }
        } else if (clicked_item == 1) {
            val hotel_detail = Intent(contextActivity, ActivityGetAwaysHotelDetail::class.java)
            // A missing hotel id is sent as 0.
            hotel_detail.putExtra("hotelID", sectionList?.get(adapterPosition)?.hotel_id ?: 0)
            // The booking info is saved as preselected content before the detail screen is
            // started.
            FilterUserConfiguration.setPreSelectedContent(contextActivity, sectionList?.get(adapterPosition)?.bookingInfo)
            // The apiParams extra is added only when the booking has them.
            if(sectionList?.get(adapterPosition)?.bookingInfo?.apiParams!=null) {
                hotel_detail.putExtra("apiParams", sectionList?.get(adapterPosition)?.bookingInfo?.apiParams)
            }
            contextActivity.startActivity(hotel_detail)
            val jsonObject = JSONObject()
            jsonObject.put("hotel_id", sectionList?.get(adapterPosition)?.hotel_id)
            jsonObject.put("booking_offer_id", sectionList?.get(adapterPosition)?.booking_offer_id)
            AnalyticsEventJsonHandler.logEvent(
                EnumAnalyticsScreens.MY_BOOKING.identifier,
                EnumAnalyticsEvents.CLICK_BOOK_AGAIN.identifier,
                jsonObject, false
            )
        }
    }

    interface MyBookingEventChangeListener {

        fun onRefresh()
    }

    /**
     * Listeners are set once per holder, and each one reads adapterPosition when the tap happens,
     * so the index matches the row's current place.
     */
    inner class BookingViewHolder(private var bindind: ItemMyBookingGtaV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taps on lyBooking report clicked_item 0, taps on book again 1.
         */
        init {
            bindind.lyBooking.setOnClickListener { click_item(adapterPosition, 0) }
            bindind.tvBookAgain.setOnClickListener { click_item(adapterPosition, 1) }
        }

        fun bind(modelSection: ModelSection?) {
            // Applies the pending bindings at once, so the row shows this model before it is
            // drawn.
            bindind.model = modelSection
            bindind.executePendingBindings()
        }

    }
}
