/*
 * Declares the single image view and the image URL variable of the gallery photo item, together
 * with the static ways to obtain one. Every inflate overload ends in inflateInternal with
 * R.layout.item_gallery_image_gta_v_2, and bind wraps a view already inflated from that layout.
 * The overloads that take no component pass DataBindingUtil's default one, and the overload that
 * takes no parent inflates a detached view.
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
 * Binding for R.layout.item_gallery_image_gta_v_2, one photo of the gallery: the photo at imageUrl.
 */
public abstract class ItemGalleryImageGtaV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGallery;

  /**
   * Holds the last URL given to the subclass's setImageUrl. It may be null and is read back by
   * getImageUrl.
   */
  @Bindable
  protected String mImageUrl;

  protected ItemGalleryImageGtaV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGallery = ivGallery;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemGalleryImageGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGalleryImageGtaV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryImageGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, and the caller
    // must add it to a container itself.
    return ViewDataBinding.<ItemGalleryImageGtaV2Binding>inflateInternal(inflater, R.layout.item_gallery_image_gta_v_2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemGalleryImageGtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryImageGtaV2Binding>inflateInternal(inflater, R.layout.item_gallery_image_gta_v_2, root, attachToRoot, component);
  }

  public static ItemGalleryImageGtaV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryImageGtaV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds around the existing view.
    return (ItemGalleryImageGtaV2Binding)bind(component, view, R.layout.item_gallery_image_gta_v_2);
  }
}
