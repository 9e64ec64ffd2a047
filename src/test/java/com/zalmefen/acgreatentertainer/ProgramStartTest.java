package com.zalmefen.acgreatentertainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zalmefen.connect.tutorials.FragmentLandingHome;

@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void theLauncherShowsTheLandingPageFirst() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppClass);
        Activity launcher = Program.launch().get();
        assertTrue(launcher instanceof ActivityLanding);
        ViewPager pager = launcher.findViewById(R.id.pager_landing);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof FragmentLandingHome);
        assertTrue(launcher.findViewById(R.id.iv_logo_smile).isShown());
    }
}
