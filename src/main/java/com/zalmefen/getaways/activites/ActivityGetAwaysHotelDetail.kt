/*
 * Loads one hotel's detail through the ModelHotelDetailResponse view model and turns the answer
 * into two lists: the photo collage and AdapterHotelDetail's sections. onCreate reads hotelID and
 * apiParams once, wires the back and Select room taps, and calls loadHotelDetail. Every answer
 * goes to showHotelDetail, which hides the loader and then either shows an alert or replaces both
 * adapters. The current adapter's roomsPosition decides both where Select room scrolls and whether
 * lySubmit shows. searchCriteria hands this activity to the traveller dialog as its refresh
 * listener, so a refresh reruns the same load.
 */
package com.zalmefen.getaways.activites

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AdapterHotelDetail
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ActivityHotelDetailV2GtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.gallery.adapter.CollageHotelDetailAdapter
import com.zalmefen.getaways.interfaces.HotelDetailRefreshListener
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailResponse
import com.zalmefen.getaways.models.userbookings.ModelApiParams

/**
 * A third-party hotel's detail, opened with the extras "hotelID" and "apiParams" (the listing, a
 * deal of all deals, a booking's book again; the listing with startActivityForResult 90). It asks
 * the server for the hotel's detail for FilterUserConfiguration's dates and rooms and shows the
 * hotel's photos in the collage (a tap opens the gallery) over its sections (AdapterHotelDetail);
 * Select room scrolls to the rooms. The stay's row opens the traveller details (searchCriteria),
 * whose Apply loads the detail again (OnDetailRefreshListener).
 */
class ActivityGetAwaysHotelDetail : AppCompatActivity(), HotelDetailRefreshListener {

    private lateinit var binding: ActivityHotelDetailV2GtaBinding
    /**
     * Set in onCreate before loadHotelDetail runs; the first load and every refresh go through it.
     */
    private lateinit var modelHotelDetailResponse: ModelHotelDetailResponse
    /**
     * Null until the first successful answer, and replaced by each later one.
     */
    private var adapterHotelDetail: AdapterHotelDetail? = null
    /**
     * A missing hotelID extra leaves 0, and that 0 is still sent to getHotelDetailDataModel.
     */
    private var hotelID = 0
    /**
     * Extra parameters for the detail request; null when the extra is absent or of any other type.
     */
    private var apiParams: HashMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_detail_v2_gta)
        hotelID = intent.getIntExtra("hotelID", 0)
        // The listing and all deals hand the params as a map, a booking as its ModelApiParams.
        @Suppress("UNCHECKED_CAST")
        apiParams = when (val params = intent.extras?.get("apiParams")) {
            is HashMap<*, *> -> params as HashMap<String, String>
            is ModelApiParams -> hashMapOf<String, String>().apply {
                // Only the ids that are set become entries, as text: a ModelApiParams with hotelId
                // 12 and no merchant or outlet gives just hotel_id = "12".
                params.hotelId?.let { put("hotel_id", it.toString()) }
                params.merchantId?.let { put("merchant_id", it.toString()) }
                params.outletId?.let { put("outlet_id", it.toString()) }
            }
            else -> null
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.rvCollage.layoutManager = LinearLayoutManager(this)
        binding.rvHotelDetail.layoutManager = LinearLayoutManager(this)
        binding.tvSelectRoom.setOnClickListener {
            // This is -1 both before the first successful load (no adapter yet) and when the hotel
            // has no rooms section; either way the tap does nothing.
            val rooms = adapterHotelDetail?.roomsPosition ?: -1
            if (rooms >= 0) {
                binding.appbar.setExpanded(false)
                binding.rvHotelDetail.smoothScrollToPosition(rooms)
            }
        }
        // The response model is also the ViewModel, scoped to this activity, so it outlives
        // configuration changes; its getHotelDetailDataModel supplies the observed result.
        modelHotelDetailResponse = ViewModelProvider(this).get(ModelHotelDetailResponse::class.java)
        // A screen view: the empty string goes where other calls pass an event's identifier.
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, "", true)
        loadHotelDetail()
    }

    private fun loadHotelDetail() {
        // The collage loader stays up until showHotelDetail runs for the answer.
        binding.pbCollage.visibility = View.VISIBLE
        // Observed with this activity as lifecycle owner, so results arrive only while it is at
        // least started; every reload calls this again with the hotelID and apiParams read in
        // onCreate.
        modelHotelDetailResponse.getHotelDetailDataModel(hotelID, apiParams).observe(this, Observer { showHotelDetail(it) })
    }

    /**
     * A failed request shows the server's message (or the module's own) in an alert.
     */
    private fun showHotelDetail(response: ModelHotelDetailResponse?) {
        // Hidden first, so that failure and success both end the loading state.
        binding.pbCollage.visibility = View.GONE
        val hotelDetail = response?.modelHotelDetailData?.hotelDetail
        // A success flag other than true (including a null response) and a missing hotelDetail
        // both count as failure; any earlier adapters stay in place.
        if (response?.success != true || hotelDetail == null) {
            DialogGetAwayAlert(this, "", response?.message ?: getString(R.string.opps_wrong_gta), false).show()
            return
        }
        // The collage gets a one-element list whose single entry is the whole image list (9 photos
        // make one item), or an empty image list when the hotel has none.
        binding.rvCollage.adapter = CollageHotelDetailAdapter(this, arrayListOf(hotelDetail.hotelImages ?: ArrayList()))
        // Each load builds a new adapter, so Select room reads the rooms position of the latest
        // detail.
        adapterHotelDetail = AdapterHotelDetail(this, hotelDetail)
        binding.rvHotelDetail.adapter = adapterHotelDetail
        // The bar shows only when the loaded detail has a rooms section.
        binding.lySubmit.visibility = if ((adapterHotelDetail?.roomsPosition ?: -1) >= 0) View.VISIBLE else View.GONE
    }

    /**
     * The stay's row: the traveller details with the dates and without the destination; Apply
     * stores the choice and loads the detail for it.
     */
    fun searchCriteria() {
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_SEARCH_CRITERIA.identifier, true)
        // The last argument is this activity as HotelDetailRefreshListener, which is how Apply
        // reaches loadHotelDetail below.
        DialogGetAwayTravellerDetailsNew(this, true, true, false, this).show()
    }

    /**
     * Only the stored choice differs between loads; hotelID and apiParams stay as onCreate read
     * them.
     */
    override fun OnDetailRefreshListener() {
        loadHotelDetail()
    }
}
