/*
 * Base binding for a room block of the traveller details. It exposes the title text, the remove
 * icon and remove text, and a RecyclerView for the room's options. It also holds a config object
 * that the layout declares as a bindable variable. setConfig is abstract and implemented by the
 * Impl subclass, which records the object and schedules a rebind. getConfig returns the last
 * value, or null until one is set. Instances come from inflate, which creates a new view tree, or
 * from bind, which wraps a tree that already exists.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;

/**
 * Binding for item_traveller_detail_rooms_option_gta: a room of the traveller details, its title,
 * its remove link and the list of its options (adults, children).
 */
public abstract class ItemTravellerDetailRoomsOptionGtaBinding extends ViewDataBinding {
  /**
   * All four views are captured once by the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.ImageView ivRemove;

  /**
   * Nested list for the room's options; this type sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSectionsItem;

  @NonNull
  public final android.widget.TextView tvRemove;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Set only through setConfig in the subclass, which also marks it dirty and sends the change
   * notice.
   */
  @Bindable
  protected com.zalmefen.getaways.models.configurationdata.ModelConfigurationData mConfig;

  protected ItemTravellerDetailRoomsOptionGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivRemove, androidx.recyclerview.widget.RecyclerView rvSectionsItem, android.widget.TextView tvRemove, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
    this.rvSectionsItem = rvSectionsItem;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  public abstract void setConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config);

  @Nullable
  public com.zalmefen.getaways.models.configurationdata.ModelConfigurationData getConfig() {
    return mConfig;
  }

  @NonNull
  public static ItemTravellerDetailRoomsOptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailRoomsOptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the block is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemTravellerDetailRoomsOptionGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_rooms_option_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravellerDetailRoomsOptionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailRoomsOptionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemTravellerDetailRoomsOptionGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_rooms_option_gta, null, false, component);
  }

  public static ItemTravellerDetailRoomsOptionGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravellerDetailRoomsOptionGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_traveller_detail_rooms_option_gta inflated with data
    // binding; the result is cast to this type.
    return (ItemTravellerDetailRoomsOptionGtaBinding)bind(component, view, R.layout.item_traveller_detail_rooms_option_gta);
  }
}
