/*
 * Holds the icon and title views of an item_amenities_gta row as final fields, with static methods
 * to inflate the layout or wrap an inflated one. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and both bind overloads end in
 * ViewDataBinding.bind, which returns the subclass. No variables are declared, so a caller sets
 * the icon and text on the fields itself.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.item_amenities_gta, one amenity of the whole description: its icon over its
 * name.
 */
public abstract class ItemAmenitiesGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two views in the order the subclass passes them; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemAmenitiesGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAmenitiesGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component, which is null when DataBindingUtil has none set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAmenitiesGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the XML root's layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is fixed to null and attaching to false.
    return ViewDataBinding.<ItemAmenitiesGtaBinding>inflateInternal(inflater, R.layout.item_amenities_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root immediately.
    return ViewDataBinding.<ItemAmenitiesGtaBinding>inflateInternal(inflater, R.layout.item_amenities_gta, root, attachToRoot, component);
  }

  public static ItemAmenitiesGtaBinding bind(@NonNull View view) {
    // Same as the deprecated overload, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_amenities_gta layout, or the cast fails.
    return (ItemAmenitiesGtaBinding)bind(component, view, R.layout.item_amenities_gta);
  }
}
