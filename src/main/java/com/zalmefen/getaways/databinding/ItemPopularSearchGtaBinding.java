/*
 * Declares the views of a popular-search section, its list and two texts, along with static
 * factories that inflate that layout or wrap an inflated view. Overloads without a component
 * forward DataBindingUtil's default one to the deprecated forms, which reach inflateInternal or
 * bind with item_popular_search_gta. The fields are set once, from the views the subclass found.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_popular_search_gta: a popular-destinations section, its title and its
 * sideways list; no layout variables.
 */
public abstract class ItemPopularSearchGtaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPupolarSearch;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is list, history text, title; the subclass passes slots 3, 2 and 1 in that
   * order, matching its id map.
   */
  protected ItemPopularSearchGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPupolarSearch, TextView tvHistory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPupolarSearch = rvPupolarSearch;
    this.tvHistory = tvHistory;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPopularSearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopularSearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularSearchGtaBinding>inflateInternal(inflater, R.layout.item_popular_search_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularSearchGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopularSearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached.
    return ViewDataBinding.<ItemPopularSearchGtaBinding>inflateInternal(inflater, R.layout.item_popular_search_gta, null, false, component);
  }

  public static ItemPopularSearchGtaBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularSearchGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopularSearchGtaBinding)bind(component, view, R.layout.item_popular_search_gta);
  }
}
