/*
 * Shows a ready list with no request: the amenities arrive in the intent and go straight to the
 * hotel detail's amenity adapter in its vertical layout.
 */
package com.zalmefen.getaways.activites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AdapterHotelDetailAmenityList
import com.zalmefen.getaways.databinding.ActivityAminityGtaBinding
import com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity
import com.zalmefen.getaways.utils.Constants

/**
 * All of a hotel's amenities, one a row, opened from an amenity of its detail with the extras
 * "list" (the amenities) and "screenTitle" (the section's title).
 */
class ActivityGetAwaysAmenity : AppCompatActivity() {

    private lateinit var binding: ActivityAminityGtaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aminity_gta)
        binding.tvTitle.text = intent.getStringExtra("screenTitle")
        // Both the back icon and its text close the screen.
        binding.ivBack.setOnClickListener { finish() }
        binding.tvBack.setOnClickListener { finish() }
        // A missing list shows an empty screen.
        val amenities = intent.getParcelableArrayListExtra<ModelEATHotelAmenity>("list") ?: ArrayList()
        // The items are copied into an ArrayList<Any>, the type the adapter takes; the identifier
        // picks the vertical row layout.
        binding.rvAmenities.adapter = AdapterHotelDetailAmenityList(this, ArrayList<Any>(amenities), Constants.IDENTIFIER_AMENITY_VERTICAL_LIST)
    }
}
