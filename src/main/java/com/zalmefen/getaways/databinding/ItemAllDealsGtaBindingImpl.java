/*
 * Binds one special-offer deal to a card row. The setters store the deal or the click listener,
 * set a dirty bit and request a rebind. executeBindings later copies the deal's fields into the
 * image, rating bar and text views in one pass. The dirty bits in mDirtyFlags are shared by the
 * setters and executeBindings under the object's lock. Clicks on the root layout go through
 * mCallback3 into _internalCallbackOnClick, which hands the current deal to the current listener.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.utils.BindAdapterAttributesKt;

/**
 * Implementing the callback Listener lets the click wrapper built in the constructor send
 * root-view clicks back to _internalCallbackOnClick on this same instance.
 */
public class ItemAllDealsGtaBindingImpl extends ItemAllDealsGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Registers four views that are found by id rather than by binding tag, at slots 14 to 17
        // of the 18-slot array that mapBindings fills. Slots 0 to 13 hold the tagged views whose
        // content or listener is bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvIvDeal, 14);
        sViewsWithIds.put(R.id.rootCalendar, 15);
        sViewsWithIds.put(R.id.tvCalDash, 16);
        sViewsWithIds.put(R.id.barrier, 17);
    }

    /**
     * Root layout from slot 0, and the only view that receives the click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bit 0x1 marks a new deal, 0x2 a new listener and 0x4 a full rebind. Starting at -1 (all bits
     * set) makes hasPendingBindings report true until the constructor's invalidateAll replaces the
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemAllDealsGtaBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the inflated hierarchy and fills 18 slots: one per tagged view plus
        // the four registered ids.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemAllDealsGtaBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        // Passing 0 as the observable-field count is why onFieldChange has nothing to react to.
        // Each cast fixes a slot index to the view type the layout places there, so slot numbers
        // and casts must stay in step.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[17],
                (androidx.cardview.widget.CardView) bindings[14],
                (android.widget.ImageView) bindings[1], (android.widget.RatingBar) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7]);
        // Clears the binding marker tags that mapBindings used to locate these views.
        this.ivDeals.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.tvCalEndtDate.setTag(null);
        this.tvCalEndtDay.setTag(null);
        this.tvCalMonth.setTag(null);
        this.tvCalStartDate.setTag(null);
        this.tvCalStartDay.setTag(null);
        this.tvCity.setTag(null);
        this.tvDiscPrice.setTag(null);
        this.tvOff.setTag(null);
        this.tvPerNight.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bits already set. 0x4 alone still passes both
            // masks in executeBindings (0x5 and 0x4), so every content view and the click listener
            // are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemXml == variableId) {
            setItemXml((com.zalmefen.getaways.models.deals.SpecialOffersSection) variable);
        } else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((com.zalmefen.getaways.adaptors.AdapterDealsAll.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemXml(@Nullable com.zalmefen.getaways.models.deals.SpecialOffersSection ItemXml) {
        this.mItemXml = ItemXml;
        synchronized (this) {
            // Bit 0x1 falls inside mask 0x5, so a new deal rebinds every content view. It stays
            // outside mask 0x4, so the root click listener is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemXml);
        super.requestRebind();
    }

    @Override
    public void setOnItemClickListener(@Nullable com.zalmefen.getaways.adaptors.AdapterDealsAll.OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized (this) {
            // Bit 0x2 is outside both masks in executeBindings, so a new listener causes no view
            // update. The click handler reads mOnItemClickListener when a click happens instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock. A setter that runs during the pass
        // sets fresh bits in mDirtyFlags and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xmlOfferStartMonth = null;
        java.lang.String xmlOfferEndDate = null;
        java.lang.String xmlOfferEndMonth = null;
        java.lang.String xmlImageUrl = null;
        boolean xmlShowOfferBanner = false;
        java.lang.String xmlDiscountedPrice = null;
        java.lang.String xmlOfferStartDate = null;
        java.lang.String xmlOfferBanerText = null;
        java.lang.String calendarTextShort = null;
        java.lang.String xmlSubTitle = null;
        boolean xmlIsHww = false;
        int xmlRoomRating = 0;
        java.lang.String xmlActualPrice = null;
        java.lang.String xmlStayDurationPriceText = null;
        java.lang.String xmlTitle = null;
        boolean xmlOfferStartDateNotNull = false;
        boolean xmlOfferEndMonthNotNull = false;
        boolean xmlSubTitleNotNull = false;
        boolean xmlTitleNotNull = false;
        boolean xmlOfferEndDateNotNull = false;
        boolean xmlActualPriceNotNull = false;
        boolean xmlDiscountedPriceNotNull = false;
        boolean xmlOfferStartMonthNotNull = false;
        int xmlShowOfferBannerVISIVISIBLEGONE = 0;
        java.lang.String xmlTitleOrEmpty = null;
        java.lang.String xmlActualPriceOrEmpty = null;
        java.lang.String xmlOfferEndMonthOrEmpty = null;
        java.lang.String xmlSubTitleOrEmpty = null;
        java.lang.String xmlOfferStartMonthOrEmpty = null;
        java.lang.String xmlOfferStartDateOrEmpty = null;
        java.lang.String xmlOfferEndDateOrEmpty = null;
        java.lang.String xmlDiscountedPriceOrEmpty = null;
        // Read once into a local so every view in this pass is bound from the same deal, even if
        // setItemXml runs meanwhile.
        com.zalmefen.getaways.models.deals.SpecialOffersSection itemXml = mItemXml;

        // Runs for a new deal (0x1) or a full rebind (0x4). For example, flags 0x2 give 0x2 & 0x5
        // = 0, so no deal field is read and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null deal every local keeps its default: strings null, rating 0, banner and
            // hww flags false.
            if (itemXml != null) {
                // read itemXml.calendarTextShort
                calendarTextShort = itemXml.getCalendarTextShort();
                // read itemXml.roomRating
                xmlRoomRating = itemXml.getRoomRating();
                // read itemXml.offerStartDate
                xmlOfferStartDate = itemXml.getOfferStartDate();
                // read itemXml.offerEndMonth
                xmlOfferEndMonth = itemXml.getOfferEndMonth();
                // read itemXml.subTitle
                xmlSubTitle = itemXml.getSubTitle();
                // read itemXml.showOfferBanner
                xmlShowOfferBanner = itemXml.getShowOfferBanner();
                // read itemXml.title
                xmlTitle = itemXml.getTitle();
                // read itemXml.stayDurationPriceText
                xmlStayDurationPriceText = itemXml.getStayDurationPriceText();
                // read itemXml.offerEndDate
                xmlOfferEndDate = itemXml.getOfferEndDate();
                // read itemXml.actualPrice
                xmlActualPrice = itemXml.getActualPrice();
                // read itemXml.isHww
                xmlIsHww = itemXml.isHww();
                // read itemXml.imageUrl
                xmlImageUrl = itemXml.getImageUrl();
                // read itemXml.offerBanerText
                xmlOfferBanerText = itemXml.getOfferBanerText();
                // read itemXml.discountedPrice
                xmlDiscountedPrice = itemXml.getDiscountedPrice();
                // read itemXml.offerStartMonth
                xmlOfferStartMonth = itemXml.getOfferStartMonth();
            }

            // These null checks select between the real value and an empty string when the
            // fallbacks are computed below.
            xmlOfferStartDateNotNull = xmlOfferStartDate != null;
            xmlOfferEndMonthNotNull = xmlOfferEndMonth != null;
            xmlSubTitleNotNull = xmlSubTitle != null;
            xmlTitleNotNull = xmlTitle != null;
            xmlOfferEndDateNotNull = xmlOfferEndDate != null;
            xmlActualPriceNotNull = xmlActualPrice != null;
            xmlDiscountedPriceNotNull = xmlDiscountedPrice != null;
            xmlOfferStartMonthNotNull = xmlOfferStartMonth != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (xmlOfferStartDateNotNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (xmlOfferEndMonthNotNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (xmlSubTitleNotNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (xmlShowOfferBanner) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (xmlTitleNotNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (xmlOfferEndDateNotNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (xmlActualPriceNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (xmlDiscountedPriceNotNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (xmlOfferStartMonthNotNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // read (itemXml.showOfferBanner ? android.view.View.VISIBLE : android.view.View.GONE)
            xmlShowOfferBannerVISIVISIBLEGONE = (xmlShowOfferBanner) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // missing values are shown as empty text
            xmlTitleOrEmpty = xmlTitleNotNull ? xmlTitle : "";
            xmlActualPriceOrEmpty = xmlActualPriceNotNull ? xmlActualPrice : "";
            xmlOfferEndMonthOrEmpty = xmlOfferEndMonthNotNull ? xmlOfferEndMonth : "";
            xmlSubTitleOrEmpty = xmlSubTitleNotNull ? xmlSubTitle : "";
            xmlOfferStartMonthOrEmpty = xmlOfferStartMonthNotNull ? xmlOfferStartMonth : "";
            xmlOfferStartDateOrEmpty = xmlOfferStartDateNotNull ? xmlOfferStartDate : "";
            xmlOfferEndDateOrEmpty = xmlOfferEndDateNotNull ? xmlOfferEndDate : "";
            xmlDiscountedPriceOrEmpty = xmlDiscountedPriceNotNull ? xmlDiscountedPrice : "";
        }
        // Example with a null deal: the title, both prices, the subtitle and the four calendar
        // date parts all become "". calendarTextShort, offerBanerText and stayDurationPriceText
        // stay null because they have no fallback.
        if ((dirtyFlags & 0x5L) != 0) {
            // Image loading and the banner background use the app's adapters in
            // BindAdapterAttributesKt. The rating bar gets the integer room rating.
            BindAdapterAttributesKt.setImageUrlWithPlaceholder(this.ivDeals, xmlImageUrl);
            RatingBarBindingAdapter.setRating(this.ratingBar, xmlRoomRating);
            TextViewBindingAdapter.setText(this.tvCalEndtDate, xmlOfferEndDateOrEmpty);
            TextViewBindingAdapter.setText(this.tvCalEndtDay, xmlOfferEndMonthOrEmpty);
            TextViewBindingAdapter.setText(this.tvCalMonth, calendarTextShort);
            TextViewBindingAdapter.setText(this.tvCalStartDate, xmlOfferStartDateOrEmpty);
            TextViewBindingAdapter.setText(this.tvCalStartDay, xmlOfferStartMonthOrEmpty);
            TextViewBindingAdapter.setText(this.tvCity, xmlSubTitleOrEmpty);
            TextViewBindingAdapter.setText(this.tvDiscPrice, xmlDiscountedPriceOrEmpty);
            TextViewBindingAdapter.setText(this.tvOff, xmlOfferBanerText);
            // The banner shows only when showOfferBanner is true. A false flag or a null deal
            // gives GONE, which also removes the banner's layout space.
            this.tvOff.setVisibility(xmlShowOfferBannerVISIVISIBLEGONE);
            BindAdapterAttributesKt.setBackgroundDrawable(this.tvOff, xmlIsHww);
            TextViewBindingAdapter.setText(this.tvPerNight, xmlStayDurationPriceText);
            TextViewBindingAdapter.setText(this.tvPrice, xmlActualPriceOrEmpty);
            TextViewBindingAdapter.setText(this.tvTitle, xmlTitleOrEmpty);
        }
        // Only a full rebind attaches the click listener. mCallback3 is final, so attaching it
        // once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read when the click happens, not captured during binding. The latest
        // deal and listener are used even before a pending rebind has run.
        com.zalmefen.getaways.models.deals.SpecialOffersSection itemXml = mItemXml;

        com.zalmefen.getaways.adaptors.AdapterDealsAll.OnItemClickListener onItemClickListener = mOnItemClickListener;

        boolean onItemClickListenerNotNull = onItemClickListener != null;

        // A click with no listener is ignored, and a null deal is passed through unchanged.
        // sourceId is not checked because this binding has only one callback.
        if (onItemClickListenerNotNull) {
            onItemClickListener.onItemClicked(itemXml);
        }
    }
}
