/*
 * Holds the views of one item_all_deals_gta row and the two variables the row is bound to: a
 * SpecialOffersSection and an AdapterDealsAll.OnItemClickListener. The getters return the
 * protected fields as last stored. The setters are abstract, so the subclass stores the value,
 * marks the binding dirty and requests a rebind. Callers get an instance through the static
 * inflate or bind methods, which all pass R.layout.item_all_deals_gta to ViewDataBinding.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.AdapterDealsAll;
import com.zalmefen.getaways.models.deals.SpecialOffersSection;

/**
 * The binding base class for item_all_deals_gta: one special offer of the all deals list, with
 * the item and the row's click listener as its variables; the generated subclass binds them.
 */
public abstract class ItemAllDealsGtaBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cvIvDeal;

  @NonNull
  public final ImageView ivDeals;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout rootCalendar;

  @NonNull
  public final AppCompatTextView tvCalDash;

  @NonNull
  public final AppCompatTextView tvCalEndtDate;

  @NonNull
  public final AppCompatTextView tvCalEndtDay;

  @NonNull
  public final AppCompatTextView tvCalMonth;

  @NonNull
  public final AppCompatTextView tvCalStartDate;

  @NonNull
  public final AppCompatTextView tvCalStartDay;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDiscPrice;

  @NonNull
  public final AppCompatTextView tvOff;

  @NonNull
  public final AppCompatTextView tvPerNight;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setItemXml is called; only the subclass setter writes it, and getItemXml returns it
   * unchanged.
   */
  @Bindable
  protected SpecialOffersSection mItemXml;

  /**
   * Read when the row is clicked, not bound to a view.
   */
  @Bindable
  protected AdapterDealsAll.OnItemClickListener mOnItemClickListener;

  /**
   * Stores the seventeen views in declaration order. A subclass that swaps two arguments of the
   * same type, such as two AppCompatTextView, still compiles but fills the wrong field.
   */
  protected ItemAllDealsGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CardView cvIvDeal, ImageView ivDeals, RatingBar ratingBar,
      ConstraintLayout rootCalendar, AppCompatTextView tvCalDash, AppCompatTextView tvCalEndtDate,
      AppCompatTextView tvCalEndtDay, AppCompatTextView tvCalMonth,
      AppCompatTextView tvCalStartDate, AppCompatTextView tvCalStartDay, AppCompatTextView tvCity,
      AppCompatTextView tvDiscPrice, AppCompatTextView tvOff, AppCompatTextView tvPerNight,
      AppCompatTextView tvPrice, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cvIvDeal = cvIvDeal;
    this.ivDeals = ivDeals;
    this.ratingBar = ratingBar;
    this.rootCalendar = rootCalendar;
    this.tvCalDash = tvCalDash;
    this.tvCalEndtDate = tvCalEndtDate;
    this.tvCalEndtDay = tvCalEndtDay;
    this.tvCalMonth = tvCalMonth;
    this.tvCalStartDate = tvCalStartDate;
    this.tvCalStartDay = tvCalStartDay;
    this.tvCity = tvCity;
    this.tvDiscPrice = tvDiscPrice;
    this.tvOff = tvOff;
    this.tvPerNight = tvPerNight;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind, which a plain field
   * write here would not do.
   */
  public abstract void setItemXml(@Nullable SpecialOffersSection itemXml);

  @Nullable
  public SpecialOffersSection getItemXml() {
    // Returns the last value given to setItemXml, or null before any call.
    return mItemXml;
  }

  /**
   * Abstract for the same reason as setItemXml; the subclass owns the dirty bit for this variable.
   */
  public abstract void setOnItemClickListener(
      @Nullable AdapterDealsAll.OnItemClickListener onItemClickListener);

  @Nullable
  public AdapterDealsAll.OnItemClickListener getOnItemClickListener() {
    // Null until setOnItemClickListener runs.
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemAllDealsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllDealsGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the XML root's layout params are
    // dropped; a list row that needs them should use the three-argument form with its parent and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllDealsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attaching are fixed here, whatever the caller's context.
    return ViewDataBinding.<ItemAllDealsGtaBinding>inflateInternal(inflater, R.layout.item_all_deals_gta, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAllDealsGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root at once, which a RecyclerView adapter
    // must not do for its item views.
    return ViewDataBinding.<ItemAllDealsGtaBinding>inflateInternal(inflater, R.layout.item_all_deals_gta, root, attachToRoot, component);
  }

  public static ItemAllDealsGtaBinding bind(@NonNull View view) {
    // Goes through the default component, like the short inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_all_deals_gta layout, or the cast fails.
   */
  @Deprecated
  public static ItemAllDealsGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAllDealsGtaBinding)bind(component, view, R.layout.item_all_deals_gta);
  }
}
