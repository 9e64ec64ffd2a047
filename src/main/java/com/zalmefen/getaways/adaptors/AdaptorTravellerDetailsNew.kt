/*
 * Shows an editable list of travel details, where each row is a location, a check-in/out date or a
 * room, and each room holds its own nested list of options. The caller passes a mixed list to
 * setConfigData. getItemViewType turns each item's section identifier into a view type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then binds the item only when
 * both the model class and the holder class match. Location and date rows share one click handler
 * that opens a date dialog or the search screen, while room rows pass remove taps to the optional
 * dialog.
 */
package com.zalmefen.getaways.adaptors

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaySearch
import com.zalmefen.getaways.databinding.ItemTravellerDetailInOutDateEditGtaBinding
import com.zalmefen.getaways.databinding.ItemTravellerDetailLocationEditGtaBinding
import com.zalmefen.getaways.databinding.ItemTravellerDetailRoomsOptionGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection

import java.util.Locale

/**
 * isHideLocation chooses how room numbers and remove links are worked out in bindRoomData, and
 * isHotelDetail changes that maths and locks the location row; if dialog is null, remove taps do
 * nothing.
 */
class AdaptorTravellerDetailsNew(
    private var activity: AppCompatActivity,
    private var isHideLocation: Boolean,
    private var isHotelDetail: Boolean = false,
    private var dialog: DialogGetAwayTravellerDetailsNew? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One instance is shared by every location and date holder, so all those rows call the same
     * activity-bound handlers.
     */
    private var editClickListener = TravellerDetailClick()
    /**
     * Holds ModelBokingDetailConfig and ModelEditTravelDetailSection items mixed, which is why
     * binding and view-type lookup switch on the runtime class.
     */
    private var listOfTravellerData: ArrayList<Any> = ArrayList()

    private inner class TravllerDetailLocationViewHolder(var editLocation: ItemTravellerDetailLocationEditGtaBinding) :
        RecyclerView.ViewHolder(editLocation.root) {
        init {
            editLocation.editClickListener = editClickListener
        }
    }

    /**
     * Each room holder builds its nested options adaptor once, and later binds only refill it
     * through setOptionsData.
     */
    private inner class TravllerDetailRoomViewHolder(titleBinding: ItemTravellerDetailRoomsOptionGtaBinding) :
        RecyclerView.ViewHolder(titleBinding.root), View.OnClickListener {
        var adaptorSectionItems: AdaptorTravellerDetailCollapsable

        init {
            // The config is bound only when the holder is created and only when it is non-null, so
            // a config that arrives later never reaches holders that already exist.
            Configuration.getConfig()?.let {
                titleBinding.config = it
            }

            titleBinding.tvRemove.setOnClickListener(this)
            titleBinding.ivRemove.setOnClickListener(this)

            titleBinding.rvSectionsItem.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adaptorSectionItems =
                AdaptorTravellerDetailCollapsable(activity = activity, dialog = dialog)
            titleBinding.rvSectionsItem.adapter = adaptorSectionItems
        }

        /**
         * Only the tvRemove id reaches the dialog, together with the holder's current adapter
         * position at the moment of the tap.
         */
        override fun onClick(p0: View?) {

            when (p0?.id) {
                R.id.tvRemove ->
                    dialog?.onRemoveClicked(position = adapterPosition)
            }
        }
    }

    private inner class TravllerDetailEditInOutDateViewHolder(var editInOutDate: ItemTravellerDetailInOutDateEditGtaBinding) :
        RecyclerView.ViewHolder(editInOutDate.root) {
        init {
            editInOutDate.editClickListener = editClickListener
        }
    }

    inner class TravellerDetailClick {
        fun onInOutDateClick() {
            // A new date dialog is built on every tap instead of reusing one instance.
            DialogGetAwayDateSelection(activity = activity).show()

        }

        fun onlocationClick() {
            activity.startActivity(Intent(activity, ActivityGetAwaySearch::class.java))
        }

    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    fun setConfigData(list: ArrayList<Any>) {
        listOfTravellerData = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listOfTravellerData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindListData(holder, listOfTravellerData[position], position)
    }

    /**
     * If the model class and the holder class do not match, the holder is left unbound, for
     * example an unknown item that got the fallback holder.
     */
    private fun bindListData(holder: RecyclerView.ViewHolder, listItem: Any, position: Int) {
        when (listItem) {
            is ModelBokingDetailConfig -> {
                if (holder is TravllerDetailRoomViewHolder)
                    bindRoomData(holder, listItem, position)
            }
            is ModelEditTravelDetailSection -> {
                if (holder is TravllerDetailLocationViewHolder)
                    bindLocationData(listItem, holder)
                else if (holder is TravllerDetailEditInOutDateViewHolder)
                    bindCheckInOutDate(listItem, holder)
            }

        }
    }

    private fun bindCheckInOutDate(
        modelEditTravelDetailSection: ModelEditTravelDetailSection,
        holder: TravllerDetailEditInOutDateViewHolder
    ) {
        // This uses the same case-sensitive identifier that picked the view type, so a date
        // section bound here always matches.
        if (modelEditTravelDetailSection.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER.identifiers,
                ignoreCase = false
            )
        ) {
            holder.editInOutDate.modelEditInOutDate = modelEditTravelDetailSection

        }
    }

    private fun bindLocationData(
        modelEditTravelDetailSection: ModelEditTravelDetailSection,
        holder: TravllerDetailLocationViewHolder
    ) {
        if (modelEditTravelDetailSection.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER.identifiers,
                ignoreCase = false
            )
        ) {
            holder.editLocation.modelEditTravelDetailSection = modelEditTravelDetailSection
            // The row is enabled again before the hotel check because recycled holders may still
            // be disabled from an earlier bind.
            holder.editLocation.containerLocation.isEnabled = true
            if (isHotelDetail) {
                holder.editLocation.containerLocation.isEnabled = false
            }
        }
    }

    private fun bindRoomData(
        roomViewHolder: TravllerDetailRoomViewHolder, bookConfigList: ModelBokingDetailConfig,
        position: Int
    ) {
        if (bookConfigList.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers,
                ignoreCase = false
            )
        ) {
            // Title and remove link are reset first so a recycled holder does not show the
            // previous row's values.
            roomViewHolder.itemView.findViewById<TextView>(R.id.tvTitle).text = ""
            roomViewHolder.itemView.findViewById<TextView>(R.id.tvRemove).visibility = View.GONE
            if (isHideLocation) {
                if (isHotelDetail) {
                    // The title index is position + 2 minus the number of edit sections in the
                    // config, for example position 1 with 2 sections gives room 1, and with no
                    // config the size counts as 0.
                    roomViewHolder.itemView.findViewById<TextView>(R.id.tvTitle).text =
                        String.format(
                            Locale.ENGLISH,
                            activity.getString(R.string.room_title_format),
                            bookConfigList.sectionTitle,
                            position + 2 - (Configuration.getConfig()?.editTravelDetailsSection?.size
                                ?: 0)
                        )
                } else {
                    // Here the offset is one less than in the hotel case, for example position 2
                    // with 2 config sections gives room 1.
                    roomViewHolder.itemView.findViewById<TextView>(R.id.tvTitle).text =
                        String.format(
                            Locale.ENGLISH,
                            activity.getString(R.string.room_title_format),
                            bookConfigList.sectionTitle,
                            position + 1 - (Configuration.getConfig()?.editTravelDetailsSection?.size
                                ?: 0)
                        )
                }
                // A hotel list shows remove links from 3 items up, since 3 - 1 = 2 > 1, and any
                // other list needs at least 4, since 4 - 2 = 2 > 1.
                if (isHotelDetail && listOfTravellerData.size - 1 > 1) {
                    enableRemoveRoom(
                        roomViewHolder.itemView.findViewById(R.id.tvRemove),
                        roomViewHolder.itemView.findViewById(R.id.ivRemove)
                    )
                } else if (listOfTravellerData.size - 2 > 1) {
                    enableRemoveRoom(
                        roomViewHolder.itemView.findViewById(R.id.tvRemove),
                        roomViewHolder.itemView.findViewById(R.id.ivRemove)
                    )
                }
            } else {
                // When location rows are not hidden, the room number is simply position + 1, so
                // position 0 shows as room 1.
                roomViewHolder.itemView.findViewById<TextView>(R.id.tvTitle).text =
                    String.format(
                        Locale.ENGLISH,
                        activity.getString(R.string.room_title_format),
                        bookConfigList.sectionTitle,
                        position + 1
                    )
                // With more than one item every room gets a remove link, but a single-item list
                // shows none.
                if (listOfTravellerData.size > 1) {
                    enableRemoveRoom(
                        roomViewHolder.itemView.findViewById(R.id.tvRemove),
                        roomViewHolder.itemView.findViewById(R.id.ivRemove)
                    )
                }
            }
            // Refills this holder's nested adaptor with the current room's options, replacing the
            // ones from the holder's previous row.
            roomViewHolder.adaptorSectionItems.setOptionsData(bookConfigList.options)
        }
    }

    /**
     * Only the text link is made visible here, and the image argument is left unchanged.
     */
    private fun enableRemoveRoom(tvRemove: TextView, ivRemove: ImageView) {
        tvRemove.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(viewType, parent)
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView attaches the row itself. Any view type
     * other than the three known ones gets a bare View in an EmptyViewHolder.
     */
    private fun createViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return if (viewType == EnumTravellerDetail.TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER.intValue) {
            TravllerDetailLocationViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_traveller_detail_location_edit_gta,
                    parent, false
                )
            )
        } else if (viewType == EnumTravellerDetail.TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER.intValue) {
            TravllerDetailEditInOutDateViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_traveller_detail_in_out_date_edit_gta,
                    parent, false
                )
            )
        } else if (viewType == EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.intValue) {
            TravllerDetailRoomViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_traveller_detail_rooms_option_gta,
                    parent, false
                )
            )
        } else {
            EmptyViewHolder(View(activity))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(listOfTravellerData[position])
    }

    /**
     * Items of any other class get -1, which createViewHolder turns into the empty fallback row.
     */
    private fun getViewType(item: Any): Int {
        return when (item) {
            is ModelBokingDetailConfig -> {
                getViewValue(item.sectionIdentifier)
            }
            is ModelEditTravelDetailSection -> {
                getViewValue(item.sectionIdentifier)
            }
            else -> -1
        }
    }

    /**
     * An identifier that matches none of the three constants also gives -1, so a room model with a
     * location identifier is shown as a location layout, and then bindListData skips it because
     * the class does not match.
     */
    private fun getViewValue(sectionIdentifier: String?): Int {
        return when (sectionIdentifier) {
            EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers -> {
                EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.intValue
            }
            EnumTravellerDetail.TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER.identifiers -> {
                EnumTravellerDetail.TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER.intValue
            }
            EnumTravellerDetail.TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER.identifiers -> {
                EnumTravellerDetail.TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER.intValue
            }
            else -> -1
        }
    }
}
