/*
 * Base binding for a my-booking home row. It exposes two image views and holds three bindable
 * variables that the subclass's setters fill and the getters return. Its static inflate and bind
 * factories all resolve to layout item_home_mybooking_gta_v2; the overloads without a component
 * pass the default component.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData;
import com.zalmefen.getaways.models.home.ModelHomeSection;

public abstract class ItemHomeMybookingGtaV2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMyBooking;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMyBookingArrow;
  /**
   * Protected so the implementing subclass can write them in its setters; the getters below return
   * them as stored.
   */
  @Bindable
  protected AdapterGetAwaysHome.ActivityHomeClickHandler mActivityHomeClickHandler;
  @Bindable
  protected ModelHomeSection mModelHomeSection;
  @Bindable
  protected ModelConfigurationData mConfig;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for this layout.
   */
  protected ItemHomeMybookingGtaV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMyBooking, AppCompatImageView ivMyBookingArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyBooking = ivMyBooking;
    this.ivMyBookingArrow = ivMyBookingArrow;
  }

  /**
   * Abstract, because storing the value and marking it for rebind belong to the subclass.
   */
  public abstract void setActivityHomeClickHandler(
      @Nullable AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler);

  @Nullable
  public AdapterGetAwaysHome.ActivityHomeClickHandler getActivityHomeClickHandler() {
    return mActivityHomeClickHandler;
  }

  public abstract void setModelHomeSection(@Nullable ModelHomeSection modelHomeSection);

  @Nullable
  public ModelHomeSection getModelHomeSection() {
    return mModelHomeSection;
  }

  public abstract void setConfig(@Nullable ModelConfigurationData config);

  @Nullable
  public ModelConfigurationData getConfig() {
    return mConfig;
  }

  @NonNull
  public static ItemHomeMybookingGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeMybookingGtaV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMybookingGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the row is created detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ItemHomeMybookingGtaV2Binding>inflateInternal(inflater, R.layout.item_home_mybooking_gta_v2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeMybookingGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMybookingGtaV2Binding>inflateInternal(inflater, R.layout.item_home_mybooking_gta_v2, root, attachToRoot, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the default component.
   */
  public static ItemHomeMybookingGtaV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMybookingGtaV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMybookingGtaV2Binding)bind(component, view, R.layout.item_home_mybooking_gta_v2);
  }
}
