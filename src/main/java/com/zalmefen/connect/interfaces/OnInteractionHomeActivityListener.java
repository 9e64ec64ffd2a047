/*
 * Navigation contract for a host activity: fragments call it to add, look up, pop or remove
 * fragments, switch tabs, start a search and show or hide the bottom tabs.
 */
package com.zalmefen.connect.interfaces;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public interface OnInteractionHomeActivityListener {

    /**
     * Only the fragment must be non-null; the target and tag may be null, as annotated.
     */
    void addFragment(@NonNull Fragment fragment,
                     @Nullable Fragment target,
                     @Nullable String tag,
                     boolean addToBackstack);

    void addFragment(@NonNull Fragment fragment, @Nullable String tag, boolean addToBackstack);


    void setCurrentSelectedTab(int position);

    Fragment getExistingFragment(String tag);

    /**
     * Shared views are varargs, so a call may pass none, and the annotation marks them nullable.
     */
    void addFragmentWithAnimation(@NonNull Fragment fragment,
                                  @Nullable Fragment target,
                                  @Nullable String tag,
                                  boolean addToBackstack, @Nullable View... sharedImageView);

    void onSetTabsVisibility(int visibility);

    void popFragmentAndAll();


    void onHideBottomTabs();

    void onShowBottomTabs();

    void startSearch(String query);

    void popFragment();


    void popAllFragment();

    void removeFragment(Fragment fragment);

    void addOfferTabFragment();
    void popOfferTabFragment();

    void onLocationChange();
}
