package com.zalmefen.getaways.adaptors.hoteldetails

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail

/**
 * The stay's row of either hotel detail: a tap edits the stay on the screen that shows it.
 */
class TravelDetailsClickListener private constructor(private val activityContext: AppCompatActivity) : View.OnClickListener {

    constructor(info: AdapterENTHotelDetail.VHTravelDetailsInfo) : this(info.adapter.activityContext)

    constructor(info: AdapterHotelDetail.VHTravelDetailsInfo) : this(info.adapter.activityContext)

    /**
     * The cast ties this listener to ActivityGetAwaysENTHotelDetail or ActivityGetAwaysHotelDetail;
     * any other host activity throws.
     */
    override fun onClick(view: View?) {
        // The ENT detail's row edits the ENT detail's stay.
        (activityContext as? ActivityGetAwaysENTHotelDetail)?.searchCriteria()
            ?: (activityContext as ActivityGetAwaysHotelDetail).searchCriteria()
    }
}
