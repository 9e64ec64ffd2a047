/*
 * Declares the icon and name views of item_amenities_hotel_detail_gta and its one variable, a
 * ModelEATHotelAmenity. getAmenity returns the field as the subclass last stored it. setAmenity is
 * abstract so the subclass can mark the binding dirty and rebind, after which the icon and name
 * follow the amenity. The static inflate and bind methods all reach ViewDataBinding with this
 * layout's id.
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
import com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity;

/**
 * Binding for R.layout.item_amenities_hotel_detail_gta, one amenity of a hotel: its icon and name.
 */
public abstract class ItemAmenitiesHotelDetailGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setAmenity runs; only the subclass writes it.
   */
  @Bindable
  protected ModelEATHotelAmenity mAmenity;

  /**
   * Stores the two views; the subclass passes 0 local fields because the amenity is not observed.
   */
  protected ItemAmenitiesHotelDetailGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind along with storing the
   * value.
   */
  public abstract void setAmenity(@Nullable ModelEATHotelAmenity amenity);

  @Nullable
  public ModelEATHotelAmenity getAmenity() {
    // The last value passed to setAmenity, or null before any call.
    return mAmenity;
  }

  @NonNull
  public static ItemAmenitiesHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAmenitiesHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the XML root's layout params are not applied.
    return ViewDataBinding.<ItemAmenitiesHotelDetailGtaBinding>inflateInternal(inflater, R.layout.item_amenities_hotel_detail_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once.
    return ViewDataBinding.<ItemAmenitiesHotelDetailGtaBinding>inflateInternal(inflater, R.layout.item_amenities_hotel_detail_gta, root, attachToRoot, component);
  }

  public static ItemAmenitiesHotelDetailGtaBinding bind(@NonNull View view) {
    // Same as the deprecated overload, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesHotelDetailGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_amenities_hotel_detail_gta layout, or the cast fails.
    return (ItemAmenitiesHotelDetailGtaBinding)bind(component, view, R.layout.item_amenities_hotel_detail_gta);
  }
}
