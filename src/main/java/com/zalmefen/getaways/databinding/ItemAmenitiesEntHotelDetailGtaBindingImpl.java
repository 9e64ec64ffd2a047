/*
 * Implements the amenity row binding. The setters store position, counter or amenity, set a dirty
 * bit and request a rebind. executeBindings then updates only the groups of views whose inputs
 * changed. Position 4 switches the row from image-and-title mode to counter-only mode. The dirty
 * bits in mDirtyFlags are shared by the setters and executeBindings under the object's lock.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.utils.BindAdapterAttributesKt;

public class ItemAmenitiesEntHotelDetailGtaBindingImpl extends ItemAmenitiesEntHotelDetailGtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. All four slots from mapBindings are tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks position, 0x2 counter, 0x4 amenity and 0x8 a full rebind. The starting value
     * -1 reports pending work until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemAmenitiesEntHotelDetailGtaBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAmenitiesEntHotelDetailGtaBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        // Slot 1 is the image, slot 3 the counter text and slot 2 the title, so the order of
        // constructor arguments differs from slot order.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCounter.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside all three masks used by executeBindings (0x9, 0xa and 0xc), so every
            // view is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((int) variable);
        } else if (BR.counter == variableId) {
            setCounter((int) variable);
        } else if (BR.aminatiesItem == variableId) {
            setAminatiesItem((com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAminatiesItem(@Nullable com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity AminatiesItem) {
        this.mAminatiesItem = AminatiesItem;
        synchronized (this) {
            // Bit 0x4 only reaches mask 0xc, so a new amenity refreshes the image and title
            // content without changing visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.aminatiesItem);
        super.requestRebind();
    }

    @Override
    public void setCounter(int Counter) {
        this.mCounter = Counter;
        synchronized (this) {
            // Bit 0x2 only reaches mask 0xa, so a new counter reformats the counter text and
            // touches nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.counter);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x1 only reaches mask 0x9, so a new position changes visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals so one pass works from a single set of values even if a setter runs
        // meanwhile.
        int position = mPosition;
        int counter = mCounter;
        com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity aminatiesItem = mAminatiesItem;
        java.lang.String aminatiesItemGetValue = null;
        int counterViewVISIBLEViewGONE = 0;
        int positionViewGONEViewVISIBLE = 0;
        java.lang.String counterFormatTvCounterGetResourcesGetStringCounter = null;
        boolean aminatiesItemGetTitleValue = false;
        java.lang.String aminatiesItemGetTitleValue1 = null;
        java.lang.String aminatiesItemTitleValue = null;
        boolean isPosition = false;

        if ((dirtyFlags & 0x9L) != 0) {
            // Example: position 4 hides the image and title (GONE, 8) and shows the counter
            // (VISIBLE, 0). Any other position, such as 2, does the reverse.
            if (position == 4) {
                isPosition = true;
            } else {
                isPosition = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (isPosition) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            counterViewVISIBLEViewGONE = 8;
            if (isPosition) {
                positionViewGONEViewVISIBLE = 8;
            } else {
                positionViewGONEViewVISIBLE = 0;
            }
            if (isPosition) {
                counterViewVISIBLEViewGONE = 0;
            }
        }
        // Formats the amenities_counter string with the counter in the default locale. This runs
        // even while the counter view is hidden, so the text is already in place when a later
        // position change to 4 reveals it.
        if ((dirtyFlags & 0xaL) != 0) {
            // read tvCounter.getResources().getString(R.string.amenities_counter)
            counterFormatTvCounterGetResourcesGetStringCounter = String.format(tvCounter.getResources().getString(R.string.amenities_counter), counter);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null amenity leaves both the image value and the title null.
            if (aminatiesItem != null) {
                // read aminatiesItem.value
                aminatiesItemGetValue = aminatiesItem.getValue();
                // read aminatiesItem.titleValue
                aminatiesItemGetTitleValue1 = aminatiesItem.getTitleValue();
            }
            // read aminatiesItem.titleValue == null
            aminatiesItemGetTitleValue = aminatiesItemGetTitleValue1 == null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (aminatiesItemGetTitleValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A missing title is shown as empty text, while a null image value is passed to
            // setImageUrl unchanged.
            aminatiesItemTitleValue = aminatiesItemGetTitleValue ? "" : aminatiesItemGetTitleValue1;
        }

        // Visibility is applied only when the position bit or a full rebind is set. A counter or
        // amenity change alone leaves it as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivImage.setVisibility(positionViewGONEViewVISIBLE);
            this.tvCounter.setVisibility(counterViewVISIBLEViewGONE);
            this.tvTitle.setVisibility(positionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindAdapterAttributesKt.setImageUrl(ivImage, aminatiesItemGetValue);
            TextViewBindingAdapter.setText(tvTitle, aminatiesItemTitleValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(tvCounter, counterFormatTvCounterGetResourcesGetStringCounter);
        }
    }
}
