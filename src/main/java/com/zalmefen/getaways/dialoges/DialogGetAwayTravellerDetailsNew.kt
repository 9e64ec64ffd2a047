/*
 * Full-screen dialog for editing the rooms, adults and children of a getaway search, built from
 * the shared configuration and the traveller list kept in FilterUserConfiguration. On creation it
 * loads the saved rooms, or one room from the first config template, into travelersDataList. It
 * then hands that list to AdaptorTravellerDetailsNew and refreshes the add-room button and the
 * guest summary. After creation, the public methods such as onAddRoomClicked and onRemoveClicked
 * are the entry points for changing the list. The apply button checks every room, writes the rooms
 * back to FilterUserConfiguration, dismisses the dialog and may ask the hosting hotel screen to
 * refresh.
 */
package com.zalmefen.getaways.dialoges

import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityBookingInquiry
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew
import com.zalmefen.getaways.databinding.DialogGetawayTravellerDetailGtaBinding
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.interfaces.DialogVisibleListener
import com.zalmefen.getaways.interfaces.HotelDetailRefreshListener
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.Utils

import java.util.Locale

/**
 * When isHideTravelSection is true, the configured edit sections go at the head of the list and
 * every room count subtracts 2 for them. isHotelDetail and isListingScreen hide the bottom
 * details, and isHotelDetail also changes the add-room limit and the section filter.
 */
class DialogGetAwayTravellerDetailsNew(private val activity: AppCompatActivity, private val isHideTravelSection: Boolean, var isHotelDetail: Boolean,
                                       var isListingScreen: Boolean, var hotelDetailRefreshListener: HotelDetailRefreshListener? = null) : Dialog(activity, R.style.dialog_style_simple_primary_header_travaller_gta), View.OnClickListener {
    private lateinit var adaptorTravellerDetails: AdaptorTravellerDetailsNew
    private var uiConfigData: ModelConfigurationData? = null
    /**
     * Most rooms allowed, read from the sectionMaxValue of the room template or of a saved room;
     * it stays 0 if neither carries the room identifier.
     */
    private var maxRoomsLim = 0
    /**
     * Mixed list: optional section entries first, then ModelBokingDetailConfig rooms. It is passed
     * to the adapter through setConfigData, and enableDisableView calls notifyDataSetChanged after
     * changes.
     */
    private lateinit var travelersDataList: ArrayList<Any>
    var dialogVisibleListener: DialogVisibleListener? = null
    /**
     * Summary pattern from guestApplyButtonBottomTitle; it stays uninitialized when the config has
     * no such title, which setTravellerDetailData checks.
     */
    private lateinit var formatList: String
    /**
     * Holds this dialog so setRVAdaptor can pass it to the adapter.
     */
    private var dialog: DialogGetAwayTravellerDetailsNew

    /**
     * Order matters here. initComponent creates travelersDataList and setRVAdaptor creates the
     * adapter; both are lateinit and used by readTravellerDetailJason. readUIJason sets formatList
     * first so the summary can be filled when the list loads.
     */
    init {
        uiConfigData = Configuration.getConfig()
        val binding: DialogGetawayTravellerDetailGtaBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_getaway_traveller_detail_gta, null, false)
        dialog = this
        setContentView(binding.root)
        binding.modelUiConfig = uiConfigData?.modelConfigurationUiConfig
        binding.clickHandler = this
        binding.isHideLocation = isHideTravelSection
        binding.isShowBottomDetails = !(isHotelDetail || isListingScreen)
        Utils.setStatusBarTopPaddingToView(context, findViewById<RelativeLayout>(R.id.root))
        initComponent()
        setRVAdaptor()
        readUIJason()
        readTravellerDetailJason()
        passDialogVisibilityEvent(true)
        FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormatted
    }

    private fun initComponent() {
        travelersDataList = ArrayList()
        findViewById<LinearLayout>(R.id.ivApplyDate).setOnClickListener(this)
    }

    private fun passDialogVisibilityEvent(isVisible: Boolean) {
        try {
            // The activity is cast on every call; if it does not implement DialogVisibleListener,
            // the ClassCastException is swallowed and no event is sent.
            dialogVisibleListener = activity as DialogVisibleListener
            if (dialogVisibleListener != null) {
                dialogVisibleListener!!.isDialogVisible(isVisible)
            }
        } catch (ignored: ClassCastException) {
        }
    }

    private fun readTravellerDetailJason() {
        // With isHideTravelSection, the configured edit sections go first; on the hotel detail
        // screen the one whose sectionIdentifier is "location" is left out.
        if (isHideTravelSection) {
            uiConfigData?.editTravelDetailsSection?.let { editTravelDetailsSection ->
                if (isHotelDetail) {
                    val mainList: ArrayList<Any> = ArrayList()
                    for (o in editTravelDetailsSection) {
                        if (o.sectionIdentifier != "location") {
                            mainList.add(o)
                        }
                    }
                    travelersDataList.addAll(mainList)
                } else {
                    travelersDataList.addAll(editTravelDetailsSection)
                }
            }
        }
        val travellerData = FilterUserConfiguration.modelTraveller.filterListBooking
        // With no saved rooms, the list starts with a single room built from the first config
        // template, whose sectionMaxValue becomes the room limit when it is the room section.
        if (travellerData.size == 0) {
            val modelBokingDetailConfig = uiConfigData?.rooms?.get(0)?.let { ModelBokingDetailConfig.clone(it) }
            if (modelBokingDetailConfig?.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers) && modelBokingDetailConfig != null) {
                maxRoomsLim = modelBokingDetailConfig.sectionMaxValue
            }
            // Without a template, or with a template that has no options, the method returns
            // before the adapter, the summary and the add-room button are set up.
            if (modelBokingDetailConfig == null) {
                return
            }
            for (options in modelBokingDetailConfig.options ?: return) {
                if (options.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers)) {
                    options.selectedItemCount = options.selectedItemCount
                } else if (options.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)) {
                    options.selectedItemCount = options.selectedItemCount
                }
            }
            travelersDataList.add(modelBokingDetailConfig)
        } else {
            // Each saved room is cloned into the list; if several carry the room identifier, the
            // last one's sectionMaxValue wins.
            for (options in travellerData) {
                if (options.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers)) {
                    maxRoomsLim = options.sectionMaxValue
                }
                travelersDataList.add(ModelBokingDetailConfig.clone(options))
            }
        }
        adaptorTravellerDetails.setConfigData(travelersDataList)
        setTravellerDetailData()
        getListSizeWithViewStatus(travelersDataList.size)
    }

    private fun readUIJason() {
        uiConfigData?.let { modelConfigurationData ->

            modelConfigurationData.modelConfigurationUiConfig?.let { uiConfig ->
                uiConfig.guestApplyButtonBottomTitle?.let {
                    // Java's String.format has no l length modifier, so a %ld placeholder must
                    // become %d before setTravellerDetailData uses this pattern.
                    formatList = it.replace("%ld", "%d")
                }
            }
        }
        findViewById<AppCompatTextView>(R.id.tvTitle).text = uiConfigData?.modelConfigurationUiConfig?.travellersScreenTitleText
    }

    private fun setRVAdaptor() {
        findViewById<RecyclerView>(R.id.rvTravellDetail).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the same flags as this dialog and a reference to it.
        adaptorTravellerDetails = AdaptorTravellerDetailsNew(activity, isHideTravelSection, isHotelDetail, dialog)
        findViewById<RecyclerView>(R.id.rvTravellDetail)?.setAdapter(adaptorTravellerDetails)
    }

    /**
     * Visibility false is sent after the dialog is gone, on every dismiss path, including
     * saveTravellerDetailData and onDialogCloseClicked.
     */
    override fun dismiss() {
        super.dismiss()
        passDialogVisibilityEvent(false)
    }

    /**
     * cont is a room count, not a list size. Example with maxRoomsLim 4: cont 4 greys out and
     * disables the add-room icon and text, and on the hotel detail screen cont 3 does too. Any
     * other count restores the accent color and enables them.
     */
    fun enableDisableView(cont: Int) {
        if (cont == maxRoomsLim) {
            ConstantFunctions.tintImg(findViewById<ImageView>(R.id.ivAddRoom), ContextCompat.getColor(activity, R.color.colorLightE6Gray))
            findViewById<TextView>(R.id.tvAddRoom).setTextColor(ContextCompat.getColor(activity, R.color.colorLightE6Gray))
            findViewById<ImageView>(R.id.ivAddRoom).isEnabled = false
            findViewById<TextView>(R.id.tvAddRoom).isEnabled = false
        } else if (cont == maxRoomsLim - 1 && isHotelDetail) {
            ConstantFunctions.tintImg(findViewById<ImageView>(R.id.ivAddRoom), ContextCompat.getColor(activity, R.color.colorLightE6Gray))
            findViewById<TextView>(R.id.tvAddRoom).setTextColor(ContextCompat.getColor(activity, R.color.colorLightE6Gray))
            findViewById<ImageView>(R.id.ivAddRoom).isEnabled = false
            findViewById<TextView>(R.id.tvAddRoom).isEnabled = false
        } else {
            ConstantFunctions.tintImg(findViewById<ImageView>(R.id.ivAddRoom), ContextCompat.getColor(activity, R.color.colorAccentGTA))
            findViewById<TextView>(R.id.tvAddRoom).setTextColor(ContextCompat.getColor(activity, R.color.colorAccentGTA))
            findViewById<ImageView>(R.id.ivAddRoom).isEnabled = true
            findViewById<TextView>(R.id.tvAddRoom).isEnabled = true
        }
        // Redraws the rows after the caller has changed travelersDataList.
        adaptorTravellerDetails.notifyDataSetChanged()
    }

    /**
     * Turns a list size into a room count, refreshes the add-room button with it and returns it.
     * Example: with isHideTravelSection a list of 5 gives 3, otherwise 5.
     */
    fun getListSizeWithViewStatus(listSize: Int): Int {
        return if (isHideTravelSection) {
            enableDisableView(listSize - 2)
            listSize - 2
        } else {
            enableDisableView(listSize)
            listSize
        }
    }

    fun onAddRoomClicked() {
        // New rooms come from the first config room template, not from the last room; with no
        // template or no options the click does nothing.
        val modelBokingDetailConfig = uiConfigData?.rooms?.get(0)?.let { ModelBokingDetailConfig.clone(it) }
        if (modelBokingDetailConfig == null) return
        for (options in modelBokingDetailConfig.options ?: return) {
            if (options.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers)) {
                options.selectedItemCount = options.selectedItemCount
            } else if (options.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)) {
                options.selectedItemCount = options.selectedItemCount
            }
        }
        travelersDataList.add(modelBokingDetailConfig)
        // getListSizeWithViewStatus already updates the button, and its returned room count is
        // passed to enableDisableView once more. The summary is then refreshed and the list
        // scrolls to the new last row.
        enableDisableView(getListSizeWithViewStatus(travelersDataList.size))
        setTravellerDetailData()
        findViewById<RecyclerView>(R.id.rvTravellDetail).smoothScrollToPosition(travelersDataList.size - 1)
    }

    override fun onClick(view: View?) {
        when {
            view?.id == R.id.ivApplyDate -> {
                // Only ModelBokingDetailConfig entries are kept for saving; any other entries are
                // skipped.
                val travelerDataListForBooking = arrayListOf<ModelBokingDetailConfig>()
                for (o in travelersDataList) {
                    if (o is ModelBokingDetailConfig) {
                        travelerDataListForBooking.add(o)
                        // A room with null options ends the apply silently, with nothing saved and
                        // the dialog left open.
                        val sections = o.options ?: return
                        for (options in sections) {
                            if (options.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers)) {
                                // A room with zero adults blocks saving. The section's own error
                                // text is shown if it is non-empty, otherwise the built-in adult
                                // message.
                                if (options.selectedItemCount == 0) {
                                    if (!TextUtils.isEmpty(options.sectionDefaulErrorMsg)) DialogGetAwayAlert(activity, activity.resources.getString(R.string.error),
                                            options.sectionDefaulErrorMsg ?: "", false).show() else DialogGetAwayAlert(activity, activity.resources.getString(R.string.error),
                                            activity.resources.getString(R.string.adul_error_msg), false).show()
                                    return
                                }
                            } else if (options.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)) {
                                // When a room has children, each child needs an age other than -1;
                                // a null childList aborts without a message.
                                if (options.selectedItemCount > 0) {
                                    val childList = options.childList ?: return
                                    // every child needs an age picked before saving
                                    var ageMissing = false
                                    for (childModel in childList) {
                                        if (childModel.childSelectedAge == -1) {
                                            ageMissing = true
                                            break
                                        }
                                    }
                                    if (ageMissing) {
                                        if (!TextUtils.isEmpty(options.sectionDefaulErrorMsg)) {
                                            DialogGetAwayAlert(activity, activity.resources.getString(R.string.error),
                                                    options.sectionDefaulErrorMsg ?: "", false).show()
                                            return
                                        } else {
                                            DialogGetAwayAlert(activity, activity.resources.getString(R.string.error),
                                                    activity.resources.getString(R.string.child_error_msg), false).show()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when every room has passed the checks; saving also dismisses the
                // dialog.
                if (activity is ActivityBookingInquiry) {
                    saveTravellerDetailData(travelerDataListForBooking)
                } else {
                    saveTravellerDetailData(travelerDataListForBooking)
                }
                // The refresh listener runs after the new list is stored, and only on the hotel
                // detail or listing screens.
                if ((activity is ActivityGetAwaysHotelDetail || activity is ActivityGetAwaysHotelListing) && hotelDetailRefreshListener != null) {
                    hotelDetailRefreshListener!!.OnDetailRefreshListener()
                }
            }
        }
    }

    fun onDialogCloseClicked() {
        dismiss()
    }

    fun onRemoveClicked(position: Int) {
        // position indexes travelersDataList directly, so with isHideTravelSection it counts the
        // section rows at the head; an index out of range throws IndexOutOfBoundsException.
        travelersDataList.removeAt(position)
        // Uses the same room count as getListSizeWithViewStatus, minus 2 for section rows when
        // isHideTravelSection.
        if (isHideTravelSection) enableDisableView(travelersDataList.size - 2) else enableDisableView(travelersDataList.size)
        setTravellerDetailData()
    }

    fun saveTravellerDetailData(travelersInfoListToSave: ArrayList<ModelBokingDetailConfig>) {
        // Replaces the stored list in FilterUserConfiguration, which readTravellerDetailJason
        // reads the next time the dialog opens; dismiss then reports the dialog as hidden.
        FilterUserConfiguration.modelTraveller.filterListBooking = travelersInfoListToSave
        dismiss()
    }

    fun setTravellerDetailData() {
        // Totals adults and children over all rooms. Example: rooms of 2 adults with 1 child and
        // of 1 adult give 4 guests and 2 rooms.
        var cNumber = 0
        var aNumber = 0
        for (o in travelersDataList) {
            if (o is ModelBokingDetailConfig) {
                // A room with null options returns early and leaves the summary text unchanged.
                for (options in o.options ?: return) {
                    if (options.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers)) {
                        aNumber = aNumber + options.selectedItemCount
                    } else if (options.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)) {
                        cNumber = cNumber + options.selectedItemCount
                    }
                }
            }
        }
        // Skipped when no pattern was configured. Locale.ENGLISH keeps the digits the same on any
        // device locale. The second argument is the room count, minus 2 section rows when
        // isHideTravelSection.
        if (this::formatList.isInitialized) {
            if (!isHideTravelSection) findViewById<TextView>(R.id.tvBookingDetail).setText(String.format(Locale.ENGLISH, formatList, aNumber + cNumber
                    , travelersDataList.size)) else findViewById<TextView>(R.id.tvBookingDetail).setText(String.format(Locale.ENGLISH, formatList,
                    aNumber + cNumber, travelersDataList.size - 2))
        }
    }
}
