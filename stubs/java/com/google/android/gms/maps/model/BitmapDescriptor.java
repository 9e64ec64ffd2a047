// Stand-in for the Maps SDK's BitmapDescriptor (play-services-maps), which replaces the library's own
// class in the build: the real one is a handle on an image held by the map of the Google Play services
// app, which a phone under Robolectric doesn't have. This one keeps the bitmap it was made from. (A
// MarkerOptions with this icon can't be written to a Parcel; the app never does.)
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** For tests: the image that the marker shows. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
