/*
 * Typed handle on one offer row of a booking inquiry. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this row's layout, and bind wraps an already inflated root.
 * Both return the concrete subclass. The radio image, offer picture and title references are fixed
 * in the constructor. The offer is held in mOffer and set through the abstract setter, so the
 * subclass can flag it and rebind.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelEntHotelDetailInquireOffer;

/**
 * Binding for R.layout.item_booking_enquiry_offer_gta, an offer that a booking inquiry may ask
 * about: its radio image (set by the adapter), its picture and its title.
 */
public abstract class ItemBookingEnquiryOfferGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final ImageView ivOfferImage;

  @NonNull
  public final TextView tvOfferTitle;

  /**
   * Shared by getOffer and the subclass's bind pass. Only setOffer raises the dirty bit that
   * refreshes the picture and title.
   */
  @Bindable
  protected ModelEntHotelDetailInquireOffer mOffer;

  /**
   * Takes views that the subclass has already cast from its slot array. The local field count is 0
   * there.
   */
  protected ItemBookingEnquiryOfferGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOffer,
      ImageView ivOfferImage,
      TextView tvOfferTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOffer = ivOffer;
    this.ivOfferImage = ivOfferImage;
    this.tvOfferTitle = tvOfferTitle;
  }

  public abstract void setOffer(@Nullable ModelEntHotelDetailInquireOffer offer);

  @Nullable
  public ModelEntHotelDetailInquireOffer getOffer() {
    return mOffer;
  }

  @NonNull
  public static ItemBookingEnquiryOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params, and attachToRoot decides whether
    // the row joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookingEnquiryOfferGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingEnquiryOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so XML root layout params are ignored and the row is not
    // attached.
    return ViewDataBinding.<ItemBookingEnquiryOfferGtaBinding>inflateInternal(inflater, R.layout.item_booking_enquiry_offer_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookingEnquiryOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes the component explicitly and otherwise matches the three-argument
    // inflate.
    return ViewDataBinding.<ItemBookingEnquiryOfferGtaBinding>inflateInternal(inflater, R.layout.item_booking_enquiry_offer_gta, root, attachToRoot, component);
  }

  public static ItemBookingEnquiryOfferGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingEnquiryOfferGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id. The cast holds only for this layout's root view.
    return (ItemBookingEnquiryOfferGtaBinding)bind(component, view, R.layout.item_booking_enquiry_offer_gta);
  }
}
