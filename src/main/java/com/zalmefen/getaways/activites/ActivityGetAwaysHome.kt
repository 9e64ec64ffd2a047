/*
 * Runs the home in a fixed order. onCreate shows the progress bar, keeps the link that started a
 * fresh launch and asks Configuration for the configuration, which answers through
 * onConfigurationLoadListener. Only then is the home loaded through the view model's live data,
 * which is observed in onCreate and drawn by showHome, and the kept link is opened. The location
 * controller and the analytics session live as long as this activity, started in onCreate and
 * ended in onDestroy. The home list calls clearHistory back, and back presses go through the
 * configuration's exit alert.
 */
package com.zalmefen.getaways.activites

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventHandler
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.ActivityGetAwaysHomeGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelClearRecentHistory
import com.zalmefen.getaways.models.ModelSearchResult
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelPreSelectedHomeContent
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.home.ModelHomeData
import com.zalmefen.getaways.models.home.ModelHomeDataResponse
import com.zalmefen.getaways.models.home.ModelHomeSectionBase
import com.zalmefen.getaways.utils.LocationServicesController

/**
 * The module's first screen, started by GetAways.withConfig, or by a link of the module's own
 * scheme (the host app's GETAWAYS action, as a recent search or a recently viewed hotel sends
 * it). It fetches the configuration (the texts, icons and preselected search that the home
 * shows), then the home: the search header and the server's sections (bookings, special offers,
 * recently viewed hotels, recent searches), in the server's order. The module's analytics session
 * starts with it and is uploaded when it closes; while it is open, the device's location fixes
 * reach the module's settings.
 */
class ActivityGetAwaysHome : AppCompatActivity(), OnConfigurationLoadListener {

    private lateinit var binding: ActivityGetAwaysHomeGtaBinding
    private lateinit var adapterGetAwaysHome: AdapterGetAwaysHome
    private lateinit var modelHomeDataResponse: ModelHomeDataResponse
    /**
     * Set in onCreate and used again for the permission result and in onDestroy.
     */
    private lateinit var locationServicesController: LocationServicesController
    /** The search or hotel link that started the home, opened once the configuration is in. */
    private var startLink: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_aways_home_gta)
        adapterGetAwaysHome = AdapterGetAwaysHome(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapterGetAwaysHome
        binding.ivBack.setOnClickListener { onBackPressed() }

        // The view model keeps the home across a configuration change; its live data is made
        // before the first load, which writes to it.
        modelHomeDataResponse = ViewModelProvider(this).get(ModelHomeDataResponse::class.java)
        modelHomeDataResponse.getHomeDataModel().observe(this, Observer { showHome(it) })

        binding.progressBar.visibility = View.VISIBLE
        // Read only on a fresh launch, so a recreated activity does not open the link a second
        // time.
        if (savedInstanceState == null) startLink = intent.data
        // The activity itself is the listener, so the result arrives in
        // onConfigurationLoadListener.
        Configuration.fetchConfig(this)

        // The events that the module's screens log are stored under this session until the home
        // closes; the location asks for the permission first when it is not held.
        AnalyticsEventHandler.onStartSession(this, GetAways.getConfigs()?.token)
        locationServicesController = LocationServicesController.getInstance(this)
        locationServicesController.checkLocationPermission()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission answer is handed on to the controller that asked for it.
        locationServicesController.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Leaving the module stops the location updates and uploads the stored analytics, the
     * current session included.
     */
    override fun onDestroy() {
        // Updates stop and events are uploaded before the activity's own teardown in
        // super.onDestroy.
        locationServicesController.stopLocationService()
        AnalyticsEventHandler.syncEvents(true)
        super.onDestroy()
    }

    /**
     * The home needs the configuration's texts: it loads after a fetch, or after a failed fetch
     * when a configuration was cached before. Without either, the user is told and stays.
     */
    override fun onConfigurationLoadListener(isLoaded: Boolean) {
        if (isLoaded || Configuration.config != null) {
            modelHomeDataResponse.loadHomeData()
            // A null link matches neither host and opens nothing; clearing it afterwards keeps a
            // later call of this listener from opening it again.
            openLink(startLink)
            startLink = null
        } else {
            // Only this path hides the progress bar here; on success showHome hides it when the
            // home arrives.
            binding.progressBar.visibility = View.GONE
            DialogGetAwayAlert(this, "", getString(R.string.no_internet_connection), false).show()
        }
    }

    /**
     * A hotel's link (travelsdk://hotel_detail, as a recently viewed hotel sends it) opens that
     * hotel's detail for the search's dates and guests.
     *
     * A search link (travelsdk://search): its destination (its parameters, which the listing sends
     * as the search's, and its title) and its dates ("yyyy-MM-dd") become the search, which is
     * listed. The configuration's preselection has been applied before, so the link's search wins.
     */
    private fun openLink(link: Uri?) {
        // A missing or non-numeric hotel_id is sent as 0. A detail link then ends at the next
        // check, since its host is not search.
        if (link?.host == "hotel_detail") {
            startActivity(Intent(this, ActivityGetAwaysHotelDetail::class.java)
                .putExtra("hotelID", link.getQueryParameter("hotel_id")?.toIntOrNull() ?: 0))
        }
        if (link?.host != "search") return
        // Every query parameter except the title and the two dates goes into the destination's
        // parameters, a repeated name keeping its first value:
        // ?location_id=7&d_lat=1.5&title=Old%20Town gives {location_id=7, d_lat=1.5} and the title
        // Old Town.
        val params = link.queryParameterNames.filter { it !in listOf("title", "cin_date", "cout_date") }
            .associateWith { link.getQueryParameter(it) ?: "" }
        // The coordinates and location id are read from that map, so a missing one stays null.
        val destination = ModelSearchResult(params["d_lat"], params["d_long"], params["location_id"], null, null, null, params, null)
            .apply { title = link.getQueryParameter("title") }
        // Missing dates are passed as null.
        FilterUserConfiguration.setPreSelectedContent(this, ModelPreSelectedHomeContent(selectetDestination = destination,
            checkinDate = link.getQueryParameter("cin_date"), checkoutDate = link.getQueryParameter("cout_date")))
        // The listing opens at once for the search just stored, with request code 1.
        startActivityForResult(Intent(this, ActivityGetAwaysHotelListing::class.java), 1)
    }

    /**
     * A null home (the call failed) leaves the list empty.
     */
    private fun showHome(modelHomeData: ModelHomeData?) {
        binding.progressBar.visibility = View.GONE
        binding.homeDataModel = modelHomeData
        // The sections are copied into a new ArrayList that the adapter gets.
        adapterGetAwaysHome.setListData(modelHomeData, ArrayList<ModelHomeSectionBase>(modelHomeData?.homeSections ?: emptyList()))
        adapterGetAwaysHome.notifyDataSetChanged()
    }

    /**
     * Called by the home list once the user has confirmed clearing a section's history; the list
     * has already taken the section out. Should the server refuse, the home is loaded again, which
     * brings the section back.
     */
    fun clearHistory(sectionIdentifier: String, removedSection: ModelHomeSectionBase?) {
        GetAwaysApisController.getSearchDestinationsClearHistory(sectionIdentifier,
            object : VolleyCallListener<ModelClearRecentHistory> {
                override fun onResponse(objectResponse: ModelClearRecentHistory?) {
                    // A reply that is missing or not marked successful takes the error path.
                    if (objectResponse?.success != true) onError(objectResponse)
                }

                override fun onError(errorModel: ModelClearRecentHistory?) {
                    modelHomeDataResponse.loadHomeData()
                }
            })
    }

    /**
     * Leaving the module asks first, with the configuration's text, unless the configuration says
     * not to.
     */
    override fun onBackPressed() {
        val config = Configuration.config
        val exitText = config?.getawayExitConfirmationAlertText
        // The activity closes at once without a configuration, when the configuration asks to hide
        // the alert, or when its text is missing or empty.
        if (config == null || config.shouldHideSDKExitAlert || exitText.isNullOrEmpty()) {
            super.onBackPressed()
            return
        }
        DialogGetAwayAlert(this, "", exitText, true, object : OnOkClickedListener {
            override fun onOkClicked() {
                // Only OK leaves; cancelling keeps the home open.
                finish()
            }

            override fun onCancelClicked() {}
        }).show()
    }
}
