/*
 * Declares the binding contract for the hotel info block. It holds final references to a divider,
 * a rating bar and three text views, plus one bindable hotel item that the implementing class
 * fills through its setter. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * the item_include_ent_hotel_detail_info_v2_gta layout, and the bind overloads attach a binding to
 * a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

public abstract class ItemIncludeEntHotelDetailInfoV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInfo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the implementing setter should write this, because that setter also flags the change.
   * getHotel returns whatever was last stored, which may be null.
   */
  @Bindable
  protected ModelENTHotelDetailSectionsItem mHotel;

  /**
   * Each view is stored once in a final field, so the subclass must pass the views it mapped from
   * the inflated tree.
   */
  protected ItemIncludeEntHotelDetailInfoV2GtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerInfo, RatingBar ratingBar, TextView tvLocation,
      TextView tvTelephone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInfo = dividerInfo;
    this.ratingBar = ratingBar;
    this.tvLocation = tvLocation;
    this.tvTelephone = tvTelephone;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementing class can store the item and schedule the view updates together.
   */
  public abstract void setHotel(@Nullable ModelENTHotelDetailSectionsItem hotel);

  @Nullable
  public ModelENTHotelDetailSectionsItem getHotel() {
    return mHotel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the inflated view is not added
   * to it.
   */
  @NonNull
  public static ItemIncludeEntHotelDetailInfoV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncludeEntHotelDetailInfoV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncludeEntHotelDetailInfoV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIncludeEntHotelDetailInfoV2GtaBinding>inflateInternal(inflater, R.layout.item_include_ent_hotel_detail_info_v2_gta, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIncludeEntHotelDetailInfoV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout parameters.
    return ViewDataBinding.<ItemIncludeEntHotelDetailInfoV2GtaBinding>inflateInternal(inflater, R.layout.item_include_ent_hotel_detail_info_v2_gta, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ItemIncludeEntHotelDetailInfoV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncludeEntHotelDetailInfoV2GtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemIncludeEntHotelDetailInfoV2GtaBinding)bind(component, view, R.layout.item_include_ent_hotel_detail_info_v2_gta);
  }
}
