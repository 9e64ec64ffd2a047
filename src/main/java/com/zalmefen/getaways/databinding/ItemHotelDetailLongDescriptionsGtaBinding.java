/*
 * Holds the views of one long-description row (a LinearLayout containing title, subtitle and
 * detail TextViews) and the DetailsItem bound to it. Static inflate and bind methods create or
 * attach the layout. The abstract setDetailItem, implemented in
 * ItemHotelDetailLongDescriptionsGtaBindingImpl, stores the item and schedules the pass that
 * writes its three section strings into the TextViews. Deprecated overloads accept an explicit
 * binding component.
 */
package com.zalmefen.getaways.databinding;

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
import com.zalmefen.getaways.models.hoteldetails.DetailsItem;

public abstract class ItemHotelDetailLongDescriptionsGtaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setDetailItem; when it is null, all three TextViews receive null text.
   */
  @Bindable
  protected DetailsItem mDetailItem;

  protected ItemHotelDetailLongDescriptionsGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCount, TextView tvDetail, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCount = llCount;
    this.tvDetail = tvDetail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation flags the change and requests a rebind, so the text updates on the next
   * binding pass.
   */
  public abstract void setDetailItem(@Nullable DetailsItem detailItem);

  @Nullable
  public DetailsItem getDetailItem() {
    // Null until setDetailItem has been called.
    return mDetailItem;
  }

  @NonNull
  public static ItemHotelDetailLongDescriptionsGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelDetailLongDescriptionsGtaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from item_hotel_detail_long_descriptions_gta for the default component
   * lookup to yield this type.
   */
  public static ItemHotelDetailLongDescriptionsGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelDetailLongDescriptionsGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here decides which concrete binding inflateInternal creates.
    return ViewDataBinding.<ItemHotelDetailLongDescriptionsGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_long_descriptions_gta, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHotelDetailLongDescriptionsGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailLongDescriptionsGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_long_descriptions_gta, null, false, component);
  }

  @Deprecated
  public static ItemHotelDetailLongDescriptionsGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHotelDetailLongDescriptionsGtaBinding)bind(component, view, R.layout.item_hotel_detail_long_descriptions_gta);
  }
}
