// Stand-in for the Maps SDK's Projection (play-services-maps), which replaces the library's own class in
// the build: the real one asks the map of the Google Play services app, which a phone under Robolectric
// doesn't have. This one works the visible region out from a camera and the map view's size in dp, on
// Web Mercator as Google's tiles are (the world is 256 dp wide at zoom 0 and doubles with each zoom
// level), with the camera's target in the middle and no tilt or bearing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final CameraPosition camera;
    private final float widthDp, heightDp;

    Projection(CameraPosition camera, float widthDp, float heightDp) {
        this.camera = camera;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public VisibleRegion getVisibleRegion() {
        double world = 256 * Math.pow(2, camera.zoom);
        // longitude: linear, the whole world at most
        double halfLng = Math.min(180, widthDp / 2 / world * 360);
        double west = camera.target.longitude - halfLng;
        double east = halfLng >= 180 ? west + 359.999999 : camera.target.longitude + halfLng;
        // latitude: Mercator y of the target (0 at the top, world at the bottom), the view's height around it
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = world * (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI));
        double north = latitudeAt(Math.max(0, y - heightDp / 2), world);
        double south = latitudeAt(Math.min(world, y + heightDp / 2), world);
        LatLng nearLeft = new LatLng(south, west), nearRight = new LatLng(south, east);
        LatLng farLeft = new LatLng(north, west), farRight = new LatLng(north, east);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(nearLeft, farRight));
    }

    private static double latitudeAt(double y, double world) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
    }
}
