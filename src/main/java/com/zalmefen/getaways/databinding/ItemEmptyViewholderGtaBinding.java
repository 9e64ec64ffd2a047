/*
 * Gives a typed handle on the blank row's layout, which has no views or variables of its own to
 * expose. It can be inflated under a parent, inflated with no parent, or attached to a view
 * already inflated from the same layout. Every route ends in the data binding library, which
 * builds the concrete subclass.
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
 * Binding for item_empty_viewholder_gta, the blank row of a list section that the app does not
 * know; it holds nothing.
 */
public abstract class ItemEmptyViewholderGtaBinding extends ViewDataBinding {
  protected ItemEmptyViewholderGtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEmptyViewholderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyViewholderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyViewholderGtaBinding>inflateInternal(inflater, R.layout.item_empty_viewholder_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyViewholderGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes are not
    // turned into layout parameters until a container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyViewholderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyViewholderGtaBinding>inflateInternal(inflater, R.layout.item_empty_viewholder_gta, null, false, component);
  }

  public static ItemEmptyViewholderGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyViewholderGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout; the cast narrows the library's result.
    return (ItemEmptyViewholderGtaBinding)bind(component, view, R.layout.item_empty_viewholder_gta);
  }
}
