/*
 * Shows a bottom sheet of sort options taken from the fragment arguments under "list", displayed
 * through AdaptorSortOption, with the title and close icon read from the global configuration.
 * Picking an option logs an analytics event, hands the option to the RVClickedValues callback,
 * reports the sheet as hidden and dismisses it. The optional DialogVisibleListener is told true
 * when the view is created and false on cancel, on the close icon and after a selection. Callers
 * must put the list argument and call sortListListner before the user can tap an option.
 */
package com.zalmefen.getaways.filter.sortfilter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.getaways.R
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.DialogGetawaySortOptionGtaBinding
import com.zalmefen.getaways.hotellisting.listing.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.interfaces.AdapterItemClickListener
import com.zalmefen.getaways.interfaces.DialogVisibleListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationSortOption
import com.zalmefen.getaways.utils.ConstantFunctions
import org.json.JSONObject

class BottomSheetHotelSorting : BottomSheetDialogFragment(), View.OnClickListener, AdapterItemClickListener<ModelConfigurationSortOption> {
    private lateinit var binding: DialogGetawaySortOptionGtaBinding
    private lateinit var adaptorSortOption: AdaptorSortOption
    private lateinit var sortListOption: ArrayList<ModelConfigurationSortOption>
    interface RVClickedValues {
        fun getSelectedItem(configSortSectionListItem: ModelConfigurationSortOption)
    }

    private lateinit var rvClickedValues: RVClickedValues

    /**
     * A null listener skips the call, and a ClassCastException raised by it is swallowed so that a
     * visibility report never breaks the sheet.
     */
    private fun passDialogVisibilityEvent(visible:Boolean){
        try {
            dialogVisibleListener?.isDialogVisible(visible)
        }catch (ignore:ClassCastException){}
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        passDialogVisibilityEvent(false)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // dismiss() does not route through onCancel, so the hidden state is reported here
            // explicitly.
            R.id.ivClose->{
                passDialogVisibilityEvent(false)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_getaway_sort_option_gta,
            container,
            false
        )

        // If the arguments or the "list" entry are absent, the cast to a non-null ArrayList
        // throws, so the sheet needs that argument.
        sortListOption =
            arguments?.getParcelableArrayList<ModelConfigurationSortOption>("list") as ArrayList<ModelConfigurationSortOption>

        val sortBySheetInfo = Configuration.config?.modelConfigurationUiConfig
        binding.tvTitle.text = sortBySheetInfo?.sortOptionTitle
        ConstantFunctions.loadImg(context!!, sortBySheetInfo?.closeIconDark, binding.ivClose)

        binding.ivClose.setOnClickListener(this)

        adaptorSortOption = AdaptorSortOption(this)

        val verticalLayoutManager =
            LinearLayoutManager(activity)
        verticalLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvSortOption.layoutManager = verticalLayoutManager
        binding.rvSortOption.adapter = adaptorSortOption
        // The list is attached in the same call that sets the adapter, before the RecyclerView's
        // first layout, so no notify is needed.
        adaptorSortOption.setSortList(sortListOption)
        passDialogVisibilityEvent(true)
        return binding.root
    }

    private var dialogVisibleListener: DialogVisibleListener?=null
    /**
     * Only the listing activity can be passed, and it is stored as a DialogVisibleListener.
     */
    fun setVisiblityListener(activityGetAwaysHotelListing: ActivityGetAwaysHotelListing){
        dialogVisibleListener = activityGetAwaysHotelListing
    }

    /**
     * rvClickedValues is lateinit, so tapping an option before this call throws.
     */
    fun sortListListner(rvClickedValues: RVClickedValues) {
        this.rvClickedValues = rvClickedValues
    }

    /**
     * The option key is logged as sort_type under the destination screen's sort click event. The
     * callback runs before dismiss, while the fragment is still attached.
     */
    override fun onItemClicked(item: ModelConfigurationSortOption) {
        val single = JSONObject()
        single.put("sort_type", item.key)
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier,EnumAnalyticsEvents.CLICK_SORT_BY.identifier,single,true)
        adaptorSortOption.notifyDataSetChanged()
        rvClickedValues.getSelectedItem(item)
        passDialogVisibilityEvent(false)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun rvItemClickListener(item: ModelConfigurationSortOption) {
        // Nothing To Do
    }


}
