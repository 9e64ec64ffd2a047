/*
 * Declares the filter-menu item binding for the item_hotel_list_filter_menu_gta layout. It holds
 * six views and four bindable inputs: a menu config, the item position, the list size and a sort
 * counter. The setters are abstract so the subclass can record dirty bits and request a rebind,
 * while the getters return the stored fields. The static inflate and bind methods create or attach
 * a binding for that layout, and the shorter overloads pass the default component from
 * DataBindingUtil.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.SearchResultMenusConfig;

public abstract class ItemHotelListFilterMenuGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout lyBottomBar;

  @NonNull
  public final View sortDividerEnd;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final ImageView tvFilterSort;

  /**
   * Menu config whose title, image URL, filter count and identifier fill the item and decide which
   * badge shows; it may be null.
   */
  @Bindable
  protected SearchResultMenusConfig mObj;

  /**
   * mPosition is compared with mTotalSize minus one to hide the end divider on the last item.
   */
  @Bindable
  protected int mPosition;

  /**
   * The sort icon can be visible only while this is above zero.
   */
  @Bindable
  protected int mSortCounter;

  @Bindable
  protected int mTotalSize;

  /**
   * The subclass passes the views already cast from its bindings array, in this parameter order.
   */
  protected ItemHotelListFilterMenuGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFilter, LinearLayout lyBottomBar, View sortDividerEnd, TextView tvFilter,
      TextView tvFilterCount, ImageView tvFilterSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilter = ivFilter;
    this.lyBottomBar = lyBottomBar;
    this.sortDividerEnd = sortDividerEnd;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvFilterSort = tvFilterSort;
  }

  public abstract void setObj(@Nullable SearchResultMenusConfig obj);

  @Nullable
  public SearchResultMenusConfig getObj() {
    return mObj;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setSortCounter(int sortCounter);

  public int getSortCounter() {
    return mSortCounter;
  }

  public abstract void setTotalSize(int totalSize);

  public int getTotalSize() {
    return mTotalSize;
  }

  @NonNull
  public static ItemHotelListFilterMenuGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelListFilterMenuGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotelListFilterMenuGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemHotelListFilterMenuGtaBinding>inflateInternal(inflater, R.layout.item_hotel_list_filter_menu_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemHotelListFilterMenuGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelListFilterMenuGtaBinding>inflateInternal(inflater, R.layout.item_hotel_list_filter_menu_gta, root, attachToRoot, component);
  }

  public static ItemHotelListFilterMenuGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelListFilterMenuGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout, and the cast relies on the view
    // belonging to it.
    return (ItemHotelListFilterMenuGtaBinding)bind(component, view, R.layout.item_hotel_list_filter_menu_gta);
  }
}
