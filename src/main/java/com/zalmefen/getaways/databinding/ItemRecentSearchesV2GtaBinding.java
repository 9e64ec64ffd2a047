/*
 * Exposes the views of the recent-searches section layout as typed fields and holds its two
 * bindable variables, a click handler and a section model. Callers get an instance from an inflate
 * overload or by binding a view that already exists, and each path ends in the base class with
 * this layout's resource id. The variable setters are left to the concrete subclass, which must
 * store into the protected fields that the getters read.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome;
import com.zalmefen.getaways.models.home.ModelHomeSection;
import com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView;

public abstract class ItemRecentSearchesV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollAwareRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass's click callback reads this handler when a tap happens instead of copying it into
   * a view, so a null here means taps on the clear button do nothing.
   */
  @Bindable
  protected AdapterGetAwaysHome.ActivityHomeClickHandler mActivityHomeClickHandler;

  @Bindable
  protected ModelHomeSection mModelHomeSection;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will watch, and
   * the view arguments arrive already found in the inflated hierarchy.
   */
  protected ItemRecentSearchesV2GtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollAwareRecyclerView recyclerView, AppCompatTextView tvClear,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must assign mActivityHomeClickHandler, because getActivityHomeClickHandler
   * reads only that field.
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

  @NonNull
  public static ItemRecentSearchesV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentSearchesV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecentSearchesV2GtaBinding>inflateInternal(inflater, R.layout.item_recent_searches_v2_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentSearchesV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentSearchesV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and the root's XML layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ItemRecentSearchesV2GtaBinding>inflateInternal(inflater, R.layout.item_recent_searches_v2_gta, null, false, component);
  }

  public static ItemRecentSearchesV2GtaBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_recent_searches_v2_gta instead of building a new
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemRecentSearchesV2GtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecentSearchesV2GtaBinding)bind(component, view, R.layout.item_recent_searches_v2_gta);
  }
}
