// Stand-in for Google Tag Manager v3 (play-services-tagmanager), which the registry does not serve.
// Only the members the app calls: a container "loads" at once from the bundled default resource.
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public class TagManager {

    private static TagManager instance;
    private final DataLayer dataLayer = new DataLayer();
    private boolean verboseLogging;

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        verboseLogging = enabled;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    /**
     * Ignores defaultContainerResourceId and gives an empty container; Tag Manager loads that
     * resource or a saved or fetched newer version.
     */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        final ContainerHolder holder = new ContainerHolder(new Container(containerId), Status.RESULT_SUCCESS);
        return new PendingResult<ContainerHolder>() {
            @Override
            public ContainerHolder await() {
                return holder;
            }

            @Override
            public ContainerHolder await(long time, TimeUnit unit) {
                return holder;
            }

            @Override
            public void cancel() {
            }

            @Override
            public boolean isCanceled() {
                return false;
            }

            @Override
            public void setResultCallback(ResultCallback<? super ContainerHolder> callback) {
                callback.onResult(holder);
            }

            @Override
            public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
                callback.onResult(holder);
            }
        };
    }
}
