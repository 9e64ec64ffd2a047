/*
 * Declares the view references and the listUrl property for a four-image collage layout, and
 * leaves setListUrl to the concrete subclass. inflate and bind create or attach this binding for
 * R.layout.collage_four_with_one_horizontal. The overloads without a component pass
 * DataBindingUtil's default one to the deprecated overloads, which do the work and cast the
 * result.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

import java.util.List;

public abstract class CollageFourWithOneHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fwohImage1;

  @NonNull
  public final ImageView fwohImage2;

  @NonNull
  public final ImageView fwohImage3;

  @NonNull
  public final ImageView fwohImage44;

  @NonNull
  public final Guideline horizontaCenter;

  @NonNull
  public final Guideline horizontaStart;

  /**
   * Read through getListUrl and written by the subclass's setListUrl, which also schedules the
   * rebind.
   */
  @Bindable
  protected List<String> mListUrl;

  /**
   * Stores each view argument in its final field; the two Guidelines are kept as references only
   * and receive no bound value.
   */
  protected CollageFourWithOneHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fwohImage1, ImageView fwohImage2, ImageView fwohImage3,
      ImageView fwohImage44, Guideline horizontaCenter, Guideline horizontaStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fwohImage1 = fwohImage1;
    this.fwohImage2 = fwohImage2;
    this.fwohImage3 = fwohImage3;
    this.fwohImage44 = fwohImage44;
    this.horizontaCenter = horizontaCenter;
    this.horizontaStart = horizontaStart;
  }

  /**
   * The subclass stores the list and requests a rebind that reloads all four images.
   */
  public abstract void setListUrl(@Nullable List<String> listUrl);

  @Nullable
  public List<String> getListUrl() {
    return mListUrl;
  }

  @NonNull
  public static CollageFourWithOneHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollageFourWithOneHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, attachToRoot decides whether the new view is added to it, and
   * component may be null.
   */
  @Deprecated
  @NonNull
  public static CollageFourWithOneHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CollageFourWithOneHorizontalBinding)ViewDataBinding.<CollageFourWithOneHorizontalBinding>inflateInternal(inflater, R.layout.collage_four_with_one_horizontal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CollageFourWithOneHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached.
    return (CollageFourWithOneHorizontalBinding)ViewDataBinding.<CollageFourWithOneHorizontalBinding>inflateInternal(inflater, R.layout.collage_four_with_one_horizontal, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating one.
   */
  public static CollageFourWithOneHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollageFourWithOneHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to the concrete type.
    return (CollageFourWithOneHorizontalBinding)bind(component, view, R.layout.collage_four_with_one_horizontal);
  }
}
