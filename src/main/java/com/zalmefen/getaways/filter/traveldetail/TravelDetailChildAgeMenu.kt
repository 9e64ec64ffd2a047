/*
 * Inflates the age list into a popup and gives its vertical RecyclerView an adapter owned by the
 * popup. It sizes the popup in dp and opens it from the constructor. The listener property is the
 * only link from the rows' taps back to the caller.
 */
package com.zalmefen.getaways.filter.traveldetail

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.TravelDetailChildAgeAdapter
import com.zalmefen.getaways.utils.Utils

/**
 * Drop-down of the child ages under a child row's age field. Like the currency menu, making it
 * shows it at once below the anchor; the caller then sets the listener and dismisses it after a
 * pick.
 */
class TravelDetailChildAgeMenu(private val context: Context, private val anchorView: View) : PopupWindow() {
    private val adapterAge = TravelDetailChildAgeAdapter(context)

    /**
     * Handed on to the adapter, whose rows call it with the tapped position and age.
     */
    var categorySelectedListener: TravelDetailChildAgeAdapter.TravelDropDownMenuListener? = null
        set(value) {
            field = value
            // A null listener is stored but not passed on, so the adapter keeps whatever listener
            // it had before.
            value?.let { adapterAge.setTravelListener(it) }
        }

    init {
        val layoutParentMenu = LayoutInflater.from(context).inflate(R.layout.menu_child_age_list_gta, null, false)
        contentView = layoutParentMenu
        layoutParentMenu.findViewById<RecyclerView>(R.id.rvChildAge).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterAge
        }
        // 160 by 240 dp, converted to pixels for this context's density. A longer list scrolls
        // inside that fixed height.
        width = Utils.getPxFromDp(160, context)
        height = Utils.getPxFromDp(240, context)
        // Focusable together with outside-touchable lets a touch outside or the back key dismiss
        // the popup.
        isOutsideTouchable = true
        isFocusable = true
        elevation = 10.0f
        // Opens aligned to the anchor's end edge, 2 dp below it. This runs inside init, so the
        // listener is set only after the popup is already showing.
        showAsDropDown(anchorView, 0, Utils.getPxFromDp(2, context), Gravity.END)
    }
}
