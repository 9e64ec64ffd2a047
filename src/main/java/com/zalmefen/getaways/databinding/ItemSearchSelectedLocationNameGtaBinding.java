/*
 * Base binding for the selected-location row. It holds the row's container and title view, the
 * search item the row shows, and static factories that either inflate the layout or wrap a view
 * that already exists. The abstract setSearch is implemented by the Impl subclass, which stores
 * the item and schedules a rebind that writes its title into tvSearchLocationName. Callers get an
 * instance from inflate or bind and then call setSearch. getSearch returns the last value set, or
 * null before any call.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_search_selected_location_name_gta: the place that the typed text names,
 * as a row of its own.
 */
public abstract class ItemSearchSelectedLocationNameGtaBinding extends ViewDataBinding {
  /**
   * Root view of the row; the subclass passes bindings[0] here.
   */
  @NonNull
  public final LinearLayout lySearchLocation;

  @NonNull
  public final TextView tvSearchLocationName;

  /**
   * Written only through setSearch, so the dirty flag and the change notice always go with a new
   * value.
   */
  @Bindable
  protected com.zalmefen.getaways.models.ModelSearchSectionListData mSearch;

  protected ItemSearchSelectedLocationNameGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lySearchLocation, TextView tvSearchLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lySearchLocation = lySearchLocation;
    this.tvSearchLocationName = tvSearchLocationName;
  }

  public abstract void setSearch(@Nullable com.zalmefen.getaways.models.ModelSearchSectionListData search);

  @Nullable
  public com.zalmefen.getaways.models.ModelSearchSectionListData getSearch() {
    return mSearch;
  }

  @NonNull
  public static ItemSearchSelectedLocationNameGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set on DataBindingUtil as the default, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchSelectedLocationNameGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout params.
    // Every inflate overload ends here or in the detached variant below.
    return ViewDataBinding.<ItemSearchSelectedLocationNameGtaBinding>inflateInternal(inflater, R.layout.item_search_selected_location_name_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSelectedLocationNameGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchSelectedLocationNameGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row is inflated detached, without parent layout params.
    return ViewDataBinding.<ItemSearchSelectedLocationNameGtaBinding>inflateInternal(inflater, R.layout.item_search_selected_location_name_gta, null, false, component);
  }

  public static ItemSearchSelectedLocationNameGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSelectedLocationNameGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_search_selected_location_name_gta inflated with data
    // binding; the library's result is cast to this type.
    return (ItemSearchSelectedLocationNameGtaBinding)bind(component, view, R.layout.item_search_selected_location_name_gta);
  }
}
