/*
 * Shows a simple alert with an optional title, a detail message, an OK button, and a cancel button
 * with its divider. The three-argument constructor inflates the layout and wires both buttons. The
 * four- and five-argument constructors chain to it and then set the cancel button's visibility,
 * and the five-argument one also stores the listener. Either button reports to okClickedListener
 * when one is set, then dismisses the dialog.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.interfaces.OnOkClickedListener

class DialogGetAwayAlert: Dialog, View.OnClickListener {

    /**
     * Stays null unless passed to the five-argument constructor or assigned later; in that case
     * button clicks only dismiss the dialog.
     */
    var okClickedListener: OnOkClickedListener? = null

    constructor(activity: Activity, title: String, detail: String)
            : super(activity, R.style.dialog_style_simple_gta){
        setContentView(R.layout.dialog_getaway_alert_gta)
        findViewById<TextView>(R.id.tvDetail).text = detail
        // An empty title hides the title view, but the text is still assigned below.
        if (title.isEmpty()){
            findViewById<TextView>(R.id.tvTitle).visibility=View.GONE
        }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.btnOk).setOnClickListener(this)
        findViewById<TextView>(R.id.btnCancel).setOnClickListener(this)
    }

    /**
     * Toggles the cancel button and its divider together, using GONE so that hidden views take no
     * space.
     */
    private fun setCancelBtnVisibility(visible: Boolean){
        if (visible){
            findViewById<TextView>(R.id.btnCancel).visibility = View.VISIBLE
            findViewById<View>(R.id.divider_cancel).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.btnCancel).visibility = View.GONE
            findViewById<View>(R.id.divider_cancel).visibility = View.GONE
        }

    }

    constructor(activity: Activity, title: String, detail: String, cancelBtnVisibility: Boolean,okClickedListener: OnOkClickedListener?)
            : this(activity,title, detail){
        this.okClickedListener = okClickedListener
        setCancelBtnVisibility(cancelBtnVisibility)
    }

    constructor(activity: Activity, title: String, detail: String, cancelBtnVisibility: Boolean)
            : this(activity,title, detail){
        setCancelBtnVisibility(cancelBtnVisibility)
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnOk -> {
                okClickedListener?.onOkClicked()
                dismiss()
            }
            R.id.btnCancel -> {
                okClickedListener?.onCancelClicked()
                dismiss()
            }
        }
    }

    fun setCancelBtnText(string: String) {
        findViewById<TextView>(R.id.btnCancel).text = string
    }

    fun setOkBtnText(string: String) {
        findViewById<TextView>(R.id.btnOk).text = string
    }
}
