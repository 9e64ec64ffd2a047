/*
 * Holds the views and the single bindable section item for a layout with a guideline, an image
 * view and a title text view. It also offers static factories that either inflate that layout or
 * attach to a view that was already inflated from it. The concrete subclass implements setSection
 * and writes values into the views; this type only exposes the typed view references and the
 * current item. Callers inflate or bind first and then set the section; the data-binding runtime
 * then pushes the item's values into the views.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.SectionListItem;

public abstract class ItemHotelListingExclusiveOfferMoreItemGtaV2Binding extends ViewDataBinding {
  /**
   * Non-null view references resolved once at construction; the fields are final and never change
   * afterwards.
   */
  @NonNull
  public final Guideline guidelineVerticalBottom;

  @NonNull
  public final ImageView ivBooking;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last item passed to setSection; null until one is set.
   */
  @Bindable
  protected SectionListItem mSection;

  protected ItemHotelListingExclusiveOfferMoreItemGtaV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineVerticalBottom, ImageView ivBooking, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.ivBooking = ivBooking;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the item and schedule a rebind; in the shown implementation a null item
   * makes the image and title adapters receive null.
   */
  public abstract void setSection(@Nullable SectionListItem section);

  @Nullable
  public SectionListItem getSection() {
    return mSection;
  }

  @NonNull
  public static ItemHotelListingExclusiveOfferMoreItemGtaV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelListingExclusiveOfferMoreItemGtaV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHotelListingExclusiveOfferMoreItemGtaV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelListingExclusiveOfferMoreItemGtaV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding the runtime builds for it;
    // the component argument is forwarded unchanged.
    return ViewDataBinding.<ItemHotelListingExclusiveOfferMoreItemGtaV2Binding>inflateInternal(inflater, R.layout.item_hotel_listing_exclusive_offer_more_item_gta_v_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHotelListingExclusiveOfferMoreItemGtaV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelListingExclusiveOfferMoreItemGtaV2Binding>inflateInternal(inflater, R.layout.item_hotel_listing_exclusive_offer_more_item_gta_v_2, null, false, component);
  }

  @Deprecated
  public static ItemHotelListingExclusiveOfferMoreItemGtaV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Precondition: view must be the root of this layout, otherwise the cast to this binding type
    // fails.
    return (ItemHotelListingExclusiveOfferMoreItemGtaV2Binding)bind(component, view, R.layout.item_hotel_listing_exclusive_offer_more_item_gta_v_2);
  }
}
