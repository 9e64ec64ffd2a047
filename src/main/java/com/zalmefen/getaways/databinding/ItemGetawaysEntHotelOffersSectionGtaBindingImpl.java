/*
 * Binds a hotel-detail section item to a ConstraintLayout holding a title, a "how it works" text
 * view and an offers RecyclerView. The constructor resolves the views, then invalidateAll sets bit
 * 0x2 and requests a pass. The model setter sets bit 0x1. executeBindings reads the item's title,
 * button text, button color and show flag, replaces null strings with empty ones and writes them
 * to the two text views. The recycler is only exposed as a field and gets no values here.
 */
package com.zalmefen.getaways.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemGetawaysEntHotelOffersSectionGtaBindingImpl extends ItemGetawaysEntHotelOffersSectionGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by its id, at slot 3; slots 0 to 2 are found by their binding
        // tags, which gives four slots in all.
        sViewsWithIds.put(R.id.recyclerOffers, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGetawaysEntHotelOffersSectionGtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGetawaysEntHotelOffersSectionGtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the recycler, slot 1 the title and slot 2 the subtitle, in the order the
        // parent constructor takes them.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root ConstraintLayout is kept only in this private field, because the parent
        // declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of or-ing, so the all-ones start value of mDirtyFlags is
                // replaced by just bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.modelENTHotelDetailSectionsItem == variableId) {
            setModelENTHotelDetailSectionsItem((com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelENTHotelDetailSectionsItem(@Nullable com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem ModelENTHotelDetailSectionsItem) {
        this.mModelENTHotelDetailSectionsItem = ModelENTHotelDetailSectionsItem;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 until the next pass consumes both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelENTHotelDetailSectionsItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means that a change made during this pass
            // waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionTextColor = null;
        java.lang.String sectionTitle = null;
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem modelENTHotelDetailSectionsItem = mModelENTHotelDetailSectionsItem;
        java.lang.String subTitle = null;
        boolean showHowItWorksButton = false;
        boolean sectionTitleJavaLangObjectNull = false;
        java.lang.Boolean showHowItWorksButton1 = null;
        int showHowItWorksButtonVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default. The title and button text are
                // then turned into empty strings before display, but the color string may stay
                // null.
                if (modelENTHotelDetailSectionsItem != null) {
                    // read modelENTHotelDetailSectionsItem.howItWorksButtonTextColor
                    sectionTextColor = modelENTHotelDetailSectionsItem.getHowItWorksButtonTextColor();
                    // read modelENTHotelDetailSectionsItem.sectionTitle
                    sectionTitle = modelENTHotelDetailSectionsItem.getSectionTitle();
                    // read modelENTHotelDetailSectionsItem.howItWorksButtonText
                    subTitle = modelENTHotelDetailSectionsItem.getHowItWorksButtonText();
                    // read modelENTHotelDetailSectionsItem.showHowItWorksButton
                    showHowItWorksButton1 = modelENTHotelDetailSectionsItem.getShowHowItWorksButton();
                }


                // read (sectionTitle != null)
                sectionTitleJavaLangObjectNull = (sectionTitle) != (null);
                // read (subTitle != null)
                boolean subTitleJavaLangObjectNull = false;
                // read (subTitle) != (null)
                subTitleJavaLangObjectNull = (subTitle) != (null);
                // read ((sectionTitle != null)) ? (sectionTitle) : ("")
                sectionTitle = ((sectionTitleJavaLangObjectNull) ? (sectionTitle) : (""));
                if((dirtyFlags & 0x3L) != 0) {
                    if(sectionTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read (subTitle != null) ? (subTitle) : ("")
                subTitle = ((subTitleJavaLangObjectNull) ? (subTitle) : (""));
                if((dirtyFlags & 0x3L) != 0) {
                    if(subTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read safeUnbox(showHowItWorksButton)
                showHowItWorksButton = androidx.databinding.ViewDataBinding.safeUnbox(showHowItWorksButton1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(showHowItWorksButton) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (showHowItWorksButton) ? (View.VISIBLE) : (View.INVISIBLE)
                showHowItWorksButtonVisibility = ((showHowItWorksButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // A null or false show flag unboxes to false and makes tvSubTitle INVISIBLE, which keeps
        // its layout space; only TRUE gives VISIBLE. The button text, color and visibility all go
        // to tvSubTitle, and the same color string is passed to setCustomTextColor and then to
        // setTextViewTextColor.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTitle, sectionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subTitle);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setCustomTextColor(this.tvSubTitle, sectionTextColor);
            this.tvSubTitle.setVisibility(showHowItWorksButtonVisibility);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setTextViewTextColor(this.tvSubTitle, sectionTextColor);
        }
        // Runs only when bit 0x2 is set, that is on the first pass and after invalidateAll. For
        // example, a later setModelENTHotelDetailSectionsItem call alone leaves the mask at 0x1
        // and skips this call.
        if ((dirtyFlags & 0x2L) != 0) {

                com.zalmefen.getaways.utils.BindAdapterAttributesKt.setBackgroundSelection(this.tvSubTitle, true);
        }
    }
    /**
     * Field initializers run before the constructor body, so the mask is all ones only until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelENTHotelDetailSectionsItem
        flag 1 (0x2L): null
        flag 2 (0x4L): subTitle == null
        flag 3 (0x8L): subTitle != null
        flag 4 (0x10L): !showHowItWorksButton
        flag 5 (0x20L): showHowItWorksButton
        flag 6 (0x40L): sectionTitle == null
        flag 7 (0x80L): sectionTitle != null
    flag mapping end*/
}
