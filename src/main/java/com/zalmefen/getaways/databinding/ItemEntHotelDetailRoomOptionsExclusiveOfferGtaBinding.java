/*
 * Exposes the title and value text views of one room option and holds the RoomOption they show. A
 * caller inflates the row or binds an existing root, then passes the option to setRoomOption. The
 * concrete subclass marks the binding dirty and writes the option's title and value into the two
 * views on its next pass.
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
 * Binding for R.layout.item_ent_hotel_detail_room_options_exclusive_offer_gta, one option of a room
 * at the best rate: its name and what it holds.
 */
public abstract class ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Written only through setRoomOption in the subclass and returned by getRoomOption. A null value
   * leaves both texts empty.
   */
  @Bindable
  protected RoomOption mRoomOption;

  protected ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * Goes through the subclass so the change is flagged and a rebind scheduled; writing mRoomOption
   * directly would leave the views stale.
   */
  public abstract void setRoomOption(@Nullable RoomOption roomOption);

  @Nullable
  public RoomOption getRoomOption() {
    return mRoomOption;
  }

  @NonNull
  public static ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root's layout attributes are not
    // applied until a parent adds the view.
    return ViewDataBinding.<ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding>inflateInternal(inflater, R.layout.item_ent_hotel_detail_room_options_exclusive_offer_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding>inflateInternal(inflater, R.layout.item_ent_hotel_detail_room_options_exclusive_offer_gta, root, attachToRoot, component);
  }

  public static ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of this layout can be bound; the cast narrows the library's return type.
    return (ItemEntHotelDetailRoomOptionsExclusiveOfferGtaBinding)bind(component, view, R.layout.item_ent_hotel_detail_room_options_exclusive_offer_gta);
  }
}
