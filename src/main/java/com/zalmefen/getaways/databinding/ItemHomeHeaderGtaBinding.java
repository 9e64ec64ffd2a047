/*
 * Declares the four text views and three bound variables of the home header layout: a click
 * handler, configuration data and the current booking search. Its inflate and bind factories
 * always pass R.layout.item_home_header_gta. Each setter is abstract, so a subclass decides how a
 * new value reaches the views; each getter returns its protected field as it is.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData;
import com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch;

public abstract class ItemHomeHeaderGtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvPersons;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected AdapterGetAwaysHome.ActivityHomeClickHandler mActivityHomeClickHandler;

  @Bindable
  protected ModelConfigurationData mConfig;

  @Bindable
  protected ModelHomeMainBookingSearch mModelHomeMainBookingSearch;

  /**
   * The four text views arrive already found by the subclass and stay fixed for the life of the
   * binding.
   */
  protected ItemHomeHeaderGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvDestination, TextView tvPersons, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDestination = tvDestination;
    this.tvPersons = tvPersons;
    this.tvSearch = tvSearch;
  }

  public abstract void setActivityHomeClickHandler(
      @Nullable AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler);

  @Nullable
  public AdapterGetAwaysHome.ActivityHomeClickHandler getActivityHomeClickHandler() {
    return mActivityHomeClickHandler;
  }

  public abstract void setConfig(@Nullable ModelConfigurationData config);

  @Nullable
  public ModelConfigurationData getConfig() {
    return mConfig;
  }

  public abstract void setModelHomeMainBookingSearch(
      @Nullable ModelHomeMainBookingSearch modelHomeMainBookingSearch);

  @Nullable
  public ModelHomeMainBookingSearch getModelHomeMainBookingSearch() {
    return mModelHomeMainBookingSearch;
  }

  @NonNull
  public static ItemHomeHeaderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeHeaderGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached, and the layout parameters declared on its
    // root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeHeaderGtaBinding>inflateInternal(inflater, R.layout.item_home_header_gta, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; with false, root only supplies the
    // layout parameters.
    return ViewDataBinding.<ItemHomeHeaderGtaBinding>inflateInternal(inflater, R.layout.item_home_header_gta, root, attachToRoot, component);
  }

  public static ItemHomeHeaderGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHeaderGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated instead of inflating a new one; the cast is
    // needed because bind returns a plain ViewDataBinding.
    return (ItemHomeHeaderGtaBinding)bind(component, view, R.layout.item_home_header_gta);
  }
}
