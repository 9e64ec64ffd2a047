/*
 * Shows a currency list in a popup window dropped below an anchor view and aligned to its end
 * edge. The two-argument constructor stores the context and anchor and runs setupView. That method
 * inflates the layout, sizes and shows the window, then attaches a CurrenciesDropDownAdapter to
 * the vertical list.
 */
package com.zalmefen.getaways.currencymenu

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.CurrenciesDropDownAdapter
import com.zalmefen.getaways.utils.Utils

class CurrencyDropdownMenu() : PopupWindow() {
    private lateinit var context: Context
    private lateinit var anchorView: View
    private lateinit var adapterCurrency: CurrenciesDropDownAdapter

    /**
     * Sizes the window from 430 by 230 dp, lets outside touches dismiss it, and shows it 2 dp
     * below the anchor, so the popup is already visible by the end of construction. contentView
     * must be set before this runs.
     */
    private fun setLayoutParams() {
        height = Utils.getPxFromDp( 430, context)
        width = Utils.getPxFromDp( 230, context)
        isOutsideTouchable = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 10.0f
        }
        animationStyle = R.style.popup_window_animation_currency
        setBackgroundDrawable(null)
        isFocusable = true
        val offsetX = Utils.getPxFromDp( 0, context)
        val offsetY = Utils.getPxFromDp( 2, context)
        showAsDropDown(anchorView, offsetX, offsetY, Gravity.END)
    }

    private fun setupView() {
        val layoutParentMenu = LayoutInflater.from(context).inflate(R.layout.menu_currency_list_gta_v2, null, false)
        contentView = layoutParentMenu
        setLayoutParams()
        adapterCurrency = CurrenciesDropDownAdapter(context)
        layoutParentMenu.findViewById<RecyclerView>(R.id.rvCurrency).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterCurrency
        }
        adapterCurrency.notifyDataSetChanged()
    }

    /**
     * Needs the two-argument constructor to have run, since adapterCurrency is only set in
     * setupView.
     */
    fun setCategorySelectedListener(categorySelectedListener: CurrenciesDropDownAdapter.CurrencyDropDownMenuListener){
        adapterCurrency.listener = categorySelectedListener
    }

    constructor(context: Context, anchor: View) : this() {
        this.context = context
        anchorView=anchor
        setupView()
    }
}
