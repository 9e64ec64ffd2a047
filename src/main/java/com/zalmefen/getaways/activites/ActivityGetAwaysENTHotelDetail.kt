/*
 * Loads and redraws one hotel through a single path: loadHotelDetail asks the view model, and
 * showHotelDetail rebuilds both adapters from each reply while keeping the chosen outlet. The
 * activity also listens to the outlets dialog (onOutletSelected) and to DialogOfferDetail, whose
 * onRefreshMerchant starts the same load again. The traveller dialog only redraws the rows. The
 * ids and apiParams read in onCreate serve every load, and hotelDetail holds the last good reply,
 * which the inquiry and the redemption read.
 */
package com.zalmefen.getaways.activites

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AdapterENTHotelDetail
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ActivityGetAwaysEntHotelDetailGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.dialoges.DialogOfferDetail
import com.zalmefen.getaways.gallery.adapter.CollageHotelDetailAdapter
import com.zalmefen.getaways.interfaces.InterfaceDialogOfferDetailListener
import com.zalmefen.getaways.interfaces.OnOutletSelectListener
import com.zalmefen.getaways.models.ModelCustomerInfo
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailResponse
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem

/**
 * An ENT hotel's detail (a merchant of the app's own offers), opened with the extras "merchant_id",
 * "outlet_id", "hotel_id" and "apiParams" (the listing, its map and exclusive offers): it asks the
 * server for the hotel for FilterUserConfiguration's stay and shows its photos in the collage over
 * its sections (AdapterENTHotelDetail). An offer opens its redemption with the merchant's PIN
 * (DialogOfferDetail) at the chosen outlet, which the outlets dialog changes; a redemption loads
 * the hotel again. The bottom bar opens the booking inquiry, which "is_open_inquiry_form" opens at
 * once.
 */
class ActivityGetAwaysENTHotelDetail : AppCompatActivity(), OnOutletSelectListener, InterfaceDialogOfferDetailListener {

    private lateinit var binding: ActivityGetAwaysEntHotelDetailGtaBinding
    /**
     * Obtained from ViewModelProvider, so it survives a configuration change; the same class also
     * types the replies it gives back.
     */
    private lateinit var modelENTHotelDetailResponse: ModelENTHotelDetailResponse
    /**
     * Null until the first good reply; the outlet chosen in it is read back at each reload.
     */
    private var adapterENTHotelDetail: AdapterENTHotelDetail? = null
    private var hotelDetail: ModelENTHotelDetail? = null
    /**
     * Each id stays 0 when its extra is missing or not a number.
     */
    private var merchantID = 0
    private var hotelID = 0
    private var outletID = 0
    private var apiParams: HashMap<String, String>? = null
    /**
     * Cleared once used, so the inquiry opens on the first good load only.
     */
    private var isOpenInquiryForm = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_aways_ent_hotel_detail_gta)
        // The callers put the ids as Long, Int or a boxed null.
        merchantID = (intent.extras?.get("merchant_id") as? Number)?.toInt() ?: 0
        hotelID = (intent.extras?.get("hotel_id") as? Number)?.toInt() ?: 0
        outletID = (intent.extras?.get("outlet_id") as? Number)?.toInt() ?: 0
        // The cast checks only that the extra is a HashMap; its keys and values are not checked.
        @Suppress("UNCHECKED_CAST")
        apiParams = intent.extras?.get("apiParams") as? HashMap<String, String>
        isOpenInquiryForm = intent.getBooleanExtra("is_open_inquiry_form", false)
        binding.ivBack.setOnClickListener { finish() }
        binding.rvCollage.layoutManager = LinearLayoutManager(this)
        binding.rvHotelDetail.layoutManager = LinearLayoutManager(this)
        binding.tvInquiry.setOnClickListener { openBookingInquiry() }
        modelENTHotelDetailResponse = ViewModelProvider(this).get(ModelENTHotelDetailResponse::class.java)
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, "", true)
        // A load runs on every creation, including after a configuration change.
        loadHotelDetail()
    }

    private fun loadHotelDetail() {
        binding.pbCollage.visibility = View.VISIBLE
        // The reply reaches showHotelDetail through the observer while this activity is at least
        // started.
        modelENTHotelDetailResponse.getENTHotelDetailDataModel(merchantID, hotelID, outletID, apiParams)
            .observe(this, Observer { showHotelDetail(it) })
    }

    /**
     * A failed request shows the server's message (or the module's own) in an alert. The outlet
     * chosen before stays chosen; at first it is the outlet asked for.
     */
    private fun showHotelDetail(response: ModelENTHotelDetailResponse?) {
        binding.pbCollage.visibility = View.GONE
        val detail = response?.data?.hotelDetail
        // A reply that is not marked successful or lacks the hotel shows the alert and keeps
        // whatever was drawn before.
        if (response?.success != true || detail == null) {
            DialogGetAwayAlert(this, "", response?.message ?: getString(R.string.opps_wrong_gta), false).show()
            return
        }
        // Read before the adapter is replaced. With outlet 12 chosen, the new adapter selects 12
        // again if the hotel still lists it; otherwise it takes the first outlet, or none if the
        // hotel lists no outlets.
        val chosen = adapterENTHotelDetail?.modelCurrentSelectedOutlet?.id ?: outletID.toLong()
        hotelDetail = detail
        // The collage adapter takes a list of image lists; here it gets one entry, the merchant's
        // images, or an empty list when they are missing.
        binding.rvCollage.adapter = CollageHotelDetailAdapter(this, arrayListOf(detail.merchantImages ?: ArrayList()))
        adapterENTHotelDetail = AdapterENTHotelDetail(this, detail).apply {
            modelCurrentSelectedOutlet = detail.outlets?.firstOrNull { it.id == chosen } ?: detail.outlets?.firstOrNull()
        }
        binding.rvHotelDetail.adapter = adapterENTHotelDetail
        // Without inquiry data the bottom bar is hidden.
        binding.lySubmit.visibility = if (detail.hotelInquiry != null) View.VISIBLE else View.GONE
        binding.tvInquiry.text = detail.hotelInquiry?.inquiryButtonText
        if (isOpenInquiryForm) {
            isOpenInquiryForm = false
            openBookingInquiry()
        }
    }

    /** The booking inquiry for this merchant, with the offers it may ask about. */
    private fun openBookingInquiry() {
        // Nothing opens before a good load or when the hotel has no inquiry.
        val inquiry = hotelDetail?.hotelInquiry ?: return
        // The merchant id is written into the inquiry object that hotelDetail holds, before it is
        // put in the intent.
        inquiry.merchantId = merchantID.toLong()
        val intent = Intent(this, ActivityBookingInquiry::class.java)
        intent.putExtra("inquiry_detail", inquiry)
        startActivity(intent)
    }

    /** The stay's row: the traveller details with the dates; the row shows the stay applied. */
    fun searchCriteria() {
        val dialog = DialogGetAwayTravellerDetailsNew(this, true, true, false)
        // On dismissal the rows are only redrawn so the stay's row shows the new values; the hotel
        // is not fetched again.
        dialog.setOnDismissListener { adapterENTHotelDetail?.notifyDataSetChanged() }
        dialog.show()
    }

    override fun showRedeemDialog(offer: OffersToDisplayItem, offersSection: ModelENTHotelDetailSectionsItem) {
        val dialog = DialogOfferDetail(this)
        // The redemption uses the outlet currently selected in the adapter, which is null before a
        // load or when the hotel lists none.
        dialog.setOfferDetailInfo(hotelDetail, adapterENTHotelDetail?.modelCurrentSelectedOutlet, offer, offersSection)
        // This activity receives the dialog's callbacks, onRefreshMerchant among them.
        dialog.setOnDoneButtonClickedListener(this)
        dialog.show()
    }

    override fun onOutletSelected(outlet: ModelENTHotelOutletItem?) {
        // A null outlet leaves the selection as it was.
        if (outlet != null) adapterENTHotelDetail?.setCurrentSelectedOutlet(outlet)
    }

    /** A redemption went through: the hotel again, its offer now used. */
    override fun onRefreshMerchant() {
        // The reload shows the progress bar again and, through showHotelDetail, keeps the selected
        // outlet.
        loadHotelDetail()
    }

    // Nothing is bought, shared or redeemed offline from the hotel module's offers: no screen of the
    // module follows these.
    override fun onPurchaseBtnClicked(offer: OffersToDisplayItem?) {}

    override fun onDoneSuccessBtnClicked(offer: OffersToDisplayItem?, merchantID: Long, customerinfo: ModelCustomerInfo?, serverResposnce: String?, decrptedResponce: String?) {}

    override fun onOfflineOfferRedeemed(offerID: Int, offer: OffersToDisplayItem?) {}

    override fun onDoMerlinRedemption(offer: OffersToDisplayItem?) {}

    override fun onRegisterCallStateListenerDeliverySync() {}
}
