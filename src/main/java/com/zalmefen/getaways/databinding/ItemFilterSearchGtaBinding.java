/*
 * Gives typed access to the hotel-name field of the filters, so calling code can reach the edit
 * text directly. The layout has no variables, so the binding only holds this one view.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_filter_search_gta: the filters' hotel name field; no variables.
 */
public abstract class ItemFilterSearchGtaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText btnDestination;

  protected ItemFilterSearchGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText btnDestination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDestination = btnDestination;
  }

  @NonNull
  public static ItemFilterSearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overload below inflates the layout and, when
    // attachToRoot is true, adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterSearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSearchGtaBinding>inflateInternal(inflater, R.layout.item_filter_search_gta, root, attachToRoot, component);
  }

  public static ItemFilterSearchGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSearchGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the library's return type.
    return (ItemFilterSearchGtaBinding)bind(component, view, R.layout.item_filter_search_gta);
  }
}
