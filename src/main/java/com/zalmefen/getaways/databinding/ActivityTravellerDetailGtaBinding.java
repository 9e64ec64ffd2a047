/*
 * Declares the typed binding for the traveller detail layout: several text views, a close image, a
 * RecyclerView and a RelativeLayout root. Besides view lookup it carries four bindable variables:
 * a click handler typed as DialogGetAwayTravellerDetailsNew, two Boolean switches and a
 * ModelConfigurationUiConfig. Their setters are abstract, so the subclass stores each value and
 * schedules a rebind. The getters return the stored values directly, which are null until set.
 * Instances come from the inflate and bind overloads, which all end in ViewDataBinding calls with
 * R.layout.activity_traveller_detail_gta.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig;

public abstract class ActivityTravellerDetailGtaBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, so its content is set with text methods.
   */
  @NonNull
  public final TextView ivApplyDate;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvTravellDetail;

  @NonNull
  public final TextView tvApplyDetail;

  @NonNull
  public final TextView tvBookingDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the dialog passed to setClickHandler. The binding keeps that reference until it is
   * replaced.
   */
  @Bindable
  protected DialogGetAwayTravellerDetailsNew mClickHandler;

  /**
   * Stored boxed, so null is a possible state, separate from false, until the subclass unboxes it.
   */
  @Bindable
  protected Boolean mIsHideLocation;

  @Bindable
  protected Boolean mIsHotelDetail;

  @Bindable
  protected ModelConfigurationUiConfig mModelUiConfig;

  protected ActivityTravellerDetailGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivApplyDate, AppCompatImageView ivClose, RelativeLayout root,
      RecyclerView rvTravellDetail, TextView tvApplyDetail, TextView tvBookingDetail,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApplyDate = ivApplyDate;
    this.ivClose = ivClose;
    this.root = root;
    this.rvTravellDetail = rvTravellDetail;
    this.tvApplyDetail = tvApplyDetail;
    this.tvBookingDetail = tvBookingDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * Like the other three setters, this is left to the subclass, which decides which views to
   * refresh when the value changes.
   */
  public abstract void setClickHandler(@Nullable DialogGetAwayTravellerDetailsNew ClickHandler);

  @Nullable
  public DialogGetAwayTravellerDetailsNew getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsHideLocation(@Nullable Boolean IsHideLocation);

  @Nullable
  public Boolean getIsHideLocation() {
    return mIsHideLocation;
  }

  public abstract void setIsHotelDetail(@Nullable Boolean IsHotelDetail);

  @Nullable
  public Boolean getIsHotelDetail() {
    return mIsHotelDetail;
  }

  public abstract void setModelUiConfig(@Nullable ModelConfigurationUiConfig ModelUiConfig);

  /**
   * Returns the last value passed to setModelUiConfig, or null if none was passed.
   */
  @Nullable
  public ModelConfigurationUiConfig getModelUiConfig() {
    return mModelUiConfig;
  }

  @NonNull
  public static ActivityTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<ActivityTravellerDetailGtaBinding>inflateInternal(inflater, R.layout.activity_traveller_detail_gta, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTravellerDetailGtaBinding>inflateInternal(inflater, R.layout.activity_traveller_detail_gta, root, attachToRoot, component);
  }

  public static ActivityTravellerDetailGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravellerDetailGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_traveller_detail_gta for the library to return this binding
    // type.
    return (ActivityTravellerDetailGtaBinding)bind(component, view, R.layout.activity_traveller_detail_gta);
  }
}
