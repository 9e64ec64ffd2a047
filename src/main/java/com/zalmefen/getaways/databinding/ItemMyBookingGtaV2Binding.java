/*
 * Declares the views of one booking row and its ModelSection variable, with the static methods
 * that create the binding. The subclass supplies setModel and the work of writing the model into
 * the views; getModel returns mModel as last set. inflate builds a new view tree from the layout,
 * while bind wraps one that already exists.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.userbookings.ModelSection;

/**
 * Binding for R.layout.item_my_booking_gta_v_2, one booking of my bookings: the hotel's picture,
 * title and subtitle, the check-in and check-out labels and dates, and book again. Taps on
 * lyBooking and book again are wired by MyBookingAdaptor.
 */
public abstract class ItemMyBookingGtaV2Binding extends ViewDataBinding {
  /**
   * The views are fields fixed at construction. The labels and texts are AppCompat views, while
   * tvBookAgain is a plain TextView.
   */
  @NonNull
  public final AppCompatImageView ivHotel;

  @NonNull
  public final ConstraintLayout lyBooking;

  @NonNull
  public final TextView tvBookAgain;

  @NonNull
  public final AppCompatTextView tvCheckInLabel;

  @NonNull
  public final AppCompatTextView tvCheckInText;

  @NonNull
  public final AppCompatTextView tvCheckOutLabel;

  @NonNull
  public final AppCompatTextView tvCheckOutText;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setModel is called; getModel then returns the same reference.
   */
  @Bindable
  protected ModelSection mModel;

  /**
   * The parameters follow the alphabetical order of the view ids. A subclass must pass its views
   * in this order; since six of them share a type, two swapped views would land in each other's
   * fields without any error.
   */
  protected ItemMyBookingGtaV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHotel,
      ConstraintLayout lyBooking,
      TextView tvBookAgain,
      AppCompatTextView tvCheckInLabel,
      AppCompatTextView tvCheckInText,
      AppCompatTextView tvCheckOutLabel,
      AppCompatTextView tvCheckOutText,
      AppCompatTextView tvSubTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotel = ivHotel;
    this.lyBooking = lyBooking;
    this.tvBookAgain = tvBookAgain;
    this.tvCheckInLabel = tvCheckInLabel;
    this.tvCheckInText = tvCheckInText;
    this.tvCheckOutLabel = tvCheckOutLabel;
    this.tvCheckOutText = tvCheckOutText;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ModelSection model);

  @Nullable
  public ModelSection getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMyBookingGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyBookingGtaV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root where it belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBookingGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied against any parent when it
    // is inflated.
    return ViewDataBinding.<ItemMyBookingGtaV2Binding>inflateInternal(inflater, R.layout.item_my_booking_gta_v_2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyBookingGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with item_my_booking_gta_v_2's id.
    return ViewDataBinding.<ItemMyBookingGtaV2Binding>inflateInternal(inflater, R.layout.item_my_booking_gta_v_2, root, attachToRoot, component);
  }

  public static ItemMyBookingGtaV2Binding bind(@NonNull View view) {
    // Wraps views already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a item_my_booking_gta_v_2 layout, or the cast fails.
   */
  @Deprecated
  public static ItemMyBookingGtaV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyBookingGtaV2Binding)bind(component, view, R.layout.item_my_booking_gta_v_2);
  }
}
