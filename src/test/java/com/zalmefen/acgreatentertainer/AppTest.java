/*
 * Gives every test that extends it a fresh start and a clean end. startProcess clears the app's
 * static caches, makes sure the shared server is running and installs the manifest's providers.
 * endProcess first runs the looper briefly so work already under way can finish, then drops what
 * is still pending.
 */
package com.zalmefen.acgreatentertainer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the program: each test's process starts as a phone's does (the
 * manifest's content providers installed, the app pointed at the stand-in server). After it, the
 * old process's work still under way is let finish and its requests are dropped, and the app's
 * static caches of the old process's preferences and databases are dropped too, so that nothing of
 * one test reaches the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * forgetCaches runs before anything else, so even a test whose predecessor failed before
     * endProcess starts without old static state.
     */
    @Before
    public void startProcess() throws Exception {
        Program.forgetCaches();
        Program.server();
        Program.installProviders();
    }

    @After
    public void endProcess() throws Exception {
        // Running the main looper for 300 ms lets answers already delivered finish their callbacks
        // before forgetProcess cancels the rest.
        Program.idle(300);
        Program.forgetProcess();
    }
}
