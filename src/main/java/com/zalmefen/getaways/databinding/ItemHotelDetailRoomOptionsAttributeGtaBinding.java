/*
 * Holds the icon and title views of one room-option attribute row and the RoomOptionAttribute
 * bound to them. Static inflate and bind methods create the row from
 * item_hotel_detail_room_options_attribute_gta or attach to an existing view built from it. A
 * concrete subclass supplies setAttribute. The two view fields are assigned once in the
 * constructor and exposed publicly.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.RoomOptionAttribute;

public abstract class ItemHotelDetailRoomOptionsAttributeGtaBinding extends ViewDataBinding {
  /**
   * Final and non-null: set once by the constructor from the mapped layout.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected and bindable, and changed only through setAttribute; may be null.
   */
  @Bindable
  protected RoomOptionAttribute mAttribute;

  protected ItemHotelDetailRoomOptionsAttributeGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so how the attribute reaches ivTitle and tvTitle is defined by the subclass.
   */
  public abstract void setAttribute(@Nullable RoomOptionAttribute attribute);

  @Nullable
  public RoomOptionAttribute getAttribute() {
    // Returns the last value stored by the subclass setter, or null if nothing has been set.
    return mAttribute;
  }

  @NonNull
  public static ItemHotelDetailRoomOptionsAttributeGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelDetailRoomOptionsAttributeGtaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Intended for a view already inflated from this layout.
   */
  public static ItemHotelDetailRoomOptionsAttributeGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelDetailRoomOptionsAttributeGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects the concrete binding class that inflateInternal instantiates.
    return ViewDataBinding.<ItemHotelDetailRoomOptionsAttributeGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_room_options_attribute_gta, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHotelDetailRoomOptionsAttributeGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailRoomOptionsAttributeGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_room_options_attribute_gta, null, false, component);
  }

  @Deprecated
  public static ItemHotelDetailRoomOptionsAttributeGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the layout id maps to a subclass of this type.
    return (ItemHotelDetailRoomOptionsAttributeGtaBinding)bind(component, view, R.layout.item_hotel_detail_room_options_attribute_gta);
  }
}
