/*
 * Lists hotel outlets inside a dialog, showing each outlet's name, location and a distance label.
 * Tapping an outlet passes it to the hosting activity through OnOutletSelectListener and then
 * closes the dialog, so one tap ends the selection.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.interfaces.OnOutletSelectListener
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem

class AdaptorENTHotelOulets(
    val dialog: Dialog,
    var activity: Activity,
    var outletList: ArrayList<ModelENTHotelOutletItem>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Cast at construction, so the activity must implement OnOutletSelectListener or creating the
     * adaptor throws ClassCastException.
     */
    private val onOutletSelectListener: OnOutletSelectListener = activity as OnOutletSelectListener

    override fun getItemCount(): Int {
        // A null or empty list reports 0.
        if ((outletList?.size ?: 0) > 0) {
            return outletList!!.size
        }
        return 0
    }

    /**
     * Up to 1000 gives metres, and anything above gives whole kilometres by integer division. For
     * example, 1000 gives "1000 m", 1999 gives "1 km" and 2500 gives "2 km".
     */
    fun getdistance(distance: Int): String {
        return if (distance <= 1000)
            distance.toString() + " m"
        else
            (distance / 1000).toString() + " km"
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ItemViewHolder).apply {
            val outlet = outletList!![position]
            outletName.text = ""
            outletAddress.text = ""
            outletDistance.text = ""
            outletName.text = outlet.name
            outletAddress.text = outlet.humanLocation
            // A null distance throws here through the !! operator.
            outletDistance.text = getdistance(outlet.distance!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view

        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_outlet_gta, parent, false)
        )
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val outletName: TextView = itemView.findViewById(R.id.textview_outlet_name)
        val outletAddress: TextView = itemView.findViewById(R.id.textview_outlet_location)
        val outletDistance: TextView = itemView.findViewById(R.id.textview_distance)
        val imageViewMarcehntIcon : ImageView = itemView.findViewById(R.id.imageview_other_outlet_marchent)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // getOrNull passes null instead of throwing when the position is missing, such as -1
            // while the row is detached. The dialog is dismissed in every case.
            onOutletSelectListener.onOutletSelected(outletList?.getOrNull(adapterPosition))
            dialog.dismiss()
        }
    }
}
