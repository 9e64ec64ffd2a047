/*
 * Shows a titled information dialog whose OK button only dismisses it.
 */
package com.zalmefen.getaways.dialoges

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import com.zalmefen.getaways.R

class DialogInfo : Dialog {

    constructor(context: Context, title: String, description: String) : super(context,R.style.dialog_style_simple_gta){
        setContentView(R.layout.layout_dialog_info)
        findViewById<TextView>(R.id.tvTitle).text = title
        // An empty description leaves the detail view with whatever text the layout defines.
        if (!TextUtils.isEmpty(description)) {
            findViewById<TextView>(R.id.tvDetail).text = description

        }
        findViewById<TextView>(R.id.btnOk).setOnClickListener {
            dismiss()
        }
    }
}
