/*
 * A typed handle for the activity_aminity_gta layout. It holds the back button, back label, title
 * and amenities list as final fields, and has no bindable variables. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_aminity_gta, and the shorter ones pass
 * DataBindingUtil's default component.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;

public abstract class ActivityAminityGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views the subclass found in the inflated layout; _localFieldCount is how many
   * observable objects it may watch.
   */
  protected ActivityAminityGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivBack, RecyclerView rvAmenities, TextView tvBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvAmenities = rvAmenities;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAminityGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies the layout parameters; the root is added to parent only when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityAminityGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAminityGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAminityGtaBinding>inflateInternal(inflater, R.layout.activity_aminity_gta, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent; the component argument chooses which binding adapters are used.
   */
  @Deprecated
  @NonNull
  public static ActivityAminityGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAminityGtaBinding>inflateInternal(inflater, R.layout.activity_aminity_gta, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the next overload assumes the view
   * came from this layout.
   */
  public static ActivityAminityGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAminityGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAminityGtaBinding)bind(component, view, R.layout.activity_aminity_gta);
  }
}
