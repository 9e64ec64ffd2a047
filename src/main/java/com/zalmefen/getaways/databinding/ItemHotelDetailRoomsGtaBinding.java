/*
 * Gives typed handles to the views of one room row and holds the RoomsItem that row shows. Every
 * inflate and bind entry point ends in ViewDataBinding with the same layout id. The concrete
 * binding it returns fills the final view fields once, in the constructor. Callers give the room
 * through setRoomsItem, whose body lives in the subclass, and read it back through getRoomsItem.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.RoomsItem;

/**
 * Binding for R.layout.item_hotel_detail_rooms_gta, one room: its picture and name, its options and
 * attributes, its prices for the stay and Book now.
 */
public abstract class ItemHotelDetailRoomsGtaBinding extends ViewDataBinding {
  @NonNull
  public final View divderEnd;

  @NonNull
  public final ImageView ivRoom;

  @NonNull
  public final RecyclerView rvRoomOptionAttribute;

  @NonNull
  public final RecyclerView rvRoomSection;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final AppCompatTextView tvDiscountedPrice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOfferOff;

  @NonNull
  public final TextView tvRoomTitle;

  /**
   * Written only by the subclass's setRoomsItem. It stays null until a room is given, and
   * getRoomsItem returns whatever was last set, null included.
   */
  @Bindable
  protected RoomsItem mRoomsItem;

  /**
   * Views arrive in a fixed parameter order, so a subclass must pass them in exactly this order or
   * each field holds the wrong view. _localFieldCount is the number of observable fields the
   * subclass watches.
   */
  protected ItemHotelDetailRoomsGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divderEnd,
      ImageView ivRoom,
      RecyclerView rvRoomOptionAttribute,
      RecyclerView rvRoomSection,
      TextView tvActualPrice,
      TextView tvBookNow,
      AppCompatTextView tvDiscountedPrice,
      TextView tvDuration,
      TextView tvOfferOff,
      TextView tvRoomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divderEnd = divderEnd;
    this.ivRoom = ivRoom;
    this.rvRoomOptionAttribute = rvRoomOptionAttribute;
    this.rvRoomSection = rvRoomSection;
    this.tvActualPrice = tvActualPrice;
    this.tvBookNow = tvBookNow;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvDuration = tvDuration;
    this.tvOfferOff = tvOfferOff;
    this.tvRoomTitle = tvRoomTitle;
  }

  /**
   * Abstract so the subclass can mark the room as changed and schedule a rebind when it is set.
   * Null is accepted.
   */
  public abstract void setRoomsItem(@Nullable RoomsItem roomsItem);

  @Nullable
  public RoomsItem getRoomsItem() {
    return mRoomsItem;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the row only takes root's layout
   * params and is not added to it, which suits a RecyclerView adapter.
   */
  @NonNull
  public static ItemHotelDetailRoomsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ItemHotelDetailRoomsGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. It inflates with no parent and does not
   * attach.
   */
  @NonNull
  @Deprecated
  public static ItemHotelDetailRoomsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailRoomsGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_rooms_gta, null, false, component);
  }

  /**
   * All other inflate overloads end here or in the one above, each passing this row's layout id.
   */
  @NonNull
  @Deprecated
  public static ItemHotelDetailRoomsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailRoomsGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_rooms_gta, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemHotelDetailRoomsGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the view so the lookup yields this layout's binding, then casts the
   * result to this type.
   */
  @Deprecated
  public static ItemHotelDetailRoomsGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotelDetailRoomsGtaBinding)bind(component, view, R.layout.item_hotel_detail_rooms_gta);
  }
}
