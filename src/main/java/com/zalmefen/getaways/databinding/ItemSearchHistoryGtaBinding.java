/*
 * Declares the view handles and bound variables for a search-history row, along with the factory
 * methods that create the row. The inflate overloads without a component pass the default binding
 * component and end in inflateInternal with item_search_history_gta. bind wraps a view already
 * inflated from that layout. Callers then set search and position, and the concrete subclass turns
 * those values into view updates.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_search_history_gta: one recent search, its destination over its travel
 * details (dates, guests); the root's tag is the row's position.
 */
public abstract class ItemSearchHistoryGtaBinding extends ViewDataBinding {
  /**
   * Nested list inside the row; this binding never sets its adapter or items, so whoever holds the
   * binding must fill it.
   */
  @NonNull
  public final RecyclerView rvTravel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setSearch so the subclass can flag the change; read by getSearch and by
   * the subclass when it rebinds.
   */
  @Bindable
  protected com.zalmefen.getaways.models.ModelSearchSectionListData mSearch;

  /**
   * Stays 0 until setPosition is called; the subclass writes it onto the root view as a string
   * tag.
   */
  @Bindable
  protected int mPosition;

  /**
   * The views arrive already found by the subclass, and _localFieldCount is the number of observed
   * fields, which the subclass passes as 0.
   */
  protected ItemSearchHistoryGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTravel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTravel = rvTravel;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can mark the value dirty and schedule a rebind; assigning mSearch
   * directly would skip both steps.
   */
  public abstract void setSearch(@Nullable com.zalmefen.getaways.models.ModelSearchSectionListData search);

  @Nullable
  public com.zalmefen.getaways.models.ModelSearchSectionListData getSearch() {
    return mSearch;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * With attachToRoot false, the row takes its layout params from root but is not added to it,
   * leaving the RecyclerView to attach it.
   */
  @NonNull
  public static ItemSearchHistoryGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchHistoryGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHistoryGtaBinding>inflateInternal(inflater, R.layout.item_search_history_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHistoryGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchHistoryGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHistoryGtaBinding>inflateInternal(inflater, R.layout.item_search_history_gta, null, false, component);
  }

  /**
   * Use this on a view already inflated from item_search_history_gta to get a binding for it.
   */
  public static ItemSearchHistoryGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHistoryGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchHistoryGtaBinding)bind(component, view, R.layout.item_search_history_gta);
  }
}
