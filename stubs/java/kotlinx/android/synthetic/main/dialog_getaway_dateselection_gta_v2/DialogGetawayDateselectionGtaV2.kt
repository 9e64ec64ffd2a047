// Stand-in for the view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// no longer served) generated for the layout dialog_getaway_dateselection_gta_v2: each property that
// DialogGetAwayDateSelection reads is the dialog's findViewById on the same id, with the same type.
package kotlinx.android.synthetic.main.dialog_getaway_dateselection_gta_v2

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView

import com.zalmefen.getaways.R

val Dialog.tvCheckinDate: TextView get() = findViewById(R.id.tvCheckinDate)
val Dialog.tvCheckoutDate: TextView get() = findViewById(R.id.tvCheckoutDate)
val Dialog.tvBookingDuration: TextView get() = findViewById(R.id.tvBookingDuration)
val Dialog.tvApply: TextView get() = findViewById(R.id.tvApply)
val Dialog.tvApplyDate: TextView get() = findViewById(R.id.tvApplyDate)
val Dialog.ivApplyDate: ImageView get() = findViewById(R.id.ivApplyDate)
val Dialog.ivClose: ImageView get() = findViewById(R.id.ivClose)
