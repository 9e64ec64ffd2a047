/*
 * Runs the outlet search in its own activity, and the intent picks the first screen: a category
 * gives FragmentOutletsSearch, none gives FragmentSearchKeyword. It implements the home's
 * OnInteractionHomeActivityListener so those fragments can navigate as they would at home. Added
 * fragments stack in fl_search_container and popping walks the back stack. Requests that belong to
 * the home, such as its tabs, its offers or a location change, either do nothing or finish this
 * activity.
 */
package com.zalmefen.connect.searchs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.interfaces.OnInteractionHomeActivityListener;

/**
 * The outlet search: a keyword typed in the offers tab (within its category, with its filters:
 * FragmentOutletsSearch) or in the home (across the categories: FragmentSearchKeyword). A tapped
 * suggestion's outlets (FragmentSearchedOffers) stack over the search; back goes back through
 * them, then to the screen that opened the search.
 */
public class ActivityOutletsSearch extends AppCompatActivity implements OnInteractionHomeActivityListener {

    /**
     * Intent keys written by startActivity and read in onCreate.
     */
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_KEYWORD = "keyword";

    /**
     * view is the search box that the search screen grows out of.
     */
    public static void startActivity(Activity activity, String category, String keyword, View view) {
        Intent intent = new Intent(activity, ActivityOutletsSearch.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlets_search);
        // Only the first creation adds the search fragment; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            String category = getIntent().getStringExtra(EXTRA_CATEGORY);
            String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
            // A null category, including a missing extra, picks the cross-category keyword search.
            Fragment search = category != null ? FragmentOutletsSearch.newInstance(category, keyword)
                    : FragmentSearchKeyword.newInstance(keyword);
            // Added with replace and no back stack entry, so this first screen is never popped;
            // popFragment finishes the activity when the stack is empty.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_search_container, search).commit();
        }
    }

    @Override
    public void addFragment(@NonNull Fragment fragment, @Nullable Fragment target, @Nullable String tag, boolean addToBackstack) {
        addFragmentWithAnimation(fragment, target, tag, addToBackstack);
    }

    @Override
    public void addFragment(@NonNull Fragment fragment, @Nullable String tag, boolean addToBackstack) {
        addFragmentWithAnimation(fragment, null, tag, addToBackstack);
    }

    @Override
    public void addFragmentWithAnimation(@NonNull Fragment fragment, @Nullable Fragment target, @Nullable String tag,
                                         boolean addToBackstack, @Nullable View... sharedImageView) {
        if (target != null) {
            // The target lets the added fragment reach the fragment that opened it.
            fragment.setTargetFragment(target, 0);
        }
        // Uses add, not replace, so the screens below stay alive under the new one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_search_container, fragment, tag);
        if (addToBackstack) {
            // The tag also serves as the back stack entry's name.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * The search has no tabs of its own.
     */
    @Override
    public void setCurrentSelectedTab(int position) {
    }

    @Override
    public Fragment getExistingFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onSetTabsVisibility(int visibility) {
    }

    @Override
    public void popFragmentAndAll() {
        // Leaving all screens means leaving the search.
        finish();
    }

    @Override
    public void onHideBottomTabs() {
    }

    @Override
    public void onShowBottomTabs() {
    }

    @Override
    public void startSearch(String query) {
        // A new keyword search is stacked over the current screen, so back returns to it.
        addFragment(FragmentSearchKeyword.newInstance(query), null, true);
    }

    /**
     * Back from a suggestion's outlets to the search; back from the search closes it.
     */
    @Override
    public void popFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void popAllFragment() {
        // Pops every entry and leaves only the first screen added in onCreate; the activity stays
        // open.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        // Removed without a back stack entry, so back does not bring it back.
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * The offers are the home's: the search closes back to them.
     */
    @Override
    public void addOfferTabFragment() {
        finish();
    }

    @Override
    public void popOfferTabFragment() {
        // Same behaviour as popFragment: it pops one entry, or finishes when none remain.
        popFragment();
    }

    @Override
    public void onLocationChange() {
        // A location change closes the search rather than refreshing it here.
        finish();
    }
}
