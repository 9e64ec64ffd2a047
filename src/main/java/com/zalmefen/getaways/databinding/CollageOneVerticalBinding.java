/*
 * Declares the abstract binding for the collage_one_vertical layout. It holds the covImage1 view
 * and the listUrl variable. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The subclass
 * supplies setListUrl and the image loading, so callers get an instance from these factories and
 * then hand it a list.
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
 * Binding for R.layout.collage_one_vertical, a hotel's one photo; listUrl supplies one URL per
 * photo.
 */
public abstract class CollageOneVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView covImage1;

  @Bindable
  protected List<String> mListUrl;

  protected CollageOneVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView covImage1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.covImage1 = covImage1;
  }

  public abstract void setListUrl(@Nullable List<String> listUrl);

  @Nullable
  public List<String> getListUrl() {
    // Returns the list as it was stored. Editing its entries afterwards doesn't mark the binding
    // dirty, so the image changes only after setListUrl or invalidateAll.
    return mListUrl;
  }

  @NonNull
  public static CollageOneVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollageOneVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollageOneVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollageOneVerticalBinding>inflateInternal(inflater, R.layout.collage_one_vertical, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CollageOneVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollageOneVerticalBinding>inflateInternal(inflater, R.layout.collage_one_vertical, root, attachToRoot, component);
  }

  public static CollageOneVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollageOneVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id, so the cast holds for a
    // view inflated from collage_one_vertical.
    return (CollageOneVerticalBinding)bind(component, view, R.layout.collage_one_vertical);
  }
}
