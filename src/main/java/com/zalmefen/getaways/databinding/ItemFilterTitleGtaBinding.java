/*
 * Declares the title view and the one variable of the top filter item, together with the static
 * ways to obtain a binding. The work of setAttribute, and of turning the attribute into text,
 * selection and colour, lives in the concrete subclass. inflate builds
 * R.layout.item_filter_title_gta and bind wraps a view already inflated from it, both through
 * DataBindingUtil's default component unless one is passed.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.HotelsAttributesItem;

/**
 * Binding for item_filter_title_gta: one of the listing's top filters (a hotel attribute), its
 * title shown selected or not in the attribute's colours.
 */
public abstract class ItemFilterTitleGtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Held here so that getAttribute can return it; only the subclass's setAttribute writes it, and
   * it may be null.
   */
  @Bindable
  protected HotelsAttributesItem mAttribute;

  protected ItemFilterTitleGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setAttribute(@Nullable HotelsAttributesItem attribute);

  @Nullable
  public HotelsAttributesItem getAttribute() {
    return mAttribute;
  }

  @NonNull
  public static ItemFilterTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterTitleGtaBinding>inflateInternal(inflater, R.layout.item_filter_title_gta, root, attachToRoot, component);
  }

  public static ItemFilterTitleGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterTitleGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build around the given view.
    return (ItemFilterTitleGtaBinding)bind(component, view, R.layout.item_filter_title_gta);
  }
}
