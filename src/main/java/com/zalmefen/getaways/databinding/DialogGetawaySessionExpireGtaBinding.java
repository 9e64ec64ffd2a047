/*
 * Declares the abstract binding for the dialog_getaway_session_expire_gta layout and exposes its
 * three TextViews as fields. A caller inflates or binds it and then works with btnReload, tvDetail
 * and tvTitle directly. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for dialog_getaway_session_expire_gta: the session expired alert's title, text and reload
 * button, which the dialog fills from the configuration; no variables.
 */
public abstract class DialogGetawaySessionExpireGtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReload;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in this order, reading slots 3, 2 and 1 of its bindings array.
   */
  protected DialogGetawaySessionExpireGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnReload, TextView tvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogGetawaySessionExpireGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetawaySessionExpireGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGetawaySessionExpireGtaBinding>inflateInternal(inflater, R.layout.dialog_getaway_session_expire_gta, root, attachToRoot, component);
  }

  public static DialogGetawaySessionExpireGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetawaySessionExpireGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind selects the binding class from the dialog's
    // layout id.
    return (DialogGetawaySessionExpireGtaBinding)bind(component, view, R.layout.dialog_getaway_session_expire_gta);
  }
}
