/*
 * Declares the binding contract for the hotel listing header layout. It holds one final reference
 * per child view, which the implementing class passes in after mapping the inflated tree, and two
 * bindable strings, location and title, which that class writes through its setters. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with the item_hotel_listing_header_gta
 * layout, and the bind overloads wrap a view that is already inflated. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent(). The getters only return the stored field,
 * so they see a new value as soon as a setter stores it, before any rebind runs.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

public abstract class ItemHotelListingHeaderGtaBinding extends ViewDataBinding {
  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final Guideline guidelineHorizontalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Written only by the implementing setter, which also marks it dirty. Assigning the field
   * directly sets no dirty bit, so the subtitle text would not change.
   */
  @Bindable
  protected String mLocation;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Every view field is
   * final and set only here, so the arguments must be the views found in the inflated tree.
   */
  protected ItemHotelListingHeaderGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerToolbar, Guideline guidelineHorizontalEnd, Guideline guidelineVerticalStart,
      ImageButton ivBack, ImageView ivHeader, Toolbar toolbar, TextView tvEdit,
      TextView tvHeaderSubtitle, TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerToolbar = dividerToolbar;
    this.guidelineHorizontalEnd = guidelineHorizontalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Left abstract so the implementing class can both store the value and schedule the header text
   * update.
   */
  public abstract void setLocation(@Nullable String location);

  @Nullable
  public String getLocation() {
    return mLocation;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the returned root view is not added to it.
   */
  @NonNull
  public static ItemHotelListingHeaderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelListingHeaderGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotelListingHeaderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelListingHeaderGtaBinding>inflateInternal(inflater, R.layout.item_hotel_listing_header_gta, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHotelListingHeaderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<ItemHotelListingHeaderGtaBinding>inflateInternal(inflater, R.layout.item_hotel_listing_header_gta, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, without inflating a new one.
   */
  public static ItemHotelListingHeaderGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelListingHeaderGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view is of this type.
    return (ItemHotelListingHeaderGtaBinding)bind(component, view, R.layout.item_hotel_listing_header_gta);
  }
}
