/*
 * Reads the inquiry from its intent once and fills the fixed texts and the offer list from it.
 * Dates and guests are shown from the shared FilterUserConfiguration and refreshed by their
 * dialogs, the date dialog calling setCalenderDate back on this activity. sendInquiry collects the
 * form into parameters, shows a progress dialog and posts them. Both answer paths close that
 * dialog first and do nothing more once the activity is finishing.
 */
package com.zalmefen.getaways.activites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AdapterBookingEnquiry
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.ActivityBookingInquiryGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayProgressLoading
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.interfaces.CalenderDateListener
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.enthoteldetail.ModelENTBookingEnquiry
import com.zalmefen.getaways.models.enthoteldetail.ModelEntHotelDetailInquiry
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.setTextViewTextColor

/**
 * The booking inquiry of an ENT hotel, opened by its detail with the extra "inquiry_detail" (its
 * ModelEntHotelDetailInquiry, the merchant's id set): the offers to ask about (the first chosen),
 * the stay (the date dialog hands back its text, the traveller details store the guests), the
 * guest's name, e-mail, phone and message. Send posts them with the stay (bookingInquiryApi); the
 * server's answer, taken or refused, shows in an alert, and a taken inquiry closes the screen.
 */
class ActivityBookingInquiry : AppCompatActivity(), CalenderDateListener {

    private lateinit var binding: ActivityBookingInquiryGtaBinding
    /**
     * Null when the extra is missing; every text then stays empty and the merchant id falls back
     * to -1.
     */
    private var inquiry: ModelEntHotelDetailInquiry? = null
    private lateinit var adapterBookingEnquiry: AdapterBookingEnquiry
    private var progressDialog: DialogGetAwayProgressLoading? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_inquiry_gta)
        inquiry = intent.getParcelableExtra("inquiry_detail")
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = inquiry?.inquiryScreenTitle
        binding.tvInquiryText.text = inquiry?.merchantInquiryText
        binding.tvFormTitle.text = inquiry?.formTitle
        binding.tvSubmit.text = inquiry?.inquiryButtonText
        binding.tvBottomText.text = inquiry?.bottomText
        binding.tvBottomText.setTextViewTextColor(inquiry?.inquiryBottomColor)
        // The adapter holds the offers and the user's choice, which sendInquiry reads back.
        adapterBookingEnquiry = AdapterBookingEnquiry(this, inquiry?.modelEntHotelDetailEnquireOffer)
        binding.rvOffers.layoutManager = LinearLayoutManager(this)
        binding.rvOffers.adapter = adapterBookingEnquiry
        // Dates and guests come from app-wide state, so they show what the user last chose
        // elsewhere in the app.
        binding.tvDates.text = FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
        binding.tvDates.setOnClickListener { DialogGetAwayDateSelection(this, this).show() }
        binding.tvGuests.text = FilterUserConfiguration.modelTraveller.travelerBookingEnquiryText
        binding.tvGuests.setOnClickListener {
            val guests = DialogGetAwayTravellerDetailsNew(this, true, false, false)
            // The dialog writes the guests into the shared traveller model, so the text is read
            // again when it closes, however it closes.
            guests.setOnDismissListener { binding.tvGuests.text = FilterUserConfiguration.modelTraveller.travelerBookingEnquiryText }
            guests.show()
        }
        binding.tvSubmit.setOnClickListener { sendInquiry() }
    }

    override fun setCalenderDate(date: String) {
        binding.tvDates.text = date
    }

    private fun sendInquiry() {
        val params = HashMap<String, String>()
        params["merchant_id"] = (inquiry?.merchantId ?: -1L).toString()
        // Fields are trimmed and sent as typed; an empty field goes out as an empty string.
        params["name"] = binding.etName.text.toString().trim()
        params["email"] = binding.etEmail.text.toString().trim()
        params["phone"] = binding.etPhone.text.toString().trim()
        params["message"] = binding.etMessage.text.toString().trim()
        // With no offer chosen, offer_type is left out entirely; a chosen offer without a type
        // sends an empty one.
        if (adapterBookingEnquiry.isOfferSelected()) {
            params["offer_type"] = (adapterBookingEnquiry.selectedOffer?.enquireOfferType ?: "").toString()
        }
        // Made on the first send and reused, so repeated sends show the same dialog.
        if (progressDialog == null) progressDialog = DialogGetAwayProgressLoading(this)
        progressDialog?.show()
        GetAwaysApisController.bookingInquiryApi(params, object : VolleyCallListener<ModelENTBookingEnquiry> {
            override fun onResponse(objectResponse: ModelENTBookingEnquiry?) {
                progressDialog?.cancel()
                // Once the activity is finishing, no alert is shown for the answer.
                if (isFinishing) return
                // A null answer, or one whose success is false or unset, is handled as an error
                // and shows its message if it has one.
                if (objectResponse?.success == true) {
                    DialogGetAwayAlert(this@ActivityBookingInquiry, objectResponse.data?.title ?: "", objectResponse.message, false,
                        object : OnOkClickedListener {
                            // Either button of the success alert closes the screen.
                            override fun onOkClicked() = finish()
                            override fun onCancelClicked() = finish()
                        }).show()
                } else {
                    onError(objectResponse)
                }
            }

            override fun onError(errorModel: ModelENTBookingEnquiry?) {
                progressDialog?.cancel()
                if (isFinishing) return
                // Without a message from the server, the app's generic error text is shown and the
                // form stays as typed for another try.
                DialogGetAwayAlert(this@ActivityBookingInquiry, "", errorModel?.message ?: getString(R.string.opps_wrong_gta), false).show()
            }
        })
    }
}
