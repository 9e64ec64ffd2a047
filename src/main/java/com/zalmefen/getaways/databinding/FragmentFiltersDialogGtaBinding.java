/*
 * Holds typed references to the seven views of the filters dialog layout, along with two bindable
 * values: a UI configuration model and a title string. The setters are abstract, leaving refresh
 * behaviour to the subclass, and each getter returns the field last stored, or null if it was
 * never set. The static bind and inflate overloads pass DataBindingUtil's default component to
 * overloads that call the ViewDataBinding helpers with fragment_filters_dialog_gta and cast the
 * result to this type.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig;

public abstract class FragmentFiltersDialogGtaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvFilters;

  /**
   * A layout view held as a RelativeLayout; it is separate from the _root argument passed to the
   * base constructor.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvShow;

  /**
   * Protected so the subclass setter can store it; the getter returns it as it stands, possibly
   * null.
   */
  @Bindable
  protected ModelConfigurationUiConfig mModelUiConfig;

  /**
   * Nullable; how a null title is shown depends on the subclass.
   */
  @Bindable
  protected String mTitle;

  /**
   * Every view field is final and assigned once here, so a subclass must pass all seven;
   * _localFieldCount is the number of observable objects the base class will track.
   */
  protected FragmentFiltersDialogGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCross, ProgressBar progressBar,
      RecyclerView rcvFilters, RelativeLayout root, AppCompatTextView tvHeaderTitle,
      AppCompatTextView tvReset, AppCompatTextView tvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCross = ivCross;
    this.progressBar = progressBar;
    this.rcvFilters = rcvFilters;
    this.root = root;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvReset = tvReset;
    this.tvShow = tvShow;
  }

  /**
   * Abstract, so the subclass can also register the model for change notifications and request a
   * rebind.
   */
  public abstract void setModelUiConfig(@Nullable ModelConfigurationUiConfig modelUiConfig);

  @Nullable
  public ModelConfigurationUiConfig getModelUiConfig() {
    return mModelUiConfig;
  }

  /**
   * Declared abstract so that storing a title can also mark the binding for refresh in the
   * subclass.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Binds a view already inflated from fragment_filters_dialog_gta using the default component,
   * which may be null.
   */
  public static FragmentFiltersDialogGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFiltersDialogGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiltersDialogGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base helper creating the binding class that matches the view's
    // layout.
    return (FragmentFiltersDialogGtaBinding)bind(component, view, R.layout.fragment_filters_dialog_gta);
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersDialogGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree and its binding together through inflateInternal with this layout's id.
    return (FragmentFiltersDialogGtaBinding)inflateInternal(inflater, R.layout.fragment_filters_dialog_gta, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltersDialogGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersDialogGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view itself, since nothing is attached here.
    return (FragmentFiltersDialogGtaBinding)inflateInternal(inflater, R.layout.fragment_filters_dialog_gta, null, false, component);
  }
}
