/*
 * Gives typed access to the one text view of a currency row. Callers either inflate the layout
 * through this class or attach it to a root already inflated from that layout with bind. The data
 * binding library then returns the concrete subclass with tvCurrency filled in.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_currency_dropdown_gta: one currency of the currency menu; no variables.
 */
public abstract class ItemCurrencyDropdownGtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCurrency;

  protected ItemCurrencyDropdownGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCurrency = tvCurrency;
  }

  @NonNull
  public static ItemCurrencyDropdownGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the four-argument overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCurrencyDropdownGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCurrencyDropdownGtaBinding>inflateInternal(inflater, R.layout.item_currency_dropdown_gta, root, attachToRoot, component);
  }

  public static ItemCurrencyDropdownGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrencyDropdownGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The library looks up the binding for the layout
    // id, and the cast only narrows its return type.
    return (ItemCurrencyDropdownGtaBinding)bind(component, view, R.layout.item_currency_dropdown_gta);
  }
}
