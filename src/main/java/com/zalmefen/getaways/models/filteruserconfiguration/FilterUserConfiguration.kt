/*
 * A Kotlin object, so there is one instance for the whole process: the search lasts as long as the
 * process, and every screen sees the same models. setPreSelectedContent fills it from the
 * configuration through setDestination and setTravelDates, which screens can also call directly.
 * bookingInformation reads the same state back for analytics events.
 */
package com.zalmefen.getaways.models.filteruserconfiguration

import android.content.Context
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.ModelBookingDetailCollapsableList
import com.zalmefen.getaways.models.ModelSearchResult
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelPreSelectedHomeContent
import com.zalmefen.getaways.utils.Constants
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * The search that the user is putting together (destination, dates, rooms and travellers), shared
 * by every screen of the module. The three models are static fields because the generated bindings
 * read them as FilterUserConfiguration.modelSearchResult and so on; each is observable, so a bound
 * view follows its changes.
 */
object FilterUserConfiguration {

    /**
     * The chosen destination; an empty result (no title, no search type) means none is chosen yet.
     */
    @JvmField
    var modelSearchResult = ModelSearchResult(null, null, null, null, null, null, null, null)

    /**
     * Holds the rooms and the travellers of each room; setPreSelectedContent swaps in a new room
     * list rather than editing the old one.
     */
    @JvmField
    var modelTraveller = FilterUserTraveller()

    /**
     * Check-in and check-out in milliseconds; 0 means that no date is chosen yet.
     */
    @JvmField
    var filterUserTravellerTime = FilterUserTraverllerTime()

    /**
     * Currency id that the API calls send; empty lets the server decide.
     */
    /** The date dialog reads and writes the stay's dates through these. */
    fun getFilterUserTravellerTime(): FilterUserTraverllerTime = filterUserTravellerTime

    /**
     * Returns the same object as getFilterUserTravellerTime, so a change made through either
     * getter is seen through both.
     */
    fun getUserTravellerTime(): FilterUserTraverllerTime = filterUserTravellerTime

    var userCurrency: String = ""

    var deviceLat: String? = null
    var deviceLng: String? = null

    /**
     * The current search as the analytics events carry it.
     */
    val bookingInformation: JSONObject
        get() = JSONObject().apply {
            // A missing title or location becomes an empty string, so both keys are always present
            // in the event.
            put("destination", modelSearchResult.title ?: "")
            put("location_id", modelSearchResult.locationId ?: "")
            // The values are seconds, not milliseconds: 1,500,000,000,000 ms is sent as
            // 1,500,000,000, and a date that is not set is sent as 0.
            put("cin_date", (filterUserTravellerTime.startDateMilli ?: 0L) / 1000)
            put("cout_date", (filterUserTravellerTime.endDateMilli ?: 0L) / 1000)
            put("rooms", GetAwaysApisController.getRoomArrays())
        }

    /**
     * Starts the search from what the server preselects (configuration's
     * pre_selected_home_content): its destination, its dates ("yyyy-MM-dd") and its rooms. A part
     * that the server leaves out keeps what the user has.
     */
    fun setPreSelectedContent(context: Context, preSelectedHomeContent: ModelPreSelectedHomeContent?) {
        // Without a preselected destination, the current destination stays.
        preSelectedHomeContent?.selectetDestination?.let { setDestination(it) }
        try {
            val format = SimpleDateFormat("yyyy-MM-dd", Constants.localeDefault)
            // A missing date is parsed as an empty string, which throws, so the catch below keeps
            // the current dates. The room handling after the catch still runs.
            val checkIn = format.parse(preSelectedHomeContent?.checkinDate ?: "")
            val checkOut = format.parse(preSelectedHomeContent?.checkoutDate ?: "")
            // Both dates must parse and check-out must be strictly later; equal or reversed dates
            // are ignored.
            if (checkIn != null && checkOut != null && checkOut.after(checkIn)) {
                setTravelDates(checkIn.time, checkOut.time)
            }
        } catch (e: Exception) {
            // no dates, or dates in another form: the user picks them
        }
        val rooms = preSelectedHomeContent?.rooms
        if (!rooms.isNullOrEmpty()) {
            val bookings = ArrayList<ModelBokingDetailConfig>()
            // Each room is a copy of the configuration's room template (the traveller details'
            // steppers with their titles and limits) holding the preselected counts.
            val template = Configuration.getConfig()?.rooms?.getOrNull(0)
            // The template is null when there is no configuration or it has no rooms. Each room is
            // then built bare, titled from the preselected room, with only an adults option and a
            // children option.
            rooms.forEach { room ->
                val booking = template?.let { ModelBokingDetailConfig.clone(it) } ?: ModelBokingDetailConfig().apply {
                    sectionTitle = room.roomTitle
                    options = arrayListOf(
                        ModelBokingDetailConfig().apply { sectionIdentifier = EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers },
                        ModelBokingDetailConfig().apply { sectionIdentifier = EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers })
                }
                booking.options?.forEach { option ->
                    if (option.sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers) {
                        // A room without a count gets one adult; adults null and children 2
                        // becomes 1 adult and 2 children.
                        option.selectedItemCount = room.adultsCount ?: 1
                    } else if (option.sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers) {
                        // The preselection gives the number of children, not their ages.
                        option.selectedItemCount = room.childCount ?: 0
                        // Adds one empty entry per child, so the list length always equals the
                        // count: 2 children give two entries with no ages.
                        option.childList = ArrayList((0 until option.selectedItemCount).map { ModelBookingDetailCollapsableList() })
                    }
                }
                bookings.add(booking)
            }
            // Assigning the list makes the traveller model recompute its texts and counts.
            modelTraveller.filterListBooking = bookings
        }
    }

    /**
     * Makes this the search's destination. The bindings that show the destination watch the result
     * they read, so the replaced one tells them it changed: they bind again and read the new one.
     */
    fun setDestination(destination: ModelSearchResult) {
        val replaced = modelSearchResult
        modelSearchResult = destination
        // The new result is assigned before the old one notifies; notifying first would let the
        // bindings re-read the old result.
        replaced.notifyChange()
    }

    /**
     * Sets both dates and the texts shown for them ("12 Mar - 14 Mar", "2 nights").
     */
    fun setTravelDates(startDateMilli: Long, endDateMilli: Long) {
        val dayFormat = SimpleDateFormat("d MMM", Constants.localeDefault)
        // Counts whole days, rounded down. A gap of 172,800,000 ms is 2 days, giving "2 nights";
        // 129,600,000 ms (36 hours) rounds down to 1, giving "1 night".
        val nights = TimeUnit.MILLISECONDS.toDays(endDateMilli - startDateMilli)
        filterUserTravellerTime.startDateMilli = startDateMilli
        filterUserTravellerTime.endDateMilli = endDateMilli
        // The day texts use Constants.localeDefault, so the month names follow that locale.
        filterUserTravellerTime.startDateFormatted = dayFormat.format(startDateMilli)
        filterUserTravellerTime.endDateFormatted = dayFormat.format(endDateMilli)
        filterUserTravellerTime.dateDifferenceFormatted = if (nights == 1L) "1 night" else "$nights nights"
        filterUserTravellerTime.dateDifferenceFormattedForCalender =
            "${filterUserTravellerTime.startDateFormatted} - ${filterUserTravellerTime.endDateFormatted}"
    }
}
