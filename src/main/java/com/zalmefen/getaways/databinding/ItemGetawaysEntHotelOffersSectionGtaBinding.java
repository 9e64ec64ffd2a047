/*
 * Declares the views, the one bound section item and the inflate and bind factories for the hotel
 * offers section layout, and leaves the setter to a subclass. Each inflate overload ends in
 * inflateInternal and each bind overload ends in bind with
 * R.layout.item_getaways_ent_hotel_offers_section_gta. The layout id therefore appears only in
 * those calls.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

public abstract class ItemGetawaysEntHotelOffersSectionGtaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerOffers;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Holds the item last given to the subclass setter; the getter returns this field without
   * reading any view.
   */
  @Bindable
  protected ModelENTHotelDetailSectionsItem mModelENTHotelDetailSectionsItem;

  /**
   * Receives views already resolved by the subclass; _localFieldCount is the number of observed
   * fields the subclass tracks, and the Impl passes 0.
   */
  protected ItemGetawaysEntHotelOffersSectionGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerOffers, TextView tvProductTitle,
      TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerOffers = recyclerOffers;
    this.tvProductTitle = tvProductTitle;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * ItemGetawaysEntHotelOffersSectionGtaBindingImpl implements this by storing the item, setting
   * dirty bit 0x1 and requesting a rebind.
   */
  public abstract void setModelENTHotelDetailSectionsItem(
      @Nullable ModelENTHotelDetailSectionsItem modelENTHotelDetailSectionsItem);

  @Nullable
  public ModelENTHotelDetailSectionsItem getModelENTHotelDetailSectionsItem() {
    return mModelENTHotelDetailSectionsItem;
  }

  @NonNull
  public static ItemGetawaysEntHotelOffersSectionGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGetawaysEntHotelOffersSectionGtaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGetawaysEntHotelOffersSectionGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ItemGetawaysEntHotelOffersSectionGtaBinding>inflateInternal(inflater, R.layout.item_getaways_ent_hotel_offers_section_gta, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemGetawaysEntHotelOffersSectionGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGetawaysEntHotelOffersSectionGtaBinding>inflateInternal(inflater, R.layout.item_getaways_ent_hotel_offers_section_gta, root, attachToRoot, component);
  }

  public static ItemGetawaysEntHotelOffersSectionGtaBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGetawaysEntHotelOffersSectionGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGetawaysEntHotelOffersSectionGtaBinding)bind(component, view, R.layout.item_getaways_ent_hotel_offers_section_gta);
  }
}
