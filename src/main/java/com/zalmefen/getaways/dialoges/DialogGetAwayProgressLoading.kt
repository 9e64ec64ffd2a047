/*
 * Shows a loading layout in a dialog with the progress style, keeping the activity it was created
 * for.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.app.Dialog

import com.zalmefen.getaways.R

class DialogGetAwayProgressLoading(activity: Activity):Dialog(activity
    , R.style.progress_dialog_style_gta){
    private var activity: Activity? = null

    init {
        this.activity=activity
        setContentView(R.layout.dialog_progress_loading_gta)
    }
}
