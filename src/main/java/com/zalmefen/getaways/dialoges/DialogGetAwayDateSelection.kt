/*
 * Shows a dialog in which the user picks a check-in and check-out range on a scrolling calendar
 * and then applies it. The constructor inflates the layout, fills in placeholder texts and click
 * handlers, then builds the day list on a background thread, from the configured minimum check-in
 * date (moved to today if earlier) to the maximum check-out date, and hands it to the picker
 * adapter on the main thread. Selection callbacks update the labels and, through daysBetween, the
 * startDateInMilli and endDateInMilli fields. onClick later reads those fields and the duration
 * label, and either passes the text to the listener or saves everything into
 * FilterUserConfiguration.
 */
package com.zalmefen.getaways.dialoges

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityBookingInquiry
import com.zalmefen.getaways.customviews.calandercontent.BaseSelectDataPickerAdapter
import com.zalmefen.getaways.customviews.calandercontent.BaseSelectDate
import com.zalmefen.getaways.customviews.calandercontent.NavDataPicker
import com.zalmefen.getaways.customviews.calandercontent.NavDateUtil
import com.zalmefen.getaways.customviews.calandercontent.OnNavDateSelectListener
import com.zalmefen.getaways.customviews.calandercontent.SampleDate
import com.zalmefen.getaways.customviews.calandercontent.SampleDatePickerAdapter
import com.zalmefen.getaways.customviews.calandercontent.SampleTitleAdapter
import com.zalmefen.getaways.interfaces.CalenderDateListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.ConstantFunctions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.dialog_getaway_dateselection_gta_v2.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The listener is only used when the dialog was opened from ActivityBookingInquiry; otherwise the
 * result goes into FilterUserConfiguration.
 */
class DialogGetAwayDateSelection(private var activity: Activity, private val calenderDateListener: CalenderDateListener? = null) : Dialog(activity, R.style.dialog_style_simple_gta), View.OnClickListener {
    /**
     * Read once in init; a missing configuration leaves it null, so every text taken from it
     * becomes null.
     */
    private var uiConfig: ModelConfigurationUiConfig? = null
    /**
     * Upper bound of the calendar, taken from calenderMaxCheckOutDate; it is null when that value
     * is absent.
     */
    private var ce: Calendar? = Calendar.getInstance()
    private lateinit var datePickerAdapter: SampleDatePickerAdapter
    /**
     * Start of the selected day at UTC midnight, written by daysBetween and stored by onClick.
     */
    private var startDateInMilli: Long = 0
    /**
     * End counterpart of startDateInMilli, written by daysBetween; both stay 0 until a range has
     * gone through daysBetween.
     */
    private var endDateInMilli: Long = 0
    private var selectedStartData = Calendar.getInstance()
    /**
     * Long duration text saved as dateDifferenceFormatted on apply; it is cleared when the
     * selection is removed.
     */
    private var formatedDateDifference: String? = null

    init {
        // Must run before intializedUiContent, because the synthetic view properties look the
        // views up in this layout.
        setContentView(R.layout.dialog_getaway_dateselection_gta_v2)
        uiConfig = Configuration.getConfig()?.modelConfigurationUiConfig
        intializedUiContent()
        // Created before initTitleAdapter, which attaches this same adapter to the picker view.
        datePickerAdapter = SampleDatePickerAdapter(activity)
        initTitleAdapter()
        // Starts the asynchronous list build, so the picker may briefly show no dates.
        initCalanderContentAdapter()
    }

    private fun initTitleAdapter() {
        val adapter = SampleTitleAdapter()
        findViewById<NavDataPicker>(R.id.date_picker).setTitleAdapter(adapter)
        findViewById<NavDataPicker>(R.id.date_picker).setDataPickerAdapter(datePickerAdapter)
    }

    private fun intializedUiContent() {
        // Until a valid range is picked, the check-in and check-out labels show configured
        // placeholders.
        tvCheckinDate.text = uiConfig?.datePickerCheckInDatePlaceholderTxt
        tvCheckoutDate.text = uiConfig?.datePickerCheckOutDatePlaceholderTxt
        val appCorporateImageUrl = uiConfig?.appCorporateImageUrl
        ConstantFunctions.loadARGBImage(activity, appCorporateImageUrl, ivApplyDate)
        ivApplyDate.setOnClickListener(this)

        tvApply.setOnClickListener(this)
        // The image button starts disabled and is enabled only by a selection spanning at least
        // one night; tvApply is never disabled and relies on the duration check in onClick.
        ivApplyDate.isEnabled = false
        tvApplyDate.text = uiConfig?.datePickerApplyDateBtnTitle
        val closeIconDark = uiConfig?.closeIconDark
        ConstantFunctions.loadARGBImage(activity, closeIconDark, ivClose)
        ivClose.setOnClickListener(this)
        // Starts from the stored duration, so Apply works without a new selection when a duration
        // was saved earlier.
        tvBookingDuration.text = FilterUserConfiguration.getUserTravellerTime().dateDifferenceFormattedForCalender
        formatedDateDifference = FilterUserConfiguration.getUserTravellerTime().dateDifferenceFormatted
    }

    /**
     * Fills the booking_date_format resource with the English short month name, read in UTC, and
     * the given day number.
     */
    private fun monthShortName(cal: Calendar, days: Int): String {
        val monthName = SimpleDateFormat("MMM", Locale.ENGLISH)
        monthName.timeZone = TimeZone.getTimeZone("UTC")
        return String.format(Locale.ENGLISH, activity.resources.getString(R.string.booking_date_format), monthName.format(cal.time), days)
    }

    // Also keeps the normalised start and end times that are stored when the selection is applied
    fun daysBetween(startDate: Calendar, endDate: Calendar): Long {
        // Both calendars are changed in place: they are switched to UTC and cut to midnight before
        // their times are stored in the fields.
        startDate.timeZone = TimeZone.getTimeZone("UTC")
        endDate.timeZone = TimeZone.getTimeZone("UTC")
        startDate[Calendar.HOUR_OF_DAY] = 0
        startDate[Calendar.MINUTE] = 0
        startDate[Calendar.SECOND] = 0
        startDate[Calendar.MILLISECOND] = 0
        endDate[Calendar.HOUR_OF_DAY] = 0
        endDate[Calendar.MINUTE] = 0
        endDate[Calendar.SECOND] = 0
        endDate[Calendar.MILLISECOND] = 0
        endDateInMilli = endDate.timeInMillis
        startDateInMilli = startDate.timeInMillis
        // Abs makes the result independent of argument order; for example 5 March to 8 March gives
        // 3 days, and the same day gives 0.
        return TimeUnit.MILLISECONDS.toDays(
                Math.abs(endDateInMilli - startDateInMilli))
    }

    /**
     * Parses a dd-MM-yyyy string into a Calendar in the default zone; null input returns null, and
     * text SimpleDateFormat cannot parse throws ParseException.
     */
    fun getFormatedDate(date: String?): Calendar? {
        if (date != null) {
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val convertedDate = sdf.parse(date)
            val c1 = Calendar.getInstance()
            c1.time = convertedDate
            return c1
        }
        return null
    }

    @SuppressLint("CheckResult")
    private fun initCalanderContentAdapter(updateDays: Boolean = false) {

        // Without a configured minimum check-in date, startC is null and no calendar content is
        // built at all.
        var startC = getFormatedDate(uiConfig?.calenderMinCheckInDate)

        startC?.timeZone = TimeZone.getTimeZone("UTC")
        if (startC != null) {
            if (startC.before(Calendar.getInstance())) {
                startC = Calendar.getInstance() //Change Min date to today date if  Min date less then today date
            }
            // Calendar.set(year, month, 0) on a lenient calendar rolls back to the last day of the
            // previous month, so the list begins one day before that month starts.
            startC[startC[Calendar.YEAR], startC[Calendar.MONTH]] = 0
            startC.timeZone = TimeZone.getTimeZone("UTC")
            ce = Calendar.getInstance()
            ce?.timeZone = TimeZone.getTimeZone("UTC")

            ce = getFormatedDate(uiConfig?.calenderMaxCheckOutDate)
            val finalStartC = startC
            // Builds the day list on the io scheduler and delivers it on the main thread; the
            // subscription result is not kept, which the CheckResult suppression allows.
            Observable.just(NavDateUtil())
                    .map { navDateUtil: NavDateUtil ->
                        NavDateUtil.NavDateBuilder<SampleDate>()
                                .start(finalStartC)
                                .end(ce)
                                .setClass(SampleDate::class.java).showChineseDate(false).build()
                    }.map { sampleDates: List<SampleDate> ->
                        val cal = Calendar.getInstance()
                        for (sampleDate in sampleDates) {
                            val calendar = sampleDate.date
                            if (calendar != null) {
                                // A day is enabled when its day of year equals today's or it is at
                                // or after the current moment, so today stays selectable even
                                // though its midnight has passed.
                                sampleDate.isEnable = (calendar[Calendar.DAY_OF_YEAR] == cal[Calendar.DAY_OF_YEAR] || calendar.compareTo(cal) >= 0)
                            }
                        }
                        sampleDates
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { sampleDates: List<SampleDate> ->
                        datePickerAdapter.setDateList(sampleDates)
                        datePickerAdapter.setSelectMode(1)
                        datePickerAdapter.setOnDateSelectListener(object : OnNavDateSelectListener {
                            // Called with the first tapped day, before the range is complete;
                            // startDate must be non-null, since the !! throws otherwise.
                            override fun UpdateMaximumDays(startDate: Calendar?) {
                                tvCheckinDate.text = String.format(Locale.ENGLISH, activity.resources.getString(R.string.date_format), startDate?.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT_FORMAT, Locale.getDefault()), ConstantFunctions.monthName(startDate!!.get(Calendar.MONTH)), startDate.get(Calendar.DAY_OF_MONTH))
                            }


                            override fun onDataSelected(dates: List<BaseSelectDate>) {
                                // Reads index 0 and the last index, so the callback expects a list
                                // with at least one date.
                                val startCld = dates[0].date
                                if (startCld != null) {
                                    val endCld = dates[dates.size - 1].date
                                    if (endCld != null) {
                                        // Copies only day, month and year onto fresh calendars, so
                                        // later changes made by daysBetween do not touch the
                                        // adapter's own date objects.
                                        val startDateCalander = Calendar.getInstance()
                                        startDateCalander[Calendar.DAY_OF_MONTH] = startCld[Calendar.DAY_OF_MONTH]
                                        startDateCalander[Calendar.MONTH] = startCld[Calendar.MONTH]
                                        startDateCalander[Calendar.YEAR] = startCld[Calendar.YEAR]
                                        val endDateCalander = Calendar.getInstance()
                                        endDateCalander[Calendar.DAY_OF_MONTH] = endCld[Calendar.DAY_OF_MONTH]
                                        endDateCalander[Calendar.MONTH] = endCld[Calendar.MONTH]
                                        endDateCalander[Calendar.YEAR] = endCld[Calendar.YEAR]
                                        // A range of zero nights leaves Apply disabled and the
                                        // labels unchanged.
                                        if (daysBetween(startDateCalander, endDateCalander) > 0) {
                                            ivApplyDate.isEnabled = true
                                            setCheckInOutDate(startDateCalander, endDateCalander)
                                        }
                                    }
                                }
                            }

                            override fun onDataUnSelected(dates: List<BaseSelectDate>) {
                                // An empty duration label is what makes onClick ignore Apply until
                                // a new range is picked.
                                tvBookingDuration.text = ""
                                formatedDateDifference = ""
                                tvCheckinDate.text = uiConfig?.datePickerCheckInDatePlaceholderTxt
                                tvCheckoutDate.text = uiConfig?.datePickerCheckOutDatePlaceholderTxt
                            }
                        })

                        // preselect the stored dates, or today and two days later if they are in the past
                        val dCheckinDate: Calendar = Calendar.getInstance()
                        var checkinTime:Long = 0
                        var checkoutTime:Long = 0
                        dCheckinDate.timeZone = TimeZone.getTimeZone("UTC")
                        // Missing stored times stay 0; the epoch is before now, so the fallback
                        // range is used.
                        FilterUserConfiguration.getFilterUserTravellerTime().startDateMilli?.let { checkinTime = it }
                        dCheckinDate.setTimeInMillis(checkinTime)

                        val dCheckoutDate: Calendar = Calendar.getInstance()
                        dCheckoutDate.timeZone = TimeZone.getTimeZone("UTC")
                        FilterUserConfiguration.getFilterUserTravellerTime().endDateMilli?.let { checkoutTime = it }
                        dCheckoutDate.setTimeInMillis(checkoutTime)

                        // Example: if the stored check-in was yesterday, the picker preselects
                        // today through the day after tomorrow.
                        if (dCheckinDate.before(Calendar.getInstance())) {
                            val tomorrows: Calendar = Calendar.getInstance()
                            tomorrows.add(Calendar.DAY_OF_MONTH, 2)
                            datePickerAdapter.setDefaultDates(Calendar.getInstance(), tomorrows)
                        } else {
                            datePickerAdapter.setDefaultDates(dCheckinDate, dCheckoutDate)
                        }
                        // scroll the list so that a later start date is in view
                        try {
                            // The start index is only available in the two-date select mode; other
                            // modes skip scrolling.
                            if (datePickerAdapter.getSelectMode() is BaseSelectDataPickerAdapter<*>.DatePickerSelectTwoMode<*>) {
                                var rv_index: Int = (datePickerAdapter.getSelectMode() as BaseSelectDataPickerAdapter<*>.DatePickerSelectTwoMode<*>).getStartDateIndex()
                                if (rv_index > 30) {
                                    // Example: a start index of 40 scrolls to position 15, leaving
                                    // earlier days visible above the selection.
                                    rv_index = rv_index.minus(25)
                                    findViewById<NavDataPicker>(R.id.date_picker).getContentRecyclerView()?.scrollToPosition(rv_index)

                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // Any failure while scrolling is only logged, and the dialog stays
                            // usable.
                            e.printStackTrace()
                        }

                    }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> dismiss()
            R.id.tvApply, R.id.ivApplyDate ->

                if (findViewById<TextView>(R.id.tvBookingDuration).getText() != null && findViewById<TextView>(R.id.tvBookingDuration).getText().length != 0) {
                    if (activity is ActivityBookingInquiry) {
                        // Only the duration text is passed on, and the stored filter dates are
                        // left unchanged in this case.
                        calenderDateListener?.setCalenderDate(findViewById<TextView>(R.id.tvBookingDuration).getText().toString())
                        dismiss()
                    } else {
                        val startCal = Calendar.getInstance()
                        startCal.timeZone = TimeZone.getTimeZone("UTC")
                        // Rebuilt in UTC from the stored midnight value, so the day matches the
                        // one that was selected.
                        startCal.time = Date(startDateInMilli)
                        FilterUserConfiguration.getFilterUserTravellerTime().startDateFormatted = String.format(Locale.ENGLISH,
                                (GetAways.getContext()?.resources?.getString(R.string.date_format)
                                        ?: "%s, %s %d"), ConstantFunctions.monthName(startCal[Calendar.MONTH]), startCal[Calendar.DAY_OF_MONTH], startCal[Calendar.YEAR])
                        val endCal = Calendar.getInstance()
                        endCal.timeZone = TimeZone.getTimeZone("UTC")
                        endCal.time = Date(endDateInMilli)
                        FilterUserConfiguration.getFilterUserTravellerTime().endDateFormatted = String.format(Locale.ENGLISH,
                                (GetAways.getContext()?.resources?.getString(R.string.date_format)
                                        ?: "%s, %s %d"), ConstantFunctions.monthName(endCal[Calendar.MONTH]), endCal[Calendar.DAY_OF_MONTH], endCal[Calendar.YEAR])
                        // The millisecond values are the ones last set by daysBetween, which runs
                        // on every accepted selection.
                        FilterUserConfiguration.getFilterUserTravellerTime().startDateMilli = startDateInMilli
                        FilterUserConfiguration.getFilterUserTravellerTime().endDateMilli = endDateInMilli
                        FilterUserConfiguration.getFilterUserTravellerTime().dateDifferenceFormatted = formatedDateDifference
                        FilterUserConfiguration.getFilterUserTravellerTime().dateDifferenceFormattedForCalender = findViewById<TextView>(R.id.tvBookingDuration).getText().toString()
                        dismiss()
                    }
                }
        }
    }

    /**
     * Writes both date labels, then two duration texts; daysBetween runs inside each one and
     * refreshes the stored millisecond fields.
     */
    fun setCheckInOutDate(startDate: Calendar, endDate: Calendar) {


        tvCheckoutDate.text = String.format(Locale.ENGLISH,
                activity.resources.getString(R.string.date_format), endDate.getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.SHORT_FORMAT, Locale.getDefault()), ConstantFunctions.monthName(endDate.get(Calendar.MONTH)), endDate.get(Calendar.DAY_OF_MONTH))
        tvCheckinDate.text = String.format(Locale.ENGLISH, activity.resources.getString(R.string.date_format), startDate.getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.SHORT_FORMAT, Locale.getDefault()), ConstantFunctions.monthName(startDate.get(Calendar.MONTH)), startDate.get(Calendar.DAY_OF_MONTH))
        // Converts the %@ and %ld placeholders of the configured title to %s and %d before
        // formatting with both dates and the night count.
        tvBookingDuration.setText(uiConfig?.homeSelectedCheckInOutDateTitle?.replace("%@", "%s")?.replace("%ld", "%d")?.let {
            String.format(Locale.ENGLISH,
                    it, monthShortName(startDate, startDate.get(Calendar.DATE)),
                    monthShortName(endDate, endDate.get(Calendar.DATE)),
                    daysBetween(startDate, endDate))
        })
        // Same title as the label, except that the end date drops its month when it matches the
        // start month, so 5 March to 8 March gives just "8" as the end part.
        formatedDateDifference = uiConfig?.homeSelectedCheckInOutDateTitle?.replace("%@", "%s")?.replace("%ld", "%d")?.let {
            String.format(Locale.ENGLISH,
                    it, monthShortName(startDate, startDate.get(Calendar.DATE), ""),
                    monthShortName(endDate, endDate.get(Calendar.DATE),
                            SimpleDateFormat("MMM", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(startDate.getTime()).toString()),
                    daysBetween(startDate, endDate))
        }


    }

    /**
     * An empty or blank startMonth falls back to the two-argument form; otherwise only the day
     * number is returned when the month names match.
     */
    private fun monthShortName(cal: Calendar, days: Int, startMonth: String): String {
        if (startMonth.isBlank()) {
            return monthShortName(cal, days)
        } else {
            val monthName = SimpleDateFormat("MMM", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(cal.getTime()).toString()
            return if (startMonth.contentEquals(monthName))
                days.toString()
            else
                String.format(Locale.ENGLISH,
                        activity.resources.getString(R.string.booking_date_format), monthName, days)
        }
    }
}
