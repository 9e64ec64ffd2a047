package com.zalmefen.getaways.ViewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the bare view that an adapter makes for a view type it does not know, so an unknown
 * section takes an empty row instead of failing.
 */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
