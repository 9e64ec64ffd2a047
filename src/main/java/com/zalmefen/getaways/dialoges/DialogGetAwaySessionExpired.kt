/*
 * Tells the user their session has expired, using title, detail and reload-button text read from
 * the shared configuration. Tapping reload calls the listener's onOkClicked and then dismisses the
 * dialog. Pressing back first notifies the hosting activity, then lets the dialog handle the press
 * normally.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.interfaces.DialogOnBackListener
import com.zalmefen.getaways.interfaces.DialogVisibleListener
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.models.configurationdata.Configuration

class DialogGetAwaySessionExpired:Dialog, View.OnClickListener {

    private lateinit var refreshListener: OnOkClickedListener
    private lateinit var activityContext: Activity
    var dialogVisibleListener: DialogVisibleListener? = null

    constructor(activity: Activity, listener: OnOkClickedListener):super(activity, R.style.dialog_style_simple_gta){
        setContentView(R.layout.dialog_getaway_session_expire_gta)
        activityContext=activity
        refreshListener=listener
        findViewById<TextView>(R.id.btnReload).setOnClickListener(this)

        // When the configuration or its session-expired section is missing, these views receive
        // null text.
        findViewById<TextView>(R.id.tvTitle).text= Configuration.getConfig()?.sessionExpired?.title
        findViewById<TextView>(R.id.tvDetail).text= Configuration.getConfig()?.sessionExpired?.detail
        findViewById<TextView>(R.id.btnReload).text= Configuration.getConfig()?.sessionExpired?.btnText
    }

    /**
     * The cast throws if the activity does not implement the interface, and the value true is
     * passed on every back press.
     */
    override fun onBackPressed() {
        // The hosting activity is expected to implement DialogOnBackListener
        (activityContext as DialogOnBackListener).onDialogOnBackPressed(true)
        super.onBackPressed()
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.btnReload -> {
                refreshListener.onOkClicked()
                dismiss()
            }
        }
    }

}
