/*
 * Holds the slider layout's close button, photo list and counter text as final fields and offers
 * inflate and bind for R.layout.activity_gallery_image_slider_gta. Each overload fills in the
 * default DataBindingComponent when none is given and ends in the library's inflateInternal or
 * bind. The subclass constructor assigns the fields once, from the views it found.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.activity_gallery_image_slider_gta, the photos one at a time with the shown
 * one's number and close.
 */
public abstract class ActivityGalleryImageSliderGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSlider;

  @NonNull
  public final TextView tvCounter;

  /**
   * Parameters follow alphabetical field order; the subclass casts its slots into that order, not
   * into the layout's.
   */
  protected ActivityGalleryImageSliderGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RecyclerView rvSlider,
      TextView tvCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvSlider = rvSlider;
    this.tvCounter = tvCounter;
  }

  @NonNull
  public static ActivityGalleryImageSliderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGalleryImageSliderGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryImageSliderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The other parentless overloads end here; the parent variant below differs only in root and
    // attachToRoot.
    return ViewDataBinding.<ActivityGalleryImageSliderGtaBinding>inflateInternal(inflater, R.layout.activity_gallery_image_slider_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryImageSliderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryImageSliderGtaBinding>inflateInternal(inflater, R.layout.activity_gallery_image_slider_gta, root, attachToRoot, component);
  }

  public static ActivityGalleryImageSliderGtaBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from this layout; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryImageSliderGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGalleryImageSliderGtaBinding)bind(component, view, R.layout.activity_gallery_image_slider_gta);
  }
}
