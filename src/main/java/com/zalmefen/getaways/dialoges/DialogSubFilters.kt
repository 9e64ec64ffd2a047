/*
 * Shows one filter section's options as a searchable list in a full-screen dialog, with a row of
 * chips for the options already selected. Building the dialog sets the layout, wires the views and
 * shows it right away. The list adapter and the chips adapter both get this dialog as their
 * callback. RefreshAdapter unselects a matching option and refreshes the list, and setDataList
 * sends a new selection to the chips and may switch their layout. Apply and close both notify
 * refreshFilterListener before dismissing, while reset is passed to the list adapter.
 */
package com.zalmefen.getaways.dialoges

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdapterSubFilters
import com.zalmefen.getaways.adaptors.FiltersSelectedViewAdapter
import com.zalmefen.getaways.interfaces.RefreshAdapterSubFilter
import com.zalmefen.getaways.interfaces.SetData
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.ConstantFunctions

class DialogSubFilters(context: Context, var filteredList: ArrayList<Option>,
                       var refreshFilterListener: RefreshFilterListener,
                       var enum: Int,
                       private var localSelectedFilters: ArrayList<Any>?,
                       var filterSection: FilterSection?) : Dialog(context, R.style.FullScreenDialogStyleTransparent_gta),
    View.OnClickListener , SetData, RefreshAdapterSubFilter {

    var flexboxLayoutManager: FlexboxLayoutManager? = null
    var horizontalLayoutManager: LinearLayoutManager? = null

    /**
     * Chooses the first chip layout: more than 9 selected options when the dialog opens (for
     * example 10) gives a horizontal scrolling row, and 9 or fewer gives wrapping flexbox rows.
     */
    val FLEX_ITEM_LIMIT = 9

    private var adopterSubFilters : AdapterSubFilters? = null
    private var context_ : Context? = null
    var filtersSelectedViewAdapter: FiltersSelectedViewAdapter? = null

    interface RefreshFilterListener {
        fun refreshFilterListeners()
    }

    init {
        context_ = context
        setContentView(R.layout.dialog_sub_filters_gta)
        setViews()
        // show() runs inside init, so building the dialog also displays it, and it runs only after
        // setContentView and setViews have set up the views.
        show()
    }

    /**
     * Switches one way only, from flexbox to the horizontal row, once the flexbox has wrapped into
     * more than two lines (for example 3 flex lines). Nothing in this class switches it back.
     */
    private fun changeLayoutManager() {
        if (flexboxLayoutManager != null && flexboxLayoutManager!!.flexLines != null && flexboxLayoutManager!!.flexLines.size > 2) {
            if (findViewById<RecyclerView>(R.id.recycler_filters_selected).layoutManager is FlexboxLayoutManager) {
                findViewById<RecyclerView>(R.id.recycler_filters_selected).layoutManager =
                    horizontalLayoutManager
                filtersSelectedViewAdapter?.notifyDataSetChanged()
            }
        }
    }

  private fun setViews(){
      // The back button cannot dismiss the dialog, so the close icon or Apply are the ways out,
      // and both call refreshFilterListener.
      setCancelable(false)

      if(!TextUtils.isEmpty(filterSection?.section_name)){
         ( findViewById<TextView>(R.id.tv_title)).text = (filterSection?.section_name)
      }
      val modelConfigurationUiConfig = Configuration.config?.modelConfigurationUiConfig
      if (modelConfigurationUiConfig!=null) {
          ConstantFunctions.loadStartDrawableED(context,modelConfigurationUiConfig.searchIcDark,
              context.resources.getDimensionPixelSize(R.dimen.d_17_getaway),findViewById<EditText>(R.id.et_search_filters))
          findViewById<EditText>(R.id.et_search_filters).hint = modelConfigurationUiConfig.searchResultSearchBarPlaceholderTxt
      }
      ConstantFunctions.loadImg(context,
          Configuration.config?.modelConfigurationUiConfig?.closeIconDark,findViewById<AppCompatImageView>(R.id.iv_cross))

      // The list adapter is built before filteredList is narrowed below, so it gets the full
      // option list.
      adopterSubFilters = AdapterSubFilters(context_!!,filteredList,this,enum,localSelectedFilters)
      findViewById<ListView>(R.id.lv_subFilters).adapter = adopterSubFilters
      adopterSubFilters!!.notifyDataSetChanged()
      // keep only the selected options for the chips row
      run {
          val filters: Iterable<Option> = filteredList
          val selectedList = ArrayList<Option>()
          for (filter in filters) {
              if (filter.is_selected==true) selectedList.add(filter)
          }
          // From here on filteredList holds only options whose is_selected is true, and both a
          // null and a false value drop the option. The chips adapter and RefreshAdapter use this
          // narrowed list.
          filteredList = selectedList
      }

      flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
      flexboxLayoutManager?.justifyContent = JustifyContent.FLEX_START
      horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      if (filteredList.size > FLEX_ITEM_LIMIT) {
          findViewById<RecyclerView>(R.id.recycler_filters_selected).layoutManager =
              horizontalLayoutManager
      } else findViewById<RecyclerView>(R.id.recycler_filters_selected).layoutManager =
          flexboxLayoutManager

      filtersSelectedViewAdapter = FiltersSelectedViewAdapter(context_!!,filteredList,this,enum,localSelectedFilters)
      findViewById<RecyclerView>(R.id.recycler_filters_selected).adapter = filtersSelectedViewAdapter

      findViewById<AppCompatImageView>(R.id.iv_cross).setOnClickListener(this)
      findViewById<AppCompatTextView>(R.id.tvApply).setOnClickListener(this)
      findViewById<TextView>(R.id.tv_reset_subfilter).setOnClickListener(this)

      findViewById<EditText>(R.id.et_search_filters).addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(
              s: CharSequence?,
              start: Int,
              count: Int,
              after: Int
          ) {
          }

          override fun onTextChanged(
              s: CharSequence?,
              start: Int,
              before: Int,
              count: Int
          ) {
              // Each keystroke runs the list adapter's filter on the whole current search text.
              adopterSubFilters!!.filter.filter(s)
          }

          override fun afterTextChanged(s: Editable?) {}
      })
  }

    /**
     * Matches by uid, so every option in the narrowed selected list with the same uid is set to
     * unselected. Then the full list redraws.
     */
    override fun RefreshAdapter(option: Option) {
        for (filtersModel in filteredList) {
            if (option.uid.equals(filtersModel.uid)) {
                filtersModel.is_selected = false
            }
        }
        adopterSubFilters!!.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.tvApply) {
                // Apply and the close icon do the same thing: notify, then dismiss.
                refreshFilterListener.refreshFilterListeners()
                dismiss()
            } else if(v.id == R.id.iv_cross){
                refreshFilterListener.refreshFilterListeners()
                dismiss()
            } else if(v.id == R.id.tv_reset_subfilter){
                // Reset only calls the list adapter. The chips are not updated here.
                adopterSubFilters?.reset()
            }
        }
    }

    /**
     * visible_filters is ignored. The chips get the new list first, and then the layout check runs
     * on the flexbox's current lines.
     */
    override fun setDataList(dataList: ArrayList<Option>?, visible_filters: Int?) {
        filtersSelectedViewAdapter?.setDataList(dataList)
        changeLayoutManager()
    }
}
