/*
 * Declares the abstract binding for the collage_three_with_one_horizontal layout: three ImageViews
 * fed from the listUrl variable, plus the horizontaCenter guideline, which no variable drives. Its
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The subclass supplies setListUrl and the loading.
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

/**
 * Binding for R.layout.collage_three_with_one_horizontal, a hotel's three photos, one over two;
 * listUrl supplies one URL per photo.
 */
public abstract class CollageThreeWithOneHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ctwohImage1;

  @NonNull
  public final ImageView ctwohImage2;

  @NonNull
  public final ImageView ctwohImage3;

  /**
   * Located by id rather than by a binding tag, and no variable is bound to it.
   */
  @NonNull
  public final Guideline horizontaCenter;

  /**
   * Written only by the subclass's setListUrl; position 0 goes to ctwohImage1, 1 to ctwohImage2
   * and 2 to ctwohImage3.
   */
  @Bindable
  protected List<String> mListUrl;

  protected CollageThreeWithOneHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ctwohImage1,
      ImageView ctwohImage2,
      ImageView ctwohImage3,
      Guideline horizontaCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctwohImage1 = ctwohImage1;
    this.ctwohImage2 = ctwohImage2;
    this.ctwohImage3 = ctwohImage3;
    this.horizontaCenter = horizontaCenter;
  }

  public abstract void setListUrl(@Nullable List<String> listUrl);

  @Nullable
  public List<String> getListUrl() {
    // Returns the list as stored; edits to its entries don't mark the binding dirty on their own.
    return mListUrl;
  }

  @NonNull
  public static CollageThreeWithOneHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollageThreeWithOneHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollageThreeWithOneHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollageThreeWithOneHorizontalBinding>inflateInternal(inflater, R.layout.collage_three_with_one_horizontal, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CollageThreeWithOneHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollageThreeWithOneHorizontalBinding>inflateInternal(inflater, R.layout.collage_three_with_one_horizontal, root, attachToRoot, component);
  }

  public static CollageThreeWithOneHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollageThreeWithOneHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind picks the binding class from the
    // collage_three_with_one_horizontal layout id.
    return (CollageThreeWithOneHorizontalBinding)bind(component, view, R.layout.collage_three_with_one_horizontal);
  }
}
