/*
 * Declares the typed view fields of the booking inquiry layout and the static ways to get a
 * binding: inflate creates the views from R.layout.activity_booking_inquiry_gta, and bind wraps a
 * view tree already inflated from it. Every overload ends in the data binding library's
 * inflateInternal or bind, using the default DataBindingComponent unless one is given. The
 * subclass constructor fills the final fields once, so they keep pointing at the same views.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.activity_booking_inquiry_gta, the booking inquiry of an ENT hotel: the
 * hotel's offers to ask about, the stay, the guest's name, e-mail, phone and message, and send.
 */
public abstract class ActivityBookingInquiryGtaBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvFormTitle;

  @NonNull
  public final TextView tvGuests;

  @NonNull
  public final TextView tvInquiryText;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical field order. Several share the TextView type, so views passed
   * in layout order would land in the wrong fields without any cast error.
   */
  protected ActivityBookingInquiryGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail,
      EditText etMessage,
      EditText etName,
      EditText etPhone,
      ImageView ivBack,
      RecyclerView rvOffers,
      TextView tvBottomText,
      TextView tvDates,
      TextView tvFormTitle,
      TextView tvGuests,
      TextView tvInquiryText,
      TextView tvSubmit,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.rvOffers = rvOffers;
    this.tvBottomText = tvBottomText;
    this.tvDates = tvDates;
    this.tvFormTitle = tvFormTitle;
    this.tvGuests = tvGuests;
    this.tvInquiryText = tvInquiryText;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBookingInquiryGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingInquiryGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingInquiryGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingInquiryGtaBinding>inflateInternal(inflater, R.layout.activity_booking_inquiry_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBookingInquiryGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads all end here or in the parentless variant above.
    return ViewDataBinding.<ActivityBookingInquiryGtaBinding>inflateInternal(inflater, R.layout.activity_booking_inquiry_gta, root, attachToRoot, component);
  }

  public static ActivityBookingInquiryGtaBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout; the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingInquiryGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookingInquiryGtaBinding)bind(component, view, R.layout.activity_booking_inquiry_gta);
  }
}
