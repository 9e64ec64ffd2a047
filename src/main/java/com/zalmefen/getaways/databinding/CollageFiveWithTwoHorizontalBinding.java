/*
 * Declares the view references and the listUrl property for a collage layout with five images, a
 * load-more label and a counter row, and leaves setListUrl to the concrete subclass. The static
 * inflate and bind methods create this binding for R.layout.collage_five_with_two_horizontal or
 * attach it to an existing view. The short overloads pass DataBindingUtil's default component to
 * the longer ones, which cast ViewDataBinding's result to this type.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

import java.util.List;

public abstract class CollageFiveWithTwoHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fwthImage1;

  @NonNull
  public final ImageView fwthImage2;

  @NonNull
  public final ImageView fwthImage3;

  @NonNull
  public final ImageView fwthImage4;

  @NonNull
  public final ImageView fwthImage5;

  @NonNull
  public final TextView fwthLoadMore;

  @NonNull
  public final Guideline horizontaCenter;

  @NonNull
  public final Guideline horizontaMidCenter;

  @NonNull
  public final Guideline horizontaStart;

  @NonNull
  public final ImageView ivImageCounter;

  @NonNull
  public final LinearLayout lyCounter;

  @Bindable
  protected List<String> mListUrl;

  /**
   * _localFieldCount is the number of observable fields the subclass will register; each view
   * argument is kept unchanged in its final field.
   */
  protected CollageFiveWithTwoHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fwthImage1, ImageView fwthImage2, ImageView fwthImage3,
      ImageView fwthImage4, ImageView fwthImage5, TextView fwthLoadMore, Guideline horizontaCenter,
      Guideline horizontaMidCenter, Guideline horizontaStart, ImageView ivImageCounter,
      LinearLayout lyCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fwthImage1 = fwthImage1;
    this.fwthImage2 = fwthImage2;
    this.fwthImage3 = fwthImage3;
    this.fwthImage4 = fwthImage4;
    this.fwthImage5 = fwthImage5;
    this.fwthLoadMore = fwthLoadMore;
    this.horizontaCenter = horizontaCenter;
    this.horizontaMidCenter = horizontaMidCenter;
    this.horizontaStart = horizontaStart;
    this.ivImageCounter = ivImageCounter;
    this.lyCounter = lyCounter;
  }

  /**
   * The subclass stores the list and schedules a rebind; writing mListUrl directly would update no
   * view.
   */
  public abstract void setListUrl(@Nullable List<String> listUrl);

  @Nullable
  public List<String> getListUrl() {
    return mListUrl;
  }

  /**
   * root supplies layout parameters for the new view, and attachToRoot decides whether the view is
   * added to root.
   */
  @NonNull
  public static CollageFiveWithTwoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollageFiveWithTwoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollageFiveWithTwoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CollageFiveWithTwoHorizontalBinding)ViewDataBinding.<CollageFiveWithTwoHorizontalBinding>inflateInternal(inflater, R.layout.collage_five_with_two_horizontal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, like the one-argument overload, but with a
   * caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static CollageFiveWithTwoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CollageFiveWithTwoHorizontalBinding)ViewDataBinding.<CollageFiveWithTwoHorizontalBinding>inflateInternal(inflater, R.layout.collage_five_with_two_horizontal, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CollageFiveWithTwoHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollageFiveWithTwoHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from collage_five_with_two_horizontal.
    return (CollageFiveWithTwoHorizontalBinding)bind(component, view, R.layout.collage_five_with_two_horizontal);
  }
}
