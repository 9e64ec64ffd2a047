/*
 * Base binding for a child row. It exposes the age icon, the age text and the child's title as
 * final fields set once at construction. The layout declares no variables, so callers write the
 * texts themselves after getting an instance. inflate creates the views, and bind wraps an
 * existing child-row view. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * the item_traveller_details_add_child_gta layout id.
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
 * Binding for item_traveller_details_add_child_gta: one child of a room and the age picked for it.
 */
public abstract class ItemTravellerDetailsAddChildGtaBinding extends ViewDataBinding {
  /**
   * ivChildAge, tvChildAge and tvChildTitle arrive in that order from the subclass, matching its
   * slots 1 to 3.
   */
  @NonNull
  public final android.widget.ImageView ivChildAge;

  @NonNull
  public final android.widget.TextView tvChildAge;

  @NonNull
  public final android.widget.TextView tvChildTitle;

  protected ItemTravellerDetailsAddChildGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivChildAge, android.widget.TextView tvChildAge, android.widget.TextView tvChildTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChildAge = ivChildAge;
    this.tvChildAge = tvChildAge;
    this.tvChildTitle = tvChildTitle;
  }

  @NonNull
  public static ItemTravellerDetailsAddChildGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailsAddChildGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<ItemTravellerDetailsAddChildGtaBinding>inflateInternal(inflater, R.layout.item_traveller_details_add_child_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravellerDetailsAddChildGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailsAddChildGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemTravellerDetailsAddChildGtaBinding>inflateInternal(inflater, R.layout.item_traveller_details_add_child_gta, null, false, component);
  }

  public static ItemTravellerDetailsAddChildGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravellerDetailsAddChildGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_traveller_details_add_child_gta inflated with data binding;
    // the result is cast to this type.
    return (ItemTravellerDetailsAddChildGtaBinding)bind(component, view, R.layout.item_traveller_details_add_child_gta);
  }
}
