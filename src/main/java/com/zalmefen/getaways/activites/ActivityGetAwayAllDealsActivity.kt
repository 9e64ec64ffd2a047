/*
 * onCreate reads the section's apiParams, sets up the list and the progress flag, and loadDeals
 * asks for the special offers. The answer fills the headline binding, the terms text and the
 * adapter. onLoaded then hides the progress and shows the empty notice if no deal came. A tapped
 * deal goes through onItemClicked, which presets the shared filter, logs the click and opens the
 * hotel detail. The layout calls MyClick for the close icon and the terms.
 */
package com.zalmefen.getaways.activites

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdapterDealsAll
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.ActivityAllDealBinding
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData
import com.zalmefen.getaways.models.deals.DealsBaseModel
import com.zalmefen.getaways.models.deals.SpecialOffersSection
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import org.json.JSONObject

/**
 * All deals, opened from a special offer of the home with that section's apiParams. It lists the
 * server's special offers for those params under their headline. The call takes an offset but
 * does not send it, so the list is one page.
 */
class ActivityGetAwayAllDealsActivity : AppCompatActivity(), AdapterDealsAll.OnItemClickListener {

    private lateinit var binding: ActivityAllDealBinding
    private lateinit var adapterDealsAll: AdapterDealsAll
    /**
     * Null when the extra is missing; it is then passed on as null to the request.
     */
    private var apiParams: HashMap<String, String>? = null

    /** The configuration that the layout reads its close icon from. */
    val uiConfigData: ModelConfigurationData?
        get() = Configuration.config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_deal)
        binding.context = this
        // The cast is not checked against the map's contents; a missing extra gives null.
        @Suppress("UNCHECKED_CAST")
        apiParams = intent.getSerializableExtra("apiParams") as HashMap<String, String>?
        adapterDealsAll = AdapterDealsAll(this)
        binding.rvAlDeals.layoutManager = LinearLayoutManager(this)
        binding.rvAlDeals.adapter = adapterDealsAll
        // The layout shows progress while this flag is true; onLoaded clears it on either answer.
        binding.isProgress = true
        loadDeals()
    }

    private fun loadDeals() {
        GetAwaysApisController.getSpecilOffersApi("special_offers", 0, apiParams,
            object : VolleyCallListener<DealsBaseModel> {
                override fun onResponse(objectResponse: DealsBaseModel?) {
                    // Any missing level of the answer leaves the headline, the terms text and the
                    // list empty.
                    val specialOffers = objectResponse?.data?.specialOffers
                    binding.itemXml = specialOffers?.headlineSection
                    // The layout binds only the terms' click; their text is set here.
                    binding.tvTermsConditions.text = specialOffers?.headlineSection?.termsAndConditionsText
                    adapterDealsAll.addDeals(specialOffers?.specialOffersSection ?: emptyList())
                    onLoaded()
                }

                override fun onError(errorModel: DealsBaseModel?) {
                    // A failed request shows the no-results notice, as an empty answer does.
                    onLoaded()
                }
            })
    }

    private fun onLoaded() {
        binding.isProgress = false
        // Decided from the adapter, so five deals hide the notice and none shows it.
        binding.tvNoResultFound.visibility = if (adapterDealsAll.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * The close icon closes the screen; the terms text opens the headline's terms link.
     */
    fun MyClick(view: View, link: String?) {
        if (view.id == R.id.ivClose) {
            finish()
        } else if (view.id == R.id.tvTermsConditions && !link.isNullOrEmpty()) {
            // The link is handed to whatever app opens it; an empty or missing link does nothing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }

    /**
     * A deal is booked from its hotel's detail, with the deal's dates and guests preselected.
     */
    override fun onItemClicked(specialOffersSection: SpecialOffersSection?) {
        if (specialOffersSection == null) return
        // The deal's dates and guests are written into the shared filter before the detail opens,
        // so the detail starts from them.
        FilterUserConfiguration.setPreSelectedContent(this, specialOffersSection.preSelectedHomeContent)
        val jsonObject = JSONObject()
        jsonObject.put("hotel_id", specialOffersSection.hotelId)
        // Key spelt as the analytics event carries it.
        jsonObject.put("soure_type", specialOffersSection.analyticsSourceType)
        AnalyticsEventJsonHandler.logEvent(
            EnumAnalyticsScreens.HOME.identifier,
            EnumAnalyticsEvents.CLICK_HOTEL_OFFERS.identifier,
            jsonObject, false
        )
        val hotelDetail = Intent(this, ActivityGetAwaysHotelDetail::class.java)
        // The detail gets the hotel id and the deal's own apiParams, not this screen's.
        hotelDetail.putExtra("hotelID", specialOffersSection.hotelId)
        hotelDetail.putExtra("apiParams", specialOffersSection.apiParams)
        startActivity(hotelDetail)
    }
}
