/*
 * Gives typed access to the views of the my-booking layout: a toolbar with back controls and a
 * title, tabs, a ViewPager and a ProgressBar. It declares no bindable variables, so its only job
 * is to hold the located views that the subclass passes to the constructor. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_my_booking_gta, using the default component when none is given.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalmefen.getaways.R;

public abstract class ActivityMyBookingGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ProgressBar progressLoadingBooking;

  /**
   * Holds the layout's top-level ConstraintLayout. The subclass fills it from slot 0, the same
   * slot mapBindings gives the root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only stores the views. With no variables, nothing else has to be set before the binding is
   * used.
   */
  protected ActivityMyBookingGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivBack, ProgressBar progressLoadingBooking, ConstraintLayout root,
      TabLayout tabs, Toolbar toolbar, TextView tvBack, TextView tvTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progressLoadingBooking = progressLoadingBooking;
    this.root = root;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false mean the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityMyBookingGtaBinding>inflateInternal(inflater, R.layout.activity_my_booking_gta, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBookingGtaBinding>inflateInternal(inflater, R.layout.activity_my_booking_gta, root, attachToRoot, component);
  }

  public static ActivityMyBookingGtaBinding bind(@NonNull View view) {
    // The view must come from activity_my_booking_gta, because the layout id is what lets the
    // library match it to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBookingGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyBookingGtaBinding)bind(component, view, R.layout.activity_my_booking_gta);
  }
}
