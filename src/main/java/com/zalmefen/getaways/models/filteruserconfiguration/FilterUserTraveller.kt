/*
 * Keeps a guest selection summary observable for data binding: adult, child, room and traveller
 * counts plus two formatted summary texts, all stored as strings. Assigning filterListBooking
 * rebuilds every derived value, and each assignment fires a binding notification. Adult and child
 * totals are summed from FilterUserConfiguration.modelTraveller.filterListBooking, while the room
 * count and the third format argument use this instance's own list.
 */
package com.zalmefen.getaways.models.filteruserconfiguration

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.BR
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.utils.Constants

class FilterUserTraveller : BaseObservable() {



    /**
     * Each bindable setter stores the value and then notifies BR with the matching id, so bound
     * views refresh; the SerializedName keys let Gson map the same names.
     */
    @SerializedName("adultsCount")
    @Bindable
    var adultsCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.adultsCount)
        }

    @SerializedName("childrenCount")
    @Bindable
    var childrenCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.childrenCount)
        }

    @SerializedName("roomsCount")
    @Bindable
    var roomsCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.roomsCount)
        }

    @SerializedName("travelerBookingEnquiryText")
    @Bindable
    var travelerBookingEnquiryText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.travelerBookingEnquiryText)
        }

    @SerializedName("travelerHomeText")
    @Bindable
    var travelerHomeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.travelerHomeText)
        }

    @SerializedName("travelersCount")
    @Bindable
    var travelersCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.travelersCount)
        }
    /**
     * The list is stored before anything is derived, so when this object is
     * FilterUserConfiguration.modelTraveller the helpers already read the new list.
     */
    var filterListBooking: ArrayList<ModelBokingDetailConfig> = ArrayList()
        set(value) {
            field = value
            travelerHomeText = getTravelerText()
            travelerBookingEnquiryText = getTravelerBookingEquiryText()
            setTravelerCount()
            setRoomCount()
        }


    /**
     * Formats the booking enquiry pattern with adults, children and rooms in that order; e.g. two
     * rooms, each with 2 selected adults and a one-entry child list, give 4, 2 and 2. Any
     * formatting failure, including a missing pattern, yields an empty string.
     */
    private fun getTravelerBookingEquiryText(): String {
        var adultsCountTemp = 0
        var childrenCountTemp = 0
        for (item in FilterUserConfiguration.modelTraveller.filterListBooking)
            // Adults add the option's selectedItemCount, but children add the size of childList,
            // so each child entry counts once; options must be non-null, because a null list
            // throws before the try is reached.
            item.options!!.forEach {
                if (it.sectionIdentifier != null && it.sectionIdentifier?.contentEquals(
                        EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers
                    ) == true
                )
                    adultsCountTemp += it.selectedItemCount
                else if (it.sectionIdentifier != null && it.sectionIdentifier?.contentEquals(
                        EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers
                    ) == true
                )
                    childrenCountTemp += it.childList?.size ?: 0
            }
        return try {
            // The configured pattern uses %ld placeholders, which Java's formatter does not accept
            String.format(Constants.localeDefault, Configuration.config?.modelConfigurationUiConfig?.bookingEnquiryTravelPattern!!.replace("%ld", "%d"), adultsCountTemp,childrenCountTemp,this.filterListBooking.size)
        }catch (e:Exception){
            ""
        }
    }



    /**
     * Same totals as the enquiry text, but formatted with the home screen guest title pattern.
     */
    private fun getTravelerText(): String {
        var adultsCountTemp = 0
        var childrenCountTemp = 0
        for (item in FilterUserConfiguration.modelTraveller.filterListBooking)
            item.options!!.forEach {
                if (it.sectionIdentifier != null && it.sectionIdentifier?.contentEquals(
                        EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers
                    ) == true
                )
                    adultsCountTemp += it.selectedItemCount
                else if (it.sectionIdentifier != null && it.sectionIdentifier?.contentEquals(
                        EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers
                    ) == true
                )
                    childrenCountTemp += it.childList?.size ?: 0
            }
        return try {
            String.format(Constants.localeDefault, Configuration.config?.modelConfigurationUiConfig?.homeSelectedGuestTitle!!.replace("%ld", "%d"), adultsCountTemp,childrenCountTemp,this.filterListBooking.size)
        }catch (e:Exception){
            ""
        }
    }

    /**
     * Rooms equal the number of entries in this instance's list, so an empty list gives "0".
     */
    private fun setRoomCount() {
        roomsCount = filterListBooking.size.toString()
    }

    /**
     * Options are read null-safely here, so entries without options are skipped; travellers are
     * adults plus children, e.g. 3 selected adults and 2 child entries give 5, 3 and 2.
     */
    private fun setTravelerCount() {
        var adultsCountTemp = 0
        var childrenCountTemp = 0
        var overAllTraveler = 0
        for (item in FilterUserConfiguration.modelTraveller.filterListBooking) {
            item.options?.forEach {
                if (it.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers) == true) {
                    overAllTraveler += it.selectedItemCount
                    adultsCountTemp += it.selectedItemCount
                } else if (it.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers) == true) {
                    overAllTraveler += it.childList?.size ?: 0
                    childrenCountTemp += it.childList?.size ?: 0
                }
            }
        }
        travelersCount = overAllTraveler.toString()
        adultsCount = adultsCountTemp.toString()
        childrenCount = childrenCountTemp.toString()
    }
}
