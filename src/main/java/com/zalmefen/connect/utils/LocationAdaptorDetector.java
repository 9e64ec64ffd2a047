/*
 * Static helpers that ask the system LocationManager whether the GPS provider, the network
 * provider, or at least one of the two is enabled.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationAdaptorDetector {

    /**
     * Unlike the combined check, this method and the network-only one catch nothing, so any
     * failure from the location service reaches the caller.
     */
    public static boolean getLocationGPSEnability(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // getting GPS status
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);


        return isGPSEnabled;

    }

    public static boolean getLocationGPSNetworkEnabilty(Context context) {
        boolean isGpsAndNetWorkLocationEnable = false;
        try {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            // getting GPS status
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            boolean isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Both providers were already read, so checking network before GPS only decides which
            // return fires. With network off and GPS on, the result is still true.
            if (isNetworkEnabled) {
                return true;
            }

            if (isGPSEnabled) {
                return true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when neither provider is enabled or a lookup threw. The flag is never set
        // to true, so this return always gives false.
        return isGpsAndNetWorkLocationEnable;

    }

    public static boolean getLocationNetworkEnability(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // getting network status
        boolean isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isNetworkEnabled;

    }
}
