// Stand-in for the Google Play services app of a phone, as the app's own check sees it: it replaces
// play-services-base's GooglePlayServicesUtil in the build. Under Robolectric no Play services app is
// installed, and one that Robolectric installs (ShadowPackageManager, "com.google.android.gms" with any
// versionCode) can't pass the library's check, which wants that package signed with Google's own
// certificate. The app asks GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) only before it
// opens the map, and the map's stand-in (com.google.android.gms.maps) needs no Play services: so this
// answers SUCCESS, and GoogleApiAvailability.getErrorDialog(activity, SUCCESS, ...) gives no dialog.
// Everything else is the library's GooglePlayServicesUtilLight, inherited unchanged (getRemoteResource,
// the overload with a version...); the libraries themselves (play-services-location's fused location
// client, Firebase) ask GoogleApiAvailabilityLight / GooglePlayServicesUtilLight, which still find no
// Play services, as before.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil extends GooglePlayServicesUtilLight {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
