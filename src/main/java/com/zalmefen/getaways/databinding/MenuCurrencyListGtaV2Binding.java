/*
 * Gives typed access to the currency menu's RecyclerView, the layout's only named view, plus the
 * static inflate and bind entry points that build it. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.menu_currency_list_gta_v2. Both bind overloads end
 * in ViewDataBinding.bind. Each uses DataBindingUtil's default component when none is given. The
 * layout declares no variables, so the list's adapter and items have to be set on rvCurrency
 * directly.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;

/**
 * Binding for menu_currency_list_gta_v2: the currency menu's list; no variables.
 */
public abstract class MenuCurrencyListGtaV2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCurrency;

  /**
   * _localFieldCount is the number of observable fields; MenuCurrencyListGtaV2BindingImpl passes
   * 0.
   */
  protected MenuCurrencyListGtaV2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCurrency = rvCurrency;
  }

  @NonNull
  public static MenuCurrencyListGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuCurrencyListGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuCurrencyListGtaV2Binding>inflateInternal(inflater, R.layout.menu_currency_list_gta_v2, root, attachToRoot, component);
  }

  public static MenuCurrencyListGtaV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuCurrencyListGtaV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (MenuCurrencyListGtaV2Binding)bind(component, view, R.layout.menu_currency_list_gta_v2);
  }
}
