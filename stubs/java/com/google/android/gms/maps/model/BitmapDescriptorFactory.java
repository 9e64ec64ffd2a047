// Stand-in for the Maps SDK's BitmapDescriptorFactory (play-services-maps), which replaces the library's
// own class in the build: the real one hands the image to the map of the Google Play services app, which
// a phone under Robolectric doesn't have, and throws "not initialized". This one wraps the bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Lacks the public class's defaultMarker, fromResource and HUE constants.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
