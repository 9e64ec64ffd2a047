/*
 * Gives typed, non-null access to the ten views of the web page dialog's layout, plus the static
 * inflate and bind entry points that build it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_dialog_webview_cookies_gta. Both bind
 * overloads end in ViewDataBinding.bind. Each passes DataBindingUtil's default component when the
 * caller gives none. LayoutDialogWebviewCookiesGtaBindingImpl finds the views and passes them to
 * the constructor, which stores them in the final fields. The layout declares no variables, so the
 * class holds no other state.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.layout_dialog_webview_cookies_gta, the module's web page dialog: its bar,
 * the page, its loading bar and the failure box.
 */
public abstract class LayoutDialogWebviewCookiesGtaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivRefesh;

  @NonNull
  public final LinearLayout llFailureListLoad;

  @NonNull
  public final ProgressBar progressbarBuyLoading;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  protected LayoutDialogWebviewCookiesGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack,
      TextView ivClose,
      ImageView ivRefesh,
      LinearLayout llFailureListLoad,
      ProgressBar progressbarBuyLoading,
      TextView tvBack,
      TextView tvErrorDescription,
      TextView tvErrorTitle,
      TextView tvTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivRefesh = ivRefesh;
    this.llFailureListLoad = llFailureListLoad;
    this.progressbarBuyLoading = progressbarBuyLoading;
    this.tvBack = tvBack;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  /**
   * With attachToRoot false the new view is not added to root, though root still supplies its
   * layout params.
   */
  @NonNull
  public static LayoutDialogWebviewCookiesGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogWebviewCookiesGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout params
   * until it is added to a container.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogWebviewCookiesGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogWebviewCookiesGtaBinding>inflateInternal(inflater, R.layout.layout_dialog_webview_cookies_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDialogWebviewCookiesGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogWebviewCookiesGtaBinding>inflateInternal(inflater, R.layout.layout_dialog_webview_cookies_gta, root, attachToRoot, component);
  }

  /**
   * The view has to be the already inflated root of this layout; the binding is built through the
   * default component.
   */
  public static LayoutDialogWebviewCookiesGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogWebviewCookiesGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogWebviewCookiesGtaBinding)bind(component, view, R.layout.layout_dialog_webview_cookies_gta);
  }
}
