/*
 * The view model's booking LiveData feeds showBookings. On a successful response with data, it
 * rebuilds the whole pager from that response. A refresh through loadUserBookingsData follows the
 * same path, so every new response replaces both pages and their lists instead of updating them in
 * place. The tab row follows the pager, and its titles come from the adapter's getPageTitle.
 */
package com.zalmefen.getaways.mybooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.zalmefen.getaways.R
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ActivityMyBookingGtaBinding
import com.zalmefen.getaways.databinding.FragmentMyBookingGtaBinding
import com.zalmefen.getaways.databinding.ItemBookingNoRecordGtaBinding
import com.zalmefen.getaways.models.userbookings.ModelSection
import com.zalmefen.getaways.models.userbookings.ModelUserBookingData
import com.zalmefen.getaways.models.userbookings.ModelUserBookingResponse

/**
 * My bookings, opened from the hotel home on tab 0 (the upcoming stays) or tab 1 (the past ones)
 * by the extra tabPosition. Each tab is a fragment_my_booking_gta page: its bookings, or the
 * server's empty-section text and picture when it has none. The tab titles are the server's
 * booking_sections titles.
 */
class MyBookingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyBookingGtaBinding
    private lateinit var myBookingViewModel: MyBookingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_booking_gta)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvBack.setOnClickListener { finish() }
        // Linking the tabs before any adapter exists is enough: TabLayout follows the adapter the
        // pager gets later and rebuilds its tabs from it.
        binding.tabs.setupWithViewPager(binding.viewpager)
        myBookingViewModel = ViewModelProvider(this).get(MyBookingViewModel::class.java)
        // Observing before the first load lets the first response reach showBookings. The observer
        // is called only while the activity is at least started.
        myBookingViewModel.booking.observe(this, Observer { showBookings(it) })
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.MY_BOOKING.identifier, "", true)
        loadUserBookingsData(true)
    }

    /**
     * Asks for the user's bookings again, as after a booking's web page asked for a refresh.
     */
    fun loadUserBookingsData(showProgress: Boolean) {
        // With false, the spinner is left as it is; showBookings hides it again whatever the
        // outcome.
        if (showProgress) binding.progressLoadingBooking.visibility = View.VISIBLE
        myBookingViewModel.getUserBooking()
    }

    private fun showBookings(output: BookingOutput<Any>) {
        binding.progressLoadingBooking.visibility = View.GONE
        // An Error, a null response or a response without data stops here and leaves the pages
        // already shown unchanged; the spinner is still hidden above.
        val data = ((output as? BookingOutput.Success)?.output as? ModelUserBookingResponse)?.data ?: return
        binding.tvTitle.text = data.screenTitle
        // The first build opens the tab the caller asked for, or tab 0 by default; a later rebuild
        // keeps the tab being viewed. For example, a user on page 1 who refreshes gets the new
        // adapter with page 1 selected again, because the position is read before the adapter is
        // replaced and set again afterwards.
        val current = if (binding.viewpager.adapter == null) intent.getIntExtra("tabPosition", 0) else binding.viewpager.currentItem
        binding.viewpager.adapter = BookingPagerAdapter(data)
        binding.viewpager.currentItem = current
    }

    /**
     * Page 0 holds the upcoming bookings, page 1 the previous ones.
     */
    private inner class BookingPagerAdapter(private val data: ModelUserBookingData) : PagerAdapter() {

        /**
         * This order must match the list choice in instantiateItem: index 0 pairs the upcoming
         * section's title and empty texts with upcomingSectionList, and index 1 does the same for
         * the previous ones.
         */
        private val identifiers = arrayOf("upcoming_section", "previous_section")

        override fun getCount(): Int = identifiers.size

        override fun getPageTitle(position: Int): CharSequence? =
            data.userBookingEmptySectionList?.firstOrNull { it.section_identifier == identifiers[position] }?.section_title

        /**
         * instantiateItem returns the page's root view as its key, so an identity check is the
         * match, and destroyItem removes that key directly.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page: FragmentMyBookingGtaBinding = DataBindingUtil.inflate(
                LayoutInflater.from(container.context), R.layout.fragment_my_booking_gta, container, false
            )
            val bookings: ArrayList<ModelSection>? = if (position == 0) data.upcomingSectionList else data.previousSectionList
            // An empty or missing list shows the empty-state layout, attached to flNoRecord at
            // once. Its model is the first empty-section entry of the matching section, or null
            // when there is none.
            if (bookings.isNullOrEmpty()) {
                val empty: ItemBookingNoRecordGtaBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(container.context), R.layout.item_booking_no_record_gta, page.flNoRecord, true
                )
                empty.model = data.userBookingEmptySectionList
                    ?.firstOrNull { it.section_identifier == identifiers[position] }?.emptySectionList?.firstOrNull()
                // Binds now, rather than on the next frame, so the page has its texts before it is
                // added.
                empty.executePendingBindings()
            } else {
                // Each page gets its own adapter over that page's list only.
                val adaptor = MyBookingAdaptor(this@MyBookingActivity, bookings)
                adaptor.myBookingEventChangeListener = NoOpMyBookingEventChangeListener()
                page.rvMyBooking.layoutManager = LinearLayoutManager(container.context)
                page.rvMyBooking.adapter = adaptor
            }
            // PagerAdapter leaves adding the view to the adapter, so the page is attached here
            // before being returned.
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem returned as the key for this position.
            container.removeView(`object` as View)
        }
    }
}
