/*
 * Binds the hotel sub-listing layout to typed view fields and to one bindable flag,
 * showHorizontalProgress, which a subclass turns into view visibility. Callers get an instance
 * from inflate, which builds the view tree from R.layout.activity_hotel_sublisting_gta, or from
 * bind, which wraps a view tree that already exists. Every overload ends in ViewDataBinding's
 * inflateInternal or bind, using the default binding component when none is given. The concrete
 * subclass finds the views and passes them to the constructor, which keeps them in final fields so
 * screen code can reach them without findViewById.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView;

public abstract class ActivityHotelSublistingGtaBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final ProgressBar mPb;

  @NonNull
  public final TextView mTvProgress;

  @NonNull
  public final View noResultFound;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvProgressTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NestedScrollAwareRecyclerView verticalMainRecyclerView;

  /**
   * Backing value for the bindable property. It is null until a value is set, and
   * getShowHorizontalProgress returns it as is, so callers must allow for null.
   */
  @Bindable
  protected Boolean mShowHorizontalProgress;

  /**
   * Stores each located view in its field. _localFieldCount tells the base class how many
   * observable fields it has to track for change events.
   */
  protected ActivityHotelSublistingGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar bottomProgressBar, Guideline guideline, ImageView ivBack,
      ImageView ivLoader, ProgressBar mPb, TextView mTvProgress, View noResultFound,
      Toolbar toolbar, AppCompatTextView tvProgressTitle, TextView tvTitle,
      NestedScrollAwareRecyclerView verticalMainRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivLoader = ivLoader;
    this.mPb = mPb;
    this.mTvProgress = mTvProgress;
    this.noResultFound = noResultFound;
    this.toolbar = toolbar;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTitle = tvTitle;
    this.verticalMainRecyclerView = verticalMainRecyclerView;
  }

  /**
   * Subclasses must store the value and schedule a rebind. Reading it back through the getter
   * gives the stored object, not the visibility it produced.
   */
  public abstract void setShowHorizontalProgress(@Nullable Boolean showHorizontalProgress);

  @Nullable
  public Boolean getShowHorizontalProgress() {
    return mShowHorizontalProgress;
  }

  @NonNull
  public static ActivityHotelSublistingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so binding adapters registered there
    // still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotelSublistingGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelSublistingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root's layout_ attributes have no
    // parent to build LayoutParams from.
    return ViewDataBinding.<ActivityHotelSublistingGtaBinding>inflateInternal(inflater, R.layout.activity_hotel_sublisting_gta, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHotelSublistingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelSublistingGtaBinding>inflateInternal(inflater, R.layout.activity_hotel_sublisting_gta, root, attachToRoot, component);
  }

  public static ActivityHotelSublistingGtaBinding bind(@NonNull View view) {
    // The view must have been inflated from this same layout, because the layout id passed on is
    // what lets the library pick this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelSublistingGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHotelSublistingGtaBinding)bind(component, view, R.layout.activity_hotel_sublisting_gta);
  }
}
