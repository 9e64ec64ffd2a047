/*
 * Lists enquiry offers as single-choice rows, each drawn with a selected or unselected radio
 * image. One selected position and the matching offer are shared by all holders. A tap on a row
 * updates both values and redraws the whole list, so the previously chosen row switches back to
 * its unselected image.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemBookingEnquiryOfferGtaBinding
import com.zalmefen.getaways.models.enthoteldetail.ModelEntHotelDetailInquireOffer
import com.zalmefen.getaways.utils.ConstantFunctions

class AdapterBookingEnquiry(var context: Context,val  offerList:ArrayList<ModelEntHotelDetailInquireOffer>?):RecyclerView.Adapter<AdapterBookingEnquiry.InquirOfferViewHolder>() {

    /**
     * -1 means no row is chosen, which is what isOfferSelected tests.
     */
    private var selectedPosition:Int = -1
    private val TAG = "AdapterBookingEnquiry"
    var selectedOffer:ModelEntHotelDetailInquireOffer? = null
        private set
    init {
        // A null list counts as size -1, so only a non-empty list preselects its first offer.
        if ((offerList?.size?:-1) >0){
            selectedPosition = 0
            selectedOffer = offerList?.get(0)
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InquirOfferViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_booking_enquiry_offer_gta,
            parent,
            false)
        // The layout is inflated as a generic binding, so this cast relies on it generating this
        // binding type.
        return InquirOfferViewHolder(binding as ItemBookingEnquiryOfferGtaBinding)
    }

    override fun getItemCount(): Int {
        return offerList?.size?:0
    }

    override fun onBindViewHolder(holder: InquirOfferViewHolder, position: Int) {

        holder.bind(offerList?.get(position))
    }
    fun isOfferSelected():Boolean{
        return selectedPosition!=-1
    }
    inner class InquirOfferViewHolder(val binding:ItemBookingEnquiryOfferGtaBinding):RecyclerView.ViewHolder(binding.root){



        fun bind(model: ModelEntHotelDetailInquireOffer?) {
            binding.offer = model
            // The image is chosen by comparing the holder's current position with the shared
            // selection.
            if (selectedPosition == adapterPosition){
                ConstantFunctions.loadImg(context,model?.selectedRadioBtImageUrl,binding.ivOffer)
            }else{
                ConstantFunctions.loadImg(context,model?.unSelectedRadioBtImageUrl,binding.ivOffer)
            }


            // Applies the new offer at once, so the row is sized correctly during this layout
            // pass.
            binding.executePendingBindings()
        }

        init {
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    selectedPosition = adapterPosition
                    selectedOffer = offerList?.get(adapterPosition)
                    // The whole list is refreshed because both the old and the new selected rows
                    // need a new image.
                    notifyDataSetChanged()
                }

            })
        }
    }

    /**
     * After reset, isOfferSelected returns false until the next tap.
     */
    fun reset() {
        selectedPosition = -1
        notifyDataSetChanged()
    }
}
