/*
 * Gives typed handles to the rooms section's views: its title, its room list, the show-more text
 * and a divider. It declares no bindable variable, so callers fill these views themselves, for
 * example by giving rvRooms an adapter and setting tvTitle's text. Every inflate and bind overload
 * resolves to ViewDataBinding with this section's layout id.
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
 * Binding for R.layout.item_hotel_detail_rooms_section_gta, the rooms: the section's title, its
 * rooms, the show-more link and the divider.
 */
public abstract class ItemHotelDetailRoomsSectionGtaBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInfo;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are taken in a fixed order and stored once in final fields. A subclass that passes
   * them in another order leaves each field holding the wrong view.
   */
  protected ItemHotelDetailRoomsSectionGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInfo,
      RecyclerView rvRooms,
      TextView tvShowMore,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInfo = dividerInfo;
    this.rvRooms = rvRooms;
    this.tvShowMore = tvShowMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component and inflates with root's layout params. attachToRoot decides
   * whether the section is also added to root.
   */
  @NonNull
  public static ItemHotelDetailRoomsSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ItemHotelDetailRoomsSectionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotelDetailRoomsSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailRoomsSectionGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_rooms_section_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemHotelDetailRoomsSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailRoomsSectionGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_rooms_section_gta, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view inflated from this layout. The layout id picks the binding class, and
   * the result is cast to this type.
   */
  public static ItemHotelDetailRoomsSectionGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelDetailRoomsSectionGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotelDetailRoomsSectionGtaBinding)bind(component, view, R.layout.item_hotel_detail_rooms_section_gta);
  }
}
