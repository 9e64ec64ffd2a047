/*
 * Gives the hotel listing screen typed access to R.layout.activity_hotel_listing_gta: its views, a
 * nested binding for the included header, and three bindable variables. ivLoader, tvProgressTitle,
 * mPb, mTvProgress and recyclerviewSort take their visibility from those variables. The concrete
 * subclass implements the three abstract setters, and each setter records the value in a protected
 * field that the getters read back. The static bind and inflate methods go through
 * ViewDataBinding's helpers and cast the result to this type, and the overloads without a
 * component use the default one.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView;

public abstract class ActivityHotelListingGtaBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final AppCompatTextView buttonNewOfer;

  @NonNull
  public final View dividerFilter;

  @NonNull
  public final View dividerMenu;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final Guideline guideline;

  /**
   * The header is held as its own binding rather than as a view, so its views are reached through
   * header's fields.
   */
  @NonNull
  public final ItemHotelListingHeaderGtaBinding header;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final ProgressBar mPb;

  @NonNull
  public final TextView mTvProgress;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final View noResultFound;

  @NonNull
  public final RecyclerView recyclerviewSort;

  @NonNull
  public final ConstraintLayout rootNewOfer;

  @NonNull
  public final NestedScrollAwareRecyclerView rvHotelList;

  @NonNull
  public final AppCompatTextView tvProgressTitle;

  /**
   * This field stays null until setIsBottomBarEnable is called, and a null value hides
   * recyclerviewSort in the same way false does.
   */
  @Bindable
  protected Boolean mIsBottomBarEnable;

  /**
   * Since this value is observable, flipping it after it has been set updates ivLoader and
   * tvProgressTitle with no further setter call.
   */
  @Bindable
  protected ObservableBoolean mIsProgress;

  /**
   * This value controls mPb and mTvProgress, and null counts as false.
   */
  @Bindable
  protected Boolean mShowHorizontalProgress;

  protected ActivityHotelListingGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar bottomProgressBar, AppCompatTextView buttonNewOfer,
      View dividerFilter, View dividerMenu, RecyclerView filterRecyclerView, Guideline guideline,
      ItemHotelListingHeaderGtaBinding header, ImageView ivLoader, ProgressBar mPb,
      TextView mTvProgress, FrameLayout mapContainer, View noResultFound,
      RecyclerView recyclerviewSort, ConstraintLayout rootNewOfer,
      NestedScrollAwareRecyclerView rvHotelList, AppCompatTextView tvProgressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.buttonNewOfer = buttonNewOfer;
    this.dividerFilter = dividerFilter;
    this.dividerMenu = dividerMenu;
    this.filterRecyclerView = filterRecyclerView;
    this.guideline = guideline;
    this.header = header;
    // Makes this binding the parent of header, so rebind requests raised by header are routed
    // through this binding.
    setContainedBinding(this.header);
    this.ivLoader = ivLoader;
    this.mPb = mPb;
    this.mTvProgress = mTvProgress;
    this.mapContainer = mapContainer;
    this.noResultFound = noResultFound;
    this.recyclerviewSort = recyclerviewSort;
    this.rootNewOfer = rootNewOfer;
    this.rvHotelList = rvHotelList;
    this.tvProgressTitle = tvProgressTitle;
  }

  /**
   * Implementations have to store the value and schedule a rebind; calling setVariable with
   * BR.isBottomBarEnable reaches this same setter.
   */
  public abstract void setIsBottomBarEnable(@Nullable Boolean isBottomBarEnable);

  @Nullable
  public Boolean getIsBottomBarEnable() {
    return mIsBottomBarEnable;
  }

  public abstract void setIsProgress(@Nullable ObservableBoolean isProgress);

  @Nullable
  public ObservableBoolean getIsProgress() {
    return mIsProgress;
  }

  public abstract void setShowHorizontalProgress(@Nullable Boolean showHorizontalProgress);

  @Nullable
  public Boolean getShowHorizontalProgress() {
    return mShowHorizontalProgress;
  }

  /**
   * Wraps a view tree that is already inflated; that tree must come from
   * activity_hotel_listing_gta or the cast fails.
   */
  public static ActivityHotelListingGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelListingGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHotelListingGtaBinding)bind(component, view, R.layout.activity_hotel_listing_gta);
  }

  @NonNull
  public static ActivityHotelListingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelListingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so callers choose only the parent, whether to attach, and the
    // component.
    return (ActivityHotelListingGtaBinding)inflateInternal(inflater, R.layout.activity_hotel_listing_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotelListingGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelListingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root is left for the caller to place.
    return (ActivityHotelListingGtaBinding)inflateInternal(inflater, R.layout.activity_hotel_listing_gta, null, false, component);
  }
}
