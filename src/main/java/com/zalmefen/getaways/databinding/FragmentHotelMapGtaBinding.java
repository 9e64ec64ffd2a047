/*
 * Gives typed, non-null fields for the seven views of the fragment_hotel_map_gta layout, and
 * static ways to get them by inflating the layout or by wrapping a view already inflated from it.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with this layout's id, and both
 * bind overloads end in ViewDataBinding.bind. Either way the caller gets back a subclass instance
 * whose constructor fills the fields. The fields are final and set once, so they point at the same
 * views for the binding's whole life.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;

/**
 * Binding for fragment_hotel_map_gta: the hotels map's container, its loading bar, the "search this
 * area" button with its progress, the no-hotel text and the hotel cards; no variables.
 */
public abstract class FragmentHotelMapGtaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyRefreshMap;

  @NonNull
  public final ProgressBar mPb;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ProgressBar pbMapRefresh;

  @NonNull
  public final RecyclerView rvMapHotels;

  @NonNull
  public final TextView tvMapRefresh;

  @NonNull
  public final TextView tvNoHotel;

  /**
   * Stores the views in the order the subclass passes them; _localFieldCount goes to
   * ViewDataBinding unchanged, and the subclass passes 0.
   */
  protected FragmentHotelMapGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyRefreshMap, ProgressBar mPb, FrameLayout map, ProgressBar pbMapRefresh, RecyclerView rvMapHotels, TextView tvMapRefresh, TextView tvNoHotel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRefreshMap = lyRefreshMap;
    this.mPb = mPb;
    this.map = map;
    this.pbMapRefresh = pbMapRefresh;
    this.rvMapHotels = rvMapHotels;
    this.tvMapRefresh = tvMapRefresh;
    this.tvNoHotel = tvNoHotel;
  }

  @NonNull
  public static FragmentHotelMapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotelMapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentHotelMapGtaBinding>inflateInternal(inflater, R.layout.fragment_hotel_map_gta, root, attachToRoot, component);
  }

  public static FragmentHotelMapGtaBinding bind(@NonNull View view) {
    // Goes through the default component, like the three-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotelMapGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_hotel_map_gta layout, or the cast fails.
    return (FragmentHotelMapGtaBinding)bind(component, view, R.layout.fragment_hotel_map_gta);
  }
}
