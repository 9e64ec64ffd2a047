/*
 * Reads the photos and a start position from the intent and lays them in a horizontal
 * RecyclerView. A PagerSnapHelper stops it on one photo at a time. The inner adapter reads the
 * activity's photos field, so photos must be filled before the adapter is attached. showCounter
 * takes its total from the same field, and a scroll listener keeps the counter on the photo that
 * is fully shown.
 */
package com.zalmefen.getaways.gallery.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.databinding.ActivityGalleryImageSliderGtaBinding
import com.zalmefen.getaways.databinding.ItemGalleryImageSliderGtaBinding

/**
 * The photos one at a time, swiped sideways, opened from the gallery with the extras "list" (the
 * photos' addresses) and "position" (the tapped one, shown first); the counter shows which one of
 * how many is shown.
 */
class ActivityGetAwaysGalleryImageSlider : AppCompatActivity() {

    private lateinit var binding: ActivityGalleryImageSliderGtaBinding
    private var photos: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_image_slider_gta)
        // The extra is read as a Serializable and each element is turned into text with toString.
        // A missing extra, or one that is not a list, leaves the slider empty.
        photos = (intent.getSerializableExtra("list") as? ArrayList<*>)?.map { it.toString() } ?: emptyList()
        binding.ivClose.setOnClickListener { finish() }
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSlider.layoutManager = layoutManager
        binding.rvSlider.adapter = SliderAdapter()
        PagerSnapHelper().attachToRecyclerView(binding.rvSlider)
        binding.rvSlider.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While a swipe sits between two photos, neither is wholly visible and this
                // returns -1. That value is skipped, so the counter keeps the last photo.
                val shown = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (shown >= 0) showCounter(shown)
            }
        })
        // Clamps the start into the list. For example, position 7 with 5 photos becomes 4, and
        // with no photos the range 0..0 gives 0.
        val position = intent.getIntExtra("position", 0).coerceIn(0, maxOf(photos.size - 1, 0))
        binding.rvSlider.scrollToPosition(position)
        // Scrolling alone may not fire onScrolled, so the counter is set here as well.
        showCounter(position)
    }

    private fun showCounter(position: Int) {
        // One-based: position 0 of 5 photos is shown as photo 1 of 5 through the string's format.
        binding.tvCounter.text = getString(R.string.gallery_counter_gta, position + 1, photos.size)
    }

    private inner class SliderAdapter : RecyclerView.Adapter<BaseViewHolder<String>>() {
        override fun getItemCount(): Int = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
            val photo: ItemGalleryImageSliderGtaBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_gallery_image_slider_gta, parent, false)
            return object : BaseViewHolder<String>(photo) {
                override fun bind(model: String?) {
                    // The binding is applied at once instead of on the next frame, so a recycled
                    // page shows its new photo straight away.
                    photo.imageUrl = model
                    photo.executePendingBindings()
                }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
            holder.bind(photos[position])
        }
    }
}
