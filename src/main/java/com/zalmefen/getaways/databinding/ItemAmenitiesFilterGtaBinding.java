/*
 * Exposes the heading and the chip list of an item_amenities_filter_gta view as final fields, plus
 * static ways to inflate that layout or wrap an inflated one. The inflate pair and the bind pair
 * each route the short form, through the default component, to the deprecated form, which names
 * the layout to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;

/**
 * Binding for item_amenities_filter_gta: a filters section of chips (amenities, hotel types, star
 * ratings) under its heading; no variables.
 */
public abstract class ItemAmenitiesFilterGtaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvAmenities;

  @NonNull
  public final TextView tvAmenitiesHeading;

  /**
   * Only stores the two views; the subclass passes rcvAmenities first, matching this order, and 0
   * as the field count.
   */
  protected ItemAmenitiesFilterGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvAmenities, TextView tvAmenitiesHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAmenities = rcvAmenities;
    this.tvAmenitiesHeading = tvAmenitiesHeading;
  }

  @NonNull
  public static ItemAmenitiesFilterGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAmenitiesFilterGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root now.
    return ViewDataBinding.<ItemAmenitiesFilterGtaBinding>inflateInternal(inflater, R.layout.item_amenities_filter_gta, root, attachToRoot, component);
  }

  public static ItemAmenitiesFilterGtaBinding bind(@NonNull View view) {
    // Same as the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesFilterGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_amenities_filter_gta layout, or the cast fails.
    return (ItemAmenitiesFilterGtaBinding)bind(component, view, R.layout.item_amenities_filter_gta);
  }
}
