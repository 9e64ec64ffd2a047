/*
 * Drives a RecyclerView of traveller counters and per-child age pickers. The list can mix
 * ModelBokingDetailConfig items (an adult or a children stepper section) with
 * ModelBookingDetailCollapsableList items (one age row per child). The class is nested inside
 * itself: each children row creates its own instance of this adapter and fills it through
 * setChildsData with that section's childList. Both getItemViewType and onBindViewHolder pick a
 * row kind by the item's class and its identifier string. Stepper clicks change the model's count,
 * rebind the row and, when a dialog was given, call setTravellerDetailData on it.
 */
package com.zalmefen.getaways.adaptors

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.filter.traveldetail.TravelDetailChildAgeMenu
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.ModelBookingDataSource
import com.zalmefen.getaways.models.ModelBookingDetailCollapsableList
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.ConstantFunctions

/**
 * Adapter class to show traveller details
 */
class AdaptorTravellerDetailCollapsable(
    var activity: AppCompatActivity,
    private var dialog: DialogGetAwayTravellerDetailsNew? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds config sections or child age rows. Both setters below replace the whole contents, and
     * the row types are worked out from each element's runtime class.
     */
    var listOfcollapsableTravellerData = ArrayList<Any>()

    /**
     * Any item that matches neither branch, or a position outside the list (getOrNull gives null),
     * yields -1. onCreateViewHolder turns -1 into an EmptyViewHolder around a bare View. A
     * collapsable-list item counts as a child row only if its indentifier matches the child-list
     * identifier exactly, case included.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            listOfcollapsableTravellerData.getOrNull(position) is ModelBokingDetailConfig -> {
                return getAdulChildViewType(listOfcollapsableTravellerData.getOrNull(position) as ModelBokingDetailConfig)
            }
            listOfcollapsableTravellerData.getOrNull(position) is ModelBookingDetailCollapsableList -> if ((listOfcollapsableTravellerData.getOrNull(
                    position
                ) as ModelBookingDetailCollapsableList).indentifier.equals(
                    EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.identifiers,
                    false
                )
            ) {
                return EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.intValue
            }
        }
        return -1
    }

    /**
     * Each known view type inflates its own layout. The holder class returned here must match the
     * cast done later in the bind helpers, or those casts throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.intValue -> {
                val headerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_traveller_details_adult_gta, parent, false)
                return AdultViewholder(headerView)
            }
            EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.intValue -> {
                val detailView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_traveller_details_children_gta, parent, false)
                return ChildrenViewHolder(detailView)
            }
            EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.intValue -> {
                val detailView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_traveller_details_add_child_gta, parent, false)
                return ChildListViewHolder(detailView)
            }

            else -> return EmptyViewHolder(View(activity))
        }
    }


    /**
     * Compares case-sensitively, because ignoreCase is false. For example, a sectionIdentifier
     * equal to the children identifiers string maps to the children intValue. An identifier that
     * differs even only in letter case maps to -1.
     */
    fun getAdulChildViewType(modelBokingDetailConfig: ModelBokingDetailConfig): Int {
        return if (modelBokingDetailConfig.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers,
                false
            )
        ) {
            EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.intValue
        } else if (modelBokingDetailConfig.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers,
                false
            )
        ) {
            EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.intValue
        } else -1
    }

    /**
     * Dispatches with the same tests as getItemViewType, so each item reaches the holder type
     * created for it. Items that got view type -1 fall through every branch and bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (listOfcollapsableTravellerData.getOrNull(position) is ModelBokingDetailConfig) {
            bindChildAdultData(
                listOfcollapsableTravellerData.getOrNull(position) as ModelBokingDetailConfig,
                holder
            )
        } else if (listOfcollapsableTravellerData[position] is ModelBookingDetailCollapsableList)
            if ((listOfcollapsableTravellerData[position] as ModelBookingDetailCollapsableList).indentifier.equals(
                    EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.identifiers,
                    false
                )
            )
                bindChildListData(
                    holder,
                    listOfcollapsableTravellerData[position] as ModelBookingDetailCollapsableList
                )
    }

    /**
     * Binding of Data To View Holdr According To Adult Or Children Section
     */
    private fun bindChildAdultData(
        modelBokingDetailConfig: ModelBokingDetailConfig,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // An identifier matching neither section leaves the holder unbound.
        if (modelBokingDetailConfig.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers,
                false
            )
        ) bindAdultData(viewHolder, modelBokingDetailConfig)
        else if (modelBokingDetailConfig.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers,
                false
            )
        ) bindChildrenData(viewHolder, modelBokingDetailConfig)
    }

    /**
     * Binding for Adult View Holder
     */
    @SuppressLint("SetTextI18n")
    private fun bindAdultData(holder: RecyclerView.ViewHolder, bookConfigList: ModelBokingDetailConfig) {
        (holder as AdultViewholder).itemView.findViewById<TextView>(R.id.tvCount).text = ""
        holder.itemView.findViewById<TextView>(R.id.tvAdult).text = ""
        // The stepper drawables cleared here are set again by enableDisableViews, reached through
        // addRemoveListnerHandler below.
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivMinus).setImageDrawable(null)
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivPlus).setImageDrawable(null)

        // The count shown here is later parsed back by AdultViewholder.onClick, so it must stay a
        // plain integer string.
        holder.itemView.findViewById<TextView>(R.id.tvCount).text =
            bookConfigList.selectedItemCount.toString()
        val maxLim = bookConfigList.sectionMaxValue
        val minLim = bookConfigList.sectionMinValue
        val clickedCount = bookConfigList.selectedItemCount
        // Sets the enabled state of plus and minus from the current count and the section limits.
        // Disabled buttons are what keep clicks from moving the count past either limit, because
        // onClick does no range check of its own.
        addRemoveListnerHandler(
            maxLim,
            minLim,
            clickedCount,
            holder.itemView.findViewById(R.id.ivPlus),
            holder.itemView.findViewById(R.id.ivMinus)
        )
        holder.itemView.findViewById<TextView>(R.id.tvAdult).text = bookConfigList.sectionTitle
        ConstantFunctions.loadARGBImage(
            activity,
            bookConfigList.sectionImgUrl,
            holder.itemView.findViewById(R.id.ivAdult)
        )
    }

    /**
     * Binding For Children ViewHolder
     */
    @SuppressLint("SetTextI18n")
    private fun bindChildrenData(
        holder: RecyclerView.ViewHolder,
        bookConfigList: ModelBokingDetailConfig
    ) {
        // Smart-cast so adaptorCollapsable can be reached. It throws if a holder of another kind
        // arrives here.
        holder as ChildrenViewHolder

        holder.itemView.findViewById<TextView>(R.id.tvChildCount).text = ""
        holder.itemView.findViewById<TextView>(R.id.tvChildren).text = ""
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivAddChild).setImageDrawable(null)
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivRemoveChild).setImageDrawable(null)
        // A null childList counts as zero children. In that case the nested adapter is emptied and
        // its list hidden.
        val size = bookConfigList.childList?.size ?: 0
        if (size > 0) {
            holder.itemView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable).visibility =
                View.VISIBLE
            // setChildsData copies the references into the nested adapter's own list. Age picks
            // made in nested rows therefore change the same ModelBookingDetailCollapsableList
            // objects held in childList.
            holder.adaptorCollapsable.setChildsData(bookConfigList.childList)
        } else {
            holder.adaptorCollapsable.setChildsData(null)
            holder.itemView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable).visibility =
                View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.tvChildren).text = bookConfigList.sectionTitle
        holder.itemView.findViewById<TextView>(R.id.tvChildCount).text =
            bookConfigList.selectedItemCount.toString()
        val maxLim = bookConfigList.sectionMaxValue
        val minLim = bookConfigList.sectionMinValue
        val clickedCount = bookConfigList.selectedItemCount
        addRemoveListnerHandler(
            maxLim,
            minLim,
            clickedCount,
            holder.itemView.findViewById(R.id.ivAddChild),
            holder.itemView.findViewById(R.id.ivRemoveChild)
        )
        ConstantFunctions.loadARGBImage(
            activity,
            bookConfigList.sectionImgUrl,
            holder.itemView.findViewById(R.id.ivChildren)
        )
    }

    /**
     * Dynamic Handling For adding or removing Adult And Chlildren
     */
    fun addRemoveListnerHandler(
        maxLim: Int,
        minLim: Int,
        clickedCount: Int,
        ivAdd: ImageView,
        ivMinus: ImageView
    ) {

        // The minimum is tested first, so when min equals max only minus is disabled. Example with
        // min 1 and max 9: count 1 enables plus only, count 9 enables minus only, and count 5
        // enables both. A count outside the range also enables both.
        if (clickedCount == minLim)
            enableDisableViews(
                ivAdd,
                ivMinus,
                R.drawable.bg_counter_plus_dark_gta,
                R.drawable.bg_counter_minus_light_gta,
                true,
                false
            )
        else if (clickedCount == maxLim)
            enableDisableViews(
                ivAdd,
                ivMinus,
                R.drawable.bg_counter_plus_light_gta,
                R.drawable.bg_counter_minus_dark_gta,
                false,
                true
            )
        else
            enableDisableViews(
                ivAdd,
                ivMinus,
                R.drawable.bg_counter_plus_dark_gta,
                R.drawable.bg_counter_minus_dark_gta,
                true,
                true
            )
    }

    /**
     * Applies the given enabled flags and tints the stepper icons to match.
     */
    fun enableDisableViews(
        ivPlus: ImageView,
        ivMinus: ImageView,
        plusColor: Int,
        minColor: Int,
        plusStatus: Boolean,
        minusStatus: Boolean
    ) {
        // A disabled view gets no clicks, so the onClick handlers never run for a button that has
        // hit its limit.
        ivMinus.isEnabled = minusStatus
        ivPlus.isEnabled = plusStatus

        // The icons are set again because the bind methods cleared them before calling here.
        ivPlus.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_stepper_plus))
        ivMinus.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_stepper_minus))

        // With MULTIPLY, the white tint leaves the icon's own colours unchanged, while the light
        // gray darkens the icon of a disabled button.
        if (plusStatus)
            ivPlus.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    R.color.colorWhiteGTA
                ), android.graphics.PorterDuff.Mode.MULTIPLY
            )
        else
            ivPlus.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    R.color.colorLightE6Gray
                ), android.graphics.PorterDuff.Mode.MULTIPLY
            )

        if (minusStatus)
            ivMinus.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    R.color.colorWhiteGTA
                ), android.graphics.PorterDuff.Mode.MULTIPLY
            )
        else
            ivMinus.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    R.color.colorLightE6Gray
                ), android.graphics.PorterDuff.Mode.MULTIPLY
            )
    }

    /**
     * Shows the child's title and, until an age is picked, the placeholder. A
     * dropDownSelectedPosition other than -1 swaps in the label from the global Configuration: the
     * first room's second option, its childAgeList at that index. The row's own
     * sectionListDataSource is not used for this. If any link in that chain is null, the text
     * becomes null.
     */
    @SuppressLint("SetTextI18n")
    private fun bindChildListData(
        holder: RecyclerView.ViewHolder,
        modelBookingDetailCollapsableList: ModelBookingDetailCollapsableList
    ) {
        holder as ChildListViewHolder
        holder.itemView.findViewById<TextView>(R.id.tvChildTitle).text =
            modelBookingDetailCollapsableList.sectionTitle
        holder.itemView.findViewById<TextView>(R.id.tvChildAge).text =
            modelBookingDetailCollapsableList.sectionPlaceholder
        val selectedAgePositon = modelBookingDetailCollapsableList.dropDownSelectedPosition
        if (selectedAgePositon != -1)
            holder.itemView.findViewById<TextView>(R.id.tvChildAge).text =
                Configuration.config?.rooms?.getOrNull(0)?.options?.get(1)?.childAgeList?.get(
                    selectedAgePositon
                )?.title

    }

    /**
     * Counts every element, including the ones that bind to an EmptyViewHolder.
     */
    override fun getItemCount() = listOfcollapsableTravellerData.size

    /**
     * Fed by ChildrenViewHolder with a section's childList. A null list leaves this adapter empty.
     */
    fun setChildsData(list: ArrayList<ModelBookingDetailCollapsableList>?) {
        listOfcollapsableTravellerData.clear()
        list?.let {
            listOfcollapsableTravellerData.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Fills the adapter with config sections, so adult and children rows can be shown. A null list
     * leaves it empty.
     */
    fun setOptionsData(options: ArrayList<ModelBokingDetailConfig>?) {
        listOfcollapsableTravellerData.clear()
        options?.let {
            listOfcollapsableTravellerData.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Handl Adult Add or Remove Count
     */
    private inner class AdultViewholder(adultView: View) :
        RecyclerView.ViewHolder(adultView), View.OnClickListener {
        /**
         * Acts only on a non-collapsable section whose identifier is the adults one. The new count
         * comes from the text in tvCount, not from the model. For example, a displayed "2" becomes
         * 3 after plus and 1 after minus. notifyItemChanged then rebinds the row, which redraws
         * the count and the stepper states before the dialog is told.
         */
        override fun onClick(clickedView: View?) {
            when (clickedView?.id) {
                R.id.ivPlus -> {
                    listOfcollapsableTravellerData.getOrNull(adapterPosition)
                        .apply {
                            val data = this as ModelBokingDetailConfig
                            if (!data.sectionCollapsable)
                                if (data.sectionIdentifier.equals(
                                        EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers,
                                        false
                                    )
                                ) {
                                    val count =
                                        itemView.findViewById<TextView>(R.id.tvCount).text.toString()
                                    // trim and toInt depend on bindAdultData having written an
                                    // integer into tvCount.
                                    data.selectedItemCount = count.trim().toInt() + 1
                                    notifyItemChanged(adapterPosition)
                                    dialog?.setTravellerDetailData()

                                }
                        }
                }
                R.id.ivMinus -> {
                    listOfcollapsableTravellerData.getOrNull(adapterPosition)
                        .apply {
                            val data = this as ModelBokingDetailConfig
                            if (!data.sectionCollapsable)
                                if (data.sectionIdentifier.equals(
                                        EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers,
                                        false
                                    )
                                ) {
                                    val count =
                                        itemView.findViewById<TextView>(R.id.tvCount).text.toString()
                                    data.selectedItemCount = count.trim().toInt() - 1
                                    notifyItemChanged(adapterPosition)
                                    dialog?.setTravellerDetailData()
                                }
                        }

                }
            }
        }

        /**
         * The listeners are attached once per holder. onClick looks up the item through
         * adapterPosition, so a recycled holder always works on the row it is bound to now.
         */
        init {
            adultView.findViewById<AppCompatImageView>(R.id.ivPlus).setOnClickListener(this)
            adultView.findViewById<AppCompatImageView>(R.id.ivMinus).setOnClickListener(this)
        }
    }


    /**
     * Handls Adding Or Remving Children
     */
    private inner class ChildrenViewHolder(childrenView: View) :
        RecyclerView.ViewHolder(childrenView), View.OnClickListener {
        /**
         * Set in init, so it is ready before any bind uses it. Each children row gets its own
         * instance.
         */
        internal lateinit var adaptorCollapsable: AdaptorTravellerDetailCollapsable

        /**
         * Unlike the adult holder, this one reacts only when sectionCollapsable is true and the
         * identifier is the children one.
         */
        override fun onClick(clickedView: View?) {
            when (clickedView?.id) {
                R.id.ivRemoveChild -> {
                    listOfcollapsableTravellerData.getOrNull(adapterPosition)
                        .apply {
                            val data = this as ModelBokingDetailConfig
                            if (data.sectionCollapsable)
                                if (data.sectionIdentifier.equals(
                                        EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers,
                                        false
                                    )
                                ) {
                                    val count =
                                        itemView.findViewById<TextView>(R.id.tvChildCount).text.toString()
                                    // The count goes down by one and the last child row is
                                    // dropped. For example, a count of 2 with rows "Child 1" and
                                    // "Child 2" leaves a count of 1 with only "Child 1". Nothing
                                    // is removed when childList is null or empty, but the count
                                    // still goes down.
                                    data.selectedItemCount = count.trim().toInt() - 1
                                    if ((data.childList?.size ?: 0) > 0) {
                                        data.childList?.removeAt((data.childList?.size ?: 0) - 1)
                                        // A full refresh rebinds this row, and that binding passes
                                        // the shortened childList to the nested adapter.
                                        notifyDataSetChanged()
                                    }
                                    dialog?.setTravellerDetailData()
                                }
                        }
                }
                R.id.ivAddChild -> {
                    listOfcollapsableTravellerData.getOrNull(adapterPosition)
                        .apply {
                            val data = this as ModelBokingDetailConfig
                            if (data.sectionCollapsable)
                                if (data.sectionIdentifier.equals(
                                        EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers,
                                        false
                                    )
                                ) {
                                    // The nested list is made visible at once. The rebind that
                                    // follows keeps it visible, because childList will then be
                                    // non-empty.
                                    itemView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable).visibility =
                                        View.VISIBLE
                                    val count =
                                        itemView.findViewById<TextView>(R.id.tvChildCount).text.toString()
                                    // The new row's title is the section prefix, a space, and the
                                    // new count. For example, the prefix "Child" with a count
                                    // going from 1 to 2 gives "Child 2". The row's age choices
                                    // come from the section's childAgeList.
                                    val newChlildCnt = count.trim().toInt() + 1
                                    data.selectedItemCount = newChlildCnt
                                    val data1 =
                                        ModelBookingDetailCollapsableList()
                                    data1.indentifier =
                                        EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.identifiers
                                    data1.sectionListDataSource = data.childAgeList
                                    data1.sectionTitle = data.sectionPrefix + " " + newChlildCnt
                                    data1.sectionPlaceholder = data.sectionPlaceholder
                                    data1.parentSectionTitle = data.sectionTitle

                                    // childList is created only on the first add.
                                    if (data.childList == null)
                                        data.childList = ArrayList()
                                    data.childList?.add(data1)
                                    // Rebinding this row is what hands the grown childList to the
                                    // nested adapter.
                                    notifyDataSetChanged()
                                    dialog?.setTravellerDetailData()


                                }
                        }
                }
            }
        }

        /**
         * Each children row gets its own vertical nested list and a new adapter with no dialog. In
         * that nested adapter, every dialog? call does nothing.
         */
        init {
            val rvAdapter = childrenView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable)

            rvAdapter.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adaptorCollapsable = AdaptorTravellerDetailCollapsable(activity)
            childrenView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable)?.adapter =
                adaptorCollapsable
            childrenView.findViewById<AppCompatImageView>(R.id.ivAddChild)
                .setOnClickListener(this)
            childrenView.findViewById<AppCompatImageView>(R.id.ivRemoveChild)
                .setOnClickListener(this)

        }
    }

    /**
     * Handles Selection Of Age From The List Of Available Ages
     */
    inner class ChildListViewHolder(childList: View) : RecyclerView.ViewHolder(childList) {
        /**
         * Tapping either the age text or the arrow opens the same menu.
         */
        init {
            itemView.findViewById<TextView>(R.id.tvChildAge).setOnClickListener {
                showChildAgeMenu()
            }
            itemView.findViewById<ImageView>(R.id.ivChildAge).setOnClickListener {
                showChildAgeMenu()
            }
        }

        /**
         * A new menu anchored to the arrow is built on every tap. Its listener writes the chosen
         * age back into this row's model.
         */
        fun showChildAgeMenu() {
            val travelDetailChildAgeMenu =
                TravelDetailChildAgeMenu(activity, itemView.findViewById(R.id.ivChildAge))
            travelDetailChildAgeMenu.categorySelectedListener =
                object : TravelDetailChildAgeAdapter.TravelDropDownMenuListener {
                    override fun onAgeClicked(position: Int, child: ModelBookingDataSource?) {
                        // adapterPosition is read when the age is picked, not when the menu was
                        // opened.
                        listOfcollapsableTravellerData.getOrNull(adapterPosition)
                            .apply {
                                val childAgeDetail = this as ModelBookingDetailCollapsableList
                                // Without a connection, the model and text stay unchanged and the
                                // menu stays open while the no-internet alert shows. With a
                                // connection, the stored position is what bindChildListData later
                                // uses to look up the label, and a null child stores age 0.
                                if (Connectivity.isConnected(activity)) {
                                    childAgeDetail.dropDownSelectedPosition = position
                                    childAgeDetail.childSelectedAge = child?.value ?: 0
                                    itemView.findViewById<TextView>(R.id.tvChildAge).text =
                                        child?.title
                                    travelDetailChildAgeMenu.dismiss()
                                } else
                                    DialogGetAwayAlert(
                                        activity,
                                        "",
                                        activity.getString(R.string.no_internet_connection),
                                        false
                                    ).show()
                            }
                    }

                }
        }
    }
}
