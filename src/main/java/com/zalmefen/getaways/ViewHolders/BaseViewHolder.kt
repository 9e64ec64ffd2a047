/*
 * Gives adapters one holder type per binding layout: the binding's root becomes the row view and
 * bind fills it.
 */
package com.zalmefen.getaways.ViewHolders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row built from a data-binding layout; the adapter hands it the item of its position, which may
 * be null.
 */
abstract class BaseViewHolder<T>(viewDataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {

    abstract fun bind(model: T?)
}
