/*
 * Declares the title header's two views and its one bindable string, title, which
 * LayoutHeaderTitleGtaBindingImpl shows in tvTitle. setTitle is abstract so the subclass can mark
 * the value dirty and schedule a rebind. getTitle only returns the last value set, which is null
 * until a setter or setVariable runs. The static inflate and bind methods all lead to
 * ViewDataBinding with R.layout.layout_header_title_gta, using DataBindingUtil's default component
 * when none is given.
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
import java.lang.String;

/**
 * Binding for R.layout.layout_header_title_gta, a screen's bar: back and the title.
 */
public abstract class LayoutHeaderTitleGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  protected LayoutHeaderTitleGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value and asks for a rebind; null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutHeaderTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeaderTitleGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params until it is added to a
    // container.
    return ViewDataBinding.<LayoutHeaderTitleGtaBinding>inflateInternal(inflater, R.layout.layout_header_title_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHeaderTitleGtaBinding>inflateInternal(inflater, R.layout.layout_header_title_gta, root, attachToRoot, component);
  }

  public static LayoutHeaderTitleGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderTitleGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHeaderTitleGtaBinding)bind(component, view, R.layout.layout_header_title_gta);
  }
}
