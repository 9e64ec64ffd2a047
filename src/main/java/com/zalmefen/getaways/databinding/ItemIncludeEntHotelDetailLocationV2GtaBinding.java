/*
 * Declares the binding contract for the hotel location block. It holds a card with a lite map, a
 * location icon, a title, a divider and four guidelines, plus one bindable hotel item. Every field
 * is final and set once in the constructor from views that the implementing class has mapped from
 * the inflated tree. setHotel is left abstract, so that class decides how the item reaches the
 * views. The inflate overloads go through ViewDataBinding.inflateInternal with the
 * item_include_ent_hotel_detail_location_v2_gta layout, and bind wraps an existing view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

public abstract class ItemIncludeEntHotelDetailLocationV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLiteMap;

  @NonNull
  public final View dividerInfo;

  @NonNull
  public final Guideline guidelineHorizontalEnd;

  @NonNull
  public final Guideline guidelineHorizontalStart;

  @NonNull
  public final Guideline guidelineVerticalBottom;

  @NonNull
  public final Guideline guidelineVerticalTop;

  @NonNull
  public final ImageView ivLocationInfo;

  /**
   * Only a reference; this class forwards no lifecycle calls to it. A MapView needs onCreate and
   * the later lifecycle methods forwarded before it shows a map.
   */
  @NonNull
  public final MapView liteMap;

  @NonNull
  public final TextView tvTitle;

  /**
   * Should be written only through the implementing setter, which is what flags the change.
   * getHotel returns the last stored value, which may be null.
   */
  @Bindable
  protected ModelENTHotelDetailSectionsItem mHotel;

  /**
   * The argument order must match the field list. Each view is stored once and cannot be replaced
   * afterwards.
   */
  protected ItemIncludeEntHotelDetailLocationV2GtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvLiteMap, View dividerInfo, Guideline guidelineHorizontalEnd,
      Guideline guidelineHorizontalStart, Guideline guidelineVerticalBottom,
      Guideline guidelineVerticalTop, ImageView ivLocationInfo, MapView liteMap, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLiteMap = cvLiteMap;
    this.dividerInfo = dividerInfo;
    this.guidelineHorizontalEnd = guidelineHorizontalEnd;
    this.guidelineHorizontalStart = guidelineHorizontalStart;
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.guidelineVerticalTop = guidelineVerticalTop;
    this.ivLocationInfo = ivLocationInfo;
    this.liteMap = liteMap;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class stores the item here and decides which views it updates.
   */
  public abstract void setHotel(@Nullable ModelENTHotelDetailSectionsItem hotel);

  @Nullable
  public ModelENTHotelDetailSectionsItem getHotel() {
    return mHotel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view stays
   * detached.
   */
  @NonNull
  public static ItemIncludeEntHotelDetailLocationV2GtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncludeEntHotelDetailLocationV2GtaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncludeEntHotelDetailLocationV2GtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncludeEntHotelDetailLocationV2GtaBinding>inflateInternal(inflater, R.layout.item_include_ent_hotel_detail_location_v2_gta, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIncludeEntHotelDetailLocationV2GtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give the view no parent layout parameters and leave it unattached.
    return ViewDataBinding.<ItemIncludeEntHotelDetailLocationV2GtaBinding>inflateInternal(inflater, R.layout.item_include_ent_hotel_detail_location_v2_gta, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of creating a new one.
   */
  public static ItemIncludeEntHotelDetailLocationV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncludeEntHotelDetailLocationV2GtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view is of this type.
    return (ItemIncludeEntHotelDetailLocationV2GtaBinding)bind(component, view, R.layout.item_include_ent_hotel_detail_location_v2_gta);
  }
}
