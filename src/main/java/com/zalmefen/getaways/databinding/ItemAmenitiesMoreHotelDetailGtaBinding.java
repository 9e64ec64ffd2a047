/*
 * Gives callers a typed handle on one amenity row of the layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this row's layout id. The bind overloads wrap a view that
 * is already inflated. Both hand back the concrete subclass that really fills the views. The three
 * view references are fixed once in the constructor. The amenity lives in mAmenity, which is
 * written only through the abstract setter so that the subclass can also schedule a rebind.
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
 * Binding for R.layout.item_amenities_more_hotel_detail_gta, one amenity of the amenities screen:
 * its icon and name over a divider.
 */
public abstract class ItemAmenitiesMoreHotelDetailGtaBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInfo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getAmenity and by the subclass when it binds. Assigning it directly skips the dirty
   * flag that setAmenity raises, so the views would not refresh.
   */
  @Bindable
  protected ModelEATHotelAmenity mAmenity;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The only subclass
   * shown passes 0.
   */
  protected ItemAmenitiesMoreHotelDetailGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInfo,
      ImageView ivImage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInfo = dividerInfo;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  public abstract void setAmenity(@Nullable ModelEATHotelAmenity amenity);

  @Nullable
  public ModelEATHotelAmenity getAmenity() {
    return mAmenity;
  }

  @NonNull
  public static ItemAmenitiesMoreHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. As with LayoutInflater, root only supplies layout
    // params unless attachToRoot is true, in which case the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAmenitiesMoreHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesMoreHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML layout params of the row's root are not resolved against any
    // container, and the row is left unattached.
    return ViewDataBinding.<ItemAmenitiesMoreHotelDetailGtaBinding>inflateInternal(inflater, R.layout.item_amenities_more_hotel_detail_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesMoreHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAmenitiesMoreHotelDetailGtaBinding>inflateInternal(inflater, R.layout.item_amenities_more_hotel_detail_gta, root, attachToRoot, component);
  }

  public static ItemAmenitiesMoreHotelDetailGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesMoreHotelDetailGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast holds only when the view is
    // the root of this row's layout.
    return (ItemAmenitiesMoreHotelDetailGtaBinding)bind(component, view, R.layout.item_amenities_more_hotel_detail_gta);
  }
}
