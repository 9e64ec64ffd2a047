/*
 * Gets the device's coordinates and stores them as strings in FilterUserConfiguration, sending a
 * local "BROADCAST_LOCATION_UPDATE" broadcast when no usable latitude was stored before. Callers
 * start with checkLocationPermission, which either asks for fine-location permission or starts
 * retrieval. The host Activity must forward permission results to onRequestPermissionsResult.
 * Retrieval reads the fused provider's last known location, asks the fused provider for one fresh
 * fix, and asks the network provider for one fix; each source removes its own callback after its
 * first fix. The fused client, callback, LocationManager and listeners are held per instance, so
 * stopLocationService must be called on the same object that started retrieval.
 */
package com.zalmefen.getaways.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;

/**
 * Location Services Controller Implementation
 */

public class LocationServicesController {

    /**
     * Created in updateGPSLocation and read again by unRegiserGPSBroadcastProvider to remove the
     * pending callback.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Kept in a field so the callback can remove itself after its first fix and
     * stopLocationService can remove it if no fix came.
     */
    private LocationCallback locationCallback;
    /**
     * Serves as the Context for permission checks, system services and broadcasts, and as the
     * lifecycle owner of the last-location listener.
     */
    private Activity activity;
    private LocationManager locationManager;
    /**
     * Cached so the same listener object given to requestLocationUpdates can later be passed to
     * removeUpdates.
     */
    private LocationListener locationGPSListener, locationNetworkListener;
    /**
     * Non-null only after regiserGPSBroadcastProvider has run; unregistering is guarded by that
     * null check.
     */
    private BroadcastReceiver gpsStatusReceiver;

    /**
     * Matched in onRequestPermissionsResult; results carrying any other code are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    // Private constructor to make sure, object created through getInstance
    private LocationServicesController(Activity activity) {
        this.activity = activity;
    }

    // Creates a new instance of LocationServicesController
    public static LocationServicesController getInstance(Activity activity) {
        // Each call builds a fresh object with its own state, so callers must keep the returned
        // instance to stop it later.
        return new LocationServicesController(activity);
    }

    // Defines the LocationListener on GPS
    private LocationListener getLocationGPSUpdateListener() {
        // Created once and reused, because removeUpdates only removes the exact listener instance
        // that was registered.
        if (locationGPSListener == null) {
            locationGPSListener = new LocationListener() {
                public void onLocationChanged(Location location) {
                    // The listener unregisters itself before storing the fix, so it delivers at
                    // most one location; fixes that arrive while the activity is finishing are
                    // dropped.
                    if (activity != null && !activity.isFinishing()) {
                        if (locationManager != null)
                            locationManager.removeUpdates(this);
                        updateLocationValue(location);
                    }
                }

                public void onProviderDisabled(String provider) {
                }

                public void onProviderEnabled(String provider) {
                }

                public void onStatusChanged(String provider, int status,
                                            Bundle extras) {
                }
            };
        }
        return locationGPSListener;
    }

    // Defines the LocationListener on Network
    private LocationListener getNetworkLocationUpdateListener() {
        // Created once and reused for the same reason as the GPS listener: removal needs the
        // registered instance.
        if (locationNetworkListener == null) {
            locationNetworkListener = new LocationListener() {
                public void onLocationChanged(Location location) {
                    // Delivers one fix and then unregisters itself; nothing is stored once the
                    // activity is finishing.
                    if (activity != null && !activity.isFinishing()) {
                        if (locationManager != null)
                            locationManager.removeUpdates(this);
                        updateLocationValue(location);
                    }
                }

                public void onProviderDisabled(String provider) {
                }

                public void onProviderEnabled(String provider) {
                }

                public void onStatusChanged(String provider, int status,
                                            Bundle extras) {
                }
            };
        }
        return locationNetworkListener;
    }

    /**
     * function to register broadcast listener when location provider status changes
     */
    private void regiserGPSBroadcastProvider() {
        if (activity != null && !activity.isFinishing()) {
            // On a provider-change broadcast it reruns checkLocationPermission, which restarts
            // retrieval when the permission is held.
            gpsStatusReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (activity != null && !activity.isFinishing() && intent != null) {
                        if (intent.getAction() != null && intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                            checkLocationPermission();
                        }
                    }
                }
            };
            // Registered on the activity, so it must also be unregistered from the activity, which
            // unRegiserGPSBroadcastProvider does.
            activity.registerReceiver(gpsStatusReceiver, new IntentFilter(
                    "android.location.PROVIDERS_CHANGED"));
        }
    }

    private void checkLocationSettings() {
    }

    // Asks the user for the fine location permission
    private void requestPermission() {
        // The grant result goes to the activity's callback, which must pass it on to
        // onRequestPermissionsResult with this same request code.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    // Sending Broadcast Once the Device Latitude/Longiude is Calculated
    private void sendBroadcast() {
        // Any exception is swallowed, so a failed broadcast never stops the location update that
        // triggered it.
        try {
            // The intent carries no extras; receivers read the coordinates from
            // FilterUserConfiguration.
            Intent intent = new Intent("BROADCAST_LOCATION_UPDATE");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        } catch (Exception e) {
            // Do Nothing
        }
    }

    // Starts Location Service
    private void startLocationService() {
        // Runtime permissions exist only from API 23 upward; on older versions the permission is
        // granted at install, so retrieval starts without a check.
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                updateGPSLocation();
            }
        } else {
            updateGPSLocation();
        }
    }

    // stop the location updates (removes the Location Listener)
    private void unRegiserGPSBroadcastProvider() {

        // Each removal is guarded separately because stop may run before some or all of these
        // objects were created.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }

        if (locationManager != null && locationGPSListener != null)
            locationManager.removeUpdates(locationGPSListener);

        if (locationManager != null && locationNetworkListener != null)
            locationManager.removeUpdates(locationNetworkListener);

        // unregisterReceiver throws if the receiver is not registered, for example on a second
        // stop, since the field is never cleared; the exception is caught.
        try {
            if (gpsStatusReceiver != null)
                activity.unregisterReceiver(gpsStatusReceiver);
        } catch (Exception e) {

        }
    }

    // Get the Latitude and Longitude of the Location
    @SuppressLint("MissingPermission")
    private void updateGPSLocation() {

        // A new client is fetched on each call, and the callback field below is overwritten on
        // each call.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        if (mFusedLocationClient != null) {
            // The last known location may be null, for example after a reboot; updateLocationValue
            // ignores null. The listener is tied to the activity's lifecycle.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            ELog.logError("Location:onSuccess" + location);
                            updateLocationValue(location);
                        }
                    });

            // An interval of 86,400,000 ms is 24 hours, but the callback removes itself after its
            // first fix, so in practice this yields one update.
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(86400000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    ELog.logError("Location:onSuccessR" + locationResult);

                    // Empty results are skipped without removing the callback, so the request
                    // stays active until a real fix arrives.
                    if (locationResult == null || locationResult.getLastLocation() == null) {
                        return;
                    }


                    // Removing the request before storing the fix keeps this a single-shot
                    // request.
                    if (mFusedLocationClient != null && locationCallback != null) {
                        mFusedLocationClient.removeLocationUpdates(locationCallback);
                    }

                    Location location = locationResult.getLastLocation();
                    updateLocationValue(location);
                }
            };

            // Looper.myLooper() delivers callbacks on the calling thread's looper, so this must
            // run on a thread that has one, such as the main thread.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper());

        }

        if (locationManager == null) {
            locationManager = (LocationManager) activity
                    .getSystemService(Context.LOCATION_SERVICE);
        }

        // Zero minimum time and distance ask for a fix as soon as one is available; the listener
        // removes itself after the first fix. If the network provider is disabled, nothing is
        // requested here.
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
                    getNetworkLocationUpdateListener());
        }
    }

    // Stores the device coordinates and broadcasts when no latitude was known before
    private void updateLocationValue(Location location) {
        // A null location, such as an empty last-known result, leaves the stored values unchanged.
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // The old latitude is read before it is overwritten so the code can detect the first
            // fix.
            String previousLatitude = FilterUserConfiguration.INSTANCE.getDeviceLat();
            FilterUserConfiguration.INSTANCE.setDeviceLat(""+latitude);
            FilterUserConfiguration.INSTANCE.setDeviceLng(""+longitude);
            // If the previous value is null or "0", the first fix broadcasts; a later fix with a
            // previous value of "48.137" is only stored, without a broadcast.
            if (previousLatitude == null || previousLatitude.equals("0")) {
                sendBroadcast();
            }
        }
    }

    // Check the running android version and then it checks for permission (Android Version above 22)
    // Based on the permission, Location Data is updated
    public void checkLocationPermission() {
        // On API 23 and higher, a denied permission triggers a request, and retrieval resumes from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                requestPermission();
            } else
                startLocationService();
        } else {
            startLocationService();
        }
    }

    // Handles the result of the location permission request
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only the code sent by requestPermission is handled; on a grant, retrieval starts,
            // and otherwise nothing is started.
            case PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    startLocationService();
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                return;
            }
        }
    }

    /**
     * Removes everything this instance registered; calling it on a different instance removes
     * nothing.
     */
    public void stopLocationService() {
        unRegiserGPSBroadcastProvider();
    }
}
