/*
 * Declares the no-result view's image and text and its two bindable strings, title and imageUrl,
 * which LayoutSearchNoresultGtaBindingImpl shows in tvNoResult and ivNoResult. The setters are
 * abstract so the subclass can mark each value dirty on its own and schedule a rebind. The getters
 * return the last value set, or null until one is set. The static inflate and bind methods lead to
 * ViewDataBinding with R.layout.layout_search_noresult_gta, using the default component when none
 * is given.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for layout_search_noresult_gta: what the search shows when nothing matches, the
 * server's picture and text.
 */
public abstract class LayoutSearchNoresultGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoResult;

  @NonNull
  public final TextView tvNoResult;

  /**
   * The text for tvNoResult, read by the subclass's executeBindings.
   */
  @Bindable
  protected java.lang.String mTitle;

  /**
   * Passed with ivNoResult to BindAdapterAttributesKt.setImageUrl when it changes.
   */
  @Bindable
  protected java.lang.String mImageUrl;

  protected LayoutSearchNoresultGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNoResult, TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoResult = ivNoResult;
    this.tvNoResult = tvNoResult;
  }

  /**
   * null is accepted; a title change redraws only the text, not the image.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setImageUrl(@Nullable java.lang.String imageUrl);

  @Nullable
  public java.lang.String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static LayoutSearchNoresultGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchNoresultGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchNoresultGtaBinding>inflateInternal(inflater, R.layout.layout_search_noresult_gta, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchNoresultGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchNoresultGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params until it is added to a
    // container.
    return ViewDataBinding.<LayoutSearchNoresultGtaBinding>inflateInternal(inflater, R.layout.layout_search_noresult_gta, null, false, component);
  }

  public static LayoutSearchNoresultGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchNoresultGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchNoresultGtaBinding)bind(component, view, R.layout.layout_search_noresult_gta);
  }
}
