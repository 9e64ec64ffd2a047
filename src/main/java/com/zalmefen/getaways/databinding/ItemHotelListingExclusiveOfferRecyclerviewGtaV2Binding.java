/*
 * Typed handle to a layout holding a linear container, a section-title text view and a recycler
 * list. It provides static factories that inflate that layout or bind a view that already exists.
 * No bindable variables are declared, so callers set the title and fill the list directly through
 * the public view fields after inflation.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;

public abstract class ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding extends ViewDataBinding {
  /**
   * Root container; all three view fields are non-null and fixed at construction.
   */
  @NonNull
  public final LinearLayout lyExclusiveOffer;

  @NonNull
  public final RecyclerView rvExclusiveOffer;

  @NonNull
  public final TextView tvSectionTitle;

  protected ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout lyExclusiveOffer,
      RecyclerView rvExclusiveOffer, TextView tvSectionTitle) {
    // The local field count is the number of observables the runtime tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyExclusiveOffer = lyExclusiveOffer;
    this.rvExclusiveOffer = rvExclusiveOffer;
    this.tvSectionTitle = tvSectionTitle;
  }

  @NonNull
  public static ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which the deprecated overload below forwards to the
    // inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding bind(@NonNull View view) {
    // Attaches to an already-inflated view instead of inflating; the view must come from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout resource id; when attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding>inflateInternal(inflater, R.layout.item_hotel_listing_exclusive_offer_recyclerview_gta_v_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the layout is inflated detached, and its root layout params are not resolved.
    return ViewDataBinding.<ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding>inflateInternal(inflater, R.layout.item_hotel_listing_exclusive_offer_recyclerview_gta_v_2, null, false, component);
  }

  @Deprecated
  public static ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the runtime result; the precondition is that view is this layout's root.
    return (ItemHotelListingExclusiveOfferRecyclerviewGtaV2Binding)bind(component, view, R.layout.item_hotel_listing_exclusive_offer_recyclerview_gta_v_2);
  }
}
