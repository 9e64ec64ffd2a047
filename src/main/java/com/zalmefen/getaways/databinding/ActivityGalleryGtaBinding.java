/*
 * Exposes the gallery layout's photo list and the included title header as its own binding. It
 * also offers inflate and bind for R.layout.activity_gallery_gta, using the default
 * DataBindingComponent when none is given. The header is a nested binding, not a view, and is
 * linked to this one at construction so its rebinds are run through this binding.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.activity_gallery_gta, a hotel's photos under the screen's bar (the included
 * header).
 */
public abstract class ActivityGalleryGtaBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderTitleGtaBinding header;

  @NonNull
  public final RecyclerView rvGallery;

  protected ActivityGalleryGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderTitleGtaBinding header,
      RecyclerView rvGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.rvGallery = rvGallery;
    // Links the header so its rebind requests go through this binding's rebind rather than running
    // on their own. The subclass still invalidates and executes the header explicitly.
    setContainedBinding(this.header);
  }

  @NonNull
  public static ActivityGalleryGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGalleryGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryGtaBinding>inflateInternal(inflater, R.layout.activity_gallery_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryGtaBinding>inflateInternal(inflater, R.layout.activity_gallery_gta, root, attachToRoot, component);
  }

  public static ActivityGalleryGtaBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGalleryGtaBinding)bind(component, view, R.layout.activity_gallery_gta);
  }
}
