/*
 * A typed handle for the activity_all_deal layout. It exposes the layout's views as final fields,
 * plus three bindable variables: the screen's activity, a progress flag and the headline section
 * shown. A subclass supplies the setters for those variables. Every static inflate and bind method
 * ends in ViewDataBinding with R.layout.activity_all_deal, and the shorter overloads just fill in
 * DataBindingUtil's default component.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.activites.ActivityGetAwayAllDealsActivity;
import com.zalmefen.getaways.models.deals.HeadlineSection;

public abstract class ActivityAllDealBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBarDeals;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvAlDeals;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvNoResultFound;

  @NonNull
  public final AppCompatTextView tvTermsConditions;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The activity that receives the click callbacks and supplies the UI configuration; read back
   * through getContext.
   */
  @Bindable
  protected ActivityGetAwayAllDealsActivity mContext;

  /**
   * Boxed, so it may be null; read back through getIsProgress.
   */
  @Bindable
  protected Boolean mIsProgress;

  /**
   * The headline section whose title, text and terms link this screen uses.
   */
  @Bindable
  protected HeadlineSection mItemXml;

  /**
   * Stores the views found in the inflated layout; _localFieldCount is how many observable objects
   * the subclass may watch.
   */
  protected ActivityAllDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBarDeals, AppCompatImageView ivClose, ProgressBar progressBar2,
      RecyclerView rvAlDeals, AppCompatTextView tvDesc, TextView tvNoResultFound,
      AppCompatTextView tvTermsConditions, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBarDeals = bottomProgressBarDeals;
    this.ivClose = ivClose;
    this.progressBar2 = progressBar2;
    this.rvAlDeals = rvAlDeals;
    this.tvDesc = tvDesc;
    this.tvNoResultFound = tvNoResultFound;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this and also marks the binding dirty so the views refresh.
   */
  public abstract void setContext(@Nullable ActivityGetAwayAllDealsActivity context);

  @Nullable
  public ActivityGetAwayAllDealsActivity getContext() {
    return mContext;
  }

  public abstract void setIsProgress(@Nullable Boolean isProgress);

  @Nullable
  public Boolean getIsProgress() {
    return mIsProgress;
  }

  public abstract void setItemXml(@Nullable HeadlineSection itemXml);

  @Nullable
  public HeadlineSection getItemXml() {
    return mItemXml;
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static ActivityAllDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the root is added to parent; parent may be null when nothing is
   * attached.
   */
  @NonNull
  public static ActivityAllDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllDealBinding>inflateInternal(inflater, R.layout.activity_all_deal, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAllDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllDealBinding>inflateInternal(inflater, R.layout.activity_all_deal, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAllDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllDealBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllDealBinding)bind(component, view, R.layout.activity_all_deal);
  }
}
