/*
 * Shows a mixed list of traveller-detail sections in a RecyclerView, with one of four row layouts
 * for each item. getItemViewType maps each item to a view-type code from its class and its
 * sectionIdentifier. onCreateViewHolder inflates the data-binding layout for that code, and
 * onBindViewHolder passes the item to that holder's bind. The location row opens the search
 * screen, the date row shows a date dialog, and the rooms row holds its own nested adapter.
 * setConfigData replaces the whole list and redraws every row.
 */
package com.zalmefen.getaways.filter.traveldetail

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.BaseViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaySearch
import com.zalmefen.getaways.databinding.ItemEmptyViewholderGtaBinding
import com.zalmefen.getaways.databinding.ItemTravellerDetailInOutDateEditGtaBinding
import com.zalmefen.getaways.databinding.ItemTravellerDetailLocationEditGtaBinding
import com.zalmefen.getaways.databinding.ItemTravellerDetailRoomsOptionGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection

class AdapterTravellerDetail(
    private var activity: AppCompatActivity,
    private var travelList: ArrayList<Any>
) :
    RecyclerView.Adapter<BaseViewHolder<Any>>() {
    /**
     * View-type codes only need to differ from one another: getViewType produces them and
     * onCreateViewHolder consumes them, and any code outside the three section codes gets the
     * empty row.
     */
    private val ITEM_EMPTY = 100
    private val ITEM_LOCATION = 101
    private val ITEM_CHECKIN_CHECKOUT_DATE = 102
    private val ITEM_ROOMS = 103


    /**
     * Only these two model classes carry a section identifier, so any other object in the list is
     * drawn with the empty layout.
     */
    private fun getViewType(item: Any): Int {
        return if (item is ModelEditTravelDetailSection)
            getViewValue(item.sectionIdentifier)
        else if (item is ModelBokingDetailConfig)
            getViewValue(item.sectionIdentifier)
        else
            ITEM_EMPTY
    }

    /**
     * Compares by equality with each enum entry's identifiers. A null or unmatched identifier
     * gives ITEM_EMPTY, and the room identifier, for example, gives ITEM_ROOMS (103).
     */
    private fun getViewValue(sectionIdentifier: String?): Int {
        return if (sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER.identifiers)
            ITEM_LOCATION
        else if (sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER.identifiers)
            ITEM_CHECKIN_CHECKOUT_DATE
        else if (sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers)
            ITEM_ROOMS
        else
            ITEM_EMPTY
    }

    override fun getItemCount(): Int {
        return travelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(travelList[position])
    }

    /**
     * Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every row
     * because no diff is computed.
     */
    fun setConfigData(arrayList: ArrayList<Any>) {
        this.travelList = arrayList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.bind(travelList[position])
    }

    /**
     * The view type depends only on the identifier, so items with the location or date identifier
     * must be ModelEditTravelDetailSection and room items must be ModelBokingDetailConfig.
     * Otherwise the cast in that holder's bind throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return when (viewType) {

            ITEM_LOCATION -> {
                LocationViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_traveller_detail_location_edit_gta,
                        parent,
                        false
                    )
                )
            }
            ITEM_CHECKIN_CHECKOUT_DATE -> {
                CalendarViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_traveller_detail_in_out_date_edit_gta,
                        parent,
                        false
                    )
                )
            }
            ITEM_ROOMS -> {
                RoomViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_traveller_detail_rooms_option_gta,
                        parent,
                        false
                    )
                )
            }
            else -> {
                BaseEmptyViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_empty_viewholder_gta,
                        parent,
                        false
                    )
                )
            }

        }
    }

    inner class LocationViewHolder(val binding: ItemTravellerDetailLocationEditGtaBinding) :
        BaseViewHolder<Any>(binding) {
        /**
         * The listener is set once per holder in init, not in bind, so recycling does not stack
         * listeners. It starts ActivityGetAwaySearch whatever item is bound.
         */
        init {
            binding.root.setOnClickListener {
                val intent = Intent(activity, ActivityGetAwaySearch::class.java)
                activity.startActivity(intent)
            }
        }

        override fun bind(model: Any?) {
            val modelEditTravelDetailSection = model as ModelEditTravelDetailSection
            binding.modelEditTravelDetailSection = modelEditTravelDetailSection
            // Applies the new values to the views now instead of on the next frame, so a recycled
            // row never shows the previous item's data.
            binding.executePendingBindings()
        }

    }

    inner class CalendarViewHolder(val binding: ItemTravellerDetailInOutDateEditGtaBinding) :
        BaseViewHolder<Any>(binding) {
        init {
            binding.root.setOnClickListener {
                // Each click builds and shows a new dialog, attached to the adapter's activity
                // rather than the row's context.
                val dialog = DialogGetAwayDateSelection(activity)
                dialog.show()
            }
        }

        override fun bind(model: Any?) {
            val modelEditTravelDetailSection = model as ModelEditTravelDetailSection
            binding.modelEditInOutDate = modelEditTravelDetailSection
            binding.executePendingBindings()
        }
    }

    inner class RoomViewHolder(val binding: ItemTravellerDetailRoomsOptionGtaBinding) :
        BaseViewHolder<Any>(binding) {
        /**
         * Created once per holder and reused across binds, so recycled room rows keep the same
         * nested adapter.
         */
        private var roomAdapter: AdapterTravellerDetailRooms? = null

        init {
            binding.tvRemove.setOnClickListener {

            }
            roomAdapter = AdapterTravellerDetailRooms(activity, ArrayList())
            binding.rvSectionsItem.layoutManager = LinearLayoutManager(activity)
            binding.rvSectionsItem.adapter = roomAdapter
            // Tells the nested list that adapter changes do not alter its own size, which lets it
            // skip extra layout passes.
            binding.rvSectionsItem.setHasFixedSize(true)
        }

        override fun bind(model: Any?) {
            // The title is set straight on the view, with no binding variable.
            val modelEditTravelDetailSection = model as ModelBokingDetailConfig
            binding.tvTitle.text = modelEditTravelDetailSection.sectionTitle
            // Each bind resets the nested room list to a new empty list.
            roomAdapter?.setRoomData(ArrayList())
            binding.executePendingBindings()
        }
    }

    inner class BaseEmptyViewHolder(val binding: ItemEmptyViewholderGtaBinding) :
        BaseViewHolder<Any>(binding) {
        /**
         * The item is ignored; the layout has nothing to fill in.
         */
        override fun bind(item: Any?) {
            binding.executePendingBindings()
        }
    }
}
