/*
 * Reads the photo list from the intent and titles the header with the photo count. It lays the
 * photos out in two columns through the hotel detail's amenity adapter, passed the gallery
 * identifier.
 */
package com.zalmefen.getaways.gallery.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AdapterHotelDetailAmenityList
import com.zalmefen.getaways.databinding.ActivityGalleryGtaBinding
import com.zalmefen.getaways.utils.Constants

/**
 * A hotel's photos two a row, opened from the detail's collage with the extra "list" (the photos'
 * addresses); a tap on one opens the slider there.
 */
class ActivityGetAwaysGallery : AppCompatActivity() {

    private lateinit var binding: ActivityGalleryGtaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_gta)
        // A missing extra gives an empty list, so the screen shows an empty grid and the zero form
        // of the plural title rather than failing.
        val photos = intent.getStringArrayListExtra("list") ?: ArrayList()
        binding.header.title = resources.getQuantityString(R.plurals.gallery_title_gta, photos.size, photos.size)
        binding.header.ivBack.setOnClickListener { finish() }
        binding.rvGallery.layoutManager = GridLayoutManager(this, 2)
        // The adapter takes a list of Any, so the strings are copied into a new ArrayList<Any>
        // instead of being passed as they are.
        binding.rvGallery.adapter = AdapterHotelDetailAmenityList(this, ArrayList<Any>(photos), Constants.IDENTIFIER_GALLERY)
    }
}
