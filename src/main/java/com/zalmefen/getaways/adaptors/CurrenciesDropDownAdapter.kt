/*
 * Shows the currencies held in the shared Configuration.config as a clickable dropdown list and
 * reports the picked one through a listener. The adapter keeps no list of its own: the row count,
 * each bound row and each click all read Configuration.config?.currencies directly. A null config
 * or currency list gives zero rows. setCurrencyListener must be called before any row can be
 * clicked.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemCurrencyDropdownGtaBinding
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationCurrency

class CurrenciesDropDownAdapter(var context: Context?) : RecyclerView.Adapter<CurrenciesDropDownAdapter.CurrencyViewHolder>() {
    /**
     * lateinit, so a row click before setCurrencyListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: CurrencyDropDownMenuListener


    override fun getItemCount(): Int {
        return Configuration.config?.currencies?.size ?: 0
    }

    fun setCurrencyListener(categorySelectedListener: CurrencyDropDownMenuListener) {
        listener = categorySelectedListener
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val currency = Configuration.config?.currencies?.get(position)
        holder.bind(currency)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): CurrencyViewHolder {
        val binding: ItemCurrencyDropdownGtaBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_currency_dropdown_gta, viewGroup, false)
        return CurrencyViewHolder(binding)
    }

    interface CurrencyDropDownMenuListener {
        fun onCurrencyClicked(position: Int, currency: ModelConfigurationCurrency?)
    }

    inner class CurrencyViewHolder(var binding: ItemCurrencyDropdownGtaBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder; adapterPosition is read at click time, so a recycled holder
            // reports the row it currently shows.
            binding.root.setOnClickListener { v: View? ->
                listener.onCurrencyClicked(
                    adapterPosition, Configuration.config?.currencies?.get(adapterPosition))
            }
        }

        fun bind(currency: ModelConfigurationCurrency?) {
            // Fills the currency_map_pattern string resource with the name and id; a null context
            // leaves the text null.
            binding.tvCurrency.text = context?.getString(R.string.currency_map_pattern, currency?.name, currency?.id)
        }

    }


}
