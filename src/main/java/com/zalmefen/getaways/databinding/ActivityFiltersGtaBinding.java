/*
 * Gives the filters layout a binding with no view fields, offering only inflate and bind. Each
 * overload passes the default DataBindingComponent when none is given and ends in the library's
 * inflateInternal or bind for R.layout.activity_filters_gta.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for activity_filters_gta, the hotel filters in the form of an activity, which no code
 * opens; it holds nothing.
 */
public abstract class ActivityFiltersGtaBinding extends ViewDataBinding {
  protected ActivityFiltersGtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 here, as it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFiltersGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiltersGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the other inflate overloads end here or in the parentless variant below.
    return ViewDataBinding.<ActivityFiltersGtaBinding>inflateInternal(inflater, R.layout.activity_filters_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiltersGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiltersGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFiltersGtaBinding>inflateInternal(inflater, R.layout.activity_filters_gta, null, false, component);
  }

  /**
   * The view must come from this layout; the returned binding gives access only to the root.
   */
  public static ActivityFiltersGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiltersGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFiltersGtaBinding)bind(component, view, R.layout.activity_filters_gta);
  }
}
