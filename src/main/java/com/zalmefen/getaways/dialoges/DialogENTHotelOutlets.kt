/*
 * Shows a merchant's outlets in a dialog titled with the merchant name. The init block fills in
 * the header, including a count line, and binds the list to an AdaptorENTHotelOulets in a vertical
 * LinearLayoutManager. The cancel button is routed through onClick, which dismisses the dialog.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdaptorENTHotelOulets
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.utils.Constants

import java.util.ArrayList

class DialogENTHotelOutlets(
    activity: Activity,
    merchantName: String,
    outletList: ArrayList<ModelENTHotelOutletItem>?
) : Dialog(activity, R.style.dialog_style_animation_gta), View.OnClickListener {

    var adaptorENTHotelOulets: AdaptorENTHotelOulets? = null


    init {
        setContentView(R.layout.layout_popup_outlets_gta)
        val gridLayoutManager = LinearLayoutManager(activity)

        findViewById<TextView>(R.id.btn_diloge_cancal).setOnClickListener(this)
        (findViewById<TextView>(R.id.tv_dialoge_title)).text = merchantName
        // Builds the count line with Constants.localeDefault; for example, three outlets give "3 "
        // followed by the outlets string resource.
        findViewById<TextView>(R.id.tv_count_location).text = String.format(
            Constants.localeDefault,
            "%d %s",
            outletList?.size,
            context.resources.getString(R.string.outlets)
        )

        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rcvw_other_location).layoutManager = gridLayoutManager

        // The adapter receives this dialog itself, along with the activity and the possibly null
        // outlet list.
        adaptorENTHotelOulets = AdaptorENTHotelOulets(this, activity, outletList)
        findViewById<RecyclerView?>(R.id.rcvw_other_location)?.adapter = adaptorENTHotelOulets

    }

    /**
     * Only the cancel button's id is handled, and clicks from any other view id are ignored.
     */
    override fun onClick(view: View?) {
        val vId = view?.id
        when {
            vId == R.id.btn_diloge_cancal -> {
                dismiss()
            }
        }
    }
}
