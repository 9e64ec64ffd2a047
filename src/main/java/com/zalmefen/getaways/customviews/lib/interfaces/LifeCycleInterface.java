/*
 * Callback contract invoked with the activity that paused or resumed.
 */
package com.zalmefen.getaways.customviews.lib.interfaces;

import android.app.Activity;

public interface LifeCycleInterface {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
