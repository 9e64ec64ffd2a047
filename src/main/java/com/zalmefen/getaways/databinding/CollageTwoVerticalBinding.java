/*
 * Declares the abstract binding for the collage_two_vertical layout, holding the ctvImage1 and
 * ctvImage2 views and the listUrl variable. Its static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The subclass
 * supplies setListUrl and the image loading.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;
import java.util.List;

/**
 * Binding for R.layout.collage_two_vertical, a hotel's two photos side by side; listUrl supplies
 * one URL per photo.
 */
public abstract class CollageTwoVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ctvImage1;

  @NonNull
  public final ImageView ctvImage2;

  /**
   * Written only by the subclass's setListUrl; entry 0 feeds ctvImage1 and entry 1 feeds
   * ctvImage2.
   */
  @Bindable
  protected List<String> mListUrl;

  protected CollageTwoVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ctvImage1,
      ImageView ctvImage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvImage1 = ctvImage1;
    this.ctvImage2 = ctvImage2;
  }

  public abstract void setListUrl(@Nullable List<String> listUrl);

  @Nullable
  public List<String> getListUrl() {
    // Returns the list as stored; edits to its entries take effect only after setListUrl or
    // invalidateAll marks the binding dirty.
    return mListUrl;
  }

  @NonNull
  public static CollageTwoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollageTwoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollageTwoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollageTwoVerticalBinding>inflateInternal(inflater, R.layout.collage_two_vertical, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CollageTwoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollageTwoVerticalBinding>inflateInternal(inflater, R.layout.collage_two_vertical, root, attachToRoot, component);
  }

  public static CollageTwoVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollageTwoVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class by the collage_two_vertical layout id, which
    // is what makes the cast hold.
    return (CollageTwoVerticalBinding)bind(component, view, R.layout.collage_two_vertical);
  }
}
