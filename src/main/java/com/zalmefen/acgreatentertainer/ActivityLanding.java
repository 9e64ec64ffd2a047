/*
 * Puts the landing page into the tutorial's page list before the base activity is created, then
 * sends a stored user straight on to the home screen. Everyone else gets login and signup buttons,
 * which open the same credentials screen at different pages. loadTutorial is overridden so the
 * tutorial loads only when a connection is found.
 */
package com.zalmefen.acgreatentertainer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.credentials.CredentialsFragmentActivity;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.homecontrolers.HomeFragmentActivity;
import com.zalmefen.connect.tutorials.ActivityTutorial;
import com.zalmefen.connect.tutorials.FragmentLandingHome;
import com.zalmefen.connect.utils.ConnectionDetector;

/**
 * The app's first screen: the logo page, then the tutorial pages that /app/tutorial serves, and the
 * ways on to log in and sign up. Without an internet connection it says so and closes; a user who
 * is logged in goes straight on to the home.
 */
public class ActivityLanding extends ActivityTutorial {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The page is added before super.onCreate runs, so the list already holds it when the base
        // activity sets itself up.
        pages.add(FragmentLandingHome.newInstance());
        super.onCreate(savedInstanceState);
        // A stored user id counts as logged in. finish keeps this screen off the back stack, and
        // the return skips wiring the buttons.
        if (LoginUserInfo.getUserID(this) != null) {
            startActivity(new Intent(this, HomeFragmentActivity.class));
            finish();
            return;
        }
        findViewById(R.id.btn_landing_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 of the credentials screen is login and page 1 is signup; both go in
                // EXTRA_PAGE.
                openCredentials(0);
            }
        });
        findViewById(R.id.btn_landing_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCredentials(1);
            }
        });
    }

    private void openCredentials(int page) {
        startActivity(new Intent(this, CredentialsFragmentActivity.class).putExtra(CredentialsFragmentActivity.EXTRA_PAGE, page));
    }

    @Override
    protected void loadTutorial() {
        // Without a connection super.loadTutorial is never called, so no tutorial pages are
        // requested and only the error dialog appears.
        if (ConnectionDetector.checkInternetConnection(this)) {
            super.loadTutorial();
        } else {
            new DialogCommonError(this, getString(R.string.internet_connection_issue), new ActivityLandingDoneListener(this)).show();
        }
    }
}
