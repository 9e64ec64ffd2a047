/*
 * Holds the views of one exclusive-offer room card and the RoomsItem it shows, along with static
 * factories that inflate that layout or attach to a view already built from it. A caller inflates
 * or binds, then passes a RoomsItem to setRoomsItem. The concrete subclass records that change and
 * later copies the item's values into the views. The public view fields are assigned once in the
 * constructor, so adapters can reach child views such as the two RecyclerViews directly. The
 * deprecated overloads take an explicit binding component; the plain ones supply DataBindingUtil's
 * default component.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.RoomsItem;

/**
 * Abstract because setRoomsItem and the binding pass live in
 * ItemHotelDetailExclusiveOfferGtaBindingImpl, which the layout id resolves to.
 */
public abstract class ItemHotelDetailExclusiveOfferGtaBinding extends ViewDataBinding {
  @NonNull
  public final View divderEnd;

  @NonNull
  public final ImageView ivBestOffer;

  @NonNull
  public final ConstraintLayout lyBestOffer;

  @NonNull
  public final RecyclerView rvRoomOptionAttribute;

  @NonNull
  public final RecyclerView rvRoomSection;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final AppCompatTextView tvDiscountedPrice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOfferOff;

  /**
   * Only the subclass setter writes this field, and it also flags the change for rebinding; a null
   * value leaves every bound text null and hides the offer and price views.
   */
  @Bindable
  protected RoomsItem mRoomsItem;

  protected ItemHotelDetailExclusiveOfferGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divderEnd, ImageView ivBestOffer, ConstraintLayout lyBestOffer,
      RecyclerView rvRoomOptionAttribute, RecyclerView rvRoomSection, TextView tvActualPrice,
      TextView tvBookNow, AppCompatTextView tvDiscountedPrice, TextView tvDuration,
      TextView tvOfferOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divderEnd = divderEnd;
    this.ivBestOffer = ivBestOffer;
    this.lyBestOffer = lyBestOffer;
    this.rvRoomOptionAttribute = rvRoomOptionAttribute;
    this.rvRoomSection = rvRoomSection;
    this.tvActualPrice = tvActualPrice;
    this.tvBookNow = tvBookNow;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvDuration = tvDuration;
    this.tvOfferOff = tvOfferOff;
  }

  /**
   * The implementation stores the item and schedules a rebind, so the views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setRoomsItem(@Nullable RoomsItem roomsItem);

  @Nullable
  public RoomsItem getRoomsItem() {
    // Returns the last value passed to setRoomsItem, or null if none has been set yet.
    return mRoomsItem;
  }

  @NonNull
  public static ItemHotelDetailExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated card is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotelDetailExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the card's root element are not
    // applied until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from item_hotel_detail_exclusive_offer_gta for the lookup to
   * return this binding type.
   */
  public static ItemHotelDetailExclusiveOfferGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelDetailExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal maps the layout id to its concrete binding class, which is why the result
    // can be typed as this class.
    return ViewDataBinding.<ItemHotelDetailExclusiveOfferGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_exclusive_offer_gta, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHotelDetailExclusiveOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotelDetailExclusiveOfferGtaBinding>inflateInternal(inflater, R.layout.item_hotel_detail_exclusive_offer_gta, null, false, component);
  }

  @Deprecated
  public static ItemHotelDetailExclusiveOfferGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (ItemHotelDetailExclusiveOfferGtaBinding)bind(component, view, R.layout.item_hotel_detail_exclusive_offer_gta);
  }
}
