/*
 * isConnected answers false when there is no connectivity service or no active network. It answers
 * true only when the active network reports that it is connected.
 */
package com.zalmefen.getaways.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks of the hotel module.
 */
public class Connectivity {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
