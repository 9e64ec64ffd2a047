/*
 * Declares the binding for the exclusive-offer listing card in the
 * item_hotel_listing_exclusive_offer_gta_v_2 layout. It keeps the booking image, rating bar, offer
 * banner text and title views, plus one bindable SectionListItem. The subclass implements the
 * abstract setSection and refreshes all four views from the item, while getSection returns the
 * stored value. Static factories inflate this layout or bind an existing view, and the shorter
 * ones use the default component.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.SectionListItem;

public abstract class ItemHotelListingExclusiveOfferGtaV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBooking;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvOfferOff;

  @NonNull
  public final TextView tvTitle;

  /**
   * Section item whose title, image, rating, banner text, banner flag and hww flag fill the card;
   * null leaves the texts empty and the banner hidden.
   */
  @Bindable
  protected SectionListItem mSection;

  /**
   * The subclass passes the views cast from its bindings array, in this parameter order.
   */
  protected ItemHotelListingExclusiveOfferGtaV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBooking, RatingBar ratingBar, TextView tvOfferOff,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBooking = ivBooking;
    this.ratingBar = ratingBar;
    this.tvOfferOff = tvOfferOff;
    this.tvTitle = tvTitle;
  }

  public abstract void setSection(@Nullable SectionListItem section);

  @Nullable
  public SectionListItem getSection() {
    return mSection;
  }

  @NonNull
  public static ItemHotelListingExclusiveOfferGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelListingExclusiveOfferGtaV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotelListingExclusiveOfferGtaV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned view
    // itself.
    return ViewDataBinding.<ItemHotelListingExclusiveOfferGtaV2Binding>inflateInternal(inflater, R.layout.item_hotel_listing_exclusive_offer_gta_v_2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemHotelListingExclusiveOfferGtaV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotelListingExclusiveOfferGtaV2Binding>inflateInternal(inflater, R.layout.item_hotel_listing_exclusive_offer_gta_v_2, root, attachToRoot, component);
  }

  public static ItemHotelListingExclusiveOfferGtaV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelListingExclusiveOfferGtaV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout id, so the view must come from
    // that layout.
    return (ItemHotelListingExclusiveOfferGtaV2Binding)bind(component, view, R.layout.item_hotel_listing_exclusive_offer_gta_v_2);
  }
}
