/*
 * Declares the views and variables of the recently viewed section: a nested-scroll-aware
 * RecyclerView, a clear text view and a title text view, plus a home section and a click handler.
 * The subclass implements the setters, recording changes and requesting a rebind, while the
 * getters here return the stored fields. The static inflate and bind methods all resolve through
 * ViewDataBinding with the item_home_recently_viewes_v2_gta layout, passing the default binding
 * component when none is supplied.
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

public abstract class ItemHomeRecentlyViewesV2GtaBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollAwareRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the section stored by the subclass setter; getModelHomeSection returns it as is.
   */
  @Bindable
  protected ModelHomeSection mModelHomeSection;

  @Bindable
  protected AdapterGetAwaysHome.ActivityHomeClickHandler mActivityHomeClickHandler;

  /**
   * The views arrive already cast from the mapped layout array, and _localFieldCount is the number
   * of objects the subclass observes.
   */
  protected ItemHomeRecentlyViewesV2GtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollAwareRecyclerView recyclerView, AppCompatTextView tvClear,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
  }

  public abstract void setModelHomeSection(@Nullable ModelHomeSection modelHomeSection);

  @Nullable
  public ModelHomeSection getModelHomeSection() {
    return mModelHomeSection;
  }

  public abstract void setActivityHomeClickHandler(
      @Nullable AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler);

  @Nullable
  public AdapterGetAwaysHome.ActivityHomeClickHandler getActivityHomeClickHandler() {
    return mActivityHomeClickHandler;
  }

  @NonNull
  public static ItemHomeRecentlyViewesV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil via the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeRecentlyViewesV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentlyViewesV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecentlyViewesV2GtaBinding>inflateInternal(inflater, R.layout.item_home_recently_viewes_v2_gta, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentlyViewesV2GtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecentlyViewesV2GtaBinding>inflateInternal(inflater, R.layout.item_home_recently_viewes_v2_gta, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ItemHomeRecentlyViewesV2GtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecentlyViewesV2GtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_home_recently_viewes_v2_gta.
    return (ItemHomeRecentlyViewesV2GtaBinding)bind(component, view, R.layout.item_home_recently_viewes_v2_gta);
  }
}
