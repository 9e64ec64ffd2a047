/*
 * Typed handle on the empty-bookings row. The inflate overloads resolve to this layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing root. Both return the concrete
 * subclass. The picture and text references, both AppCompat views, are fixed in the constructor.
 * The empty section model is kept in mModel and set through the abstract setter, so the subclass
 * can mark it and rebind.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.userbookings.ModelEmptySection;

/**
 * Binding for R.layout.item_booking_no_record_gta: the picture and text that a tab of my bookings
 * shows when it has no bookings, from the server's empty section.
 */
public abstract class ItemBookingNoRecordGtaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNoRecord;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  /**
   * Read by getModel and the subclass's bind pass. Set it through setModel so the picture and text
   * refresh.
   */
  @Bindable
  protected ModelEmptySection mModel;

  /**
   * Only two views are passed, because the layout has no id-only views. The subclass supplies a
   * local field count of 0.
   */
  protected ItemBookingNoRecordGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNoRecord,
      AppCompatTextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoRecord = ivNoRecord;
    this.tvNoRecord = tvNoRecord;
  }

  public abstract void setModel(@Nullable ModelEmptySection model);

  @Nullable
  public ModelEmptySection getModel() {
    return mModel;
  }

  @NonNull
  public static ItemBookingNoRecordGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root lends layout params, and the row is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookingNoRecordGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingNoRecordGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so XML root layout params are not applied and the row stays
    // detached.
    return ViewDataBinding.<ItemBookingNoRecordGtaBinding>inflateInternal(inflater, R.layout.item_booking_no_record_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookingNoRecordGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes the component explicitly and otherwise matches the three-argument
    // inflate.
    return ViewDataBinding.<ItemBookingNoRecordGtaBinding>inflateInternal(inflater, R.layout.item_booking_no_record_gta, root, attachToRoot, component);
  }

  public static ItemBookingNoRecordGtaBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a item_booking_no_record_gta layout, or the cast fails.
   */
  @Deprecated
  public static ItemBookingNoRecordGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookingNoRecordGtaBinding)bind(component, view, R.layout.item_booking_no_record_gta);
  }
}
