/*
 * Holds the two views of one offer attribute line, plus the factories that inflate its layout or
 * wrap a view already inflated. The inflate overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones, which call inflateInternal with this layout. The
 * bind overloads do the same for an existing view. The constructor runs only from the generated
 * subclass, which supplies the views it found.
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
import com.zalmefen.getaways.R;

/**
 * Binding for R.layout.item_offer_additinal_attribute_gta, a line under an offer's name: its
 * icon and its text (AdaptorOfferAttributes fills them).
 */
public abstract class ItemOfferAdditinalAttributeGtaBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the subclass passes its slot 1 view here.
   */
  @NonNull
  public final ImageView ivOfferAttribute;

  @NonNull
  public final TextView tvOfferAttributeName;

  protected ItemOfferAdditinalAttributeGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOfferAttribute,
      TextView tvOfferAttributeName) {
    // _localFieldCount is the number of observable fields the subclass watches, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOfferAttribute = ivOfferAttribute;
    this.tvOfferAttributeName = tvOfferAttributeName;
  }

  @NonNull
  public static ItemOfferAdditinalAttributeGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfferAdditinalAttributeGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflateInternal gets null and false, so the view comes back detached and
    // takes no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferAdditinalAttributeGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOfferAdditinalAttributeGtaBinding>inflateInternal(inflater, R.layout.item_offer_additinal_attribute_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfferAdditinalAttributeGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferAdditinalAttributeGtaBinding>inflateInternal(inflater, R.layout.item_offer_additinal_attribute_gta, root, attachToRoot, component);
  }

  public static ItemOfferAdditinalAttributeGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferAdditinalAttributeGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for the view; bind(View) supplies the
    // default component.
    return (ItemOfferAdditinalAttributeGtaBinding)bind(component, view, R.layout.item_offer_additinal_attribute_gta);
  }
}
