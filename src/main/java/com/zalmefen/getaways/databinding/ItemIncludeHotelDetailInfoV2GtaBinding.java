/*
 * Gives typed handles to the hotel header views (a title, a RatingBar, the hotel type, the
 * location and a divider) and holds the ModelHotelDetailSectionItem they show. setHotel is
 * abstract, so storing the hotel and scheduling a pass that fills the views belong to the
 * subclass. getHotel returns the last value stored, which is null before any is set. Every inflate
 * and bind overload ends in ViewDataBinding with this layout id.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem;

/**
 * Binding for R.layout.item_include_hotel_detail_info_v2_gta, the hotel's header: its name, stars,
 * type and place.
 */
public abstract class ItemIncludeHotelDetailInfoV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInfo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvHotelType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setHotel; nothing in this class checks it.
   */
  @Bindable
  protected ModelHotelDetailSectionItem mHotel;

  /**
   * The views must be passed in this order. Each is stored once in a final field and never
   * replaced, so the handles stay valid for the binding's life.
   */
  protected ItemIncludeHotelDetailInfoV2GtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInfo,
      RatingBar ratingBar,
      TextView tvHotelType,
      TextView tvLocation,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInfo = dividerInfo;
    this.ratingBar = ratingBar;
    this.tvHotelType = tvHotelType;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted, so a header can be bound before its hotel is known.
   */
  public abstract void setHotel(@Nullable ModelHotelDetailSectionItem hotel);

  @Nullable
  public ModelHotelDetailSectionItem getHotel() {
    return mHotel;
  }

  /**
   * Default component, with root's layout params; attachToRoot decides whether the header is also
   * added to root.
   */
  @NonNull
  public static ItemIncludeHotelDetailInfoV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncludeHotelDetailInfoV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. It inflates with no parent and does not
   * attach.
   */
  @NonNull
  @Deprecated
  public static ItemIncludeHotelDetailInfoV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncludeHotelDetailInfoV2GtaBinding>inflateInternal(inflater, R.layout.item_include_hotel_detail_info_v2_gta, null, false, component);
  }

  /**
   * The other inflate overloads end here or in the one above, each passing this header's layout
   * id.
   */
  @NonNull
  @Deprecated
  public static ItemIncludeHotelDetailInfoV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIncludeHotelDetailInfoV2GtaBinding>inflateInternal(inflater, R.layout.item_include_hotel_detail_info_v2_gta, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, then casts the binding found for its layout id
   * to this type.
   */
  public static ItemIncludeHotelDetailInfoV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncludeHotelDetailInfoV2GtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIncludeHotelDetailInfoV2GtaBinding)bind(component, view, R.layout.item_include_hotel_detail_info_v2_gta);
  }
}
