/*
 * Exposes the views of one exclusive-offer card and holds the offer it shows. Callers inflate it
 * or bind it to an existing root, then hand an OffersToDisplayItem to setOffersToDisplayItem. The
 * concrete subclass marks the binding dirty and, on its next pass, copies the offer's text and
 * colours into the views. rvOffersAttributes is only exposed here; nothing in this binding fills
 * it.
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
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;
import com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView;

/**
 * Binding for R.layout.item_ent_hotel_detail_exclusive_offer_gta, an exclusive offer of an ENT
 * hotel: its name, its discount and its attributes, on the offer's own colours.
 */
public abstract class ItemEntHotelDetailExclusiveOfferGtaBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollAwareRecyclerView rvOffersAttributes;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final TextView tvPercentOff;

  /**
   * Read by getOffersToDisplayItem and by each rebind; only the subclass's setter writes it. Null
   * is allowed and leaves both texts empty.
   */
  @Bindable
  protected OffersToDisplayItem mOffersToDisplayItem;

  protected ItemEntHotelDetailExclusiveOfferGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollAwareRecyclerView rvOffersAttributes,
      TextView tvOfferName,
      TextView tvPercentOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOffersAttributes = rvOffersAttributes;
    this.tvOfferName = tvOfferName;
    this.tvPercentOff = tvPercentOff;
  }

  /**
   * Implemented by the subclass, which also flags the change and schedules a rebind; assigning the
   * field directly would not update the views.
   */
  public abstract void setOffersToDisplayItem(@Nullable OffersToDisplayItem offersToDisplayItem);

  @Nullable
  public OffersToDisplayItem getOffersToDisplayItem() {
    return mOffersToDisplayItem;
  }

  @NonNull
  public static ItemEntHotelDetailExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEntHotelDetailExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the card's root layout attributes stay unapplied until
    // whatever holds it adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntHotelDetailExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEntHotelDetailExclusiveOfferGtaBinding>inflateInternal(inflater, R.layout.item_ent_hotel_detail_exclusive_offer_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemEntHotelDetailExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEntHotelDetailExclusiveOfferGtaBinding>inflateInternal(inflater, R.layout.item_ent_hotel_detail_exclusive_offer_gta, root, attachToRoot, component);
  }

  public static ItemEntHotelDetailExclusiveOfferGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEntHotelDetailExclusiveOfferGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root. The library resolves the binding and the cast narrows
    // its type.
    return (ItemEntHotelDetailExclusiveOfferGtaBinding)bind(component, view, R.layout.item_ent_hotel_detail_exclusive_offer_gta);
  }
}
