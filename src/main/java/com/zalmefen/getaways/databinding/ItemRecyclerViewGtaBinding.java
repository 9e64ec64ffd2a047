/*
 * Exposes the section-title text view and the nested-scroll-aware list of the
 * item_recycler_view_gta layout as typed fields. The layout declares no bindable variables, so the
 * class offers only ways to create an instance. Each inflate or bind overload either supplies
 * DataBindingUtil's default component or takes one explicitly, and each ends in the base class
 * with this layout's resource id.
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
import com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView;

public abstract class ItemRecyclerViewGtaBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollAwareRecyclerView recyclerView;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * The two views arrive already found in the inflated hierarchy, and the subclass passes 0 as
   * _localFieldCount because it observes nothing.
   */
  protected ItemRecyclerViewGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollAwareRecyclerView recyclerView, TextView tvSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @NonNull
  public static ItemRecyclerViewGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerViewGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerViewGtaBinding>inflateInternal(inflater, R.layout.item_recycler_view_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerViewGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerViewGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not resolved against any parent.
    return ViewDataBinding.<ItemRecyclerViewGtaBinding>inflateInternal(inflater, R.layout.item_recycler_view_gta, null, false, component);
  }

  public static ItemRecyclerViewGtaBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemRecyclerViewGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecyclerViewGtaBinding)bind(component, view, R.layout.item_recycler_view_gta);
  }
}
