/*
 * Holds typed references to the nine views of the traveller-detail dialog layout, along with four
 * bindable values: a click handler, two nullable Boolean flags and a UI configuration model. The
 * setters are abstract, so the concrete subclass decides how a new value marks views for refresh.
 * Each getter returns the field last written by that setter, or null if it was never set. The
 * static bind and inflate overloads route DataBindingUtil's default component into overloads that
 * call the ViewDataBinding helpers with this layout's id and cast the result to this type.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class DialogGetawayTravellerDetailGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddRoom;

  @NonNull
  public final LinearLayout ivApplyDate;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A view from the layout held as a RelativeLayout; it is separate from the _root argument given
   * to the base constructor, although a subclass may pass the same view for both.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvTravellDetail;

  @NonNull
  public final TextView tvAddRoom;

  @NonNull
  public final TextView tvApplyDetail;

  @NonNull
  public final TextView tvBookingDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected so that the subclass setters can store into it; click callbacks read it when a click
   * happens rather than when it is set.
   */
  @Bindable
  protected DialogGetAwayTravellerDetailsNew mClickHandler;

  /**
   * A boxed Boolean, so it can be null; how null is treated is up to the subclass.
   */
  @Bindable
  protected Boolean mIsHideLocation;

  @Bindable
  protected Boolean mIsShowBottomDetails;

  /**
   * The configuration model the layout's texts and images are read from; it may be null.
   */
  @Bindable
  protected ModelConfigurationUiConfig mModelUiConfig;

  /**
   * All view fields are final and assigned once, so each must be supplied here; _localFieldCount
   * is the number of observable objects the base class will track for this binding.
   */
  protected DialogGetawayTravellerDetailGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddRoom, LinearLayout ivApplyDate,
      AppCompatImageView ivClose, RelativeLayout root, RecyclerView rvTravellDetail,
      TextView tvAddRoom, TextView tvApplyDetail, TextView tvBookingDetail,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddRoom = ivAddRoom;
    this.ivApplyDate = ivApplyDate;
    this.ivClose = ivClose;
    this.root = root;
    this.rvTravellDetail = rvTravellDetail;
    this.tvAddRoom = tvAddRoom;
    this.tvApplyDetail = tvApplyDetail;
    this.tvBookingDetail = tvBookingDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can mark its dirty bits and request a rebind along with storing the
   * handler.
   */
  public abstract void setClickHandler(@Nullable DialogGetAwayTravellerDetailsNew clickHandler);

  @Nullable
  public DialogGetAwayTravellerDetailsNew getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsHideLocation(@Nullable Boolean isHideLocation);

  @Nullable
  public Boolean getIsHideLocation() {
    return mIsHideLocation;
  }

  public abstract void setIsShowBottomDetails(@Nullable Boolean isShowBottomDetails);

  @Nullable
  public Boolean getIsShowBottomDetails() {
    return mIsShowBottomDetails;
  }

  /**
   * The subclass may also register the model for change notifications here, not only store it.
   */
  public abstract void setModelUiConfig(
      @Nullable ModelConfigurationUiConfig modelUiConfig);

  @Nullable
  public ModelConfigurationUiConfig getModelUiConfig() {
    return mModelUiConfig;
  }

  /**
   * Binds a view that was already inflated from dialog_getaway_traveller_detail_gta, using the
   * default component, which may be null.
   */
  public static DialogGetawayTravellerDetailGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGetawayTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetawayTravellerDetailGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout matching this binding class; the base helper chooses
    // the class from the layout.
    return (DialogGetawayTravellerDetailGtaBinding)bind(component, view, R.layout.dialog_getaway_traveller_detail_gta);
  }

  @Deprecated
  @NonNull
  public static DialogGetawayTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses inflateInternal with this layout's id so the binding is created along with the view
    // tree.
    return (DialogGetawayTravellerDetailGtaBinding)inflateInternal(inflater, R.layout.dialog_getaway_traveller_detail_gta, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetawayTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetawayTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root view.
    return (DialogGetawayTravellerDetailGtaBinding)inflateInternal(inflater, R.layout.dialog_getaway_traveller_detail_gta, null, false, component);
  }
}
