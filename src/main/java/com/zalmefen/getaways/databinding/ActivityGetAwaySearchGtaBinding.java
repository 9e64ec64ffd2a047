/*
 * Declares the search screen's typed view fields and the static factories that inflate or bind its
 * layout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_get_away_search_gta; the library then builds the concrete binding for that
 * layout, which calls the protected constructor with the views it found.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for activity_get_away_search_gta (ActivityGetAwaySearch): the back arrow, the
 * search field and the list of sections or results; no layout variables.
 */
public abstract class ActivityGetAwaySearchGtaBinding extends ViewDataBinding {
  /**
   * Public, final and set once by the constructor from views the subclass located, so callers read
   * them directly instead of calling findViewById.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive in
   * parameter (name) order, not slot order.
   */
  protected ActivityGetAwaySearchGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, ProgressBar progressBar, RecyclerView rvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvSearch = rvSearch;
  }

  /**
   * Shortcut that supplies DataBindingUtil's default component to the four-argument form.
   */
  @NonNull
  public static ActivityGetAwaySearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout params; with true, the new view is added to
   * root.
   */
  @Deprecated
  @NonNull
  public static ActivityGetAwaySearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetAwaySearchGtaBinding>inflateInternal(inflater, R.layout.activity_get_away_search_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAwaySearchGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAwaySearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view tree is created detached.
    return ViewDataBinding.<ActivityGetAwaySearchGtaBinding>inflateInternal(inflater, R.layout.activity_get_away_search_gta, null, false, component);
  }

  public static ActivityGetAwaySearchGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAwaySearchGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of activity_get_away_search_gta; a view from another layout cannot
    // be cast to this type.
    return (ActivityGetAwaySearchGtaBinding)bind(component, view, R.layout.activity_get_away_search_gta);
  }
}
