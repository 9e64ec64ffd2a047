/*
 * Declares the home screen's views and its one layout variable, homeDataModel, and provides the
 * factories that inflate or bind activity_get_aways_home_gta. The concrete subclass fills the five
 * views, implements setHomeDataModel to store and observe the model and schedule a rebind, and
 * writes mHomeDataModel, which getHomeDataModel reads back.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.home.ModelHomeData;

/**
 * Base binding for the home screen: the background and logo images of the home's main booking
 * search, the back button, the section list and the progress bar.
 */
public abstract class ActivityGetAwaysHomeGtaBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from views the subclass found; public so the screen can use them
     * directly.
     */
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by setHomeDataModel; null until the first call.
     */
    @Bindable
    protected ModelHomeData mHomeDataModel;

    protected ActivityGetAwaysHomeGtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivBack
        , AppCompatImageView ivBackground
        , AppCompatImageView ivLogo
        , ProgressBar progressBar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivLogo = ivLogo;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the model, starts observing it and schedules a rebind so both
     * images follow it.
     */
    public abstract void setHomeDataModel(@Nullable ModelHomeData homeDataModel);

    /**
     * Returns whatever was last set, or null; it reads nothing from the views.
     */
    @Nullable
    public ModelHomeData getHomeDataModel() {
        return mHomeDataModel;
    }

    @NonNull
    public static ActivityGetAwaysHomeGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGetAwaysHomeGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether root receives the new view or only lends layout params.
        return ViewDataBinding.<ActivityGetAwaysHomeGtaBinding>inflateInternal(inflater, R.layout.activity_get_aways_home_gta, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGetAwaysHomeGtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGetAwaysHomeGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached with no parent view.
        return ViewDataBinding.<ActivityGetAwaysHomeGtaBinding>inflateInternal(inflater, R.layout.activity_get_aways_home_gta, null, false, component);
    }

    public static ActivityGetAwaysHomeGtaBinding bind(@NonNull View view) {
        // Binds an already inflated tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGetAwaysHomeGtaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_get_aways_home_gta, or the cast fails.
        return (ActivityGetAwaysHomeGtaBinding) bind(component, view, R.layout.activity_get_aways_home_gta);
    }
}
