/*
 * Binding for a one-line text row. It exposes a single TextView, tvTitle, set once at
 * construction. There is no variable, so callers set the text directly after getting an instance
 * from inflate or bind.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_tv_wrap_gta: one line of text (a child age in the age menu, a room option).
 */
public abstract class ItemTvWrapGtaBinding extends ViewDataBinding {
  /**
   * The only view exposed; the row's root is not a public field.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  protected ItemTvWrapGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTvWrapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTvWrapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<ItemTvWrapGtaBinding>inflateInternal(inflater, R.layout.item_tv_wrap_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTvWrapGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTvWrapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemTvWrapGtaBinding>inflateInternal(inflater, R.layout.item_tv_wrap_gta, null, false, component);
  }

  public static ItemTvWrapGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTvWrapGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_tv_wrap_gta inflated with data binding; the result is cast
    // to this type.
    return (ItemTvWrapGtaBinding)bind(component, view, R.layout.item_tv_wrap_gta);
  }
}
