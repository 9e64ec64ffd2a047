/*
 * Supplies the login and signup pages to a tabbed pager. Position 0 maps to one cached login
 * fragment and every other position to one cached signup fragment. getFragmentAt therefore returns
 * the same instances the pager was given, or null before getItem has created them. The titles and
 * tab count sit in fields that getCount and getPageTitle read.
 */
package com.zalmefen.connect.adaptors;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.credentials.FragmentLogin;
import com.zalmefen.connect.credentials.FragmentSignup;

public class CredentialsPagerAdaptor extends FragmentStatePagerAdapter {
    private CharSequence Titles[]; // This will Store the Titles of the Tabs
    private int NumbOfTabs; // Store the number of fragments
    private FragmentLogin loginFragment;
    private FragmentSignup registerFrgment;

    public CredentialsPagerAdaptor(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabsumb) {
        super(fm);
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabsumb;
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }

    /**
     * Returns null for a position whose fragment getItem has not yet created.
     */
    public Fragment getFragmentAt(int position) {
        if (position == 0) {
            return loginFragment;
        }
        return registerFrgment;
    }

    /**
     * Each fragment is created on the first request for its position, and the same instance is
     * returned after that.
     */
    @Override
    public Fragment getItem(int position) {
        boolean isForgotPassword = false;
        if (!TextUtils.isEmpty(LoginUserInfo.getValidationEmail(AppClass.getContext())))
            isForgotPassword = LoginUserInfo.getValidationResult(AppClass.getContext()).equals("10");

        boolean isRegistered = false;
        if (!TextUtils.isEmpty(LoginUserInfo.getValidationEmail(AppClass.getContext())))
            isRegistered = LoginUserInfo.getValidationResult(AppClass.getContext()).equals("11");

        if (position == 0) {
            if (loginFragment == null)
                loginFragment = FragmentLogin.newInstance();
            return loginFragment;
        } else {
            if (registerFrgment == null)
                registerFrgment = FragmentSignup.newInstance();
            return registerFrgment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles needs at least NumbOfTabs entries, or this throws for the positions past its end.
        return Titles[position];
    }

    /**
     * Only replaces the fields; the pager sees the new count after the adapter is notified of a
     * data change.
     */
    public void setTitles(CharSequence mTitles[], int mNumbOfTabsumb) {
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabsumb;
    }

    /**
     * Makes the same field updates as setTitles, also without notifying the pager.
     */
    public void updateAdapter(CharSequence mTitles[], int mNumbOfTabsumb) {
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabsumb;
    }
}
