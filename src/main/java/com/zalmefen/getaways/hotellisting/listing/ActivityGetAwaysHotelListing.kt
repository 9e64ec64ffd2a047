package com.zalmefen.getaways.hotellisting.listing

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.getaways.R
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.ActivityHotelListingGtaBinding
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration

/**
 * The hotel listing, opened by the home's search (startActivityForResult, request 1). It lists the
 * server's hotels for FilterUserConfiguration's destination, dates and rooms in their sections;
 * the header shows the destination over the stay's dates. The map, filters, sort and currency
 * menus are not joined yet, so the bottom bar stays hidden and one page (30 hotels) is asked.
 */
class ActivityGetAwaysHotelListing : AppCompatActivity() {

    private lateinit var binding: ActivityHotelListingGtaBinding
    private lateinit var adapterHotelListing: AdapterHotelListing
    private val isProgress = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_listing_gta)
        binding.isProgress = isProgress
        binding.showHorizontalProgress = false
        binding.isBottomBarEnable = false
        binding.header.title = FilterUserConfiguration.modelSearchResult.title
        binding.header.location = FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
        binding.header.ivBack.setOnClickListener { onBackPressed() }
        adapterHotelListing = AdapterHotelListing(this, true)
        binding.rvHotelList.layoutManager = LinearLayoutManager(this)
        binding.rvHotelList.adapter = adapterHotelListing
        loadHotels()
    }

    private fun loadHotels() {
        isProgress.set(true)
        // A negative sort leaves "sort_by" out; the tag lets a newer search cancel this one.
        GetAwaysApisController.getHotelsListFromApi("hotels_listing", -1, 0, null, null,
            object : VolleyCallListener<ModelSearchDetailResponse> {
                override fun onResponse(objectResponse: ModelSearchDetailResponse?) {
                    val data = objectResponse?.data
                    data?.screenTitle?.takeIf { it.isNotEmpty() }?.let { binding.header.title = it }
                    adapterHotelListing.clearData()
                    adapterHotelListing.setData(data?.hotelsOutletListing?.filterNotNull() ?: emptyList(), data?.screenTitle)
                    onLoaded()
                }

                override fun onError(errorModel: ModelSearchDetailResponse?) {
                    onLoaded()
                }
            })
    }

    private fun onLoaded() {
        isProgress.set(false)
        // Sections without hotels count as no result.
        val empty = adapterHotelListing.dataList?.all { it.sectionList.isNullOrEmpty() } ?: true
        binding.noResultFound.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
