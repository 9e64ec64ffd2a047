// Stand-in for the Maps SDK's UiSettings (play-services-maps), which replaces the library's own class
// in the build: the real one hands each setting to the map of the Google Play services app, which a
// phone under Robolectric doesn't have. This one keeps the settings the app changes (both on by
// default, as on a phone).
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
