/*
 * Holds typed references to the four views of the sort-option dialog layout and builds instances
 * either by inflating that layout or by binding a view that was already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call the ViewDataBinding helpers with this layout's id and
 * cast the result to this type.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;

public abstract class DialogGetawaySortOptionGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSortOption;

  @NonNull
  public final View seperator;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view field is final and is set only here, so a subclass must pass every view when it is
   * built; _localFieldCount tells the base class how many observable objects it may track.
   */
  protected DialogGetawaySortOptionGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView rvSortOption, View seperator,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvSortOption = rvSortOption;
    this.seperator = seperator;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component set on DataBindingUtil, which may be null when none was registered.
   */
  public static DialogGetawaySortOptionGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGetawaySortOptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetawaySortOptionGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is dialog_getaway_sort_option_gta; the base helper works
    // out which binding class to create from that layout.
    return (DialogGetawaySortOptionGtaBinding)bind(component, view, R.layout.dialog_getaway_sort_option_gta);
  }

  @Deprecated
  @NonNull
  public static DialogGetawaySortOptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogGetawaySortOptionGtaBinding)inflateInternal(inflater, R.layout.dialog_getaway_sort_option_gta, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetawaySortOptionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetawaySortOptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view, for example as a dialog's content.
    return (DialogGetawaySortOptionGtaBinding)inflateInternal(inflater, R.layout.dialog_getaway_sort_option_gta, null, false, component);
  }
}
