/*
 * Declares the bindable surface for the upcoming-booking home row. It holds fourteen view
 * references from the item_home_upcoming_booking_v2_gta layout, three bindable variables (section
 * model, home click handler and configuration data), and static factories that inflate or bind
 * that layout. The setters are abstract, so a subclass decides how each variable reaches the
 * views; the getters return the stored fields unchanged.
 */
package com.zalmefen.getaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData;
import com.zalmefen.getaways.models.home.ModelHomeSection;

public abstract class ItemHomeUpcomingBookingV2GtaBinding extends ViewDataBinding {
    /**
     * View fields are final and set only in the constructor, in the same order as its parameters.
     */
    @NonNull
    public final AppCompatImageView ivCalenderUpcomingBooking;
    @NonNull
    public final AppCompatImageView ivUpcomingBookingArrow;
    @NonNull
    public final ConstraintLayout rootCalendar;
    @NonNull
    public final AppCompatTextView subTitle;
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
    public final AppCompatTextView tvMyBooking;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * viewBottom and viewTop are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewTop;
    @Bindable
    protected ModelHomeSection mModelHomeSection;
    @Bindable
    protected AdapterGetAwaysHome.ActivityHomeClickHandler mActivityHomeClickHandler;
    /**
     * Configuration data is a third input beside the section and handler. getConfig returns
     * whatever was last stored here, or null if nothing was.
     */
    @Bindable
    protected ModelConfigurationData mConfig;

    /**
     * _localFieldCount tells the base how many observable registrations a subclass may hold; the
     * view arguments are stored without checks.
     */
    protected ItemHomeUpcomingBookingV2GtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivCalenderUpcomingBooking
        , AppCompatImageView ivUpcomingBookingArrow
        , ConstraintLayout rootCalendar
        , AppCompatTextView subTitle
        , AppCompatTextView tvCalDash
        , AppCompatTextView tvCalEndtDate
        , AppCompatTextView tvCalEndtDay
        , AppCompatTextView tvCalMonth
        , AppCompatTextView tvCalStartDate
        , AppCompatTextView tvCalStartDay
        , AppCompatTextView tvMyBooking
        , AppCompatTextView tvTitle
        , View viewBottom
        , View viewTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCalenderUpcomingBooking = ivCalenderUpcomingBooking;
        this.ivUpcomingBookingArrow = ivUpcomingBookingArrow;
        this.rootCalendar = rootCalendar;
        this.subTitle = subTitle;
        this.tvCalDash = tvCalDash;
        this.tvCalEndtDate = tvCalEndtDate;
        this.tvCalEndtDay = tvCalEndtDay;
        this.tvCalMonth = tvCalMonth;
        this.tvCalStartDate = tvCalStartDate;
        this.tvCalStartDay = tvCalStartDay;
        this.tvMyBooking = tvMyBooking;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    public abstract void setModelHomeSection(@Nullable ModelHomeSection modelHomeSection);

    @Nullable
    public ModelHomeSection getModelHomeSection() {
        return mModelHomeSection;
    }

    public abstract void setActivityHomeClickHandler(@Nullable AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler);

    @Nullable
    public AdapterGetAwaysHome.ActivityHomeClickHandler getActivityHomeClickHandler() {
        return mActivityHomeClickHandler;
    }

    /**
     * Abstract like the other setters, so whether a new config causes a rebind depends on the
     * subclass.
     */
    public abstract void setConfig(@Nullable ModelConfigurationData config);

    @Nullable
    public ModelConfigurationData getConfig() {
        return mConfig;
    }

    @NonNull
    public static ItemHomeUpcomingBookingV2GtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root supplies layout params and becomes the parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeUpcomingBookingV2GtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeUpcomingBookingV2GtaBinding>inflateInternal(inflater, R.layout.item_home_upcoming_booking_v2_gta, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeUpcomingBookingV2GtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeUpcomingBookingV2GtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ItemHomeUpcomingBookingV2GtaBinding>inflateInternal(inflater, R.layout.item_home_upcoming_booking_v2_gta, null, false, component);
    }

    public static ItemHomeUpcomingBookingV2GtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeUpcomingBookingV2GtaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout id.
        return (ItemHomeUpcomingBookingV2GtaBinding) bind(component, view, R.layout.item_home_upcoming_booking_v2_gta);
    }
}
