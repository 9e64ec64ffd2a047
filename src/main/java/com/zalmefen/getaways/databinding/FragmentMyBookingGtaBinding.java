/*
 * Holds the two views of fragment_my_booking_gta as final fields and offers static factories that
 * inflate the layout or wrap an inflated one. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and both bind overloads end in
 * ViewDataBinding.bind. Both return the data binding library's subclass, whose constructor fills
 * the fields.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.fragment_my_booking_gta, one tab of my bookings: its list, and the box
 * that holds the empty-section row when the tab has no bookings. It has no variables.
 */
public abstract class FragmentMyBookingGtaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoRecord;

  @NonNull
  public final RecyclerView rvMyBooking;

  /**
   * Stores the views passed by the subclass; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentMyBookingGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNoRecord,
      RecyclerView rvMyBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoRecord = flNoRecord;
    this.rvMyBooking = rvMyBooking;
  }

  @NonNull
  public static FragmentMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view with no parent yet; this reaches the component overload, which uses a null root
    // and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater does not apply the layout params from the XML root, so a
    // caller that needs them should pass its parent through the other overload.
    return ViewDataBinding.<FragmentMyBookingGtaBinding>inflateInternal(inflater, R.layout.fragment_my_booking_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout params.
    return ViewDataBinding.<FragmentMyBookingGtaBinding>inflateInternal(inflater, R.layout.fragment_my_booking_gta, root, attachToRoot, component);
  }

  public static FragmentMyBookingGtaBinding bind(@NonNull View view) {
    // Same lookup as the deprecated overload, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_my_booking_gta layout, or the cast fails.
   */
  @Deprecated
  public static FragmentMyBookingGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBookingGtaBinding)bind(component, view, R.layout.fragment_my_booking_gta);
  }
}
