/*
 * Gives typed access to the three views of the recent-search section layout (a title, a history
 * label and a list) and offers the static ways to obtain such a binding. The inflate overloads
 * that take no component pass the default binding component to the overloads that take one. Those
 * overloads inflate the layout resource through ViewDataBinding, while bind wraps a view already
 * inflated from that layout. A concrete subclass supplies the view references through the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;

public abstract class ItemRecentSearchSectionGtaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPupolarSearch;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that the subclass has already located, and hands the local field count to
   * ViewDataBinding unchanged.
   */
  protected ItemRecentSearchSectionGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPupolarSearch, TextView tvHistory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPupolarSearch = rvPupolarSearch;
    this.tvHistory = tvHistory;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRecentSearchSectionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentSearchSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecentSearchSectionGtaBinding>inflateInternal(inflater, R.layout.item_recent_search_section_gta, null, false, component);
  }

  @NonNull
  public static ItemRecentSearchSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets LayoutInflater build the root's layout params from that parent, and
    // attachToRoot alone decides whether the view is also added to it now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentSearchSectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecentSearchSectionGtaBinding>inflateInternal(inflater, R.layout.item_recent_search_section_gta, root, attachToRoot, component);
  }

  public static ItemRecentSearchSectionGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentSearchSectionGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecentSearchSectionGtaBinding)bind(component, view, R.layout.item_recent_search_section_gta);
  }
}
