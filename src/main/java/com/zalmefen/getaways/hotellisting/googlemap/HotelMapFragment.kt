/*
 * Ties a Google map to a horizontal card list and to the hotels-map server call. Once the map is
 * ready, the camera moves to the search's destination. loadHotels then sends that centre, the
 * visible region's radius, the page offset and the listing activity's picked attributes. Answers
 * go to HitHotelMapListingCallback, which is given this fragment, so the paging fields and the
 * progress, error and marker methods are left public. markers links hotel ids to their pins, and
 * mapPinItemList holds the cards' items in list order. Marker taps and card scrolls meet through
 * these two.
 */
package com.zalmefen.getaways.hotellisting.googlemap

import android.animation.ObjectAnimator
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zalmefen.getaways.R
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.FragmentHotelMapGtaBinding
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.SearchResultMenusConfig
import com.zalmefen.getaways.models.SectionListItem
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.RecyclerViewScrollEndListener

/**
 * The listing's hotels on a map, which the listing's map menu shows over its list. It asks for the
 * hotels around the searched destination (the listing's map form: the map's centre and the radius
 * of the shown area, with the search's filters and top filters), puts a marker for each and a card
 * under the map; HitHotelMapListingCallback takes the answers. A drag of the map offers "search this
 * area", which asks again around the new centre and leaves the camera where it is; the cards' end
 * asks the next page; a marker brings its card, a card stopped on shows its marker. A card opens
 * its hotel (AdapterHotelMapListing).
 */
class HotelMapFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener {

    lateinit var binding: FragmentHotelMapGtaBinding
    lateinit var mMap: GoogleMap
    lateinit var builder: LatLngBounds.Builder
    lateinit var mCountDownTimer: CountDownTimer
    lateinit var adapterHotelMapListing: AdapterHotelMapListing
    var modelSearchDetailResponse: ModelSearchDetailResponse? = null
    var searchMenusConfig: MutableList<SearchResultMenusConfig> = ArrayList()
    val mapPinItemList = ArrayList<SectionListItem>()
    /**
     * Zoom used for the first camera move and for centring on a search's markers. Nothing here
     * changes it.
     */
    var mapZoom = 10f
    /**
     * Page start sent with each call. Only searchThisArea resets it to 0 here.
     */
    var offset = 0
    var hasMoreToLoad = true
    var isLoading = false
    /**
     * When false, loadHotels skips the creeping bar. searchThisArea turns it off, and nothing here
     * turns it back on.
     */
    var isShowHorizontalPb = true
    /**
     * Once an area search is made, this flag is sent with every call and stops addMapMarkers from
     * moving the camera. It is never reset here.
     */
    private var isMapMove = false
    /**
     * Null until onMapReady. loadHotels returns without a call while it is null, so card scrolls
     * cannot start a search before the map exists.
     */
    private var mapCentre: LatLng? = null
    /**
     * One marker per hotel id, so a hotel listed twice keeps only its last marker.
     */
    private val markers = HashMap<Int, Marker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hotel_map_gta, container, false)
        adapterHotelMapListing = AdapterHotelMapListing(requireActivity())
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvMapHotels.layoutManager = layoutManager
        binding.rvMapHotels.adapter = adapterHotelMapListing
        binding.rvMapHotels.addOnScrollListener(object : RecyclerViewScrollEndListener(layoutManager) {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Scroll state can change before the map is ready, and reading the lateinit mMap
                // then would throw.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ::mMap.isInitialized) {
                    // When scrolling stops, the first card that is even partly visible picks the
                    // marker. A position outside the pin list gives null, and nothing happens.
                    mapPinItemList.getOrNull(layoutManager.findFirstVisibleItemPosition())?.let { addSelectedMarker(it) }
                }
            }

            override fun onScrolledToEnd() {
                // Keeps one page request at a time, and none once hasMoreToLoad is false.
                if (!isLoading && hasMoreToLoad) loadHotels()
            }
        })
        binding.tvMapRefresh.setOnClickListener { searchThisArea() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = SupportMapFragment.newInstance()
        // The map fragment is owned by this fragment's child manager, so it lives and dies with
        // this fragment. getMapAsync then calls onMapReady.
        childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
        mapFragment.getMapAsync(this)
    }

    /**
     * The first search is around the searched destination, at the map's zoom.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setOnCameraMoveStartedListener(this)
        mMap.setOnMarkerClickListener { marker ->
            val position = mapPinItemList.indexOfFirst { markers[it.hotelId] == marker }
            if (position >= 0) binding.rvMapHotels.scrollToPosition(position)
            // Returning false keeps the map's own handling, which shows the marker's info window
            // and moves the camera to it.
            false
        }
        val destination = FilterUserConfiguration.modelSearchResult
        // A missing or unparsable coordinate becomes 0.0, which puts the centre on latitude or
        // longitude 0.
        val centre = LatLng(destination.latitude?.toDoubleOrNull() ?: 0.0, destination.longitude?.toDoubleOrNull() ?: 0.0)
        mapCentre = centre
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, mapZoom))
        loadHotels()
    }

    /**
     * Only the user's drag offers a new search; the camera moves of the app itself don't.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && ::mMap.isInitialized) {
            binding.lyRefreshMap.visibility = View.VISIBLE
        }
    }

    private fun searchThisArea() {
        // The new centre is wherever the user left the camera. The camera itself is not moved.
        mapCentre = mMap.cameraPosition.target
        isMapMove = true
        // The button's own progress shows instead of the bar; the answer puts the button back.
        isShowHorizontalPb = false
        binding.tvMapRefresh.visibility = View.GONE
        binding.pbMapRefresh.visibility = View.VISIBLE
        binding.tvNoHotel.visibility = View.GONE
        // Starts again from the first page and drops the old pins and cards, so the answer
        // replaces them instead of adding to them.
        offset = 0
        hasMoreToLoad = true
        mapPinItemList.clear()
        adapterHotelMapListing.clearData()
        loadHotels()
    }

    private fun loadHotels() {
        val centre = mapCentre ?: return
        isLoading = true
        if (isShowHorizontalPb) mFunProgressTimer()
        // If the fragment is hosted anywhere other than the listing activity, no attributes are
        // sent.
        val attributes = (activity as? ActivityGetAwaysHotelListing)?.selectedAttributes ?: emptyList()
        // mapCentre is set only in onMapReady and searchThisArea, so mMap exists by the time
        // radius() reads its projection.
        GetAwaysApisController.getHotelsMapItemsFromApi("hotels_map", centre.latitude.toString(), centre.longitude.toString(),
            radius(), offset, attributes, isMapMove, HitHotelMapListingCallback(this))
    }

    /**
     * The shown area's radius in km: from its centre to a corner.
     */
    private fun radius(): Double {
        val region = mMap.projection.visibleRegion
        val distance = FloatArray(1)
        // farRight is the visible region's top-right corner, so the result is half the diagonal.
        // For example, a view 20 km wide and 15 km tall gives 12.5 km.
        Location.distanceBetween(region.latLngBounds.center.latitude, region.latLngBounds.center.longitude,
            region.farRight.latitude, region.farRight.longitude, distance)
        // distanceBetween writes the distance in metres into the first slot.
        return distance[0] / 1000.0
    }

    /**
     * The loading bar creeps towards 90 while the answer is awaited; the answer fills it.
     */
    private fun mFunProgressTimer() {
        // Cancels a running timer first, so two timers never push the same bar.
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()
        binding.mPb.visibility = View.VISIBLE
        binding.mPb.progress = 0
        // Ticks about once a second for 9 seconds. Each tick animates to 10 above the value the
        // bar has reached so far, so a tick that lands mid-animation adds less than 10. onFinish
        // does nothing, which leaves the bar where it stopped.
        mCountDownTimer = object : CountDownTimer(9000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mFunProgreeAnimation(binding.mPb.progress + 10, 1000)
            }

            override fun onFinish() {}
        }.start()
    }

    fun mFunProgreeAnimation(progress: Int, duration: Int) {
        // Animates the bar's "progress" property from its current value to the given one.
        ObjectAnimator.ofInt(binding.mPb, "progress", progress).setDuration(duration.toLong()).start()
    }

    fun hideLoadingProgressbars() {
        binding.mPb.visibility = View.GONE
    }

    fun showNoHotelFoundError() {
        binding.tvNoHotel.visibility = View.VISIBLE
    }

    /**
     * A marker for each hotel with a place; a first search centres the camera on them at the
     * answer's zoom, a search of the area leaves it.
     */
    fun addMapMarkers(list: List<SectionListItem>) {
        if (!::mMap.isInitialized) return
        // Every call replaces all pins with this list's. The map and the markers map are cleared
        // together so they stay in step.
        mMap.clear()
        markers.clear()
        builder = LatLngBounds.Builder()
        list.forEach { item ->
            val lat = item.lat?.toDoubleOrNull()
            val lng = item.lng?.toDoubleOrNull()
            if (lat != null && lng != null) {
                val position = LatLng(lat, lng)
                markers[item.hotelId] = mMap.addMarker(MarkerOptions().position(position).title(item.title).snippet(item.discountedPrice))
                builder.include(position)
            }
        }
        if (markers.isNotEmpty() && !isMapMove && ::builder.isInitialized) {
            // Centres on the middle of the markers' bounds at the fixed mapZoom, not a zoom fitted
            // to the bounds. Markers far apart can therefore lie off screen.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(builder.build().center, mapZoom))
        }
    }

    fun addSelectedMarker(item: SectionListItem) {
        if (!::mMap.isInitialized) return
        // Hides every info window before showing the chosen one, so at most one shows. A hotel
        // without a marker leaves none shown.
        markers.values.forEach { it.hideInfoWindow() }
        markers[item.hotelId]?.showInfoWindow()
    }

    override fun onDestroy() {
        // Stops the timer so its ticks no longer animate the bar after the fragment is destroyed.
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()
        if (::mMap.isInitialized) mMap.clear()
        super.onDestroy()
    }
}
