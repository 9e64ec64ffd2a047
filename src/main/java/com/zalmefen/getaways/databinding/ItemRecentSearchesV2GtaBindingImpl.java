/*
 * Fills the recent-searches section from a ModelHomeSection: it sets the title and clear-button
 * texts, stores the section identifier as the clear button's tag and forwards clear-button taps to
 * the click handler. Setters and model notifications only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only the views whose inputs changed. Bit 0x1 tracks the model, 0x2 the handler and 0x4 the
 * one-time setup, and a pass tests 0x5 to decide whether to rewrite the texts.
 */
package com.zalmefen.getaways.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemRecentSearchesV2GtaBindingImpl extends ItemRecentSearchesV2GtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only recyclerView is located by id, into slot 3, and the other bound views are found by
    // their binding tags and fill slots 0 to 2.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback11;

  public ItemRecentSearchesV2GtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots hold the views: 0 is the root layout, 1 is tvTitle, 2 is tvClear and 3 is
    // recyclerView, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemRecentSearchesV2GtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed-object slot that updateRegistration(0,
    // ...) uses for the section model.
    super(bindingComponent, root, 1
      , (com.zalmefen.getaways.utils.NestedScrollAwareRecyclerView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The binding tags are cleared once the views are resolved, which frees tvClear's tag for the
    // section identifier written in executeBindings.
    this.mboundView0.setTag(null);
    this.tvClear.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty so the first pass sets both texts and attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops other pending bits, yet 0x4 alone redoes every view:
        // 0x4 & 0x5 is nonzero for the texts, and 0x4 & 0x4 is nonzero for the listener.
        mDirtyFlags = 0x4L;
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
    // Returns false for any id other than the two variables this layout declares, so callers can
    // tell whether the layout uses a variable.
    boolean variableSet = true;
    if (BR.modelHomeSection == variableId) {
      setModelHomeSection((com.zalmefen.getaways.models.home.ModelHomeSection) variable);
    }
    else if (BR.activityHomeClickHandler == variableId) {
      setActivityHomeClickHandler((com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModelHomeSection(@Nullable com.zalmefen.getaways.models.home.ModelHomeSection ModelHomeSection) {
    // Moves observation from the previous model to the new one, so later notifications reach
    // onFieldChange with local field id 0.
    updateRegistration(0, ModelHomeSection);
    this.mModelHomeSection = ModelHomeSection;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.modelHomeSection);
    super.requestRebind();
  }
  @Override
  public void setActivityHomeClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler) {
    // The handler is not observed, and its bit 0x2 matches neither the 0x5 nor the 0x4 test in
    // executeBindings, so a change here updates no view and takes effect on the next tap.
    this.mActivityHomeClickHandler = ActivityHomeClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activityHomeClickHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Only local field 0, the section model, is watched, and any other id reports no
            // change.
            return onChangeModelHomeSection((com.zalmefen.getaways.models.home.ModelHomeSection) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelHomeSection(com.zalmefen.getaways.models.home.ModelHomeSection ModelHomeSection, int fieldId) {
    // Only a whole-object notification marks the texts dirty, while a single-property change
    // returns false and schedules no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and reset together under the lock, so a setter running during this pass
    // sets fresh bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zalmefen.getaways.models.home.ModelHomeSection modelHomeSection = mModelHomeSection;
    java.lang.String modelHomeSectionClearButtonTitle = null;
    java.lang.String modelHomeSectionSectionIdentifier = null;
    java.lang.String modelHomeSectionSectionTitle = null;
    boolean modelHomeSectionSectionTitleNonNull = false;
    boolean modelHomeSectionClearButtonTitleNonNull = false;

    // Texts are recomputed when the model changed (0x1) or everything was invalidated (0x4).
    if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all three strings stay null, so both texts become empty and
                // tvClear's tag is cleared.
                if (modelHomeSection != null) {
                    // read modelHomeSection.clearButtonTitle
                    modelHomeSectionClearButtonTitle = modelHomeSection.getClearButtonTitle();
                    // read modelHomeSection.sectionIdentifier
                    modelHomeSectionSectionIdentifier = modelHomeSection.getSectionIdentifier();
                    // read modelHomeSection.sectionTitle
                    modelHomeSectionSectionTitle = modelHomeSection.getSectionTitle();
                }


                if (modelHomeSectionSectionTitle != null) {
                    // read modelHomeSection.sectionTitle != null
                    modelHomeSectionSectionTitleNonNull = true;
                }
                if (modelHomeSectionClearButtonTitle != null) {
                    // read modelHomeSection.clearButtonTitle != null
                    modelHomeSectionClearButtonTitleNonNull = true;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelHomeSectionSectionTitleNonNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelHomeSectionClearButtonTitleNonNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
    }
    // A null title falls back to an empty string: a section titled "Recent" with no clear-button
    // title shows "Recent" and a blank clear button.
    final java.lang.String sectionTitleText = ((modelHomeSectionSectionTitleNonNull) ? (modelHomeSectionSectionTitle) : ("")) ;
    final java.lang.String clearButtonText = ((modelHomeSectionClearButtonTitleNonNull) ? (modelHomeSectionClearButtonTitle) : ("")) ;

    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClear, clearButtonText);
                    // The identifier travels on the view's tag, so the View handed to
                    // onClearHistory carries the section it belongs to.
                    this.tvClear.setTag(modelHomeSectionSectionIdentifier);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sectionTitleText);
    }
    // The listener object never changes, so it is attached only on a full invalidation and not on
    // model or handler updates.
    if ((dirtyFlags & 0x4L) != 0) {

        this.tvClear.setOnClickListener(mCallback11);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // activityHomeClickHandler != null
    boolean activityHomeClickHandlerJavaLangObjectNull = false;
    // activityHomeClickHandler
    com.zalmefen.getaways.adaptors.home.AdapterGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;


    // The handler is fetched when the tap happens, and without one the tap is ignored; sourceId is
    // not checked because only one callback exists.
    activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
    if (activityHomeClickHandlerJavaLangObjectNull) {


        // Receives the tapped tvClear, whose tag holds the section identifier from the last
        // binding pass.
        activityHomeClickHandler.onClearHistory(callbackArg_0);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): modelHomeSection
        flag 1 (0x2L): activityHomeClickHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
        flag 4 (0x10L): modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
        flag 5 (0x20L): modelHomeSection.clearButtonTitle != null ? modelHomeSection.clearButtonTitle : ""
        flag 6 (0x40L): modelHomeSection.clearButtonTitle != null ? modelHomeSection.clearButtonTitle : ""
      */
}
