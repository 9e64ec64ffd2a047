/*
 * Exposes the views of one hotel-offer row as typed fields. They cover the share checkbox, the
 * category, lock and buy-back icons, the offer name and smiles-to-buy texts, the smile and
 * buy-back containers, and a nested list of offer attributes. The row holds one bindable variable,
 * the OffersToDisplayItem it shows, and its setter is left to a concrete subclass that must store
 * into mOffersToDisplayItem for the getter to see it. Instances come from the inflate overloads or
 * from bind on an existing view, and each path reaches the base class with the
 * item_rv_ent_hotel_offer_gta resource id.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;
import com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView;

public abstract class ItemRvEntHotelOfferGtaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbShareOffer;

  @NonNull
  public final ImageView ivOfferCatogoryIcon;

  @NonNull
  public final ImageView ivOfferLocked;

  @NonNull
  public final ImageView ivOfferSmileIconBuyBack;

  @NonNull
  public final RelativeLayout layoutOfferItemView;

  @NonNull
  public final LinearLayout llSmileContainer;

  @NonNull
  public final RelativeLayout rlOfferBuyBack;

  @NonNull
  public final NestedScrollAwareRecyclerView rvOffersAttributes;

  @NonNull
  public final TextView tvBuyBack;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final TextView tvOfferSmilesToBuy;

  /**
   * Holds the offer last passed to setOffersToDisplayItem, stays null until one is set, and is
   * returned as is by getOffersToDisplayItem.
   */
  @Bindable
  protected OffersToDisplayItem mOffersToDisplayItem;

  /**
   * A subclass must pass the views in this exact order. Several share a type, so swapping
   * tvOfferName and tvBuyBack, or two of the ImageViews, would still compile but wire the wrong
   * view to each field.
   */
  protected ItemRvEntHotelOfferGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbShareOffer, ImageView ivOfferCatogoryIcon,
      ImageView ivOfferLocked, ImageView ivOfferSmileIconBuyBack, RelativeLayout layoutOfferItemView,
      LinearLayout llSmileContainer, RelativeLayout rlOfferBuyBack,
      NestedScrollAwareRecyclerView rvOffersAttributes, TextView tvBuyBack, TextView tvOfferName,
      TextView tvOfferSmilesToBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShareOffer = cbShareOffer;
    this.ivOfferCatogoryIcon = ivOfferCatogoryIcon;
    this.ivOfferLocked = ivOfferLocked;
    this.ivOfferSmileIconBuyBack = ivOfferSmileIconBuyBack;
    this.layoutOfferItemView = layoutOfferItemView;
    this.llSmileContainer = llSmileContainer;
    this.rlOfferBuyBack = rlOfferBuyBack;
    this.rvOffersAttributes = rvOffersAttributes;
    this.tvBuyBack = tvBuyBack;
    this.tvOfferName = tvOfferName;
    this.tvOfferSmilesToBuy = tvOfferSmilesToBuy;
  }

  /**
   * An implementation must assign mOffersToDisplayItem, because getOffersToDisplayItem reads only
   * that field.
   */
  public abstract void setOffersToDisplayItem(@Nullable OffersToDisplayItem offersToDisplayItem);

  @Nullable
  public OffersToDisplayItem getOffersToDisplayItem() {
    return mOffersToDisplayItem;
  }

  @NonNull
  public static ItemRvEntHotelOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and attaches the inflated row to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvEntHotelOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvEntHotelOfferGtaBinding>inflateInternal(inflater, R.layout.item_rv_ent_hotel_offer_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvEntHotelOfferGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvEntHotelOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvEntHotelOfferGtaBinding>inflateInternal(inflater, R.layout.item_rv_ent_hotel_offer_gta, null, false, component);
  }

  public static ItemRvEntHotelOfferGtaBinding bind(@NonNull View view) {
    // Binds a row view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemRvEntHotelOfferGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, and the cast narrows it to this layout's type.
    return (ItemRvEntHotelOfferGtaBinding)bind(component, view, R.layout.item_rv_ent_hotel_offer_gta);
  }
}
