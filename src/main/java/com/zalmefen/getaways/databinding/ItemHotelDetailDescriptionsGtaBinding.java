/*
 * Declares the four view fields and the inflate and bind entry points for a hotel-detail
 * description item whose text comes from a section item model. Every inflate overload ends in
 * inflateInternal with this item's layout, while bind wraps a view that is already inflated. The
 * Impl subclass receives the located views through the constructor and implements setDetailItem.
 */
package com.zalmefen.getaways.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem;

@SuppressLint("RestrictedApi")
public abstract class ItemHotelDetailDescriptionsGtaBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvReadmore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setDetailItem in the subclass. getDetailItem returns it as stored, which
   * is null until an item has been set.
   */
  @Bindable
  protected ModelHotelDetailSectionItem mDetailItem;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The four views
   * arrive here already located in the inflated layout.
   */
  protected ItemHotelDetailDescriptionsGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCount, TextView tvDetail, TextView tvReadmore,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCount = llCount;
    this.tvDetail = tvDetail;
    this.tvReadmore = tvReadmore;
    this.tvTitle = tvTitle;
  }

  public abstract void setDetailItem(@Nullable ModelHotelDetailSectionItem detailItem);

  @Nullable
  public ModelHotelDetailSectionItem getDetailItem() {
    return mDetailItem;
  }

  @NonNull
  public static ItemHotelDetailDescriptionsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelDetailDescriptionsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailDescriptionsGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_descriptions_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotelDetailDescriptionsGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelDetailDescriptionsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailDescriptionsGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_descriptions_gta, null, false, component);
  }

  public static ItemHotelDetailDescriptionsGtaBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component. The cast assumes the
    // view came from item_hotel_detail_descriptions_gta.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelDetailDescriptionsGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHotelDetailDescriptionsGtaBinding)bind(component, view, R.layout.item_hotel_detail_descriptions_gta);
  }
}
