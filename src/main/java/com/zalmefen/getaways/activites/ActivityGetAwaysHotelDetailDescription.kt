/*
 * Splits the parcelled description parts by their section identifier and shows both halves in one
 * list through a ConcatAdapter. Parts whose identifier is none of features, amenities or contacts
 * go to the text adapter in long description mode, and the three listed kinds go to
 * AdapterHotelSubDetails.
 */
package com.zalmefen.getaways.activites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AdapterHotelDetailAmenityList
import com.zalmefen.getaways.adaptors.hoteldetails.AdapterHotelSubDetails
import com.zalmefen.getaways.databinding.ActivityHotelDetailDescriptionGtaBinding
import com.zalmefen.getaways.enums.EnumHotelDetailsIdentifiers
import com.zalmefen.getaways.models.hoteldetails.DetailsItem
import com.zalmefen.getaways.utils.Constants

/**
 * A hotel's whole description, opened with the extras "list" (the description's parts) and
 * "screenTitle" (else the module's own title): its texts first (AdapterHotelDetailAmenityList),
 * then its features, amenities and contacts (AdapterHotelSubDetails).
 */
class ActivityGetAwaysHotelDetailDescription : AppCompatActivity() {

    private lateinit var binding: ActivityHotelDetailDescriptionGtaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_detail_description_gta)
        binding.header.title = intent.getStringExtra("screenTitle") ?: getString(R.string.hotel_description_gta)
        binding.header.ivBack.setOnClickListener { finish() }
        // Null entries are dropped, and a missing extra gives an empty list, leaving both adapters
        // empty.
        val details = intent.getParcelableArrayListExtra<DetailsItem>("list")?.filterNotNull() ?: emptyList()
        // The three identifiers are compared as the enum's identifer strings, the same field the
        // parts carry as sectionIdentifier.
        val listed = listOf(EnumHotelDetailsIdentifiers.SECTION_HOTEL_FEATURES, EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES,
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS).map { it.identifer }
        // partition keeps the order within each half: for parts [long description, features,
        // another text, contacts], sections gets features and contacts, and texts gets the other
        // two.
        val (sections, texts) = details.partition { it.sectionIdentifier in listed }
        binding.rvDescription.layoutManager = LinearLayoutManager(this)
        // ConcatAdapter shows every row of the first adapter before those of the second, so the
        // texts are always above the listed sections.
        binding.rvDescription.adapter = ConcatAdapter(
            AdapterHotelDetailAmenityList(this, ArrayList<Any>(texts), Constants.IDENTIFIER_HOTEL_LONG_DESCRIPTION),
            AdapterHotelSubDetails(this, sections))
    }
}
