/*
 * Base binding for the children section of a room. It exposes the add and remove steppers, the
 * children icon and label, the count text, and a RecyclerView for the individual children. No
 * variables are declared, so callers drive the section entirely through these fields after inflate
 * or bind returns. All factories route to ViewDataBinding with the
 * item_traveller_details_children_gta layout id. The overloads without a component use
 * DataBindingUtil's default.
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
 * Binding for item_traveller_details_children_gta: the children stepper of a room and the list of
 * its children.
 */
public abstract class ItemTravellerDetailsChildrenGtaBinding extends ViewDataBinding {
  /**
   * ivAddChild and ivRemoveChild are AppCompatImageView while ivChildren is a plain ImageView. The
   * subclass casts to these types, so a different class in the layout would throw
   * ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAddChild;

  @NonNull
  public final android.widget.ImageView ivChildren;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRemoveChild;

  /**
   * List for the child rows; this type sets no adapter on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTravellDetailCollapseable;

  /**
   * Holds the shown count. Nothing here keeps it in step with the list's size.
   */
  @NonNull
  public final android.widget.TextView tvChildCount;

  @NonNull
  public final android.widget.TextView tvChildren;

  /**
   * Stores each view unchanged; the argument order must match the subclass's slot order 1 to 6.
   */
  protected ItemTravellerDetailsChildrenGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivAddChild, android.widget.ImageView ivChildren, androidx.appcompat.widget.AppCompatImageView ivRemoveChild, androidx.recyclerview.widget.RecyclerView rvTravellDetailCollapseable, android.widget.TextView tvChildCount, android.widget.TextView tvChildren) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddChild = ivAddChild;
    this.ivChildren = ivChildren;
    this.ivRemoveChild = ivRemoveChild;
    this.rvTravellDetailCollapseable = rvTravellDetailCollapseable;
    this.tvChildCount = tvChildCount;
    this.tvChildren = tvChildren;
  }

  @NonNull
  public static ItemTravellerDetailsChildrenGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailsChildrenGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the section is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemTravellerDetailsChildrenGtaBinding>inflateInternal(inflater, R.layout.item_traveller_details_children_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravellerDetailsChildrenGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailsChildrenGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemTravellerDetailsChildrenGtaBinding>inflateInternal(inflater, R.layout.item_traveller_details_children_gta, null, false, component);
  }

  public static ItemTravellerDetailsChildrenGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravellerDetailsChildrenGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_traveller_details_children_gta inflated with data binding;
    // the result is cast to this type.
    return (ItemTravellerDetailsChildrenGtaBinding)bind(component, view, R.layout.item_traveller_details_children_gta);
  }
}
