/*
 * When tapped, opens the description screen for a features section. The section's details and
 * title are passed as the extras "list" and "screenTitle". If the section has no data, both extras
 * are null.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Intent
import android.view.View
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetailDescription

class FeaturesClickListener(private val section: AdapterENTHotelDetail.ViewHolderGetawaysEatHotelFeaturesSection) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(section.adapter.activityContext, ActivityGetAwaysHotelDetailDescription::class.java)
        intent.putExtra("list", section.hotelSection?.details)
        intent.putExtra("screenTitle", section.hotelSection?.sectionTitle)
        section.adapter.activityContext.startActivity(intent)
    }
}
