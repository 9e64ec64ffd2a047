/*
 * A base activity that reports its pause and resume to one LifeCycleInterface kept in a static
 * field. It also tells the New Relic ApplicationStateMonitor when it starts and stops. Because the
 * listener is static, every instance of every subclass shares it until clearListeners or
 * setListener changes it.
 */
package com.zalmefen.getaways.customviews.lib.views;

import androidx.appcompat.app.AppCompatActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.zalmefen.getaways.customviews.lib.interfaces.LifeCycleInterface;

@Instrumented
public class PinActionBarActivity extends AppCompatActivity implements TraceFieldInterface {

    private static LifeCycleInterface mLifeCycleListener;

    public static void clearListeners() {
        mLifeCycleListener = null;
    }

    public static boolean hasListeners() {
        return mLifeCycleListener != null;
    }

    /**
     * Keeps a single listener: a new one replaces the old one, and passing null clears it.
     */
    public static void setListener(LifeCycleInterface lifeCycleListener) {
        if (mLifeCycleListener != null) {
            mLifeCycleListener = null;
        }

        mLifeCycleListener = lifeCycleListener;
    }

    @Override
    protected void onPause() {
        // The listener runs before the activity's own pause work in super; onResume uses the same
        // order.
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onActivityPaused(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onActivityResumed(this);
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Here super runs first, and the monitor is told afterwards; onStop uses the same order.
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Holds the Trace passed in through _nr_setTrace.
     */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }
}
