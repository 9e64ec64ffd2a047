/*
 * Pages through the listing's cache using an offset that counts the hotels already received.
 * onCreate reads the title and apiParams, sets up the list and its end-of-scroll listener, and
 * asks for the first page. Each later page is requested only when the end is reached, no request
 * is running and the last page had hotels. isLoading, hasMoreToLoad and offset are shared between
 * the scroll listener and the request callbacks. onLoaded closes every request, success or error,
 * by clearing the loaders and deciding the no-result view from the adapter's data.
 */
package com.zalmefen.getaways.activites

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.getaways.R
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.ActivityHotelSublistingGtaBinding
import com.zalmefen.getaways.hotellisting.listing.AdapterHotelListing
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.utils.RecyclerViewScrollEndListener

/**
 * A part of the listing's hotels on its own screen: the exclusive offers' last tile opens it with
 * its title and API params (launchActivity). It lists the hotels of the listing's cache for the
 * search (destination, dates and rooms) with those params, a page at a time, without the sections'
 * titles; the no-result view shows when there are none.
 */
class ActivityGetAwaysHotelSubListing : AppCompatActivity() {

    companion object {
        /**
         * The params travel as a Serializable extra and are read back in onCreate with
         * getSerializableExtra; the result comes back to the caller under requestCode.
         */
        fun launchActivity(activity: AppCompatActivity, screenTitle: String?, apiParams: HashMap<String, String>?, requestCode: Int) {
            val intent = Intent(activity, ActivityGetAwaysHotelSubListing::class.java)
            intent.putExtra("title", screenTitle)
            intent.putExtra("apiParams", apiParams)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityHotelSublistingGtaBinding
    private lateinit var adapterHotelListing: AdapterHotelListing
    private var apiParams: HashMap<String, String>? = null
    /**
     * Number of hotels received so far, summed over every section of every page, and sent as the
     * next request's offset.
     */
    private var offset = 0
    /**
     * Turned false by the first page that brings no hotels; nothing turns it back.
     */
    private var hasMoreToLoad = true
    /**
     * Set before each request and cleared in onLoaded, so end-of-scroll events during a request
     * start no second one.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_sublisting_gta)
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.ivBack.setOnClickListener { onBackPressed() }
        @Suppress("UNCHECKED_CAST")
        apiParams = intent.getSerializableExtra("apiParams") as HashMap<String, String>?
        adapterHotelListing = AdapterHotelListing(this, false)
        val layoutManager = LinearLayoutManager(this)
        binding.verticalMainRecyclerView.layoutManager = layoutManager
        binding.verticalMainRecyclerView.adapter = adapterHotelListing
        binding.verticalMainRecyclerView.addOnScrollListener(object : RecyclerViewScrollEndListener(layoutManager) {
            override fun onScrolledToEnd() {
                if (!isLoading && hasMoreToLoad) loadHotels()
            }
        })
        loadHotels()
    }

    private fun loadHotels() {
        isLoading = true
        // The first page shows the screen's loader, the next ones the bottom one.
        binding.showHorizontalProgress = offset == 0
        binding.bottomProgressBar.visibility = if (offset == 0) View.GONE else View.VISIBLE
        GetAwaysApisController.getHotelsListFromCacheApi("hotels_sub_listing", -1, offset, null, apiParams,
            object : VolleyCallListener<ModelSearchDetailResponse> {
                override fun onResponse(objectResponse: ModelSearchDetailResponse?) {
                    // A null response or null data counts as a page with no sections.
                    val sections = objectResponse?.data?.hotelsOutletListing ?: emptyList()
                    adapterHotelListing.setData(sections, objectResponse?.data?.screenTitle)
                    // For example, sections of 10 and 5 hotels move offset from 0 to 15 and keep
                    // paging; a page whose sections hold no hotels stops paging.
                    val hotels = sections.sumOf { it.sectionList?.size ?: 0 }
                    offset += hotels
                    hasMoreToLoad = hotels > 0
                    onLoaded()
                }

                // An error leaves offset and hasMoreToLoad as they were, so the next time the end
                // is reached the same page is asked for again.
                override fun onError(errorModel: ModelSearchDetailResponse?) {
                    onLoaded()
                }
            })
    }

    private fun onLoaded() {
        isLoading = false
        binding.showHorizontalProgress = false
        binding.bottomProgressBar.visibility = View.GONE
        // Empty when the adapter holds no data at all or every section's list is null or empty, so
        // sections without hotels still show the no-result view.
        val empty = adapterHotelListing.dataList?.all { it.sectionList.isNullOrEmpty() } ?: true
        binding.noResultFound.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
