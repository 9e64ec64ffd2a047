/*
 * Declares the views and the hotel variable of the hotel-location item, with the static methods
 * that create the binding. inflate builds a new view tree from the layout, and bind wraps a view
 * tree that already exists. setHotel is left to the subclass, which also does the rebinding.
 * getHotel only returns mHotel as it was last set.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.maps.MapView;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem;

/**
 * Binding for R.layout.item_include_hotel_detail_location_v2_gta, the hotel's location: its address
 * over a small map.
 */
public abstract class ItemIncludeHotelDetailLocationV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLiteMap;

  @NonNull
  public final View dividerInfo;

  @NonNull
  public final MapView liteMap;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setHotel and null until then; getHotel returns it as is.
   */
  @Bindable
  protected ModelHotelDetailSectionItem mHotel;

  /**
   * Each view comes in already found by the subclass. The fields are final, so these references
   * never change for the life of the binding.
   */
  protected ItemIncludeHotelDetailLocationV2GtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLiteMap,
      View dividerInfo,
      MapView liteMap,
      TextView tvLocation,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLiteMap = cvLiteMap;
    this.dividerInfo = dividerInfo;
    this.liteMap = liteMap;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  public abstract void setHotel(@Nullable ModelHotelDetailSectionItem hotel);

  @Nullable
  public ModelHotelDetailSectionItem getHotel() {
    return mHotel;
  }

  @NonNull
  public static ItemIncludeHotelDetailLocationV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the overload that takes a component argument does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncludeHotelDetailLocationV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated detached, so its layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncludeHotelDetailLocationV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncludeHotelDetailLocationV2GtaBinding>inflateInternal(inflater, R.layout.item_include_hotel_detail_location_v2_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemIncludeHotelDetailLocationV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIncludeHotelDetailLocationV2GtaBinding>inflateInternal(inflater, R.layout.item_include_hotel_detail_location_v2_gta, root, attachToRoot, component);
  }

  public static ItemIncludeHotelDetailLocationV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncludeHotelDetailLocationV2GtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed along here decides which binding class is built for the view.
    return (ItemIncludeHotelDetailLocationV2GtaBinding)bind(component, view, R.layout.item_include_hotel_detail_location_v2_gta);
  }
}
