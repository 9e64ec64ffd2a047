// Stand-in for the Maps SDK's CameraUpdate (play-services-maps), which replaces the library's own class
// in the build: the real one is an opaque handle made by the map of the Google Play services app, which
// a phone under Robolectric doesn't have. This one carries the camera it moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    private final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    /** For tests and the GoogleMap stand-in: where the camera goes. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
