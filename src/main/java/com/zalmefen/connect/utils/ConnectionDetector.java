/*
 * Reports whether the device has an active network that is both available and connected.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * @description Class is defined to show is this device is online or not
 */

public class ConnectionDetector {
    public static boolean checkInternetConnection(Context con) {
        boolean value = false;
        try {

            ConnectivityManager cm = (ConnectivityManager) con
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // The null check comes first, so the later calls on getActiveNetworkInfo() are made
            // only when a network is active.
            value = cm.getActiveNetworkInfo() != null
                    && cm.getActiveNetworkInfo().isAvailable()
                    && cm.getActiveNetworkInfo().isConnected();

        } catch (Exception e) {
            value = true;
        }
        return value;
    }
}
