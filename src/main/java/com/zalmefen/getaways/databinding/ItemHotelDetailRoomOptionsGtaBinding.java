/*
 * Declares the views of a room option row (a divider, the counter, the title and the value), the
 * RoomOption it shows, and the static inflate and bind entry points. The subclass finds the views,
 * implements setRoomOption and writes the text. This class only keeps the view references, and the
 * model for getRoomOption. Every inflate overload reaches inflateInternal with
 * R.layout.item_hotel_detail_room_options_gta, using DataBindingUtil's default component unless
 * one is given.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.RoomOption;

/**
 * Binding for R.layout.item_hotel_detail_room_options_gta, one option of a room: its number, name
 * and what it holds.
 */
public abstract class ItemHotelDetailRoomOptionsGtaBinding extends ViewDataBinding {
  /**
   * Typed as a plain View; the subclass finds it by id and binds nothing to it.
   */
  @NonNull
  public final View dividerInfo;

  @NonNull
  public final TextView tvRoomsOptionsCounter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Written by the subclass's setRoomOption and may be null.
   */
  @Bindable
  protected RoomOption mRoomOption;

  protected ItemHotelDetailRoomOptionsGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInfo,
      TextView tvRoomsOptionsCounter,
      TextView tvTitle,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInfo = dividerInfo;
    this.tvRoomsOptionsCounter = tvRoomsOptionsCounter;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  public abstract void setRoomOption(@Nullable RoomOption roomOption);

  @Nullable
  public RoomOption getRoomOption() {
    return mRoomOption;
  }

  @NonNull
  public static ItemHotelDetailRoomOptionsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelDetailRoomOptionsGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotelDetailRoomOptionsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back unattached, and the caller
    // adds it to a container.
    return ViewDataBinding.<ItemHotelDetailRoomOptionsGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_room_options_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemHotelDetailRoomOptionsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailRoomOptionsGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_room_options_gta, root, attachToRoot, component);
  }

  public static ItemHotelDetailRoomOptionsGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelDetailRoomOptionsGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id tells the library which binding to build for it.
    return (ItemHotelDetailRoomOptionsGtaBinding)bind(component, view, R.layout.item_hotel_detail_room_options_gta);
  }
}
