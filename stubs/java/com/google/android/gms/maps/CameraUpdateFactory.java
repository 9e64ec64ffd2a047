// Stand-in for the Maps SDK's CameraUpdateFactory (play-services-maps), which replaces the library's own
// class in the build: the real one asks the map of the Google Play services app, which a phone under
// Robolectric doesn't have, and throws "not initialized". This one makes CameraUpdates that carry the
// camera they were made with (newLatLngZoom: that target and zoom, no tilt, no bearing).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(CameraPosition.fromLatLngZoom(latLng, zoom));
    }
}
