/*
 * Turns the home model into two image loads: executeBindings reads homeDataModel.mainBookingSearch
 * and passes its backgroundImage and logoImage strings to BindAdapterAttributesKt.setImageUrl for
 * ivBackground and ivLogo. Two fields are observed: field 0 is the model given to
 * setHomeDataModel, field 1 is its current mainBookingSearch, registered again on every pass.
 * Changes arrive through onFieldChange and set bits in mDirtyFlags under synchronized(this);
 * executeBindings takes and clears those bits and uses masks to pick which image to reload.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.home.ModelHomeData;
import com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch;
import com.zalmefen.getaways.utils.BindAdapterAttributesKt;

/**
 * Binds the two images of the home's main booking search (background and logo); the back button,
 * the list and the progress bar are found by id and driven by the activity.
 */
public class ActivityGetAwaysHomeGtaBindingImpl extends ActivityGetAwaysHomeGtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three views are looked up by id; slots 1 and 2 are the bound images, which the
        // layout tags itself.
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGetAwaysHomeGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two bound images, and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGetAwaysHomeGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields; view arguments follow name order, so ivBack takes slot 3 while
        // ivBackground and ivLogo take slots 1 and 2.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound images carry layout tags too; these are cleared once mapping is done.
        this.ivBackground.setTag(null);
        this.ivLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it is in both image masks (0x17 and 0x1b), so both
                // images reload.
                mDirtyFlags = 0x10L;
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
        // Only homeDataModel is accepted and any other id returns false; a value of another type
        // throws ClassCastException.
        if (BR.homeDataModel == variableId) {
            setHomeDataModel((ModelHomeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeDataModel(@Nullable ModelHomeData HomeDataModel) {
        // Moves observation of field 0 from the previous model to the new one, or drops it when
        // the new one is null.
        updateRegistration(0, HomeDataModel);
        this.mHomeDataModel = HomeDataModel;
        synchronized(this) {
            // 0x1 is in both image masks, so a new model reloads both images.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that homeDataModel changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.homeDataModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeDataModel((ModelHomeData) object, fieldId);
            case 1 :
                return onChangeHomeDataModelMainBookingSearch((ModelHomeMainBookingSearch) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeDataModel(ModelHomeData HomeDataModel, int fieldId) {
        // Only a whole-object notification counts; a change naming a single property of the model
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeDataModelMainBookingSearch(ModelHomeMainBookingSearch HomeDataModelMainBookingSearch, int fieldId) {
        // Each image follows its own property of the booking search, so a new logo does not
        // reload the background.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundImage) {
            // 0x4 is only in the background mask 0x17.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.logoImage) {
            // 0x8 is only in the logo mask 0x1b.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock; bits set during the pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one model.
        ModelHomeData homeDataModel = mHomeDataModel;
        ModelHomeMainBookingSearch homeDataModelMainBookingSearch = null;
        java.lang.String homeDataModelMainBookingSearchBackgroundImage = null;
        java.lang.String homeDataModelMainBookingSearchLogoImage = null;

        // 0x1f = every flag: the booking search is read whenever either image may change.
        if ((dirtyFlags & 0x1fL) != 0) {


                // A null model leaves the booking search null, so both image strings stay null.
                if (homeDataModel != null) {
                    // read homeDataModel.mainBookingSearch
                    homeDataModelMainBookingSearch = homeDataModel.getMainBookingSearch();
                }
                // Registers field 1 on the booking search just read, so a replaced booking search
                // is observed instead of the old one; a null one ends the observation.
                updateRegistration(1, homeDataModelMainBookingSearch);

            // 0x17 = 0x10|0x4|0x2|0x1, every bit except the logo's. Example: a logoImage change
            // sets only 0x8; 0x8 & 0x17 is 0, so the background string is not read or reapplied.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (homeDataModelMainBookingSearch != null) {
                        // read homeDataModel.mainBookingSearch.backgroundImage
                        homeDataModelMainBookingSearchBackgroundImage = homeDataModelMainBookingSearch.getBackgroundImage();
                    }
            }
            // 0x1b = 0x10|0x8|0x2|0x1, every bit except the background's 0x4.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (homeDataModelMainBookingSearch != null) {
                        // read homeDataModel.mainBookingSearch.logoImage
                        homeDataModelMainBookingSearchLogoImage = homeDataModelMainBookingSearch.getLogoImage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            // api target 1

            BindAdapterAttributesKt.setImageUrl(this.ivBackground, homeDataModelMainBookingSearchBackgroundImage);
        }
        // Same mask as the read above, so setImageUrl runs only when the logo string was just
        // read, which may be null.
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            BindAdapterAttributesKt.setImageUrl(this.ivLogo, homeDataModelMainBookingSearchLogoImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeDataModel
        flag 1 (0x2L): homeDataModel.mainBookingSearch
        flag 2 (0x4L): homeDataModel.mainBookingSearch.backgroundImage
        flag 3 (0x8L): homeDataModel.mainBookingSearch.logoImage
        flag 4 (0x10L): null
    flag mapping end*/
}
