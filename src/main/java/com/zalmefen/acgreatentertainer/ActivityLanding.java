package com.zalmefen.acgreatentertainer;

import android.os.Bundle;

import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.tutorials.ActivityTutorial;
import com.zalmefen.connect.tutorials.FragmentLandingHome;
import com.zalmefen.connect.utils.ConnectionDetector;

/**
 * The app's first screen: the logo page, then the tutorial pages that /app/tutorial serves.
 * Without an internet connection it says so and closes.
 */
public class ActivityLanding extends ActivityTutorial {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pages.add(FragmentLandingHome.newInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadTutorial() {
        if (ConnectionDetector.checkInternetConnection(this)) {
            super.loadTutorial();
        } else {
            new DialogCommonError(this, getString(R.string.internet_connection_issue), new ActivityLandingDoneListener(this)).show();
        }
    }
}
