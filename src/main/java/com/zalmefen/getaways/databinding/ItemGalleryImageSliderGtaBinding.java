/*
 * Declares the single image view and the image URL variable of the slider photo item, together
 * with the factory methods that create it. All inflate overloads reach inflateInternal with
 * R.layout.item_gallery_image_slider_gta; those without a component use DataBindingUtil's default
 * one. bind instead wraps a view that was already inflated from that layout. The concrete subclass
 * implements setImageUrl and loads the photo.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalmefen.getaways.R;
import java.lang.String;

/**
 * Binding for R.layout.item_gallery_image_slider_gta, one photo of the slider: the photo at
 * imageUrl.
 */
public abstract class ItemGalleryImageSliderGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSlider;

  /**
   * Written only by the subclass's setImageUrl and returned by getImageUrl; null until a URL is
   * set.
   */
  @Bindable
  protected String mImageUrl;

  protected ItemGalleryImageSliderGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSlider = ivSlider;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemGalleryImageSliderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGalleryImageSliderGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryImageSliderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not in any container
    // yet, and the caller has to add it.
    return ViewDataBinding.<ItemGalleryImageSliderGtaBinding>inflateInternal(inflater, R.layout.item_gallery_image_slider_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemGalleryImageSliderGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryImageSliderGtaBinding>inflateInternal(inflater, R.layout.item_gallery_image_slider_gta, root, attachToRoot, component);
  }

  public static ItemGalleryImageSliderGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryImageSliderGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library creates for the view passed in.
    return (ItemGalleryImageSliderGtaBinding)bind(component, view, R.layout.item_gallery_image_slider_gta);
  }
}
