// Stand-in for the Maps SDK's Polyline (play-services-maps), which replaces the library's own class in
// the build: the real one is a handle on a line of the map of the Google Play services app, which a
// phone under Robolectric doesn't have. This one keeps the points of its PolylineOptions.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    /**
     * Fixed: the public Polyline's setPoints is absent here.
     */
    private final List<LatLng> points;

    /** Made by the GoogleMap stand-in's addPolyline. */
    public Polyline(PolylineOptions options) {
        points = options.getPoints();
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
