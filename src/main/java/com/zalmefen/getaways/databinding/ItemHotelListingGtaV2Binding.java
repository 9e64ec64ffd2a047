/*
 * Typed handle to a listing-entry layout: an image inside a card, a title, a location line, a
 * rating bar, three price text views, an offer banner, and layout helpers such as two barriers and
 * a divider. It exposes one bindable section item; the subclass's setSection stores it and
 * schedules the pass that fills the views. The static factories inflate the layout or bind an
 * existing view, using either the default binding component or one the caller passes.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.SectionListItem;

public abstract class ItemHotelListingGtaV2Binding extends ViewDataBinding {
  /**
   * The barriers, card and divider are layout-only: they are held as fields, but the
   * implementation never writes to them during binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierCenter;

  @NonNull
  public final CardView cvIvDisplay;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivDisplay;

  @NonNull
  public final ConstraintLayout lyHotel;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Shows the item's actual price, not its discounted price, and is hidden when the item's hww
   * flag is set.
   */
  @NonNull
  public final AppCompatTextView tvDiscountedPrice;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOfferOff;

  @NonNull
  public final TextView tvPerNightPrice;

  /**
   * Shows the discounted price, or the stay-duration text when hww is set.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last item given to setSection; null until one is set, or after null is passed.
   */
  @Bindable
  protected SectionListItem mSection;

  protected ItemHotelListingGtaV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Barrier barrierCenter, CardView cvIvDisplay, View divider,
      AppCompatImageView ivDisplay, ConstraintLayout lyHotel, RatingBar ratingBar,
      AppCompatTextView tvDiscountedPrice, TextView tvLocation, TextView tvOfferOff,
      TextView tvPerNightPrice, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrierCenter = barrierCenter;
    this.cvIvDisplay = cvIvDisplay;
    this.divider = divider;
    this.ivDisplay = ivDisplay;
    this.lyHotel = lyHotel;
    this.ratingBar = ratingBar;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvLocation = tvLocation;
    this.tvOfferOff = tvOfferOff;
    this.tvPerNightPrice = tvPerNightPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Stores the item and schedules a rebind; with null, every text becomes null and the rating 0 in
   * the shown implementation.
   */
  public abstract void setSection(@Nullable SectionListItem section);

  @Nullable
  public SectionListItem getSection() {
    return mSection;
  }

  @NonNull
  public static ItemHotelListingGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelListingGtaV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHotelListingGtaV2Binding bind(@NonNull View view) {
    // Precondition: view is the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelListingGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemHotelListingGtaV2Binding>inflateInternal(inflater, R.layout.item_hotel_listing_gta_v_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHotelListingGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotelListingGtaV2Binding>inflateInternal(inflater, R.layout.item_hotel_listing_gta_v_2, null, false, component);
  }

  @Deprecated
  public static ItemHotelListingGtaV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view was not inflated from this layout.
    return (ItemHotelListingGtaV2Binding)bind(component, view, R.layout.item_hotel_listing_gta_v_2);
  }
}
