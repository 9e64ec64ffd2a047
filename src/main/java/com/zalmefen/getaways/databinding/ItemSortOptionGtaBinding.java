/*
 * Holds the views of a sort-option row: the option text, the check image, the separator, the
 * container and four guidelines, all captured once at construction as final fields. The layout
 * declares no bindable variables, so callers fill the row by setting these views directly after
 * getting the binding from inflate or bind. Only inflate variants that take a parent and an attach
 * flag are offered. A detached row is made by passing a null parent and false.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_sort_option_gta: a sort option of the sort sheet (its title, the tick of the
 * chosen one and the separator under it); no variables.
 */
public abstract class ItemSortOptionGtaBinding extends ViewDataBinding {
  /**
   * The four guidelines are held like any other view; nothing in this type reads them.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontalEnd;

  @NonNull
  public final Guideline guidelineVerticalBottom;

  @NonNull
  public final Guideline guidelineVerticalTop;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ConstraintLayout lySortOptions;

  @NonNull
  public final View seperator;

  @NonNull
  public final TextView tvSortOption;

  /**
   * Each view argument is stored unchanged. _localFieldCount goes to ViewDataBinding, which sizes
   * its observable-field tracking from it.
   */
  protected ItemSortOptionGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineHorizontal, Guideline guidelineHorizontalEnd, Guideline guidelineVerticalBottom, Guideline guidelineVerticalTop, ImageView ivChecked, ConstraintLayout lySortOptions, View seperator, TextView tvSortOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontalEnd = guidelineHorizontalEnd;
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.guidelineVerticalTop = guidelineVerticalTop;
    this.ivChecked = ivChecked;
    this.lySortOptions = lySortOptions;
    this.seperator = seperator;
    this.tvSortOption = tvSortOption;
  }

  @NonNull
  public static ItemSortOptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortOptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, yet it is the path the other inflate overload takes, with the component
    // passed straight through.
    return ViewDataBinding.<ItemSortOptionGtaBinding>inflateInternal(inflater, R.layout.item_sort_option_gta, root, attachToRoot, component);
  }

  public static ItemSortOptionGtaBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortOptionGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an item_sort_option_gta inflated with data binding; the result is
    // cast to this type.
    return (ItemSortOptionGtaBinding)bind(component, view, R.layout.item_sort_option_gta);
  }
}
